/*
 * Wraps the inflated view_top_with_draw_detail layout in an object whose final fields hold its
 * root and twelve child views, so callers reach them without repeated lookups. Both inflate
 * methods build the layout and hand its root to bind. bind finds each child by id in a fixed order
 * and calls the private constructor only when every lookup succeeds. The first id that finds no
 * view is turned into its resource name and thrown in a NullPointerException, so a layout missing
 * any expected id fails when it is bound rather than later when the view is used.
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

public final class ViewTopWithDrawDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as container, because bind casts the one root view
   * to fill both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a child; bind never looks it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView topSign;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout moneyInfoLayout;

  @NonNull
  public final RelativeLayout withdrawLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView retainAmountText;

  /**
   * Only bind calls this, and only after every view has been found, so each field is non-null as
   * its annotation states.
   */
  private ViewTopWithDrawDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView1, @NonNull ImageView avatar,
      @NonNull ImageView topSign, @NonNull LinearLayout levelLayout,
      @NonNull LinearLayout moneyInfoLayout, @NonNull RelativeLayout withdrawLayout,
      @NonNull Space space, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView amountText, @NonNull TextView levelText,
      @NonNull TextView retainAmountText) {
    this.rootView = rootView;
    this.container = container;
    this.imageView1 = imageView1;
    this.avatar = avatar;
    this.topSign = topSign;
    this.levelLayout = levelLayout;
    this.moneyInfoLayout = moneyInfoLayout;
    this.withdrawLayout = withdrawLayout;
    this.space = space;
    this.textView = textView;
    this.textView2 = textView2;
    this.amountText = amountText;
    this.levelText = levelText;
    this.retainAmountText = retainAmountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the XML root are not resolved
   * against any container; use the three-argument form to supply one.
   */
  @NonNull
  public static ViewTopWithDrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopWithDrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params, and adds
    // the root by hand when asked; either way bind receives the layout root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.view_top_with_draw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopWithDrawDetailBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing child is reported.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the one that failed; if
    // tv_amount is absent, the block exits with id equal to R.id.tv_amount and tv_level and
    // tv_retain_amount are never searched.
    missingId: {
      id = R.id.imageview1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_top_sign;
      ImageView topSign = rootView.findViewById(id);
      if (topSign == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout levelLayout = rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.ll_money_info;
      LinearLayout moneyInfoLayout = rootView.findViewById(id);
      if (moneyInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_withdraw;
      RelativeLayout withdrawLayout = rootView.findViewById(id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_retain_amount;
      TextView retainAmountText = rootView.findViewById(id);
      if (retainAmountText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the root is passed twice, as
      // rootView and as container.
      return new ViewTopWithDrawDetailBinding((ConstraintLayout) rootView, container, imageView1,
          avatar, topSign, levelLayout, moneyInfoLayout, withdrawLayout, space, textView, textView2,
          amountText, levelText, retainAmountText);
    }
    // Turns the failed numeric id into its package:type/entry resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from CipherHelper.decrypt followed by that resource name.
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
