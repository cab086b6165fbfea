/*
 * Fetches a content configuration for a key and, based on the platform it names, hands the
 * caller's parameters to the matching content module. Callers chain setContentKey, one of the
 * three param setters and, for novels and videos, setActivity, then call load. All three param
 * setters write one field, so the last call wins. The network controller reports back to this
 * object through onResponse or onErrorResponse. onResponse dispatches by param type and platform
 * and routes an unsupported platform into onErrorResponse, which reports to the listener taken
 * from those same params.
 */
package com.velsania;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.content.base.ContentListener;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.info.InfoParams;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.ContentConfigPlatform;
import com.xm.ark.content.base.module.IBaiduModule;
import com.xm.ark.content.base.module.ICsjModule;
import com.xm.ark.content.base.module.ICsjNovelModule;
import com.xm.ark.content.base.module.IKsModule;
import com.xm.ark.content.base.module.IXiaomanNovelModule;
import com.xm.ark.content.base.module.Module;
import com.xm.ark.content.base.network.ContentNetworkController;
import com.xm.ark.content.base.novel.NovelParams;
import com.xm.ark.content.base.video.VideoParams;

public class ContentLoader2 implements
        Response.Listener<ContentConfig>,
        Response.ErrorListener {

    private String contentKey;
    private final Context appContext;
    private final ContentNetworkController networkController;
    /**
     * Holds NovelParams, VideoParams or InfoParams; its runtime type decides both how a response
     * is dispatched and which listener hears errors.
     */
    private Object params;
    /**
     * Passed only to the novel and video modules; info loading uses appContext instead.
     */
    private Activity activity;

    public ContentLoader2(Context context) {
        networkController = new ContentNetworkController(context);
        // The application context is kept for info loads, so they do not hold the given context;
        // the network controller still gets the context as passed.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error gets a fixed fallback message; otherwise getMessage is used, and it may
        // itself be null.
        String msg = error == null ? "系统错误" : error.getMessage();
        ContentListener listener = null;
        if (params instanceof NovelParams) {
            listener = ((NovelParams) params).getListener();
        } else if (params instanceof VideoParams) {
            listener = ((VideoParams) params).getListener();
        } else if (params instanceof InfoParams) {
            listener = ((InfoParams) params).getListener();
        }

        // If params was never set, is of another type, or has no listener, the error goes nowhere.
        if (listener != null) {
            listener.onLoadedError(msg);
        }
    }

    public ContentLoader2 setActivity(Activity act) {
        this.activity = act;
        return this;
    }

    public ContentLoader2 setInfoParams(InfoParams params) {
        this.params = params;
        return this;
    }

    public ContentLoader2 setVideoParams(VideoParams videoparams) {
        this.params = videoparams;
        return this;
    }

    @Override
    public void onResponse(ContentConfig config) {
        // Each platform is compared with the enum's string on the left, so a null platform falls
        // through to the unsupported branch; a null config throws here.
        String platform = config.platform;
        if (params instanceof NovelParams) {
            NovelParams novelParams = (NovelParams) params;
            if (ContentConfigPlatform.XIAOMAN.getPlatform().equals(platform)) {
                ContentLog.d("示例小说 : " + platform);
                Module.get(IXiaomanNovelModule.class)
                        .loadNovel(activity, novelParams, config);
            } else if (ContentConfigPlatform.CSJ_NOVEL.getPlatform().equals(platform)) {
                ContentLog.d("穿山甲小说 : " + platform);
                Module.get(ICsjNovelModule.class)
                        .loadNovel(activity, novelParams, config);
            } else {
                String msg = "小说暂不支持 : " + platform + "平台";
                ContentLog.notSupport(msg);
                // Wrapping the message in a VolleyError sends an unsupported platform to the same
                // listener callback as a network failure.
                onErrorResponse(new VolleyError(msg));
            }
        } else if (params instanceof VideoParams) {
            VideoParams videoParams = (VideoParams) params;
            if (ContentConfigPlatform.CSJ_VIDEO.getPlatform().equals(platform)) {
                ContentLog.d("穿山甲小视屏 : " + platform);
                Module.get(ICsjModule.class)
                        .loadVideo(activity, videoParams, config);
            } else if (ContentConfigPlatform.KS_VIDEO.getPlatform().equals(platform)) {
                ContentLog.d("快手小视屏 : " + platform);
                Module.get(IKsModule.class)
                        .loadVideo(activity, videoParams, config);
            } else if (ContentConfigPlatform.KS_SHOP.getPlatform().equals(platform)) {
                ContentLog.d("快手直播电商 : " + platform);
                Module.get(IKsModule.class)
                        .loadVideo(activity, videoParams, config);
            } else {
                String msg = "视频暂不支持 : " + platform + "平台";
                ContentLog.notSupport(msg);
                onErrorResponse(new VolleyError(msg));
            }
        } else if (params instanceof InfoParams) {
            InfoParams infoParams = (InfoParams) params;
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentLog.d("百度资讯 : " + platform);
                // Unlike the novel and video branches, info modules get appContext, so setActivity
                // is not needed for info loads.
                Module.get(IBaiduModule.class)
                        .loadInfo(appContext, infoParams, config);
            } else if (ContentConfigPlatform.CSJ_INFO.getPlatform().equals(platform)) {
                ContentLog.d("穿山甲资讯 : " + platform);
                Module.get(ICsjModule.class)
                        .loadInfo(appContext, infoParams, config);
            } else {
                String msg = "资讯暂不支持 : " + platform + "平台";
                ContentLog.notSupport(msg);
                onErrorResponse(new VolleyError(msg));
            }
        }
    }

    /**
     * Reads contentKey at call time, so setContentKey must come first. Registering this object for
     * both success and fail lets one loader handle both outcomes of the request.
     */
    public void load() {
        networkController
                .getContentConfig(contentKey)
                .success(this)
                .fail(this)
                .requestAfterLogin();
    }

    public ContentLoader2 setNovelParams(NovelParams params) {
        this.params = params;
        return this;
    }

    public ContentLoader2 setContentKey(String contentKey) {
        this.contentKey = contentKey;
        return this;
    }
}
