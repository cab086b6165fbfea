/*
 * Binds a FrameLayout root and one TextView child to typed fields, with the root also exposed as
 * the container field. inflate inflates the layout and passes its root to bind. bind reuses the
 * root as container and looks up only the text view.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ToastCustomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the root to both, so it is available
     * even though getRoot is not called.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView text;

    private ToastCustomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastCustomBinding bind(@NonNull View rootView) {
        // The root view doubles as the container; a missing child is reported by its resource name.
        int id;
        missingId: {
            // The container needs no lookup and cannot be missing; only the cast can fail, with
            // ClassCastException, if the root is not a FrameLayout.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new ToastCustomBinding((FrameLayout) rootView, container, text);
        }
        // Only the text lookup can break out of the block, so the resource name reported here is
        // always that of R.id.text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
