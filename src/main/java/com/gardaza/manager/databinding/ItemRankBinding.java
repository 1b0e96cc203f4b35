/*
 * Keeps typed references to the six child views of the item_rank layout so callers can reach them
 * without looking each one up again. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id in a fixed order and stops at the first one that is missing.
 * bind can also be called on a view that was already inflated. The only state is the set of view
 * references, assigned once in the private constructor and never changed.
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

public final class ItemRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSecondDesc;

  @NonNull
  public final TextView tvThirdDesc;

  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivRank, @NonNull TextView tvFirstDesc, @NonNull TextView tvRank,
      @NonNull TextView tvSecondDesc, @NonNull TextView tvThirdDesc) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.tvFirstDesc = tvFirstDesc;
    this.tvRank = tvRank;
    this.tvSecondDesc = tvSecondDesc;
    this.tvThirdDesc = tvThirdDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies layout params for that container. If attachToParent
    // is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and falls through to the throw below, with
    // id still holding the id that was not found. For example, if iv_avatar is found but iv_rank
    // is not, the message names iv_rank.
    missingId: {
      id = net.scsk.site_management.R.id.iv_avatar;
      // findViewById searches rootView and its descendants. A view of a different class under this
      // id raises ClassCastException here rather than the missing-view error.
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) rootView.findViewById(id);
      if (ivRank == null) {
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

      id = R.id.tv_third_desc;
      TextView tvThirdDesc = (TextView) rootView.findViewById(id);
      if (tvThirdDesc == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout; any other root type fails this cast.
      return new ItemRankBinding((ConstraintLayout) rootView, ivAvatar, ivRank, tvFirstDesc, tvRank,
          tvSecondDesc, tvThirdDesc);
    }
    // Converts the numeric id into its full package:type/name resource name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
