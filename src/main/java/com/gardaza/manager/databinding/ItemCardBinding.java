/*
 * Wraps the item_card layout so its ConstraintLayout root, three ImageViews and two TextViews can
 * be reached as typed fields. Both inflate overloads end in bind. bind looks up each child by id
 * in a fixed order. It builds the binding only once every child is found, and otherwise throws,
 * naming the first id it could not find. An instance holds view references only and keeps no other
 * state.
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

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivContactMessage;

    @NonNull
    public final ImageView ivContactPhone;

    @NonNull
    public final TextView tvContact;

    @NonNull
    public final TextView tvNickname;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivContactMessage, @NonNull ImageView ivContactPhone,
            @NonNull TextView tvContact, @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivContactMessage = ivContactMessage;
        this.ivContactPhone = ivContactPhone;
        this.tvContact = tvContact;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params suited to parent while
        // leaving attachment to the addView below. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; it is reported if that view is missing.
        int id;
        // Each break leaves the block with id still set to the lookup that failed. Only a run in
        // which every lookup succeeds reaches the return.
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

            // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
            // when every child was found.
            return new ItemCardBinding((ConstraintLayout) rootView, ivAvatar, ivContactMessage,
                    ivContactPhone, tvContact, tvNickname);
        }
        // For example, if iv_contact_message is absent, id still holds R.id.iv_contact_message
        // here, and the message ends with its full name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
