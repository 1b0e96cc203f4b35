/*
 * Binds the shared list layout, a RecyclerView inside a SwipeRefreshLayout under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which finds both
 * views by ID in a fixed order and keeps them with the root in final fields. Callers get either a
 * complete binding or an exception that names the first missing ID.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * 一覧画面
 */
public final class FragmentCommonListBinding implements ViewBinding {
    /**
     * リサイクルビュー
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * スワイプリフレッシュ
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's
     * top element must be one.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists
     * in the same tree.
     */
    private FragmentCommonListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root rather than the
        // parent, and bind needs the root. A non-null parent still supplies the root's layout
        // params. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonListBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId:
        {
            // If recycler_view is missing, the break fires with id still holding recycler_view, so
            // the message names it and refresh_layout is never looked up.
            id = net.scsk.site_management.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(net.scsk.site_management.R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(net.scsk.site_management.R.id.refresh_layout);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed. A root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view exception.
            return new FragmentCommonListBinding((ConstraintLayout) rootView, recyclerView,refreshLayout);
        }
        // Reached only through a break, so id holds the first missing view's ID. getResourceName
        // renders it in package:type/entry form, for example "<package>:id/refresh_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
