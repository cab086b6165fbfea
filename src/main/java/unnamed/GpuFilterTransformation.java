/*
 * Runs each bitmap Glide has loaded through one fixed GPUImage filter, chosen by the subclass
 * constructor, and hands the filtered bitmap back to Glide as a resource tied to the shared bitmap
 * pool.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The Glide transformation the GPU filter copies (BrightnessFilterTransformation, ToonFilterTransformation)
 * extend: draws the loaded bitmap through their GPUImage filter.
 */
public abstract class GpuFilterTransformation implements Transformation<Bitmap> {
    private final GPUImageFilter filter;

    protected GpuFilterTransformation(GPUImageFilter filter) {
        this.filter = filter;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // A fresh GPUImage is built on every call, so the filter object is the only state shared
        // between transformations.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setFilter(filter);
        Bitmap filtered = gpuImage.getBitmapWithFilterApplied(resource.get());
        // Wrapping the bitmap in a BitmapResource with Glide's pool lets Glide return it to the
        // pool once the resource is released.
        return BitmapResource.obtain(filtered, Glide.get(context).getBitmapPool());
    }

    public GPUImageFilter getFilter() {
        return filter;
    }
}
