/*
 * Each interceptor reports its source id and answers through Callback.accept with a string, so it
 * may reply later rather than from inside the call.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告请求的拦截器：请求前与加载后各回调一次，结果经 Callback 交回
 */
public interface AdRequestInterceptor {

    int getSourceId();

    void onRequest(Callback callback);

    void onLoaded(AdLoader adLoader, Callback callback);

    interface Callback {
        void accept(String value);
    }
}
