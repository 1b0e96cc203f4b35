/*
 * Binds the activity_simple_web_view layout, whose root is a ConstraintLayout, to typed fields for
 * its progress bar, toolbar, web view and the container around it. Both inflate methods hand the
 * new root to bind, which checks each required child in a fixed order and either builds the
 * binding or throws with the name of the first missing id.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ActivitySimpleWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final RelativeLayout webViewContainer;

  private ActivitySimpleWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ProgressBar loadingView,
      @NonNull LayoutToolbarBinding toolBar, @NonNull WebView webView,
      @NonNull RelativeLayout webViewContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingView = loadingView;
    this.toolBar = toolBar;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root; when
    // attachToParent is true the root is added to parent afterwards, and parent must then not be
    // null.
    View root = inflater.inflate(R.layout.activity_simple_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // No lookup happens here, so no id is recorded; a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = net.scsk.site_management.R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(net.scsk.site_management.R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after tool_bar has been found, so the nested binding is never built from null.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.web_view;
      WebView webView = rootView.findViewById(net.scsk.site_management.R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      RelativeLayout webViewContainer = rootView.findViewById(R.id.web_view_container);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ActivitySimpleWebViewBinding((ConstraintLayout) rootView, coordinatorLayout,
          loadingView, binding_toolBar, webView, webViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id still holding the last id assigned, which is the one
    // whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
