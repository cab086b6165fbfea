/*
 * Gives typed access to the activity_video_play layout, whose FrameLayout root holds an ExoPlayer
 * PlayerView and a collection container with its icon. Both inflate variants end in bind. bind
 * resolves video_view, ll_collection and iv_collection and returns the binding only when all three
 * are found.
 */
package com.elnotra.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.elnotra.variant_playlet.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final ImageView ivCollection;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerView videoView,
      @NonNull LinearLayout llCollection,
      @NonNull ImageView ivCollection) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.llCollection = llCollection;
    this.ivCollection = ivCollection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attach set to false returns the layout root itself. Passing true would return
    // parent instead, and bind would then search and wrap the parent rather than this layout.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The last id assigned is the one the error reports when a lookup fails.
    int id;
    missingId: {
      id = R.id.video_view;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one. The three child
      // references are stored as found and never looked up again.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, videoView, llCollection, ivCollection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
