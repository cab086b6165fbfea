// Stand-in for Umeng share's sign-in API (UMShareAPI): no platform app or sign-in service here; it hands back the platform info of the account it is given.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * A platform is installed when the package manager has its app. Getting the platform info answers, on the main
 * thread, the info of the account signed in on that platform (setAccount), or a cancel when the user signed in with
 * none; deleting the authorisation forgets the account.
 */
public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_INFO = 2;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMShareAPI instance;

    private final Map<SHARE_MEDIA, Map<String, String>> accounts = new EnumMap<>(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The account the user signs in with on the platform, as its platform info; null for none. */
    public void setAccount(SHARE_MEDIA platform, Map<String, String> info) {
        if (info == null) {
            accounts.remove(platform);
        } else {
            accounts.put(platform, new HashMap<>(info));
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> info = accounts.get(platform);
        MAIN.post(() -> {
            if (info == null) {
                listener.onCancel(platform, ACTION_INFO);
            } else {
                listener.onComplete(platform, ACTION_INFO, new HashMap<>(info));
            }
        });
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        accounts.remove(platform);
        MAIN.post(() -> listener.onComplete(platform, ACTION_DELETE, null));
    }
}
