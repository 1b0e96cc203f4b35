/*
 * Binds dialog_invalid_trade, a ConstraintLayout dialog with an editable content field, a counter
 * text, a title, a subtitle, a remark label, cancel and confirm actions, and two plain views used
 * as divider and spacer. inflate produces the tree and bind resolves all nine required children in
 * order. The resulting binding exposes them as final fields, so callers can read etContent or set
 * tvContentCount without any lookups of their own.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class DialogInvalidTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSpace;

  private DialogInvalidTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvContentCount, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContentCount = tvContentCount;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvalidTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvalidTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog's root. When attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_invalid_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvalidTradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups follow, each storing its id first. If, for example, tv_remark_label is absent,
    // the four views already found are dropped, id holds tv_remark_label, and the code after the
    // block throws with that name.
    missingId: {
      id = net.scsk.site_management.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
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

      id = net.scsk.site_management.R.id.tv_content_count;
      TextView tvContentCount = rootView.findViewById(id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_remark_label;
      TextView tvRemarkLabel = rootView.findViewById(id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      // tv_sub_title, view_divider and view_space are read from com.gardaza.manager.R. The other ids
      // are read from net.scsk.site_management.R. Each value must equal the id used in the layout.
      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_divider is only checked for presence and typed as plain View, so any view class in
      // the layout is accepted.
      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly. Every view apart from etContent is a
      // TextView or View, so swapping two TextView arguments would still compile but wire up the
      // wrong views.
      return new DialogInvalidTradeBinding((ConstraintLayout) rootView, etContent, tvCancel,
          tvConfirm, tvContentCount, tvRemarkLabel, tvSubTitle, tvTitle, viewDivider, viewSpace);
    }
    // The message uses the resource name of the id that failed, which is the one the last
    // assignment above stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
