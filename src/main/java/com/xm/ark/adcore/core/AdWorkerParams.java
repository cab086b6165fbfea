/*
 * Caller-side display options for an ad: banner container, scene, event data, Draw-video button
 * colors and an optional factory for custom native renders.
 */
package com.xm.ark.adcore.core;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

import org.json.JSONObject;

/**
 * 广告展示参数：承载广告的容器、场景、自定义渲染等
 */
public class AdWorkerParams {

    private ViewGroup bannerContainer;
    /**
     * adScene, eventDataJsonObject and the button color fields have getters but no setters here,
     * so they keep their default values unless set inside this class.
     */
    private String adScene;
    private JSONObject eventDataJsonObject;
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
    private CusStyleRenderFactory cusStyleRenderFactory;

    /**
     * Called with the view type, context, parent and ad to produce a custom INativeAdRender.
     */
    public interface CusStyleRenderFactory {
        INativeAdRender getNativeAdRender(int viewType, Context context, ViewGroup parent, NativeAd ad);
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public String getAdScene() {
        return adScene;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    /**
     * Drops the event data, so getEventDataJsonObject returns null afterwards.
     */
    public void resetEventDataJsonObject() {
        eventDataJsonObject = null;
    }

    /**
     * Returns the stored array itself, which may be null.
     */
    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public void setCusStyleRenderFactory(CusStyleRenderFactory factory) {
        this.cusStyleRenderFactory = factory;
    }

    public CusStyleRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }
}
