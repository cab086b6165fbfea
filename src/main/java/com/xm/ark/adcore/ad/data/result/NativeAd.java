/*
 * Defines the platform-neutral face of a native ad: subclasses map a platform object of type T to
 * title, images, button text and similar fields, and bind views in doRegister. registerView is the
 * public entry and only defers to doRegister. Subclasses report show and click events through
 * notifyAdShow and notifyAdClick, which forward to the listener given at construction.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.IAdListener;

import java.util.List;

/**
 * 信息流（原生）广告数据，T 为平台 SDK 的广告对象
 */
public abstract class NativeAd<T> {

    protected final T mNativeAdObj;
    protected final IAdListener mAdListener;

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        this.mNativeAdObj = nativeAdObj;
        this.mAdListener = adListener;
    }

    public abstract String getTitle();

    public abstract String getSource();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract String getBtnText();

    public abstract boolean isIsApp();

    /** 平台的广告标识图 */
    public abstract int getAdTag();

    public abstract String getSourceType();

    /**
     * 把广告绑定到容器上，点击 clickViews 视为点击广告
     */
    public void registerView(ViewGroup container, List<View> clickViews) {
        doRegister(container, clickViews);
    }

    protected abstract void doRegister(ViewGroup container, List<View> clickViews);

    public void unRegisterView() {
    }

    /** 平台提供的视频等高级视图，没有时为 null */
    public View getAdvancedView() {
        return null;
    }

    protected void notifyAdShow() {
        // The listener may be null, in which case show and click events are dropped without error.
        if (mAdListener != null) {
            mAdListener.onAdShowed();
        }
    }

    protected void notifyAdClick() {
        if (mAdListener != null) {
            mAdListener.onAdClicked();
        }
    }
}
