/*
 * Glide bitmap transformation that applies GPUImage's toon filter with a chosen threshold and
 * number of quantization levels. The constructor hands a new filter to the parent and configures
 * it. equals, hashCode and the disk cache key are all derived from the same two values, so
 * transformations with identical settings share cached results.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

public class ToonFilterTransformation extends GpuFilterTransformation {

    private static final int VERSION = 1;
    private static final String ID =
            "jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation." + VERSION;

    private final float threshold;
    private final float quantizationLevels;

    public ToonFilterTransformation() {
        this(0.2f, 10f);
    }

    public ToonFilterTransformation(float threshold, float quantizationLevels) {
        super(new GPUImageToonFilter());
        this.threshold = threshold;
        this.quantizationLevels = quantizationLevels;

        // The cast holds because getFilter returns the filter passed to super just above.
        GPUImageToonFilter filter = (GPUImageToonFilter) getFilter();
        filter.setThreshold(threshold);
        filter.setQuantizationLevels(quantizationLevels);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ToonFilterTransformation) {
            ToonFilterTransformation other = (ToonFilterTransformation) o;
            if (other.threshold == threshold && other.quantizationLevels == quantizationLevels) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With the defaults, (int)(0.2f * 1000) is 200 and (int)(10f * 10) is 100, giving
        // 1209810627; truncation lets close values share a hash, while equals still compares them
        // exactly.
        return 1209810327 + (int) (threshold * 1000) + (int) (quantizationLevels * 10);
    }

    @Override
    public String toString() {
        return "ToonFilterTransformation(threshold=" + threshold +
                ",quantizationLevels=" + quantizationLevels + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key bytes are the ID text followed by both values as strings, encoded with
        // Key.CHARSET; raising VERSION changes the ID and so stops earlier cached entries from
        // matching.
        messageDigest.update((ID + threshold + quantizationLevels).getBytes(Key.CHARSET));
    }


}
