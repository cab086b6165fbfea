/*
 * Gathers the views of the activity_withdraw_process layout into final fields, including nested
 * bindings for the loading, view_get_coin_new and view_get_redpacket children. inflate builds the
 * layout and passes its root to bind. bind casts the root, searches each child by id in order, and
 * wraps those three included children with their own bind methods. It calls the private
 * constructor only when every lookup succeeded; the first missing child ends bind with a
 * NullPointerException carrying that id's resource name. The root view is reachable both through
 * getRoot and through the public rootView field.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityWithdrawProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, kept as a public field alongside the interface's getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ConstraintLayout flContentContainer;

  @NonNull
  public final ImageView icMoneyWithdrawTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llLayout1;

  /**
   * This nested binding and the two at the end let callers reach the children of included layouts
   * without their own lookups.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNickName;

  /**
   * Looked up under id tv_sppedup, which is spelled differently from this field, so search the
   * layout by that id when tracing it.
   */
  @NonNull
  public final ShapeFrameLayout tvSpeedUp;

  @NonNull
  public final ViewGetCoinNewBinding viewGetCoinNew;

  @NonNull
  public final ViewGetRedpacketBinding viewGetRedpacket;

  private ActivityWithdrawProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView_, @NonNull FrameLayout flAdContainer,
      @NonNull ConstraintLayout flContentContainer, @NonNull ImageView icMoneyWithdrawTitle,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull LinearLayout llLayout1,
      @NonNull DialogLoadingBinding loading, @NonNull RelativeLayout rlLayout,
      @NonNull RecyclerView rvList, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView tvAmount, @NonNull TextView tvNickName,
      @NonNull ShapeFrameLayout tvSpeedUp, @NonNull ViewGetCoinNewBinding viewGetCoinNew,
      @NonNull ViewGetRedpacketBinding viewGetRedpacket) {
    this.root = rootView;
    this.rootView = rootView_;
    this.flAdContainer = flAdContainer;
    this.flContentContainer = flContentContainer;
    this.icMoneyWithdrawTitle = icMoneyWithdrawTitle;
    this.ivClose = ivClose;
    this.line = line;
    this.llLayout1 = llLayout1;
    this.loading = loading;
    this.rlLayout = rlLayout;
    this.rvList = rvList;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvAmount = tvAmount;
    this.tvNickName = tvNickName;
    this.tvSpeedUp = tvSpeedUp;
    this.viewGetCoinNew = viewGetCoinNew;
    this.viewGetRedpacket = viewGetRedpacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWithdrawProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce matching layout params; attaching is
    // left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawProcessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Cast first, so a non-ConstraintLayout root throws ClassCastException before any child is
      // checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;
      // Every step sets id and then searches, and breaking out leaves id on the failing step. If
      // fl_ad_container is missing, the later ids are never looked up and the message names
      // fl_ad_container.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      ConstraintLayout flContentContainer = rootView.findViewById(id);
      if (flContentContainer == null) {
        break missingId;
      }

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

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Bound right after its null check, so the nested binding only ever receives a view that
      // exists.
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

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

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      id = R.id.tv_sppedup;
      ShapeFrameLayout tvSpeedUp = rootView.findViewById(id);
      if (tvSpeedUp == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      View viewGetCoinNew = rootView.findViewById(id);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      // Like the loading child, this included view is confirmed present before its own bind is
      // called.
      ViewGetCoinNewBinding binding_viewGetCoinNew = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      id = R.id.view_get_redpacket;
      View viewGetRedpacket = rootView.findViewById(id);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      ViewGetRedpacketBinding binding_viewGetRedpacket = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      // Arguments must follow the constructor's parameter order exactly. Four TextViews and three
      // ConstraintLayout arguments share types, so a swap would still compile yet bind the wrong
      // views.
      return new ActivityWithdrawProcessBinding((ConstraintLayout) rootView, rootView_,
          flAdContainer, flContentContainer, icMoneyWithdrawTitle, ivClose, line, llLayout1,
          binding_loading, rlLayout, rvList, textView, textView1, tvAmount, tvNickName, tvSpeedUp,
          binding_viewGetCoinNew, binding_viewGetRedpacket);
    }
    // Reached only after a break; the resource name of the last id assigned ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
