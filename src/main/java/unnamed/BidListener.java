/*
 * Receives the statistics beans produced while bidding; each call carries the extra context for
 * its stage, such as timing or request id.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 竞价过程中各类统计的上报回调
 */
public interface BidListener {

    void onLoadResult(StatisticsAdBean bean, int sortMode, String groupId);

    void onPriceResult(StatisticsAdBean bean, long startTime, long endTime, long duration);

    void onBidResult(StatisticsAdBean bean, AdStatisticsBean adStatisticsBean, int id, String requestId);
}
