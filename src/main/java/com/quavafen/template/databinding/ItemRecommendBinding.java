/*
 * Binding for item_recommend, with a cover image and a title under a ConstraintLayout root; bind
 * checks both children and throws if either is absent.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  private ItemRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the item root, and attaching is left to the
    // flag.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // id tracks the last view looked up, so the message names iv_cover if that view is absent, and
    // tv_title otherwise.
    int id = R.id.iv_cover;
    ImageView cover = rootView.findViewById(id);
    if (cover != null) {
      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title != null) {
        return new ItemRecommendBinding((ConstraintLayout) rootView, cover, title);
      }
    }
    // Reached only when a lookup returned null, since success returns from inside the nested
    // checks.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
