/*
 * Binds the view_unlock_video_loading layout, a ConstraintLayout root holding one ImageView and
 * two TextViews. inflate builds the layout and hands its root to bind. bind finds iv_film,
 * textView1 and textView2 in that order and returns the binding only when all three exist. The
 * first id that finds no view is reported by resource name in a NullPointerException.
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

public final class ViewUnlockVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filmIcon;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView1;

  /**
   * Parameters follow id order, textView1 before textView2, unlike the field declarations, so bind
   * must pass them in this order or the two text fields would swap.
   */
  private ViewUnlockVideoLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filmIcon, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.filmIcon = filmIcon;
    this.textView2 = textView2;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlockVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_unlock_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockVideoLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if textView2 is absent, the block exits with id equal to R.id.textView2 after
    // iv_film and textView1 were already found.
    missingId: {
      id = R.id.iv_film;
      ImageView filmIcon = rootView.findViewById(id);
      if (filmIcon == null) {
        break missingId;
      }

      id = R.id.textView1;
      // The local named textView holds the view with id textView1 and becomes the textView1 field.
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the ConstraintLayout cast happens here, after
      // them.
      return new ViewUnlockVideoLoadingBinding((ConstraintLayout) rootView, filmIcon, textView,
          textView2);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
