/*
 * Persists a single boolean in a preferences file opened through SharePrefenceUtils with the
 * application context from AdCore; saveFlag writes it and getFlag reads it back under the same
 * key.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.quavafen.template.CipherHelper;

/**
 * 本地缓存类
 */
public class FlagStore {


    private final SharePrefenceUtils preferences;

    public FlagStore() {
        preferences = new SharePrefenceUtils(AdCore.getApplication(), CipherHelper.decrypt(""));
    }

    public void saveFlag(boolean flag) {
        preferences.putBoolean(CipherHelper.decrypt(""), flag);
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public boolean getFlag() {
        // Reads true when nothing has been saved yet, so the flag is on until saveFlag first
        // stores false.
        boolean flag = preferences.getBoolean(CipherHelper.decrypt(""), true);
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return flag;
    }

}
