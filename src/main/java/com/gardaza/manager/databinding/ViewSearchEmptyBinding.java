/*
 * Holds typed references to a search-empty layout: a LinearLayoutCompat root with an add-customer
 * text and a content text. bind reuses the root as emptyView, then checks tv_add_customer and
 * tv_content in that order. It throws naming the first one absent, or else returns a holder whose
 * fields never change.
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
public final  class ViewSearchEmptyBinding implements ViewBinding {
  /**
   * Returned by getRoot and always identical to emptyView.
   */
  private final LinearLayoutCompat rootView;

  /**
   * The root view itself, so its visibility governs both texts below.
   */
  public final LinearLayoutCompat emptyView;

  public final TextView tvAddCustomer;

  public final TextView tvContent;

  private ViewSearchEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat emptyView, @NonNull TextView tvAddCustomer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvAddCustomer = tvAddCustomer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_empty, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat throws ClassCastException before any id is
      // checked.
      LinearLayoutCompat emptyView = (LinearLayoutCompat) rootView;

      id = R.id.tv_add_customer;
      TextView tvAddCustomer = rootView.findViewById(id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      // Example: if tv_add_customer is found but this id is not, the break leaves id holding this
      // value, and the message names tv_content.
      id = net.scsk.site_management.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewSearchEmptyBinding((LinearLayoutCompat) rootView, emptyView, tvAddCustomer,
          tvContent);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
