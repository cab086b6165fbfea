/*
 * Binds the business_no_network_view layout: its root FrameLayout plus the no_network_retry_view
 * LinearLayout found inside it. inflate builds the tree and passes the root to bind. bind throws a
 * NullPointerException naming the retry view's id if that view is absent.
 */
package com.tools.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.CipherHelper;
import com.tools.base.R;

public final class BusinessNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LinearLayout noNetworkRetryView;

  private BusinessNoNetworkViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameRoot, @NonNull LinearLayout noNetworkRetryView) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.noNetworkRetryView = noNetworkRetryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the inflated root as the return value. Attaching, if
    // requested, happens explicitly below.
    View root = inflater.inflate(R.layout.business_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessNoNetworkViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, naming the last looked-up id.
    int id;
    missingId: {
      // The root needs no lookup, so the only failure at this step is a ClassCastException when
      // the root is not a FrameLayout.
      FrameLayout frameRoot = (FrameLayout) rootView;

      // id is set before the search so the error path can name it. With a single lookup, the
      // message always refers to no_network_retry_view.
      id = R.id.no_network_retry_view;
      LinearLayout noNetworkRetryView = (LinearLayout) rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      return new BusinessNoNetworkViewBinding((FrameLayout) rootView, frameRoot,
          noNetworkRetryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherHelper.decrypt("").concat(missingId));
  }
}
