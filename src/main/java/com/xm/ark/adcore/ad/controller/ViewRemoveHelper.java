/*
 * Calls a listener once a view leaves its parent. When a specific child is given, a
 * hierarchy-change listener on the parent watches for that child's removal. When no child is
 * given, a zero-size ObservableRemoveView is added to the parent, and its own removal callback
 * reports the event. In both modes, exceptions thrown by the listener are swallowed.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.view.ObservableRemoveView;

public class ViewRemoveHelper {

    /**
     * A null parent installs nothing; a null removeListener still installs the watcher, which then
     * does nothing.
     */
    public static void attachRemoveListener(ViewGroup parentView, final View listenView, final ObservableRemoveView.RemoveListener removeListener) {
        if (parentView != null) {
            if (listenView != null) {
                final ViewGroup.OnHierarchyChangeListener hierarchyChangeListener = new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {

                        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println(CipherHelper.decrypt(""));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                        // Compares by identity, so only the removal of this exact view instance
                        // triggers the listener.
                        if (removeListener != null && listenView == child) {
                            try {
                                removeListener.onRemoved();
                            } catch (Exception e) {

                            }
                        }
                    }
                };
                // A ViewGroup holds a single hierarchy-change listener, so this replaces any
                // listener already set on parentView.
                parentView.setOnHierarchyChangeListener(hierarchyChangeListener);
            } else {
                final ObservableRemoveView innerO = new ObservableRemoveView(parentView.getContext());
                // Appended as the last child with a width and height of 0, so it takes no space
                // while still being detached if the parent's children are removed.
                parentView.addView(innerO, 0, 0);
                innerO.setRemoveListener(() -> {
                    if (removeListener != null) {
                        try {
                            removeListener.onRemoved();
                        } catch (Exception e) {

                        }
                    }
                    if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                });
            }
        }
    }

    public static void detachRemoveListener(ViewGroup parent, ObservableRemoveView.RemoveListener removeListener) {

        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
