/*
 * Connects the login screen's views to a LoginActivity's fields and sends taps on the
 * forgot-password link to ForgotPWD and on the sign-in button to signIN. Construction looks every
 * view up under the given root or the activity's decor view, and it throws if one is missing.
 * unbind reverses this by nulling the fields and removing both listeners, and it throws if the
 * bindings were already cleared.
 */
package com.smart.pay;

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
   * The link and the button are kept so unbind can detach their click listeners.
   */
  private View view2131297057;

  private View view2131297056;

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
    view = Utils.findRequiredView(source, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link' and method 'ForgotPWD'");
    target.login_forgot_pwd_link = Utils.castView(view, R.id.login_forgot_pwd_link, "field 'login_forgot_pwd_link'", TextView.class);
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgotPWD();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_action_btn, "field 'login_action_btn' and method 'signIN'");
    target.login_action_btn = Utils.castView(view, R.id.login_action_btn, "field 'login_action_btn'", Button.class);
    view2131297056 = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a double tap does not send two sign-in requests.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the check above and
    // throws.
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
