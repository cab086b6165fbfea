/*
 * Binds a LinearLayout root and its single TextView child to typed fields. Either inflate overload
 * inflates the layout with the given parent for layout params and returns whatever bind builds
 * from the root. bind looks up the one child and constructs the binding only when it is present;
 * otherwise it throws a NullPointerException that names the absent child.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class Playlet155529releaseComObrarenBusinessWinescholarlyActivitySuppercnoticeableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvText;

    private Playlet155529releaseComObrarenBusinessWinescholarlyActivitySuppercnoticeableBinding(
            @NonNull LinearLayout rootView, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Playlet155529releaseComObrarenBusinessWinescholarlyActivitySuppercnoticeableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Playlet155529releaseComObrarenBusinessWinescholarlyActivitySuppercnoticeableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that the returned view is the layout itself; when
        // attachToParent is set, it is added to parent afterwards, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.playlet155529release_com_obraren_business_winescholarly_activity_suppercnoticeable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Playlet155529releaseComObrarenBusinessWinescholarlyActivitySuppercnoticeableBinding bind(@NonNull View rootView) {
        // Looks up the child view; if it is missing, it is reported by its resource name.
        int id;
        // The labelled block gives a single exit for the failure case: breaking out skips the
        // return and falls through to the throw, with id still set to tv_text.
        missingId: {
            id = R.id.tv_text;
            TextView tvText = (TextView) rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            return new Playlet155529releaseComObrarenBusinessWinescholarlyActivitySuppercnoticeableBinding((LinearLayout) rootView, tvText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. That name is
        // appended to the CipherHelper.decrypt result to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
