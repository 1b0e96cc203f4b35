/*
 * Binds the views of the activity_business_register layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind. bind looks up each required view by id in a fixed order, wraps the included toolbar in its
 * own LayoutToolbarBinding, and builds the instance through the private constructor. bind either
 * returns an instance whose fields are all non-null or throws, naming the first id it could not
 * find.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Every field is final and is set once by the private constructor, which only bind calls. A
 * binding therefore only ever points at views from the hierarchy it was built from.
 */
public final class ActivityBusinessRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBankCardIn;

  @NonNull
  public final ConstraintLayout clMoreOperation;

  @NonNull
  public final EditText etAmountValue;

  @NonNull
  public final EditText etBankCardInValue;

  @NonNull
  public final EditText etBankCardOutValue;

  @NonNull
  public final FrameLayout llCommit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is a nested binding rather than a raw view. It is created by LayoutToolbarBinding.bind on
   * the view found under tool_bar.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvBankCardInLabel;

  @NonNull
  public final TextView tvBankCardOutLabel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvImagesLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvTradeTimeLabel;

  @NonNull
  public final TextView tvTradeTimeMark;

  @NonNull
  public final TextView tvTradeTimeValue;

  @NonNull
  public final TextView tvTradeTypeLabel;

  @NonNull
  public final TextView tvTradeTypeMark;

  @NonNull
  public final TextView tvTradeTypeValue;

  /**
   * Receives views that bind has already found and null-checked, and only stores them without
   * validating anything itself.
   */
  private ActivityBusinessRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBankCardIn, @NonNull ConstraintLayout clMoreOperation,
      @NonNull EditText etAmountValue, @NonNull EditText etBankCardInValue,
      @NonNull EditText etBankCardOutValue, @NonNull FrameLayout llCommit,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvImages,
      @NonNull NestedScrollView scrollView, @NonNull LayoutToolbarBinding toolBar,
      @NonNull TextView tvAmountLabel, @NonNull TextView tvBankCardInLabel,
      @NonNull TextView tvBankCardOutLabel, @NonNull TextView tvCommit,
      @NonNull TextView tvImagesLabel, @NonNull TextView tvNameLabel, @NonNull TextView tvNameValue,
      @NonNull TextView tvTradeTimeLabel, @NonNull TextView tvTradeTimeMark,
      @NonNull TextView tvTradeTimeValue, @NonNull TextView tvTradeTypeLabel,
      @NonNull TextView tvTradeTypeMark, @NonNull TextView tvTradeTypeValue) {
    this.rootView = rootView;
    this.clBankCardIn = clBankCardIn;
    this.clMoreOperation = clMoreOperation;
    this.etAmountValue = etAmountValue;
    this.etBankCardInValue = etBankCardInValue;
    this.etBankCardOutValue = etBankCardOutValue;
    this.llCommit = llCommit;
    this.progressBar = progressBar;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAmountLabel = tvAmountLabel;
    this.tvBankCardInLabel = tvBankCardInLabel;
    this.tvBankCardOutLabel = tvBankCardOutLabel;
    this.tvCommit = tvCommit;
    this.tvImagesLabel = tvImagesLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvNameValue = tvNameValue;
    this.tvTradeTimeLabel = tvTradeTimeLabel;
    this.tvTradeTimeMark = tvTradeTimeMark;
    this.tvTradeTimeValue = tvTradeTimeValue;
    this.tvTradeTypeLabel = tvTradeTypeLabel;
    this.tvTradeTypeMark = tvTradeTypeMark;
    this.tvTradeTypeValue = tvTradeTypeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against,
   * and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityBusinessRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent with false still lets the root's
    // layout_ attributes become LayoutParams of the parent's type, and the explicit addView below
    // does the attaching. When attachToParent is true, parent must be non-null, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_business_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a layout lacking a required
    // id fails here, after any addView has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessRegisterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which the error message after the block relies on.
    int id;
    // Each lookup breaks out of this labelled block on null, so only the first missing view in
    // this order is reported and later ones are never checked. The return at the end of the block
    // is reached only when every lookup succeeded.
    missingId: {
      // Ids here come from two R classes, net.scsk.site_management.R and com.gardaza.manager.R. Each
      // one must equal the id the inflated layout gave the view, or the lookup returns null and
      // bind throws.
      id = net.scsk.site_management.R.id.cl_bank_card_in;
      // findViewById searches rootView and its descendants, and the assignment casts the result to
      // the declared type. A view that has this id but a different class throws ClassCastException
      // instead of breaking out.
      ConstraintLayout clBankCardIn = rootView.findViewById(id);
      if (clBankCardIn == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.cl_more_operation;
      ConstraintLayout clMoreOperation = rootView.findViewById(id);
      if (clMoreOperation == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_amount_value;
      EditText etAmountValue = rootView.findViewById(id);
      if (etAmountValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_bank_card_in_value;
      EditText etBankCardInValue = rootView.findViewById(id);
      if (etBankCardInValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_bank_card_out_value;
      EditText etBankCardOutValue = rootView.findViewById(id);
      if (etBankCardOutValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_commit;
      FrameLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Found as a plain View, since only the nested binding created from it is stored.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is wrapped at this point in the lookup order, so anything
      // LayoutToolbarBinding.bind throws surfaces before the text views below are checked.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_amount_label;
      TextView tvAmountLabel = rootView.findViewById(id);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_bank_card_in_label;
      TextView tvBankCardInLabel = rootView.findViewById(id);
      if (tvBankCardInLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_bank_card_out_label;
      TextView tvBankCardOutLabel = rootView.findViewById(id);
      if (tvBankCardOutLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_images_label;
      TextView tvImagesLabel = rootView.findViewById(id);
      if (tvImagesLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_name_value;
      TextView tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_time_label;
      TextView tvTradeTimeLabel = rootView.findViewById(id);
      if (tvTradeTimeLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_time_mark;
      TextView tvTradeTimeMark = rootView.findViewById(id);
      if (tvTradeTimeMark == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_time_value;
      TextView tvTradeTimeValue = rootView.findViewById(id);
      if (tvTradeTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_trade_type_label;
      TextView tvTradeTypeLabel = rootView.findViewById(id);
      if (tvTradeTypeLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_type_mark;
      TextView tvTradeTypeMark = rootView.findViewById(id);
      if (tvTradeTypeMark == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_type_value;
      TextView tvTradeTypeValue = rootView.findViewById(id);
      if (tvTradeTypeValue == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast of rootView happens here, so a root of
      // another type passes all lookups and then fails with ClassCastException.
      return new ActivityBusinessRegisterBinding((ConstraintLayout) rootView, clBankCardIn,
          clMoreOperation, etAmountValue, etBankCardInValue, etBankCardOutValue, llCommit,
          progressBar, rvImages, scrollView, binding_toolBar, tvAmountLabel, tvBankCardInLabel,
          tvBankCardOutLabel, tvCommit, tvImagesLabel, tvNameLabel, tvNameValue, tvTradeTimeLabel,
          tvTradeTimeMark, tvTradeTimeValue, tvTradeTypeLabel, tvTradeTypeMark, tvTradeTypeValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it, and it propagates to
    // whoever created the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
