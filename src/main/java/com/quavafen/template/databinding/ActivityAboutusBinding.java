/*
 * Holds typed references to the views of the activity_aboutus layout. Inflate loads the layout and
 * passes its root to bind, which finds each child by id, wraps the included title bar in a
 * LayoutTitlebarBinding, and stores everything in final fields. The root must be a
 * ConstraintLayout, because bind casts it. Create the binding once through inflate or bind, then
 * hand getRoot() to the activity and read views from the fields.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceIdText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  /**
   * Nested binding for the included title bar, built from the view whose id is
   * activity_aboutus_titlebar.
   */
  @NonNull
  public final LayoutTitlebarBinding titlebar;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView infoTitle;

  /**
   * Kept as a plain View because only its bounds are used, not a widget type.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Private, so the only way to get an instance is through bind, and bind never passes null.
   */
  private ActivityAboutusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceIdText,
      @NonNull ImageView logoImage, @NonNull TextView titleText, @NonNull LayoutTitlebarBinding titlebar,
      @NonNull TextView versionText, @NonNull TextView infoTitle, @NonNull View statusBar,
      @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.deviceIdText = deviceIdText;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.titlebar = titlebar;
    this.versionText = versionText;
    this.infoTitle = infoTitle;
    this.statusBar = statusBar;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the layout parameters on the XML root are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout parameters are built for it, but attachToRoot
    // is false and the view is added explicitly. If attachToParent is true and parent is null, the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first one missing is reported by its resource name.
    int id;
    // A break leaves this block and skips the return, and id still holds the lookup that failed.
    // Each cast throws ClassCastException if the layout declares a different element type.
    missingId: {
      id = R.id.activity_aboutus_device_id;
      TextView deviceIdText = (TextView) rootView.findViewById(id);
      if (deviceIdText == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_logo;
      ImageView logoImage = (ImageView) rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_titlebar;
      // Looked up untyped, then passed to LayoutTitlebarBinding.bind.
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }
      LayoutTitlebarBinding binding_titlebar = LayoutTitlebarBinding.bind(titlebar);

      id = R.id.activity_aboutus_version;
      TextView versionText = (TextView) rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.activity_info_title;
      TextView infoTitle = (TextView) rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.bar_status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ActivityAboutusBinding((ConstraintLayout) rootView, deviceIdText, logoImage,
          titleText, binding_titlebar, versionText, infoTitle, statusBar, bottomLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decode("").concat(missingId));
  }
}
