/*
 * Adapts a TTNativeAd to NativeAd: text fields are read straight from the platform object, image
 * objects are turned into URLs, and the source type comes from the loader that produced the ad.
 * Registering views hooks the platform interaction callbacks to the base notify methods, and
 * unregistering destroys the platform ad.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲信息流广告数据
 */
public class ToutiaoNativeAdData extends NativeAd<TTNativeAd> {

    private final AdLoader adLoader;

    public ToutiaoNativeAdData(TTNativeAd nativeAd, IAdListener adListener, AdLoader adLoader) {
        super(nativeAd, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        TTImage icon = mNativeAdObj.getIcon();
        // Returns null rather than failing when the ad carries no icon.
        return icon == null ? null : icon.getImageUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        // Builds a fresh list on every call, one URL per platform image in the platform's order.
        List<String> urls = new ArrayList<>();
        for (TTImage image : mNativeAdObj.getImageList()) {
            urls.add(image.getImageUrl());
        }
        return urls;
    }

    @Override
    public String getBtnText() {
        return mNativeAdObj.getButtonText();
    }

    @Override
    public boolean isIsApp() {
        // True only when the platform interaction type equals 4; every other value reports false.
        return mNativeAdObj.getInteractionType() == 4;
    }

    @Override
    public int getAdTag() {
        // Always 0 for this platform.
        return 0;
    }

    @Override
    public String getSourceType() {
        // Needs the loader passed to the constructor to be non-null.
        return adLoader.getSource().getSourceType();
    }

    @Override
    protected void doRegister(ViewGroup container, List<View> clickViews) {
        // The same clickViews list serves as both the normal and the creative click views, and
        // both click callbacks map to notifyAdClick, so either kind of click reaches the listener
        // as onAdClicked.
        mNativeAdObj.registerViewForInteraction(container, clickViews, clickViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }

    @Override
    public void unRegisterView() {
        // Unlike the base no-op, this destroys the wrapped platform ad.
        mNativeAdObj.destroy();
    }
}
