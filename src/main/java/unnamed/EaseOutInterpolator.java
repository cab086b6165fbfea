/*
 * Maps animation progress through an exponential ease-out curve that is stretched by scale and
 * then rescaled so that the output starts at 0 and ends at 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseOutInterpolator implements Interpolator {
    private static final float scale = 8; // 曲率的尺度
    /**
     * easeCurve(1) evaluates the curve at 8, which gives about 0.9994, so this factor is about
     * 1.0006 and raises the end value to 1.
     */
    private static final float normalization = 1 / (easeCurve(1));
    private static final float offset = 1 - (normalization * easeCurve(1));
    private static float easeCurve(float input) {
        input *= scale;
        return input < 1
                ? (input - (1 - (float) Math.exp(-input)))
                : (0.36787945f + (1 - (float) Math.exp(1 - input)) * (1 - 0.36787945f));
    }

    @Override
    public float getInterpolation(float input) {
        float out = normalization * easeCurve(input);
        // Input 0 gives easeCurve(0) = 0 - (1 - 1) = 0, and skipping the offset in that case keeps
        // the start at exactly 0.
        if (out > 0) out += offset;
        return out;
    }
}
