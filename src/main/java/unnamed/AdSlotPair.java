package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/**
 * Immutable holder for two nullable Lottie animatable colour values and two nullable animatable
 * float values. The constructor assigns each field once and callers read them directly; nothing
 * here checks the values or relates them to each other.
 */
public class AdSlotPair {
    @Nullable
    public final AnimatableColorValue firstSlot;
    @Nullable
    public final AnimatableColorValue secondSlot;
    @Nullable
    public final AnimatableFloatValue firstConfig;
    @Nullable
    public final AnimatableFloatValue secondConfig;

    public AdSlotPair(@Nullable AnimatableColorValue firstSlot,
                      @Nullable AnimatableColorValue secondSlot,
                      @Nullable AnimatableFloatValue firstConfig,
                      @Nullable AnimatableFloatValue secondConfig) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.firstConfig = firstConfig;
        this.secondConfig = secondConfig;
    }
}
