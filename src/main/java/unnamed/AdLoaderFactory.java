/*
 * Chooses an ad loader for one ad source and ad position. It reads the source's type string and
 * the position's ad type. It builds a DefaultAdWorker from all the given arguments only when the
 * type string equals a fixed value from CipherHelper.decode and the ad type is 1; every other case
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告加载器统一处理类
 *
 */
public class AdLoaderFactory {

    /***
     *
     * @param context 上下文参数
     * @param source  广告平台对象
     * @param positionConfigItem  广告位对象配置
     * @param adListener 广告监听回调
     * @param params  广告请求参数
     * @param isAutoPreload 传给加载器的参数
     * @return AdLoader，不匹配时为 null
     */
    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params ,String isAutoPreload) {
        // A null position leaves type at -1, which can never equal 1, so the result is null. A
        // null source leaves name empty instead of throwing.
        String name = "";
        int type = -1;
        if (source != null) {
            name = source.getSourceType();
        }
        if (positionConfigItem != null) {
            type = positionConfigItem.getAdType();
        }
        AdLoader result = null;
        // Both conditions must hold; a matching source with an ad type other than 1 still yields
        // null.
        if (name.equals(CipherHelper.decode("")) && type == 1) {
            result = new DefaultAdWorker(context, source, positionConfigItem, adListener, params , isAutoPreload);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println(CipherHelper.decode(""));
        return result;
    }
}
