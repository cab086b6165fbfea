/*
 * Wraps the inflated level-upgrade layout in one object that holds its root ConstraintLayout and
 * seven child views as typed, non-null fields. inflate builds the view tree and passes it to bind.
 * bind looks each child up by id in a fixed order and calls the private constructor only when all
 * seven lookups succeed. The first id that cannot be found ends the lookup and is named in a
 * NullPointerException, so a returned binding never has an empty field.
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

public final class ActivityLevelUpgradeBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; bind casts the view it is given to ConstraintLayout, so
   * the layout's top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevelText;

  @NonNull
  public final ShapeFrameLayout tvConfirm;

  @NonNull
  public final TextView tvRandomMoney;

  private ActivityLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContentContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevelText,
      @NonNull ShapeFrameLayout tvConfirm, @NonNull TextView tvRandomMoney) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.ivClose = ivClose;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevelText = ivLevelText;
    this.tvConfirm = tvConfirm;
    this.tvRandomMoney = tvRandomMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the new layout root rather than the parent,
    // while a non-null parent still supplies matching layout params; the root is then attached by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelUpgradeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the first view that
    // was missing.
    int id;
    // Any break jumps out of this block past the constructor, straight to the exception below.
    missingId: {
      id = R.id.fl_content_container;
      ConstraintLayout flContentContainer = rootView.findViewById(id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level1;
      ImageView ivLevel1 = rootView.findViewById(id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = rootView.findViewById(id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level_text;
      ImageView ivLevelText = rootView.findViewById(id);
      if (ivLevelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeFrameLayout tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_random_money;
      TextView tvRandomMoney = rootView.findViewById(id);
      if (tvRandomMoney == null) {
        break missingId;
      }

      return new ActivityLevelUpgradeBinding((ConstraintLayout) rootView, flContentContainer,
          ivClose, ivLevel1, ivLevel2, ivLevelText, tvConfirm, tvRandomMoney);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/iv_close if
    // ivClose was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
