// Stand-in for AppLog's settings holder (an obfuscated internal): its preferences and its InitConfig.
package ca.da.ca.fa;

import android.content.SharedPreferences;

import com.bytedance.applog.InitConfig;

public class SettingsHolder {
    public final SharedPreferences preferences;
    public final InitConfig config;

    public SettingsHolder(SharedPreferences preferences, InitConfig config) {
        this.preferences = preferences;
        this.config = config;
    }
}
