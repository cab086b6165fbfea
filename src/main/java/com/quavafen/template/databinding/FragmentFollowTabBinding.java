/*
 * Wraps the views of the fragment_follow_tab layout in typed fields, including two sub-layouts
 * that get their own binding objects. The inflate overloads build the tree from
 * R.layout.fragment_follow_tab and pass the root to bind. bind checks twelve ids in order, and
 * turns the views found under cancel_follow_dialog and rv_header_follow into
 * LayoutDialogCancelFollowBinding and RvHeaderFollowBinding. The constructor only runs after every
 * lookup succeeds. Otherwise a NullPointerException names the first missing id, and the root must
 * be a ConstraintLayout for the final cast.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

/**
 * All references are final and assigned once, so one instance always describes the one tree passed
 * to bind.
 */
public final class FragmentFollowTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Not a view but a nested binding over the subtree found under R.id.cancel_follow_dialog;
     * reach that subtree's children through it.
     */
    @NonNull
    public final LayoutDialogCancelFollowBinding cancelFollowDialog;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout toolBarContent;
    @NonNull
    public final LinearLayout llContent, llEmpty, llRecentlyWatch;
    @NonNull
    public final RecyclerView rvFollow;
    /**
     * A nested binding over the subtree under R.id.rv_header_follow, created in bind by passing
     * that view to RvHeaderFollowBinding.bind.
     */
    @NonNull
    public final RvHeaderFollowBinding rvHeaderFollow;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, after every lookup and both nested bindings succeeded, so no argument
     * is null.
     */
    private FragmentFollowTabBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull LayoutDialogCancelFollowBinding cancelFollowDialog,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FrameLayout toolBarContent,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRecentlyWatch,
            @NonNull RecyclerView rvFollow,
            @NonNull RvHeaderFollowBinding rvHeaderFollow,
            @NonNull RecyclerView rvRecommend,
            @NonNull Toolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.cancelFollowDialog = cancelFollowDialog;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolBarContent = toolBarContent;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.llRecentlyWatch = llRecentlyWatch;
        this.rvFollow = rvFollow;
        this.rvHeaderFollow = rvHeaderFollow;
        this.rvRecommend = rvRecommend;
        this.toolbar = toolbar;
    }

    /**
     * The narrowed return type lets callers treat the root as a ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the tree is returned detached and its root has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind can run on the returned root; parent, when
        // given, only supplies LayoutParams.
        final View root = inflater.inflate(R.layout.fragment_follow_tab, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so a missing view makes bind throw while the tree is
        // already inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentFollowTabBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a miss it still holds the id that failed, and the
        // throw reads it.
        int id;
        // The label is never used by a break; falling out of the nested ifs is what leads to the
        // throw.
        missingId:
        {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout != null) {
                id = R.id.cancel_follow_dialog;
                // Kept as a plain View because only the nested binding needs its concrete type.
                View cancelFollowDialog = rootView.findViewById(id);
                if (cancelFollowDialog != null) {
                    // The nested binding is built right away, before the remaining ids are
                    // checked, so its own bind work runs even if a later lookup here fails.
                    LayoutDialogCancelFollowBinding layoutDialogCancelFollowBinding = LayoutDialogCancelFollowBinding.bind(cancelFollowDialog);
                    id = R.id.collapsing_toolbar;
                    CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
                    if (collapsingToolbar != null) {
                        id = R.id.coorlayout;
                        CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
                        if (coordinatorLayout != null) {
                            id = R.id.fl_tool_bar_content;
                            FrameLayout toolBarContent = rootView.findViewById(id);
                            if (toolBarContent != null) {
                                id = R.id.ll_content;
                                LinearLayout llContent = rootView.findViewById(id);
                                if (llContent != null) {
                                    id = R.id.ll_empty;
                                    LinearLayout llEmpty = rootView.findViewById(id);
                                    if (llEmpty != null) {
                                        id = R.id.ll_recently_watch;
                                        LinearLayout llRecentlyWatch = rootView.findViewById(id);
                                        if (llRecentlyWatch != null) {
                                            id = R.id.rv_follow;
                                            RecyclerView rvFollow = rootView.findViewById(id);
                                            if (rvFollow != null) {
                                                id = R.id.rv_header_follow;
                                                // Like cancel_follow_dialog, this view is found
                                                // generically and then wrapped by its own binding
                                                // class.
                                                View rvHeaderFollow = rootView.findViewById(id);
                                                if (rvHeaderFollow != null) {
                                                    RvHeaderFollowBinding rvHeaderFollowBinding = RvHeaderFollowBinding.bind(rvHeaderFollow);
                                                    id = R.id.rv_recommend;
                                                    RecyclerView rvRecommend = rootView.findViewById(id);
                                                    if (rvRecommend != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = rootView.findViewById(id);
                                                        if (toolbar != null) {
                                                            // Runs only when all twelve lookups returned
                                                            // non-null; a root that is not a ConstraintLayout
                                                            // fails this cast with ClassCastException.
                                                            return new FragmentFollowTabBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    appBarLayout,
                                                                    layoutDialogCancelFollowBinding,
                                                                    collapsingToolbar,
                                                                    coordinatorLayout,
                                                                    toolBarContent,
                                                                    llContent, llEmpty, llRecentlyWatch,
                                                                    rvFollow,
                                                                    rvHeaderFollowBinding,
                                                                    rvRecommend,
                                                                    toolbar
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception text joins the result of CipherHelper.decrypt with the full resource name
        // of the failing id, so logs show which view was missing.
        throw new NullPointerException(CipherHelper.decrypt("").concat(rootView.getResources().getResourceName(id)));
    }
}
