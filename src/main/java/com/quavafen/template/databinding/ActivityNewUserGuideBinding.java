/*
 * Gives typed access to the new-user guide layout: a ViewPager2 with an IndicatorView, back, close
 * and title images, a Lottie animation, a watch label, a status-bar spacer view, and an included
 * loading layout bound through DialogLoadingBinding. inflate produces the tree and bind looks up
 * the ten children in a fixed order. Every lookup must succeed before the private constructor
 * runs. Otherwise the first missing id is reported by resource name in a NullPointerException.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.zhpan.indicator.IndicatorView;

public final class ActivityNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The nested binding for the included loading layout; the views inside it are reached through
   * its own fields.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvWatch;

  /**
   * Typed only as View because bind reads it without a cast to a narrower class, so any view type
   * with this id is accepted.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityNewUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IndicatorView indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull DialogLoadingBinding loading, @NonNull LottieAnimationView lottieAnim,
      @NonNull TextView tvWatch, @NonNull View viewStatusBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.loading = loading;
    this.lottieAnim = lottieAnim;
    this.tvWatch = tvWatch;
    this.viewStatusBar = viewStatusBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because it is not asked to attach; when attachToParent
    // is true the root is added to parent here, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which id is reported when several are missing: the
    // earliest one wins.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View and handed to DialogLoadingBinding.bind, which resolves the
      // included layout's own children.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The last check; reaching the constructor means none of the ten lookups returned null.
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityNewUserGuideBinding((ConstraintLayout) rootView, flContainer, indicator,
          ivBack, ivClose, ivTitle, binding_loading, lottieAnim, tvWatch, viewStatusBar, viewpager);
    }
    // id holds the failed lookup, e.g. R.id.viewpager when only the pager is missing, and
    // getResourceName converts it to a name of the form package:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
