/*
 * Binds the layout_custom_picker_item layout, resolving an image, two text views and three plain
 * views under a RelativeLayout root. The inflate overloads build the tree and hand it to bind,
 * which checks each id in order and throws on the first one absent. The root is stored twice: in
 * the private rootLayout returned by getRoot and in the public rootView field.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class LayoutCustomPickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View mRectView;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvIndex;

  /**
   * Refers to the same object as rootLayout, since bind passes one cast reference to both
   * constructor parameters.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vSelect;

  private LayoutCustomPickerItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivImage, @NonNull View mRectView, @NonNull TextView mTvDuration,
      @NonNull TextView mTvIndex, @NonNull RelativeLayout rootView, @NonNull View vMask,
      @NonNull View vSelect) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
    this.mRectView = mRectView;
    this.mTvDuration = mTvDuration;
    this.mTvIndex = mTvIndex;
    this.rootView = rootView;
    this.vMask = vMask;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCustomPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the inflater return this item's root for bind. When
    // attachToParent is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPickerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw, with id naming the missing view. For example, if
    // iv_image, mRectView, mTvDuration and mTvIndex all resolve but v_mask is null, v_select is
    // never looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mRectView;
      // Plain View lookups need no cast, so only a missing id can fail here.
      View mRectView = rootView.findViewById(id);
      if (mRectView == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      TextView mTvDuration = (TextView) rootView.findViewById(id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = (TextView) rootView.findViewById(id);
      if (mTvIndex == null) {
        break missingId;
      }

      // The cast comes before the last two lookups but needs no id. A root that is not a
      // RelativeLayout throws ClassCastException here, even when every child id exists.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // rootLayout is passed twice, so getRoot() and the public rootView field return the same
      // view.
      return new LayoutCustomPickerItemBinding(rootLayout, ivImage, mRectView,
          mTvDuration, mTvIndex, rootLayout, vMask, vSelect);
    }
    // Looks up the resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
