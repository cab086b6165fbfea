/*
 * Binds the views of a drama detail screen to typed fields: a FrameLayout root with title-bar
 * views, an error view, a vertical pager, a refresh layout, a loading layout and a tips text.
 * Several of these fields are typed as library view classes. Both inflate overloads inflate the
 * layout and pass the root to bind. bind resolves all nine children in field order and constructs
 * the binding only when every one is present, so callers can use any field without null checks.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bytedance.sdk.dp.host.core.view.DPErrorView;
import com.bytedance.sdk.dp.host.core.view.VerticalViewPager;
import com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout2;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field is filled
 * from a successful lookup.
 */
public final class TtdpFragDramaDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ttdpDramaDetailClose;

    @NonNull
    public final ImageView ttdpDramaDetailMore;

    @NonNull
    public final TextView ttdpDramaDetailTitle;

    @NonNull
    public final FrameLayout ttdpDramaDetailTitleLayout;

    @NonNull
    public final DPErrorView ttdpDramaErrorView;

    @NonNull
    public final VerticalViewPager ttdpDramaPager;

    @NonNull
    public final DPRefreshLayout2 ttdpDramaRefresh;

    @NonNull
    public final DPDmtLoadingLayout ttdpLoadingLayout;

    @NonNull
    public final TextView ttdpScriptTips;

    private TtdpFragDramaDetailBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ttdpDramaDetailClose, @NonNull ImageView ttdpDramaDetailMore,
            @NonNull TextView ttdpDramaDetailTitle,
            @NonNull FrameLayout ttdpDramaDetailTitleLayout,
            @NonNull DPErrorView ttdpDramaErrorView, @NonNull VerticalViewPager ttdpDramaPager,
            @NonNull DPRefreshLayout2 ttdpDramaRefresh,
            @NonNull DPDmtLoadingLayout ttdpLoadingLayout, @NonNull TextView ttdpScriptTips) {
        this.rootView = rootView;
        this.ttdpDramaDetailClose = ttdpDramaDetailClose;
        this.ttdpDramaDetailMore = ttdpDramaDetailMore;
        this.ttdpDramaDetailTitle = ttdpDramaDetailTitle;
        this.ttdpDramaDetailTitleLayout = ttdpDramaDetailTitleLayout;
        this.ttdpDramaErrorView = ttdpDramaErrorView;
        this.ttdpDramaPager = ttdpDramaPager;
        this.ttdpDramaRefresh = ttdpDramaRefresh;
        this.ttdpLoadingLayout = ttdpLoadingLayout;
        this.ttdpScriptTips = ttdpScriptTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TtdpFragDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TtdpFragDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs; when
        // attachToParent is true the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.ttdp_frag_drama_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TtdpFragDramaDetailBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // The nine lookups share one exit. For example, if the four title views and the error view
        // are found but ttdp_drama_pager is missing, id is R.id.ttdp_drama_pager at the break. The
        // refresh, loading and tips lookups are then never attempted, and only the pager is
        // reported.
        missingId: {
            id = R.id.ttdp_drama_detail_close;
            ImageView ttdpDramaDetailClose = (ImageView) rootView.findViewById(id);
            if (ttdpDramaDetailClose == null) {
                break missingId;
            }

            id = R.id.ttdp_drama_detail_more;
            ImageView ttdpDramaDetailMore = (ImageView) rootView.findViewById(id);
            if (ttdpDramaDetailMore == null) {
                break missingId;
            }

            id = R.id.ttdp_drama_detail_title;
            TextView ttdpDramaDetailTitle = (TextView) rootView.findViewById(id);
            if (ttdpDramaDetailTitle == null) {
                break missingId;
            }

            id = R.id.ttdp_drama_detail_title_layout;
            FrameLayout ttdpDramaDetailTitleLayout = (FrameLayout) rootView.findViewById(id);
            if (ttdpDramaDetailTitleLayout == null) {
                break missingId;
            }

            id = R.id.ttdp_drama_error_view;
            // The found view is cast to the library class for this field. If the layout declares a
            // different class under this id, the lookup fails with ClassCastException rather than
            // with the missing-view exception.
            DPErrorView ttdpDramaErrorView = (DPErrorView) rootView.findViewById(id);
            if (ttdpDramaErrorView == null) {
                break missingId;
            }

            id = R.id.ttdp_drama_pager;
            VerticalViewPager ttdpDramaPager = (VerticalViewPager) rootView.findViewById(id);
            if (ttdpDramaPager == null) {
                break missingId;
            }

            id = R.id.ttdp_drama_refresh;
            DPRefreshLayout2 ttdpDramaRefresh = (DPRefreshLayout2) rootView.findViewById(id);
            if (ttdpDramaRefresh == null) {
                break missingId;
            }

            id = R.id.ttdp_loading_layout;
            DPDmtLoadingLayout ttdpLoadingLayout = (DPDmtLoadingLayout) rootView.findViewById(id);
            if (ttdpLoadingLayout == null) {
                break missingId;
            }

            id = R.id.ttdp_script_tips;
            TextView ttdpScriptTips = (TextView) rootView.findViewById(id);
            if (ttdpScriptTips == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all nine children have been found,
            // so a missing child is reported before the root's class is checked.
            return new TtdpFragDramaDetailBinding((FrameLayout) rootView, ttdpDramaDetailClose,
                    ttdpDramaDetailMore, ttdpDramaDetailTitle, ttdpDramaDetailTitleLayout,
                    ttdpDramaErrorView, ttdpDramaPager, ttdpDramaRefresh, ttdpLoadingLayout,
                    ttdpScriptTips);
        }
        // getResourceName turns the failed id into its package:type/entry name, which follows the
        // CipherHelper.decrypt result in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
