/*
 * Binds R.layout.view_top_with_draw, rooted at a ConstraintLayout, and exposes thirteen of its
 * views as final fields along with rootCopy, which is the root itself. Both inflate overloads pass
 * the new root to bind. bind casts the root first and then looks up twelve children by id in a
 * fixed order. The private constructor runs only after all of them are found. If any lookup
 * returns null, bind throws a NullPointerException whose message ends with the resource name of
 * that first missing id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewTopWithDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, because bind passes the single cast rootView for both.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivTopSign;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMoneyInfo;

  /**
   * Declared as a RelativeLayout, unlike llLevel and llMoneyInfo. The view with id ll_withdraw
   * must therefore be a RelativeLayout or subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llWithdraw;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRetainAmount;

  private ViewTopWithDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCopy, @NonNull ImageView image1, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivTopSign, @NonNull LinearLayout llLevel,
      @NonNull LinearLayout llMoneyInfo, @NonNull RelativeLayout llWithdraw,
      @NonNull Space space, @NonNull TextView textView1, @NonNull TextView textView3,
      @NonNull TextView tvAmount, @NonNull TextView tvLevel, @NonNull TextView tvRetainAmount) {
    this.root = rootView;
    this.rootCopy = rootCopy;
    this.image1 = image1;
    this.ivAvatar = ivAvatar;
    this.ivTopSign = ivTopSign;
    this.llLevel = llLevel;
    this.llMoneyInfo = llMoneyInfo;
    this.llWithdraw = llWithdraw;
    this.space = space;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.tvAmount = tvAmount;
    this.tvLevel = tvLevel;
    this.tvRetainAmount = tvRetainAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTopWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, while attaching is left to
    // the next lines. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_top_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopWithDrawBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any child is searched.
    ConstraintLayout rootCopy = (ConstraintLayout) rootView;

    int id;
    // id is set before each search, so a break carries out the id of the absent view. For example,
    // if the first five views are found and ll_withdraw is not, id equals R.id.ll_withdraw and the
    // later seven are never looked up.
    missingId: {
      id = R.id.imageview1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_sign;
      ImageView ivTopSign = rootView.findViewById(id);
      if (ivTopSign == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_money_info;
      LinearLayout llMoneyInfo = rootView.findViewById(id);
      if (llMoneyInfo == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      RelativeLayout llWithdraw = rootView.findViewById(id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // The field names textView1 and textView3 follow their ids, R.id.textView1 and
      // R.id.textView3.
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_retain_amount;
      TextView tvRetainAmount = rootView.findViewById(id);
      if (tvRetainAmount == null) {
        break missingId;
      }

      // rootView is cast again for the root field and gives the same object already held in
      // rootCopy.
      return new ViewTopWithDrawBinding((ConstraintLayout) rootView, rootCopy, image1, ivAvatar,
          ivTopSign, llLevel, llMoneyInfo, llWithdraw, space, textView1, textView3, tvAmount,
          tvLevel, tvRetainAmount);
    }
    // getResourceName returns a qualified name of the form package:id/entry, which is appended to
    // the CipherHelper.decrypt result to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
