/*
 * Binds the view_unlock_successed layout, a FrameLayout root holding one ImageView and two
 * TextViews. inflate builds the layout and passes its root to bind. bind looks up the three
 * children by id in order and builds the binding only if all three are found; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewUnlockSuccessedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.ic_unlock_success_tips.
   */
  @NonNull
  public final ImageView tipsIcon;

  /**
   * Found by R.id.textView, while textView1 uses the separate id R.id.textView1, so renaming
   * either id in the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private ViewUnlockSuccessedBinding(@NonNull FrameLayout rootView, @NonNull ImageView tipsIcon,
      @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnlockSuccessedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnlockSuccessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and it is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_unlock_successed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnlockSuccessedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If ic_unlock_success_tips is missing, the block exits at once with id still set to it, and
    // the two text lookups never run.
    missingId: {
      id = R.id.ic_unlock_success_tips;
      ImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ViewUnlockSuccessedBinding((FrameLayout) rootView, tipsIcon, textView, textView1);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
