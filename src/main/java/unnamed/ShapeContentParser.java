/*
 * Reads one Lottie shape JSON object key by key and builds a CircleShape from it. The keys nm, p,
 * s, hd and d map to name, position, size, hidden and direction.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class ShapeContentParser {

  private static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

  private ShapeContentParser() {}

  static com.airbnb.lottie.model.content.CircleShape parseShape(
      com.airbnb.lottie.parser.moshi.JsonReader reader, com.airbnb.lottie.LottieComposition composition, int d)
      throws IOException {
    String name = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableSize size = null;
    boolean hidden = false;
    // The caller's direction is the default, and a "d" key in the JSON overrides it; only the
    // value 3 means reversed.
    boolean reversed = d == 3;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePathParser.parse(reader, composition);
          break;
        case 2:
          size = AnimatableSizeParser.parse(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          reversed = reader.nextInt() == 3;
          break;
        default:
          // Unknown keys are skipped together with their values, so the reader stays aligned on
          // the next key.
          reader.skipName();
          reader.skipValue();
      }
    }

    // Keys that never appeared leave name, position and size null and hidden false.
    return new com.airbnb.lottie.model.content.CircleShape(name, position, size, reversed, hidden);
  }
}
