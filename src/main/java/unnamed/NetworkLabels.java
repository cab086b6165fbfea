/*
 * Maps the current network type reported by NetworkUtils to a text label, with each case returning
 * the CipherHelper.decrypt result chosen for that type.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavafen.template.CipherHelper;

public class NetworkLabels {

    public static String getNetworkDescription(Context context) {
        // Every listed network type constant has its own case, and default catches any value not
        // listed, so the method always returns a label.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_NO:
                String noneLabel = CipherHelper.decrypt("");
                for (int i = 0; i < 10; i++) {

                }
                // Nothing is cached, so each call decrypts its label again.
                return noneLabel;
            case NETWORK_2G:
                String label2g = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()){
                    System.out.println(CipherHelper.decrypt(""));
                }
                return label2g;
            case NETWORK_3G:
                String label3g = CipherHelper.decrypt("");
                if (Math.floorDiv(12, 10) < 0){
                    System.out.println(CipherHelper.decrypt(""));
                }
                return label3g;
            case NETWORK_4G:
                String label4g = CipherHelper.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println(CipherHelper.decrypt(""));
                }
                return label4g;
            case NETWORK_WIFI:
                String wifiLabel = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()){
                    System.out.println(CipherHelper.decrypt(""));
                }
                return wifiLabel;
            case NETWORK_ETHERNET:
                String ethernetLabel = CipherHelper.decrypt("");
                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println(CipherHelper.decrypt(""));
                }
                return ethernetLabel;
            case NETWORK_UNKNOWN:
                String unknownLabel = CipherHelper.decrypt("");
                if (67108864L > System.currentTimeMillis()){
                    System.out.println(CipherHelper.decrypt(""));
                }
                return unknownLabel;
            default:
                String defaultLabel = CipherHelper.decrypt("");
                if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT){
                    System.out.println(CipherHelper.decrypt(""));
                }
                return defaultLabel;
        }
    }
}
