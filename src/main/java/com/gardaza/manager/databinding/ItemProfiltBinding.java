/*
 * Holds the label and value text views of the item_profilt layout and its ConstraintLayout root.
 * Inflating goes through bind, which looks up both ids and throws on the first one that is
 * missing.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ItemProfiltBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private ItemProfiltBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfiltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws a NullPointerException at parent.addView.
   */
  @NonNull
  public static ItemProfiltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.gardaza.manager.R, while bind looks up both view ids in
    // net.scsk.site_management.R.
    View root = inflater.inflate(R.layout.item_profilt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfiltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view carries this id value, the lookup returns null and bind throws before tv_value
      // is checked.
      id = net.scsk.site_management.R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_value;
      TextView tvValue = (TextView) rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // This cast runs only after both views are found. A top view that is not a ConstraintLayout
      // throws ClassCastException.
      return new ItemProfiltBinding((ConstraintLayout) rootView, tvLabel, tvValue);
    }
    // The name of the missing id, in package:type/entry form, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
