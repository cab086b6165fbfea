/*
 * Orders ad workers by price so that the highest price comes first.
 */
package unnamed

import com.xm.ark.adcore.core.AdWorker

/**
 * 已加载的广告按价格从高到低排列
 */
class AdWorkerComparator : Comparator<AdWorker> {
    /**
     * The arguments are swapped to give descending order, and a missing price counts as lowest, so
     * workers without a price sort last.
     */
    override fun compare(a: AdWorker, b: AdWorker): Int =
        compareValues(b.adInfo?.price, a.adInfo?.price)
}
