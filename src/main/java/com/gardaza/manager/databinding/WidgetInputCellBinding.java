/*
 * Holds typed references to an input cell: a ConstraintLayout root with an EditText, a label text
 * and an underline view. Both inflate overloads pass an unattached root to bind. bind looks up
 * et_input, tv_label and view_underline in that order and throws on the first one missing.
 * Otherwise it returns a holder whose references never change.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Provides direct access to all the views for a data binding layout.
 */
public final  class WidgetInputCellBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast throws ClassCastException if the root is not a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * The entered text is neither read nor written here; callers use this reference directly.
   */
  public final EditText etInput;

  public final TextView tvLabel;

  /**
   * Typed as plain View, so any widget carrying this id is accepted.
   */
  public final View viewUnderline;

  private WidgetInputCellBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvLabel, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvLabel = tvLabel;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.widget_input_cell, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = net.scsk.site_management.R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Example: if et_input and tv_label exist but this id does not, the break leaves id set to
      // this value, and the exception names view_underline.
      id = net.scsk.site_management.R.id.view_underline;
      View viewUnderline = rootView.findViewById(id);
      if (viewUnderline == null) {
        break missingId;
      }

      return new WidgetInputCellBinding((ConstraintLayout) rootView, etInput, tvLabel,
          viewUnderline);
    }
    // Only reached through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
