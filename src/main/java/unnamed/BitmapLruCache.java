/*
 * Memory-limited bitmap cache for Universal Image Loader that evicts by use count rather than by
 * recency. put() starts a bitmap's count at 0 and each hit through get() adds one. When the base
 * cache needs room it calls removeNext(), which drops the bitmap with the smallest count. Counts
 * live in a synchronized map keyed by the Bitmap itself, so one bitmap stored under two keys
 * shares a single count, which each put resets to 0.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BitmapLruCache extends LimitedMemoryCache {
    private final Map<Bitmap, Integer> useCounts =
            Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

    public BitmapLruCache(int sizeLimit) {
        super(sizeLimit);
    }

    @Override
    public void clear() {
        useCounts.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        Bitmap bitmap = super.get(key);
        if (bitmap != null) {
            Integer count = useCounts.get(bitmap);
            if (count != null) {
                useCounts.put(bitmap, count + 1);
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before removal so its count entry is dropped along with the key.
        Bitmap bitmap = super.get(key);
        if (bitmap != null) useCounts.remove(bitmap);
        return super.remove(key);
    }

    @Override
    public boolean put(String key, Bitmap val) {
        if (super.put(key, val)) {
            useCounts.put(val, 0);
            return true;
        }
        return false;
    }

    @Override
    protected Reference<Bitmap> createReference(Bitmap val) {
        return new WeakReference<>(val);
    }

    @Override
    protected int getSize(Bitmap val) {
        // Byte size is row bytes times height: a 100×50 ARGB_8888 bitmap has 400 row bytes, giving
        // 20000.
        return val.getRowBytes() * val.getHeight();
    }

    @Override
    protected Bitmap removeNext() {
        Set<Map.Entry<Bitmap, Integer>> entries = useCounts.entrySet();

        Bitmap minKey = null;
        // Iterating a Collections.synchronizedMap view must hold the map's own lock, as done here.
        synchronized (useCounts) {
            int min = Integer.MAX_VALUE;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                Integer lastUseCount = entry.getValue();
                // The first entry seeds the minimum and later ones replace it only when strictly
                // smaller, so among equal counts the winner depends on HashMap order.
                if (minKey == null) {
                    minKey = entry.getKey();
                    min = lastUseCount;
                } else if (lastUseCount < min) {
                    minKey = entry.getKey();
                    min = lastUseCount;
                }
            }
        }
        // With no entries minKey stays null, so nothing is removed and null is returned.
        useCounts.remove(minKey);
        return minKey;
    }
}
