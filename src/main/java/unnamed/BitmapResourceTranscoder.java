/*
 * Lets a Glide transition that was built for Drawables animate resources of any type R. build asks
 * the wrapped Drawable factory for a transition, passing the same data source and cache flag. The
 * wrapper it returns turns each R into a Bitmap through the subclass's toBitmap and wraps it in a
 * BitmapDrawable before delegating. Subclasses supply only that conversion.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public abstract class BitmapResourceTranscoder<R> implements TransitionFactory<R> {
    private final TransitionFactory<Drawable> drawableTranscoder;

    public BitmapResourceTranscoder(final TransitionFactory<Drawable> drawableTranscoder) {
        this.drawableTranscoder = drawableTranscoder;
    }

    @Override
    public Transition<R> build(final DataSource dataSource, final boolean isFromCache) {
        final Transition<Drawable> drawableTransition = drawableTranscoder.build(dataSource, isFromCache);
        return new BitmapResourceWrapper(drawableTransition);
    }

    protected abstract Bitmap toBitmap(R r);

    private final class BitmapResourceWrapper implements Transition<R> {
        private final Transition<Drawable> delegate;

        BitmapResourceWrapper(final Transition<Drawable> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean transition(final R r, final Transition.ViewAdapter viewAdapter) {
            // The Resources come from the target view, so the BitmapDrawable is created with that
            // view's display density rather than a default one.
            final Resources resources = viewAdapter.getView().getResources();
            final BitmapDrawable drawable = new BitmapDrawable(resources, toBitmap(r));
            return delegate.transition(drawable, viewAdapter);
        }
    }
}
