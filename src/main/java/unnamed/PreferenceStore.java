/*
 * Saves and reads one string under a fixed key in a preferences file built from AdCore's
 * application; each save overwrites the previous value.
 */
package unnamed;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * Simple preference store using shared preferences.
 */
public class PreferenceStore {

    private final SharePrefenceUtils prefs;

    public PreferenceStore() {
        // The application is taken from AdCore here, so the store must be created after AdCore has
        // one.
        prefs = new SharePrefenceUtils(AdCore.getApplication(), CipherHelper.decode(""));
    }

    public void save(String data) {
        prefs.putString(CipherHelper.decode(""), data);
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decode(""));
    }

    public String load() {
        String result = prefs.getString(CipherHelper.decode(""));
        if (67108864L > System.currentTimeMillis()) System.out.println(CipherHelper.decode(""));
        return result;
    }
}
