/*
 * Binds the view_get_coin_exp layout: a ConstraintLayout root with three image views, two Lottie
 * animation views and two text views. Either inflate overload builds the tree and hands it to
 * bind. bind resolves the seven children in field order and returns a holder only when every one
 * is present. Views are looked up once, and the object afterwards just exposes the final
 * references.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewGetCoinExpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final ImageView ivRed;

  /**
   * Like lottieRedPacket, it needs the matching Lottie class in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieExp;

  @NonNull
  public final LottieAnimationView lottieRedPacket;

  @NonNull
  public final TextView tvExp;

  /**
   * A TextView here, while ViewAdLoadAgainBinding maps the same id tv_red to an ImageView; each
   * binding searches only under its own root, so the types do not conflict.
   */
  @NonNull
  public final TextView tvRed;

  private ViewGetCoinExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageview,
      @NonNull ImageView ivExp, @NonNull ImageView ivRed,
      @NonNull LottieAnimationView lottieExp, @NonNull LottieAnimationView lottieRedPacket,
      @NonNull TextView tvExp, @NonNull TextView tvRed) {
    this.rootView = rootView;
    this.container = container;
    this.imageview = imageview;
    this.ivExp = ivExp;
    this.ivRed = ivRed;
    this.lottieExp = lottieExp;
    this.lottieRedPacket = lottieRedPacket;
    this.tvExp = tvExp;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetCoinExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetCoinExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; when attachToParent is true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.view_get_coin_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetCoinExpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // container and the private rootView end up as the same ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order, and the first absent id stops the block; with both iv_exp and
      // tv_red missing, only iv_exp is reported.
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_exp;
      ImageView ivExp = rootView.findViewById(id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = rootView.findViewById(id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.lottie_exp;
      LottieAnimationView lottieExp = rootView.findViewById(id);
      if (lottieExp == null) {
        break missingId;
      }

      id = R.id.lottie_red_packet;
      LottieAnimationView lottieRedPacket = rootView.findViewById(id);
      if (lottieRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      // All seven lookups passed, so no field of the new object is null.
      return new ViewGetCoinExpBinding((ConstraintLayout) rootView, container, imageview, ivExp,
          ivRed, lottieExp, lottieRedPacket, tvExp, tvRed);
    }
    // getResourceName turns the int id into its package:type/entry form; the message is that name
    // appended to CipherHelper.decode's result for an empty string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
