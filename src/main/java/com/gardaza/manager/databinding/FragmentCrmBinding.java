/*
 * Binds the CRM dashboard layout, whose top element is itself a SwipeRefreshLayout. inflate
 * creates the view tree and hands it to bind. bind looks up two LinearLayout panels, a Toolbar and
 * ten TextViews by ID in a fixed order and stores them in final fields. The refreshLayout field is
 * not looked up: bind reuses the root view for it, so refreshLayout and getRoot() return the same
 * object. A missing view ends binding with an exception that names its resource ID, and no binding
 * is returned.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * CRM画面
 */
public final class FragmentCrmBinding implements ViewBinding {
    /**
     * 冷凍カード警告情報領域
     */
    @NonNull
    public final LinearLayout llFreezeCard;

    /**
     * 残高警告情報領域
     */
    @NonNull
    public final LinearLayout llLowCard;

    /**
     * スワイプリフレッシュ
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Bound from the tool_bar ID in bind. Like the other fields, it is set once in the constructor
     * and never reassigned.
     */
    @NonNull
    public final Toolbar toolBar;

    /**
     * 誕生日リマインド対象者数タイトル
     */
    @NonNull
    public final TextView tvCustomerBirthdayRemind;

    /**
     * 誕生日リマインド対象者数
     */
    @NonNull
    public final TextView tvCustomerBirthdayRemindCount;

    /**
     * 失効リマインド対象顧客数タイトル
     */
    @NonNull
    public final TextView tvExpiringRemind;

    /**
     * 失効リマインド対象顧客数
     */
    @NonNull
    public final TextView tvExpiringRemindCount;

    /**
     * 冷凍カード詳細
     */
    @NonNull
    public final TextView tvFreezeCardDetail;

    /**
     * 冷凍カード枚数
     */
    @NonNull
    public final TextView tvFreezeCardNumber;

    /**
     * 残高警告顧客数詳細
     */
    @NonNull
    public final TextView tvLowCardDetail;

    /**
     * 残高警告顧客数
     */
    @NonNull
    public final TextView tvLowCardNumber;

    /**
     * 来場予定数本日タイトル
     */
    @NonNull
    public final TextView tvTradeToday;

    /**
     * 来場予定数本日
     */
    @NonNull
    public final TextView tvTradeTodayCount;

    /**
     * Top-level view of the layout. The same SwipeRefreshLayout instance is also stored in
     * refreshLayout, so refresh state set through either reference is shared.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Private, so instances come only from bind, which guarantees every argument is a non-null
     * view from one tree. The rootView and refreshLayout arguments are the same object.
     */
    private FragmentCrmBinding(@NonNull SwipeRefreshLayout rootView,
                               @NonNull LinearLayout llFreezeCard, @NonNull LinearLayout llLowCard,
                               @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolBar,
                               @NonNull TextView tvCustomerBirthdayRemind,
                               @NonNull TextView tvCustomerBirthdayRemindCount,
                               @NonNull TextView tvExpiringRemind,
                               @NonNull TextView tvExpiringRemindCount,
                               @NonNull TextView tvFreezeCardDetail,
                               @NonNull TextView tvFreezeCardNumber,
                               @NonNull TextView tvLowCardDetail, @NonNull TextView tvLowCardNumber,
                               @NonNull TextView tvTradeToday, @NonNull TextView tvTradeTodayCount) {
        this.rootView = rootView;
        this.llFreezeCard = llFreezeCard;
        this.llLowCard = llLowCard;
        this.refreshLayout = refreshLayout;
        this.toolBar = toolBar;
        this.tvCustomerBirthdayRemind = tvCustomerBirthdayRemind;
        this.tvCustomerBirthdayRemindCount = tvCustomerBirthdayRemindCount;
        this.tvExpiringRemind = tvExpiringRemind;
        this.tvExpiringRemindCount = tvExpiringRemindCount;
        this.tvFreezeCardDetail = tvFreezeCardDetail;
        this.tvFreezeCardNumber = tvFreezeCardNumber;
        this.tvLowCardDetail = tvLowCardDetail;
        this.tvLowCardNumber = tvLowCardNumber;
        this.tvTradeToday = tvTradeToday;
        this.tvTradeTodayCount = tvTradeTodayCount;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCrmBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout root itself, which bind
        // casts to SwipeRefreshLayout. If inflate were allowed to attach, it would return the
        // parent instead. A non-null parent still supplies layout params. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_crm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCrmBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId:
        {
            // Each step first records the ID and then looks it up. For example, if ll_freeze_card
            // is found but ll_low_card is not, id still holds ll_low_card when the break fires, so
            // the message names ll_low_card and none of the later lookups run.
            id = R.id.ll_freeze_card;
            LinearLayout llFreezeCard = rootView.findViewById(R.id.ll_freeze_card);
            if (llFreezeCard == null) {
                break missingId;
            }

            id = R.id.ll_low_card;
            LinearLayout llLowCard = rootView.findViewById(R.id.ll_low_card);
            if (llLowCard == null) {
                break missingId;
            }

            // This step sets no id. If the root is not a SwipeRefreshLayout, the cast throws
            // ClassCastException rather than the missing-view exception, and it does so before the
            // toolbar is looked up.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(R.id.tool_bar);
            if (toolBar == null) {
                break missingId;
            }

            // The TextView IDs from here on come from the other R class, while the panels and
            // toolbar above use this module's R. Each ID must still match a view inside this tree,
            // or binding stops here.
            id = net.scsk.site_management.R.id.tv_customer_birthday_remind;
            TextView tvCustomerBirthdayRemind = rootView.findViewById(net.scsk.site_management.R.id.tv_customer_birthday_remind);
            if (tvCustomerBirthdayRemind == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_customer_birthday_remind_count;
            TextView tvCustomerBirthdayRemindCount = rootView.findViewById(net.scsk.site_management.R.id.tv_customer_birthday_remind_count);
            if (tvCustomerBirthdayRemindCount == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_expiring_remind;
            TextView tvExpiringRemind = rootView.findViewById(net.scsk.site_management.R.id.tv_expiring_remind);
            if (tvExpiringRemind == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_expiring_remind_count;
            TextView tvExpiringRemindCount = rootView.findViewById(net.scsk.site_management.R.id.tv_expiring_remind_count);
            if (tvExpiringRemindCount == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_freeze_card_detail;
            TextView tvFreezeCardDetail = rootView.findViewById(net.scsk.site_management.R.id.tv_freeze_card_detail);
            if (tvFreezeCardDetail == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_freeze_card_number;
            TextView tvFreezeCardNumber = rootView.findViewById(net.scsk.site_management.R.id.tv_freeze_card_number);
            if (tvFreezeCardNumber == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_low_card_detail;
            TextView tvLowCardDetail = rootView.findViewById(net.scsk.site_management.R.id.tv_low_card_detail);
            if (tvLowCardDetail == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_low_card_number;
            TextView tvLowCardNumber = rootView.findViewById(net.scsk.site_management.R.id.tv_low_card_number);
            if (tvLowCardNumber == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_trade_today;
            TextView tvTradeToday = rootView.findViewById(net.scsk.site_management.R.id.tv_trade_today);
            if (tvTradeToday == null) {
                break missingId;
            }

            id = net.scsk.site_management.R.id.tv_trade_today_count;
            TextView tvTradeTodayCount = rootView.findViewById(net.scsk.site_management.R.id.tv_trade_today_count);
            if (tvTradeTodayCount == null) {
                break missingId;
            }

            // All thirteen lookups have succeeded at this point. The root is passed twice, once as
            // rootView and once as refreshLayout, because the two are the same view.
            return new FragmentCrmBinding((SwipeRefreshLayout) rootView, llFreezeCard, llLowCard, refreshLayout,
                    toolBar, tvCustomerBirthdayRemind, tvCustomerBirthdayRemindCount, tvExpiringRemind,
                    tvExpiringRemindCount, tvFreezeCardDetail, tvFreezeCardNumber, tvLowCardDetail, tvLowCardNumber,
                    tvTradeToday, tvTradeTodayCount);
        }
        // Reached only through a break, so id holds the first missing view's ID. getResourceName
        // renders it in package:type/entry form, giving a message such as "Missing required view
        // with ID: <package>:id/tool_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
