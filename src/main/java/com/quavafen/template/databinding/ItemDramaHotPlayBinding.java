/*
 * Binds the views of the item_drama_hot_play layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads create the view tree and hand its root to bind.
 * bind finds the nine child views by ID under the CardView root and passes them to the private
 * constructor. The resulting object holds only final references to those views and keeps no other
 * state, so callers just read its public fields or getRoot once it is built.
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

public final class ItemDramaHotPlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final ImageView dramaCover;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LottieAnimationView tagLottie;

  @NonNull
  public final TextView dramaTitle;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView watchCount;

  private ItemDramaHotPlayBinding(@NonNull CardView rootView, @NonNull ImageView mask,
      @NonNull FrameLayout tagContainer, @NonNull ImageView dramaCover, @NonNull ImageView tag,
      @NonNull LinearLayout content, @NonNull LottieAnimationView tagLottie,
      @NonNull TextView dramaTitle, @NonNull TextView likeCount, @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.mask = mask;
    this.tagContainer = tagContainer;
    this.dramaCover = dramaCover;
    this.tag = tag;
    this.content = content;
    this.tagLottie = tagLottie;
    this.dramaTitle = dramaTitle;
    this.likeCount = likeCount;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHotPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHotPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned View is the layout
    // root rather than the parent. A non-null parent still lets the inflater build layout params
    // for that root. When attachToParent is true the parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_drama_hot_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaHotPlayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first ID whose view was not found. Lookups run in declaration order
    // and stop at that first miss.
    missingId: {
      id = R.id.fl_mask;
      ImageView mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.fl_tag_container;
      FrameLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.iv_drama_cover;
      ImageView dramaCover = rootView.findViewById(id);
      if (dramaCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lottie_view_tag;
      LottieAnimationView tagLottie = rootView.findViewById(id);
      if (tagLottie == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView dramaTitle = rootView.findViewById(id);
      if (dramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView likeCount = rootView.findViewById(id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView watchCount = rootView.findViewById(id);
      if (watchCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the layout root is a
      // CardView, and a different root type fails here with ClassCastException.
      return new ItemDramaHotPlayBinding((CardView) rootView, mask, tagContainer, dramaCover, tag,
          content, tagLottie, dramaTitle, likeCount, watchCount);
    }
    // Reached only through a break. It turns the failing ID into its resource name, which for an
    // absent iv_tag is the package-qualified name of that ID, and appends it to the
    // CipherHelper.decrypt result to form the thrown exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper .decrypt("").concat(missingId));
  }
}
