/*
 * Binds the views of the activity_reset_pwd layout to typed fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required child in a fixed order and then either builds the immutable binding or throws,
 * naming the first id it could not find. The root must be a LinearLayout, and the toolbar child is
 * wrapped in its own LayoutToolbarBinding rather than stored as a plain view.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

/**
 * All fields are final and set once in the private constructor, which only bind calls, so an
 * instance reflects exactly the views found when bind ran and a new inflation needs a new binding.
 */
public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final ImageView ivPwd2Obscure;

  @NonNull
  public final ImageView ivPwdObscure;

  /**
   * Holds the nested binding for the included toolbar, so its child views are reached through this
   * object rather than through a View.
   */
  @NonNull
  public final LayoutToolbarBinding toolBar;

  @NonNull
  public final TextView tvSendMsg;

  private ActivityResetPwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etPwd2, @NonNull ImageView ivPwd2Obscure, @NonNull ImageView ivPwdObscure,
      @NonNull LayoutToolbarBinding toolBar, @NonNull TextView tvSendMsg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivPwd2Obscure = ivPwd2Obscure;
    this.ivPwdObscure = ivPwdObscure;
    this.toolBar = toolBar;
    this.tvSendMsg = tvSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view afterwards because with true LayoutInflater returns the
    // parent instead of the inflated view, and bind needs the layout's own root; a true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break reports exactly that view; if both
      // et_code and et_pwd are absent, the message names et_code because it is checked first.
      id = net.scsk.site_management.R.id.btn_login;
      Button btnLogin = rootView.findViewById(net.scsk.site_management.R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_code;
      EditText etCode = rootView.findViewById(net.scsk.site_management.R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_phone;
      EditText etPhone = rootView.findViewById(net.scsk.site_management.R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_pwd;
      EditText etPwd = rootView.findViewById(net.scsk.site_management.R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_pwd2;
      EditText etPwd2 = rootView.findViewById(net.scsk.site_management.R.id.et_pwd2);
      if (etPwd2 == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_pwd2_obscure;
      ImageView ivPwd2Obscure = rootView.findViewById(net.scsk.site_management.R.id.iv_pwd2_obscure);
      if (ivPwd2Obscure == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_pwd_obscure;
      ImageView ivPwdObscure = rootView.findViewById(net.scsk.site_management.R.id.iv_pwd_obscure);
      if (ivPwdObscure == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolBar = LayoutToolbarBinding.bind(toolBar);

      id = net.scsk.site_management.R.id.tv_send_msg;
      TextView tvSendMsg = rootView.findViewById(net.scsk.site_management.R.id.tv_send_msg);
      if (tvSendMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has already succeeded.
      return new ActivityResetPwdBinding((LinearLayout) rootView, btnLogin, etCode, etPhone, etPwd,
          etPwd2, ivPwd2Obscure, ivPwdObscure, binding_toolBar, tvSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the package:type/entry form, so the message ends in text such as
    // id/btn_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
