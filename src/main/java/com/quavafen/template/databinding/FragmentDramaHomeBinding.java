/*
 * Collects the views of the fragment_drama_home layout, rooted at a ConstraintLayout, into one
 * object with final fields: fifteen views plus the nested loading layout held as its own binding.
 * Both inflate methods create the tree and defer to bind. bind resolves each id in a fixed order
 * and stops at the first one it cannot find. Once built, the binding keeps these references and
 * never looks them up again, so a caller reads fields instead of calling findViewById.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.quavafen.template.R;
import com.quavafen.template.module.funactivity.view.Fun360Banner;
import com.quavafen.template.module.funactivity.view.FunFloatView;
import com.quavafen.template.module.lottery.view.LotteryView;
import com.quavafen.template.module.withdraw.view.TopWithDrawView;
import com.quavafen.template.CipherHelper;
import com.tools.base.view.FakeStatusBar;

public final class FragmentDramaHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FunFloatView cashFloatLayout;

  @NonNull
  public final CoordinatorLayout coorLayout;

  @NonNull
  public final ViewPager2 customViewpage;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final FrameLayout flFingerGuide;

  @NonNull
  public final FrameLayout flToolBarContent;

  @NonNull
  public final ImageView icIndexSearch;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a binding, not a view: bind wraps the view found under the id loading with
   * DialogLoadingBinding.bind and stores the result here.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LotteryView lotteryView;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final RecyclerView rvHorizontalList;

  @NonNull
  public final TopWithDrawView topWithDrawView1;

  @NonNull
  public final TopWithDrawView topWithDrawView2;

  @NonNull
  public final Fun360Banner view360Banner;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentDramaHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FunFloatView cashFloatLayout,
      @NonNull CoordinatorLayout coorLayout, @NonNull ViewPager2 customViewpage,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull FrameLayout flFingerGuide,
      @NonNull FrameLayout flToolBarContent, @NonNull ImageView icIndexSearch,
      @NonNull LinearLayout llContent, @NonNull DialogLoadingBinding loading,
      @NonNull LotteryView lotteryView, @NonNull LottieAnimationView lottieFingerGuide,
      @NonNull RecyclerView rvHorizontalList, @NonNull TopWithDrawView topWithDrawView1,
      @NonNull TopWithDrawView topWithDrawView2, @NonNull Fun360Banner view360Banner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cashFloatLayout = cashFloatLayout;
    this.coorLayout = coorLayout;
    this.customViewpage = customViewpage;
    this.fakeStatusBar = fakeStatusBar;
    this.flFingerGuide = flFingerGuide;
    this.flToolBarContent = flToolBarContent;
    this.icIndexSearch = icIndexSearch;
    this.llContent = llContent;
    this.loading = loading;
    this.lotteryView = lotteryView;
    this.lottieFingerGuide = lottieFingerGuide;
    this.rvHorizontalList = rvHorizontalList;
    this.topWithDrawView1 = topWithDrawView1;
    this.topWithDrawView2 = topWithDrawView2;
    this.view360Banner = view360Banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while parent still provides layout params;
    // attaching happens in the addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drama_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_drama_home. Lookups run top to bottom, so when both
   * app_bar_layout and cash_float_layout are absent, only app_bar_layout is reported.
   */
  @NonNull
  public static FragmentDramaHomeBinding bind(@NonNull View rootView) {
    // Holds the id last tried, which is the missing one whenever the block is left by break.
    int id;
    // Labeled block: each break skips the return at its end and falls through to the throw below,
    // so the method either returns a complete binding or throws.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cash_float_layout;
      FunFloatView cashFloatLayout = rootView.findViewById(id);
      if (cashFloatLayout == null) {
        break missingId;
      }

      id = R.id.coorlayout;
      CoordinatorLayout coorLayout = rootView.findViewById(id);
      if (coorLayout == null) {
        break missingId;
      }

      id = R.id.custom_viewpage;
      ViewPager2 customViewpage = rootView.findViewById(id);
      if (customViewpage == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.fl_finger_guide;
      FrameLayout flFingerGuide = rootView.findViewById(id);
      if (flFingerGuide == null) {
        break missingId;
      }

      id = R.id.fl_tool_bar_content;
      FrameLayout flToolBarContent = rootView.findViewById(id);
      if (flToolBarContent == null) {
        break missingId;
      }

      id = R.id.ic_index_search;
      ImageView icIndexSearch = rootView.findViewById(id);
      if (icIndexSearch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading;
      // Found as a plain View rather than a specific widget type, because only the nested
      // DialogLoadingBinding needs it.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Wraps the view before the remaining lookups, so anything DialogLoadingBinding.bind throws
      // surfaces before lotteryView is checked.
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lotteryView;
      LotteryView lotteryView = rootView.findViewById(id);
      if (lotteryView == null) {
        break missingId;
      }

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_list;
      RecyclerView rvHorizontalList = rootView.findViewById(id);
      if (rvHorizontalList == null) {
        break missingId;
      }

      id = R.id.topWithDrawView1;
      TopWithDrawView topWithDrawView1 = rootView.findViewById(id);
      if (topWithDrawView1 == null) {
        break missingId;
      }

      id = R.id.topWithDrawView2;
      TopWithDrawView topWithDrawView2 = rootView.findViewById(id);
      if (topWithDrawView2 == null) {
        break missingId;
      }

      id = R.id.view_360_banner;
      Fun360Banner view360Banner = rootView.findViewById(id);
      if (view360Banner == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several share a type,
      // such as two FrameLayouts and two TopWithDrawViews, so a swap would still compile but wire
      // the wrong views.
      return new FragmentDramaHomeBinding((ConstraintLayout) rootView, appBarLayout,
          cashFloatLayout, coorLayout, customViewpage, fakeStatusBar, flFingerGuide,
          flToolBarContent, icIndexSearch, llContent, binding_loading, lotteryView,
          lottieFingerGuide, rvHorizontalList, topWithDrawView1, topWithDrawView2, view360Banner);
    }
    // Converts the id into its resource name and appends it to the text from CipherHelper.decrypt,
    // so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
