/*
 * Binds the activity_red_packet layout, exposing sixteen views or nested bindings as final fields.
 * inflate builds the tree and calls bind. bind looks up fifteen ids beneath the root in a fixed
 * order and takes the remaining field, rootContainer, from the root itself. Three lookups are
 * passed on to the static bind of a nested binding class. One missing id stops the sequence, and
 * the exception names it, so either every field is filled or no instance is returned.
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

public final class ActivityRedPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Same object as rootView. bind assigns it by casting the root, with no id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView imageView6;

  /**
   * Built by ViewAdLoadAgainBinding.bind from the view with id loading.
   */
  @NonNull
  public final ViewAdLoadAgainBinding loadingBinding;

  /**
   * Declared as ImageView, so the view with id lottie_anim_finger must be an ImageView or a
   * subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView lottieAnimFinger;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  /**
   * Filled from the id space0, not an id named space.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvGiveUp2;

  /**
   * Nested binding built from the view with id view_ad_failed_retry_toast. The coin and red packet
   * fields below are built the same way from their own ids.
   */
  @NonNull
  public final ViewAdFailedRetryToastBinding adFailedRetryToastBinding;

  /**
   * Kept as a plain View with no nested binding, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View viewClose;

  @NonNull
  public final ViewGetCoinNewBinding getCoinNewBinding;

  @NonNull
  public final ViewGetRedpacketBinding getRedpacketBinding;

  private ActivityRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout rootContainer,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView imageView6,
      @NonNull ViewAdLoadAgainBinding loadingBinding, @NonNull ImageView lottieAnimFinger,
      @NonNull LottieAnimationView lottieFingerGuide, @NonNull Space space,
      @NonNull TextView tvCountDown, @NonNull TextView tvGiveUp, @NonNull TextView tvGiveUp2,
      @NonNull ViewAdFailedRetryToastBinding adFailedRetryToastBinding, @NonNull View viewClose,
      @NonNull ViewGetCoinNewBinding getCoinNewBinding,
      @NonNull ViewGetRedpacketBinding getRedpacketBinding) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rootContainer = rootContainer;
    this.flAdContainer = flAdContainer;
    this.imageView6 = imageView6;
    this.loadingBinding = loadingBinding;
    this.lottieAnimFinger = lottieAnimFinger;
    this.lottieFingerGuide = lottieFingerGuide;
    this.space = space;
    this.tvCountDown = tvCountDown;
    this.tvGiveUp = tvGiveUp;
    this.tvGiveUp2 = tvGiveUp2;
    this.adFailedRetryToastBinding = adFailedRetryToastBinding;
    this.viewClose = viewClose;
    this.getCoinNewBinding = getCoinNewBinding;
    this.getRedpacketBinding = getRedpacketBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching happens only through the explicit addView. A null
    // parent is acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break from any lookup jumps past the return to the throw, with id holding the id that
    // failed. For example, if tv_give_up2 is absent, the eight lookups before it succeed and the
    // message names tv_give_up2.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Cast right after the first lookup, so a non-ConstraintLayout root throws
      // ClassCastException before the remaining ids are checked.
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

      id = R.id.loading;
      // Fetched as a plain View and wrapped only after the null check, so a missing include still
      // produces the named-id exception.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      ViewAdLoadAgainBinding loadingBinding = ViewAdLoadAgainBinding.bind(loading);

      id = R.id.lottie_anim_finger;
      // The generic findViewById infers ImageView here. A view of another type under this id fails
      // the assignment with ClassCastException, not with the missing-id path.
      ImageView lottieAnimFinger = rootView.findViewById(id);
      if (lottieAnimFinger == null) {
        break missingId;
      }

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.space0;
      // The local is named space but the id is space0. Renaming the id in the layout means
      // updating this line.
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = rootView.findViewById(id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_give_up2;
      TextView tvGiveUp2 = rootView.findViewById(id);
      if (tvGiveUp2 == null) {
        break missingId;
      }

      id = R.id.view_ad_failed_retry_toast;
      View viewAdFailedRetryToast = rootView.findViewById(id);
      if (viewAdFailedRetryToast == null) {
        break missingId;
      }
      ViewAdFailedRetryToastBinding adFailedRetryToastBinding = ViewAdFailedRetryToastBinding.bind(viewAdFailedRetryToast);

      id = R.id.view_close;
      // No nested bind follows, unlike the other include-style lookups around it, because the
      // field keeps the raw view.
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

      id = R.id.view_get_redpacket;
      View viewGetRedpacket = rootView.findViewById(id);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      ViewGetRedpacketBinding getRedpacketBinding = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      // Argument order must match the constructor's parameter list exactly, since several
      // parameters share a type. For example, tvGiveUp and tvGiveUp2 are both TextView, and
      // swapping them would compile silently.
      return new ActivityRedPacketBinding((ConstraintLayout) rootView, clContent, rootContainer,
          flAdContainer, imageView6, loadingBinding, lottieAnimFinger, lottieFingerGuide, space,
          tvCountDown, tvGiveUp, tvGiveUp2, adFailedRetryToastBinding, viewClose, getCoinNewBinding,
          getRedpacketBinding);
    }
    // Reached only through a break. The message is CipherHelper.decrypt's result with the failed
    // id's resource name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
