/*
 * Binds the activity_wallpaper_anim layout. inflate creates the view tree, and bind fetches the
 * notice container, the Lottie animation view and the notice text by id, then returns an instance
 * holding them. Lookups run in a fixed order and stop at the first missing view, whose id name
 * goes into the thrown NullPointerException.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class ActivityWallpaperAnimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llNotice;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * This is the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final TextView tvNotice;

  private ActivityWallpaperAnimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llNotice, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout rootContainer, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.llNotice = llNotice;
    this.lottieView = lottieView;
    this.rootContainer = rootContainer;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. A given parent only
    // supplies layout params before the explicit addView.
    View root = inflater.inflate(R.layout.activity_wallpaper_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperAnimBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming the last looked-up id.
    int id;
    missingId: {
      id = R.id.ll_notice;
      ConstraintLayout llNotice = (ConstraintLayout) rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be missing, but the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.tv_notice;
      TextView tvNotice = (TextView) rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ActivityWallpaperAnimBinding((ConstraintLayout) rootView, llNotice, lottieView,
          rootContainer, tvNotice);
    }
    // Example: if ll_notice exists but lottie_view does not, id still holds R.id.lottie_view and
    // tv_notice is never searched. The message then ends with lottie_view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
