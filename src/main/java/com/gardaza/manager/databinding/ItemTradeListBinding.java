/*
 * Wraps the item_trade_list layout, whose root is a LinearLayout, exposing seven child views as
 * final typed fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up one image and six text views in order and fails on the first absent one. Because the
 * views are resolved once here, callers can set text and images on each item without searching the
 * tree again.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ItemTradeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeTime;

  @NonNull
  public final TextView tvTradeType;

  private ItemTradeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAmount, @NonNull TextView tvContact, @NonNull TextView tvNickname,
      @NonNull TextView tvTradeStatus, @NonNull TextView tvTradeTime,
      @NonNull TextView tvTradeType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAmount = tvAmount;
    this.tvContact = tvContact;
    this.tvNickname = tvNickname;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeTime = tvTradeTime;
    this.tvTradeType = tvTradeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is the view to insert into a list or container.
    return rootView;
  }

  @NonNull
  public static ItemTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it hands back the layout root for bind. When
    // attachToParent is true, addView does the attaching afterwards, and a null parent then causes
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTradeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw, and id identifies which view was absent. For example,
    // if the first four views resolve but tv_trade_status is null, the remaining lookups are
    // skipped and the error names tv_trade_status.
    missingId: {
      id = net.scsk.site_management.R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      // A view under this id that is not a TextView makes this cast throw ClassCastException
      // before any null check.
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = (TextView) rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tvTradeStatus = (TextView) rootView.findViewById(id);
      if (tvTradeStatus == null) {
        break missingId;
      }

      id = R.id.tv_trade_time;
      TextView tvTradeTime = (TextView) rootView.findViewById(id);
      if (tvTradeTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_type;
      TextView tvTradeType = (TextView) rootView.findViewById(id);
      if (tvTradeType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemTradeListBinding((LinearLayout) rootView, ivAvatar, tvAmount, tvContact,
          tvNickname, tvTradeStatus, tvTradeTime, tvTradeType);
    }
    // Gets the full resource name of the missing id to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
