/*
 * Wraps the item_customer_list layout, exposing its ConstraintLayout root together with three
 * ImageViews and four TextViews as final fields. Inflating goes through bind, which walks the
 * seven child ids in a set order. It stops at the first id findViewById cannot find and throws
 * with that id's resource name. The binding is built only when all seven are present. The fields
 * are set once in the private constructor and never change.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ItemCustomerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivContactMessage;

    @NonNull
    public final ImageView ivContactPhone;

    @NonNull
    public final TextView tvCardStatus;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvVerifyStatus;

    /**
     * Reached only from bind after each argument has been checked, so every field is non-null.
     */
    private ItemCustomerListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull ImageView ivContactMessage,
            @NonNull ImageView ivContactPhone, @NonNull TextView tvCardStatus,
            @NonNull TextView tvContact, @NonNull TextView tvNickname,
            @NonNull TextView tvVerifyStatus) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivContactMessage = ivContactMessage;
        this.ivContactPhone = ivContactPhone;
        this.tvCardStatus = tvCardStatus;
        this.tvContact = tvContact;
        this.tvNickname = tvNickname;
        this.tvVerifyStatus = tvVerifyStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not turned into layout params.
        // They take no effect as params until some container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. When attaching is requested, the addView below
        // does it, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; it is reported if that view is missing.
        int id;
        // Lookups run in the order listed, so when several views are missing the message names
        // only the first. For example, if both iv_avatar and tv_verify_status are absent, only
        // iv_avatar is reported.
        missingId: {
            id = net.scsk.site_management.R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(net.scsk.site_management.R.id.iv_avatar);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_contact_message;
            ImageView ivContactMessage = rootView.findViewById(R.id.iv_contact_message);
            if (ivContactMessage == null) {
                break missingId;
            }

            id = R.id.iv_contact_phone;
            ImageView ivContactPhone = rootView.findViewById(R.id.iv_contact_phone);
            if (ivContactPhone == null) {
                break missingId;
            }

            id = R.id.tv_card_status;
            TextView tvCardStatus = rootView.findViewById(R.id.tv_card_status);
            if (tvCardStatus == null) {
                break missingId;
            }

            id = R.id.tv_contact;
            TextView tvContact = rootView.findViewById(R.id.tv_contact);
            if (tvContact == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(net.scsk.site_management.R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            // tv_verify_status is the last check. Getting past it means all seven views exist.
            id = R.id.tv_verify_status;
            TextView tvVerifyStatus = rootView.findViewById(R.id.tv_verify_status);
            if (tvVerifyStatus == null) {
                break missingId;
            }

            // The cast assumes the bound root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new ItemCustomerListBinding((ConstraintLayout) rootView, ivAvatar, ivContactMessage,
                    ivContactPhone, tvCardStatus, tvContact, tvNickname, tvVerifyStatus);
        }
        // Reached only through a break, so id is the first missing view. getResourceName turns it
        // into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
