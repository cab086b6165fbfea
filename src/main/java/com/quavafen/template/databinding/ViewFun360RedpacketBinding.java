/*
 * Binds the view_fun_360_redpacket layout: a ConstraintLayout root with three text views, an image
 * view and a RelativeLayout. Both inflate overloads pass the new root to bind. bind resolves the
 * five children by id in declaration order. It either returns a fully populated holder or throws,
 * naming the first child it could not find.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewFun360RedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView tvWithdraw;

  @NonNull
  public final RelativeLayout viewBg;

  private ViewFun360RedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull ImageView tvWithdraw,
      @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.container = container;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvWithdraw = tvWithdraw;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFun360RedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the layout root's layout_ attributes are not turned into
    // layout params; the caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFun360RedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_fun_360_redpacket, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFun360RedpacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // ClassCastException here if the root is not a ConstraintLayout, before any child is
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // id is updated before each lookup, so a missing tv_withdraw leaves id at R.id.tv_withdraw
      // for the message below.
      id = R.id.tv_withdraw;
      ImageView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewFun360RedpacketBinding((ConstraintLayout) rootView, container, textView1,
          textView2, textView3, tvWithdraw, viewBg);
    }
    // Resolves the failing int id to its full resource name, which is appended to
    // CipherHelper.decode's result and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
