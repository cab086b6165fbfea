/*
 * Each getter returns one credential string for one vendor; callers obtain the provider through
 * ARouter.
 */
package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Push-vendor credentials, read by PushProvider when registering with Meizu and Heytap.
 */
public interface MessageProvider extends IProvider {
    String getMeizuAppId();

    String getMeizuAppKey();

    String getHeytapAppKey();

    String getHeytapAppSecret();
}
