/*
 * Binds the activity_my_video layout: a title bar, top and bottom LinearLayout strips, the video
 * RecyclerView, and the lock and delete text views. inflate creates the tree and passes it to
 * bind. bind looks up all six ids in a fixed order and either returns a binding with every field
 * set or throws for the first id it cannot find. The instance only stores references and never
 * changes the views.
 */
package com.elnotra.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elnotra.variant_playlet.R;
import com.telravik.tool.ui.CommonTitleBar;

public final class ActivityMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvDelete;

  private ActivityMyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBar ctbTitle,
      @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvVideoList,
      @NonNull LinearLayout llBottom,
      @NonNull TextView tvLock,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ctbTitle = ctbTitle;
    this.llTop = llTop;
    this.rvVideoList = rvVideoList;
    this.llBottom = llBottom;
    this.tvLock = tvLock;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout root. Attaching afterwards through
    // addView gives the same hierarchy, while bind still receives the right view.
    View root = inflater.inflate(R.layout.activity_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block to the throw below and skips
    // the constructor. With ctb_title present but ll_top absent, the second check breaks and id
    // still holds ll_top.
    missingId: {
      id = R.id.ctb_title;
      CommonTitleBar ctbTitle = rootView.findViewById(id);
      if (ctbTitle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // fails here with a ClassCastException rather than the missing-id message.
      return new ActivityMyVideoBinding((LinearLayout) rootView, ctbTitle, llTop, rvVideoList, llBottom, tvLock, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
