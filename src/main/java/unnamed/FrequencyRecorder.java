/*
 * Keeps only the latest rule from record in a volatile static field, so every call replaces the
 * previous limit, window, key and label at once and other threads see the new rule.
 */
package unnamed;

/**
 * 记录服务端下发的频控规则：时间窗口内最多展示次数
 */
public class FrequencyRecorder {

    private static volatile Rule rule;

    public static void record(int limit, long windowMs, String key, String label) {
        rule = new Rule(limit, windowMs, key, label);
    }

    private static final class Rule {
        final int limit;
        final long windowMs;
        final String key;
        final String label;

        Rule(int limit, long windowMs, String key, String label) {
            this.limit = limit;
            this.windowMs = windowMs;
            this.key = key;
            this.label = label;
        }
    }
}
