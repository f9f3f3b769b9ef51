/*
 * Binds the views of the recharge fragment's layout into its fields and connects its two buttons,
 * the action button to mobRecharge and the cancel button to cancel. The constructor looks up each
 * view by id inside source and casts it to the field type, keeping private handles on both
 * buttons. unbind clears the target first, so it works once per instance, then nulls every field
 * and detaches both listeners.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MobRechargeFrag_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets this to null, which marks the bindings as cleared.
   */
  private MobRechargeFrag target;

  /**
   * Button handles kept apart from the fragment's fields so their listeners can be removed after
   * those fields are nulled.
   */
  private View mobrechargeActionBtnView;

  private View mobrechargeCancelBtnView;

  @UiThread
  public MobRechargeFrag_ViewBinding(final MobRechargeFrag target, View source) {
    this.target = target;

    View view;
    // Any id missing from source, or a view of the wrong type, throws an exception naming the
    // field, so the layout must hold all these ids.
    target.mobrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.mobrecharge_process_screen, "field 'mobrecharge_process_screen'", LinearLayout.class);
    target.mobrecharge_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.mobrecharge_type_radiogrp, "field 'mobrecharge_type_radiogrp'", RadioGroup.class);
    target.mobrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.mobrecharge_operator_selector, "field 'mobrecharge_operator_selector'", SearchableSpinner.class);
    target.mobrecharge_mobile_input = Utils.findRequiredViewAsType(source, R.id.mobrecharge_mobile_input, "field 'mobrecharge_mobile_input'", EditText.class);
    target.mobrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.mobrecharge_amount_input, "field 'mobrecharge_amount_input'", EditText.class);
    // The field tvFees is filled from the txnfee_tag id, so the error text names the field rather
    // than the id.
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.mobrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobrecharge_action_btn, "field 'mobrecharge_action_btn' and method 'mobRecharge'");
    target.mobrecharge_action_btn = Utils.castView(view, R.id.mobrecharge_action_btn, "field 'mobrecharge_action_btn'", Button.class);
    mobrechargeActionBtnView = view;
    // Debouncing ignores a repeated click until the previous one is handled, so a double tap
    // submits a recharge only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobRecharge();
      }
    });
    // The view variable is reused for the second button; its value was already stored in the
    // action button handle.
    view = Utils.findRequiredView(source, R.id.mobrecharge_cancel_btn, "field 'mobrecharge_cancel_btn' and method 'cancel'");
    target.mobrecharge_cancel_btn = Utils.castView(view, R.id.mobrecharge_cancel_btn, "field 'mobrecharge_cancel_btn'", Button.class);
    mobrechargeCancelBtnView = view;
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
    // A second unbind fails here because target was cleared by the first.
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

    // Both anonymous listeners capture target, so removing them releases that reference.
    mobrechargeActionBtnView.setOnClickListener(null);
    mobrechargeActionBtnView = null;
    mobrechargeCancelBtnView.setOnClickListener(null);
    mobrechargeCancelBtnView = null;
  }
}
