/*
 * Binds the activity_withdraw_limit layout, which mixes plain views with three included
 * sub-layouts. `bind` looks up each child by id. For the loading, view_get_coin_new and
 * view_get_redpacket ids, it passes the found view to that sub-layout's own binding class and
 * stores the returned binding, so callers reach nested views through `loadingView`, `coinView` and
 * `redpacketView`. Any absent id ends the lookups with a NullPointerException naming it. `inflate`
 * only creates the tree and hands its root to `bind`.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityWithdrawLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as `rootView`: `bind` casts the root once into this field and again for
   * the constructor's first argument.
   */
  @NonNull
  public final ConstraintLayout selfLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding, not a View, built by `DialogLoadingBinding.bind` from the view found under
   * the loading id.
   */
  @NonNull
  public final DialogLoadingBinding loadingView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final ShapeFrameLayout unlockButton;

  /**
   * Nested binding produced by `ViewGetCoinNewBinding.bind` from the view_get_coin_new view.
   */
  @NonNull
  public final ViewGetCoinNewBinding coinView;

  @NonNull
  public final ViewGetRedpacketBinding redpacketView;

  /**
   * Private so only `bind` constructs it. The order of its thirteen parameters must match the call
   * at the end of `bind`.
   */
  private ActivityWithdrawLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selfLayout, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView closeIcon, @NonNull LinearLayout contentLayout,
      @NonNull DialogLoadingBinding loadingView, @NonNull TextView textView,
      @NonNull TextView confirmText, @NonNull TextView countText, @NonNull TextView limitText,
      @NonNull ShapeFrameLayout unlockButton, @NonNull ViewGetCoinNewBinding coinView,
      @NonNull ViewGetRedpacketBinding redpacketView) {
    this.rootView = rootView;
    this.selfLayout = selfLayout;
    this.contentContainer = contentContainer;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.textView = textView;
    this.confirmText = confirmText;
    this.countText = countText;
    this.limitText = limitText;
    this.unlockButton = unlockButton;
    this.coinView = coinView;
    this.redpacketView = redpacketView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against `parent` for layout params only. The `addView` below attaches when asked
    // and needs a non-null `parent` then.
    View root = inflater.inflate(R.layout.activity_withdraw_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    ConstraintLayout selfLayout = (ConstraintLayout) rootView;
    // `selfLayout` was cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    int id;
    // Lookups run in field order, and the first null one exits with `id` set to it. If ll_layout1
    // is missing, loading and everything after it is never looked up.
    missingId: {
      id = R.id.fl_content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The nested `bind` runs as soon as its container is found, before the remaining lookups,
      // and receives the included view as its root.
      DialogLoadingBinding loadingBinding = DialogLoadingBinding.bind(loading);

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView limitText = rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.tv_unlock_btn;
      ShapeFrameLayout unlockButton = rootView.findViewById(id);
      if (unlockButton == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      View viewGetCoinNew = rootView.findViewById(id);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      // Same pattern as the loading view: the found view becomes the root passed to
      // `ViewGetCoinNewBinding.bind`.
      ViewGetCoinNewBinding coinBinding = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      id = R.id.view_get_redpacket;
      View viewGetRedpacket = rootView.findViewById(id);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      // The redpacket sub-layout is bound last, immediately before construction.
      ViewGetRedpacketBinding redpacketBinding = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      // The root is cast a second time here; this cast and the earlier one yield the same object,
      // which is stored as both `rootView` and `selfLayout`.
      return new ActivityWithdrawLimitBinding((ConstraintLayout) rootView, selfLayout,
          contentContainer, closeIcon, contentLayout, loadingBinding, textView, confirmText,
          countText, limitText, unlockButton, coinBinding, redpacketBinding);
    }
    // Reached only by a `break`. `getResourceName` turns the failed id into its package:type/entry
    // name, which is appended to the CipherHelper text in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
