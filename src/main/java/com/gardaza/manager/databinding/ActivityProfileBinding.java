/*
 * Binds the activity_profile layout to the avatar image, an avatar-picker image, a progress bar, a
 * RecyclerView and a nested toolbar binding. inflate builds the tree and delegates to bind. bind
 * checks the five ids in a fixed order and stops at the first that is absent, throwing with that
 * id's resource name. Only when all are present does it cast the root to ConstraintLayout and
 * build the instance, whose final fields then never change.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarPicker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the binding made from the tool_bar view, so toolbar children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarPicker, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarPicker = ivAvatarPicker;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params but is not attached to here. Attaching is
    // done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Image, progress and list ids come from net.scsk.site_management's R, while tool_bar comes
      // from this package's R. Each lookup searches the whole subtree under rootView.
      id = net.scsk.site_management.R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_avatar_picker;
      ImageView ivAvatarPicker = rootView.findViewById(id);
      if (ivAvatarPicker == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The null check above guarantees the nested bind receives an existing view.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      // Reached only when all five lookups succeed.
      return new ActivityProfileBinding((ConstraintLayout) rootView, ivAvatar, ivAvatarPicker,
          progressBar, recyclerView, binding_toolBar);
    }
    // For example, if progress_bar is missing, the two image views were found, id was last set to
    // progress_bar, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
