/*
 * Looks up each view MobRechargeFrag declares in the inflated layout, assigns it to the fragment's
 * fields, and routes taps on the action and cancel buttons to mobRecharge and cancel. The
 * constructor binds everything at once. unbind clears those fields, detaches both listeners and
 * drops the fragment reference, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MobRechargeFrag_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and that null is what the repeated-unbind check tests.
   */
  private MobRechargeFrag target;

  /**
   * The action button, kept so unbind can remove its listener.
   */
  private View view2131297046;

  /**
   * The cancel button, kept for the same reason.
   */
  private View view2131297048;

  @UiThread
  public MobRechargeFrag_ViewBinding(final MobRechargeFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from source or the view has
    // another type.
    target.mobrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.mobrecharge_process_screen, "field 'mobrecharge_process_screen'", LinearLayout.class);
    target.mobrecharge_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.mobrecharge_type_radiogrp, "field 'mobrecharge_type_radiogrp'", RadioGroup.class);
    target.mobrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.mobrecharge_operator_selector, "field 'mobrecharge_operator_selector'", SearchableSpinner.class);
    target.mobrecharge_mobile_input = Utils.findRequiredViewAsType(source, R.id.mobrecharge_mobile_input, "field 'mobrecharge_mobile_input'", EditText.class);
    target.mobrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.mobrecharge_amount_input, "field 'mobrecharge_amount_input'", EditText.class);
    // The tvFees field is bound to the txnfee tag id, so error messages name the field, not the
    // id.
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.mobrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobrecharge_action_btn, "field 'mobrecharge_action_btn' and method 'mobRecharge'");
    target.mobrecharge_action_btn = Utils.castView(view, R.id.mobrecharge_action_btn, "field 'mobrecharge_action_btn'", Button.class);
    view2131297046 = view;
    // The debouncing listener drops taps that follow too quickly, so a rapid double tap does not
    // start two transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobrecharge_cancel_btn, "field 'mobrecharge_cancel_btn' and method 'cancel'");
    target.mobrecharge_cancel_btn = Utils.castView(view, R.id.mobrecharge_cancel_btn, "field 'mobrecharge_cancel_btn'", Button.class);
    view2131297048 = view;
    // Cancel uses the same debounced listener, calling the fragment's cancel method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MobRechargeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a second call fails at the check above.
    this.target = null;

    target.mobrecharge_process_screen = null;
    target.mobrecharge_type_radiogrp = null;
    target.mobrecharge_operator_selector = null;
    target.mobrecharge_mobile_input = null;
    target.mobrecharge_amount_input = null;
    target.tvFees = null;
    target.mobrecharge_action_btn = null;
    target.mobrecharge_cancel_btn = null;

    // Detaching both listeners drops the buttons' references to the fragment that the anonymous
    // listeners captured.
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
  }
}
