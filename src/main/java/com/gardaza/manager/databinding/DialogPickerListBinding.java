/*
 * Binds dialog_picker_list, a ConstraintLayout with a close icon, a title, a RecyclerView for the
 * list, a commit FrameLayout and a commit text view. inflate creates the tree and bind finds all
 * five required views before any binding exists, so a binding never holds a null field. The
 * RecyclerView is only looked up here; this class sets no adapter or layout manager on it.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class DialogPickerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout llCommit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private DialogPickerListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull FrameLayout llCommit, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCommit = llCommit;
    this.recyclerView = recyclerView;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, not parent, so bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_picker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickerListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent view. If recycler_view is missing, tv_commit and tv_title
    // are never searched, and id keeps recycler_view's value for the message.
    missingId: {
      id = net.scsk.site_management.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_commit;
      FrameLayout llCommit = rootView.findViewById(id);
      if (llCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // llCommit is typed FrameLayout, so the layout's ll_commit element must be a FrameLayout or
      // a subclass. Any other class fails with ClassCastException at the assignment above.
      return new DialogPickerListBinding((ConstraintLayout) rootView, ivClose, llCommit,
          recyclerView, tvCommit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
