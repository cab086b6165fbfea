/*
 * Holds typed references to the views of the activity_withdraw_new layout, so callers avoid
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * can also be called directly on a view inflated elsewhere: it finds each required child by id,
 * wraps the loading child in a DialogLoadingBinding, and passes everything to the private
 * constructor. A missing child stops bind with a NullPointerException naming that id, so an
 * instance exists only when every view was found. All fields are final and set once, so the
 * references stay fixed for the object's life.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public final class ActivityWithdrawNewBinding implements ViewBinding {
  /**
   * Same object as the layout's outermost view, exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout flContentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGotoWithdraw;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout ivWithdrawTipsNewuser;

  /**
   * Set from DialogLoadingBinding.bind on the child with id loading, so that child's contents are
   * reached through this object rather than a raw view.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lottieAnim2;

  @NonNull
  public final LottieAnimationView lottieAnimFinger;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  /**
   * Looked up under id space0, and spaceOne below uses id space1, so the field names and ids
   * differ.
   */
  @NonNull
  public final Space spaceZero;

  @NonNull
  public final Space spaceOne;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final View viewCloseTipsNewuser;

  private ActivityWithdrawNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContentContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivGotoWithdraw, @NonNull ImageView ivSmallIcon, @NonNull ImageView ivTips,
      @NonNull RelativeLayout ivWithdrawTipsNewuser, @NonNull DialogLoadingBinding loading,
      @NonNull LottieAnimationView lottieAnim2, @NonNull LottieAnimationView lottieAnimFinger,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvList, @NonNull Space space,
      @NonNull Space spaceZero, @NonNull Space spaceOne, @NonNull TextView textView1,
      @NonNull TextView tvAmount, @NonNull TextView tvExp,
      @NonNull View viewCloseTipsNewuser) {
    this.root = rootView;
    this.flContentContainer = flContentContainer;
    this.ivClose = ivClose;
    this.ivGotoWithdraw = ivGotoWithdraw;
    this.ivSmallIcon = ivSmallIcon;
    this.ivTips = ivTips;
    this.ivWithdrawTipsNewuser = ivWithdrawTipsNewuser;
    this.loading = loading;
    this.lottieAnim2 = lottieAnim2;
    this.lottieAnimFinger = lottieAnimFinger;
    this.pbProgress = pbProgress;
    this.rvList = rvList;
    this.space = space;
    this.spaceZero = spaceZero;
    this.spaceOne = spaceOne;
    this.textView1 = textView1;
    this.tvAmount = tvAmount;
    this.tvExp = tvExp;
    this.viewCloseTipsNewuser = viewCloseTipsNewuser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params for the
    // parent's type without attaching; the attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_withdraw_new, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id still holds the one
    // that failed. Checks run in the order written, so only the first missing view is reported: if
    // both iv_tips and tv_exp are absent, the error names iv_tips.
    missingId: {
      id = R.id.fl_content_container;
      ConstraintLayout flContentContainer = rootView.findViewById(id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goto_withdraw;
      ImageView ivGotoWithdraw = rootView.findViewById(id);
      if (ivGotoWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_tips_newuser;
      RelativeLayout ivWithdrawTipsNewuser = rootView.findViewById(id);
      if (ivWithdrawTipsNewuser == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Binding happens right after the null check, so a missing loading view is reported by this
      // method before the nested bind ever runs.
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_anim2;
      LottieAnimationView lottieAnim2 = rootView.findViewById(id);
      if (lottieAnim2 == null) {
        break missingId;
      }

      id = R.id.lottie_anim_finger;
      LottieAnimationView lottieAnimFinger = rootView.findViewById(id);
      if (lottieAnimFinger == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space0;
      Space spaceZero = rootView.findViewById(id);
      if (spaceZero == null) {
        break missingId;
      }

      id = R.id.space1;
      Space spaceOne = rootView.findViewById(id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.view_close_tips_newuser;
      View viewCloseTipsNewuser = rootView.findViewById(id);
      if (viewCloseTipsNewuser == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once every child was found.
      return new ActivityWithdrawNewBinding((ConstraintLayout) rootView, flContentContainer, ivClose,
          ivGotoWithdraw, ivSmallIcon, ivTips, ivWithdrawTipsNewuser, binding_loading,
          lottieAnim2, lottieAnimFinger, pbProgress, rvList, space, spaceZero, spaceOne, textView1,
          tvAmount, tvExp, viewCloseTipsNewuser);
    }
    // Reached only through a break; getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the failing view can be identified from the
    // exception text.
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
