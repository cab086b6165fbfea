/*
 * Stateless shared parser that reads one JSON number and multiplies it by the given scale, so 2.5
 * with scale 2 yields 5.0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class FloatParser implements JsonValueParser<Float> {
  public static final FloatParser INSTANCE = new FloatParser();

  private FloatParser() {}

  @Override public Float parse(JsonReader reader, float scale) throws IOException {
    return JsonReaderUtils.readFloat(reader) * scale;
  }
}
