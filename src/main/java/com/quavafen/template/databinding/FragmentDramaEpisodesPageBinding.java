/*
 * Gives typed access to the episode list in the fragment_drama_episodes_page layout, whose root
 * must be a FrameLayout. Both inflate methods build the view tree and pass it to bind. bind finds
 * the RecyclerView by id and returns a binding only if the view exists; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class FragmentDramaEpisodesPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvEpisodes;

  private FragmentDramaEpisodesPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvEpisodes) {
    this.rootView = rootView;
    this.rvEpisodes = rvEpisodes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaEpisodesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaEpisodesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; the addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drama_episodes_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaEpisodesPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_episodes;
      RecyclerView rvEpisodes = rootView.findViewById(id);
      if (rvEpisodes == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root of the layout is a FrameLayout.
      return new FragmentDramaEpisodesPageBinding((FrameLayout) rootView, rvEpisodes);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
