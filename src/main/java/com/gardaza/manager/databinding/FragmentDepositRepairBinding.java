/*
 * Binds the intake and repair screen layout, a TabLayout and a ViewPager under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind finds the tab strip first and then the
 * pager, and throws on the first one missing. Callers typically connect the two after binding,
 * since nothing here links them.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardaza.manager.R;

/**
 * 入庫・修理FM画面
 */
public final class FragmentDepositRepairBinding implements ViewBinding {
    /**
     * タブレイアウト
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * 未入庫・未修理中画面
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's top
     * element must be one.
     */
    private final ConstraintLayout rootView;

    private FragmentDepositRepairBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDepositRepairBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDepositRepairBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root rather than the
        // parent, which bind needs. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_deposit_repair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDepositRepairBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId:
        {
            // If tab_layout is absent, id still holds tab_layout at the break, so the message
            // names it and view_pager is not looked up.
            id = net.scsk.site_management.R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(net.scsk.site_management.R.id.tab_layout);
            if (tabLayout == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(net.scsk.site_management.R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed. A non-ConstraintLayout root throws
            // ClassCastException instead.
            return new FragmentDepositRepairBinding((ConstraintLayout) rootView, tabLayout, viewPager);
        }
        // Reached only through a break. getResourceName gives the missing ID in package:type/entry
        // form, for example "<package>:id/view_pager".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
