package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface BitmapLoadListener {
    public void onBitmapLoaded(Bitmap bitmap, ImageAware imageInfo, LoadedFrom from);
}
