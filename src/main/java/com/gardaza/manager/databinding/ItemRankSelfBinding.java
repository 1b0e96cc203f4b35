/*
 * Holds typed references to six views of the item_rank_self layout, including a nested
 * ConstraintLayout container, so callers can reach them directly. The inflate overloads create the
 * layout and hand its root to bind. bind checks each id in order and throws on the first one it
 * cannot find. bind can also wrap a view inflated elsewhere, provided it has the same ids and view
 * types. The fields are final, so a binding always refers to the one view tree it was built from.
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

public final class ItemRankSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSelf;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSecondDesc;

  private ItemRankSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSelf, @NonNull ImageView ivAvatar, @NonNull TextView tvAddress,
      @NonNull TextView tvFirstDesc, @NonNull TextView tvRank, @NonNull TextView tvSecondDesc) {
    this.rootView = rootView;
    this.clSelf = clSelf;
    this.ivAvatar = ivAvatar;
    this.tvAddress = tvAddress;
    this.tvFirstDesc = tvFirstDesc;
    this.tvRank = tvRank;
    this.tvSecondDesc = tvSecondDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no container layout params
    // until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the inflater returns the layout root,
    // which bind needs, instead of the parent. When attachToParent is true, parent cannot be null,
    // or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_rank_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, and id keeps the value of the lookup that
    // failed. For example, if cl_self and iv_avatar resolve but tv_address does not, the message
    // names tv_address.
    missingId: {
      id = R.id.cl_self;
      // A matching id on a view that is not a ConstraintLayout throws ClassCastException instead
      // of reaching the missing-view path.
      ConstraintLayout clSelf = (ConstraintLayout) rootView.findViewById(id);
      if (clSelf == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_first_desc;
      TextView tvFirstDesc = (TextView) rootView.findViewById(id);
      if (tvFirstDesc == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_second_desc;
      TextView tvSecondDesc = (TextView) rootView.findViewById(id);
      if (tvSecondDesc == null) {
        break missingId;
      }

      // The root itself must also be a ConstraintLayout, separate from the nested clSelf found
      // above.
      return new ItemRankSelfBinding((ConstraintLayout) rootView, clSelf, ivAvatar, tvAddress,
          tvFirstDesc, tvRank, tvSecondDesc);
    }
    // getResourceName yields the qualified resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
