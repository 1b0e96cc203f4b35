/*
 * Holds direct references to the sixteen text views of the item_equ_deposit layout and to its
 * ConstraintLayout root, so callers can set text without looking views up again. An instance comes
 * from one of the two inflate overloads, which both end in bind, or from calling bind on a view
 * that is already inflated. bind checks each required id in a fixed order and throws at the first
 * one it cannot find. As a result, any instance that exists holds all seventeen references, none
 * of them null. All fields are final and are set once by the private constructor.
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

public final class ItemEquDepositBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvAcceptTimeLabel;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCashLabel;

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
  public final TextView tvRepairApply;

  @NonNull
  public final TextView tvReplaceApply;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSenderLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Private so that bind is the only way to build an instance, and bind calls this only after
   * every lookup has returned a non-null view.
   */
  private ItemEquDepositBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAcceptTime,
      @NonNull TextView tvAcceptTimeLabel, @NonNull TextView tvAuditStatus, @NonNull TextView tvCash,
      @NonNull TextView tvCashLabel, @NonNull TextView tvCode, @NonNull TextView tvCodeLabel,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvRepairApply, @NonNull TextView tvReplaceApply,
      @NonNull TextView tvSender, @NonNull TextView tvSenderLabel, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.tvAcceptTime = tvAcceptTime;
    this.tvAcceptTimeLabel = tvAcceptTimeLabel;
    this.tvAuditStatus = tvAuditStatus;
    this.tvCash = tvCash;
    this.tvCashLabel = tvCashLabel;
    this.tvCode = tvCode;
    this.tvCodeLabel = tvCodeLabel;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvRepairApply = tvRepairApply;
    this.tvReplaceApply = tvReplaceApply;
    this.tvSender = tvSender;
    this.tvSenderLabel = tvSenderLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Returns the exact view passed to bind, so a caller that attaches or measures the row works
   * with the layout's top view and not with one of its children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout params taken from any parent and
   * is left unattached.
   */
  @NonNull
  public static ItemEquDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ItemEquDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent then only supplies layout params. Attaching
    // inside inflate would make LayoutInflater return the parent instead of the new row, and bind
    // would then search the wrong view; so the row is attached on its own in the next step.
    View root = inflater.inflate(R.layout.item_equ_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose top view is a ConstraintLayout holding all sixteen ids. If the top view
   * is another type, the cast in the return throws ClassCastException, and that happens only after
   * every lookup has passed.
   */
  @NonNull
  public static ItemEquDepositBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the code after the labeled block can name the one that failed.
    int id;
    // Every null result breaks out of this block. Reaching the return therefore means all lookups
    // succeeded. Because the checks run in order, the first missing id is the one reported: if
    // tv_cash and tv_type are both absent, tv_cash is named.
    missingId: {
      id = R.id.tv_accept_time;
      // findViewById searches rootView and its descendants. If two views share an id, the first
      // one found is the one kept.
      TextView tvAcceptTime = (TextView) rootView.findViewById(id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      id = R.id.tv_accept_time_label;
      TextView tvAcceptTimeLabel = (TextView) rootView.findViewById(id);
      if (tvAcceptTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = (TextView) rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = (TextView) rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_cash_label;
      TextView tvCashLabel = (TextView) rootView.findViewById(id);
      if (tvCashLabel == null) {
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

      id = R.id.tv_repair_apply;
      TextView tvRepairApply = (TextView) rootView.findViewById(id);
      if (tvRepairApply == null) {
        break missingId;
      }

      id = R.id.tv_replace_apply;
      TextView tvReplaceApply = (TextView) rootView.findViewById(id);
      if (tvReplaceApply == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = (TextView) rootView.findViewById(id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_label;
      TextView tvSenderLabel = (TextView) rootView.findViewById(id);
      if (tvSenderLabel == null) {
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

      return new ItemEquDepositBinding((ConstraintLayout) rootView, tvAcceptTime,
          tvAcceptTimeLabel, tvAuditStatus, tvCash, tvCashLabel, tvCode, tvCodeLabel, tvDetail,
          tvName, tvNameLabel, tvRepairApply, tvReplaceApply, tvSender, tvSenderLabel, tvType,
          tvTypeLabel);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example one ending
    // in id/tv_cash, for the message. It throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
