/*
 * Scroll listener for list views that pauses Universal Image Loader while the list moves and
 * resumes it when scrolling stops. Every callback is then forwarded to an optional wrapped
 * listener. The two flags choose whether touch scrolling, flinging, both or neither pause loading.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PauseOnScrollListener implements OnScrollListener  {

    private ImageLoader imageLoader;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;
    private final OnScrollListener wrappedListener;

    /**
     * Without a wrapped listener, callbacks stop here.
     */
    public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnTouchScroll, boolean pauseOnFling) {
        this(imageLoader, pauseOnTouchScroll, pauseOnFling, null);
    }

  

    public PauseOnScrollListener(ImageLoader imageLoader, boolean pauseOnTouchScroll, boolean pauseOnFling, OnScrollListener customListener) {
        this.imageLoader = imageLoader;
        this.pauseOnScroll = pauseOnTouchScroll;
        this.pauseOnFling = pauseOnFling;
        wrappedListener = customListener;
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (wrappedListener != null) {
            wrappedListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // Idle always resumes, whatever the flags, so a pause from either moving state ends
            // when the list settles.
            case OnScrollListener.SCROLL_STATE_IDLE:
                imageLoader.resume();
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                	imageLoader.pause();
                }
                break;
            case OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                	imageLoader.pause();
                }
                break;
        }
        // Forwarded after the loader's state changes, so the wrapped listener sees the updated
        // pause state. States other than the three above change nothing but are still forwarded.
        if (wrappedListener != null) {
            wrappedListener.onScrollStateChanged(view, scrollState);
        }
    }
}
