/*
 * Holds direct references to the three child views of the fragment_ks_inner layout, so callers
 * skip repeated id lookups. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find; otherwise it builds the holder.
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

import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

/**
 * fragment绑定
 */
public final class FragmentKsInnerBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView tabTitle;

    @NonNull
    public final ImageView bgImage;

    private FragmentKsInnerBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull FrameLayout container, @NonNull TextView tabTitle,
                                   @NonNull ImageView bgImage) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.tabTitle = tabTitle;
        this.bgImage = bgImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * fragment绑定
     *
     * @param rootLayout fragment根布局是constraintlayout
     * @return FragmentKsInnerBinding
     */
    @NonNull
    public static FragmentKsInnerBinding bind(@NonNull View rootLayout) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        // Each lookup sits inside the previous one's null check, so the first null skips all later
        // lookups and falls out of the block with id still naming that view. For example, if
        // container is found but the title is not, id stays R.id.tv_kuaishou_tab_title.
        missingId:
        {
            id = R.id.container;
            FrameLayout container = rootLayout.findViewById(R.id.container);
            if (container != null) {
                id = R.id.tv_kuaishou_tab_title;
                TextView tabTitle = rootLayout.findViewById(R.id.tv_kuaishou_tab_title);
                if (tabTitle != null) {
                    id = R.id.viewBg;
                    ImageView bgImage = rootLayout.findViewById(R.id.viewBg);
                    if (bgImage != null) {
                        // Throws ClassCastException instead if the root view is not a
                        // ConstraintLayout.
                        return new FragmentKsInnerBinding((ConstraintLayout) rootLayout, container,
                                tabTitle, bgImage);
                    }
                }
            }
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }

    /**
     * 绑定
     *
     * @param parent 父布局
     * @param attachToParent 是否添加到父类
     */
    @NonNull
    public static FragmentKsInnerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params yet returns the
        // layout's own root. With true, LayoutInflater would return parent, which bind would then
        // search and cast.
        View root = inflater.inflate(R.layout.fragment_ks_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定
     */
    @NonNull
    public static FragmentKsInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
