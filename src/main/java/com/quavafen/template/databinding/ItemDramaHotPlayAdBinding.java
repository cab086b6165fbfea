/*
 * Binds the item_drama_hot_play_ad layout, which has a CardView at its root, to typed references
 * for a FrameLayout container and an ImageView. inflate creates the tree, may add it to a parent
 * and passes it to bind, which can also wrap an existing tree. bind returns an instance only when
 * both children are found. Otherwise it throws a NullPointerException whose message ends with the
 * resource name of the missing id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ItemDramaHotPlayAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivAdImgPosPlaceHolder;

  private ItemDramaHotPlayAdBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivAdImgPosPlaceHolder) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivAdImgPosPlaceHolder = ivAdImgPosPlaceHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHotPlayAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHotPlayAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that the card, not the parent, goes to bind. The parent still
    // provides the card's LayoutParams.
    View root = inflater.inflate(R.layout.item_drama_hot_play_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaHotPlayAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // fl_ad_container is looked up first, so if both children are absent the message names
    // fl_ad_container.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = (FrameLayout) rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_ad_img_pos_place_holder;
      ImageView ivAdImgPosPlaceHolder = (ImageView) rootView.findViewById(id);
      if (ivAdImgPosPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a CardView, or a ClassCastException is thrown.
      return new ItemDramaHotPlayAdBinding((CardView) rootView, flAdContainer,
          ivAdImgPosPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
