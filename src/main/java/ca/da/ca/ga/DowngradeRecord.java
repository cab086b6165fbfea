/*
 * Holds a downgrade index persisted in shared preferences under keys that start with the given
 * prefix, and exposes the congestion-control setting from the shared configuration.
 */
package ca.da.ca.ga;

import ca.da.ca.fa.SettingsHolder;

public class DowngradeRecord {
    public int index;
    public SettingsHolder settings;
    public String keyPrefix;
    public static final long[][] DOWNGRADE_LEVELS = new long[][]{{120000L, 0L, 12L}, {120000L, 5L, 1L}, {240000L, 5L, 1L}, {480000L, 4L, 1L}, {960000L, 2L, 1L}};
    public int mode;
    public int level;
    public long timestamp;
    public long deadline;

    public DowngradeRecord(String keyPrefix, SettingsHolder settings) {
        this.settings = settings;
        this.keyPrefix = keyPrefix;
        this.index = 0;
        // A missing timestamp reads as 0, so the difference below is huge and both stored keys are
        // cleared; a timestamp later than now gives a negative difference, so the index is
        // restored.
        long downgradeTimestamp = settings.preferences.getLong(keyPrefix + "downgrade_time", 0L);
        long now = System.currentTimeMillis();
        // Restore the saved index only if the downgrade happened within the last three hours.
        if (now - downgradeTimestamp < 10800000L) {
            this.index = this.settings.preferences.getInt(keyPrefix + "downgrade_index", 0);
        } else {
            this.settings.preferences.edit().remove(keyPrefix + "downgrade_time").remove(keyPrefix + "downgrade_index").apply();
        }
    }


    public final boolean isCongestionEnabled() {
        return this.settings.config.isCongestionControlEnable();
    }
}
