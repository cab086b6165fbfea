/*
 * Binds one inflated layout to typed fields: a FrameLayout root holding one ImageView and two
 * TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by id in a fixed order and only then calls the private constructor, so a returned binding
 * holds all three views. bind can also be called directly on a view that already carries this
 * layout.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class Playlet155529releaseComObrarenBusinessWinescholarlyActivityStreetxsixtyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvText2;

    private Playlet155529releaseComObrarenBusinessWinescholarlyActivityStreetxsixtyBinding(
            @NonNull FrameLayout rootView, @NonNull ImageView iv, @NonNull TextView tvText,
            @NonNull TextView tvText2) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvText = tvText;
        this.tvText2 = tvText2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Playlet155529releaseComObrarenBusinessWinescholarlyActivityStreetxsixtyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Playlet155529releaseComObrarenBusinessWinescholarlyActivityStreetxsixtyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, while
        // the parent still supplies the root's layout params. The optional attach happens by hand
        // below, so when attachToParent is true the caller must also pass a parent.
        View root = inflater.inflate(R.layout.playlet155529release_com_obraren_business_winescholarly_activity_streetxsixty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Playlet155529releaseComObrarenBusinessWinescholarlyActivityStreetxsixtyBinding bind(@NonNull View rootView) {
        // Looks up each child view; the first missing one is reported by its resource name.
        int id;
        // Because id is reassigned before each lookup, a break leaves it holding the id that
        // failed. For example, if iv is found but tv_text is absent, id equals R.id.tv_text at the
        // break and the thrown message names tv_text.
        missingId: {
            id = R.id.iv;
            ImageView iv = (ImageView) rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_text_2;
            TextView tvText2 = (TextView) rootView.findViewById(id);
            if (tvText2 == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check, so a root of another class ends in
            // ClassCastException here, not in the missing-view exception.
            return new Playlet155529releaseComObrarenBusinessWinescholarlyActivityStreetxsixtyBinding((FrameLayout) rootView, iv, tvText,
                    tvText2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
