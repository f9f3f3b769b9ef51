/*
 * Connects LoginActivity's fields to views in the layout by id. It also makes the forgot-password
 * link call ForgotPWD and the sign-in button call signIN. unbind later detaches the listeners and
 * clears the fields.
 */
package com.alvatra.vision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The link and button views are kept here so that unbind can remove their click listeners.
   */
  private View viewForgotPwdLink;

  private View viewActionBtn;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root view given, the window's decor view is used, so ids are looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail when an id is absent or has another view type, instead of
    // leaving the field null.
    target.login_usercode_input = Utils.findRequiredViewAsType(source, R.id.login_usercode_input, "field 'login_usercode_input'", AutoCompleteTextView.class);
    target.login_password_input = Utils.findRequiredViewAsType(source, R.id.login_password_input, "field 'login_password_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link' and method 'ForgotPWD'");
    target.login_forgot_pwd_link = Utils.castView(view, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link'", TextView.class);
    viewForgotPwdLink = view;
    // Debouncing drops a second click that arrives before the first has been released, so a double
    // tap does not start two sign-ins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgotPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_action_btn, "field 'login_action_btn' and method 'signIN'");
    target.login_action_btn = Utils.castView(view, R.id.login_action_btn, "field 'login_action_btn'", Button.class);
    viewActionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIN();
      }
    });
    target.login_process_screen = Utils.findRequiredViewAsType(source, R.id.login_process_screen, "field 'login_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_usercode_input = null;
    target.login_password_input = null;
    target.login_forgot_pwd_link = null;
    target.login_action_btn = null;
    target.login_process_screen = null;

    viewForgotPwdLink.setOnClickListener(null);
    viewForgotPwdLink = null;
    viewActionBtn.setOnClickListener(null);
    viewActionBtn = null;
  }
}
