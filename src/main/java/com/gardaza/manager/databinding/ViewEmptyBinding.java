/*
 * Holds typed references to an empty-state layout whose root is a LinearLayoutCompat with a single
 * required text child. bind treats the root itself as the empty view and looks up only tv_content.
 * bind throws with that id's resource name if tv_content is missing; otherwise it stores the root
 * twice along with the text view.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Provides direct access to all the views for a data binding layout.
 */
public final  class ViewEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as emptyView.
   */
  private final LinearLayoutCompat rootView;

  /**
   * The root cast again, so hiding or showing it affects the whole inflated tree.
   */
  public final LinearLayoutCompat emptyView;

  public final TextView tvContent;

  private ViewEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so callers place getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed, since the root view is itself the empty view. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, before any id check.
      LinearLayoutCompat emptyView = (LinearLayoutCompat) rootView;

      id = net.scsk.site_management.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewEmptyBinding((LinearLayoutCompat) rootView, emptyView, tvContent);
    }
    // Reached only when tv_content is missing; the message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
