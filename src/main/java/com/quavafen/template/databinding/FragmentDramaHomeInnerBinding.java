/*
 * Binds the fragment_drama_home_inner layout, rooted at a ConstraintLayout, exposing its refresh
 * container, grid list, ad container, empty-state views and guide animation as final fields. Both
 * inflate methods build the tree and hand it to bind. bind checks seven ids in order and returns
 * only when all of them resolve. The first absent id stops the search and produces a
 * NullPointerException carrying that id's resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class FragmentDramaHomeInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final RecyclerView rvGridPaperList;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private; bind is the only caller, and it passes views already confirmed non-null.
   */
  private FragmentDramaHomeInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull LottieAnimationView lottieFingerGuide,
      @NonNull RecyclerView rvGridPaperList, @NonNull SmartRefreshLayout smartFresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.lottieFingerGuide = lottieFingerGuide;
    this.rvGridPaperList = rvGridPaperList;
    this.smartFresh = smartFresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the inflater does not attach, and the optional addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drama_home_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root of fragment_drama_home_inner; a root that is not a ConstraintLayout fails
   * with ClassCastException at the return.
   */
  @NonNull
  public static FragmentDramaHomeInnerBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // Shares the id name lottie_finger_guide with the home layout; each binding searches only
      // its own root, so the two do not collide.
      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.rv_grid_paper_list;
      RecyclerView rvGridPaperList = rootView.findViewById(id);
      if (rvGridPaperList == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = rootView.findViewById(id);
      if (smartFresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Argument order must match the constructor, which takes the views in the same order as the
      // lookups above.
      return new FragmentDramaHomeInnerBinding((ConstraintLayout) rootView, flAdContainer, ivEmpty,
          llEmpty, lottieFingerGuide, rvGridPaperList, smartFresh, tvEmpty);
    }
    // The id resolves to its full resource name, which is appended to the decrypted prefix so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
