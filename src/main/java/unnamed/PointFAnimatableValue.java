package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import java.util.List;

public class PointFAnimatableValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe2<PointF>> keyframes;

    public PointFAnimatableValue() {
        keyframes = Collections.singletonList(new Keyframe2<>(new PointF(0, 0)));
    }

    public PointFAnimatableValue(List<Keyframe2<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return keyframes.get(0).isStaticKeyframe()
                ? new StaticKeyframeAnimation(keyframes)
                : new KeyframeAnimation(keyframes);
    }

    @Override
    public List<Keyframe2<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStaticKeyframe();
    }
}
