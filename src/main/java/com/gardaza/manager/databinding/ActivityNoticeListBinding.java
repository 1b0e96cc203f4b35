/*
 * Binds the activity_notice_list layout to a RecyclerView, a SwipeRefreshLayout and a nested
 * toolbar binding. inflate produces the views and calls bind. bind looks up recycler_view,
 * refresh_layout and tool_bar in that order and throws naming the first one absent; otherwise it
 * casts the root to ConstraintLayout and builds the instance.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the binding wrapped around the tool_bar view, not the view itself.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  private ActivityNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LayoutToolbarBinding toolBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so attachment only happens through addView. A true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = net.scsk.site_management.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both ids are found by searching rootView's whole subtree, so nesting one view inside the
      // other in the layout does not change the lookup.
      id = net.scsk.site_management.R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Reached only once tool_bar is known to exist, so the nested bind always gets a real view.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      // Only reached after all three lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new ActivityNoticeListBinding((ConstraintLayout) rootView, recyclerView, refreshLayout,
          binding_toolBar);
    }
    // id holds the last id tried. For example, a missing refresh_layout produces a message naming
    // refresh_layout, and tool_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
