/*
 * Binds the item_remind layout by resolving six child views, three of them images and three of
 * them text, into final typed fields. Callers either inflate through this class or pass an
 * existing root to bind. bind performs the same ordered lookups in both cases and rejects a tree
 * missing any of the ids. The binding does not copy or watch the views. It only keeps references
 * to the views in the inflated tree, so the views' state stays with those objects.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ItemRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivContactMessage;

  @NonNull
  public final ImageView ivContactPhone;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvTitle;

  private ItemRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivContactMessage, @NonNull ImageView ivContactPhone,
      @NonNull TextView tvContent, @NonNull TextView tvDatetime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivContactMessage = ivContactMessage;
    this.ivContactPhone = ivContactPhone;
    this.tvContent = tvContent;
    this.tvDatetime = tvDatetime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false lets the inflater return the item's own root, and a non-null parent
    // still determines its layout params. The explicit addView runs only when asked, and it
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out to the throw with id set to the
    // missing view's id. For example, if tv_content is absent, the lookups for tv_datetime and
    // tv_title never run, and the message names tv_content.
    missingId: {
      id = net.scsk.site_management.R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contact_message;
      // If the found view is not an ImageView, this cast throws ClassCastException. That exception
      // is separate from the missing-view error.
      ImageView ivContactMessage = (ImageView) rootView.findViewById(id);
      if (ivContactMessage == null) {
        break missingId;
      }

      id = R.id.iv_contact_phone;
      ImageView ivContactPhone = (ImageView) rootView.findViewById(id);
      if (ivContactPhone == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_datetime;
      TextView tvDatetime = (TextView) rootView.findViewById(id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemRemindBinding((ConstraintLayout) rootView, ivAvatar, ivContactMessage,
          ivContactPhone, tvContent, tvDatetime, tvTitle);
    }
    // Resolves the failing id into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
