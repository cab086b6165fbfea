/*
 * Keeps a running tally, per formatted date, of ad shows and their summed eCPM, turns the sum into
 * an ARPU figure, and persists count, sum, ARPU and date as one JSON string in MMKV. A single
 * lazily built instance restores that JSON in its constructor. reportEcpm passes each loader's
 * eCPM through emitDecimal into recordRevenue. recordRevenue resets the tally when the stored date
 * is not the current one, updates it under the write lock and writes it back. The ARPU callback
 * fires only when isFirstShowToday holds and the rounded figure actually changed.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.template.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.MMKVUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Counts ad shows and accumulated eCPM per day, derives an ARPU value from them
 * and keeps that state in MMKV.
 */
public class RevenueTracker implements AdRevenueHandler {

    private static final String CACHE_KEY = StringDecoder.decode("");
    private static final String SPARE_KEY = StringDecoder.decode("");
    private static final String LAST_DATE_KEY = StringDecoder.decode("");
    private static final String STATE_KEY = StringDecoder.decode("");

    /**
     * The write lock serialises recordRevenue, so the count, sum, ARPU and date are read, changed
     * and saved together.
     */
    private final ReadWriteLock lock;
    private final SimpleDateFormat dateFormat;

    /**
     * MMKV instance opened by id in the constructor; it holds the JSON state and the separate date
     * entry read by isFirstShowToday.
     */
    private final MMKV store;

    private int showCount = 0;
    private java.math.BigDecimal accumulatedEcpm;
    private java.math.BigDecimal arpu;
    /**
     * Formatted date of the last recorded show, restored from storage; isToday compares it with
     * the current date to decide whether the tally carries over.
     */
    private String lastDate;

    /**
     * Returns false for null or empty input, so a tracker with no restored date treats the next
     * show as the start of a new period; otherwise it compares the string with the current time
     * formatted by dateFormat.
     */
    private boolean isToday(String date) {

        if (TextUtils.isEmpty(date)) {
            for (int i = 0; i < 10; i++) {
            }
            return false;
        }

        final boolean today = date.equals(dateFormat.format(System.currentTimeMillis()));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return today;
    }

    /**
     * emitDecimal calls back synchronously, so the revenue is recorded before this method returns.
     */
    private void recordEcpm(String positionId, double ecpm, AdRevenueHandler.ArpuCallback callback) {
        emitDecimal(ecpm, decimal -> recordRevenue(positionId, callback, decimal));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Holds the write lock for the whole update. On any Throwable the lock is released in the
     * catch block before rethrowing; on success it is released after the try, so each path unlocks
     * exactly once.
     */
    private void recordRevenue(String positionId, AdRevenueHandler.ArpuCallback callback, java.math.BigDecimal amount) {
        lock.writeLock().lock();
        try {
            String positionLog = StringDecoder.decode("") + positionId;
            String amountLog = StringDecoder.decode("") + amount;
            // A new day starts the counters from zero
            if (!isToday(lastDate)) {
                showCount = 0;
                accumulatedEcpm = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            String countBeforeLog = StringDecoder.decode("") + showCount;
            String ecpmBeforeLog = StringDecoder.decode("") + accumulatedEcpm.toString();
            String arpuBeforeLog = StringDecoder.decode("") + arpu.toString();
            // The new amount is counted before ARPU is derived, so the first show of a period
            // yields an ARPU from that show alone.
            showCount++;
            accumulatedEcpm = accumulatedEcpm.add(amount);
            String countAfterLog = StringDecoder.decode("") + showCount;
            String ecpmAfterLog = StringDecoder.decode("") + accumulatedEcpm.toString();
            // ARPU is the accumulated eCPM divided by ten, rounded up to three decimals
            java.math.BigDecimal newArpu = accumulatedEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            String arpuLog = StringDecoder.decode("") + newArpu.toString();
            // The callback is skipped when isFirstShowToday is false, and also when the new value
            // equals the stored one. compareTo ignores scale, so 1.2 and 1.200 count as equal
            // here.
            if (isFirstShowToday()) {
                StringDecoder.decode("");
                if (newArpu.compareTo(arpu) != 0) {
                    StringDecoder.decode("");
                    if (callback != null) {
                        callback.onArpuChanged(newArpu.toString());
                    }
                }
            } else {
                StringDecoder.decode("");
            }
            StringDecoder.decode("");
            // The stored ARPU is replaced whether or not the callback fired, so the next
            // comparison is made against this value.
            arpu = newArpu;

            // Stamps the current formatted date and saves all four values in one JSON string, so
            // the constructor can later restore what is held in memory now.
            lastDate = dateFormat.format(System.currentTimeMillis());
            String stateString = StoredState.toJsonString(showCount, accumulatedEcpm.toString(), arpu.toString(), lastDate);
            store.putString(STATE_KEY, stateString);
        } catch (Throwable throwable) {
            lock.writeLock().unlock();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            throw throwable;
        }
        lock.writeLock().unlock();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * Returns true, and writes the current formatted date, when nothing is stored under
     * LAST_DATE_KEY; otherwise it returns true only if the stored string matches the current
     * formatted date. This method writes the key only in the empty case.
     */
    private boolean isFirstShowToday() {
        String lastDate = store.getString(LAST_DATE_KEY, null);
        if (TextUtils.isEmpty(lastDate)) {
            store.putString(LAST_DATE_KEY, dateFormat.format(System.currentTimeMillis()));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(StringDecoder.decode(""));
            }
            return true;
        }

        final boolean sameDay = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return sameDay;
    }

    /**
     * Returns the one shared instance; the first call triggers construction, and with it the MMKV
     * read, through SingletonHolder.
     */
    public static RevenueTracker getInstance() {
        final RevenueTracker INSTANCE = SingletonHolder.INSTANCE;
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(StringDecoder.decode(""));
        }
        return INSTANCE;
    }

    /**
     * Returns a fixed value of 10 regardless of state.
     */
    @Override
    public int getPriority() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
        return 10;
    }

    /**
     * Does nothing with the callback; no ARPU value is pushed until reportEcpm records a show.
     */
    @Override
    public void prepare(AdRevenueHandler.ArpuCallback callback) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so an eCPM of 0.1 becomes exactly 0.1
     * rather than its binary expansion. The callback runs on the caller's thread before this
     * method returns.
     */
    public void emitDecimal(double ecpm, DecimalCallback callback) {
        callback.onResult(BigDecimal.valueOf(ecpm));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * A null loader is ignored without recording anything or calling the callback; otherwise its
     * position id and eCPM are passed on.
     */
    @Override
    public void reportEcpm(AdLoader loader, AdRevenueHandler.ArpuCallback callback) {
        if (loader == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(StringDecoder.decode(""));
            }
            return;
        }
        recordEcpm(loader.getPositionId(), loader.getEcpm(), callback);
        if (Build.BRAND.equals(StringDecoder.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public java.math.BigDecimal getArpu() {
        java.math.BigDecimal current = arpu;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(StringDecoder.decode(""));
        }
        return current;
    }

    /**
     * Receives the value converted by emitDecimal.
     */
    public interface DecimalCallback {

        void onResult(java.math.BigDecimal value);
    }

    /**
     * Restores the tally from the saved JSON when it is present and parses into a StoredState,
     * then defaults any still-null amount to zero, so both amounts are non-null once construction
     * completes.
     */
    private RevenueTracker() {
        lock = new ReentrantReadWriteLock();
        dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        store = MMKVUtils.mmkvWithID(StringDecoder.decode(""));

        String stateString = store.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(stateString)) {
            StoredState state = JSON.parseObject(stateString, StoredState.class);
            if (state != null) {
                showCount = state.showCount;
                accumulatedEcpm = new BigDecimal(state.accumulativeEcpm);
                arpu = new BigDecimal(state.accumulativeArpu);
                lastDate = state.cacheDayArpu;
            }
        }

        if (accumulatedEcpm == null) {
            accumulatedEcpm = new BigDecimal(0);
        }
        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * JSON shape of the persisted tally; the JSONField names, not the Java field names, set the
     * keys written to storage, so changing a name attribute leaves existing saved data unread.
     */
    private static class StoredState {

        @JSONField(name = "currentAdShowCount")
        public int showCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /**
         * Despite its key, this holds the date string of the last recorded show, not an ARPU
         * amount.
         */
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * The parameter order puts ARPU before the date, unlike the field order above;
         * recordRevenue passes count, eCPM, ARPU and date in that order.
         */
        public static String toJsonString(int showCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            StoredState state = new StoredState();
            state.showCount = showCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;
            state.cacheDayArpu = cacheDayArpu;
            String json = JSON.toJSONString(state);
            for (int i = 0; i < 10; i++) {
            }
            return json;
        }
    }

    /**
     * The JVM initialises this holder once, on first access from getInstance, which gives lazy
     * single construction without explicit locking.
     */
    private static class SingletonHolder {

        private static final RevenueTracker INSTANCE = new RevenueTracker();
    }
}
