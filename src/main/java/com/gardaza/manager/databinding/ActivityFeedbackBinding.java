/*
 * Binds the activity_feedback layout: a text input with its counter, a list, labels, a commit area
 * with progress bar, and an included toolbar layout exposed as its own binding. inflate creates
 * the view tree and delegates to bind, which resolves each view by id in order. bind returns an
 * instance only when all nine are found, otherwise it throws naming the first missing id. The
 * included toolbar is turned into a LayoutToolbarBinding during the same pass, so callers reach
 * its children through toolBar.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout llCommit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the included layout's binding rather than a view; its root and children are reached
   * through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvImagesLabel;

  @NonNull
  public final TextView tvQuestionLabel;

  /**
   * Private, so instances exist only through bind, after every view and the nested toolbar binding
   * have been resolved.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout llCommit, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarBinding toolBar,
      @NonNull TextView tvCommit, @NonNull TextView tvContentCount,
      @NonNull TextView tvImagesLabel, @NonNull TextView tvQuestionLabel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llCommit = llCommit;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvCommit = tvCommit;
    this.tvContentCount = tvContentCount;
    this.tvImagesLabel = tvImagesLabel;
    this.tvQuestionLabel = tvQuestionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached with no parent layout params, and the caller
    // must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root. Adding to it happens below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed lookup leaves that id for the message
      // built after the block.
      id = net.scsk.site_management.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_commit;
      FrameLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Looked up as a plain View because it is the root of an included layout. It is then wrapped
      // by LayoutToolbarBinding.bind on the following line, and that binding is what the
      // constructor receives.
      View toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_images_label;
      TextView tvImagesLabel = rootView.findViewById(id);
      if (tvImagesLabel == null) {
        break missingId;
      }

      // Example: if only tv_question_label is absent, the eight earlier lookups and the toolbar
      // binding succeed, and the message names tv_question_label.
      id = R.id.tv_question_label;
      TextView tvQuestionLabel = rootView.findViewById(id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, etContent, llCommit,
          progressBar, recyclerView, binding_toolBar, tvCommit, tvContentCount, tvImagesLabel,
          tvQuestionLabel);
    }
    // getResourceName yields the full resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
