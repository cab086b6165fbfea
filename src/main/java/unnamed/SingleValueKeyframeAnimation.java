/*
 * Animates a value from one fixed keyframe, and the base class gets an empty keyframe list.
 * getValue asks that keyframe for a value, passing the optional default as both start and end and
 * the current progress for all three progress arguments.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SingleValueKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  private final A defaultValue;
  private final ValueList<A> valueCache = new ValueList<>();

  public SingleValueKeyframeAnimation(Keyframe<A> keyframe) {
    this(keyframe, null);
  }

  public SingleValueKeyframeAnimation(Keyframe<A> keyframe, @Nullable A default_) {
    super(Collections.emptyList());
    setKeyframe(keyframe);

    this.defaultValue = default_;
  }

  @Override public void notifyListeners() {
    // Skips listener calls while no keyframe is set.
    if (keyframe == null) {
      return;
    }
    super.notifyListeners();
  }

  @Override public A getValue() {
    return keyframe.getValue(0, 0, defaultValue, defaultValue, getProgress(), getProgress(),
        getProgress());
  }

  @Override float getEndProgress() {
    return 1f;
  }

  /**
   * Ignores the entry and progress it is given and returns getValue, so every progress uses the
   * single keyframe.
   */
  @Override A getValueInternal(KeyframeEntry<K> keyframeEntry, float keyframeProgress) {
    return getValue();
  }
}
