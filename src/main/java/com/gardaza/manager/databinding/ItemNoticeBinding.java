/*
 * Holds the two image views and three text views of the item_notice layout and its
 * ConstraintLayout root. Either inflate overload creates the row and passes it to bind. bind looks
 * up five ids in order, taking them from two different R classes, and builds the binding only when
 * all five are found. On the first missing id it throws a NullPointerException that names it.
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

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance has passed bind's checks and holds five non-null views.
   */
  private ItemNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRedDot, @NonNull TextView tvContent, @NonNull TextView tvDatetime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRedDot = ivRedDot;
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
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, because LayoutInflater returns the parent when it
    // attaches, and bind must receive the inflated row.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks straight to the throw, so the lookups after it are skipped. If
    // several views are missing, iv_icon is the first one checked and reported.
    missingId: {
      // This id and those for tv_content, tv_datetime and tv_title come from
      // net.scsk.site_management.R, while iv_red_dot uses com.gardaza.manager.R. Each view in the
      // layout must carry the id value from the class used here, or its lookup returns null and
      // bind throws.
      id = net.scsk.site_management.R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = (ImageView) rootView.findViewById(id);
      if (ivRedDot == null) {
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

      // The cast to ConstraintLayout happens only after every lookup has succeeded. Any other top
      // view type throws ClassCastException.
      return new ItemNoticeBinding((ConstraintLayout) rootView, ivIcon, ivRedDot, tvContent,
          tvDatetime, tvTitle);
    }
    // getResourceName resolves the failing id from either R class into a package:type/entry name.
    // It throws Resources.NotFoundException if these resources do not define that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
