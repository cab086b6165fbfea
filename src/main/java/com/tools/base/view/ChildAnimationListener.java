/*
 * Ties a child view's lifetime to an animation. Attach an instance to the animator, and the child
 * is removed from the given layer when the animation ends.
 */
package com.tools.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Removes a flying child view from its layer once its animation ends.
 */
public class ChildAnimationListener extends AnimatorListenerAdapter {

    private final ViewGroup layout;
    private final View child;

    public ChildAnimationListener(ViewGroup layout, View child) {
        this.layout = layout;
        this.child = child;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // An Animator also calls onAnimationEnd after cancel(), so a cancelled animation removes
        // the child too.
        layout.removeView(child);
    }
}
