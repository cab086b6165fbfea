/*
 * Hosts a Baidu CpuAdView inside a FrameLayout and relays its callbacks to the plugin's loading
 * state, statistics requests, the Tracker and the optional InfoExpandListener from PluginConfig.
 * createView must run first: it makes the container and then calls loadAd, which builds the view,
 * requests data and attaches it. Until then cpuAdView is null, so pause, resume, request and
 * destroy do nothing and the back key returns false. PluginConfig supplies the ad place, app and
 * channel ids, and the stat info sent with each event.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.IPluginViewState;
import com.xm.ark.content.base.IPluginWithViewState;
import com.xm.ark.content.base.info.InfoExpandListener;
import com.xm.ark.content.base.network.stat.ContentStatistics;

import java.util.Map;

public final class BaiduInfoView
implements IPluginWithViewState {
    private static final String TAG = "info_baidu_InfoView";
    private final PluginConfig info;
    private FrameLayout container;
    private CpuAdView cpuAdView;
    private IPluginViewState loadingState;
    /**
     * True from loadAd until the first content impression, so the show event is sent once per
     * load.
     */
    private boolean showPending;

    public BaiduInfoView(PluginConfig info) {
        this.info = info;
    }

    private void loadAd(Context context) {
        this.showPending = true;
        CpuAdView.CpuAdViewInternalStatusListener statusListener = new CpuAdView.CpuAdViewInternalStatusListener(){

            @Override
            public void loadDataError(String string2) {
                ContentLog.e("info_baidu_InfoView", "loadDataError: " + string2);
                // The loading state is optional and is only set through setLoading.
                if (BaiduInfoView.this.loadingState != null) {
                    BaiduInfoView.this.loadingState.changeError(0);
                }
                InfoExpandListener listener = BaiduInfoView.this.info.getListener();
                if (listener != null) {
                    listener.loadDataError(string2);
                }
            }

            @Override
            public void onAdClick() {
                ContentLog.developD("info_baidu_InfoView", "onAdClick: ");
                // An ad click passes the stat info to the Tracker but sends no ContentStatistics
                // request, unlike a content click.
                Tracker.track(BaiduInfoView.this.info.getStatInfo());
                InfoExpandListener listener = BaiduInfoView.this.info.getListener();
                if (listener != null) {
                    listener.onAdClick();
                }
            }

            @Override
            public void onAdImpression(String string2) {
                if (BaiduInfoView.this.loadingState != null) {
                    BaiduInfoView.this.loadingState.changeLoading(4);
                }
                ContentLog.developD("info_baidu_InfoView", "impressionAdNums =  " + string2);
                InfoExpandListener listener = BaiduInfoView.this.info.getListener();
                if (listener != null) {
                    listener.onAdImpression(string2);
                }
            }

            @Override
            public void onContentClick() {
                ContentLog.developD("info_baidu_InfoView", "onContentClick: ");
                ContentStatistics.newRequest("Hummer_info_click").config(BaiduInfoView.this.info.getStatInfo()).request23();
                Tracker.track(BaiduInfoView.this.info.getStatInfo());
                InfoExpandListener listener = BaiduInfoView.this.info.getListener();
                if (listener != null) {
                    listener.onContentClick();
                }
            }

            @Override
            public void onContentImpression(String string2) {
                if (BaiduInfoView.this.loadingState != null) {
                    BaiduInfoView.this.loadingState.changeLoading(4);
                }
                ContentLog.developD("info_baidu_InfoView", "impressionContentNums =  " + string2);
                // Falls back to one impression when the text is not a number: "3" sends three
                // impression requests, "abc" sends one.
                int count = 1;
                try {
                    count = Integer.parseInt(string2);
                }
                catch (Exception exception) {}
                {
                    // The show event goes out only on the first content impression after loadAd;
                    // later impressions only add impression requests.
                    if (BaiduInfoView.this.showPending) {
                        ContentStatistics.newRequest("Hummer_info_show").config(BaiduInfoView.this.info.getStatInfo()).request23();
                        BaiduInfoView.this.showPending = false;
                    }
                    for (int i = 0; i < count; ++i) {
                        ContentStatistics.newRequest("Hummer_info_impression").config(BaiduInfoView.this.info.getStatInfo()).request23();
                    }
                    InfoExpandListener listener = BaiduInfoView.this.info.getListener();
                    if (listener != null) {
                        listener.onContentImpression(string2);
                    }
                    return;
                }
            }

            @Override
            public void onExitLp() {
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
            }

        };
        // The listener is passed in at construction, so every callback above reads this instance's
        // fields.
        this.cpuAdView = new CpuAdView(context, this.info.getAdPlaceId(), this.info.getAppId(), this.info.getChannelId(), statusListener);
        this.cpuAdView.requestData();
        // createView sets the container before it calls loadAd, so the container is non-null on
        // that path.
        if (this.container != null) {
            this.container.addView(this.cpuAdView);
        }
    }

    @Override
    public void setLoading(IPluginViewState loading) {
        this.loadingState = loading;
    }

    public CpuAdView getCpuAdView() {
        return this.cpuAdView;
    }

    public void onPause() {
        if (this.cpuAdView != null) {
            this.cpuAdView.onPause();
        }
    }

    /**
     * Returns the SDK's answer on whether it consumed the back key, or false when no view exists
     * yet.
     */
    public boolean onBackKeyDown(int n, KeyEvent keyEvent) {
        if (this.cpuAdView != null) {
            return this.cpuAdView.onKeyBackDown(n, keyEvent);
        }
        return false;
    }

    public void onResume() {
        if (this.cpuAdView != null) {
            this.cpuAdView.onResume();
        }
    }

    /**
     * Asks the existing view for fresh data; before createView there is no view and the call is
     * ignored.
     */
    public void requestAd() {
        if (this.cpuAdView != null) {
            this.cpuAdView.requestData();
        }
    }

    /**
     * Does not clear cpuAdView after onDestroy.
     */
    public void destroyAd() {
        if (this.cpuAdView != null) {
            this.cpuAdView.onDestroy();
        }
    }

    public View createView(Context context) {
        this.container = new FrameLayout(context);
        this.loadAd(context);
        return this.container;
    }

}
