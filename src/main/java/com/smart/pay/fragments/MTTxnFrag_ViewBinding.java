/*
 * Binds the views of MTTxnFrag's layout to its fields and sends taps on the action button to its
 * send method, using ButterKnife. The constructor does every lookup against the given root view
 * and keeps the button, so that unbind can later detach its listener and clear each field it set.
 * unbind may run only once per binding; a second call throws.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class MTTxnFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and that is how a
   * repeated unbind is detected.
   */
  private MTTxnFrag target;

  /**
   * The action button view, kept only so unbind can remove the click listener installed on it.
   */
  private View view2131296260;

  @UiThread
  public MTTxnFrag_ViewBinding(final MTTxnFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class. A layout change that drops or retypes one of these views therefore fails here,
    // at construction.
    target.MTtxn_process_screen = Utils.findRequiredViewAsType(source, R.id.MTtxn_process_screen, "field 'MTtxn_process_screen'", LinearLayout.class);
    target.MTtxn_sendermob = Utils.findRequiredViewAsType(source, R.id.MTtxn_sendermob, "field 'MTtxn_sendermob'", TextView.class);
    target.MTtxn_benefname = Utils.findRequiredViewAsType(source, R.id.MTtxn_benefname, "field 'MTtxn_benefname'", TextView.class);
    target.MTtxn_benefac = Utils.findRequiredViewAsType(source, R.id.MTtxn_benefac, "field 'MTtxn_benefac'", TextView.class);
    target.MTtxn_benefifsc = Utils.findRequiredViewAsType(source, R.id.MTtxn_benefifsc, "field 'MTtxn_benefifsc'", TextView.class);
    target.MTtxn_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.MTtxn_type_radiogrp, "field 'MTtxn_type_radiogrp'", RadioGroup.class);
    target.MTtxn_type_impsBtn = Utils.findRequiredViewAsType(source, R.id.MTtxn_type_impsBtn, "field 'MTtxn_type_impsBtn'", RadioButton.class);
    target.MTtxn_type_neftBtn = Utils.findRequiredViewAsType(source, R.id.MTtxn_type_neftBtn, "field 'MTtxn_type_neftBtn'", RadioButton.class);
    target.MTtxn_amount_input = Utils.findRequiredViewAsType(source, R.id.MTtxn_amount_input, "field 'MTtxn_amount_input'", EditText.class);
    target.MTtxn_txnfee_tag = Utils.findRequiredViewAsType(source, R.id.MTtxn_txnfee_tag, "field 'MTtxn_txnfee_tag'", TextView.class);
    target.MTtxn_availlimit = Utils.findRequiredViewAsType(source, R.id.MTtxn_availlimit, "field 'MTtxn_availlimit'", TextView.class);
    // The action button is fetched as a plain View first because the same reference is cast into
    // the field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.MTtxn_action_btn, "field 'MTtxn_action_btn' and method 'send'");
    target.MTtxn_action_btn = Utils.castView(view, R.id.MTtxn_action_btn, "field 'MTtxn_action_btn'", Button.class);
    view2131296260 = view;
    // ButterKnife's debouncing listener guards against rapid repeated taps, so send is not fired
    // twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MTTxnFrag target = this.target;
    // Clearing target right after this check makes a second unbind throw here instead of repeating
    // the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MTtxn_process_screen = null;
    target.MTtxn_sendermob = null;
    target.MTtxn_benefname = null;
    target.MTtxn_benefac = null;
    target.MTtxn_benefifsc = null;
    target.MTtxn_type_radiogrp = null;
    target.MTtxn_type_impsBtn = null;
    target.MTtxn_type_neftBtn = null;
    target.MTtxn_amount_input = null;
    target.MTtxn_txnfee_tag = null;
    target.MTtxn_availlimit = null;
    target.MTtxn_action_btn = null;

    // Detaching the listener keeps a later tap from calling send on a fragment whose view fields
    // are now null.
    view2131296260.setOnClickListener(null);
    view2131296260 = null;
  }
}
