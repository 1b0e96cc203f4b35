/*
 * Binds the activity_customer_manager layout. inflate creates the view tree, and bind finds five
 * required children (a LinearLayout, a TabLayout, the toolbar, a TextView and a ViewPager),
 * returning them as final fields alongside the ConstraintLayout root. The lookups run in a fixed
 * order and stop at the first missing id, which is reported by its resource name in a
 * NullPointerException. The toolbar is exposed as a nested LayoutToolbarBinding rather than as a
 * raw view.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardaza.manager.R;

public final class ActivityCustomerManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAddCustomer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private ActivityCustomerManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAddCustomer, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llAddCustomer = llAddCustomer;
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
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_customer_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerManagerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The labeled block acts as a single exit: any break skips the constructor and falls through
    // to the error path, with id still holding the lookup that failed.
    missingId: {
      id = net.scsk.site_management.R.id.ll_add_customer;
      LinearLayout llAddCustomer = rootView.findViewById(id);
      if (llAddCustomer == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // tool_bar is read from this module's R class and the other ids from another R class; both
      // are plain ints, so the lookup works the same way.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Construction happens only after all five lookups succeed, so every public field is
      // non-null.
      return new ActivityCustomerManagerBinding((ConstraintLayout) rootView, llAddCustomer,
          tabLayout, binding_toolBar, tvSearch, viewPager);
    }
    // getResourceName turns the int id into a full package:type/name string for the message. For
    // example, when the tab bar is absent, the string ends in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
