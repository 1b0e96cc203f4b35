/*
 * Binds the activity_rank layout to a nested binding for the user's own rank row, a back icon, a
 * RecyclerView, a toolbar container and two text views. Unlike the other screens here, tool_bar is
 * kept as a plain RelativeLayout rather than wrapped in a toolbar binding. inflate builds the tree
 * and hands it to bind. bind looks up the six ids in order and throws naming the first one
 * missing, then casts the root to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the item_rank_self view, not the raw view.
   */
  @NonNull
  public final ItemRankSelfBinding itemRankSelf;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as RelativeLayout, so the view with the tool_bar id in this layout must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvRightAction;

  @NonNull
  public final TextView tvTitle;

  private ActivityRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRankSelfBinding itemRankSelf, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvRightAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemRankSelf = itemRankSelf;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvRightAction = tvRightAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, and attaches only through the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The item_rank_self and tool_bar ids come from this package's R, and the rest come from
      // net.scsk.site_management's R.
      id = R.id.item_rank_self;
      View itemRankSelf = rootView.findViewById(id);
      if (itemRankSelf == null) {
        break missingId;
      }
      // Only reached after the null check, so the nested bind never gets null.
      ItemRankSelfBinding binding_itemRankSelf = ItemRankSelfBinding.bind(itemRankSelf);

      id = net.scsk.site_management.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The lookup result is cast to RelativeLayout on assignment, so a view of another type under
      // tool_bar throws ClassCastException instead of breaking out with the missing-view error.
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // These lookups search rootView's whole subtree, so the text views and back icon are found
      // whether or not they sit inside toolBar.
      id = net.scsk.site_management.R.id.tv_right_action;
      TextView tvRightAction = rootView.findViewById(id);
      if (tvRightAction == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new ActivityRankBinding((ConstraintLayout) rootView, binding_itemRankSelf, ivBack,
          recyclerView, toolBar, tvRightAction, tvTitle);
    }
    // For example, a missing tv_right_action leaves id set to that id, so the message names it and
    // tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
