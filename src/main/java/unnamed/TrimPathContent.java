/*
 * Exposes a Lottie trim path to other shape content: it copies the name, hidden flag and type from
 * a ShapeTrimPath and builds float animations for start, end and offset. The constructor adds each
 * animation to the layer and subscribes this object to it. Any change is relayed to the listeners
 * added through addListener, which can then read the current values through the getters.
 */
package unnamed;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {

  private final String name;
  private final boolean hidden;
  private final ShapeTrimPath.Type type;
  private final BaseKeyframeAnimation<?, Float> startAnimation;
  private final BaseKeyframeAnimation<?, Float> endAnimation;
  private final BaseKeyframeAnimation<?, Float> offset;
  private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

  public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
    name = trimPath.getName();
    hidden = trimPath.isHidden();
    type = trimPath.getType();
    startAnimation = trimPath.getStart().createAnimation();
    endAnimation = trimPath.getEnd().createAnimation();
    offset = trimPath.getOffset().createAnimation();

    layer.addAnimation(startAnimation);
    layer.addAnimation(endAnimation);
    layer.addAnimation(offset);

    startAnimation.addUpdateListener(this);
    endAnimation.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  @Override
  public String getName() {
    return name;
  }

  ShapeTrimPath.Type getType() {
    return type;
  }


  /**
   * Called when any of the three animations changes; the index loop notifies listeners in the
   * order they were added without allocating an iterator.
   */
  @Override
  public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  /**
   * Neighbouring contents are ignored.
   */
  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {

  }

  public boolean isHidden() {
    return hidden;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return endAnimation;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return startAnimation;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  /**
   * Duplicates are not filtered, so a listener added twice is notified twice per change.
   */
  void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }
}
