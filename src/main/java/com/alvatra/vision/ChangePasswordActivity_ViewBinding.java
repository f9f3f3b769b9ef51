/*
 * Connects ChangePasswordActivity's annotated view fields to views found by id under a root view
 * and routes button clicks to changePWD; unbind reverses both steps. The one-argument constructor
 * uses the window's decor view as the root. The two-argument constructor does the lookups and
 * fails when any required id is missing or has the wrong type. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.alvatra.vision;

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
   * Keeps the button so unbind can detach its click listener.
   */
  private View view2131296940;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type, so a bad layout fails at bind time instead of leaving a null field.
    target.changePWD_process_screen = Utils.findRequiredViewAsType(source, R.id.changePWD_process_screen, "field 'changePWD_process_screen'", LinearLayout.class);
    target.cp_usercode_input = Utils.findRequiredViewAsType(source, R.id.cp_usercode_input, "field 'cp_usercode_input'", AutoCompleteTextView.class);
    target.fp_oldpass_input = Utils.findRequiredViewAsType(source, R.id.fp_oldpass_input, "field 'fp_oldpass_input'", EditText.class);
    target.fp_newpass_input = Utils.findRequiredViewAsType(source, R.id.fp_newpass_input, "field 'fp_newpass_input'", EditText.class);
    target.fp_cnfpass_input = Utils.findRequiredViewAsType(source, R.id.fp_cnfpass_input, "field 'fp_cnfpass_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fp_action_btn, "field 'fp_action_btn' and method 'changePWD'");
    target.fp_action_btn = Utils.castView(view, R.id.fp_action_btn, "field 'fp_action_btn'", Button.class);
    view2131296940 = view;
    // The debouncing listener filters out taps that arrive together, so one press calls changePWD
    // once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.changePWD_process_screen = null;
    target.cp_usercode_input = null;
    target.fp_oldpass_input = null;
    target.fp_newpass_input = null;
    target.fp_cnfpass_input = null;
    target.fp_action_btn = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous listener.
    view2131296940.setOnClickListener(null);
    view2131296940 = null;
  }
}
