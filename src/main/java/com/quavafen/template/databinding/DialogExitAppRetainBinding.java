/*
 * Holds typed references to the root FrameLayout and six child views of the dialog_exit_app_retain
 * layout, so callers reach them as fields instead of looking each one up again. The constructor is
 * private, so instances come only from inflate, which builds the view tree and hands its root to
 * bind, or from bind called directly on an existing tree. bind resolves every view once and throws
 * a NullPointerException naming the first id it cannot find, so a returned binding never holds a
 * null field.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class DialogExitAppRetainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the fl_ad_container id, so this field's name and the layout id differ.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShapeLinearLayout llBody;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ShapeTextView tvCancelBtn;

  @NonNull
  public final ShapeTextView tvConfirmBtn;

  @NonNull
  public final TextView tvTitle;

  private DialogExitAppRetainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ShapeLinearLayout llBody,
      @NonNull LinearLayout llContent, @NonNull ShapeTextView tvCancelBtn,
      @NonNull ShapeTextView tvConfirmBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.llBody = llBody;
    this.llContent = llContent;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogExitAppRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs. Attaching is
    // done by hand below, so attachToParent set to true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_exit_app_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppRetainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves this block, id still holds the
    // id that was not found and the code below can name it.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ll_body;
      ShapeLinearLayout llBody = (ShapeLinearLayout) rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      ShapeTextView tvCancelBtn = (ShapeTextView) rootView.findViewById(id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm_btn;
      ShapeTextView tvConfirmBtn = (ShapeTextView) rootView.findViewById(id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here even when all six ids resolve.
      return new DialogExitAppRetainBinding((FrameLayout) rootView, adContainer, llBody, llContent,
          tvCancelBtn, tvConfirmBtn, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name string, which is appended
    // to the text from CipherHelper.decrypt to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
