/*
 * Binds ChangePasswordActivity's six views by id onto its fields and routes clicks on
 * fp_action_btn to changePWD; unbind reverses both. Each lookup is for a required view, so a
 * layout lacking any of these ids fails at bind time rather than later. The one-argument
 * constructor binds against the window's decor view, so setContentView must already have run.
 */
package com.ns.aeps;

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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View fpActionBtnView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.changePWD_process_screen = Utils.findRequiredViewAsType(source, R.id.changePWD_process_screen, "field 'changePWD_process_screen'", LinearLayout.class);
    target.cp_usercode_input = Utils.findRequiredViewAsType(source, R.id.cp_usercode_input, "field 'cp_usercode_input'", AutoCompleteTextView.class);
    target.fp_oldpass_input = Utils.findRequiredViewAsType(source, R.id.fp_oldpass_input, "field 'fp_oldpass_input'", EditText.class);
    target.fp_newpass_input = Utils.findRequiredViewAsType(source, R.id.fp_newpass_input, "field 'fp_newpass_input'", EditText.class);
    target.fp_cnfpass_input = Utils.findRequiredViewAsType(source, R.id.fp_cnfpass_input, "field 'fp_cnfpass_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fp_action_btn, "field 'fp_action_btn' and method 'changePWD'");
    target.fp_action_btn = Utils.castView(view, R.id.fp_action_btn, "field 'fp_action_btn'", Button.class);
    fpActionBtnView = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a quick double tap starts changePWD once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePWD();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePWD_process_screen = null;
    target.cp_usercode_input = null;
    target.fp_oldpass_input = null;
    target.fp_newpass_input = null;
    target.fp_cnfpass_input = null;
    target.fp_action_btn = null;

    // Removing the listener stops the button from calling back into the unbound activity.
    fpActionBtnView.setOnClickListener(null);
    fpActionBtnView = null;
  }
}
