package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * A view binding class for the layout file {#link R.layout.item_common_picker_list}.
 */
public final class ItemCommonPickerListBinding implements ViewBinding {

  /**
   * The root view of this layout, see the documentation on {@link ViewBinding#getRoot}.
   */
  @NonNull
  private final TextView rootView;

  /**
   * A view reference.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Private constructor, see the documentation on
   * {@link ItemCommonPickerListBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   * and {@link ItemCommonPickerListBinding#bind(View)}.
   */
  private ItemCommonPickerListBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  /**
   * Get an implementation of {@link ViewBinding#getRoot}, see the rootView field documentation.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Static factory method to inflate {@link ItemCommonPickerListBinding}
   * from the given layout inflater.
   * @param inflater The layout inflater used to inflate the binding.
   */
  @NonNull
  public static ItemCommonPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and never attaches, so the layout_
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Static factory method to inflate {@link ItemCommonPickerListBinding}
   * from the given layout inflater, and optionally attaches it to the parent.
   * @param inflater The layout inflater used to inflate the binding.
   * @param parent The parent view to attach the binding to.
   * @param attachToParent Set this to true if the root view should be attach to its parent.
   */
  @NonNull
  public static ItemCommonPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand. A null parent with
    // attachToParent true therefore fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_common_picker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Static factory method to bind a {@link ItemCommonPickerListBinding} to an existing view.
   * @param rootView The view to bind {@link ItemCommonPickerListBinding}.
   */
  @NonNull
  public static ItemCommonPickerListBinding bind(@NonNull View rootView) {
    // Reached only when a caller ignores the non-null annotation; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root is the tvName view itself, so both fields hold the same object. Any other
    // root type throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new ItemCommonPickerListBinding((TextView) rootView, textView);
  }
}
