/*
 * Creates an ad worker that passes every constructor argument unchanged to BaseAdWorker and then
 * overrides the inherited timeoutSeconds field.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class DefaultAdWorker extends BaseAdWorker {

    public DefaultAdWorker(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfig,
            IAdListener adWorkerListener,
            AdWorkerParams adWorkerParams,
            String requestId) {
        // The super call must run first, so the 45-second value replaces any value the base
        // constructor set.
        super(context, adSource, positionConfig, adWorkerListener, adWorkerParams, requestId);
        //超时配置为45
        timeoutSeconds = 45;
    }
}
