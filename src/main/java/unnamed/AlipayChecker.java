/*
 * Finds out whether the Alipay app is installed by asking PackageManager for its package info.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 支付宝是否已安装
 */
public class AlipayChecker {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isInstalled(Context context) {
        try {
            // On Android 11 and later this lookup also fails with not found when the package isn't
            // visible to this app.
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
