/*
 * Binds the activity_red_packet_b_group layout. inflate creates the view tree, and bind looks up
 * thirteen ids below the root, passing four of the found views to the static bind methods of their
 * own binding classes. The resulting instance exposes each found view and nested binding as a
 * final field, and the root through getRoot. Lookups run in a fixed order and stop at the first
 * missing id, which the thrown exception names. Each bind call creates a new instance and repeats
 * every lookup.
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

public final class ActivityRedPacketBGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Points to the same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Built by ViewAdLoadAgainBinding.bind from the view with id loading, so callers reach that
   * subtree only through the nested binding, not as a plain view field.
   */
  @NonNull
  public final ViewAdLoadAgainBinding loadingBinding;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final Space space;

  /**
   * Filled from the id startupview.
   */
  @NonNull
  public final FrameLayout startupView;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Built from the view with id view_ad_failed_retry_toast. The same pattern is used for the two
   * nested binding fields below, from view_get_coin_new and view_get_redpacket.
   */
  @NonNull
  public final ViewAdFailedRetryToastBinding adFailedRetryToastBinding;

  @NonNull
  public final ViewGetCoinNewBinding getCoinNewBinding;

  @NonNull
  public final ViewGetRedpacketBinding getRedpacketBinding;

  private ActivityRedPacketBGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout rootContainer,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBg, @NonNull ImageView ivBtn,
      @NonNull ImageView ivTitle, @NonNull ViewAdLoadAgainBinding loadingBinding,
      @NonNull LottieAnimationView lottieFingerGuide, @NonNull Space space,
      @NonNull FrameLayout startupView, @NonNull TextView tvCountDown,
      @NonNull ViewAdFailedRetryToastBinding adFailedRetryToastBinding,
      @NonNull ViewGetCoinNewBinding getCoinNewBinding,
      @NonNull ViewGetRedpacketBinding getRedpacketBinding) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rootContainer = rootContainer;
    this.flAdContainer = flAdContainer;
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.ivTitle = ivTitle;
    this.loadingBinding = loadingBinding;
    this.lottieFingerGuide = lottieFingerGuide;
    this.space = space;
    this.startupView = startupView;
    this.tvCountDown = tvCountDown;
    this.adFailedRetryToastBinding = adFailedRetryToastBinding;
    this.getCoinNewBinding = getCoinNewBinding;
    this.getRedpacketBinding = getRedpacketBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the explicit addView below is the only attach step.
    // The parent still shapes the root's layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_red_packet_b_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBGroupBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every break leaves id at the lookup that failed, and skips the return. For example, a
    // missing iv_title after four successful lookups makes the exception name iv_title.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // This cast runs after the cl_content lookup but before all the others. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not with the missing-id
      // exception.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because the field stores the nested binding built from it. The
      // null check comes before the nested bind, so a missing include is still reported by its own
      // id.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      ViewAdLoadAgainBinding loadingBinding = ViewAdLoadAgainBinding.bind(loading);

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      // The id space fills the field space. Space is the androidx.legacy widget, so the view in
      // the layout must be of that class.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.startupview;
      FrameLayout startupView = rootView.findViewById(id);
      if (startupView == null) {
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
      // Runs only after the null check above, in the same order as the loading binding.
      ViewAdFailedRetryToastBinding adFailedRetryToastBinding = ViewAdFailedRetryToastBinding.bind(viewAdFailedRetryToast);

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

      // rootView is passed twice: once as the private root and once as rootContainer, which is the
      // cast made earlier.
      return new ActivityRedPacketBGroupBinding((ConstraintLayout) rootView, clContent,
          rootContainer, flAdContainer, ivBg, ivBtn, ivTitle, loadingBinding, lottieFingerGuide,
          space, startupView, tvCountDown, adFailedRetryToastBinding, getCoinNewBinding,
          getRedpacketBinding);
    }
    // Reached only through a break. The message is CipherHelper.decrypt's result followed by the
    // resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
