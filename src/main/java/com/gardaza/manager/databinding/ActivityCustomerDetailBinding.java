/*
 * Binds the activity_customer_detail layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which finds a RecyclerView, the toolbar and a TextView by id and stores
 * them in one object with final fields. Callers can either inflate a fresh tree or bind a root
 * they already have, and getRoot returns that root for display. A missing id ends binding with a
 * NullPointerException that names it.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ActivityCustomerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvTradingHistory;

  private ActivityCustomerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolBar,
      @NonNull TextView tvTradingHistory) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvTradingHistory = tvTradingHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the parent only supplies layout params here.
    // Attaching happens below, which means attachToParent true needs a non-null parent or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup stores its id first and breaks out on null, so after the block id names the
    // first absent view. For example, if recycler_view is found but tool_bar is missing, the
    // message names tool_bar.
    missingId: {
      id = net.scsk.site_management.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is wrapped in a nested LayoutToolbarBinding, so callers reach its children
      // through toolBar rather than through fields of this class.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_trading_history;
      TextView tvTradingHistory = rootView.findViewById(id);
      if (tvTradingHistory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // fails here with ClassCastException.
      return new ActivityCustomerDetailBinding((ConstraintLayout) rootView, recyclerView,
          binding_toolBar, tvTradingHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
