/*
 * Binds the item_drama_tab_recently_play layout, whose root is a ShapeLinearLayout, to a
 * RoundImageView cover and three TextViews. The inflate overloads create the tree and pass it to
 * bind. bind looks up the four children by ID and constructs the binding only when all are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class ItemDramaTabRecentlyPlayBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RoundImageView dramaCover;

  @NonNull
  public final TextView dramaTitle;

  @NonNull
  public final TextView episodeCurWatch;

  @NonNull
  public final TextView episodeTotal;

  private ItemDramaTabRecentlyPlayBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RoundImageView dramaCover, @NonNull TextView dramaTitle,
      @NonNull TextView episodeCurWatch, @NonNull TextView episodeTotal) {
    this.rootView = rootView;
    this.dramaCover = dramaCover;
    this.dramaTitle = dramaTitle;
    this.episodeCurWatch = episodeCurWatch;
    this.episodeTotal = episodeTotal;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaTabRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaTabRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not the parent, is returned. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_drama_tab_recently_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaTabRecentlyPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID whose view was not
    // found. Lookups after the miss are skipped.
    missingId: {
      id = R.id.iv_drama_cover;
      // findViewById is generic, so its result is cast to RoundImageView on assignment. A view of
      // another type under this ID would raise ClassCastException here rather than reach the
      // missing-view path.
      RoundImageView dramaCover = rootView.findViewById(id);
      if (dramaCover == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView dramaTitle = rootView.findViewById(id);
      if (dramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_episode_cur_watch;
      TextView episodeCurWatch = rootView.findViewById(id);
      if (episodeCurWatch == null) {
        break missingId;
      }

      id = R.id.tv_episode_total;
      TextView episodeTotal = rootView.findViewById(id);
      if (episodeTotal == null) {
        break missingId;
      }

      // Casts the root to ShapeLinearLayout, so the layout's root element must be that type.
      return new ItemDramaTabRecentlyPlayBinding((ShapeLinearLayout) rootView, dramaCover,
          dramaTitle, episodeCurWatch, episodeTotal);
    }
    // Builds the exception message from the CipherHelper.decrypt result followed by the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper .decrypt("").concat(missingId));
  }
}
