/*
 * Implementations receive the Application and do their setup in init.
 */
package unnamed;

import android.app.Application;

/**
 * 按类名反射创建的第三方 SDK 初始化器
 */
public interface SdkInitializer {

    void init(Application application);
}
