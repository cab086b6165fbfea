/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views. inflate inflates
 * the layout and hands the root to bind, which only checks for null and casts the root.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class RvHeaderFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private RvHeaderFollowBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RvHeaderFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RvHeaderFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that its own root comes back, and it is attached to
        // parent only on request.
        View root = inflater.inflate(R.layout.rv_header_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RvHeaderFollowBinding bind(@NonNull View rootView) {
        // Since there are no children to look up, a null root is the only failure this method
        // reports with a NullPointerException.
        if (rootView == null) {
            throw new NullPointerException(CipherHelper.decrypt(""));
        }

        return new RvHeaderFollowBinding((LinearLayout) rootView);
    }
}
