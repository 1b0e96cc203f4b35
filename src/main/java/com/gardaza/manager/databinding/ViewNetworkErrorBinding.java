/*
 * Holds typed references to a network error layout: a LinearLayoutCompat root with a message text
 * and a retry text. bind uses the root as errorView and then looks up tv_content and tv_retry in
 * that order. It throws with the resource name of the first one absent, or else builds an
 * unchanging holder of the four references.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Provides direct access to all the views for a data binding layout.
 */
public final  class ViewNetworkErrorBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as errorView.
   */
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat errorView;

  /**
   * Declared as AppCompatTextView, so the assignment in bind throws ClassCastException if the view
   * with this id is only a plain TextView.
   */
  public final AppCompatTextView tvContent;

  public final TextView tvRetry;

  private ViewNetworkErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat errorView, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.tvContent = tvContent;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_network_error, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is used directly as the error view. A non-LinearLayoutCompat root throws
      // ClassCastException before any lookup.
      LinearLayoutCompat errorView = (LinearLayoutCompat) rootView;

      id = net.scsk.site_management.R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Checked only after tv_content is found, so a layout missing both children reports
      // tv_content.
      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      return new ViewNetworkErrorBinding((LinearLayoutCompat) rootView, errorView, tvContent,
          tvRetry);
    }
    // Example: if tv_content is present but tv_retry is not, id holds R.id.tv_retry here, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
