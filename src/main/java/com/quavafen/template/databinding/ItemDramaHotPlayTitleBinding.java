/*
 * Wraps the item_drama_hot_play_title layout, whose root is a LinearLayout with no bound child
 * views, so bind only checks and casts the root that the inflate overloads produce.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;

public final class ItemDramaHotPlayTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDramaHotPlayTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHotPlayTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHotPlayTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_drama_hot_play_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaHotPlayTitleBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported here. A non-null root
    // that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException(CipherHelper .decrypt(""));
    }

    return new ItemDramaHotPlayTitleBinding((LinearLayout) rootView);
  }
}
