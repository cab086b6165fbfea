/*
 * Builds an identifier string once and keeps it in a static field. With an app key it is the
 * config provider's app key plus the APK channel. Without one, it is the product id placed between
 * two decoded strings.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tools.base.utils.ApkChannelUtils;
import com.telravik.tool.router.ProviderRegistry;
import com.quavafen.template.CipherHelper;

public class AppIdentifierCache {



    private static String cachedIdentifier;

    public static String getIdentifier(final Context context) {
        // The cache is rebuilt on every call while it is empty, so only a non-empty result stays
        // cached.
        if (!TextUtils.isEmpty(cachedIdentifier)) {
            return cachedIdentifier;
        }

        final String appKey = ProviderRegistry.getInstance().getConfigProvider().getAppKey();
        final String val;
        // Without an app key, fall back to the product id
        if (TextUtils.isEmpty(appKey)) {
            val = CipherHelper.decode("") + ProviderRegistry.getInstance().getConfigProvider().getPrdId() + CipherHelper.decode("");
        } else {
            val = appKey + ApkChannelUtils.getChannel(context);
        }

        cachedIdentifier = val;
        return cachedIdentifier;
    }
}
