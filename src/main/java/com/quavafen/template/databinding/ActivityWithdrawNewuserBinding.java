/*
 * Binds the views of the activity_withdraw_newuser layout into final typed fields, following an
 * inflate-then-bind path. inflate creates the layout, and bind looks up every child by id and
 * builds the instance. A missing child raises a NullPointerException naming its id. The root is
 * exposed twice: privately through getRoot and publicly as rootView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.quavafen.template.module.withdraw.view.NotifyWithDrawView;

public final class ActivityWithdrawNewuserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the very object held in root; both come from the same rootView argument of bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icMoneyWithdrawTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Stored as found; this binding does not call into it, so any initialisation is up to the
   * caller.
   */
  @NonNull
  public final NotifyWithDrawView layoutWithdrawSuccessNotifyView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ShapeFrameLayout tvReceive;

  private ActivityWithdrawNewuserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView_,
      @NonNull ImageView icMoneyWithdrawTitle, @NonNull ImageView ivClose,
      @NonNull NotifyWithDrawView layoutWithdrawSuccessNotifyView, @NonNull View line,
      @NonNull LinearLayout llLayout1, @NonNull RelativeLayout rlLayout,
      @NonNull RecyclerView rvList, @NonNull TextView textView1, @NonNull TextView tvAmount,
      @NonNull TextView tvNickName, @NonNull ShapeFrameLayout tvReceive) {
    this.root = rootView;
    this.rootView = rootView_;
    this.icMoneyWithdrawTitle = icMoneyWithdrawTitle;
    this.ivClose = ivClose;
    this.layoutWithdrawSuccessNotifyView = layoutWithdrawSuccessNotifyView;
    this.line = line;
    this.llLayout1 = llLayout1;
    this.rlLayout = rlLayout;
    this.rvList = rvList;
    this.textView1 = textView1;
    this.tvAmount = tvAmount;
    this.tvNickName = tvNickName;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWithdrawNewuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawNewuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params, then attaches by hand when asked;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_newuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawNewuserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if every child exists. It also supplies the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      // id is updated before each search, so a break leaves it naming the failed lookup: with
      // ic_money_withdraw_title present but iv_close absent, the exception names iv_close.
      id = R.id.ic_money_withdraw_title;
      ImageView icMoneyWithdrawTitle = rootView.findViewById(id);
      if (icMoneyWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_success_notify_view;
      // findViewById casts to the declared type, so a view of another class under this id throws
      // ClassCastException here rather than reaching the missing-id path.
      NotifyWithDrawView layoutWithdrawSuccessNotifyView = rootView.findViewById(id);
      if (layoutWithdrawSuccessNotifyView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      ShapeFrameLayout tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      // The root is passed twice, once for the private root field and once as the earlier cast
      // copy for rootView, so both fields point to the same view.
      return new ActivityWithdrawNewuserBinding((ConstraintLayout) rootView, rootView_,
          icMoneyWithdrawTitle, ivClose, layoutWithdrawSuccessNotifyView, line, llLayout1,
          rlLayout, rvList, textView1, tvAmount, tvNickName, tvReceive);
    }
    // Reached only by a break; the resource name, not the raw integer id, is appended to the
    // message so the missing view is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
