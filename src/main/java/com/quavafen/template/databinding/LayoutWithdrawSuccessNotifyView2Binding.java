/*
 * Holds the views of layout_withdraw_success_notify_view2: an ImageView and two TextViews under a
 * ConstraintLayout root. Its lookups for textView and tv_desc repeat those of
 * LayoutWithdrawSuccessNotifyViewBinding, preceded by one image lookup. inflate builds the tree
 * and passes it to bind, which resolves all three children in order or throws.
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

public final class LayoutWithdrawSuccessNotifyView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icSmallAlipay2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDesc;

  private LayoutWithdrawSuccessNotifyView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icSmallAlipay2, @NonNull TextView textView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.icSmallAlipay2 = icSmallAlipay2;
    this.textView = textView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawSuccessNotifyView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawSuccessNotifyView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it. addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.layout_withdraw_success_notify_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawSuccessNotifyView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookup comes first. So if both it and tv_desc are missing, the message names the
      // image id and tv_desc is never searched.
      id = R.id.ic_small_alipay2;
      ImageView icSmallAlipay2 = (ImageView) rootView.findViewById(id);
      if (icSmallAlipay2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutWithdrawSuccessNotifyView2Binding((ConstraintLayout) rootView,
          icSmallAlipay2, textView, tvDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
