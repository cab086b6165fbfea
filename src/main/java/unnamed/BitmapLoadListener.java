/*
 * Callback handed a loaded Bitmap, its ImageAware target and the LoadedFrom source.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface BitmapLoadListener {
    public void onBitmapLoaded(Bitmap bitmap, ImageAware imageInfo, LoadedFrom from);
}
