/*
 * Binds the fragment_drama_tab layout, rooted at a ConstraintLayout, gathering its collapsing app
 * bar parts, toolbar, ad and toolbar containers, and two drama lists with their surrounding
 * layouts into final fields. Both inflate methods create the tree and delegate to bind. bind
 * resolves eleven ids one after another inside a labeled block. If all are present, it builds the
 * binding; the first missing one instead ends the block, and its resource name goes into a
 * NullPointerException.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class FragmentDramaTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flToolBarContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRecentlyWatch;

  @NonNull
  public final RecyclerView rvDramaHotPlay;

  @NonNull
  public final RecyclerView rvDramaRecentlyPlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private so only bind constructs it; bind passes views it has confirmed to exist.
   */
  private FragmentDramaTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coorLayout, @NonNull FrameLayout flAdContainer,
      @NonNull FrameLayout flToolBarContent, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRecentlyWatch, @NonNull RecyclerView rvDramaHotPlay,
      @NonNull RecyclerView rvDramaRecentlyPlay, @NonNull Toolbar toolbar,
      @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coorLayout = coorLayout;
    this.flAdContainer = flAdContainer;
    this.flToolBarContent = flToolBarContent;
    this.llContent = llContent;
    this.llRecentlyWatch = llRecentlyWatch;
    this.rvDramaHotPlay = rvDramaHotPlay;
    this.rvDramaRecentlyPlay = rvDramaRecentlyPlay;
    this.toolbar = toolbar;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still shapes layout params; the addView
    // below attaches only on request, and that path needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_drama_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_drama_tab. Checks run in declaration order, so if both
   * collapsing_toolbar and toolbar are absent, the exception names collapsing_toolbar, which is
   * checked first.
   */
  @NonNull
  public static FragmentDramaTabBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw: break leaves the block with id
    // still holding the missing id.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Reuses the id name coorlayout, which the home layout also uses; lookups stay within this
      // rootView, so the name does not clash.
      id = R.id.coorlayout;
      CoordinatorLayout coorLayout = rootView.findViewById(id);
      if (coorLayout == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_tool_bar_content;
      FrameLayout flToolBarContent = rootView.findViewById(id);
      if (flToolBarContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_recently_watch;
      LinearLayout llRecentlyWatch = rootView.findViewById(id);
      if (llRecentlyWatch == null) {
        break missingId;
      }

      id = R.id.rv_drama_hot_play;
      RecyclerView rvDramaHotPlay = rootView.findViewById(id);
      if (rvDramaHotPlay == null) {
        break missingId;
      }

      id = R.id.rv_drama_recently_play;
      RecyclerView rvDramaRecentlyPlay = rootView.findViewById(id);
      if (rvDramaRecentlyPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Argument order must match the constructor,
      // because the two FrameLayouts, two LinearLayouts and two RecyclerViews would compile even
      // if swapped.
      return new FragmentDramaTabBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbar, coorLayout, flAdContainer, flToolBarContent, llContent,
          llRecentlyWatch, rvDramaHotPlay, rvDramaRecentlyPlay, toolbar, tvViewMore);
    }
    // Turns the failing id into its resource name and appends it to the text from
    // CipherHelper.decrypt, so the message points at the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
