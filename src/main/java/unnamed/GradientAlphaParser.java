/*
 * Parses a gradient from a flat list of numbers. The first colorCount groups of four give
 * position, red, green and blue in the 0..1 range, each turned into an opaque ARGB color, and any
 * remaining pairs are position/alpha stops. After building the GradientColor, parse hands the raw
 * list to applyAlphaStops, which rewrites each color's alpha by interpolating across those stops
 * with interpolateAlpha.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses gradient color stops; trailing alpha stops are applied to the colors,
 * with alpha interpolated between the provided stops.
 */
public class GradientAlphaParser implements JsonValueParser<GradientColor> {

    /**
     * Number of color stops. A value of -1 means infer it on the first parse, and the inferred
     * count is then kept for later parses on this instance.
     */
    private int colorCount;

    public GradientAlphaParser(int colorCount) {
        this.colorCount = colorCount;
    }

    private void applyAlphaStops(GradientColor gradient, List<Float> colors) {
        int count = colorCount * 4;
        if (colors.size() <= count) {
            // We only have color stops and no alpha stops.
            return;
        }

        // Example: colorCount 2 gives count 8, so a list of 12 values holds (12 - 8) / 2 = 2 alpha
        // stops, read from indices 8 to 11.
        int alphaStopCount = (colors.size() - count) / 2;
        double[] positions = new double[alphaStopCount];
        double[] alphas = new double[alphaStopCount];
        int index = 0;
        for (int i = count; i < colors.size(); i++) {
            // count is a multiple of 4 and so even, which makes each even index a stop position
            // and the following odd index its alpha, which then advances index.
            if (i % 2 == 0) {
                positions[index] = colors.get(i);
            } else {
                alphas[index] = colors.get(i);
                index++;
            }
        }

        // The interpolated alpha replaces the 255 set in parse, while red, green and blue are
        // kept.
        for (int i = 0; i < gradient.getSize(); i++) {
            int color = gradient.getColors()[i];
            double position = gradient.getPositions()[i];
            int alpha = interpolateAlpha(position, positions, alphas);
            int finalColor = Color.argb(
                    alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
            );
            gradient.getColors()[i] = finalColor;
        }
    }

    @IntRange(from = 0, to = 255)
    private int interpolateAlpha(double x, double[] positions, double[] alphas) {
        for (int i = 1; i < positions.length; i++) {
            double x1 = positions[i - 1];
            double x2 = positions[i];
            // This takes the first stop at or past x and blends it with the previous stop. An x
            // before the first stop clamps progress to 0 and gives alphas[0]. Example: positions
            // {0, 1}, alphas {1, 0.5} and x 0.5 give 0.75, which truncates to 191.
            if (x2 >= x) {
                double y1 = alphas[i - 1];
                double y2 = alphas[i];
                double progress = MiscUtils.clamp((x - x1) / (x2 - x1), 0, 1);
                double alpha = MiscUtils.lerp(y1, y2, progress);
                return (int) (alpha * 255);
            }
        }

        // Reached when x lies past every stop, or when there is only one stop.
        double lastAlpha = alphas[alphas.length - 1];
        return (int) (lastAlpha * 255);
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> rawGradientColors = new ArrayList<>();

        // The numbers may be wrapped in an array or read straight from the reader's current
        // container.
        boolean isArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            rawGradientColors.add((float) reader.nextDouble());
        }

        if (isArray) {
            reader.endArray();
        }

        // Integer division: 10 values give 2 colors, which leaves 2 values for one alpha stop.
        if (colorCount == -1) {
            colorCount = rawGradientColors.size() / 4;
        }

        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];

        // r and g carry across iterations until case 3 reads blue and completes the color.
        int r = 0;
        int g = 0;

        // The color values from the json are an array of [position, red, green, blue] repeated for each color.
        for (int i = 0; i < colorCount * 4; i++) {
            int colorIndex = i / 4;
            double value = rawGradientColors.get(i);

            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    // Example: the values 0.5, 1, 0, 0 give position 0.5 and opaque red, and
                    // channel values truncate, so 0.5 becomes 127.
                    colors[colorIndex] = Color.argb(255, r, g, (int) (value * 255));
                    break;
            }
        }

        GradientColor gradient = new GradientColor(positions, colors);
        applyAlphaStops(gradient, rawGradientColors);
        return gradient;
    }
}
