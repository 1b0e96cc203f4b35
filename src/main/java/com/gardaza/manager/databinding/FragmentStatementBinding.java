/*
 * Binds the fragment_statement layout, rooted at a LinearLayout, to typed references for three
 * inner LinearLayouts. inflate inflates the layout detached, adds it to the parent when asked, and
 * calls bind. bind finds the three children by id in order and constructs the binding only when
 * every one exists; otherwise it throws with the resource name of the first id that returned null.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Immutable once built: the root and the three child fields are final and are set only by the
 * private constructor, which only bind calls.
 */
public final class FragmentStatementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBusinessRegistration;

  @NonNull
  public final LinearLayout llCustomerManager;

  @NonNull
  public final LinearLayout llTradingRecords;

  private FragmentStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBusinessRegistration, @NonNull LinearLayout llCustomerManager,
      @NonNull LinearLayout llTradingRecords) {
    this.rootView = rootView;
    this.llBusinessRegistration = llBusinessRegistration;
    this.llCustomerManager = llCustomerManager;
    this.llTradingRecords = llTradingRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root, not the parent; attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so when a break occurs, id still names the view
      // that was not found.
      id = net.scsk.site_management.R.id.ll_business_registration;
      LinearLayout llBusinessRegistration = rootView.findViewById(id);
      if (llBusinessRegistration == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_customer_manager;
      LinearLayout llCustomerManager = rootView.findViewById(id);
      if (llCustomerManager == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_trading_records;
      LinearLayout llTradingRecords = rootView.findViewById(id);
      if (llTradingRecords == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new FragmentStatementBinding((LinearLayout) rootView, llBusinessRegistration,
          llCustomerManager, llTradingRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
