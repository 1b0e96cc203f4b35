/*
 * Binds the customer-growth layout: a LineChart and four TextViews under a ConstraintLayout root.
 * inflate builds the view tree and hands it to bind. bind finds each view by ID in declaration
 * order and returns a binding only when all of them are present. Otherwise it throws, naming the
 * first ID not found.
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

import com.github.mikephil.charting.charts.LineChart;
import com.gardaza.manager.R;

/**
 * 顧客増加折れ線グラフ
 */
public final class FragmentCustomerIncreaseBinding implements ViewBinding {
    /**
     * 折れ線チャート
     */
    @NonNull
    public final LineChart lineChart;

    /**
     * 総数
     */
    @NonNull
    public final TextView tvCustomer;

    /**
     * 総数ListTitle
     */
    @NonNull
    public final TextView tvCustomerIncreaseLabel;

    /**
     * 更新日
     */
    @NonNull
    public final TextView tvDatetime;

    /**
     * 単位
     */
    @NonNull
    public final TextView tvUnit;

    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's top
     * element must be one.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so every instance comes from bind with five views already confirmed to exist in the
     * same tree.
     */
    private FragmentCustomerIncreaseBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull LineChart lineChart,
                                            @NonNull TextView tvCustomer,
                                            @NonNull TextView tvCustomerIncreaseLabel,
                                            @NonNull TextView tvDatetime, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.lineChart = lineChart;
        this.tvCustomer = tvCustomer;
        this.tvCustomerIncreaseLabel = tvCustomerIncreaseLabel;
        this.tvDatetime = tvDatetime;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerIncreaseBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root rather than the
        // parent, which bind needs. A non-null parent still supplies layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_customer_increase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerIncreaseBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId:
        {
            // For example, if line_chart resolves but tv_customer does not, id holds tv_customer
            // at the break, so the message names it and the three remaining lookups are skipped.
            id = net.scsk.site_management.R.id.line_chart;
            LineChart lineChart = rootView.findViewById(net.scsk.site_management.R.id.line_chart);
            if (lineChart == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_customer;
            TextView tvCustomer = rootView.findViewById(net.scsk.site_management.R.id.tv_customer);
            if (tvCustomer == null) {
                break missingId;
            }

            // The label and unit IDs come from com.gardaza.manager.R and the others from
            // net.scsk.site_management.R. Each must exist in this layout.
            id = R.id.tv_customer_increase_label;
            TextView tvCustomerIncreaseLabel = rootView.findViewById(R.id.tv_customer_increase_label);
            if (tvCustomerIncreaseLabel == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_datetime;
            TextView tvDatetime = rootView.findViewById(net.scsk.site_management.R.id.tv_datetime);
            if (tvDatetime == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = rootView.findViewById(R.id.tv_unit);
            if (tvUnit == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed. A non-ConstraintLayout root throws
            // ClassCastException instead of the missing-view exception.
            return new FragmentCustomerIncreaseBinding((ConstraintLayout) rootView, lineChart, tvCustomer,
                    tvCustomerIncreaseLabel, tvDatetime, tvUnit);
        }
        // Reached only through a break, so id holds the first missing view's ID. getResourceName
        // renders it in package:type/entry form, for example "<package>:id/tv_unit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
