/*
 * Binds the activity_red_packet_c layout, exposing sixteen views or nested bindings as final
 * fields plus the root through getRoot. inflate creates the tree and hands it to bind. bind checks
 * fifteen ids in a fixed order and takes rootContainer from the root itself. Three of those views
 * are passed to the static bind of a nested binding class. The first missing id ends the sequence
 * with an exception naming it, so a returned instance always has every field set.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityRedPacketCBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView. bind assigns it from the cast root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBtn;

  /**
   * Declared as ImageView, so the view with id ll_checkbox in this layout must be an ImageView or
   * subclass, or bind fails at the assignment.
   */
  @NonNull
  public final ImageView llCheckbox;

  /**
   * Built by ViewAdLoadAgainBinding.bind from the view with id loading.
   */
  @NonNull
  public final ViewAdLoadAgainBinding loadingBinding;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  /**
   * Filled from id space0. space1 below comes from its own id, and both are androidx.legacy Space
   * widgets.
   */
  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Nested binding built from view_ad_failed_retry_toast. getCoinNewBinding is built the same way
   * from view_get_coin_new.
   */
  @NonNull
  public final ViewAdFailedRetryToastBinding adFailedRetryToastBinding;

  /**
   * Kept as a plain View, with no nested binding.
   */
  @NonNull
  public final View viewClose;

  @NonNull
  public final ViewGetCoinNewBinding getCoinNewBinding;

  private ActivityRedPacketCBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout rootContainer,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView imageView6, @NonNull ImageView ivBtn,
      @NonNull ImageView llCheckbox, @NonNull ViewAdLoadAgainBinding loadingBinding,
      @NonNull LottieAnimationView lottieFingerGuide, @NonNull Space space0,
      @NonNull Space space1, @NonNull TextView textView, @NonNull TextView tvCountDown,
      @NonNull ViewAdFailedRetryToastBinding adFailedRetryToastBinding, @NonNull View viewClose,
      @NonNull ViewGetCoinNewBinding getCoinNewBinding) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rootContainer = rootContainer;
    this.flAdContainer = flAdContainer;
    this.imageView6 = imageView6;
    this.ivBtn = ivBtn;
    this.llCheckbox = llCheckbox;
    this.loadingBinding = loadingBinding;
    this.lottieFingerGuide = lottieFingerGuide;
    this.space0 = space0;
    this.space1 = space1;
    this.textView = textView;
    this.tvCountDown = tvCountDown;
    this.adFailedRetryToastBinding = adFailedRetryToastBinding;
    this.viewClose = viewClose;
    this.getCoinNewBinding = getCoinNewBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketCBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the explicit addView. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_red_packet_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketCBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each break skips the return with id still set to the failed lookup. For example, a missing
    // space1 after seven successful lookups makes the exception name space1.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The cast runs after the cl_content lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException before any later id is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      // The generic findViewById infers ImageView. A view of another type under ll_checkbox throws
      // ClassCastException here instead of taking the break.
      ImageView llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View and wrapped only after the null check, so a missing include is
      // reported by its own id.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ViewAdLoadAgainBinding loadingBinding = ViewAdLoadAgainBinding.bind(loading);

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.space0;
      Space space0 = rootView.findViewById(id);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.view_ad_failed_retry_toast;
      View viewAdFailedRetryToast = rootView.findViewById(id);
      if (viewAdFailedRetryToast == null) {
        break missingId;
      }
      ViewAdFailedRetryToastBinding adFailedRetryToastBinding = ViewAdFailedRetryToastBinding.bind(viewAdFailedRetryToast);

      id = R.id.view_close;
      View viewClose = rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      View viewGetCoinNew = rootView.findViewById(id);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      ViewGetCoinNewBinding getCoinNewBinding = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      // Argument order must follow the constructor exactly, since several neighbours share a type.
      // For example, space0 and space1 are both Space, and a swap would still compile.
      return new ActivityRedPacketCBinding((ConstraintLayout) rootView, clContent, rootContainer,
          flAdContainer, imageView6, ivBtn, llCheckbox, loadingBinding, lottieFingerGuide, space0,
          space1, textView, tvCountDown, adFailedRetryToastBinding, viewClose, getCoinNewBinding);
    }
    // Reached only through a break. The message is CipherHelper.decrypt's result followed by the
    // resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
