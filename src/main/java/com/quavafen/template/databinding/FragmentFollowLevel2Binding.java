/*
 * Wraps the views of the fragment_follow_level2 layout so callers reach them through typed public
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds fifteen child views by id, one after another, and passes them with
 * the root to the private constructor. If any id is not found, bind throws a NullPointerException
 * naming that id, so an instance only exists with every field filled. The root of the layout must
 * be a ConstraintLayout, because bind casts it to that type.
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
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.quavafen.template.common.view.MaskLinearLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree that bind received.
 */
public final class FragmentFollowLevel2Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout toolBarContent;
    /**
     * A custom view type from the common.view package, looked up under R.id.ll_cancel_follow like
     * any other child.
     */
    @NonNull
    public final MaskLinearLayout llCancelFollow;
    /**
     * These fields share one declaration, but bind looks each one up under its own id and checks
     * it separately.
     */
    @NonNull
    public final LinearLayout llContent, llEmpty, llRecentlyWatch;
    @NonNull
    public final RecyclerView rvDramaRecentlyPlay, rvFollow;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAll, tvDelete, tvEdit, tvViewMore;

    private FragmentFollowLevel2Binding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FrameLayout toolBarContent,
            @NonNull MaskLinearLayout llCancelFollow,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llRecentlyWatch,
            @NonNull RecyclerView rvDramaRecentlyPlay, @NonNull RecyclerView rvFollow,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvAll, @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvViewMore
    ) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolBarContent = toolBarContent;
        this.llCancelFollow = llCancelFollow;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.llRecentlyWatch = llRecentlyWatch;
        this.rvDramaRecentlyPlay = rvDramaRecentlyPlay;
        this.rvFollow = rvFollow;
        this.toolbar = toolbar;
        this.tvAll = tvAll;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvViewMore = tvViewMore;
    }

    /**
     * The return type is narrowed from View to ConstraintLayout, so callers can use
     * ConstraintLayout methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFollowLevel2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned tree is attached to nothing and its root
        // gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFollowLevel2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent only supplies LayoutParams
        // for the root, and attaching is done by hand below.
        final View root = inflater.inflate(R.layout.fragment_follow_level2, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already added to parent at this point, so if bind throws on a missing view,
        // the half-bound tree stays in parent.
        return bind(root);
    }

    @NonNull
    public static FragmentFollowLevel2Binding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup; when the nesting falls through, it is exactly
        // the id whose view was null, and the throw below reports it.
        int id;
        // Nothing breaks out of this label; a null result skips the rest of the nested ifs and
        // reaches the throw after the block.
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. For example, if both
            // ll_empty and tv_edit are missing, ll_empty is checked first, so it is the one
            // reported and tv_edit is never looked up.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout != null) {
                id = R.id.collapsing_toolbar;
                CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
                if (collapsingToolbar != null) {
                    id = R.id.coorlayout;
                    CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
                    if (coordinatorLayout != null) {
                        id = R.id.fl_tool_bar_content;
                        FrameLayout toolBarContent = rootView.findViewById(id);
                        if (toolBarContent != null) {
                            id = R.id.ll_cancel_follow;
                            MaskLinearLayout llCancelFollow = rootView.findViewById(id);
                            if (llCancelFollow != null) {
                                id = R.id.ll_content;
                                LinearLayout llContent = rootView.findViewById(id);
                                if (llContent != null) {
                                    id = R.id.ll_empty;
                                    LinearLayout llEmpty = rootView.findViewById(id);
                                    if (llEmpty != null) {
                                        id = R.id.ll_recently_watch;
                                        LinearLayout llRecentlyWatch = rootView.findViewById(id);
                                        if (llRecentlyWatch != null) {
                                            id = R.id.rv_drama_recently_play;
                                            RecyclerView rvDramaRecentlyPlay = rootView.findViewById(id);
                                            if (rvDramaRecentlyPlay != null) {
                                                id = R.id.rv_follow;
                                                RecyclerView rvFollow = rootView.findViewById(id);
                                                if (rvFollow != null) {
                                                    id = R.id.toolbar;
                                                    Toolbar toolbar = rootView.findViewById(id);
                                                    if (toolbar != null) {
                                                        id = R.id.tv_all;
                                                        TextView tvAll = rootView.findViewById(id);
                                                        if (tvAll != null) {
                                                            id = R.id.tv_delete;
                                                            TextView tvDelete = rootView.findViewById(id);
                                                            if (tvDelete != null) {
                                                                id = R.id.tv_edit;
                                                                TextView tvEdit = rootView.findViewById(id);
                                                                if (tvEdit != null) {
                                                                    id = R.id.tv_view_more;
                                                                    TextView tvViewMore = rootView.findViewById(id);
                                                                    if (tvViewMore != null) {
                                                                        // Reached only when all fifteen lookups succeeded;
                                                                        // the cast throws ClassCastException if the layout's
                                                                        // root is not a ConstraintLayout.
                                                                        return new FragmentFollowLevel2Binding(
                                                                                (ConstraintLayout) rootView,
                                                                                appBarLayout,
                                                                                collapsingToolbar,
                                                                                coordinatorLayout,
                                                                                toolBarContent,
                                                                                llCancelFollow,
                                                                                llContent, llEmpty, llRecentlyWatch,
                                                                                rvDramaRecentlyPlay, rvFollow,
                                                                                toolbar,
                                                                                tvAll, tvDelete, tvEdit, tvViewMore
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
                }
            }
        }
        // The message is the result of CipherHelper.decrypt followed by getResourceName(id), which
        // gives the full package:type/entry name of the missing id.
        throw new NullPointerException(CipherHelper.decrypt("").concat(rootView.getResources().getResourceName(id)));
    }
}
