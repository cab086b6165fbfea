/*
 * Glide transition that blends the drawable a view already shows into a newly loaded one over a
 * fixed duration. Both drawables are layered in a TransitionDrawable, which starts fading and is
 * then handed to the view adapter.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.transition.Transition;

public class CrossFadeTransition implements Transition<Drawable> {
    private final int durationMs;
    private final boolean crossFade;

    public CrossFadeTransition(int durationMillis, boolean crossFade) {
        this.durationMs = durationMillis;
        this.crossFade = crossFade;
    }

    @Override public boolean transition(Drawable current, Transition.ViewAdapter adapter) {
        Drawable previous = adapter.getCurrentDrawable();
        // Nothing shown yet: fade in from transparent.
        if (previous == null) {
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { previous, current });
        // When crossFade is false the first layer stays opaque while the second fades in over it.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(durationMs);

        adapter.setDrawable(transitionDrawable);
        // Returning true tells Glide the drawable has already been set here.
        return true;
    }
}
