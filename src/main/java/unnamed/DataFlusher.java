/*
 * Static entry point that asks the app-wide statistics reporter to send its cached events now.
 */
package unnamed;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.statistics.StatisticsReporter;

/**
 * 把缓存的统计事件立即上报
 */
public final class DataFlusher {

    private DataFlusher() {
    }

    public static void flush() {
        StatisticsReporter.getInstance(AdCore.getApplication()).flush();
    }
}
