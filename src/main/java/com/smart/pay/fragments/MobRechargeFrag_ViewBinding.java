/*
 * Binds MobRechargeFrag's views to its fields with ButterKnife, sending action-button taps to
 * mobRecharge and cancel-button taps to cancel. Both buttons are kept so that unbind can remove
 * their listeners after clearing every bound field. One unbind per binding is allowed; a second
 * call throws.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MobRechargeFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind nulls it, which marks the binding as cleared.
   */
  private MobRechargeFrag target;

  /**
   * The action button, kept only so unbind can detach its click listener.
   */
  private View view2131297093;

  /**
   * The cancel button, kept for the same reason.
   */
  private View view2131297095;

  @UiThread
  public MobRechargeFrag_ViewBinding(final MobRechargeFrag target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is missing from the layout or has the wrong class, so
    // a changed layout fails here at construction.
    target.mobrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.mobrecharge_process_screen, "field 'mobrecharge_process_screen'", LinearLayout.class);
    target.mobrecharge_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.mobrecharge_type_radiogrp, "field 'mobrecharge_type_radiogrp'", RadioGroup.class);
    target.mobrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.mobrecharge_operator_selector, "field 'mobrecharge_operator_selector'", SearchableSpinner.class);
    target.mobrecharge_mobile_input = Utils.findRequiredViewAsType(source, R.id.mobrecharge_mobile_input, "field 'mobrecharge_mobile_input'", EditText.class);
    target.mobrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.mobrecharge_amount_input, "field 'mobrecharge_amount_input'", EditText.class);
    // The field name differs from the view id, so renaming either one must be matched here.
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.mobrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobrecharge_action_btn, "field 'mobrecharge_action_btn' and method 'mobRecharge'");
    target.mobrecharge_action_btn = Utils.castView(view, R.id.mobrecharge_action_btn, "field 'mobrecharge_action_btn'", Button.class);
    view2131297093 = view;
    // A debouncing listener keeps a quick double tap from submitting the recharge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.mobrecharge_cancel_btn, "field 'mobrecharge_cancel_btn' and method 'cancel'");
    target.mobrecharge_cancel_btn = Utils.castView(view, R.id.mobrecharge_cancel_btn, "field 'mobrecharge_cancel_btn'", Button.class);
    view2131297095 = view;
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
    // Nulling target right after this check makes a second unbind throw here instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobrecharge_process_screen = null;
    target.mobrecharge_type_radiogrp = null;
    target.mobrecharge_operator_selector = null;
    target.mobrecharge_mobile_input = null;
    target.mobrecharge_amount_input = null;
    target.tvFees = null;
    target.mobrecharge_action_btn = null;
    target.mobrecharge_cancel_btn = null;

    // Removing both listeners stops taps after unbinding from reaching a fragment whose view
    // fields are now null.
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
