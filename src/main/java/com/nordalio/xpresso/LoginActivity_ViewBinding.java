/*
 * Finds the login screen's views inside a source view, stores each in its LoginActivity field, and
 * sends clicks on the forgot-password link to ForgotPWD and clicks on the action button to signIN,
 * both through debouncing listeners. The one-argument constructor uses the activity window's decor
 * view as the source. unbind nulls the activity's fields and detaches both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.nordalio.xpresso;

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
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View login_forgot_pwd_link_view;

  private View login_action_btn_view;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.login_usercode_input = Utils.findRequiredViewAsType(source, R.id.login_usercode_input, "field 'login_usercode_input'", AutoCompleteTextView.class);
    target.login_password_input = Utils.findRequiredViewAsType(source, R.id.login_password_input, "field 'login_password_input'", EditText.class);
    // One lookup serves both the field and the click method; a missing id fails binding with an
    // error naming both.
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link' and method 'ForgotPWD'");
    target.login_forgot_pwd_link = Utils.castView(view, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link'", TextView.class);
    login_forgot_pwd_link_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgotPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_action_btn, "field 'login_action_btn' and method 'signIN'");
    target.login_action_btn = Utils.castView(view, R.id.login_action_btn, "field 'login_action_btn'", Button.class);
    login_action_btn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIN();
      }
    });
    // Bound last but still required, so the layout must contain it or construction fails.
    target.login_process_screen = Utils.findRequiredViewAsType(source, R.id.login_process_screen, "field 'login_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws at the check above.
    this.target = null;

    target.login_usercode_input = null;
    target.login_password_input = null;
    target.login_forgot_pwd_link = null;
    target.login_action_btn = null;
    target.login_process_screen = null;

    login_forgot_pwd_link_view.setOnClickListener(null);
    login_forgot_pwd_link_view = null;
    login_action_btn_view.setOnClickListener(null);
    login_action_btn_view = null;
  }
}
