/*
 * Typed view holder for item_home_follow_tab. inflate builds the tree and passes its root to bind,
 * which looks up eight required children in a fixed order and throws on the first one that is
 * absent. Failure messages come from missing, which turns the id into its resource name. The root
 * is kept as a FrameLayout and returned by getRoot.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ItemHomeFollowTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout idleContainer;

  @NonNull
  public final LinearLayout fun12Container;

  @NonNull
  public final LinearLayout fun3Container;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView fun3Icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timerText;

  /**
   * Private: the only caller is bind, once every view has been found.
   */
  private ItemHomeFollowTabBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout idleContainer, @NonNull LinearLayout fun12Container, @NonNull LinearLayout fun3Container, @NonNull ImageView iconImage, @NonNull ImageView fun3Icon, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.idleContainer = idleContainer;
    this.fun12Container = fun12Container;
    this.fun3Container = fun3Container;
    this.iconImage = iconImage;
    this.fun3Icon = fun3Icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params can be generated, but attach is false, so the result is
    // this layout's own root; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_home_follow_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFollowTabBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the thrown message names the view that failed; if
    // several are absent, the earliest in this order wins. Example: ll_idle present and ll_fun12
    // missing gives a message with ll_fun12's resource name.
    int id;
    id = R.id.ll_idle;
    LinearLayout idleContainer = rootView.findViewById(id);
    if (idleContainer == null) {
      throw missing(rootView, id);
    }
    id = R.id.ll_fun12;
    LinearLayout fun12Container = rootView.findViewById(id);
    if (fun12Container == null) {
      throw missing(rootView, id);
    }
    id = R.id.ll_fun3;
    LinearLayout fun3Container = rootView.findViewById(id);
    if (fun3Container == null) {
      throw missing(rootView, id);
    }
    id = R.id.iv_icon;
    ImageView iconImage = rootView.findViewById(id);
    if (iconImage == null) {
      throw missing(rootView, id);
    }
    id = R.id.iv_fun3_icon;
    ImageView fun3Icon = rootView.findViewById(id);
    if (fun3Icon == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv_title;
    TextView titleText = rootView.findViewById(id);
    if (titleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv_subtitle;
    TextView subtitleText = rootView.findViewById(id);
    if (subtitleText == null) {
      throw missing(rootView, id);
    }
    id = R.id.tv_timer;
    TextView timerText = rootView.findViewById(id);
    if (timerText == null) {
      throw missing(rootView, id);
    }
    // The cast requires a FrameLayout root, and any other root type throws ClassCastException.
    return new ItemHomeFollowTabBinding((FrameLayout) rootView, idleContainer, fun12Container, fun3Container, iconImage, fun3Icon, titleText, subtitleText, timerText);
  }

  /**
   * Builds the exception but does not throw it. Each caller throws it, which keeps the control
   * flow visible at every check.
   */
  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
