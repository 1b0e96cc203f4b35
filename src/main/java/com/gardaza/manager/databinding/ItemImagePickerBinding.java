/*
 * Holds the two image views of the item_image_picker layout and its ConstraintLayout root. The
 * inflate overloads create the row and hand it to bind, which looks up iv_image and then
 * iv_remove_image. bind throws on the first id that is missing, so any instance it returns holds
 * all three views.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ItemImagePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivRemoveImage;

  /**
   * Private; bind calls it only after both lookups have returned non-null views.
   */
  private ItemImagePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivRemoveImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivRemoveImage = ivRemoveImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, because LayoutInflater returns the parent when it
    // attaches, and bind needs the inflated row itself.
    View root = inflater.inflate(R.layout.item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    int id;
    // A null result from either lookup breaks out to the throw. If both ids are missing, iv_image
    // is the one named.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_remove_image;
      ImageView ivRemoveImage = (ImageView) rootView.findViewById(id);
      if (ivRemoveImage == null) {
        break missingId;
      }

      return new ItemImagePickerBinding((ConstraintLayout) rootView, ivImage, ivRemoveImage);
    }
    // The id name from getResourceName, of the form package:type/entry, is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
