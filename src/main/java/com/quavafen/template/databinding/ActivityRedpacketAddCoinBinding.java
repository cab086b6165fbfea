/*
 * Binds the views of the activity_redpacket_add_coin layout to typed final fields, three of which
 * are nested bindings rather than views. inflate builds the tree and passes its root to bind. bind
 * casts the root to ConstraintLayout, looks up seven child ids in order, and hands the loading,
 * view_get_coin_new and view_get_redpacket views to the bind methods of DialogLoadingBinding,
 * ViewGetCoinNewBinding and ViewGetRedpacketBinding. The first id not found aborts bind with a
 * NullPointerException naming it.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityRedpacketAddCoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same cast root in contentRoot too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRedpacketAddCoin;

  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lottieAnim;

  /**
   * Typed as plain View, so any view class with this id is accepted and only a missing id can fail
   * it.
   */
  @NonNull
  public final View viewClick;

  /**
   * A nested binding built by bind from the view with id view_get_coin_new; that view's own
   * children are reached through it.
   */
  @NonNull
  public final ViewGetCoinNewBinding viewGetCoinNew;

  @NonNull
  public final ViewGetRedpacketBinding viewGetRedpacket;

  /**
   * Private, so instances come only from bind once every lookup and nested bind has returned.
   */
  private ActivityRedpacketAddCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ImageView ivClose,
      @NonNull ImageView ivRedpacketAddCoin, @NonNull DialogLoadingBinding loading,
      @NonNull LottieAnimationView lottieAnim, @NonNull View viewClick,
      @NonNull ViewGetCoinNewBinding viewGetCoinNew,
      @NonNull ViewGetRedpacketBinding viewGetRedpacket) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.ivClose = ivClose;
    this.ivRedpacketAddCoin = ivRedpacketAddCoin;
    this.loading = loading;
    this.lottieAnim = lottieAnim;
    this.viewClick = viewClick;
    this.viewGetCoinNew = viewGetCoinNew;
    this.viewGetRedpacket = viewGetRedpacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedpacketAddCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedpacketAddCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves the root's layout params from parent without
    // attaching it; the attach happens below only when asked.
    View root = inflater.inflate(R.layout.activity_redpacket_add_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedpacketAddCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any child lookup and has no null check; a root of another type fails with
      // ClassCastException rather than the NullPointerException below.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_redpacket_add_coin;
      ImageView ivRedpacketAddCoin = rootView.findViewById(R.id.iv_redpacket_add_coin);
      if (ivRedpacketAddCoin == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Each nested bind runs right after its own null check, in the middle of the sequence, so it
      // is invoked before lottie_anim and the later ids are looked up.
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(R.id.lottie_anim);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = rootView.findViewById(R.id.view_click);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      View viewGetCoinNew = rootView.findViewById(R.id.view_get_coin_new);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      ViewGetCoinNewBinding binding_viewGetCoinNew = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      id = R.id.view_get_redpacket;
      View viewGetRedpacket = rootView.findViewById(R.id.view_get_redpacket);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      // The last lookup; once it passes, all seven children and the three nested bindings exist.
      ViewGetRedpacketBinding binding_viewGetRedpacket = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      return new ActivityRedpacketAddCoinBinding((ConstraintLayout) rootView, contentRoot, ivClose,
          ivRedpacketAddCoin, binding_loading, lottieAnim, viewClick, binding_viewGetCoinNew,
          binding_viewGetRedpacket);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
