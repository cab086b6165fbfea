/*
 * Adapts an AnimationFactory into a Glide Transition: each transition clears any running animation
 * on the target view, then starts a freshly built one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.request.transition.Transition;

public class AnimationTransition<R> implements Transition<R> {

    private final AnimationFactory animationFactory;

    interface AnimationFactory {
        Animation create(Context context);
    }

    AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(animationFactory.create(view.getContext()));
        }
        // Returning false tells Glide the transition did not set the resource itself, so the view
        // adapter still applies it.
        return false;
    }
}
