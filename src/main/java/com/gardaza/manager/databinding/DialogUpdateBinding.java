/*
 * Binds dialog_update, a ConstraintLayout with title, content, cancel and confirm text views, a
 * spacer view, an ll_progress LinearLayout and a ProgressBar. inflate builds the tree and bind
 * resolves all seven required children, in the order the constructor takes them, before it
 * returns. A binding exists only when every one of them was found, and callers then use these
 * fields without further lookups.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind, which first checks that each argument is non-null.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout itself; otherwise bind would
    // receive parent instead of this layout's root.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups follow, each assigning id before searching. If ll_progress and progress_bar
    // are found but tv_cancel is missing, the break exits with id equal to tv_cancel, and the two
    // views already found are discarded.
    missingId: {
      id = net.scsk.site_management.R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only view_space comes from com.gardaza.manager.R. The others come from
      // net.scsk.site_management.R, and this value must match dialog_update's id.
      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout; all seven children are stored unchanged in
      // final fields.
      return new DialogUpdateBinding((ConstraintLayout) rootView, llProgress, progressBar, tvCancel,
          tvConfirm, tvContent, tvTitle, viewSpace);
    }
    // getResourceName reads the name of the failed id, and the resulting message is the
    // exception's only detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
