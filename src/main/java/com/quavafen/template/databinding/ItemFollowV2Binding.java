/*
 * Binds the item_follow_v2 layout's CardView root to eight child views, among them a
 * RoundImageView cover and two plain Views under v_cover_mask and v_text_mask. Both inflate
 * overloads create the tree and hand the root to bind. bind resolves the children by ID in order
 * and calls the private constructor only when all eight exist. Any missing child aborts the
 * lookups and throws with its resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.xm.ark.adcore.ad.view.RoundImageView;

public final class ItemFollowV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final ImageView select;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchCount;

  @NonNull
  public final View coverMask;

  @NonNull
  public final View textMask;

  private ItemFollowV2Binding(@NonNull CardView rootView, @NonNull RoundImageView cover,
      @NonNull ImageView select, @NonNull LinearLayout moreContainer, @NonNull TextView tag,
      @NonNull TextView title, @NonNull TextView watchCount, @NonNull View coverMask,
      @NonNull View textMask) {
    this.rootView = rootView;
    this.cover = cover;
    this.select = select;
    this.moreContainer = moreContainer;
    this.tag = tag;
    this.title = title;
    this.watchCount = watchCount;
    this.coverMask = coverMask;
    this.textMask = textMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place the returned root
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_follow_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowV2Binding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the first view not found;
    // for example, a missing iv_select stops the lookups at the second ID.
    missingId: {
      id = R.id.iv_cover;
      // The generic findViewById result is cast to RoundImageView here, so a view of another class
      // under iv_cover throws ClassCastException instead of reaching the missing-view path.
      RoundImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout moreContainer = rootView.findViewById(id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView watchCount = rootView.findViewById(id);
      if (watchCount == null) {
        break missingId;
      }

      id = R.id.v_cover_mask;
      // Both mask lookups are typed as View, so they accept any view class and fail only when the
      // ID is absent.
      View coverMask = rootView.findViewById(id);
      if (coverMask == null) {
        break missingId;
      }

      id = R.id.v_text_mask;
      View textMask = rootView.findViewById(id);
      if (textMask == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the layout root to be a
      // CardView.
      return new ItemFollowV2Binding((CardView) rootView, cover, select, moreContainer, tag, title,
          watchCount, coverMask, textMask);
    }
    // Turns the stored ID into its resource name and appends it to the CipherHelper.decrypt result
    // as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper .decrypt("").concat(missingId));
  }
}
