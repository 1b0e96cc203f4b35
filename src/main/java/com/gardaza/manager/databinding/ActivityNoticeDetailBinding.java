/*
 * Binds the activity_notice_detail layout to a nested toolbar binding and to the title, date-time
 * and content text views of a notice. inflate creates the views and hands the root to bind. bind
 * checks tool_bar first and then the three text views, throwing on the first one it cannot find.
 * The root is cast to ConstraintLayout only after all four are found.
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

import com.gardaza.manager.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a LayoutToolbarBinding built from the tool_bar view, not the raw view.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeDatetime;

  @NonNull
  public final TextView tvNoticeTitle;

  private ActivityNoticeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvNoticeContent,
      @NonNull TextView tvNoticeDatetime, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeDatetime = tvNoticeDatetime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The tool_bar id comes from this package's R, while the text view ids come from
      // net.scsk.site_management's R. All lookups search the whole subtree under rootView.
      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      // Only reached after the null check above, so the nested bind never receives null.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_notice_content;
      TextView tvNoticeContent = rootView.findViewById(id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_notice_datetime;
      TextView tvNoticeDatetime = rootView.findViewById(id);
      if (tvNoticeDatetime == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      return new ActivityNoticeDetailBinding((ConstraintLayout) rootView, binding_toolBar,
          tvNoticeContent, tvNoticeDatetime, tvNoticeTitle);
    }
    // For example, if tv_notice_datetime is missing, id was last set to it. The message names that
    // id even though tool_bar and tv_notice_content were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
