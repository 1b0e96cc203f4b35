/*
 * Wraps the search placeholder layout, whose only exposed view is its LinearLayoutCompat root.
 * bind does no child lookups. It checks for null, casts the root, and stores that same view as
 * both the root and emptyView.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Provides direct access to all the views for a data binding layout.
 */
public final  class ViewSearchPlaceholderBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView. No child views are referenced.
   */
  public final LinearLayoutCompat emptyView;

  private ViewSearchPlaceholderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_placeholder, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchPlaceholderBinding bind(@NonNull View rootView) {
    // Guards against null at runtime as well, throwing with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    LinearLayoutCompat emptyView = (LinearLayoutCompat) rootView;

    return new ViewSearchPlaceholderBinding((LinearLayoutCompat) rootView, emptyView);
  }
}
