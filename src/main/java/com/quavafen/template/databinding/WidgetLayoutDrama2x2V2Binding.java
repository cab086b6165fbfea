/*
 * Binds the widget_layout_drama2x2_v2 layout, a FrameLayout root holding three ImageViews found
 * under the same ids that WidgetLayoutDrama2x2Binding uses. inflate builds the layout and passes
 * its root to bind. bind looks up fl_continue_c, iv_1 and iv_2 in order and returns the binding
 * only if all three exist; otherwise it throws a NullPointerException naming the first missing id.
 * Unlike the LinearLayout binding, it keeps no separate container field.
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

public final class WidgetLayoutDrama2x2V2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.fl_continue_c, which must resolve to an ImageView.
   */
  @NonNull
  public final ImageView continueIcon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  private WidgetLayoutDrama2x2V2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView continueIcon, @NonNull ImageView icon1, @NonNull ImageView icon2) {
    this.rootView = rootView;
    this.continueIcon = continueIcon;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutDrama2x2V2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutDrama2x2V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.widget_layout_drama2x2_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutDrama2x2V2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If fl_continue_c is missing, the block exits at once with id still set to it, and iv_1 and
      // iv_2 are not searched.
      id = R.id.fl_continue_c;
      ImageView continueIcon = rootView.findViewById(id);
      if (continueIcon == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after every lookup succeeds, so a missing child is
      // reported before a wrong root type.
      return new WidgetLayoutDrama2x2V2Binding((FrameLayout) rootView, continueIcon, icon1, icon2);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
