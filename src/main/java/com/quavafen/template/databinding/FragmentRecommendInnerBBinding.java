/*
 * Turns the fragment_recommend_inner_b layout into one object that holds typed references to its
 * root ConstraintLayout and twelve child views: a FrameLayout, three ImageViews, a
 * LottieAnimationView, a TailTextView and six TextViews. Callers either call inflate, which
 * inflates the layout, may add it to a parent and then hands it to bind, or they call bind on a
 * view tree that already exists. bind looks up each child by id in a fixed order and builds the
 * object only when every lookup succeeds. Otherwise it throws a NullPointerException whose message
 * ends with the resource name of the first id it could not find. Every reference is final and set
 * once in the private constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.quavafen.template.module.recommend.TailTextView;

public final class FragmentRecommendInnerBBinding implements ViewBinding {
  /**
   * The root of the bound tree. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icSmallRedPacket;

  @NonNull
  public final ImageView ivBtnHome;

  @NonNull
  public final ImageView ivBtnNext;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDescAll;

  /**
   * This field is typed as the project's TailTextView, so bind casts the tv_desc_less view to that
   * class, and a layout that uses another class there fails with ClassCastException.
   */
  @NonNull
  public final TailTextView tvDescLess;

  @NonNull
  public final TextView tvEpisode;

  @NonNull
  public final TextView tvLottieWording;

  @NonNull
  public final TextView tvRandomMoney;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which calls it after every
   * lookup has returned a non-null view.
   */
  private FragmentRecommendInnerBBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView icSmallRedPacket,
      @NonNull ImageView ivBtnHome, @NonNull ImageView ivBtnNext,
      @NonNull LottieAnimationView lottieView, @NonNull TextView textView2,
      @NonNull TextView tvDescAll, @NonNull TailTextView tvDescLess, @NonNull TextView tvEpisode,
      @NonNull TextView tvLottieWording, @NonNull TextView tvRandomMoney,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icSmallRedPacket = icSmallRedPacket;
    this.ivBtnHome = ivBtnHome;
    this.ivBtnNext = ivBtnNext;
    this.lottieView = lottieView;
    this.textView2 = textView2;
    this.tvDescAll = tvDescAll;
    this.tvDescLess = tvDescLess;
    this.tvEpisode = tvEpisode;
    this.tvLottieWording = tvLottieWording;
    this.tvRandomMoney = tvRandomMoney;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no LayoutParams for the root, so the root's layout_
   * attributes take effect only once a container adds it.
   */
  @NonNull
  public static FragmentRecommendInnerBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendInnerBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false, so the inflater uses the parent only to build the root's
    // LayoutParams. When attaching, the inflater would return the parent instead of the root, and
    // bind must receive the inflated root itself. So the view is attached below by hand.
    View root = inflater.inflate(R.layout.fragment_recommend_inner_b, parent, false);
    // addView adds the root as the last child of parent and reuses the LayoutParams built during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendInnerBBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, with id still
    // holding the id that failed. Reaching the return inside means all twelve views were found.
    missingId: {
      // The lookups run in this order, so only the first missing view is reported. For example, a
      // layout that lacks both tv_episode and tv_title reports tv_episode.
      id = R.id.fl_container;
      // If the view with this id has a different type, the cast throws ClassCastException rather
      // than the NullPointerException below.
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ic_small_red_packet;
      ImageView icSmallRedPacket = (ImageView) rootView.findViewById(id);
      if (icSmallRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_btn_home;
      ImageView ivBtnHome = (ImageView) rootView.findViewById(id);
      if (ivBtnHome == null) {
        break missingId;
      }

      id = R.id.iv_btn_next;
      ImageView ivBtnNext = (ImageView) rootView.findViewById(id);
      if (ivBtnNext == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_desc_all;
      TextView tvDescAll = (TextView) rootView.findViewById(id);
      if (tvDescAll == null) {
        break missingId;
      }

      id = R.id.tv_desc_less;
      TailTextView tvDescLess = (TailTextView) rootView.findViewById(id);
      if (tvDescLess == null) {
        break missingId;
      }

      id = R.id.tv_episode;
      TextView tvEpisode = (TextView) rootView.findViewById(id);
      if (tvEpisode == null) {
        break missingId;
      }

      id = R.id.tv_lottie_wording;
      TextView tvLottieWording = (TextView) rootView.findViewById(id);
      if (tvLottieWording == null) {
        break missingId;
      }

      id = R.id.tv_random_money;
      TextView tvRandomMoney = (TextView) rootView.findViewById(id);
      if (tvRandomMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout itself, not merely to
      // contain one.
      return new FragmentRecommendInnerBBinding((ConstraintLayout) rootView, flContainer,
          icSmallRedPacket, ivBtnHome, ivBtnNext, lottieView, textView2, tvDescAll, tvDescLess,
          tvEpisode, tvLottieWording, tvRandomMoney, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, for example a
    // name ending in id/tv_title, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
