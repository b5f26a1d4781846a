package com.example.administrator.housedemo.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.housedemo.R;

/**
 * Binds LoginActivity's three fields and its two click targets, the get-code view and the login
 * button.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewCheckVerification;

  private View viewLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_check_verification, "field 'tv_check_verification' and method 'tv_check_verificationClick'");
    target.tv_check_verification = Utils.castView(view, R.id.tv_check_verification, "field 'tv_check_verification'", TextView.class);
    viewCheckVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_check_verificationClick();
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_verification = Utils.findRequiredViewAsType(source, R.id.edit_identifying, "field 'edit_verification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'loginClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_check_verification = null;
    target.edit_phone = null;
    target.edit_verification = null;

    viewCheckVerification.setOnClickListener(null);
    viewCheckVerification = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
