/*
 * Holds the seven child views of new_list_item_lucky_draw under a ConstraintLayout root: a nested
 * ConstraintLayout, three image views, a LinearLayout and two text views. Each inflate call builds
 * one tree, and bind resolves each child by id in a fixed order. A holder therefore exists only
 * when all seven children are present. Keeping it avoids repeating seven findViewById searches
 * over the tree.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class NewListItemLuckyDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the other children. Because findViewById also checks the root itself, this is
   * the root only if the root carries cl_lottery.
   */
  @NonNull
  public final ConstraintLayout clLottery;

  @NonNull
  public final ImageView ivLotteryType;

  /**
   * ivSelected and ivUnselected are two separate views. The binding only exposes them, and any
   * switching between them is up to callers.
   */
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUnselected;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView tvLotteryType;

  @NonNull
  public final TextView tvLotteryValue;

  private NewListItemLuckyDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLottery, @NonNull ImageView ivLotteryType,
      @NonNull ImageView ivSelected, @NonNull ImageView ivUnselected,
      @NonNull LinearLayout llCenter, @NonNull TextView tvLotteryType,
      @NonNull TextView tvLotteryValue) {
    this.rootView = rootView;
    this.clLottery = clLottery;
    this.ivLotteryType = ivLotteryType;
    this.ivSelected = ivSelected;
    this.ivUnselected = ivUnselected;
    this.llCenter = llCenter;
    this.tvLotteryType = tvLotteryType;
    this.tvLotteryValue = tvLotteryValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewListItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewListItemLuckyDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Use attachToParent false where the parent adds the view itself later. true calls addView at
    // once and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_list_item_lucky_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewListItemLuckyDrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first missing view ends the search. For example, if ll_center is absent, id is
      // R.id.ll_center, the four views before it were found, and the two text views are never
      // searched.
      id = R.id.cl_lottery;
      ConstraintLayout clLottery = (ConstraintLayout) rootView.findViewById(id);
      if (clLottery == null) {
        break missingId;
      }

      id = R.id.iv_lottery_type;
      ImageView ivLotteryType = (ImageView) rootView.findViewById(id);
      if (ivLotteryType == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_unselected;
      ImageView ivUnselected = (ImageView) rootView.findViewById(id);
      if (ivUnselected == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = (LinearLayout) rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.tv_lottery_type;
      TextView tvLotteryType = (TextView) rootView.findViewById(id);
      if (tvLotteryType == null) {
        break missingId;
      }

      id = R.id.tv_lottery_value;
      TextView tvLotteryValue = (TextView) rootView.findViewById(id);
      if (tvLotteryValue == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a missing child is reported
      // before a wrong root type.
      return new NewListItemLuckyDrawBinding((ConstraintLayout) rootView, clLottery, ivLotteryType,
          ivSelected, ivUnselected, llCenter, tvLotteryType, tvLotteryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
