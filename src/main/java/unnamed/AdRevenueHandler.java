/*
 * Contract for revenue handlers: each takes a shown loader's eCPM and sends updated ARPU text back
 * through ArpuCallback.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告收益处理：按展示的 eCPM 累计并在 ARPU 变化时回调
 */
public interface AdRevenueHandler {

    int getPriority();

    void prepare(ArpuCallback callback);

    void reportEcpm(AdLoader loader, ArpuCallback callback);

    interface ArpuCallback {
        void onArpuChanged(String arpu);
    }
}
