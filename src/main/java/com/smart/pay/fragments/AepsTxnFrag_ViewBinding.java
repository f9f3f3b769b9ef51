/*
 * Connects a transaction fragment to its layout. The constructor fills thirteen view fields on the
 * target and routes two buttons, one to getScan and one to submit. The target's field types must
 * match the classes named here, since each lookup casts the view it finds. unbind clears every
 * field and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AepsTxnFrag_ViewBinding implements Unbinder {
  private AepsTxnFrag target;

  /**
   * Scan button, held so unbind can remove its click listener.
   */
  private View view2131296375;

  /**
   * Submit button, held for the same reason.
   */
  private View view2131296378;

  @UiThread
  public AepsTxnFrag_ViewBinding(final AepsTxnFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the layout lacks the id or holds a view of another class.
    target.aeps_process_screen = Utils.findRequiredViewAsType(source, R.id.aeps_process_screen, "field 'aeps_process_screen'", LinearLayout.class);
    target.aeps_txntype_selector = Utils.findRequiredViewAsType(source, R.id.aeps_txntype_selector, "field 'aeps_txntype_selector'", SearchableSpinner.class);
    target.aeps_fid_selector = Utils.findRequiredViewAsType(source, R.id.aeps_fid_selector, "field 'aeps_fid_selector'", SearchableSpinner.class);
    target.aeps_mobile_input = Utils.findRequiredViewAsType(source, R.id.aeps_mobile_input, "field 'aeps_mobile_input'", EditText.class);
    target.aeps_name_input = Utils.findRequiredViewAsType(source, R.id.aeps_name_input, "field 'aeps_name_input'", EditText.class);
    target.aeps_aadhar_input = Utils.findRequiredViewAsType(source, R.id.aeps_aadhar_input, "field 'aeps_aadhar_input'", EditText.class);
    target.aeps_amount_input = Utils.findRequiredViewAsType(source, R.id.aeps_amount_input, "field 'aeps_amount_input'", EditText.class);
    target.aeps_bank_selector = Utils.findRequiredViewAsType(source, R.id.aeps_bank_selector, "field 'aeps_bank_selector'", SearchableSpinner.class);
    // The scan button is fetched as a View, cast for the field, and given a debouncing listener so
    // that rapid taps call getScan once.
    view = Utils.findRequiredView(source, R.id.aeps_scan_btn, "field 'aeps_scan_btn' and method 'getScan'");
    target.aeps_scan_btn = Utils.castView(view, R.id.aeps_scan_btn, "field 'aeps_scan_btn'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getScan();
      }
    });
    target.aeps_scan_indcator = Utils.findRequiredViewAsType(source, R.id.aeps_scan_indcator, "field 'aeps_scan_indcator'", ImageView.class);
    // Same pattern for the submit button, whose clicks call submit.
    view = Utils.findRequiredView(source, R.id.aeps_submit_btn, "field 'aeps_submit_btn' and method 'submit'");
    target.aeps_submit_btn = Utils.castView(view, R.id.aeps_submit_btn, "field 'aeps_submit_btn'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.aeps_aadhar_rgrp = Utils.findRequiredViewAsType(source, R.id.aeps_aadhar_rgrp, "field 'aeps_aadhar_rgrp'", RadioGroup.class);
    target.aeps_scroll = Utils.findRequiredViewAsType(source, R.id.aeps_scroll, "field 'aeps_scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AepsTxnFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call hit the exception above.
    this.target = null;

    // Fields are nulled so the fragment no longer holds views from a destroyed layout.
    target.aeps_process_screen = null;
    target.aeps_txntype_selector = null;
    target.aeps_fid_selector = null;
    target.aeps_mobile_input = null;
    target.aeps_name_input = null;
    target.aeps_aadhar_input = null;
    target.aeps_amount_input = null;
    target.aeps_bank_selector = null;
    target.aeps_scan_btn = null;
    target.aeps_scan_indcator = null;
    target.aeps_submit_btn = null;
    target.aeps_aadhar_rgrp = null;
    target.aeps_scroll = null;

    // Listeners are removed before the references are dropped, so neither button keeps the
    // fragment reachable.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
