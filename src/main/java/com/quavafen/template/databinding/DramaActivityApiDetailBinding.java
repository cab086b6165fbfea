/*
 * Binds the drama_activity_api_detail layout, a ConstraintLayout screen with thirty-five bound
 * children: image and text views, frame, linear and relative containers, two Lottie animations, a
 * seek bar, a space, several view classes from this app and five included items. inflate builds
 * the tree and passes its root to bind, which resolves each id in turn and casts the view to the
 * type its field declares. The five red entries are not views but nested ItemRedBinding objects,
 * made by running ItemRedBinding.bind on each included root. Any id that resolves to null ends the
 * lookups and raises a NullPointerException naming that id, so a returned binding has every field
 * set.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.quavafen.template.R;
import com.quavafen.template.module.lottery.view.LotteryView;
import com.quavafen.template.module.withdraw.view.TopWithDrawViewDetail;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.view.ViewRedPacketAddCoin;

public final class DramaActivityApiDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, narrowing the View type that
   * ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomRed;

  @NonNull
  public final ImageView dramaDetailClose;

  /**
   * Bound from fl_ad_container, the same id name the exit-retain dialog uses for adContainer;
   * lookups only search this tree, so the shared name causes no clash between the two bindings.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFingerGuide;

  @NonNull
  public final ImageView icIndexSearch;

  @NonNull
  public final ImageView ivBgDetailMaskBottom;

  @NonNull
  public final ImageView ivFollowStatus;

  @NonNull
  public final ImageView ivPh;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llFollowDrama;

  @NonNull
  public final LinearLayout llSelectEpisode;

  @NonNull
  public final LotteryView lotteryView;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * red1 to red5 hold nested bindings rather than views, so the included items' children are
   * reached through these objects instead of through fields of this class.
   */
  @NonNull
  public final ItemRedBinding red1;

  @NonNull
  public final ItemRedBinding red2;

  @NonNull
  public final ItemRedBinding red3;

  @NonNull
  public final ItemRedBinding red4;

  @NonNull
  public final ItemRedBinding red5;

  @NonNull
  public final TextView redTvCash;

  @NonNull
  public final TextView redTvCashBig;

  @NonNull
  public final RelativeLayout redViewRl;

  @NonNull
  public final RelativeLayout rewardCashRl;

  @NonNull
  public final RelativeLayout rlCashAnim;

  @NonNull
  public final SeekBar seekBar;

  /**
   * This Space comes from androidx.legacy.widget, not android.widget; bind casts to this class, so
   * a layout entry of the platform Space type would fail with ClassCastException.
   */
  @NonNull
  public final Space spaceMember;

  @NonNull
  public final TopWithDrawViewDetail topWithDrawView1;

  @NonNull
  public final TextView tvCurEposide;

  @NonNull
  public final TextView tvCurTitle;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvMemberSuperMember;

  @NonNull
  public final ShapeTextView tvSelectPage;

  @NonNull
  public final TextView tvUpdateEposide;

  @NonNull
  public final ViewRedPacketAddCoin viewRedPackAddCoin;

  /**
   * Private, and called only from the end of bind. The 35 child arguments follow the field order,
   * so a new field needs its parameter, assignment and lookup added in matching positions.
   */
  private DramaActivityApiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomRed, @NonNull ImageView dramaDetailClose,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flFingerGuide, @NonNull ImageView icIndexSearch,
      @NonNull ImageView ivBgDetailMaskBottom, @NonNull ImageView ivFollowStatus,
      @NonNull ImageView ivPh, @NonNull LinearLayout llAd, @NonNull LinearLayout llFollowDrama,
      @NonNull LinearLayout llSelectEpisode, @NonNull LotteryView lotteryView,
      @NonNull LottieAnimationView lottieFingerGuide, @NonNull LottieAnimationView lottieView,
      @NonNull ItemRedBinding red1, @NonNull ItemRedBinding red2, @NonNull ItemRedBinding red3,
      @NonNull ItemRedBinding red4, @NonNull ItemRedBinding red5, @NonNull TextView redTvCash,
      @NonNull TextView redTvCashBig, @NonNull RelativeLayout redViewRl,
      @NonNull RelativeLayout rewardCashRl, @NonNull RelativeLayout rlCashAnim,
      @NonNull SeekBar seekBar, @NonNull Space spaceMember,
      @NonNull TopWithDrawViewDetail topWithDrawView1, @NonNull TextView tvCurEposide,
      @NonNull TextView tvCurTitle, @NonNull TextView tvDramaTitle,
      @NonNull TextView tvMemberSuperMember, @NonNull ShapeTextView tvSelectPage,
      @NonNull TextView tvUpdateEposide, @NonNull ViewRedPacketAddCoin viewRedPackAddCoin) {
    this.rootView = rootView;
    this.bottomRed = bottomRed;
    this.dramaDetailClose = dramaDetailClose;
    this.flAdContainer = flAdContainer;
    this.flContainer = flContainer;
    this.flFingerGuide = flFingerGuide;
    this.icIndexSearch = icIndexSearch;
    this.ivBgDetailMaskBottom = ivBgDetailMaskBottom;
    this.ivFollowStatus = ivFollowStatus;
    this.ivPh = ivPh;
    this.llAd = llAd;
    this.llFollowDrama = llFollowDrama;
    this.llSelectEpisode = llSelectEpisode;
    this.lotteryView = lotteryView;
    this.lottieFingerGuide = lottieFingerGuide;
    this.lottieView = lottieView;
    this.red1 = red1;
    this.red2 = red2;
    this.red3 = red3;
    this.red4 = red4;
    this.red5 = red5;
    this.redTvCash = redTvCash;
    this.redTvCashBig = redTvCashBig;
    this.redViewRl = redViewRl;
    this.rewardCashRl = rewardCashRl;
    this.rlCashAnim = rlCashAnim;
    this.seekBar = seekBar;
    this.spaceMember = spaceMember;
    this.topWithDrawView1 = topWithDrawView1;
    this.tvCurEposide = tvCurEposide;
    this.tvCurTitle = tvCurTitle;
    this.tvDramaTitle = tvDramaTitle;
    this.tvMemberSuperMember = tvMemberSuperMember;
    this.tvSelectPage = tvSelectPage;
    this.tvUpdateEposide = tvUpdateEposide;
    this.viewRedPackAddCoin = viewRedPackAddCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaActivityApiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DramaActivityApiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the ConstraintLayout root that bind casts. Attaching is done
    // by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.drama_activity_api_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaActivityApiDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, and a null result breaks out with that id
    // still set. Example: if both ll_ad and seek_bar are missing, the ll_ad check is reached
    // first, so id equals R.id.ll_ad and the later lookups never run.
    missingId: {
      id = R.id.bottom_red;
      LinearLayout bottomRed = (LinearLayout) rootView.findViewById(id);
      if (bottomRed == null) {
        break missingId;
      }

      id = R.id.drama_detail_close;
      ImageView dramaDetailClose = (ImageView) rootView.findViewById(id);
      if (dramaDetailClose == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      // findViewById searches the whole tree below rootView, so this container may be nested at
      // any depth.
      FrameLayout flAdContainer = (FrameLayout) rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_finger_guide;
      FrameLayout flFingerGuide = (FrameLayout) rootView.findViewById(id);
      if (flFingerGuide == null) {
        break missingId;
      }

      id = R.id.ic_index_search;
      ImageView icIndexSearch = (ImageView) rootView.findViewById(id);
      if (icIndexSearch == null) {
        break missingId;
      }

      id = R.id.iv_bg_detail_mask_bottom;
      ImageView ivBgDetailMaskBottom = (ImageView) rootView.findViewById(id);
      if (ivBgDetailMaskBottom == null) {
        break missingId;
      }

      id = R.id.iv_follow_status;
      ImageView ivFollowStatus = (ImageView) rootView.findViewById(id);
      if (ivFollowStatus == null) {
        break missingId;
      }

      id = R.id.iv_ph;
      ImageView ivPh = (ImageView) rootView.findViewById(id);
      if (ivPh == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = (LinearLayout) rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_follow_drama;
      LinearLayout llFollowDrama = (LinearLayout) rootView.findViewById(id);
      if (llFollowDrama == null) {
        break missingId;
      }

      id = R.id.ll_select_episode;
      LinearLayout llSelectEpisode = (LinearLayout) rootView.findViewById(id);
      if (llSelectEpisode == null) {
        break missingId;
      }

      // This id is written in camel case in the layout, and the field keeps that exact name; the
      // same holds for topWithDrawView1 and viewRedPackAddCoin below.
      id = R.id.lotteryView;
      LotteryView lotteryView = (LotteryView) rootView.findViewById(id);
      if (lotteryView == null) {
        break missingId;
      }

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = (LottieAnimationView) rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // Included items are fetched as plain View with no cast. The null check runs first, so
      // ItemRedBinding.bind is only given a found view and starts its own lookups from that
      // included root.
      id = R.id.red1;
      View red1 = rootView.findViewById(id);
      if (red1 == null) {
        break missingId;
      }
      // Each nested bind runs before the next id is tried, so anything ItemRedBinding.bind throws
      // for red1 ends this method before red2 is looked up.
      ItemRedBinding red1Binding = ItemRedBinding.bind(red1);

      id = R.id.red2;
      View red2 = rootView.findViewById(id);
      if (red2 == null) {
        break missingId;
      }
      ItemRedBinding red2Binding = ItemRedBinding.bind(red2);

      id = R.id.red3;
      View red3 = rootView.findViewById(id);
      if (red3 == null) {
        break missingId;
      }
      ItemRedBinding red3Binding = ItemRedBinding.bind(red3);

      id = R.id.red4;
      View red4 = rootView.findViewById(id);
      if (red4 == null) {
        break missingId;
      }
      ItemRedBinding red4Binding = ItemRedBinding.bind(red4);

      id = R.id.red5;
      View red5 = rootView.findViewById(id);
      if (red5 == null) {
        break missingId;
      }
      // After this line all five nested bindings exist, each tied to its own included subtree,
      // even though the five items share one layout type.
      ItemRedBinding red5Binding = ItemRedBinding.bind(red5);

      id = R.id.red_tv_cash;
      TextView redTvCash = (TextView) rootView.findViewById(id);
      if (redTvCash == null) {
        break missingId;
      }

      id = R.id.red_tv_cash_big;
      TextView redTvCashBig = (TextView) rootView.findViewById(id);
      if (redTvCashBig == null) {
        break missingId;
      }

      id = R.id.red_view_rl;
      RelativeLayout redViewRl = (RelativeLayout) rootView.findViewById(id);
      if (redViewRl == null) {
        break missingId;
      }

      id = R.id.reward_cash_rl;
      RelativeLayout rewardCashRl = (RelativeLayout) rootView.findViewById(id);
      if (rewardCashRl == null) {
        break missingId;
      }

      id = R.id.rl_cash_anim;
      RelativeLayout rlCashAnim = (RelativeLayout) rootView.findViewById(id);
      if (rlCashAnim == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // A cast to a type that does not match the view stored under the id throws
      // ClassCastException here, before the null check can break out.
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.space_member;
      // Cast to androidx.legacy.widget.Space, matching the field type rather than the platform
      // class.
      Space spaceMember = (Space) rootView.findViewById(id);
      if (spaceMember == null) {
        break missingId;
      }

      id = R.id.topWithDrawView1;
      // TopWithDrawViewDetail is a view class of this app; the cast requires the layout to declare
      // exactly this class or a subclass of it.
      TopWithDrawViewDetail topWithDrawView1 = (TopWithDrawViewDetail) rootView.findViewById(id);
      if (topWithDrawView1 == null) {
        break missingId;
      }

      id = R.id.tv_cur_eposide;
      TextView tvCurEposide = (TextView) rootView.findViewById(id);
      if (tvCurEposide == null) {
        break missingId;
      }

      id = R.id.tv_cur_title;
      TextView tvCurTitle = (TextView) rootView.findViewById(id);
      if (tvCurTitle == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = (TextView) rootView.findViewById(id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_member_super_member;
      TextView tvMemberSuperMember = (TextView) rootView.findViewById(id);
      if (tvMemberSuperMember == null) {
        break missingId;
      }

      id = R.id.tv_select_page;
      ShapeTextView tvSelectPage = (ShapeTextView) rootView.findViewById(id);
      if (tvSelectPage == null) {
        break missingId;
      }

      id = R.id.tv_update_eposide;
      TextView tvUpdateEposide = (TextView) rootView.findViewById(id);
      if (tvUpdateEposide == null) {
        break missingId;
      }

      id = R.id.viewRedPackAddCoin;
      // Last lookup; reaching the return below means all thirty-five ids resolved.
      ViewRedPacketAddCoin viewRedPackAddCoin = (ViewRedPacketAddCoin) rootView.findViewById(id);
      if (viewRedPackAddCoin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the arguments must stay in the constructor's
      // parameter order. The nested red bindings are passed in place of the raw included views.
      return new DramaActivityApiDetailBinding((ConstraintLayout) rootView, bottomRed,
          dramaDetailClose, flAdContainer, flContainer, flFingerGuide, icIndexSearch,
          ivBgDetailMaskBottom, ivFollowStatus, ivPh, llAd, llFollowDrama, llSelectEpisode,
          lotteryView, lottieFingerGuide, lottieView, red1Binding, red2Binding, red3Binding,
          red4Binding, red5Binding, redTvCash, redTvCashBig, redViewRl, rewardCashRl, rlCashAnim,
          seekBar, spaceMember, topWithDrawView1, tvCurEposide, tvCurTitle, tvDramaTitle,
          tvMemberSuperMember, tvSelectPage, tvUpdateEposide, viewRedPackAddCoin);
    }
    // For a missing ll_ad, getResourceName gives a string ending in :id/ll_ad, which is appended
    // to the CipherHelper.decrypt result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
