/*
 * Binds the item_drama_big layout, which has a CardView at its root, to typed references for its
 * twelve child views: three ImageViews, a FrameLayout tag container, a LinearLayout, a
 * LottieAnimationView and six TextViews. inflate inflates the layout, may add it to a parent and
 * hands the root to bind. bind can also wrap a tree that is already inflated, such as a recycled
 * item view. bind checks each id in a fixed order and builds the instance only if all twelve are
 * present. The first id that is absent produces a NullPointerException whose message ends with
 * that id's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ItemDramaBigBinding implements ViewBinding {
  /**
   * The private root. getRoot returns it as a CardView, so callers get the card's own API without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This field is typed and cast as an ImageView, although it is named like the FrameLayout field
   * below. The fl_mask view in the layout must therefore be an ImageView, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView flMask;

  @NonNull
  public final FrameLayout flTagContainer;

  @NonNull
  public final ImageView ivDramaCover;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LottieAnimationView lottieViewTag;

  @NonNull
  public final TextView tvDramaDesc;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvDramaType;

  @NonNull
  public final TextView tvGotoPlay;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvZhuiju;

  /**
   * The constructor is private and only bind calls it, once every lookup has returned a non-null
   * view.
   */
  private ItemDramaBigBinding(@NonNull CardView rootView, @NonNull ImageView flMask,
      @NonNull FrameLayout flTagContainer, @NonNull ImageView ivDramaCover,
      @NonNull ImageView ivTag, @NonNull LinearLayout llContent,
      @NonNull LottieAnimationView lottieViewTag, @NonNull TextView tvDramaDesc,
      @NonNull TextView tvDramaTitle, @NonNull TextView tvDramaType, @NonNull TextView tvGotoPlay,
      @NonNull TextView tvTotal, @NonNull TextView tvZhuiju) {
    this.rootView = rootView;
    this.flMask = flMask;
    this.flTagContainer = flTagContainer;
    this.ivDramaCover = ivDramaCover;
    this.ivTag = ivTag;
    this.llContent = llContent;
    this.lottieViewTag = lottieViewTag;
    this.tvDramaDesc = tvDramaDesc;
    this.tvDramaTitle = tvDramaTitle;
    this.tvDramaType = tvDramaType;
    this.tvGotoPlay = tvGotoPlay;
    this.tvTotal = tvTotal;
    this.tvZhuiju = tvZhuiju;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams until a
   * container adds the card.
   */
  @NonNull
  public static ItemDramaBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the inflater returns the card itself for bind. The parent, if
    // any, only shapes the LayoutParams, and attaching happens just below.
    View root = inflater.inflate(R.layout.item_drama_big, parent, false);
    if (attachToParent) {
      // The root is added as the last child and keeps the LayoutParams built from the parent
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and falls through to the error path,
    // with id set to the failed lookup.
    missingId: {
      // The lookups run in this order, so only the first missing view is named. For example, if
      // both iv_tag and tv_total are absent, the message reports iv_tag.
      id = R.id.fl_mask;
      ImageView flMask = (ImageView) rootView.findViewById(id);
      if (flMask == null) {
        break missingId;
      }

      id = R.id.fl_tag_container;
      FrameLayout flTagContainer = (FrameLayout) rootView.findViewById(id);
      if (flTagContainer == null) {
        break missingId;
      }

      id = R.id.iv_drama_cover;
      ImageView ivDramaCover = (ImageView) rootView.findViewById(id);
      if (ivDramaCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lottie_view_tag;
      LottieAnimationView lottieViewTag = (LottieAnimationView) rootView.findViewById(id);
      if (lottieViewTag == null) {
        break missingId;
      }

      id = R.id.tv_drama_desc;
      TextView tvDramaDesc = (TextView) rootView.findViewById(id);
      if (tvDramaDesc == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = (TextView) rootView.findViewById(id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_drama_type;
      TextView tvDramaType = (TextView) rootView.findViewById(id);
      if (tvDramaType == null) {
        break missingId;
      }

      id = R.id.tv_goto_play;
      TextView tvGotoPlay = (TextView) rootView.findViewById(id);
      if (tvGotoPlay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_zhuiju;
      TextView tvZhuiju = (TextView) rootView.findViewById(id);
      if (tvZhuiju == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ItemDramaBigBinding((CardView) rootView, flMask, flTagContainer, ivDramaCover,
          ivTag, llContent, lottieViewTag, tvDramaDesc, tvDramaTitle, tvDramaType, tvGotoPlay,
          tvTotal, tvZhuiju);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
