/*
 * Binds fragment_balance_increase, a ConstraintLayout holding a LineChart plus text views for a
 * balance, its unit, a label and a date-time. inflate builds the tree and bind looks up the five
 * required children in order. It returns a binding only when all of them exist and otherwise
 * throws with the name of the first missing id. The chart is found here but not configured.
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

public final class FragmentBalanceIncreaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceIncreaseLabel;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvUnit;

  private FragmentBalanceIncreaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChart, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceIncreaseLabel, @NonNull TextView tvDatetime,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.tvBalance = tvBalance;
    this.tvBalanceIncreaseLabel = tvBalanceIncreaseLabel;
    this.tvDatetime = tvDatetime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceIncreaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceIncreaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the fragment layout's root. Parent, when given, only
    // supplies layout params unless attachToParent also adds the view to it.
    View root = inflater.inflate(R.layout.fragment_balance_increase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceIncreaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it holds the id that failed. For
    // example, if tv_datetime were missing, the message would name tv_datetime even though
    // tv_balance_increase_label was found just before.
    missingId: {
      // The chart is typed LineChart, so the layout's line_chart element must be that class or a
      // subclass.
      id = net.scsk.site_management.R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      // tv_balance_increase_label and tv_unit come from com.gardaza.manager.R, while the others come
      // from net.scsk.site_management.R. Each must match the id in the layout.
      id = R.id.tv_balance_increase_label;
      TextView tvBalanceIncreaseLabel = rootView.findViewById(id);
      if (tvBalanceIncreaseLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_datetime;
      TextView tvDatetime = rootView.findViewById(id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Four of them are TextViews, so their positions
      // must be matched to the parameter names by hand.
      return new FragmentBalanceIncreaseBinding((ConstraintLayout) rootView, lineChart, tvBalance,
          tvBalanceIncreaseLabel, tvDatetime, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
