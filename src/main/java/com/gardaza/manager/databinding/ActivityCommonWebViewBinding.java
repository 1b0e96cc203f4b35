/*
 * Binds the activity_common_web_view layout to typed fields: a loading ProgressBar, a Toolbar, a
 * BridgeWebView from the jsbridge library, and the RelativeLayout that contains the web view.
 * inflate creates the view tree and passes it to bind. bind casts the root first, then looks up
 * the four child views in order, and throws naming the first one it cannot find.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardaza.framework.widget.Toolbar;
import com.gardaza.manager.R;

public final class ActivityCommonWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private rootView, so changes made through this field and
   * through getRoot act on one view.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  /**
   * 网页加载菊花
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * 网页
   */
  @NonNull
  public final BridgeWebView webView;

  /**
   * 网页窗体
   */
  @NonNull
  public final RelativeLayout webViewContainer;

  private ActivityCommonWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ProgressBar loadingView,
      @NonNull Toolbar toolbar, @NonNull BridgeWebView webView,
      @NonNull RelativeLayout webViewContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebViewBinding bind(@NonNull View rootView) {
    // The root view itself serves as the coordinator layout
    ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

    // Because the root cast runs before this block, a root of the wrong type fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = net.scsk.site_management.R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.toolbar;
      // The declared type is the Toolbar class from com.gardaza.framework.widget. A view under
      // this id of any other class fails the assignment cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.web_view;
      BridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // This id is read from com.gardaza.manager.R, while the others here come from
      // net.scsk.site_management.R. Both must match the ids in the inflated layout.
      id = R.id.web_view_container;
      RelativeLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // coordinatorLayout is passed twice, so the private root and the public coordinatorLayout
      // field receive the same object.
      return new ActivityCommonWebViewBinding(coordinatorLayout, coordinatorLayout, loadingView,
          toolbar, webView, webViewContainer);
    }
    // id still holds whichever of the four lookups broke out, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
