// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content view with pull/auto refresh and load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import unnamed.BooleanChecker;
import unnamed.RefreshContainer;
import unnamed.RefreshHeader;
import unnamed.RefreshLayout;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout, RefreshContainer {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private BooleanChecker footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> {
        View content = getContent();
        if (enableAutoLoadMore && content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            autoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        addEdgeView(header.getView(), Gravity.TOP);
    }

    public void setLoadMoreFooter(BooleanChecker footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        addEdgeView(footer.getView(), Gravity.BOTTOM);
        footer.check(noMoreData);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        // Only stores the listener. The library also turns load more on when a listener is set,
        // unless load more was set by hand, so here setEnableLoadMore(true) must come too.
        loadMoreListener = listener;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        // A refresh starts the list over, so there may be more to load again.
        if (noMoreData) {
            noMoreData = false;
            if (footer != null) {
                footer.check(false);
            }
        }
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onStartAnimator(this, header.getView().getHeight(), 0);
        }
        // The listener runs at once, inside this call; the library first animates the header open
        // and calls the listener after.
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) {
            return false;
        }
        loading = true;
        if (footer != null) {
            footer.getView().setVisibility(VISIBLE);
            footer.onStartAnimator(this, footer.getView().getHeight(), 0);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (header != null) {
            View view = header.getView();
            postDelayed(() -> {
                if (!refreshing) {
                    view.setVisibility(GONE);
                }
            }, header.onFinish(this, true));
        }
    }

    public void finishLoadMore() {
        if (!loading) {
            return;
        }
        loading = false;
        if (footer != null) {
            View view = footer.getView();
            postDelayed(() -> {
                if (!loading) {
                    view.setVisibility(GONE);
                }
            }, footer.onFinish(this, true));
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        if (footer != null) {
            footer.check(true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no creator there is no header or footer here, where the library falls back to
        // default ones of its own.
        if (header == null && headerCreator != null) {
            setRefreshHeader(headerCreator.createRefreshHeader(getContext(), this));
        }
        if (footer == null && footerCreator != null) {
            setLoadMoreFooter(footerCreator.createRefreshFooter(getContext(), this));
        }
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY, touchSlop) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the release counts here and nothing moves while the finger pulls, where the library
        // drags the header and content along.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(ev.getY() - downY, triggerDistance);
            if (direction > 0) {
                autoRefresh();
            } else if (direction < 0) {
                autoLoadMore();
            }
        }
        return true;
    }

    /**
     * 1 when pulled down more than {@code distance} at the content's top and refresh may start, -1 when pulled up
     * at its bottom and loading more may start, else 0.
     */
    private int pullDirection(float dy, float distance) {
        View content = getContent();
        if (content == null || refreshing || loading) {
            return 0;
        }
        if (dy > distance && enableRefresh && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (-dy > distance && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private void addEdgeView(View view, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }
}
