/*
 * Maps a target view to an array of animators built for it.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the animators a list item plays when it appears (ScaleAnimatorFactory).
 */
public interface ViewAnimatorFactory {
    Animator[] createAnimators(View target);
}
