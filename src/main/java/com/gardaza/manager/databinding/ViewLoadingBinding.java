/*
 * Wraps the loading layout, whose root LinearLayoutCompat is the only view it exposes. With no
 * children to look up, bind just checks for null and casts the root, then stores that same view as
 * both the root and loadingView.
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
public final  class ViewLoadingBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, so changing it changes the whole inflated tree.
   */
  public final LinearLayoutCompat loadingView;

  private ViewLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Rejects a null argument at runtime as well, with "rootView" as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayoutCompat.
    LinearLayoutCompat loadingView = (LinearLayoutCompat) rootView;

    return new ViewLoadingBinding((LinearLayoutCompat) rootView, loadingView);
  }
}
