/*
 * Holds references to the thirteen text views of the item_equ_repair layout and to its
 * ConstraintLayout root. Either inflate overload builds the row and passes it to bind, or a caller
 * binds an existing view directly. bind resolves each id in turn and returns only when all of them
 * are found; otherwise it throws with the name of the first missing id. The fields are final, so
 * the set of views never changes after construction.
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

public final class ItemEquRepairBinding implements ViewBinding {
  /**
   * Read only through getRoot.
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
  public final TextView tvRepairTime;

  @NonNull
  public final TextView tvRepairTimeLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Reached only from bind, which calls it after all thirteen views have been found.
   */
  private ItemEquRepairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvApplyTime,
      @NonNull TextView tvApplyTimeLabel, @NonNull TextView tvCode,
      @NonNull TextView tvCodeLabel, @NonNull TextView tvDetail, @NonNull TextView tvName,
      @NonNull TextView tvNameLabel, @NonNull TextView tvReason,
      @NonNull TextView tvReasonLabel, @NonNull TextView tvRepairTime,
      @NonNull TextView tvRepairTimeLabel, @NonNull TextView tvType,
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
    this.tvRepairTime = tvRepairTime;
    this.tvRepairTimeLabel = tvRepairTimeLabel;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Returns the view bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ItemEquRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. Otherwise parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemEquRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, because with attaching on LayoutInflater returns the
    // parent and bind would search it instead of the new row. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_equ_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any top view other than a ConstraintLayout makes the final cast throw ClassCastException,
   * which happens only after every required id has been found.
   */
  @NonNull
  public static ItemEquRepairBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null.
    int id;
    // Each null result breaks out early, so the return is reached only when all thirteen lookups
    // succeed. With several ids missing, the one checked earliest is reported, starting from
    // tv_apply_time.
    missingId: {
      id = R.id.tv_apply_time;
      // findViewById also matches rootView itself and its descendants, and returns the first view
      // carrying the id.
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

      id = R.id.tv_repair_time;
      TextView tvRepairTime = (TextView) rootView.findViewById(id);
      if (tvRepairTime == null) {
        break missingId;
      }

      id = R.id.tv_repair_time_label;
      TextView tvRepairTimeLabel = (TextView) rootView.findViewById(id);
      if (tvRepairTimeLabel == null) {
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

      return new ItemEquRepairBinding((ConstraintLayout) rootView, tvApplyTime, tvApplyTimeLabel,
          tvCode, tvCodeLabel, tvDetail, tvName, tvNameLabel, tvReason, tvReasonLabel, tvRepairTime,
          tvRepairTimeLabel, tvType, tvTypeLabel);
    }
    // getResourceName gives a package:type/entry name for the message, for example one ending in
    // id/tv_repair_time. It throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
