/*
 * Holds direct references to the views of the activity_new_user_wechat_login layout, so callers do
 * not repeat id lookups. Both inflate overloads end in bind, or a caller passes an already
 * inflated root to bind directly. bind resolves six ids in a fixed order. It either builds an
 * instance holding every found view or throws an exception naming the first id it could not find.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityNewUserWechatLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as ViewBinding requires. It is the same view that
   * was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView textView;

  private ActivityNewUserWechatLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView imageView6, @NonNull ImageView ivBtn,
      @NonNull LinearLayout llCheckbox, @NonNull LottieAnimationView lottieAnim,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView6 = imageView6;
    this.ivBtn = ivBtn;
    this.llCheckbox = llCheckbox;
    this.lottieAnim = lottieAnim;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false. When attachToParent is true, the view is added by hand on
    // the next line, so here the parent only supplies layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_user_wechat_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserWechatLoginBinding bind(@NonNull View rootView) {
    // Every lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the throw while id still holds the failed id. For example, if iv_btn is absent, checkbox and
    // imageView6 pass and the message names iv_btn.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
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
      LinearLayout llCheckbox = rootView.findViewById(id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException, only after all six lookups have succeeded.
      return new ActivityNewUserWechatLoginBinding((ConstraintLayout) rootView, checkBox,
          imageView6, ivBtn, llCheckbox, lottieAnim, textView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
