/*
 * Base Glide target that turns a loaded resource into a Drawable and shows it in an ImageView. The
 * drawable is given a fixed size when the view's layout params name one; subclasses supply only
 * the conversion.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.FixedSizeDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;

public abstract class ImageViewDrawableTarget<T> extends ImageViewTarget<T> {
    public ImageViewDrawableTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public ImageViewDrawableTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    /**
     * It sets image drawable, sized to the layout params if they give a fixed size.
     **/
    @Override protected void setResource(@Nullable T value) {
        ViewGroup.LayoutParams layoutParams = ((ImageView) view).getLayoutParams();
        Drawable drawable = getDrawable(value);
        Drawable sizedDrawable = drawable;

        if (layoutParams != null) {
            // Only positive sizes count as fixed. With width 200 and height 100 the drawable is
            // wrapped at 200x100, but MATCH_PARENT (-1) or WRAP_CONTENT (-2) leave it unwrapped.
            if (layoutParams.width > 0 && layoutParams.height > 0) {
                sizedDrawable =
                        new FixedSizeDrawable(drawable, layoutParams.width, layoutParams.height);
            }
        }

        ((ImageView) view).setImageDrawable(sizedDrawable);
    }

  /**
   * It gives drawable of T
   */
    protected abstract Drawable getDrawable(T resource);
}
