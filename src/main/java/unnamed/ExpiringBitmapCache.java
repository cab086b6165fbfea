/*
 * Wraps another MemoryCache and gives each bitmap a lifetime. put records the time of every
 * successful store. get first evicts an entry older than the limit and then reads through to the
 * wrapped cache. keys passes straight through, while remove and clear also drop the recorded
 * times.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringBitmapCache implements MemoryCache {
    private final MemoryCache priorityCos;

    private final long miscellaneousExps;

    private final Map<String, Long> subsets = Collections.synchronizedMap(new HashMap<String, Long>());

    public ExpiringBitmapCache(MemoryCache cache, long j) {
        this.priorityCos = cache;
        // The lifetime argument is in seconds; for example, 30 becomes 30000 ms.
        this.miscellaneousExps = j * 1000;
    }

    @Override
    public boolean put(String str, Bitmap bitmap) {
        boolean put = this.priorityCos.put(str, bitmap);
        if (put) {
            this.subsets.put(str, Long.valueOf(System.currentTimeMillis()));
        }
        return put;
    }

    @Override
    public Bitmap get(String str) {
        Long l = this.subsets.get(str);
        // Keys with no recorded time, such as entries put straight into the wrapped cache, never
        // expire here.
        if (l != null && System.currentTimeMillis() - l.longValue() > this.miscellaneousExps) {
            this.priorityCos.remove(str);
            this.subsets.remove(str);
        }
        // After an eviction this returns whatever the wrapped cache still holds for the key.
        return this.priorityCos.get(str);
    }

    @Override
    public Bitmap remove(String str) {
        this.subsets.remove(str);
        return this.priorityCos.remove(str);
    }

    @Override
    public Collection<String> keys() {
        return this.priorityCos.keys();
    }

    @Override
    public void clear() {
        this.priorityCos.clear();
        this.subsets.clear();
    }
}
