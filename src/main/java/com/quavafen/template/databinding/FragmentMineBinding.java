/*
 * Holds references to the twelve child views of the fragment_mine layout under one root, so a
 * fragment can reach them by field instead of by id. The inflate overloads build the view tree and
 * delegate to bind. bind runs twelve findViewById lookups in a fixed order and either returns a
 * fully populated holder or throws a NullPointerException with the resource name of the first view
 * it could not find. No field can be null once construction succeeds.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found by R.id.cl_member; nonMemberLayout below comes from a separate id, so the two are
     * distinct views in the layout.
     */
    @NonNull
    public final ConstraintLayout memberLayout;

    @NonNull
    public final ConstraintLayout nonMemberLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout memberFrame;

    @NonNull
    public final ImageView openMemberIcon;

    @NonNull
    public final LinearLayout aboutUsLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final LinearLayout settingLayout;

    @NonNull
    public final LinearLayout widgetLayout;

    @NonNull
    public final TextView appNameText;

    @NonNull
    public final TextView deadlineText;

    @NonNull
    public final ImageView renewalImage;

    /**
     * Private, so instances only come from bind after all twelve lookups succeeded; arguments
     * follow the same order as those lookups.
     */
    private FragmentMineBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull ConstraintLayout memberLayout,
                                @NonNull ConstraintLayout nonMemberLayout,
                                @NonNull FrameLayout adContainer, @NonNull FrameLayout memberFrame,
                                @NonNull ImageView openMemberIcon, @NonNull LinearLayout aboutUsLayout,
                                @NonNull LinearLayout infoLayout, @NonNull LinearLayout settingLayout,
                                @NonNull LinearLayout widgetLayout, @NonNull TextView appNameText,
                                @NonNull TextView deadlineText, @NonNull ImageView renewalImage) {
        this.rootLayout = rootLayout;
        this.memberLayout = memberLayout;
        this.nonMemberLayout = nonMemberLayout;
        this.adContainer = adContainer;
        this.memberFrame = memberFrame;
        this.openMemberIcon = openMemberIcon;
        this.aboutUsLayout = aboutUsLayout;
        this.infoLayout = infoLayout;
        this.settingLayout = settingLayout;
        this.widgetLayout = widgetLayout;
        this.appNameText = appNameText;
        this.deadlineText = deadlineText;
        this.renewalImage = renewalImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no layout params and
        // the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. Attaching is done separately below, and parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        // The lookups run from cl_member to tv_renewal. A null at any step skips every later one
        // and leaves the block with id naming that step, so the error reports only the first
        // missing view even if several are absent.
        missingId: {
            id = R.id.cl_member;
            // findViewById searches rootView and its descendants depth-first, so if an id appeared
            // twice the first match in that order is used.
            ConstraintLayout memberLayout = rootView.findViewById(R.id.cl_member);
            if (memberLayout != null) {
                id = R.id.cl_not_member;
                ConstraintLayout nonMemberLayout = rootView.findViewById(R.id.cl_not_member);
                if (nonMemberLayout != null) {
                    id = R.id.fl_ad_container;
                    FrameLayout adContainer = rootView.findViewById(R.id.fl_ad_container);
                    if (adContainer != null) {
                        id = R.id.fl_member;
                        FrameLayout memberFrame = rootView.findViewById(R.id.fl_member);
                        if (memberFrame != null) {
                            id = R.id.iv_open_member;
                            ImageView openMemberIcon = rootView.findViewById(R.id.iv_open_member);
                            if (openMemberIcon != null) {
                                id = R.id.ll_about_us;
                                LinearLayout aboutUsLayout = rootView.findViewById(R.id.ll_about_us);
                                if (aboutUsLayout != null) {
                                    id = R.id.ll_info;
                                    LinearLayout infoLayout = rootView.findViewById(R.id.ll_info);
                                    if (infoLayout != null) {
                                        id = R.id.ll_setting;
                                        LinearLayout settingLayout = rootView.findViewById(R.id.ll_setting);
                                        if (settingLayout != null) {
                                            id = R.id.ll_widget;
                                            LinearLayout widgetLayout = rootView.findViewById(R.id.ll_widget);
                                            if (widgetLayout != null) {
                                                id = R.id.tv_app_name;
                                                TextView appNameText = rootView.findViewById(R.id.tv_app_name);
                                                if (appNameText != null) {
                                                    id = R.id.tv_deadline;
                                                    TextView deadlineText = rootView.findViewById(R.id.tv_deadline);
                                                    if (deadlineText != null) {
                                                        id = R.id.tv_renewal;
                                                        // The id tv_renewal is read as an ImageView, so the
                                                        // element with that id must be an ImageView or a
                                                        // subclass. Otherwise the assignment throws
                                                        // ClassCastException rather than the
                                                        // NullPointerException below.
                                                        ImageView renewalImage = rootView.findViewById(R.id.tv_renewal);
                                                        if (renewalImage != null) {
                                                            // The root itself must be a ConstraintLayout, or
                                                            // this cast throws ClassCastException.
                                                            return new FragmentMineBinding((ConstraintLayout) rootView, memberLayout, nonMemberLayout, adContainer, memberFrame, openMemberIcon, aboutUsLayout, infoLayout, settingLayout, widgetLayout, appNameText, deadlineText, renewalImage);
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
        // id still holds the lookup that failed. For example, if everything through ll_widget is
        // found but tv_app_name is not, this resolves R.id.tv_app_name to its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text from CipherHelper.decrypt followed by that resource name.
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
