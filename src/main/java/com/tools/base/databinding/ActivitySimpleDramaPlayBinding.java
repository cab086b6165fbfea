/*
 * Binds the activity_simple_drama_play layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up the fl_container FrameLayout and wraps both views in an
 * instance. The root must be a ConstraintLayout, and if the child is missing, bind throws a
 * NullPointerException naming that id.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class ActivitySimpleDramaPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivitySimpleDramaPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleDramaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleDramaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes the inflater return the layout root rather than the parent,
    // while a non-null parent still supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_simple_drama_play, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleDramaPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming the last looked-up id.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivitySimpleDramaPlayBinding((ConstraintLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
