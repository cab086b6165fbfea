/*
 * Serves app and SDK configuration to two interfaces at once, registered as an ARouter route so it
 * can be looked up by path. Most getters forward to AppBootstrap.getConfig(), so that config must
 * be set before any call. The version name, version codes, build code and debug level are fixed
 * constants instead. The ad-core module supplies login state and device identifiers, and the three
 * IModuleSceneAdService version methods delegate to their ToolConfig counterparts so both
 * interfaces report the same values.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.bucket.AppBootstrap;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.MdidInfo;
import com.xm.ark.base.services.IModuleSceneAdService;

import java.util.List;

@Route(path = "/toolconfig/config")
public class ConfigProvider implements ToolConfig, IModuleSceneAdService {
    @Override
    public void init(Context context) {

    }

    @Override
    public String getSdkVersion() {
        return "2.35.1.5.6";
    }

    @Override
    public int getSdkType() {
        return AppBootstrap.getConfig().getSdkType();
    }

    @Override
    public int getSdkVersionCode() {
        return 23515;
    }

    @Override
    public String getAppKey() {
        return AppBootstrap.getConfig().getAppKey();
    }

    @Override
    public int getBuildCode() {
        return 621;
    }

    @Override
    public String getAppVersionName() {
        return "6.2.1";
    }

    @Override
    public String getPrdId() {
        return AppBootstrap.getConfig().getPrdId();
    }

    @Override
    public String getAppChannel() {
        return AppBootstrap.getConfig().getChannel();
    }

    @Override
    public String getChannelId() {
        return AppBootstrap.getConfig().getChannelId();
    }

    @Override
    public String getBuildNumber() {
        return AppBootstrap.getConfig().getBuildNumber();
    }

    @Override
    public String getImei() {
        return AppBootstrap.getConfig().getImei();
    }

    @Override
    public String getUserId() {
        return AppBootstrap.getConfig().getUserId();
    }

    @Override
    public String getToken() {
        return AppBootstrap.getConfig().getToken();
    }

    @Override
    public String getSessionId() {
        return AppBootstrap.getConfig().getSessionId();
    }

    @Override
    public String getSignature() {
        return AppBootstrap.getConfig().getSignature();
    }

    @Override
    public String getBrand() {
        return AppBootstrap.getConfig().getBrand();
    }

    @Override
    public String getSecretKey() {
        return AppBootstrap.getConfig().getSecretKey();
    }

    @Override
    public String getLanguage() {
        return AppBootstrap.getConfig().getLanguage();
    }

    @Override
    public String getCountry() {
        return AppBootstrap.getConfig().getCountry();
    }

    @Override
    public int getDebugLevel() {
        return 0;
    }

    @Override
    public String getLocale() {
        return AppBootstrap.getConfig().getLocale();
    }

    @Override
    public int getNetMode() {
        return AppBootstrap.getConfig().getNetMode();
    }

    @Override
    public int getAppFlavor() {
        return AppBootstrap.getConfig().getAppFlavor();
    }

    @Override
    public String getUpdateUrl() {
        return AppBootstrap.getConfig().getUpdateUrl();
    }

    @Override
    public String getHostUrl() {
        return AppBootstrap.getConfig().getHostUrl();
    }

    @Override
    public boolean isDisableAndroidId() {
        // Returns AdCore's login state, so this reports true whenever a user is logged in and
        // false otherwise.
        return AdCore.isLoggedIn();
    }

    @Override
    public List<Class<?>> getServiceClasses() {
        return AppBootstrap.getConfig().getServiceClasses();
    }

    @Override
    public String getLogoutUiStyle() {
        return AppBootstrap.getConfig().getLogoutUiStyle();
    }

    @Override
    public Class<?> getSplashActivity() {
        return AppBootstrap.getConfig().getSplashActivity();
    }

    @Override
    public Class<?> getLauncherActivity() {
        // Unlike the other getters, the launcher activity comes from getActivityClass rather than
        // a same-named config method.
        return AppBootstrap.getConfig().getActivityClass();
    }

    @Override
    public String getOaid() {
        // Identifier info can be absent; in that case an empty string is returned rather than
        // null, and getCdid does the same.
        MdidInfo info = AdCore.getMdidInfo();
        if (info != null) {
            return info.getOaid();
        }
        return "";
    }

    @Override
    public String getCdid() {
        MdidInfo info = AdCore.getMdidInfo();
        if (info != null) {
            return info.getCdid();
        }
        return "";
    }

    public boolean isEnabled() {
        return AppBootstrap.getConfig().isEnabled();
    }

    public String getDefaultChannel() {
        // Reads the same config value as getAppChannel.
        return AppBootstrap.getConfig().getChannel();
    }

    // The ad SDK's IModuleSceneAdService (ModuleService) answers from this provider; getNetMode serves both.
    @Override
    public int getSDKVersionCode() {
        // Delegating keeps the ad module and ToolConfig on the same code, 23515.
        return getSdkVersionCode();
    }

    @Override
    public String getSDKVersionName() {
        return getSdkVersion();
    }

    @Override
    public int getAppVersionCode() {
        return getBuildCode();
    }
}
