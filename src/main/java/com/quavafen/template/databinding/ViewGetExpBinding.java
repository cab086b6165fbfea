/*
 * Binds four children of R.layout.view_get_exp, a layout rooted at a ConstraintLayout, to final
 * fields after looking each one up by id. Both inflate overloads pass the new root to bind. bind
 * either returns a binding that holds all four views or throws a NullPointerException naming the
 * first id it could not find.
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

public final class ViewGetExpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the view with id R.id.imageview.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final LottieAnimationView lottieExp;

  @NonNull
  public final TextView tvExp;

  private ViewGetExpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView ivExp, @NonNull LottieAnimationView lottieExp, @NonNull TextView tvExp) {
    this.root = rootView;
    this.image = image;
    this.ivExp = ivExp;
    this.lottieExp = lottieExp;
    this.tvExp = tvExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewGetExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives layout params from it. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_get_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetExpBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break carries out the id of the missing view. If
    // only tv_exp is absent, the first three checks pass and the message names tv_exp.
    missingId: {
      id = R.id.imageview;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_exp;
      ImageView ivExp = rootView.findViewById(id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.lottie_exp;
      LottieAnimationView lottieExp = rootView.findViewById(id);
      if (lottieExp == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewGetExpBinding((ConstraintLayout) rootView, image, ivExp, lottieExp, tvExp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
