/*
 * Binds the views of the fragment_playlet_home layout to typed fields. inflate builds the view
 * tree from the layout and hands its root to bind, which finds each required child by id and fails
 * fast if any one is absent. The resulting object keeps the root LinearLayout plus ten child
 * references, all final, so a binding always reflects a single inflated tree. getRoot hands the
 * root back for use as the fragment's content view.
 */
package com.elnotra.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elnotra.variant_playlet.R;

public final class FragmentPlayletHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanView;

  @NonNull
  public final LinearLayout lockView;

  @NonNull
  public final TextView collectionCountText;

  @NonNull
  public final TextView pwdEntry;

  @NonNull
  public final LinearLayout myVideosView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView documentNameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView documentSelectView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances only come from bind, which has already found every argument in the
   * tree.
   */
  private FragmentPlayletHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scanView,
      @NonNull LinearLayout lockView,
      @NonNull TextView collectionCountText,
      @NonNull TextView pwdEntry,
      @NonNull LinearLayout myVideosView,
      @NonNull ImageView selectIcon,
      @NonNull TextView documentNameText,
      @NonNull TextView countText,
      @NonNull TextView documentSelectView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scanView = scanView;
    this.lockView = lockView;
    this.collectionCountText = collectionCountText;
    this.pwdEntry = pwdEntry;
    this.myVideosView = myVideosView;
    this.selectIcon = selectIcon;
    this.documentNameText = documentNameText;
    this.countText = countText;
    this.documentSelectView = documentSelectView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent. Attaching happens separately below, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_playlet_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayletHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on any break id names the first view that was
    // missing, and later ids are never checked. Example: if lock_view is absent, id holds
    // R.id.lock_view when the block exits.
    missingId: {
      id = R.id.scan_view;
      TextView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.lock_view;
      LinearLayout lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.collection_count_text;
      TextView collectionCountText = rootView.findViewById(id);
      if (collectionCountText == null) {
        break missingId;
      }

      id = R.id.pwd_entry;
      TextView pwdEntry = rootView.findViewById(id);
      if (pwdEntry == null) {
        break missingId;
      }

      id = R.id.my_videos_view;
      LinearLayout myVideosView = rootView.findViewById(id);
      if (myVideosView == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.document_name_text;
      TextView documentNameText = rootView.findViewById(id);
      if (documentNameText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.document_select_view;
      TextView documentSelectView = rootView.findViewById(id);
      if (documentSelectView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the only return on success. The cast assumes the layout root is a LinearLayout and
      // throws ClassCastException otherwise.
      return new FragmentPlayletHomeBinding((LinearLayout) rootView, scanView, lockView, collectionCountText, pwdEntry, myVideosView, selectIcon, documentNameText, countText, documentSelectView, recyclerView);
    }
    // Reached only through a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
