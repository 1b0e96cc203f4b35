/*
 * Binds the activity_customer_add layout, a form of EditTexts, label, mark and value TextViews, a
 * commit FrameLayout and an included toolbar, to typed final fields. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up every required view in a fixed order and
 * wraps the toolbar in a LayoutToolbarBinding. It then either constructs the binding or throws,
 * naming the first missing id. Instances only hold references and do no further work.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * All fields are final and non-null once bind returns, so callers can use any of them without null
 * checks.
 */
public final class ActivityCustomerAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBankValue;

  @NonNull
  public final EditText etIdCardValue;

  @NonNull
  public final EditText etNameValue;

  @NonNull
  public final EditText etPhoneValue;

  @NonNull
  public final FrameLayout llCommit;

  /**
   * This is a nested binding over the included toolbar layout, not the toolbar view itself. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvBankLabel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final TextView tvGenderMark;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvIdCardLabel;

  @NonNull
  public final TextView tvIdCardMark;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNameMark;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvPhoneMark;

  @NonNull
  public final TextView tvProfessionalLabel;

  @NonNull
  public final TextView tvProfessionalMark;

  @NonNull
  public final TextView tvProfessionalValue;

  /**
   * Only bind calls this private constructor, after confirming every argument is non-null. The
   * constructor itself just stores the arguments.
   */
  private ActivityCustomerAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBankValue,
      @NonNull EditText etIdCardValue, @NonNull EditText etNameValue,
      @NonNull EditText etPhoneValue, @NonNull FrameLayout llCommit,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvBankLabel,
      @NonNull TextView tvCommit, @NonNull TextView tvGenderLabel, @NonNull TextView tvGenderMark,
      @NonNull TextView tvGenderValue, @NonNull TextView tvIdCardLabel,
      @NonNull TextView tvIdCardMark, @NonNull TextView tvNameLabel, @NonNull TextView tvNameMark,
      @NonNull TextView tvPhoneLabel, @NonNull TextView tvPhoneMark,
      @NonNull TextView tvProfessionalLabel, @NonNull TextView tvProfessionalMark,
      @NonNull TextView tvProfessionalValue) {
    this.rootView = rootView;
    this.etBankValue = etBankValue;
    this.etIdCardValue = etIdCardValue;
    this.etNameValue = etNameValue;
    this.etPhoneValue = etPhoneValue;
    this.llCommit = llCommit;
    this.toolBar = toolBar;
    this.tvBankLabel = tvBankLabel;
    this.tvCommit = tvCommit;
    this.tvGenderLabel = tvGenderLabel;
    this.tvGenderMark = tvGenderMark;
    this.tvGenderValue = tvGenderValue;
    this.tvIdCardLabel = tvIdCardLabel;
    this.tvIdCardMark = tvIdCardMark;
    this.tvNameLabel = tvNameLabel;
    this.tvNameMark = tvNameMark;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvPhoneMark = tvPhoneMark;
    this.tvProfessionalLabel = tvProfessionalLabel;
    this.tvProfessionalMark = tvProfessionalMark;
    this.tvProfessionalValue = tvProfessionalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given LayoutParams from a
   * container.
   */
  @NonNull
  public static ActivityCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Supplying parent with false only lets the root's layout_
    // attributes resolve against it, and the addView below attaches when requested. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerAddBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id that returned
    // null.
    int id;
    // The first null lookup breaks out of this block. Checking stops there, so a layout missing
    // several views reports only the earliest one in this order.
    missingId: {
      // findViewById casts to the declared type on assignment, so a view with the right id but the
      // wrong class throws ClassCastException here rather than breaking out.
      id = net.scsk.site_management.R.id.et_bank_value;
      EditText etBankValue = rootView.findViewById(id);
      if (etBankValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_id_card_value;
      EditText etIdCardValue = rootView.findViewById(id);
      if (etIdCardValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_name_value;
      EditText etNameValue = rootView.findViewById(id);
      if (etNameValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_phone_value;
      EditText etPhoneValue = rootView.findViewById(id);
      if (etPhoneValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_commit;
      FrameLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The included toolbar is found as a plain View, because only the binding built from it is
      // kept.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is wrapped here, in the middle of the lookups, so anything
      // LayoutToolbarBinding.bind throws occurs before the label lookups that follow.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      // This id, like several label and mark ids below, is read from com.gardaza.manager.R, while the
      // rest come from net.scsk.site_management.R. Each must equal the id in the inflated layout,
      // or the lookup returns null and bind throws.
      id = R.id.tv_bank_label;
      TextView tvBankLabel = rootView.findViewById(id);
      if (tvBankLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_gender_label;
      TextView tvGenderLabel = rootView.findViewById(id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_gender_mark;
      TextView tvGenderMark = rootView.findViewById(id);
      if (tvGenderMark == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_gender_value;
      TextView tvGenderValue = rootView.findViewById(id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_id_card_label;
      TextView tvIdCardLabel = rootView.findViewById(id);
      if (tvIdCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_id_card_mark;
      TextView tvIdCardMark = rootView.findViewById(id);
      if (tvIdCardMark == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_mark;
      TextView tvNameMark = rootView.findViewById(id);
      if (tvNameMark == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_mark;
      TextView tvPhoneMark = rootView.findViewById(id);
      if (tvPhoneMark == null) {
        break missingId;
      }

      id = R.id.tv_professional_label;
      TextView tvProfessionalLabel = rootView.findViewById(id);
      if (tvProfessionalLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_professional_mark;
      TextView tvProfessionalMark = rootView.findViewById(id);
      if (tvProfessionalMark == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_professional_value;
      TextView tvProfessionalValue = rootView.findViewById(id);
      if (tvProfessionalValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast here means a root that is not a
      // ConstraintLayout fails with ClassCastException after all ids were found.
      return new ActivityCustomerAddBinding((ConstraintLayout) rootView, etBankValue, etIdCardValue,
          etNameValue, etPhoneValue, llCommit, binding_toolBar, tvBankLabel, tvCommit,
          tvGenderLabel, tvGenderMark, tvGenderValue, tvIdCardLabel, tvIdCardMark, tvNameLabel,
          tvNameMark, tvPhoneLabel, tvPhoneMark, tvProfessionalLabel, tvProfessionalMark,
          tvProfessionalValue);
    }
    // getResourceName produces the full resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so bind and both inflate overloads pass it up to the caller without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
