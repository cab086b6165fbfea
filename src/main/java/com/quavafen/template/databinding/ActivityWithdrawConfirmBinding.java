/*
 * Binds the activity_withdraw_confirm layout: a ConstraintLayout root holding a container, a close
 * icon, four TextViews and a ShapeFrameLayout stored as `confirmButton`. `inflate` builds the tree
 * and passes the root to `bind`. `bind` looks up the seven children by id and constructs the
 * binding only when every one is present; otherwise it throws a NullPointerException that names
 * the first absent id.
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

import com.hjq.shape.layout.ShapeFrameLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityWithdrawConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView text;

  /**
   * Although its id is tv_confirm, this view is looked up and typed as a ShapeFrameLayout. The
   * layout must declare that class for the id, or the assignment in `bind` throws
   * ClassCastException.
   */
  @NonNull
  public final ShapeFrameLayout confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so only `bind` creates instances, after all seven lookups succeeded. The argument
   * order here must match the call in `bind`.
   */
  private ActivityWithdrawConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView closeIcon, @NonNull TextView text,
      @NonNull ShapeFrameLayout confirmButton, @NonNull TextView contentText,
      @NonNull TextView tipsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.closeIcon = closeIcon;
    this.text = text;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.tipsText = tipsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation time; the root is added manually when
    // `attachToParent` is true, which then requires a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_withdraw_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Seven lookups in order, and the first null one exits the block. If tv_tips is missing,
    // tv_title is never looked up, and tv_tips is the name in the exception.
    missingId: {
      id = R.id.fl_content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeFrameLayout confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This cast comes after every lookup, so a root that is not a ConstraintLayout only fails
      // here once all children exist.
      return new ActivityWithdrawConfirmBinding((ConstraintLayout) rootView, contentContainer,
          closeIcon, text, confirmButton, contentText, tipsText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is CipherHelper's decrypted text followed by the full resource name of the id
    // that failed.
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
