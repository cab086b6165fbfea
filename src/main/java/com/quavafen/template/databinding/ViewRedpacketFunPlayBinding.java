/*
 * Binds R.layout.view_redpacket_fun_play, rooted at a ConstraintLayout, and exposes eight views as
 * final fields, one of which, rootCopy, is the root itself. Both inflate overloads pass the new
 * root to bind. bind looks up cl_count first, then casts the root, then finds the remaining
 * children by id. A binding is returned only when every lookup succeeds. Otherwise bind throws a
 * NullPointerException whose message ends with the resource name of the first id not found.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewRedpacketFunPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clCount;

  /**
   * Holds the same object as root, since bind passes the cast rootView for both.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LottieAnimationView ivLotCenter;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlPb;

  /**
   * Filled from the view with id R.id.space0.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView tvCount;

  private ViewRedpacketFunPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCount, @NonNull ConstraintLayout rootCopy,
      @NonNull ImageView ivCenter, @NonNull LottieAnimationView ivLotCenter,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlPb, @NonNull Space spacer,
      @NonNull TextView tvCount) {
    this.root = rootView;
    this.clCount = clCount;
    this.rootCopy = rootCopy;
    this.ivCenter = ivCenter;
    this.ivLotCenter = ivLotCenter;
    this.pbProgress = pbProgress;
    this.rlPb = rlPb;
    this.spacer = spacer;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRedpacketFunPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRedpacketFunPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching. If attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.view_redpacket_fun_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedpacketFunPlayBinding bind(@NonNull View rootView) {
    int id;
    // Every search first records its id in id, so a break leaves the block naming the missing
    // view. For example, if cl_count is found but iv_center is not, the message names iv_center.
    missingId: {
      id = R.id.cl_count;
      ConstraintLayout clCount = rootView.findViewById(id);
      if (clCount == null) {
        break missingId;
      }

      // This cast comes after the cl_count check. A missing cl_count therefore yields the
      // NullPointerException first. Otherwise, a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_lot_center;
      LottieAnimationView ivLotCenter = rootView.findViewById(id);
      if (ivLotCenter == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_pb;
      RelativeLayout rlPb = rootView.findViewById(id);
      if (rlPb == null) {
        break missingId;
      }

      id = R.id.space0;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // rootView is cast again for the root field and yields the same object as rootCopy.
      return new ViewRedpacketFunPlayBinding((ConstraintLayout) rootView, clCount, rootCopy,
          ivCenter, ivLotCenter, pbProgress, rlPb, spacer, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
