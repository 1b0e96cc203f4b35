/*
 * Binds the activity_login_code layout, whose root is a LinearLayout. It exposes the phone and
 * code inputs, the send and switch labels, the login button, the privacy checkbox and row, a tips
 * label, and an included layout as a nested binding. inflate builds the tree and passes it to
 * bind, which resolves each of the ten references in a fixed order. bind returns an instance only
 * when all are found and throws naming the first absent id otherwise. Fields are final and set
 * only in the private constructor.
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

public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox ckbPrivacy;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivQuick;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * Holds the binding of an included layout rather than a view, so its children are reached
   * through this object.
   */
  @NonNull
  public final ViewOtherLoginTypeBinding otherLoginTips;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvSwitchPwd;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind once every view and the nested binding are resolved.
   */
  private ActivityLoginCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox ckbPrivacy, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivQuick, @NonNull LinearLayout llPrivacy,
      @NonNull ViewOtherLoginTypeBinding otherLoginTips, @NonNull TextView tvSendMsg,
      @NonNull TextView tvSwitchPwd, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ckbPrivacy = ckbPrivacy;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivQuick = ivQuick;
    this.llPrivacy = llPrivacy;
    this.otherLoginTips = otherLoginTips;
    this.tvSendMsg = tvSendMsg;
    this.tvSwitchPwd = tvSwitchPwd;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no parent layout params. The caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, and is added afterwards only on
    // request. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    missingId: {
      // id is updated before every lookup, so when a lookup fails the block exits with that id
      // ready for the message.
      id = net.scsk.site_management.R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ckb_privacy;
      CheckBox ckbPrivacy = rootView.findViewById(id);
      if (ckbPrivacy == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.iv_quick;
      ImageView ivQuick = rootView.findViewById(id);
      if (ivQuick == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.other_login_tips;
      // Found as a plain View because it is the root of an included layout.
      // ViewOtherLoginTypeBinding.bind then wraps it, and the constructor stores that binding.
      View otherLoginTips = rootView.findViewById(id);
      if (otherLoginTips == null) {
        break missingId;
      }
      ViewOtherLoginTypeBinding binding_otherLoginTips = ViewOtherLoginTypeBinding.bind(otherLoginTips);

      id = net.scsk.site_management.R.id.tv_send_msg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = net.scsk.site_management.R.id.tv_switch_pwd;
      TextView tvSwitchPwd = rootView.findViewById(id);
      if (tvSwitchPwd == null) {
        break missingId;
      }

      // Example: if tv_tips is the only missing view, the nine lookups before it succeed and the
      // thrown message names tv_tips.
      id = net.scsk.site_management.R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ActivityLoginCodeBinding((LinearLayout) rootView, btnLogin, ckbPrivacy, etCode,
          etPhone, ivQuick, llPrivacy, binding_otherLoginTips, tvSendMsg, tvSwitchPwd, tvTips);
    }
    // getResourceName converts the failed id to its full resource name. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
