/*
 * Binds the views of the activity_red_packet_d layout to typed final fields, so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id, wraps the loading child in a nested
 * DialogLoadingBinding, and calls the private constructor only after every lookup has succeeded.
 * The first id that cannot be found stops bind and is reported by resource name in a
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.xm.ark.adcore.ad.view.textview.MediumTextView;

public final class ActivityRedPacketDBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind also casts the same object into
   * contentRoot, so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clContent;

  /**
   * Not looked up by id: bind fills it by casting the root view passed to it.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ImageView ivSmallAlipay;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ShapeLinearLayout llBtn;

  /**
   * Holds a nested binding built from the view with id loading rather than that raw view, so its
   * children are reached through this object.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final FrameLayout startupview;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final MediumTextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private, so instances come only from bind, which passes only values it has already checked for
   * null.
   */
  private ActivityRedPacketDBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clContent, @NonNull ConstraintLayout contentRoot,
      @NonNull ImageView ivSmallAlipay, @NonNull ImageView ivTitle,
      @NonNull ShapeLinearLayout llBtn, @NonNull DialogLoadingBinding loading,
      @NonNull FrameLayout startupview, @NonNull TextView textView1,
      @NonNull MediumTextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.contentRoot = contentRoot;
    this.ivSmallAlipay = ivSmallAlipay;
    this.ivTitle = ivTitle;
    this.llBtn = llBtn;
    this.loading = loading;
    this.startupview = startupview;
    this.textView1 = textView1;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached, so the addView below is the only attach and the returned value is the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_red_packet_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skips the return and falls through to the throw with id
    // still holding the lookup that failed; for example, if iv_title is absent the lookups stop
    // there and the message names iv_title, even if later views are absent too.
    missingId: {
      id = R.id.cl_content;
      ShapeConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout; it happens
      // after cl_content is checked, so a missing cl_content is reported first.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.iv_small_alipay;
      ImageView ivSmallAlipay = rootView.findViewById(R.id.iv_small_alipay);
      if (ivSmallAlipay == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      ShapeLinearLayout llBtn = rootView.findViewById(R.id.ll_btn);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that was
      // found.
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.startupview;
      FrameLayout startupview = rootView.findViewById(R.id.startupview);
      if (startupview == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      MediumTextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(R.id.tv_withdraw);
      if (tvWithdraw == null) {
        break missingId;
      }

      return new ActivityRedPacketDBinding((ConstraintLayout) rootView, clContent, contentRoot,
          ivSmallAlipay, ivTitle, llBtn, binding_loading, startupview, textView1, tvAmount,
          tvCancel, tvWithdraw);
    }
    // getResourceName yields the full package:type/entry name of the failing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
