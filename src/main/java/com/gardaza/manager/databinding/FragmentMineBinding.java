/*
 * Gives typed access to the views of the fragment_mine layout, rooted at a FrameLayout: two
 * ImageViews, a RelativeLayout, a LinearLayout and nine TextViews. inflate creates the layout
 * without attaching it, adds it to the parent when asked, and passes the root to bind. bind
 * resolves the thirteen children one at a time and builds the binding only if all of them exist;
 * otherwise it throws with the name of the first missing id.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivNotices;

  /**
   * The view inflated under this id must be a RelativeLayout; any other type makes the lookup in
   * bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RelativeLayout llNotices;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoticeCount;

  @NonNull
  public final TextView tvNotices;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvResetPwd;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivNotices, @NonNull RelativeLayout llNotices,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvAbout, @NonNull TextView tvDeposit,
      @NonNull TextView tvFeedback, @NonNull TextView tvLogout, @NonNull TextView tvNickname,
      @NonNull TextView tvNoticeCount, @NonNull TextView tvNotices, @NonNull TextView tvNumber,
      @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNotices = ivNotices;
    this.llNotices = llNotices;
    this.llUserInfo = llUserInfo;
    this.tvAbout = tvAbout;
    this.tvDeposit = tvDeposit;
    this.tvFeedback = tvFeedback;
    this.tvLogout = tvLogout;
    this.tvNickname = tvNickname;
    this.tvNoticeCount = tvNoticeCount;
    this.tvNotices = tvNotices;
    this.tvNumber = tvNumber;
    this.tvResetPwd = tvResetPwd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in a fixed order and stop at the first null. If, say, tv_logout is absent,
    // seven lookups succeed first, id then holds tv_logout's value, and the throw after the block
    // reports that name.
    missingId: {
      id = net.scsk.site_management.R.id.iv_avatar;
      // findViewById's generic result is cast to the declared type on assignment, so a wrong view
      // type under this id throws ClassCastException here.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // iv_notices and tv_notices are resolved through com.gardaza.manager.R, while the other ids use
      // net.scsk.site_management.R. Each id must still match the one inflated under rootView.
      id = R.id.iv_notices;
      ImageView ivNotices = rootView.findViewById(id);
      if (ivNotices == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_notices;
      RelativeLayout llNotices = rootView.findViewById(id);
      if (llNotices == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_about;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_notice_count;
      TextView tvNoticeCount = rootView.findViewById(id);
      if (tvNoticeCount == null) {
        break missingId;
      }

      id = R.id.tv_notices;
      TextView tvNotices = rootView.findViewById(id);
      if (tvNotices == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_reset_pwd;
      TextView tvResetPwd = rootView.findViewById(id);
      if (tvResetPwd == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast needs the layout root to be a
      // FrameLayout.
      return new FragmentMineBinding((FrameLayout) rootView, ivAvatar, ivNotices, llNotices,
          llUserInfo, tvAbout, tvDeposit, tvFeedback, tvLogout, tvNickname, tvNoticeCount,
          tvNotices, tvNumber, tvResetPwd);
    }
    // getResourceName converts the failed numeric id to its full resource name for the message and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
