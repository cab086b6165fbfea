/*
 * Holds references to the five child views of the fragment_recommend layout, whose root is a
 * RelativeLayout rather than a ConstraintLayout. As with the other bindings, inflate builds the
 * tree and calls bind. bind either returns a fully populated holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;
import com.tools.base.view.FakeStatusBar;

public final class FragmentRecommendBinding implements ViewBinding {
    /**
     * The root given to bind, cast to RelativeLayout; getRoot narrows its return type to match.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final FakeStatusBar statusBar;

    @NonNull
    public final ImageView homeButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final RecyclerView horizontalList;

    /**
     * Private; bind passes views in its lookup order.
     */
    private FragmentRecommendBinding(@NonNull RelativeLayout rootLayout,
                                     @NonNull ViewPager2 viewPager,
                                     @NonNull FakeStatusBar statusBar, @NonNull ImageView homeButton,
                                     @NonNull ImageView nextButton, @NonNull RecyclerView horizontalList) {
        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
        this.statusBar = statusBar;
        this.homeButton = homeButton;
        this.nextButton = nextButton;
        this.horizontalList = horizontalList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes give no layout params and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root that bind needs rather than parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception
        int id;
        // The five lookups nest, so the first null stops the chain. If only iv_btn_next is
        // missing, id ends as R.id.iv_btn_next and rv_horizontal_list is never checked.
        missingId: {
            id = R.id.custom_viewpage;
            ViewPager2 viewPager = rootView.findViewById(R.id.custom_viewpage);
            if (viewPager != null) {
                id = R.id.fake_status_bar;
                FakeStatusBar statusBar = rootView.findViewById(R.id.fake_status_bar);
                if (statusBar != null) {
                    id = R.id.iv_btn_home;
                    ImageView homeButton = rootView.findViewById(R.id.iv_btn_home);
                    if (homeButton != null) {
                        id = R.id.iv_btn_next;
                        ImageView nextButton = rootView.findViewById(R.id.iv_btn_next);
                        if (nextButton != null) {
                            id = R.id.rv_horizontal_list;
                            RecyclerView horizontalList = rootView.findViewById(R.id.rv_horizontal_list);
                            if (horizontalList != null) {
                                // The cast fails with ClassCastException if the layout root is not
                                // a RelativeLayout.
                                return new FragmentRecommendBinding((RelativeLayout) rootView, viewPager, statusBar,
                                        homeButton, nextButton, horizontalList);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; the full resource name of id is appended to
        // CipherHelper.decrypt's result for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
    }
}
