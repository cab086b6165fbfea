/*
 * Counts ad requests and keeps the running total in an MMKV store so it survives restarts. The
 * constructor seeds the count from the store. onRequest increments it under a write lock, hands
 * the new value as a string to the callback and writes it back. onLoaded has no effect on the
 * count. Users whose attribution time is more than a day old are not counted.
 */
package unnamed;

import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 计数器
 */
public class AdRequestCounter implements AdRequestInterceptor {

    private final ReadWriteLock lock;
    private final MMKV store;
    /**
     * After construction it only changes while the write lock is held in onRequest.
     */
    private int count;

    private static final String ATTRIBUTION_KEY = CipherHelper.decode("");
    private static final String SESSION_KEY = CipherHelper.decode("");
    private static final String COUNT_KEY = CipherHelper.decode("");

    public AdRequestCounter() {
        lock = new ReentrantReadWriteLock();
        store = MMKVUtils.mmkvWithID(CipherHelper.decode(""));
        count = store.getInt(CipherHelper.decode(""), 0);
    }

    @Override
    public int getSourceId() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println(CipherHelper.decode(""));
        return 10030;
    }

    @Override
    public void onRequest(AdRequestInterceptor.Callback callback) {
        IUserService user = ModuleService.getService(IUserService.class);
        // Without a user service the age check is skipped and the request is always counted.
        if (user != null) {
            long attribution = user.getUserAttributionTime();
            // more than one day since attribution: stop counting
            if (System.currentTimeMillis() - attribution > 86400000L) {
                CipherHelper.decode("");

                if (Build.BRAND.equals(CipherHelper.decode("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println(CipherHelper.decode(""));
                return;
            }
        }
        // Increment, callback and store write run as one locked step, so concurrent requests each
        // get a distinct number. If the callback throws, the in-memory count stays incremented but
        // is not written, and the finally block still releases the lock.
        lock.writeLock().lock();
        try {
            count += 1;
            String message = CipherHelper.decode("") + count;
            callback.accept(String.valueOf(count));
            store.encode(COUNT_KEY, count);
        } finally {
            lock.writeLock().unlock();
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println(CipherHelper.decode(""));
    }

    @Override
    public void onLoaded(AdLoader adLoader, AdRequestInterceptor.Callback callback) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println(CipherHelper.decode(""));
    }
}
