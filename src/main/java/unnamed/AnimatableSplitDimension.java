/*
 * Combines two separately animated floats into one animated point, one float for x and one for y.
 * createAnimation builds a float animation for each axis and passes both to a split-dimension
 * keyframe animation. The point counts as static only when both axes are static.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableSplitDimension implements AnimatableValue<PointF, PointF> {
    private final AnimatableFloatValue xDimension;
    private final AnimatableFloatValue yDimension;

    public AnimatableSplitDimension(AnimatableFloatValue xDimension,
                                  AnimatableFloatValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitDimensionPathKeyframeAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override public List<Keyframe<PointF>> getKeyframes() {
        // The point has no keyframe list of its own, because its keyframes live in the two
        // per-axis values, so callers must use createAnimation instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public boolean isStatic() {
        return xDimension.isStatic() && yDimension.isStatic();
    }
}
