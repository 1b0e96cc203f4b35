/*
 * Holds typed references to an images cell: a ConstraintLayout root with a RecyclerView, a label
 * text and an underline view. bind looks up rv_images, tv_label and view_underline in that order.
 * It throws with the first missing id's resource name, or else returns an unchanging holder of all
 * four.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Provides direct access to all the views for a data binding layout.
 */
public final  class WidgetImagesCellBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind throws ClassCastException if the root is not a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Found only by id. No adapter or layout manager is set on it here.
   */
  public final RecyclerView rvImages;

  public final TextView tvLabel;

  /**
   * Typed as plain View, so any widget with this id is accepted.
   */
  public final View viewUnderline;

  private WidgetImagesCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvImages, @NonNull TextView tvLabel, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.rvImages = rvImages;
    this.tvLabel = tvLabel;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImagesCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImagesCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so that bind gets the inflated root rather than the parent, even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_images_cell, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImagesCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = net.scsk.site_management.R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Example: if rv_images and tv_label are found but this id is not, id keeps this value after
      // the break, and the message names view_underline.
      id = net.scsk.site_management.R.id.view_underline;
      View viewUnderline = rootView.findViewById(id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new WidgetImagesCellBinding((ConstraintLayout) rootView, rvImages, tvLabel,
          viewUnderline);
    }
    // Converts the failing numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
