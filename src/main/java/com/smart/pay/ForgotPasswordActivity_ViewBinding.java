/*
 * Connects the password-recovery screen's views to the fields of a ForgotPasswordActivity and
 * sends taps on its action button to forgotPWD. One constructor looks the views up under the
 * activity's decor view, and the other looks them up under any given root; both fill the
 * activity's fields. A later unbind nulls those fields and detaches the click listener, so it must
 * follow construction and can run only once.
 */
package com.smart.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * Holds the action button so unbind can remove the listener set on it; it stays set until
   * unbind.
   */
  private View view2131296940;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.fp_process_screen = Utils.findRequiredViewAsType(source, R.id.fp_process_screen, "field 'fp_process_screen'", LinearLayout.class);
    target.fp_usercode_input = Utils.findRequiredViewAsType(source, R.id.fp_usercode_input, "field 'fp_usercode_input'", AutoCompleteTextView.class);
    target.fp_email_input = Utils.findRequiredViewAsType(source, R.id.fp_email_input, "field 'fp_email_input'", EditText.class);
    target.fp_mob_input = Utils.findRequiredViewAsType(source, R.id.fp_mob_input, "field 'fp_mob_input'", EditText.class);
    // One lookup serves both the field and the click handler; if the view is absent the lookup
    // throws, naming the field and the method in its message.
    view = Utils.findRequiredView(source, R.id.fp_action_btn, "field 'fp_action_btn' and method 'forgotPWD'");
    target.fp_action_btn = Utils.castView(view, R.id.fp_action_btn, "field 'fp_action_btn'", Button.class);
    view2131296940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPWD();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fp_process_screen = null;
    target.fp_usercode_input = null;
    target.fp_email_input = null;
    target.fp_mob_input = null;
    target.fp_action_btn = null;

    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
