/*
 * Binds the fragment_performance layout, rooted at a FrameLayout, to typed references for a
 * LinearLayout, a SwipeRefreshLayout and a CommonScrollView. inflate inflates the layout detached,
 * adds it to the parent when asked, and passes the root to bind. bind looks up the three views in
 * order and builds the binding only if all are present; otherwise it throws with the first missing
 * id's name.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;
import com.gardaza.manager.support.widget.CommonScrollView;

public final class FragmentPerformanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as CommonScrollView, so the view inflated under scroll_view must be that class or a
   * subclass, or bind throws ClassCastException during lookup.
   */
  @NonNull
  public final CommonScrollView scrollView;

  private FragmentPerformanceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llToolbar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull CommonScrollView scrollView) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the value handed to bind; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = net.scsk.site_management.R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      // Checked only after ll_toolbar is found, so a layout missing several views reports the
      // earliest one in this order.
      id = net.scsk.site_management.R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.scroll_view;
      CommonScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // All three lookups have passed; the cast requires the layout root to be a FrameLayout.
      return new FragmentPerformanceBinding((FrameLayout) rootView, llToolbar, refreshLayout,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
