/*
 * Lottie integer callback that adds a fixed value to the keyframe value interpolated between start
 * and end.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public class ConstantIntegerValue extends LottieValueCallback<Integer> {
  @Override public Integer getValue(LottieFrameInfo<Integer> item) {
    // Example: start 10, end 20, progress 0.5 and a fixed value of 3 give 15 + 3 = 18.
    return MiscUtils.lerp(item.getStartValue(), item.getEndValue(), item.getInterpolatedKeyframeProgress()) + getStaticValue(item);
  }

  /**
   * While value is null, every getValue call throws.
   */
  public Integer getStaticValue(LottieFrameInfo<Integer> item){
    if(value != null){
      return value;
    }
    throw new IllegalArgumentException("You must provide a static value in the constructor , " +
        "call setValue, or override getValue.");
  }
}
