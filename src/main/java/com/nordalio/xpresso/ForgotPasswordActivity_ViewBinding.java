/*
 * Finds the forgot-password screen's views inside a source view, stores each in the matching
 * ForgotPasswordActivity field, and sends clicks on the action button to forgotPWD through a
 * debouncing listener. The one-argument constructor uses the activity window's decor view as the
 * source. unbind nulls those fields and detaches the listener, and works once per binding: a
 * second call throws IllegalStateException because target is already null.
 */
package com.nordalio.xpresso;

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
   * Kept apart from target.fp_action_btn so unbind can still detach the listener after it has
   * nulled the activity's fields.
   */
  private View fp_action_btn_view;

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
    // A required lookup: if source has no view with this id, binding fails with an error built
    // from the description string, which names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.fp_action_btn, "field 'fp_action_btn' and method 'forgotPWD'");
    target.fp_action_btn = Utils.castView(view, R.id.fp_action_btn, "field 'fp_action_btn'", Button.class);
    fp_action_btn_view = view;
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
    // Cleared before the fields so a repeated unbind reaches the check above and throws instead of
    // touching views again.
    this.target = null;

    target.fp_process_screen = null;
    target.fp_usercode_input = null;
    target.fp_email_input = null;
    target.fp_mob_input = null;
    target.fp_action_btn = null;

    fp_action_btn_view.setOnClickListener(null);
    fp_action_btn_view = null;
  }
}
