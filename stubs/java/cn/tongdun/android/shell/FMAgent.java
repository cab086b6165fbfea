// Stand-in for Tongdun's fingerprint SDK (FMAgent): collects/sends nothing; the black box is derived from ANDROID_ID.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import cn.tongdun.android.shell.inter.FMCallback;

public class FMAgent {

    public static void init(Context context, TDOption option) {
        if (option.callback != null) {
            option.callback.onEvent(onEvent(context));
        }
    }

    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A name-based UUID of ANDROID_ID plus the build fingerprint, the same on every call while
        // both hold; Tongdun's black box is no UUID.
        return UUID.nameUUIDFromBytes((androidId + Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static class Builder {
        private FMCallback callback;

        public Builder production(boolean production) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(callback);
        }
    }
}
