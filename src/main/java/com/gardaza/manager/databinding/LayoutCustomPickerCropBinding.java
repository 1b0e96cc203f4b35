/*
 * Binds the layout_custom_picker_crop layout, a RelativeLayout root with two image views, into
 * final fields. The inflate overloads create the tree and delegate to bind, which looks up
 * mCloseImg and then mOkImg. bind throws on whichever one is missing first.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class LayoutCustomPickerCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mCloseImg;

  @NonNull
  public final ImageView mOkImg;

  private LayoutCustomPickerCropBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mCloseImg, @NonNull ImageView mOkImg) {
    this.rootView = rootView;
    this.mCloseImg = mCloseImg;
    this.mOkImg = mOkImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPickerCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPickerCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the RelativeLayout root for bind. Attaching is done separately
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_picker_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPickerCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing id breaks to the throw. For example, if mCloseImg resolves but mOkImg does
    // not, id holds mOkImg's id and the message names it.
    missingId: {
      id = R.id.mCloseImg;
      ImageView mCloseImg = (ImageView) rootView.findViewById(id);
      if (mCloseImg == null) {
        break missingId;
      }

      id = R.id.mOkImg;
      ImageView mOkImg = (ImageView) rootView.findViewById(id);
      if (mOkImg == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; another root type fails this cast.
      return new LayoutCustomPickerCropBinding((RelativeLayout) rootView, mCloseImg, mOkImg);
    }
    // Reports the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
