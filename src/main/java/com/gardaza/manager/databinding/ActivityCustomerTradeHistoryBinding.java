/*
 * Binds the activity_customer_trade_history layout, a ConstraintLayout holding a TabLayout, the
 * toolbar and a ViewPager. inflate builds the tree and optionally adds it to a parent before
 * calling bind. bind resolves the three ids in order, wraps the toolbar view in a
 * LayoutToolbarBinding and returns a holder with final fields. A missing id aborts binding with a
 * NullPointerException that names it.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardaza.manager.R;

public final class ActivityCustomerTradeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCustomerTradeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTradeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the parent must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_customer_trade_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTradeHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Order matters for the error message: the first null found is the one reported, and later ids
    // are not checked.
    missingId: {
      id = net.scsk.site_management.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The raw toolbar view is not kept; only the nested binding built from it is stored in
      // toolBar.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so binding a view with a different root type
      // fails with ClassCastException.
      return new ActivityCustomerTradeHistoryBinding((ConstraintLayout) rootView, tabLayout,
          binding_toolBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
