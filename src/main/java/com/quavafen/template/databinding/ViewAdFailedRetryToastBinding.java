/*
 * Binds a ConstraintLayout root and four children (two TextViews, an ImageView and a
 * RelativeLayout) to typed fields, with the root also exposed as container. inflate inflates the
 * layout and hands the root to bind. bind reuses the root for container and finds each child by
 * id, in field order. It constructs the binding only when all of them exist; otherwise it throws a
 * NullPointerException naming the first missing one.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ViewAdFailedRetryToastBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView: bind assigns the root to both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvRed;

    @NonNull
    public final TextView tvText;

    /**
     * This field holds an ImageView, because bind casts the tv_title lookup to ImageView.
     */
    @NonNull
    public final ImageView tvTitle;

    @NonNull
    public final RelativeLayout viewBg;

    private ViewAdFailedRetryToastBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull TextView tvRed, @NonNull TextView tvText,
            @NonNull ImageView tvTitle, @NonNull RelativeLayout viewBg) {
        this.rootView = rootView;
        this.container = container;
        this.tvRed = tvRed;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdFailedRetryToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdFailedRetryToastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root is returned; when attachToParent is
        // true the root is added to parent afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_ad_failed_retry_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdFailedRetryToastBinding bind(@NonNull View rootView) {
        // The root view doubles as the container; the first missing child is reported by its resource name.
        int id;
        missingId: {
            // This cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException before any child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.tv_red;
            TextView tvRed = (TextView) rootView.findViewById(id);
            if (tvRed == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            // A view under tv_title that is not an ImageView fails this cast with
            // ClassCastException instead of reaching the missing-view path.
            id = R.id.tv_title;
            ImageView tvTitle = (ImageView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bg;
            RelativeLayout viewBg = (RelativeLayout) rootView.findViewById(id);
            if (viewBg == null) {
                break missingId;
            }

            return new ViewAdFailedRetryToastBinding((ConstraintLayout) rootView, container, tvRed,
                    tvText, tvTitle, viewBg);
        }
        // id still holds the lookup that broke out of the block; for example, if tv_red and
        // tv_text are found but view_bg is absent, the message ends with view_bg's resource name
        // after the CipherHelper.decrypt result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
