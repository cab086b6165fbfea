package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatableSplitDimension implements AnimatableValue<PointF, PointF> {
    private final AnimatableDimension xDimension;
    private final AnimatableDimension yDimension;

    public AnimatableSplitDimension(AnimatableDimension xDimension,
                                  AnimatableDimension yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitPointAnimation(xDimension.createAnimation(), yDimension.createAnimation());
    }

    @Override public List<Keyframe2<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override public boolean isStatic() {
        return xDimension.isStatic() && yDimension.isStatic();
    }
}
