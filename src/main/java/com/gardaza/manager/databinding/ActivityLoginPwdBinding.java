/*
 * Binds the activity_login_pwd layout to typed, non-null references: the login button, privacy
 * checkbox and its row, phone and password fields, two icons, three text views and a nested
 * binding for the other-login-tips view. Callers go through inflate, which builds the view tree
 * and hands its root to bind. bind looks up each view by id in a fixed order and either builds the
 * instance or throws, naming the first id it could not find. Every field is final, so a binding
 * keeps the same views for as long as it lives.
 */
package com.gardaza.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardaza.manager.R;

public final class ActivityLoginPwdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to LinearLayout, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoginPwdLogin;

  @NonNull
  public final CheckBox ckbLoginPwdPrivacy;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivLoginPwdQuick;

  @NonNull
  public final ImageView ivPwdObscure;

  @NonNull
  public final LinearLayout llLoginPwdPrivacy;

  /**
   * Holds the binding built from the other_login_tips view rather than that view itself.
   */
  @NonNull
  public final ViewOtherLoginTypeBinding otherLoginTips;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvSwitchType;

  @NonNull
  public final TextView tvTips;

  private ActivityLoginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLoginPwdLogin, @NonNull CheckBox ckbLoginPwdPrivacy,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivLoginPwdQuick,
      @NonNull ImageView ivPwdObscure, @NonNull LinearLayout llLoginPwdPrivacy,
      @NonNull ViewOtherLoginTypeBinding otherLoginTips, @NonNull TextView tvResetPwd,
      @NonNull TextView tvSwitchType, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnLoginPwdLogin = btnLoginPwdLogin;
    this.ckbLoginPwdPrivacy = ckbLoginPwdPrivacy;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivLoginPwdQuick = ivLoginPwdQuick;
    this.ivPwdObscure = ivPwdObscure;
    this.llLoginPwdPrivacy = llLoginPwdPrivacy;
    this.otherLoginTips = otherLoginTips;
    this.tvResetPwd = tvResetPwd;
    this.tvSwitchType = tvSwitchType;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is left detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. A non-null parent still supplies layout params, but
    // attaching happens only through the explicit addView below. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. The LinearLayout cast happens only after
   * every lookup succeeds, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Most ids come from the net.scsk.site_management R class, while the nested view's id and
      // the layout come from this package's R. Each lookup searches the whole subtree under
      // rootView, not just its direct children.
      id = net.scsk.site_management.R.id.btn_login_pwd_login;
      Button btnLoginPwdLogin = rootView.findViewById(id);
      if (btnLoginPwdLogin == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ckb_login_pwd_privacy;
      CheckBox ckbLoginPwdPrivacy = rootView.findViewById(id);
      if (ckbLoginPwdPrivacy == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_login_pwd_quick;
      ImageView ivLoginPwdQuick = rootView.findViewById(id);
      if (ivLoginPwdQuick == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_pwd_obscure;
      ImageView ivPwdObscure = rootView.findViewById(id);
      if (ivPwdObscure == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_login_pwd_privacy;
      LinearLayout llLoginPwdPrivacy = rootView.findViewById(id);
      if (llLoginPwdPrivacy == null) {
        break missingId;
      }

      id = R.id.other_login_tips;
      View otherLoginTips = rootView.findViewById(id);
      if (otherLoginTips == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is always handed a real view.
      ViewOtherLoginTypeBinding binding_otherLoginTips = ViewOtherLoginTypeBinding.bind(otherLoginTips);

      id = net.scsk.site_management.R.id.tv_reset_pwd;
      TextView tvResetPwd = rootView.findViewById(id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_switch_type;
      TextView tvSwitchType = rootView.findViewById(id);
      if (tvSwitchType == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new ActivityLoginPwdBinding((LinearLayout) rootView, btnLoginPwdLogin,
          ckbLoginPwdPrivacy, etPhone, etPwd, ivLoginPwdQuick, ivPwdObscure, llLoginPwdPrivacy,
          binding_otherLoginTips, tvResetPwd, tvSwitchType, tvTips);
    }
    // id still holds the lookup that failed. For example, if et_pwd is absent, id was last set to
    // the et_pwd id, so the message names et_pwd and not the views after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
