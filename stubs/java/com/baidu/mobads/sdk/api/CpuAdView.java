// Stand-in for the Baidu content SDK's CpuAdView: no content server here, so each request lists a page of placeholder rows for its channel and reports impressions and clicks to the listener.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.velsania.BaiduItem;
import com.velsania.ContentAdapter;
import com.velsania.FeedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CpuAdView extends FrameLayout {
    private static final int PAGE_SIZE = 10;

    private final String adPlaceId;
    private final String channelId;
    private final CpuAdViewInternalStatusListener listener;
    private final List<FeedItem> items = new ArrayList<>();
    private final ContentAdapter adapter = new ContentAdapter();

    public CpuAdView(Context context, String adPlaceId, String appId, String channelId,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.adPlaceId = adPlaceId;
        this.channelId = channelId;
        this.listener = listener;
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Appends a page of rows; a request without a content place id fails. */
    public void requestData() {
        if (TextUtils.isEmpty(adPlaceId)) {
            listener.loadDataError("no content place id");
            return;
        }
        // Rows are made locally here instead of fetched from Baidu's content server: with 10 rows
        // already held, a call adds "item 11" through "item 20" for the channel.
        int start = items.size();
        for (int i = start; i < start + PAGE_SIZE; i++) {
            items.add(new BaiduItem(new Item("Channel " + channelId + " item " + (i + 1))));
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * The lifecycle calls do nothing in this stub; Baidu's view passes them on to its feed.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    /** No landing page is opened here, so there is none to go back from. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }

    private final class Item implements IBasicCPUData {
        private final String title;
        private boolean shown;

        Item(String title) {
            this.title = title;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void onImpression(View view) {
            if (!shown) {
                shown = true;
                listener.onContentImpression("1");
            }
        }

        @Override
        public void handleClick(View view) {
            listener.onContentClick();
        }
    }

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onAdClick();

        void onAdImpression(String count);

        void onContentClick();

        void onContentImpression(String count);

        void onExitLp();

        void onLpContentStatus(Map<String, Object> status);
    }
}
