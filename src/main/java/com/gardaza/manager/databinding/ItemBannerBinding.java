/*
 * Binds the item_banner layout, whose root is itself the only bound view: an ImageView. inflate
 * inflates the layout detached, adds it to the parent when asked, and calls bind, which performs
 * no id lookups and wraps the root directly.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivActivity;

  private ItemBannerBinding(@NonNull ImageView rootView, @NonNull ImageView ivActivity) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // bind checks the argument explicitly, because no findViewById call would otherwise reject a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the view itself, so ivActivity and getRoot() return the same object; a root that
    // is not an ImageView throws ClassCastException here.
    ImageView ivActivity = (ImageView) rootView;

    return new ItemBannerBinding((ImageView) rootView, ivActivity);
  }
}
