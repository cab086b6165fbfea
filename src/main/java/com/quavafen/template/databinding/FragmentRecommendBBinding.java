/*
 * Holds references to the seven child views of the fragment_recommend_b layout, several of them
 * custom types such as LotteryView, TopWithDrawView, FakeStatusBar and a Lottie
 * LottieAnimationView. The inflate overloads build the tree and delegate to bind, which resolves
 * each id in turn. bind either constructs the holder with all seven views or throws a
 * NullPointerException carrying the resource name of the first missing one.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.module.lottery.view.LotteryView;
import com.quavafen.template.module.withdraw.view.TopWithDrawView;
import com.quavafen.template.CipherHelper;
import com.tools.base.view.FakeStatusBar;

public final class FragmentRecommendBBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found by R.id.custom_viewpage, an id FragmentRecommendBinding also looks up. Lookups are
     * scoped to the given root, so each binding gets the view from its own layout.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FakeStatusBar statusBar;

    @NonNull
    public final FrameLayout fingerGuideLayout;

    @NonNull
    public final LotteryView lotteryView;

    @NonNull
    public final LottieAnimationView fingerGuideAnim;

    @NonNull
    public final RecyclerView horizontalList;

    @NonNull
    public final TopWithDrawView topWithDrawView;

    /**
     * Private; only bind calls it, after every lookup has returned a non-null view.
     */
    private FragmentRecommendBBinding(@NonNull ConstraintLayout rootLayout,
                                      @NonNull ViewPager2 viewPager,
                                      @NonNull FakeStatusBar statusBar,
                                      @NonNull FrameLayout fingerGuideLayout, @NonNull LotteryView lotteryView,
                                      @NonNull LottieAnimationView fingerGuideAnim,
                                      @NonNull RecyclerView horizontalList, @NonNull TopWithDrawView topWithDrawView) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.statusBar = statusBar;
        this.fingerGuideLayout = fingerGuideLayout;
        this.lotteryView = lotteryView;
        this.fingerGuideAnim = fingerGuideAnim;
        this.horizontalList = horizontalList;
        this.topWithDrawView = topWithDrawView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRecommendBBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes give no layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendBBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate keeps the return value as the layout's root instead of
        // parent, so bind searches and casts the right view. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recommend_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendBBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        // Lookups nest in the order custom_viewpage, fake_status_bar, fl_finger_guide,
        // lotteryView, lottie_finger_guide, rv_horizontal_list, topWithDrawView1. For example, if
        // fl_finger_guide is absent, lotteryView and later ids are never checked and id stays
        // R.id.fl_finger_guide.
        missingId: {
            id = R.id.custom_viewpage;
            ViewPager2 viewPager = rootView.findViewById(R.id.custom_viewpage);
            if (viewPager != null) {
                id = R.id.fake_status_bar;
                FakeStatusBar statusBar = rootView.findViewById(R.id.fake_status_bar);
                if (statusBar != null) {
                    id = R.id.fl_finger_guide;
                    FrameLayout fingerGuideLayout = rootView.findViewById(R.id.fl_finger_guide);
                    if (fingerGuideLayout != null) {
                        id = R.id.lotteryView;
                        LotteryView lotteryView = rootView.findViewById(R.id.lotteryView);
                        if (lotteryView != null) {
                            id = R.id.lottie_finger_guide;
                            LottieAnimationView fingerGuideAnim = rootView.findViewById(R.id.lottie_finger_guide);
                            if (fingerGuideAnim != null) {
                                id = R.id.rv_horizontal_list;
                                RecyclerView horizontalList = rootView.findViewById(R.id.rv_horizontal_list);
                                if (horizontalList != null) {
                                    id = R.id.topWithDrawView1;
                                    // The field is named topWithDrawView but the id is
                                    // topWithDrawView1. The assignment casts to TopWithDrawView,
                                    // so a different type under that id throws ClassCastException.
                                    TopWithDrawView topWithDrawView = rootView.findViewById(R.id.topWithDrawView1);
                                    if (topWithDrawView != null) {
                                        // Throws ClassCastException if the layout root is not a
                                        // ConstraintLayout.
                                        return new FragmentRecommendBBinding((ConstraintLayout) rootView, viewPager, statusBar,
                                                fingerGuideLayout, lotteryView, fingerGuideAnim, horizontalList,
                                                topWithDrawView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the failed id into its full resource name, which the message
        // appends to CipherHelper.decrypt's result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
