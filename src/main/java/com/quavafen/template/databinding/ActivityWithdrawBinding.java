/*
 * Binds the activity_withdraw layout, whose root is a ConstraintLayout, to fourteen typed fields:
 * two ConstraintLayouts, three ImageViews, a Lottie animation, a RecyclerView, a Space and six
 * TextViews. `inflate` creates the tree and delegates to `bind`. `bind` resolves every child by id
 * in one pass and either returns a fully populated binding or throws, so callers never receive a
 * partly filled one. Field types must match the view classes the layout declares, because
 * `findViewById`'s generic result is assigned straight to them and a mismatch fails with
 * ClassCastException.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Exposed only through `getRoot`, as ViewBinding requires. It is the same object handed to
   * `bind`, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allWithdrawLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView gotoWithdrawIcon;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final LottieAnimationView lottieFinger;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView allWithdrawAmount;

  @NonNull
  public final TextView allWithdrawTips;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView expText;

  /**
   * Private so that instances come only from `bind`, which has already checked that every argument
   * was found. The parameter order must match the constructor call at the end of `bind`.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allWithdrawLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView closeIcon,
      @NonNull ImageView gotoWithdrawIcon, @NonNull ImageView tipsIcon,
      @NonNull LottieAnimationView lottieFinger, @NonNull RecyclerView listView, @NonNull Space spacer,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView allWithdrawAmount,
      @NonNull TextView allWithdrawTips, @NonNull TextView amountText, @NonNull TextView expText) {
    this.rootView = rootView;
    this.allWithdrawLayout = allWithdrawLayout;
    this.contentContainer = contentContainer;
    this.closeIcon = closeIcon;
    this.gotoWithdrawIcon = gotoWithdrawIcon;
    this.tipsIcon = tipsIcon;
    this.lottieFinger = lottieFinger;
    this.listView = listView;
    this.spacer = spacer;
    this.text1 = text1;
    this.text2 = text2;
    this.allWithdrawAmount = allWithdrawAmount;
    this.allWithdrawTips = allWithdrawTips;
    this.amountText = amountText;
    this.expText = expText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the XML root's layout_ attributes are dropped until the
    // view is added to a container that supplies its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params here. Attaching happens through `addView`
    // when requested, which needs a non-null `parent` in that case.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Fourteen lookups run in field order, and a null from any of them jumps past the return. For
    // example, if rv_list is missing, the lookups for space and the TextViews are never attempted
    // and rv_list is the id reported.
    missingId: {
      id = R.id.cl_all_withdraw;
      ConstraintLayout allWithdrawLayout = rootView.findViewById(id);
      if (allWithdrawLayout == null) {
        break missingId;
      }

      id = R.id.fl_content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_goto_withdraw;
      ImageView gotoWithdrawIcon = rootView.findViewById(id);
      if (gotoWithdrawIcon == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView tipsIcon = rootView.findViewById(id);
      if (tipsIcon == null) {
        break missingId;
      }

      id = R.id.lottie_anim_finger;
      LottieAnimationView lottieFinger = rootView.findViewById(id);
      if (lottieFinger == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.space;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_allWithdraw_amount;
      TextView allWithdrawAmount = rootView.findViewById(id);
      if (allWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_allWithdraw_tips;
      TextView allWithdrawTips = rootView.findViewById(id);
      if (allWithdrawTips == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView expText = rootView.findViewById(id);
      if (expText == null) {
        break missingId;
      }

      // Reached only after all fourteen children were found. A missing child is therefore reported
      // before a wrong root type would surface as ClassCastException from this cast.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, allWithdrawLayout,
          contentContainer, closeIcon, gotoWithdrawIcon, tipsIcon, lottieFinger, listView, spacer,
          text1, text2, allWithdrawAmount, allWithdrawTips, amountText, expText);
    }
    // Reached only through a `break`. `id` is the first failed lookup, and `getResourceName` turns
    // it into the package:type/entry name appended to the CipherHelper-produced text in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
