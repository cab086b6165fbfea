package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.Buffer;

/** A gradient's trailing alpha stops set the alpha of its color stops. */
@RunWith(RobolectricTestRunner.class)
public class GradientAlphaParserTest {

    @Test
    public void colorStopBeforeTheFirstAlphaStopTakesThatStopsAlpha() throws Exception {
        // white at 0; alpha 1 at 0.5 and 0 at 1
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8("[0,1,1,1,0.5,1,1,0]"));
        assertEquals(Color.WHITE, new GradientAlphaParser(1).parse(reader, 1f).getColors()[0]);
    }
}
