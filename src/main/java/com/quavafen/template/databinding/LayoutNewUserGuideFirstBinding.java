/*
 * Holds typed references to the views of layout_new_user_guide_first: a background image, a Lottie
 * animation and two text views under a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up every child once. bind then either returns a full holder or throws, so later code
 * reads final fields instead of repeating lookups.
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

public final class LayoutNewUserGuideFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LottieAnimationView lottieRedPacket;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvCoin;

  private LayoutNewUserGuideFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull LottieAnimationView lottieRedPacket,
      @NonNull TextView textView2, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.lottieRedPacket = lottieRedPacket;
    this.textView2 = textView2;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params, and attaching is left to the branch
    // below. So attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_new_user_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserGuideFirstBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view. For
    // example, if iv_bg is found but lottie_red_packet is not, the message names lottie_red_packet
    // and the last two lookups never run.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lottie_red_packet;
      LottieAnimationView lottieRedPacket = (LottieAnimationView) rootView.findViewById(id);
      if (lottieRedPacket == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = (TextView) rootView.findViewById(id);
      if (tvCoin == null) {
        break missingId;
      }

      return new LayoutNewUserGuideFirstBinding((ConstraintLayout) rootView, ivBg,
          lottieRedPacket, textView2, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the decrypted prefix followed by the resource name of the id that
    // failed.
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
