/*
 * Implementations read one value at the reader's current position and return it typed as V.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one value of an animation file, scaled by the screen density (FloatParser, GradientAlphaParser).
 */
public interface JsonValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
