/*
 * Binds the activity_trade_history layout, a ConstraintLayout root holding a TabLayout, the
 * tv_search TextView, a ViewPager and the included toolbar, to typed fields. inflate creates the
 * tree and passes its root to bind, which looks up the four children in order and throws with the
 * name of the first missing id.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardaza.manager.R;

public final class ActivityTradeHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TabLayout and ViewPager are only looked up; bind does not link them to each other, so
   * pairing tabs with pages is left to the caller.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private ActivityTradeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LayoutToolbarBinding toolBar,
      @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, reaches bind; with attachToParent true
    // the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_trade_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = net.scsk.site_management.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(net.scsk.site_management.R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View and wrapped only after the null check, so the nested binding is
      // never built from null.
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(net.scsk.site_management.R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(net.scsk.site_management.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; any other type throws ClassCastException
      // after all four lookups have passed.
      return new ActivityTradeHistoryBinding((ConstraintLayout) rootView, tabLayout, binding_toolBar,
          tvSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id whose lookup returned null, and getResourceName renders it as
    // package:type/entry, such as text ending in id/tab_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
