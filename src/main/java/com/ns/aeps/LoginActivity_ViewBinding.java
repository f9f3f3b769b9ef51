/*
 * Connects LoginActivity's annotated view fields to views in a layout and routes taps on the
 * forgot-password link to ForgotPWD and taps on the action button to signIN. Both clickable views
 * are kept in fields so that unbind can detach their listeners after clearing the activity's
 * fields. A second unbind throws, because target is already null by then.
 */
package com.ns.aeps;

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

  private View view2131297057;

  private View view2131297056;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Takes the window's decor view as the root, so the content view must already be set, as
    // LoginActivity.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.login_usercode_input = Utils.findRequiredViewAsType(source, R.id.login_usercode_input, "field 'login_usercode_input'", AutoCompleteTextView.class);
    target.login_password_input = Utils.findRequiredViewAsType(source, R.id.login_password_input, "field 'login_password_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link' and method 'ForgotPWD'");
    target.login_forgot_pwd_link = Utils.castView(view, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link'", TextView.class);
    view2131297057 = view;
    // The debouncing listener filters out rapid repeat taps, so one quick double tap does not call
    // ForgotPWD twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgotPWD();
      }
    });
    // The same local view variable is reused; it is stored in its own field before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.login_action_btn, "field 'login_action_btn' and method 'signIN'");
    target.login_action_btn = Utils.castView(view, R.id.login_action_btn, "field 'login_action_btn'", Button.class);
    view2131297056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIN();
      }
    });
    // Needs no listener, so only the field is set and no view is kept for unbind.
    target.login_process_screen = Utils.findRequiredViewAsType(source, R.id.login_process_screen, "field 'login_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_usercode_input = null;
    target.login_password_input = null;
    target.login_forgot_pwd_link = null;
    target.login_action_btn = null;
    target.login_process_screen = null;

    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
  }
}
