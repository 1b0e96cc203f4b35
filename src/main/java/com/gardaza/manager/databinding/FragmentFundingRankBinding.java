/*
 * Holds typed references to the views of the fragment_funding_rank layout, so callers reach them
 * without repeating lookups. Either inflate overload inflates that layout detached, adds it to the
 * parent if asked, and hands the root to bind. bind looks up the twenty-one child views by id, in
 * a fixed order, and passes them with the root to the private constructor. A binding exists only
 * when every lookup succeeds; otherwise bind throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, because bind casts it before construction.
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

import com.gardaza.manager.R;

/**
 * Instances never change: every field is final and is set once by the private constructor, so
 * inflate or bind is the only way to get one.
 */
public final class FragmentFundingRankBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is non-null whenever a binding exists, because bind
   * refuses to construct one if any lookup returned null.
   */
  @NonNull
  public final ConstraintLayout clBalanceIncreaseRank;

  @NonNull
  public final ConstraintLayout clBalanceRank;

  @NonNull
  public final ConstraintLayout clCustomerIncrease;

  @NonNull
  public final ConstraintLayout clCustomerRank;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceIncrease;

  @NonNull
  public final TextView tvBalanceIncreaseRank;

  @NonNull
  public final TextView tvBalanceIncreaseRankLabel;

  @NonNull
  public final TextView tvBalanceIncreaseUnit;

  @NonNull
  public final TextView tvBalanceLabel;

  @NonNull
  public final TextView tvBalanceRank;

  @NonNull
  public final TextView tvBalanceRankLabel;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerIncrease;

  @NonNull
  public final TextView tvCustomerIncreaseLabel;

  @NonNull
  public final TextView tvCustomerIncreaseRank;

  @NonNull
  public final TextView tvCustomerIncreaseUnit;

  @NonNull
  public final TextView tvCustomerLabel;

  @NonNull
  public final TextView tvCustomerRank;

  @NonNull
  public final TextView tvCustomerRankLabel;

  @NonNull
  public final TextView tvFundingRankLabel;

  /**
   * Private so that only bind can create a binding, after it has checked each argument; the
   * constructor itself stores them without checks.
   */
  private FragmentFundingRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBalanceIncreaseRank, @NonNull ConstraintLayout clBalanceRank,
      @NonNull ConstraintLayout clCustomerIncrease, @NonNull ConstraintLayout clCustomerRank,
      @NonNull TextView tvBalance, @NonNull TextView tvBalanceIncrease,
      @NonNull TextView tvBalanceIncreaseRank, @NonNull TextView tvBalanceIncreaseRankLabel,
      @NonNull TextView tvBalanceIncreaseUnit, @NonNull TextView tvBalanceLabel,
      @NonNull TextView tvBalanceRank, @NonNull TextView tvBalanceRankLabel,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerIncrease,
      @NonNull TextView tvCustomerIncreaseLabel, @NonNull TextView tvCustomerIncreaseRank,
      @NonNull TextView tvCustomerIncreaseUnit, @NonNull TextView tvCustomerLabel,
      @NonNull TextView tvCustomerRank, @NonNull TextView tvCustomerRankLabel,
      @NonNull TextView tvFundingRankLabel) {
    this.rootView = rootView;
    this.clBalanceIncreaseRank = clBalanceIncreaseRank;
    this.clBalanceRank = clBalanceRank;
    this.clCustomerIncrease = clCustomerIncrease;
    this.clCustomerRank = clCustomerRank;
    this.tvBalance = tvBalance;
    this.tvBalanceIncrease = tvBalanceIncrease;
    this.tvBalanceIncreaseRank = tvBalanceIncreaseRank;
    this.tvBalanceIncreaseRankLabel = tvBalanceIncreaseRankLabel;
    this.tvBalanceIncreaseUnit = tvBalanceIncreaseUnit;
    this.tvBalanceLabel = tvBalanceLabel;
    this.tvBalanceRank = tvBalanceRank;
    this.tvBalanceRankLabel = tvBalanceRankLabel;
    this.tvCustomer = tvCustomer;
    this.tvCustomerIncrease = tvCustomerIncrease;
    this.tvCustomerIncreaseLabel = tvCustomerIncreaseLabel;
    this.tvCustomerIncreaseRank = tvCustomerIncreaseRank;
    this.tvCustomerIncreaseUnit = tvCustomerIncreaseUnit;
    this.tvCustomerLabel = tvCustomerLabel;
    this.tvCustomerRank = tvCustomerRank;
    this.tvCustomerRankLabel = tvCustomerRankLabel;
    this.tvFundingRankLabel = tvFundingRankLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and never added anywhere, so the caller must
   * place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentFundingRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundingRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root. The view is
    // added separately below, because LayoutInflater returns the parent instead of the layout's
    // own root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_funding_rank, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundingRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each successful lookup falls through to the return at the end of the block. A break skips
    // that return and lands on the throw, with id still holding the value that failed. For
    // example, if tv_balance is absent, the four container lookups pass, id is set to tv_balance's
    // id, findViewById returns null, and the exception names that resource.
    missingId: {
      // Some ids here come from net.scsk.site_management.R and others from com.gardaza.manager.R.
      // Whichever class supplies an id, its value must match the id inflated under rootView, or
      // the lookup returns null and bind throws.
      id = net.scsk.site_management.R.id.cl_balance_increase_rank;
      // findViewById searches rootView and its descendants depth-first and returns the first
      // match; its generic result is cast on assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking out.
      ConstraintLayout clBalanceIncreaseRank = rootView.findViewById(id);
      if (clBalanceIncreaseRank == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cl_balance_rank;
      ConstraintLayout clBalanceRank = rootView.findViewById(id);
      if (clBalanceRank == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cl_customer_increase;
      ConstraintLayout clCustomerIncrease = rootView.findViewById(id);
      if (clCustomerIncrease == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cl_customer_rank;
      ConstraintLayout clCustomerRank = rootView.findViewById(id);
      if (clCustomerRank == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_balance_increase;
      TextView tvBalanceIncrease = rootView.findViewById(id);
      if (tvBalanceIncrease == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_balance_increase_rank;
      TextView tvBalanceIncreaseRank = rootView.findViewById(id);
      if (tvBalanceIncreaseRank == null) {
        break missingId;
      }

      id = R.id.tv_balance_increase_rank_label;
      TextView tvBalanceIncreaseRankLabel = rootView.findViewById(id);
      if (tvBalanceIncreaseRankLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_balance_increase_unit;
      TextView tvBalanceIncreaseUnit = rootView.findViewById(id);
      if (tvBalanceIncreaseUnit == null) {
        break missingId;
      }

      id = R.id.tv_balance_label;
      TextView tvBalanceLabel = rootView.findViewById(id);
      if (tvBalanceLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_balance_rank;
      TextView tvBalanceRank = rootView.findViewById(id);
      if (tvBalanceRank == null) {
        break missingId;
      }

      id = R.id.tv_balance_rank_label;
      TextView tvBalanceRankLabel = rootView.findViewById(id);
      if (tvBalanceRankLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_customer;
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_customer_increase;
      TextView tvCustomerIncrease = rootView.findViewById(id);
      if (tvCustomerIncrease == null) {
        break missingId;
      }

      id = R.id.tv_customer_increase_label;
      TextView tvCustomerIncreaseLabel = rootView.findViewById(id);
      if (tvCustomerIncreaseLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_customer_increase_rank;
      TextView tvCustomerIncreaseRank = rootView.findViewById(id);
      if (tvCustomerIncreaseRank == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_customer_increase_unit;
      TextView tvCustomerIncreaseUnit = rootView.findViewById(id);
      if (tvCustomerIncreaseUnit == null) {
        break missingId;
      }

      id = R.id.tv_customer_label;
      TextView tvCustomerLabel = rootView.findViewById(id);
      if (tvCustomerLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_customer_rank;
      TextView tvCustomerRank = rootView.findViewById(id);
      if (tvCustomerRank == null) {
        break missingId;
      }

      id = R.id.tv_customer_rank_label;
      TextView tvCustomerRankLabel = rootView.findViewById(id);
      if (tvCustomerRankLabel == null) {
        break missingId;
      }

      id = R.id.tv_funding_rank_label;
      TextView tvFundingRankLabel = rootView.findViewById(id);
      if (tvFundingRankLabel == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups pass; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentFundingRankBinding((ConstraintLayout) rootView, clBalanceIncreaseRank,
          clBalanceRank, clCustomerIncrease, clCustomerRank, tvBalance, tvBalanceIncrease,
          tvBalanceIncreaseRank, tvBalanceIncreaseRankLabel, tvBalanceIncreaseUnit,
          tvBalanceLabel, tvBalanceRank, tvBalanceRankLabel, tvCustomer, tvCustomerIncrease,
          tvCustomerIncreaseLabel, tvCustomerIncreaseRank, tvCustomerIncreaseUnit,
          tvCustomerLabel, tvCustomerRank, tvCustomerRankLabel, tvFundingRankLabel);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
