/*
 * Holds typed references to a LinearLayout whose one required child is a tips text. The inflate
 * overloads produce an unattached root and pass it to bind. bind finds tv_other_login_tips or
 * throws with its resource name, then stores that view alongside the cast root.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * Provides direct access to all the views for a data binding layout.
 */
public final  class ViewOtherLoginTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast throws ClassCastException if the root is not a LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView tvOtherLoginTips;

  private ViewOtherLoginTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOtherLoginTips) {
    this.rootView = rootView;
    this.tvOtherLoginTips = tvOtherLoginTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOtherLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.view_other_login_type, parent, false);
    // Needs a non-null parent when the flag is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOtherLoginTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one required child, the break can only leave id holding this value.
      id = net.scsk.site_management.R.id.tv_other_login_tips;
      TextView tvOtherLoginTips = rootView.findViewById(id);
      if (tvOtherLoginTips == null) {
        break missingId;
      }

      return new ViewOtherLoginTypeBinding((LinearLayout) rootView, tvOtherLoginTips);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
