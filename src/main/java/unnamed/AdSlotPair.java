package unnamed;

import androidx.annotation.Nullable;

public class AdSlotPair {
    @Nullable
    public final AdConfig2 firstSlot;
    @Nullable
    public final AdConfig2 secondSlot;
    @Nullable
    public final AnimatableDimension firstConfig;
    @Nullable
    public final AnimatableDimension secondConfig;

    public AdSlotPair(@Nullable AdConfig2 firstSlot,
                      @Nullable AdConfig2 secondSlot,
                      @Nullable AnimatableDimension firstConfig,
                      @Nullable AnimatableDimension secondConfig) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.firstConfig = firstConfig;
        this.secondConfig = secondConfig;
    }
}
