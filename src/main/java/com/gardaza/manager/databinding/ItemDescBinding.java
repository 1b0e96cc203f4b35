/*
 * Wraps the item_desc layout: a ConstraintLayout root holding one ImageView and two TextViews,
 * exposed as final fields. inflate hands the inflated root to bind. bind finds each child by id
 * and throws a NullPointerException naming the first one it cannot find. A returned binding
 * therefore always holds all three views.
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

public final class ItemDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivColor;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvValue;

    private ItemDescBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivColor,
            @NonNull TextView tvDesc, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.tvDesc = tvDesc;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied as layout
        // params until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here. When attachToParent is true it must not be
        // null, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDescBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; it is reported if that view is missing.
        int id;
        // Checks run iv_color, tv_desc, tv_value. If tv_desc is absent, id holds R.id.tv_desc when
        // the block is left, and tv_value is never looked up.
        missingId: {
            id = R.id.iv_color;
            ImageView ivColor = rootView.findViewById(R.id.iv_color);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_value;
            TextView tvValue = rootView.findViewById(net.scsk.site_management.R.id.tv_value);
            if (tvValue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
            return new ItemDescBinding((ConstraintLayout) rootView, ivColor, tvDesc, tvValue);
        }
        // getResourceName turns the int id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
