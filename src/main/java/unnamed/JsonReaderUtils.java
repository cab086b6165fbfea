/*
 * In both cases the reader is left just past the value it consumed, so the caller can go on to the
 * next field.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Number reading for FloatParser: a plain number, or the first number of an array.
 */
final class JsonReaderUtils {
    private JsonReaderUtils() {
    }

    static float readFloat(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        // Extra elements are skipped, so [3, 7, 9] yields 3.0 and leaves the reader after the
        // closing bracket.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
