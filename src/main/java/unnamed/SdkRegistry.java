/*
 * One shared instance keeps the most recently registered application and params; register is
 * synchronized, so both fields change together and a later call replaces both.
 */
package unnamed;

import android.app.Application;

import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 登记初始化 SDK 的应用与参数（每个进程各自登记）
 */
public final class SdkRegistry {

    private static final SdkRegistry INSTANCE = new SdkRegistry();

    private Application application;
    private SceneAdParams params;

    private SdkRegistry() {
    }

    public static SdkRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application, SceneAdParams params) {
        this.application = application;
        this.params = params;
    }
}
