/*
 * Binds the dialog_loading layout: inflate builds the view tree and passes its root to bind, which
 * looks up an image, a shape container and a loading text view by id and keeps them as final
 * fields. A binding is returned only once all three are found. Otherwise bind throws a
 * NullPointerException whose message carries the missing id's resource name.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFilm;

  /**
   * Here ll_content is cast to a ShapeLinearLayout, while the exit-retain dialog binds the same id
   * name as a plain LinearLayout; each binding casts to the type its own layout uses.
   */
  @NonNull
  public final ShapeLinearLayout llContent;

  @NonNull
  public final TextView tvLoadingText;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFilm,
      @NonNull ShapeLinearLayout llContent, @NonNull TextView tvLoadingText) {
    this.rootView = rootView;
    this.ivFilm = ivFilm;
    this.llContent = llContent;
    this.tvLoadingText = tvLoadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; attaching happens by hand
    // below, so a null parent with attachToParent set to true fails in addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both iv_film and tv_loading_text are absent the exception
    // names iv_film, the first one checked.
    missingId: {
      id = R.id.iv_film;
      ImageView ivFilm = (ImageView) rootView.findViewById(id);
      if (ivFilm == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ShapeLinearLayout llContent = (ShapeLinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = (TextView) rootView.findViewById(id);
      if (tvLoadingText == null) {
        break missingId;
      }

      return new DialogLoadingBinding((FrameLayout) rootView, ivFilm, llContent, tvLoadingText);
    }
    // Reached only by a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
