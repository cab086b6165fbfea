/*
 * start schedules the daily prejudge only when AdCore.isCurrentPackage is true for the
 * application; otherwise it does nothing.
 */
package unnamed;

import android.app.Application;

import com.xm.ark.adcore.core.AdCore;

/**
 * SDK 初始化完成后启动归因：零点附近错峰，其余时间立即尝试
 */
public class SdkLauncher {

    public void start(Application application) {
        if (AdCore.isCurrentPackage(application)) {
            AttributionManager.getInstance().scheduleDailyPrejudge();
        }
    }
}
