/*
 * Binds the item_drama_episode layout, which has a ShapeConstraintLayout at its root, to typed
 * references for a ShapeFrameLayout, two ImageViews and a TextView. inflate inflates the tree, may
 * add it to a parent and delegates to bind, which finds each child by id in a fixed order. bind
 * builds the instance only when all four are present. The first missing one ends the lookup and
 * produces a NullPointerException whose message ends with that id's resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ItemDramaEpisodeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout flPlaying;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvEpisodeIndex;

  private ItemDramaEpisodeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeFrameLayout flPlaying, @NonNull ImageView ivLock, @NonNull ImageView ivPlay,
      @NonNull TextView tvEpisodeIndex) {
    this.rootView = rootView;
    this.flPlaying = flPlaying;
    this.ivLock = ivLock;
    this.ivPlay = ivPlay;
    this.tvEpisodeIndex = tvEpisodeIndex;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that the inflated root, not the parent, reaches bind. The
    // parent only supplies LayoutParams before the manual addView below.
    View root = inflater.inflate(R.layout.item_drama_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is fl_playing, iv_lock, iv_play, tv_episode_index. If iv_lock and iv_play are both
    // absent, the message names iv_lock.
    missingId: {
      id = R.id.fl_playing;
      // The cast expects the ShapeFrameLayout class specifically. A plain FrameLayout with this id
      // would throw ClassCastException.
      ShapeFrameLayout flPlaying = (ShapeFrameLayout) rootView.findViewById(id);
      if (flPlaying == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_episode_index;
      TextView tvEpisodeIndex = (TextView) rootView.findViewById(id);
      if (tvEpisodeIndex == null) {
        break missingId;
      }

      // The root passed to bind must be a ShapeConstraintLayout for this cast to succeed.
      return new ItemDramaEpisodeBinding((ShapeConstraintLayout) rootView, flPlaying, ivLock,
          ivPlay, tvEpisodeIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
