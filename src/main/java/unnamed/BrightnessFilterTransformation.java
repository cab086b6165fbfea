package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * Apply new brightness to image
 */
public class BrightnessFilterTransformation extends GpuFilterTransformation {

    private static final String ID = "jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation.1";
    private static final int VERSION = 1;

    private final float brightness;

    public BrightnessFilterTransformation() {
        this(0.0f);
    }

    /**
     * @param brightness brightness applied by the filter
     */
    public BrightnessFilterTransformation(float brightness) {
        super(new GPUImageBrightnessFilter());
        this.brightness = brightness;
        ((GPUImageBrightnessFilter) getFilter()).setBrightness(brightness);
    }

    @Override public String toString() {
        return "BrightnessFilterTransformation(brightness=" + brightness + ")";
    }

    @Override public boolean equals(Object o) {
        return o instanceof BrightnessFilterTransformation
               && ((BrightnessFilterTransformation) o).brightness == brightness;
    }

    @Override public int hashCode() {
        return -1311211954 + (int) ((brightness + 1.0f) * 10.0f);
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + brightness).getBytes(Key.CHARSET));
    }
}
