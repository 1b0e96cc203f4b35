/*
 * Holds references to the thirteen text views of the item_equ_reaplce layout and to its
 * ConstraintLayout root. The inflate overloads create the row and pass it to bind. bind looks up
 * each id in a set order and either builds the binding with all fourteen references non-null or
 * throws, naming the first id it could not find. Nothing changes after construction, because every
 * field is final.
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

public final class ItemEquReaplceBinding implements ViewBinding {
  /**
   * Exposed only as the return value of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApplyTime;

  @NonNull
  public final TextView tvApplyTimeLabel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeLabel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReasonLabel;

  @NonNull
  public final TextView tvReplaceTime;

  @NonNull
  public final TextView tvReplaceTimeLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Private, so bind alone decides when a complete set of views exists and calls this only once
   * all thirteen lookups have succeeded.
   */
  private ItemEquReaplceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvApplyTime, @NonNull TextView tvApplyTimeLabel,
      @NonNull TextView tvCode, @NonNull TextView tvCodeLabel, @NonNull TextView tvDetail,
      @NonNull TextView tvName, @NonNull TextView tvNameLabel, @NonNull TextView tvReason,
      @NonNull TextView tvReasonLabel, @NonNull TextView tvReplaceTime,
      @NonNull TextView tvReplaceTimeLabel, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.tvApplyTime = tvApplyTime;
    this.tvApplyTimeLabel = tvApplyTimeLabel;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvReplaceTime = tvReplaceTime;
    this.tvReplaceTimeLabel = tvReplaceTimeLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Returns the same ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root has no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ItemEquReaplceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ItemEquReaplceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attaching turned off. LayoutInflater
    // returns the parent itself when it attaches, and bind needs the inflated row, so any
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.item_equ_reaplce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout runs only after every lookup has succeeded, so a tree with the
   * right ids but a different top view type fails with ClassCastException instead.
   */
  @NonNull
  public static ItemEquReaplceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that returned null.
    int id;
    // A break on any null result skips the return and falls through to the throw. The order of the
    // checks decides which id is reported when several are missing; tv_apply_time is checked
    // first.
    missingId: {
      id = R.id.tv_apply_time;
      // The lookup covers rootView and all views below it, and keeps the first match if an id
      // appears more than once.
      TextView tvApplyTime = (TextView) rootView.findViewById(id);
      if (tvApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_apply_time_label;
      TextView tvApplyTimeLabel = (TextView) rootView.findViewById(id);
      if (tvApplyTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_code_label;
      TextView tvCodeLabel = (TextView) rootView.findViewById(id);
      if (tvCodeLabel == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = (TextView) rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = (TextView) rootView.findViewById(id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tv_replace_time;
      TextView tvReplaceTime = (TextView) rootView.findViewById(id);
      if (tvReplaceTime == null) {
        break missingId;
      }

      id = R.id.tv_replace_time_label;
      TextView tvReplaceTimeLabel = (TextView) rootView.findViewById(id);
      if (tvReplaceTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = (TextView) rootView.findViewById(id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      return new ItemEquReaplceBinding((ConstraintLayout) rootView, tvApplyTime, tvApplyTimeLabel,
          tvCode, tvCodeLabel, tvDetail, tvName, tvNameLabel, tvReason, tvReasonLabel,
          tvReplaceTime, tvReplaceTimeLabel, tvType, tvTypeLabel);
    }
    // The readable name from getResourceName, of the form package:type/entry, goes into the
    // exception text. An id unknown to the resources throws Resources.NotFoundException here
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
