/*
 * Binds the layout_chart_marker layout, a FrameLayout root holding a single marker image. inflate
 * builds the tree and bind resolves the one child, throwing if it is absent.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class LayoutChartMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMarker;

  private LayoutChartMarkerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMarker) {
    this.rootView = rootView;
    this.ivMarker = ivMarker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the FrameLayout root itself. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_marker is not found, control breaks to the throw with id still holding its id.
    missingId: {
      id = R.id.iv_marker;
      ImageView ivMarker = (ImageView) rootView.findViewById(id);
      if (ivMarker == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and the found view must be an ImageView, or a cast throws
      // ClassCastException.
      return new LayoutChartMarkerBinding((FrameLayout) rootView, ivMarker);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
