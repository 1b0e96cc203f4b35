/*
 * Wraps the item_equ_audit layout, exposing its ConstraintLayout root and seventeen TextViews as
 * final fields. Sixteen of the views come in pairs named x and x_label, plus a lone tv_detail.
 * inflate passes the inflated root to bind, which looks up all seventeen ids one after another. It
 * builds the binding only if none is missing, and otherwise throws with the resource name of the
 * first one absent. Fields are assigned once in the private constructor, so a binding always
 * refers to the same views.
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
 * Each instance is tied to the single view hierarchy that was passed to bind.
 */
public final class ItemEquAuditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAcceptTime;

    @NonNull
    public final TextView tvAcceptTimeLabel;

    @NonNull
    public final TextView tvAuditTime;

    @NonNull
    public final TextView tvAuditTimeLabel;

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
    public final TextView tvReason;

    @NonNull
    public final TextView tvReasonLabel;

    @NonNull
    public final TextView tvSender;

    @NonNull
    public final TextView tvSenderLabel;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeLabel;

    /**
     * Parameters follow the alphabetical order of the field names, and bind passes its lookups in
     * that same order. With seventeen TextView parameters, swapping two would still compile but
     * would wire the wrong views.
     */
    private ItemEquAuditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAcceptTime,
            @NonNull TextView tvAcceptTimeLabel, @NonNull TextView tvAuditTime,
            @NonNull TextView tvAuditTimeLabel, @NonNull TextView tvCash,
            @NonNull TextView tvCashLabel, @NonNull TextView tvCode,
            @NonNull TextView tvCodeLabel, @NonNull TextView tvDetail, @NonNull TextView tvName,
            @NonNull TextView tvNameLabel, @NonNull TextView tvReason,
            @NonNull TextView tvReasonLabel, @NonNull TextView tvSender,
            @NonNull TextView tvSenderLabel, @NonNull TextView tvType,
            @NonNull TextView tvTypeLabel) {
        this.rootView = rootView;
        this.tvAcceptTime = tvAcceptTime;
        this.tvAcceptTimeLabel = tvAcceptTimeLabel;
        this.tvAuditTime = tvAuditTime;
        this.tvAuditTimeLabel = tvAuditTimeLabel;
        this.tvCash = tvCash;
        this.tvCashLabel = tvCashLabel;
        this.tvCode = tvCode;
        this.tvCodeLabel = tvCodeLabel;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
        this.tvNameLabel = tvNameLabel;
        this.tvReason = tvReason;
        this.tvReasonLabel = tvReasonLabel;
        this.tvSender = tvSender;
        this.tvSenderLabel = tvSenderLabel;
        this.tvType = tvType;
        this.tvTypeLabel = tvTypeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEquAuditBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's own layout_ attributes are not turned into layout params
        // until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEquAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never done by the inflater. The addView below does it, and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_equ_audit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEquAuditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; it is reported if that view is missing.
        int id;
        // Lookups follow the field order. For example, if both tv_cash_label and tv_reason are
        // absent, the block exits at tv_cash_label, and the message names only that id.
        missingId: {
            id = R.id.tv_accept_time;
            TextView tvAcceptTime = rootView.findViewById(R.id.tv_accept_time);
            if (tvAcceptTime == null) {
                break missingId;
            }

            id = R.id.tv_accept_time_label;
            TextView tvAcceptTimeLabel = rootView.findViewById(R.id.tv_accept_time_label);
            if (tvAcceptTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_audit_time;
            TextView tvAuditTime = rootView.findViewById(R.id.tv_audit_time);
            if (tvAuditTime == null) {
                break missingId;
            }

            id = R.id.tv_audit_time_label;
            TextView tvAuditTimeLabel = rootView.findViewById(R.id.tv_audit_time_label);
            if (tvAuditTimeLabel == null) {
                break missingId;
            }

            id = R.id.tv_cash;
            TextView tvCash = rootView.findViewById(R.id.tv_cash);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tv_cash_label;
            TextView tvCashLabel = rootView.findViewById(R.id.tv_cash_label);
            if (tvCashLabel == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(R.id.tv_code);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_code_label;
            TextView tvCodeLabel = rootView.findViewById(R.id.tv_code_label);
            if (tvCodeLabel == null) {
                break missingId;
            }

            // tv_detail is the only view here without a matching _label view.
            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(R.id.tv_detail);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_label;
            TextView tvNameLabel = rootView.findViewById(R.id.tv_name_label);
            if (tvNameLabel == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView tvReason = rootView.findViewById(R.id.tv_reason);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tv_reason_label;
            TextView tvReasonLabel = rootView.findViewById(R.id.tv_reason_label);
            if (tvReasonLabel == null) {
                break missingId;
            }

            id = R.id.tv_sender;
            TextView tvSender = rootView.findViewById(R.id.tv_sender);
            if (tvSender == null) {
                break missingId;
            }

            id = R.id.tv_sender_label;
            TextView tvSenderLabel = rootView.findViewById(R.id.tv_sender_label);
            if (tvSenderLabel == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(R.id.tv_type);
            if (tvType == null) {
                break missingId;
            }

            // Last of the seventeen checks. Getting past it means every constructor argument can
            // be filled.
            id = R.id.tv_type_label;
            TextView tvTypeLabel = rootView.findViewById(R.id.tv_type_label);
            if (tvTypeLabel == null) {
                break missingId;
            }

            // Throws ClassCastException if the root given to bind is not a ConstraintLayout.
            return new ItemEquAuditBinding((ConstraintLayout) rootView, tvAcceptTime, tvAcceptTimeLabel,
                    tvAuditTime, tvAuditTimeLabel, tvCash, tvCashLabel, tvCode, tvCodeLabel,
                    tvDetail, tvName, tvNameLabel, tvReason, tvReasonLabel, tvSender, tvSenderLabel,
                    tvType, tvTypeLabel);
        }
        // Reached only through a break, so id is the first missing view. getResourceName gives its
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
