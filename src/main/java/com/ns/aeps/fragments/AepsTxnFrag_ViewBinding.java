/*
 * Connects AepsTxnFrag's view fields to its layout: the process overlay, three searchable pickers,
 * four text inputs, the scan and submit buttons, a scan indicator image, a radio group and the
 * scroll view. The scan button calls getScan and the submit button calls submit, each through a
 * debouncing listener. unbind nulls all thirteen fields and both listeners, and it throws if
 * called a second time.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AepsTxnFrag_ViewBinding implements Unbinder {
  private AepsTxnFrag target;

  /**
   * The button views are kept apart from the fragment fields so unbind can remove their listeners
   * after those fields are nulled.
   */
  private View aeps_scan_btnView;

  private View aeps_submit_btnView;

  @UiThread
  public AepsTxnFrag_ViewBinding(final AepsTxnFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong view type, and the field name in the
    // message shows which binding failed.
    target.aeps_process_screen = Utils.findRequiredViewAsType(source, R.id.aeps_process_screen, "field 'aeps_process_screen'", LinearLayout.class);
    target.aeps_txntype_selector = Utils.findRequiredViewAsType(source, R.id.aeps_txntype_selector, "field 'aeps_txntype_selector'", SearchableSpinner.class);
    target.aeps_fid_selector = Utils.findRequiredViewAsType(source, R.id.aeps_fid_selector, "field 'aeps_fid_selector'", SearchableSpinner.class);
    target.aeps_mobile_input = Utils.findRequiredViewAsType(source, R.id.aeps_mobile_input, "field 'aeps_mobile_input'", EditText.class);
    target.aeps_name_input = Utils.findRequiredViewAsType(source, R.id.aeps_name_input, "field 'aeps_name_input'", EditText.class);
    target.aeps_aadhar_input = Utils.findRequiredViewAsType(source, R.id.aeps_aadhar_input, "field 'aeps_aadhar_input'", EditText.class);
    target.aeps_amount_input = Utils.findRequiredViewAsType(source, R.id.aeps_amount_input, "field 'aeps_amount_input'", EditText.class);
    target.aeps_bank_selector = Utils.findRequiredViewAsType(source, R.id.aeps_bank_selector, "field 'aeps_bank_selector'", SearchableSpinner.class);
    // The local view is reused for the submit button further down, so each button is stored in its
    // own field before the variable is reassigned.
    View view = Utils.findRequiredView(source, R.id.aeps_scan_btn, "field 'aeps_scan_btn' and method 'getScan'");
    target.aeps_scan_btn = Utils.castView(view, R.id.aeps_scan_btn, "field 'aeps_scan_btn'", Button.class);
    aeps_scan_btnView = view;
    // The debouncing listener drops repeat clicks until it re-enables on the main thread, so a
    // quick double tap normally triggers one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getScan();
      }
    });
    target.aeps_scan_indcator = Utils.findRequiredViewAsType(source, R.id.aeps_scan_indcator, "field 'aeps_scan_indcator'", ImageView.class);
    // view now points at the submit button; aeps_scan_btnView still holds the scan button.
    view = Utils.findRequiredView(source, R.id.aeps_submit_btn, "field 'aeps_submit_btn' and method 'submit'");
    target.aeps_submit_btn = Utils.castView(view, R.id.aeps_submit_btn, "field 'aeps_submit_btn'", Button.class);
    aeps_submit_btnView = view;
    // The same debouncing applies to submit, so a double tap normally reaches submit only once.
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
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer holds the fragment.
    this.target = null;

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

    // Detaching both listeners removes the anonymous listeners' references to the fragment.
    aeps_scan_btnView.setOnClickListener(null);
    aeps_scan_btnView = null;
    aeps_submit_btnView.setOnClickListener(null);
    aeps_submit_btnView = null;
  }
}
