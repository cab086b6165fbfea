/*
 * Binds the activity_cashfun layout to typed fields: an ad container, a close button, progress
 * views, Lottie animations, a money label, and the loading, coin and red-packet sub-layouts.
 * Inflate loads the layout and passes its root to bind, which checks each id in turn and stops at
 * the first missing one. The root must be a ConstraintLayout, which is kept both as the private
 * root and as rootLayout. Create it once via inflate or bind, then use getRoot() as the content
 * view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityCashfunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView, assigned in bind from the root itself, so it is never null.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as ImageView because this layout declares imageView6 as an image. The same id name is a
   * RelativeLayout in the cash-double-ask layout.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView smallImage;

  /**
   * A ConstraintLayout in this layout, unlike the LinearLayout under ll_progress in the
   * cash-double-ask layout.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  /**
   * Nested binding wrapping the included loading layout.
   */
  @NonNull
  public final DialogLoadingBinding loadingBinding;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnimFinger;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView moneyText;

  /**
   * Nested bindings for the coin and red-packet overlays, each built from its own included root
   * view.
   */
  @NonNull
  public final ViewGetCoinNewBinding coinBinding;

  @NonNull
  public final ViewGetRedpacketBinding redpacketBinding;

  /**
   * Reachable only from bind, after all lookups succeed, which is what keeps every field non-null.
   */
  private ActivityCashfunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout adContainer, @NonNull ImageView imageView,
      @NonNull ImageView closeImage, @NonNull ImageView smallImage,
      @NonNull ConstraintLayout progressLayout, @NonNull DialogLoadingBinding loadingBinding,
      @NonNull LottieAnimationView lottieAnim, @NonNull LottieAnimationView lottieAnimFinger,
      @NonNull ProgressBar progressBar, @NonNull Space spacer, @NonNull TextView moneyText,
      @NonNull ViewGetCoinNewBinding coinBinding,
      @NonNull ViewGetRedpacketBinding redpacketBinding) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.closeImage = closeImage;
    this.smallImage = smallImage;
    this.progressLayout = progressLayout;
    this.loadingBinding = loadingBinding;
    this.lottieAnim = lottieAnim;
    this.lottieAnimFinger = lottieAnimFinger;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.moneyText = moneyText;
    this.coinBinding = coinBinding;
    this.redpacketBinding = redpacketBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashfunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. Attaching is done with addView,
    // which throws NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cashfun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashfunBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // A break skips the return, and id keeps the value of the failed lookup for the error below. A
    // type mismatch throws ClassCastException from the cast instead.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Not found by id: the root is reused and cast, so it throws ClassCastException if the
      // layout's top element is of another type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fl_ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_small_360;
      ImageView smallImage = (ImageView) rootView.findViewById(id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      ConstraintLayout progressLayout = (ConstraintLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View and then wrapped by DialogLoadingBinding.bind.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.lottie_anim_finger;
      LottieAnimationView lottieAnimFinger = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimFinger == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space0;
      // The androidx.legacy Space; the layout must declare that class for this cast to succeed.
      Space spacer = (Space) rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView moneyText = (TextView) rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      // The coin overlay root, handed to ViewGetCoinNewBinding.bind.
      View viewGetCoinNew = rootView.findViewById(id);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      ViewGetCoinNewBinding binding_viewGetCoinNew = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      id = R.id.view_get_redpacket;
      // The red-packet overlay root, handed to ViewGetRedpacketBinding.bind.
      View viewGetRedpacket = rootView.findViewById(id);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      ViewGetRedpacketBinding binding_viewGetRedpacket = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      // The root is passed as both the private root and rootLayout; the argument order must match
      // the constructor's parameters.
      return new ActivityCashfunBinding((ConstraintLayout) rootView, contentLayout, rootLayout,
          adContainer, imageView, closeImage, smallImage, progressLayout, binding_loading,
          lottieAnim, lottieAnimFinger, progressBar, spacer, moneyText, binding_viewGetCoinNew,
          binding_viewGetRedpacket);
    }
    // Converts the failed id to its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
