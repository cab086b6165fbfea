/*
 * Binds the views of the activity_red_packet_d_withdraw_success1 layout to typed final fields,
 * including a NotifyWithDrawView2 and several ShapeTextView and MediumTextView children. Both
 * inflate overloads inflate the layout and hand its root to bind. bind checks seventeen child ids
 * one after another and casts the root to ConstraintLayout for rootView and contentRoot. It
 * reaches the private constructor only when all lookups succeed; the first missing id ends bind
 * with a NullPointerException that names it.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.quavafen.template.module.withdraw.view.NotifyWithDrawView2;
import com.xm.ark.adcore.ad.view.textview.MediumTextView;

public final class ActivityRedPacketDWithdrawSuccess1Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind stores in contentRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  @NonNull
  public final ShapeConstraintLayout clContent2;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ShapeConstraintLayout clYuan;

  @NonNull
  public final ImageView ivSmallAlipay;

  @NonNull
  public final ImageView ivSmallAlipay2;

  @NonNull
  public final ImageView ivTitle;

  /**
   * findViewById's result is cast to this field's type when bind assigns it, so a view of another
   * class carrying this id fails there with ClassCastException instead of the null check.
   */
  @NonNull
  public final NotifyWithDrawView2 layoutWithdrawSuccessNotifyView;

  @NonNull
  public final ShapeLinearLayout llBtn;

  /**
   * Typed as androidx.legacy.widget.Space, a class distinct from android.widget.Space, so the view
   * with id space must be of the androidx class or bind's assignment fails its cast.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView;

  @NonNull
  public final MediumTextView textView0;

  @NonNull
  public final ShapeTextView textView1;

  /**
   * Bound to the id textView1_2, not an id named textView11, so that is the id to look for in the
   * layout.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final ShapeTextView textView2;

  @NonNull
  public final ShapeTextView textView3;

  @NonNull
  public final ShapeTextView textView4;

  @NonNull
  public final MediumTextView tvAmount;

  /**
   * Parameter order must match the argument order in bind's return: several parameters share a
   * type, such as the four ShapeTextView and three ShapeConstraintLayout ones, so a swap would
   * still compile.
   */
  private ActivityRedPacketDWithdrawSuccess1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ShapeConstraintLayout clContent2,
      @NonNull ConstraintLayout contentRoot, @NonNull ShapeConstraintLayout clYuan,
      @NonNull ImageView ivSmallAlipay, @NonNull ImageView ivSmallAlipay2,
      @NonNull ImageView ivTitle, @NonNull NotifyWithDrawView2 layoutWithdrawSuccessNotifyView,
      @NonNull ShapeLinearLayout llBtn, @NonNull Space space, @NonNull TextView textView,
      @NonNull MediumTextView textView0, @NonNull ShapeTextView textView1,
      @NonNull TextView textView11, @NonNull ShapeTextView textView2,
      @NonNull ShapeTextView textView3, @NonNull ShapeTextView textView4,
      @NonNull MediumTextView tvAmount) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clContent2 = clContent2;
    this.contentRoot = contentRoot;
    this.clYuan = clYuan;
    this.ivSmallAlipay = ivSmallAlipay;
    this.ivSmallAlipay2 = ivSmallAlipay2;
    this.ivTitle = ivTitle;
    this.layoutWithdrawSuccessNotifyView = layoutWithdrawSuccessNotifyView;
    this.llBtn = llBtn;
    this.space = space;
    this.textView = textView;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDWithdrawSuccess1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDWithdrawSuccess1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but without attaching gives the root layout params from parent
    // while keeping the attach step under attachToParent below.
    View root = inflater.inflate(R.layout.activity_red_packet_d_withdraw_success1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDWithdrawSuccess1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, carrying in id the lookup that failed; later
    // lookups are not attempted.
    missingId: {
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_content2;
      ShapeConstraintLayout clContent2 = rootView.findViewById(R.id.cl_content2);
      if (clContent2 == null) {
        break missingId;
      }

      // Done after cl_content and cl_content2 are checked, so with either of them missing the
      // NullPointerException is thrown before this cast could fail.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.cl_yuan;
      ShapeConstraintLayout clYuan = rootView.findViewById(R.id.cl_yuan);
      if (clYuan == null) {
        break missingId;
      }

      id = R.id.iv_small_alipay;
      ImageView ivSmallAlipay = rootView.findViewById(R.id.iv_small_alipay);
      if (ivSmallAlipay == null) {
        break missingId;
      }

      id = R.id.iv_small_alipay2;
      ImageView ivSmallAlipay2 = rootView.findViewById(R.id.iv_small_alipay2);
      if (ivSmallAlipay2 == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_success_notify_view;
      NotifyWithDrawView2 layoutWithdrawSuccessNotifyView = rootView.findViewById(R.id.layout_withdraw_success_notify_view);
      if (layoutWithdrawSuccessNotifyView == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      ShapeLinearLayout llBtn = rootView.findViewById(R.id.ll_btn);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView0;
      MediumTextView textView0 = rootView.findViewById(R.id.textView0);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      ShapeTextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // Field and id names differ here: the view with id textView1_2 goes into textView11.
      id = R.id.textView1_2;
      TextView textView11 = rootView.findViewById(R.id.textView1_2);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView2;
      ShapeTextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      ShapeTextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      ShapeTextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MediumTextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null views.
      return new ActivityRedPacketDWithdrawSuccess1Binding((ConstraintLayout) rootView, clContent,
          clContent2, contentRoot, clYuan, ivSmallAlipay, ivSmallAlipay2, ivTitle,
          layoutWithdrawSuccessNotifyView, llBtn, space, textView, textView0, textView1, textView11,
          textView2, textView3, textView4, tvAmount);
    }
    // id holds the failing lookup's id, and getResourceName turns it into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
