/*
 * Binds the debug_item layout, which is a single TextView. bind casts the root to TextView and
 * exposes it both as getRoot() and as debugText.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class DebugItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView debugText;

  private DebugItemBinding(@NonNull TextView rootView, @NonNull TextView debugText) {
    this.rootView = rootView;
    this.debugText = debugText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the TextView root itself. A requested
    // attach is done by addView afterwards.
    View root = inflater.inflate(R.layout.debug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugItemBinding bind(@NonNull View rootView) {
    // A null root fails with NullPointerException. A root that is not a TextView fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException(CipherHelper.decrypt(""));
    }
    TextView debugText = (TextView) rootView;
    return new DebugItemBinding((TextView) rootView, debugText);
  }
}
