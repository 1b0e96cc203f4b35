/*
 * Wraps the item_device layout, whose ConstraintLayout root contains an ImageView and three
 * TextViews reached through final fields. Both inflate overloads end in bind, the single place
 * where children are looked up. It tries four ids in turn. It either returns a complete binding or
 * throws with the resource name of the first missing one.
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

public final class ItemDeviceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvView;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private ItemDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvMark, @NonNull TextView tvTitle, @NonNull TextView tvView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvMark = tvMark;
        this.tvTitle = tvTitle;
        this.tvView = tvView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root's own layout_ attributes are not applied as layout
        // params until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so attaching is left to the addView below. If
        // attachToParent is true and parent is null, the call fails there with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; it is reported if that view is missing.
        int id;
        // A missing view exits the block with id still set, skipping the remaining lookups and the
        // return, so control falls to the throw.
        missingId: {
            id = net.scsk.site_management.R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(net.scsk.site_management.R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            // For example, if tv_mark is absent, the block is left here with id equal to
            // R.id.tv_mark. tv_title and tv_view are then never looked up.
            id = R.id.tv_mark;
            TextView tvMark = rootView.findViewById(R.id.tv_mark);
            if (tvMark == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(net.scsk.site_management.R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_view;
            TextView tvView = rootView.findViewById(R.id.tv_view);
            if (tvView == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound root is not a ConstraintLayout, even when
            // every child was found.
            return new ItemDeviceBinding((ConstraintLayout) rootView, ivIcon, tvMark, tvTitle,
                    tvView);
        }
        // Converts the failing id into its package:id/entry resource name so the message names the
        // view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
