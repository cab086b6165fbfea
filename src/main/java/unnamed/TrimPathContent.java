package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.u3ea;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements ContentItem, BaseKeyframeAnimation.AnimationListener {

  private final String name;
  private final boolean hidden;
  private final ShapeTrimPath.Type type;
  private final BaseKeyframeAnimation<?, Float> startAnimation;
  private final BaseKeyframeAnimation<?, Float> endAnimation;
  private final BaseKeyframeAnimation<?, Float> offset;
  private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

  public TrimPathContent(u3ea layer, ShapeTrimPath trimPath) {
    name = trimPath.ℾ();
    hidden = trimPath.ᵓ();
    type = trimPath.getType();
    startAnimation = trimPath.ㄊ().х();
    endAnimation = trimPath.й().х();
    offset = trimPath.ފ().х();

    layer.ᗤ(startAnimation);
    layer.ᗤ(endAnimation);
    layer.ᗤ(offset);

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


  @Override
  public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override
  public void applyContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {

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

  void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }
}
