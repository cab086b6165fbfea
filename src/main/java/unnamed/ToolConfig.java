/*
 * A read-only contract for app and build settings that tool code fetches as an ARouter service; it
 * holds no state, and every value comes from the implementation.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * 工具模块读取的应用配置（ARouter 服务）
 */
public interface ToolConfig extends IProvider {

    String getSdkVersion();

    int getSdkType();

    int getSdkVersionCode();

    String getAppKey();

    int getBuildCode();

    String getAppVersionName();

    String getPrdId();

    String getAppChannel();

    String getChannelId();

    String getBuildNumber();

    String getImei();

    String getUserId();

    String getToken();

    String getSessionId();

    String getSignature();

    String getBrand();

    String getSecretKey();

    String getLanguage();

    String getCountry();

    int getDebugLevel();

    String getLocale();

    int getNetMode();

    int getAppFlavor();

    String getUpdateUrl();

    String getHostUrl();

    boolean isDisableAndroidId();

    /**
     * Returns classes rather than instances, leaving creation or launch to the caller.
     */
    List<Class<?>> getServiceClasses();

    String getLogoutUiStyle();

    Class<?> getSplashActivity();

    Class<?> getLauncherActivity();

    String getOaid();

    String getCdid();
}
