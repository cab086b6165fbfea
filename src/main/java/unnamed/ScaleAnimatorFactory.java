/*
 * Builds two animators that grow a view's horizontal and vertical scale from a start factor up to
 * full size, using 0.5 unless another factor is passed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimatorFactory implements ViewAnimatorFactory {

    private static final float DEFAULT_SCALE = .5f;

    private final float scale;

    public ScaleAnimatorFactory() {
        this(DEFAULT_SCALE);
    }

    public ScaleAnimatorFactory(float scale) {
        this.scale = scale;
    }

    @Override
    public Animator[] createAnimators(View target) {
        // ObjectAnimator drives these through View's setScaleX and setScaleY.
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(target, "scaleX", scale, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", scale, 1f)
        };
    }
}
