/*
 * Adapts a list of PointF keyframes to Lottie's AnimatableValue, choosing the animation type from
 * the first keyframe.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

public class PointFAnimatableValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    /**
     * Defaults to a single keyframe at the origin, so the list is never empty.
     */
    public PointFAnimatableValue() {
        keyframes = Collections.singletonList(new Keyframe<>(new PointF(0, 0)));
    }

    public PointFAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // The first keyframe's static flag alone picks a point animation or a path-following one
        // built over all keyframes.
        return keyframes.get(0).isStatic()
                ? new PointKeyframeAnimation(keyframes)
                : new PathKeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        // Needs exactly one keyframe that is itself static; an empty list short-circuits to false
        // without reading an element.
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }
}
