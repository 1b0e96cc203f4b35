/*
 * Binds the customer asset layout: a PieChart, a RecyclerView and three TextViews under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind finds each view by ID
 * in declaration order and either returns a binding holding all of them or throws, naming the
 * first ID it could not find. The fields are public and final, so callers read the views directly
 * once binding succeeds.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.gardaza.manager.R;

/**
 * 顧客資産画面
 */
public final class FragmentCustomerAssetBinding implements ViewBinding {
    /**
     * パイチャート
     */
    @NonNull
    public final PieChart pieChart;

    /**
     * リサイクルビュー
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 顧客資産タイトル
     */
    @NonNull
    public final TextView tvAssetsLabel;

    /**
     * 顧客数
     */
    @NonNull
    public final TextView tvCustomerCount;

    /**
     * 顧客総数タイトル
     */
    @NonNull
    public final TextView tvCustomerCountLabel;

    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's top
     * element must be one.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind after all five child lookups have succeeded.
     */
    private FragmentCustomerAssetBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull PieChart pieChart, @NonNull RecyclerView recyclerView,
                                         @NonNull TextView tvAssetsLabel,
                                         @NonNull TextView tvCustomerCount,
                                         @NonNull TextView tvCustomerCountLabel) {
        this.rootView = rootView;
        this.pieChart = pieChart;
        this.recyclerView = recyclerView;
        this.tvAssetsLabel = tvAssetsLabel;
        this.tvCustomerCount = tvCustomerCount;
        this.tvCustomerCountLabel = tvCustomerCountLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerAssetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerAssetBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root rather than the
        // parent, which bind requires. A non-null parent still supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_customer_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerAssetBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId:
        {
            // For example, if pie_chart and recycler_view resolve but tv_assets_label does not, id
            // was set to tv_assets_label just before that lookup, so the exception names the label
            // and tv_customer_count is never checked.
            id = net.scsk.site_management.R.id.pie_chart;
            PieChart pieChart = rootView.findViewById(net.scsk.site_management.R.id.pie_chart);
            if (pieChart == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(net.scsk.site_management.R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // The two label IDs come from com.gardaza.manager.R and the rest from
            // net.scsk.site_management.R. Every one of them must resolve inside this layout.
            id = R.id.tv_assets_label;
            TextView tvAssetsLabel = rootView.findViewById(R.id.tv_assets_label);
            if (tvAssetsLabel == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_customer_count;
            TextView tvCustomerCount = rootView.findViewById(net.scsk.site_management.R.id.tv_customer_count);
            if (tvCustomerCount == null) {
                break missingId;
            }

            id = R.id.tv_customer_count_label;
            TextView tvCustomerCountLabel = rootView.findViewById(R.id.tv_customer_count_label);
            if (tvCustomerCountLabel == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds. A root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            return new FragmentCustomerAssetBinding((ConstraintLayout) rootView, pieChart, recyclerView,
                    tvAssetsLabel, tvCustomerCount, tvCustomerCountLabel);
        }
        // Reached only through a break, so id holds the first missing view's ID. getResourceName
        // gives it in package:type/entry form, for example "<package>:id/tv_customer_count".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
