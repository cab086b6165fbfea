/*
 * Binds the drama_activity_api layout, whose root is a LinearLayout holding three buttons and four
 * text fields. inflate creates the tree without letting the inflater attach it, adds it to the
 * parent only when asked, and then calls bind. bind checks the seven ids in a fixed order and
 * builds the binding only when all of them are present. A missing view stops the lookups at that
 * point and yields a NullPointerException carrying that view's resource name, so every public
 * field of a returned binding is non-null.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.CipherHelper;

public final class DramaActivityApiBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout from
   * the View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnterDetail;

  @NonNull
  public final Button btnRequestAllDrama;

  @NonNull
  public final Button btnRequestIdDrama;

  @NonNull
  public final EditText etDramaDetailId;

  @NonNull
  public final EditText etDramaDetailIndex;

  @NonNull
  public final EditText etDramaDetailUnlockIndex;

  @NonNull
  public final EditText etDramaIds;

  private DramaActivityApiBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnterDetail,
      @NonNull Button btnRequestAllDrama, @NonNull Button btnRequestIdDrama,
      @NonNull EditText etDramaDetailId, @NonNull EditText etDramaDetailIndex,
      @NonNull EditText etDramaDetailUnlockIndex, @NonNull EditText etDramaIds) {
    this.rootView = rootView;
    this.btnEnterDetail = btnEnterDetail;
    this.btnRequestAllDrama = btnRequestAllDrama;
    this.btnRequestIdDrama = btnRequestIdDrama;
    this.etDramaDetailId = etDramaDetailId;
    this.etDramaDetailIndex = etDramaDetailIndex;
    this.etDramaDetailUnlockIndex = etDramaDetailUnlockIndex;
    this.etDramaIds = etDramaIds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DramaActivityApiBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller then places getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  /**
   * Requires parent to be non-null whenever attachToParent is true. The parent is also given to
   * the inflater so that the root's layout params are built for that container type.
   */
  @NonNull
  public static DramaActivityApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drama_activity_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DramaActivityApiBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so on any break id names the view that was not found; if both
    // et_drama_detail_id and et_drama_ids are missing, the message reports et_drama_detail_id
    // because it is checked first.
    missingId: {
      id = R.id.btn_enter_detail;
      Button btnEnterDetail = (Button) rootView.findViewById(id);
      if (btnEnterDetail == null) {
        break missingId;
      }

      id = R.id.btn_request_all_drama;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout, not only as direct children.
      Button btnRequestAllDrama = (Button) rootView.findViewById(id);
      if (btnRequestAllDrama == null) {
        break missingId;
      }

      id = R.id.btn_request_id_drama;
      Button btnRequestIdDrama = (Button) rootView.findViewById(id);
      if (btnRequestIdDrama == null) {
        break missingId;
      }

      id = R.id.et_drama_detail_id;
      // A view found under this id but of a type other than EditText throws ClassCastException at
      // the cast, before the null check runs.
      EditText etDramaDetailId = (EditText) rootView.findViewById(id);
      if (etDramaDetailId == null) {
        break missingId;
      }

      id = R.id.et_drama_detail_index;
      EditText etDramaDetailIndex = (EditText) rootView.findViewById(id);
      if (etDramaDetailIndex == null) {
        break missingId;
      }

      id = R.id.et_drama_detail_unlock_index;
      EditText etDramaDetailUnlockIndex = (EditText) rootView.findViewById(id);
      if (etDramaDetailUnlockIndex == null) {
        break missingId;
      }

      id = R.id.et_drama_ids;
      EditText etDramaIds = (EditText) rootView.findViewById(id);
      if (etDramaIds == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is given a view tree whose
      // root is another type, even when all seven ids resolve.
      return new DramaActivityApiBinding((LinearLayout) rootView, btnEnterDetail, btnRequestAllDrama,
          btnRequestIdDrama, etDramaDetailId, etDramaDetailIndex, etDramaDetailUnlockIndex,
          etDramaIds);
    }
    // The int id becomes its readable resource name here, so the exception message points at the
    // missing layout entry rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
