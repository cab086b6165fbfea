/*
 * Holds references to the fifteen child views of the fragment_mine_new layout beneath a
 * ConstraintLayout root, including a RecyclerView and a ShapeFrameLayout from the com.hjq.shape
 * library. The inflate overloads create the tree and call bind, which checks each id in field
 * declaration order. bind either hands all fifteen views to the private constructor or throws a
 * NullPointerException naming the first id it could not resolve. Every field is final and set from
 * one rootView, so a binding never mixes views from different inflations.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class FragmentMineNewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final LinearLayout aboutUsLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout recentlyWatchLayout;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final LinearLayout widgetLayout;

    /**
     * Found by R.id.rv_drama_recently_play; the binding only stores it and sets no adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView recentlyPlayList;

    /**
     * Bound to the id textView1, and subtitleText to textView2.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView viewMoreText;

    /**
     * A ShapeFrameLayout found by R.id.tv_withdraw, so the element with that id must be that type
     * or a subclass.
     */
    @NonNull
    public final ShapeFrameLayout withdrawButton;

    /**
     * A RelativeLayout found by R.id.view_bg, the last lookup bind performs.
     */
    @NonNull
    public final RelativeLayout bgLayout;

    /**
     * Private; bind is the only caller and passes views in the order it looked them up.
     */
    private FragmentMineNewBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adContainer,
                                   @NonNull ImageView settingIcon, @NonNull LinearLayout aboutUsLayout,
                                   @NonNull LinearLayout infoLayout, @NonNull LinearLayout recentlyWatchLayout,
                                   @NonNull LinearLayout settingLayout, @NonNull LinearLayout widgetLayout,
                                   @NonNull RecyclerView recentlyPlayList, @NonNull TextView titleText,
                                   @NonNull TextView subtitleText, @NonNull TextView amountText,
                                   @NonNull TextView appNameText, @NonNull TextView viewMoreText,
                                   @NonNull ShapeFrameLayout withdrawButton, @NonNull RelativeLayout bgLayout) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.settingIcon = settingIcon;
        this.aboutUsLayout = aboutUsLayout;
        this.infoLayout = infoLayout;
        this.recentlyWatchLayout = recentlyWatchLayout;
        this.settingLayout = settingLayout;
        this.widgetLayout = widgetLayout;
        this.recentlyPlayList = recentlyPlayList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.appNameText = appNameText;
        this.viewMoreText = viewMoreText;
        this.withdrawButton = withdrawButton;
        this.bgLayout = bgLayout;
    }

    /**
     * Returns the exact root passed to bind, which is also what inflate attached to parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params and it
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root that bind must receive
        // rather than parent; parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
        // Requires a non-null parent when attachToParent is true. addView runs before bind, so a
        // later missing-id failure leaves the view already added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineNewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        // Fifteen lookups nest one inside the next. The first null skips all later ones and exits
        // the block with id naming that view. For instance, if fl_ad_container through
        // ll_recently_watch are found but ll_setting is missing, id ends as R.id.ll_setting and no
        // later id is checked.
        missingId:
        {
            id = R.id.fl_ad_container;
            // findViewById checks rootView itself and then its descendants depth-first, returning
            // null when no view has the id.
            FrameLayout adContainer = rootView.findViewById(R.id.fl_ad_container);
            if (adContainer != null) {
                id = R.id.iv_setting;
                ImageView settingIcon = rootView.findViewById(R.id.iv_setting);
                if (settingIcon != null) {
                    id = R.id.ll_about_us;
                    LinearLayout aboutUsLayout = rootView.findViewById(R.id.ll_about_us);
                    if (aboutUsLayout != null) {
                        id = R.id.ll_info;
                        LinearLayout infoLayout = rootView.findViewById(R.id.ll_info);
                        if (infoLayout != null) {
                            id = R.id.ll_recently_watch;
                            LinearLayout recentlyWatchLayout = rootView.findViewById(R.id.ll_recently_watch);
                            if (recentlyWatchLayout != null) {
                                id = R.id.ll_setting;
                                LinearLayout settingLayout = rootView.findViewById(R.id.ll_setting);
                                if (settingLayout != null) {
                                    id = R.id.ll_widget;
                                    LinearLayout widgetLayout = rootView.findViewById(R.id.ll_widget);
                                    if (widgetLayout != null) {
                                        id = R.id.rv_drama_recently_play;
                                        RecyclerView recentlyPlayList = rootView.findViewById(R.id.rv_drama_recently_play);
                                        if (recentlyPlayList != null) {
                                            id = R.id.textView1;
                                            TextView titleText = rootView.findViewById(R.id.textView1);
                                            if (titleText != null) {
                                                id = R.id.textView2;
                                                TextView subtitleText = rootView.findViewById(R.id.textView2);
                                                if (subtitleText != null) {
                                                    id = R.id.tv_amount;
                                                    TextView amountText = rootView.findViewById(R.id.tv_amount);
                                                    if (amountText != null) {
                                                        id = R.id.tv_app_name;
                                                        TextView appNameText = rootView.findViewById(R.id.tv_app_name);
                                                        if (appNameText != null) {
                                                            id = R.id.tv_view_more;
                                                            TextView viewMoreText = rootView.findViewById(R.id.tv_view_more);
                                                            if (viewMoreText != null) {
                                                                id = R.id.tv_withdraw;
                                                                // The assignment casts to ShapeFrameLayout, so a
                                                                // different view type under tv_withdraw raises
                                                                // ClassCastException here instead of the
                                                                // NullPointerException below.
                                                                ShapeFrameLayout withdrawButton = rootView.findViewById(R.id.tv_withdraw);
                                                                if (withdrawButton != null) {
                                                                    id = R.id.view_bg;
                                                                    RelativeLayout bgLayout = rootView.findViewById(R.id.view_bg);
                                                                    if (bgLayout != null) {
                                                                        // The root cast throws ClassCastException if the
                                                                        // layout root is not a ConstraintLayout.
                                                                        return new FragmentMineNewBinding((ConstraintLayout) rootView, adContainer, settingIcon,
                                                                                aboutUsLayout, infoLayout, recentlyWatchLayout, settingLayout, widgetLayout,
                                                                                recentlyPlayList, titleText, subtitleText, amountText, appNameText,
                                                                                viewMoreText, withdrawButton, bgLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full name of the
        // id held in id.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message joins CipherHelper.decrypt's result with that resource name.
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
