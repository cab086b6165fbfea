/*
 * Binds the view_fun_limit_five_dialog layout, which embeds three included layouts besides its own
 * views. bind resolves the direct children by id. For each included root it finds, bind calls that
 * layout binding's own bind, so one call yields a tree of holders. A missing direct child or
 * include root stops binding with an exception. The loading include uses ViewAdLoadAgainBinding.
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

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewFunLimitFiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  /**
   * Nested binding of the included loading layout; its views are reached through it, as
   * loading.ivClose and so on, not through fields of this class.
   */
  @NonNull
  public final ViewAdLoadAgainBinding loading;

  @NonNull
  public final TextView tvTimeCancel;

  @NonNull
  public final ViewGetCoinNewBinding viewGetCoinNew;

  @NonNull
  public final ViewGetRedpacketBinding viewGetRedpacket;

  private ViewFunLimitFiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout container,
      @NonNull ImageView ivBg, @NonNull ImageView ivBtn, @NonNull ViewAdLoadAgainBinding loading,
      @NonNull TextView tvTimeCancel, @NonNull ViewGetCoinNewBinding viewGetCoinNew,
      @NonNull ViewGetRedpacketBinding viewGetRedpacket) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.container = container;
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.loading = loading;
    this.tvTimeCancel = tvTimeCancel;
    this.viewGetCoinNew = viewGetCoinNew;
    this.viewGetRedpacket = viewGetRedpacket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunLimitFiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunLimitFiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fun_limit_five_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunLimitFiveDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Unlike the other bindings here, a child lookup runs before the root cast, so a missing
      // cl_content is reported even when the root is also not a ConstraintLayout.
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      // Fetched as a plain View because only its subtree matters here; the nested bind below types
      // its children.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // ViewAdLoadAgainBinding.bind casts this view to ConstraintLayout and checks its nine
      // children. A missing one throws from inside that call with its own id, not through this
      // method's break, so the later lookups never run.
      ViewAdLoadAgainBinding binding_loading = ViewAdLoadAgainBinding.bind(loading);

      id = R.id.tv_time_cancel;
      TextView tvTimeCancel = rootView.findViewById(id);
      if (tvTimeCancel == null) {
        break missingId;
      }

      id = R.id.view_get_coin_new;
      View viewGetCoinNew = rootView.findViewById(id);
      if (viewGetCoinNew == null) {
        break missingId;
      }
      ViewGetCoinNewBinding binding_viewGetCoinNew = ViewGetCoinNewBinding.bind(viewGetCoinNew);

      id = R.id.view_get_redpacket;
      View viewGetRedpacket = rootView.findViewById(id);
      if (viewGetRedpacket == null) {
        break missingId;
      }
      // Runs only after every earlier lookup and nested bind has passed, so a failure inside an
      // earlier include is reported first.
      ViewGetRedpacketBinding binding_viewGetRedpacket = ViewGetRedpacketBinding.bind(viewGetRedpacket);

      // rootView and container are the same object, while clContent is a separate child view.
      return new ViewFunLimitFiveDialogBinding((ConstraintLayout) rootView, clContent, container,
          ivBg, ivBtn, binding_loading, tvTimeCancel, binding_viewGetCoinNew,
          binding_viewGetRedpacket);
    }
    // id holds the direct child or include root whose lookup failed, for example
    // R.id.tv_time_cancel if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
