package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.telravik.tool.router.ProviderRegistry;
import com.quavafen.template.CipherHelper;

public class AppIdentifierCache {



    private static String cachedIdentifier;

    public static String getIdentifier(final Context context) {
        if (!TextUtils.isEmpty(cachedIdentifier)) {
            return cachedIdentifier;
        }

        final String appKey = ProviderRegistry.getInstance().getAppKeyProvider().getAppKey();
        final String val;
        // Without an app key, fall back to the product id
        if (TextUtils.isEmpty(appKey)) {
            val = CipherHelper.decode("") + ProviderRegistry.getInstance().getProductProvider().getPrdId() + CipherHelper.decode("");
        } else {
            val = appKey + ChannelUtil.getChannel(context);
        }

        cachedIdentifier = val;
        return cachedIdentifier;
    }
}
