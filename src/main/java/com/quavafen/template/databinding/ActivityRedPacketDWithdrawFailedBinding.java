/*
 * Binds the views of the activity_red_packet_d_withdraw_failed layout to typed final fields.
 * inflate builds the tree and passes its root to bind. bind casts the root to ConstraintLayout for
 * both rootView and contentRoot, finds seven children by id in a fixed order, and wraps the
 * loading child in a DialogLoadingBinding. Only when every child is found does bind call the
 * private constructor; otherwise the first missing id is named in a NullPointerException.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityRedPacketDWithdrawFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ShapeLinearLayout llBtn;

  /**
   * A nested binding over the view with id loading, through which that view's own children are
   * reached.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final FrameLayout startupview;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so the only way to get an instance is bind, after all of its null checks pass.
   */
  private ActivityRedPacketDWithdrawFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull ShapeLinearLayout llBtn,
      @NonNull DialogLoadingBinding loading, @NonNull FrameLayout startupview,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.llBtn = llBtn;
    this.loading = loading;
    this.startupview = startupview;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketDWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is never attached; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_packet_d_withdraw_failed, parent, false);
    // The root is added to parent only when attachToParent is true, after inflation; either way
    // bind receives the root itself, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDWithdrawFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Unlike the lookups below, this step has no null check and cannot break out; a root of
      // another type fails with ClassCastException before any child is checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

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
      // Called only once loading is known to be non-null, and before startupview and the later ids
      // are looked up.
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

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      return new ActivityRedPacketDWithdrawFailedBinding((ConstraintLayout) rootView, contentRoot,
          llBtn, binding_loading, startupview, textView1, textView2, textView3, tvCancel);
    }
    // Reached only through a break, so id is the last one assigned; for example, it is
    // R.id.textView2 when textView1 was found but textView2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
