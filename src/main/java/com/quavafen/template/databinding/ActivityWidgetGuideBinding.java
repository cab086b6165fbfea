/*
 * Binds the activity_widget_guide layout to typed fields. `inflate` builds the view tree and hands
 * its root to `bind`. `bind` looks up four plain View children by id and stores them, with the
 * FrameLayout root, in an instance whose fields are all final. Callers either inflate through this
 * class or pass an already inflated root to `bind`; both paths end in `bind`, which either returns
 * a complete binding or throws.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityWidgetGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View clickViewCancel;

  @NonNull
  public final View clickViewClose;

  @NonNull
  public final View clickViewContinueCc;

  @NonNull
  public final View clickViewGoSetting;

  private ActivityWidgetGuideBinding(@NonNull FrameLayout rootView,
      @NonNull View clickViewCancel, @NonNull View clickViewClose,
      @NonNull View clickViewContinueCc, @NonNull View clickViewGoSetting) {
    this.rootView = rootView;
    this.clickViewCancel = clickViewCancel;
    this.clickViewClose = clickViewClose;
    this.clickViewContinueCc = clickViewContinueCc;
    this.clickViewGoSetting = clickViewGoSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes in the XML are ignored.
   */
  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach set to false lets the parent supply layout params without
    // adding the view yet. The `addView` below attaches the root only when asked, so `parent` must
    // be non-null whenever `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The lookups run in a fixed order, and the first null result breaks out of the labeled block,
    // skipping the constructor. `id` still holds that lookup's id: if click_view_close is absent,
    // the exception names click_view_close, never a later one.
    missingId: {
      id = R.id.click_view_cancel;
      View clickViewCancel = rootView.findViewById(id);
      if (clickViewCancel == null) {
        break missingId;
      }

      id = R.id.click_view_close;
      View clickViewClose = rootView.findViewById(id);
      if (clickViewClose == null) {
        break missingId;
      }

      id = R.id.click_view_continue_cc;
      View clickViewContinueCc = rootView.findViewById(id);
      if (clickViewContinueCc == null) {
        break missingId;
      }

      id = R.id.click_view_go_setting;
      View clickViewGoSetting = rootView.findViewById(id);
      if (clickViewGoSetting == null) {
        break missingId;
      }

      // The cast runs only after all four children were found. A root that is not a FrameLayout
      // therefore fails with ClassCastException only when no child is missing.
      return new ActivityWidgetGuideBinding((FrameLayout) rootView, clickViewCancel,
          clickViewClose, clickViewContinueCc, clickViewGoSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
