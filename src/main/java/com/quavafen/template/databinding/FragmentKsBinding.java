/*
 * Wraps the three views of the fragment_ks layout in typed fields. inflate builds the tree and
 * bind looks up container, tv_kuaishou_tab_title and viewBg in that order. bind only constructs
 * the binding when all three are present; otherwise it throws a NullPointerException naming the
 * first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class FragmentKsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView tvKuaishouTabTitle;
    /**
     * Named background but filled from R.id.viewBg, so a search by field name will not find the
     * id.
     */
    @NonNull
    public final ImageView background;

    private FragmentKsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FrameLayout container,
            @NonNull TextView tvKuaishouTabTitle,
            @NonNull ImageView background
    ) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.tvKuaishouTabTitle = tvKuaishouTabTitle;
        this.background = background;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentKsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; addView below does it when attachToParent is
        // true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_ks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKsBinding bind(@NonNull View rootView) {
        int id;
        // Nothing breaks to this label; a null lookup falls through the nesting to the throw, with
        // id holding the missing view's id.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container != null) {
                id = R.id.tv_kuaishou_tab_title;
                TextView tvKuaishouTabTitle = rootView.findViewById(id);
                if (tvKuaishouTabTitle != null) {
                    id = R.id.viewBg;
                    ImageView background = rootView.findViewById(id);
                    if (background != null) {
                        // Only reached with all three views found; the root must be a
                        // ConstraintLayout for the cast.
                        return new FragmentKsBinding(
                                (ConstraintLayout) rootView,
                                container,
                                tvKuaishouTabTitle,
                                background
                        );
                    }
                }
            }
        }
        // Joins the result of CipherHelper.decrypt with the failing id's full resource name.
        throw new NullPointerException(CipherHelper.decrypt("").concat(rootView.getResources().getResourceName(id)));
    }
}
