/*
 * Reads the debug channel name and code from saved preferences under fixed keys;
 * getDebugChannelName returns the same value as getChannel.
 */
package unnamed;

import com.telravik.tool.utils.PrefsUtils;

/**
 * Channel override for debug builds, read from the app settings; empty means no override.
 */
public class DebugChannelConfig {

    private static final String KEY_DEBUG_CHANNEL = "debug_channel";
    private static final String KEY_DEBUG_CHANNEL_CODE = "debug_channel_code";

    public static String getChannel() {
        // Whatever PrefsUtils returns for a missing key is passed through unchanged.
        return PrefsUtils.getString(KEY_DEBUG_CHANNEL);
    }

    public static String getDebugChannelName() {
        return getChannel();
    }

    public static String getDebugChannelCode() {
        return PrefsUtils.getString(KEY_DEBUG_CHANNEL_CODE);
    }
}
