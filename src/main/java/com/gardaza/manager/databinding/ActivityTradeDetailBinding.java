/*
 * Binds the activity_trade_detail layout, rooted in a ConstraintLayout, to 28 typed fields
 * covering text views, a RecyclerView, a NestedScrollView, a ProgressBar, frames, an image and a
 * nested toolbar binding. Callers get an instance only through inflate or bind; both inflate
 * overloads end in bind. bind walks the required ids in a fixed order, records each id just before
 * looking it up, and either builds the binding once every lookup succeeds or throws naming the
 * first id that came back null. The instance holds no other state, and every field is final.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * The private constructor is reachable only from bind, and bind calls it only after all 28 lookups
 * returned non-null, so no field of an instance is null.
 */
public final class ActivityTradeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the element with id cl_bank_card_in must be that type or a
   * subclass; findViewById casts to the assigned type, and a mismatch throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ConstraintLayout clBankCardIn;

  @NonNull
  public final FrameLayout flInvalid;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as FrameLayout, so the ll_commit element in the layout has to be a FrameLayout or
   * subclass for bind to succeed, whatever its name suggests.
   */
  @NonNull
  public final FrameLayout llCommit;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only looked up here; no adapter or layout manager is set, so the caller must attach both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the nested binding for the included toolbar, so its child views are reached through this
   * object rather than through a View.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvAvatarBackground;

  @NonNull
  public final TextView tvBankCardInLabel;

  @NonNull
  public final TextView tvBankCardInValue;

  @NonNull
  public final TextView tvBankCardOutLabel;

  @NonNull
  public final TextView tvBankCardOutValue;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCreateTimeLabel;

  @NonNull
  public final TextView tvCreateTimeValue;

  @NonNull
  public final TextView tvImagesLabel;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvRemarkValue;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTradeTimeLabel;

  @NonNull
  public final TextView tvTradeTimeValue;

  @NonNull
  public final TextView tvTradeTypeValue;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Takes the views in the same order as the field list; because many parameters share the
   * TextView type, swapping two arguments would still compile and cross-wire fields, so the call
   * in bind must keep this order.
   */
  private ActivityTradeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBankCardIn, @NonNull FrameLayout flInvalid,
      @NonNull ImageView ivAvatar, @NonNull FrameLayout llCommit, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvImages, @NonNull NestedScrollView scrollView,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvAmountLabel,
      @NonNull TextView tvAmountValue, @NonNull TextView tvAvatarBackground,
      @NonNull TextView tvBankCardInLabel, @NonNull TextView tvBankCardInValue,
      @NonNull TextView tvBankCardOutLabel, @NonNull TextView tvBankCardOutValue,
      @NonNull TextView tvCommit, @NonNull TextView tvCreateTimeLabel,
      @NonNull TextView tvCreateTimeValue, @NonNull TextView tvImagesLabel,
      @NonNull TextView tvInvalid, @NonNull TextView tvNameValue, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvRemarkValue, @NonNull TextView tvTips, @NonNull TextView tvTradeTimeLabel,
      @NonNull TextView tvTradeTimeValue, @NonNull TextView tvTradeTypeValue,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.clBankCardIn = clBankCardIn;
    this.flInvalid = flInvalid;
    this.ivAvatar = ivAvatar;
    this.llCommit = llCommit;
    this.progressBar = progressBar;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountValue = tvAmountValue;
    this.tvAvatarBackground = tvAvatarBackground;
    this.tvBankCardInLabel = tvBankCardInLabel;
    this.tvBankCardInValue = tvBankCardInValue;
    this.tvBankCardOutLabel = tvBankCardOutLabel;
    this.tvBankCardOutValue = tvBankCardOutValue;
    this.tvCommit = tvCommit;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvCreateTimeValue = tvCreateTimeValue;
    this.tvImagesLabel = tvImagesLabel;
    this.tvInvalid = tvInvalid;
    this.tvNameValue = tvNameValue;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvRemarkValue = tvRemarkValue;
    this.tvTips = tvTips;
    this.tvTradeTimeLabel = tvTradeTimeLabel;
    this.tvTradeTimeValue = tvTradeTimeValue;
    this.tvTradeTypeValue = tvTradeTypeValue;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root and not the
    // parent; when attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_trade_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the walk, so a layout lacking both
      // cl_bank_card_in and tv_tips reports only cl_bank_card_in.
      id = net.scsk.site_management.R.id.cl_bank_card_in;
      ConstraintLayout clBankCardIn = rootView.findViewById(net.scsk.site_management.R.id.cl_bank_card_in);
      if (clBankCardIn == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.fl_invalid;
      FrameLayout flInvalid = rootView.findViewById(net.scsk.site_management.R.id.fl_invalid);
      if (flInvalid == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(net.scsk.site_management.R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_commit;
      FrameLayout llCommit = rootView.findViewById(net.scsk.site_management.R.id.ll_commit);
      if (llCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(net.scsk.site_management.R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.rv_images;
      RecyclerView rvImages = rootView.findViewById(net.scsk.site_management.R.id.rv_images);
      if (rvImages == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(net.scsk.site_management.R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after tool_bar has been found, so LayoutToolbarBinding.bind is never handed
      // null.
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_amount_label;
      TextView tvAmountLabel = rootView.findViewById(net.scsk.site_management.R.id.tv_amount_label);
      if (tvAmountLabel == null) {
        break missingId;
      }

      // Labels and values are checked as separate ids, so a layout with tv_amount_label but no
      // tv_amount_value still fails, naming the value's id.
      id = net.scsk.site_management.R.id.tv_amount_value;
      TextView tvAmountValue = rootView.findViewById(net.scsk.site_management.R.id.tv_amount_value);
      if (tvAmountValue == null) {
        break missingId;
      }

      // This id comes from com.gardaza.manager.R while most others come from
      // net.scsk.site_management.R. A lookup only matches the numeric id of the class it names.
      id = R.id.tv_avatar_background;
      TextView tvAvatarBackground = rootView.findViewById(R.id.tv_avatar_background);
      if (tvAvatarBackground == null) {
        break missingId;
      }

      // The bank card views are checked in label, value order for the in side and then the out
      // side, which decides which id is reported when several of them are missing.
      id = net.scsk.site_management.R.id.tv_bank_card_in_label;
      TextView tvBankCardInLabel = rootView.findViewById(net.scsk.site_management.R.id.tv_bank_card_in_label);
      if (tvBankCardInLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_bank_card_in_value;
      TextView tvBankCardInValue = rootView.findViewById(net.scsk.site_management.R.id.tv_bank_card_in_value);
      if (tvBankCardInValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_bank_card_out_label;
      TextView tvBankCardOutLabel = rootView.findViewById(net.scsk.site_management.R.id.tv_bank_card_out_label);
      if (tvBankCardOutLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_bank_card_out_value;
      TextView tvBankCardOutValue = rootView.findViewById(net.scsk.site_management.R.id.tv_bank_card_out_value);
      if (tvBankCardOutValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(net.scsk.site_management.R.id.tv_commit);
      if (tvCommit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_create_time_label;
      TextView tvCreateTimeLabel = rootView.findViewById(net.scsk.site_management.R.id.tv_create_time_label);
      if (tvCreateTimeLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_create_time_value;
      TextView tvCreateTimeValue = rootView.findViewById(net.scsk.site_management.R.id.tv_create_time_value);
      if (tvCreateTimeValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_images_label;
      TextView tvImagesLabel = rootView.findViewById(net.scsk.site_management.R.id.tv_images_label);
      if (tvImagesLabel == null) {
        break missingId;
      }

      // Found as a TextView of its own, separate from the fl_invalid FrameLayout looked up
      // earlier; both must be present.
      id = net.scsk.site_management.R.id.tv_invalid;
      TextView tvInvalid = rootView.findViewById(net.scsk.site_management.R.id.tv_invalid);
      if (tvInvalid == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_name_value;
      TextView tvNameValue = rootView.findViewById(net.scsk.site_management.R.id.tv_name_value);
      if (tvNameValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_remark_label;
      TextView tvRemarkLabel = rootView.findViewById(net.scsk.site_management.R.id.tv_remark_label);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_remark_value;
      TextView tvRemarkValue = rootView.findViewById(net.scsk.site_management.R.id.tv_remark_value);
      if (tvRemarkValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_tips;
      TextView tvTips = rootView.findViewById(net.scsk.site_management.R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_time_label;
      TextView tvTradeTimeLabel = rootView.findViewById(net.scsk.site_management.R.id.tv_trade_time_label);
      if (tvTradeTimeLabel == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_time_value;
      TextView tvTradeTimeValue = rootView.findViewById(net.scsk.site_management.R.id.tv_trade_time_value);
      if (tvTradeTimeValue == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_trade_type_value;
      TextView tvTradeTypeValue = rootView.findViewById(net.scsk.site_management.R.id.tv_trade_type_value);
      if (tvTradeTypeValue == null) {
        break missingId;
      }

      id = R.id.view_space;
      // Last lookup in the walk; reaching the return below means all 28 views were found.
      View viewSpace = rootView.findViewById(R.id.view_space);
      if (viewSpace == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root; since it runs after the lookups, a wrong root
      // type with all children present surfaces as ClassCastException rather than as the
      // missing-view message.
      return new ActivityTradeDetailBinding((ConstraintLayout) rootView, clBankCardIn, flInvalid,
          ivAvatar, llCommit, progressBar, rvImages, scrollView, binding_toolBar, tvAmountLabel,
          tvAmountValue, tvAvatarBackground, tvBankCardInLabel, tvBankCardInValue,
          tvBankCardOutLabel, tvBankCardOutValue, tvCommit, tvCreateTimeLabel, tvCreateTimeValue,
          tvImagesLabel, tvInvalid, tvNameValue, tvRemarkLabel, tvRemarkValue, tvTips,
          tvTradeTimeLabel, tvTradeTimeValue, tvTradeTypeValue, viewSpace);
    }
    // id holds the last value assigned before the break, which is the id of the view that came
    // back null; getResourceName turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
