/*
 * Binds the item_follow layout's CardView root and seven child views to final fields, one of them
 * a plain View found under v_more. The inflate overloads build the tree and delegate to bind. bind
 * looks the children up in order and builds the binding only after every one is found. The first
 * missing ID stops the lookups and is reported by resource name in a NullPointerException.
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

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView watchCount;

  @NonNull
  public final View moreView;

  private ItemFollowBinding(@NonNull CardView rootView, @NonNull ImageView cover,
      @NonNull ImageView more, @NonNull LinearLayout moreContainer, @NonNull TextView tag,
      @NonNull TextView title, @NonNull TextView watchCount, @NonNull View moreView) {
    this.rootView = rootView;
    this.cover = cover;
    this.more = more;
    this.moreContainer = moreContainer;
    this.tag = tag;
    this.title = title;
    this.watchCount = watchCount;
    this.moreView = moreView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself is returned. When attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID of each lookup before it runs. A break leaves the block with id set to the
    // missing view's ID; a layout without ll_more, for example, stops after the third lookup and
    // reports ll_more.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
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

      id = R.id.v_more;
      // Typed as View, so any view class under v_more satisfies this lookup and only its absence
      // fails.
      View moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // CardView.
      return new ItemFollowBinding((CardView) rootView, cover, more, moreContainer, tag, title,
          watchCount, moreView);
    }
    // Appends the missing ID's resource name to the CipherHelper.decrypt result for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper .decrypt("").concat(missingId));
  }
}
