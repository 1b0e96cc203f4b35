/*
 * Binds the activity_equ_audit layout into a holder of its ConstraintLayout root, a TabLayout, a
 * toolbar and a ViewPager. Either inflate overload creates the tree and passes its root to bind.
 * bind resolves each id in turn and builds the holder only when all three children exist. The
 * first absent child stops binding with a NullPointerException carrying that id's resource name,
 * and getRoot hands back the root for display.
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
import com.gardaza.framework.widget.Toolbar;
import com.gardaza.manager.R;

/**
 * Binding for activity_equ_audit. Here toolbar is a com.gardaza.framework.widget.Toolbar found
 * directly by id, not a nested binding.
 */
public final class ActivityEquAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEquAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this point; the view joins it only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_equ_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquAuditBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is reassigned before each lookup, so the error path after the block reads the id of the
    // lookup that broke out.
    missingId: {
      id = net.scsk.site_management.R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.toolbar;
      // findViewById is generic, so its result is cast to the framework Toolbar type on
      // assignment; a view of another class under this id throws ClassCastException.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned non-null, which keeps the
      // @NonNull promises on the fields.
      return new ActivityEquAuditBinding((ConstraintLayout) rootView, tabLayout, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
