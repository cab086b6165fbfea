/*
 * Binds new_noti_style1, a FrameLayout root with one ImageView, v_remove. inflate passes the new
 * tree to bind, which returns the holder or throws if v_remove is missing.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class NewNotiStyle1Binding implements ViewBinding {
  /**
   * A FrameLayout here, so getRoot returns FrameLayout rather than the ConstraintLayout used by
   * most of the other bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView vRemove;

  private NewNotiStyle1Binding(@NonNull FrameLayout rootView, @NonNull ImageView vRemove) {
    this.rootView = rootView;
    this.vRemove = vRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewNotiStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewNotiStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.new_noti_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewNotiStyle1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_remove;
      ImageView vRemove = (ImageView) rootView.findViewById(id);
      if (vRemove == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of another type throws ClassCastException rather
      // than the missing-id NullPointerException.
      return new NewNotiStyle1Binding((FrameLayout) rootView, vRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
