/*
 * Binds the layout_custom_picker_preview layout, exposing a back image, a RecyclerView, a nested
 * RelativeLayout container and two text views. Callers inflate through this class or pass an
 * existing root to bind. bind resolves the five ids in order and fails on the first absent one.
 * The binding only stores references to these views; setting up the RecyclerView, such as giving
 * it an adapter, is left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class LayoutCustomPickerPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mBackImg;

  @NonNull
  public final RecyclerView mPreviewRecyclerView;

  @NonNull
  public final RelativeLayout mTitleBar;

  @NonNull
  public final TextView mTvIndex;

  @NonNull
  public final TextView mTvNext;

  private LayoutCustomPickerPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mBackImg, @NonNull RecyclerView mPreviewRecyclerView,
      @NonNull RelativeLayout mTitleBar, @NonNull TextView mTvIndex, @NonNull TextView mTvNext) {
    this.rootView = rootView;
    this.mBackImg = mBackImg;
    this.mPreviewRecyclerView = mPreviewRecyclerView;
    this.mTitleBar = mTitleBar;
    this.mTvIndex = mTvIndex;
    this.mTvNext = mTvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the preview root itself. Attaching happens
    // through addView only when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_picker_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPickerPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw with id still set. For example, if mBackImg and
    // mPreviewRecyclerView resolve but mTitleBar does not, the error names mTitleBar and the two
    // text views are never looked up.
    missingId: {
      id = R.id.mBackImg;
      ImageView mBackImg = (ImageView) rootView.findViewById(id);
      if (mBackImg == null) {
        break missingId;
      }

      id = R.id.mPreviewRecyclerView;
      // A view under this id that is not a RecyclerView fails this cast with ClassCastException
      // rather than the missing-view error.
      RecyclerView mPreviewRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (mPreviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitleBar;
      RelativeLayout mTitleBar = (RelativeLayout) rootView.findViewById(id);
      if (mTitleBar == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = (TextView) rootView.findViewById(id);
      if (mTvIndex == null) {
        break missingId;
      }

      id = R.id.mTvNext;
      TextView mTvNext = (TextView) rootView.findViewById(id);
      if (mTvNext == null) {
        break missingId;
      }

      // The outer root must be a RelativeLayout, distinct from the nested mTitleBar container.
      return new LayoutCustomPickerPreviewBinding((RelativeLayout) rootView, mBackImg,
          mPreviewRecyclerView, mTitleBar, mTvIndex, mTvNext);
    }
    // Converts the missing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
