/*
 * Gives typed access to the item_red layout: inflate builds the view tree and passes it to bind,
 * which looks up the status image and the text by id and wraps them together with the root. The
 * root also serves as the container field. If either child id is absent, bind throws rather than
 * returning a half-filled binding.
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
import androidx.viewbinding.ViewBinding;
import com.quavafen.template.R;

public final class ItemRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView redStatus;

  @NonNull
  public final TextView redTv;

  private ItemRedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView redStatus, @NonNull TextView redTv) {
    this.rootView = rootView;
    this.container = container;
    this.redStatus = redStatus;
    this.redTv = redTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and added to parent only afterwards, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so after a break it names the missing view. For example, a
    // layout without red_tv leaves id at R.id.red_tv, and the message carries that resource name.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.red_status;
      ImageView redStatus = rootView.findViewById(id);
      if (redStatus == null) {
        break missingId;
      }

      id = R.id.red_tv;
      TextView redTv = rootView.findViewById(id);
      if (redTv == null) {
        break missingId;
      }

      return new ItemRedBinding((LinearLayout) rootView, container, redStatus, redTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
