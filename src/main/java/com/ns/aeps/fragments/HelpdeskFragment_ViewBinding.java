/*
 * Binds HelpdeskFragment's fields to views found by id in an inflated layout and routes five
 * clickable views to methods on the fragment, then undoes all of it in unbind. The constructor
 * looks up each required view in source and assigns it to the matching target field. Views that
 * carry a click handler are also kept in private fields, so unbind can still reach them after the
 * target's fields are nulled. unbind may run only once per binding; a second call throws.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class HelpdeskFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private HelpdeskFragment target;

  /**
   * Same view object as target.helpdesk_comp_frmdate_btn, kept here so unbind can detach its
   * listener independently of the fragment's field.
   */
  private View frmDateView;

  private View toDateView;

  private View viewComplaintView;

  private View addBtnView;

  private View callBtnView;

  @UiThread
  public HelpdeskFragment_ViewBinding(final HelpdeskFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View is found first so the listener goes on it, and
    // castView then type-checks it for the target field.
    View view;
    target.helpdesk_process_screen = Utils.findRequiredViewAsType(source, R.id.helpdesk_process_screen, "field 'helpdesk_process_screen'", LinearLayout.class);
    target.helpdesk_comp_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_type_radiogrp, "field 'helpdesk_comp_type_radiogrp'", RadioGroup.class);
    // The description text becomes part of the exception thrown when the id is absent from source,
    // so a layout missing this view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn' and method 'frmDate'");
    target.helpdesk_comp_frmdate_btn = Utils.castView(view, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn'", RelativeLayout.class);
    frmDateView = view;
    // A debouncing listener ignores rapid repeat clicks, so a double tap on the from-date row
    // reaches frmDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.helpdesk_comp_frmdate_value = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_frmdate_value, "field 'helpdesk_comp_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_todate_btn, "field 'helpdesk_comp_todate_btn' and method 'toDate'");
    target.helpdesk_comp_todate_btn = Utils.castView(view, R.id.helpdesk_comp_todate_btn, "field 'helpdesk_comp_todate_btn'", RelativeLayout.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.helpdesk_comp_todate_value = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_todate_value, "field 'helpdesk_comp_todate_value'", TextView.class);
    target.helpdesk_comp_id_input = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_id_input, "field 'helpdesk_comp_id_input'", EditText.class);
    target.helpdesk_csp_name_input = Utils.findRequiredViewAsType(source, R.id.helpdesk_csp_name_input, "field 'helpdesk_csp_name_input'", EditText.class);
    target.helpdesk_status_selector = Utils.findRequiredViewAsType(source, R.id.helpdesk_status_selector, "field 'helpdesk_status_selector'", Spinner.class);
    target.helpdesk_records_selector = Utils.findRequiredViewAsType(source, R.id.helpdesk_records_selector, "field 'helpdesk_records_selector'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.helpdesk_complaint_view_action_btn, "field 'helpdesk_complaint_view_action_btn' and method 'viewComplaint'");
    target.helpdesk_complaint_view_action_btn = Utils.castView(view, R.id.helpdesk_complaint_view_action_btn, "field 'helpdesk_complaint_view_action_btn'", Button.class);
    viewComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewComplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_add_btn, "field 'helpdesk_comp_add_btn' and method 'goToAdd'");
    target.helpdesk_comp_add_btn = Utils.castView(view, R.id.helpdesk_comp_add_btn, "field 'helpdesk_comp_add_btn'", RelativeLayout.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn' and method 'callHelpDesk'");
    target.helpdesk_call_btn = Utils.castView(view, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn'", RelativeLayout.class);
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callHelpDesk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    HelpdeskFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work so that a repeated unbind call hits the check above and throws
    // instead of running twice.
    this.target = null;

    target.helpdesk_process_screen = null;
    target.helpdesk_comp_type_radiogrp = null;
    target.helpdesk_comp_frmdate_btn = null;
    target.helpdesk_comp_frmdate_value = null;
    target.helpdesk_comp_todate_btn = null;
    target.helpdesk_comp_todate_value = null;
    target.helpdesk_comp_id_input = null;
    target.helpdesk_csp_name_input = null;
    target.helpdesk_status_selector = null;
    target.helpdesk_records_selector = null;
    target.helpdesk_complaint_view_action_btn = null;
    target.helpdesk_comp_add_btn = null;
    target.helpdesk_call_btn = null;

    // Each anonymous listener captures the fragment, so removing it keeps a view that outlives
    // this binding from holding the fragment.
    frmDateView.setOnClickListener(null);
    frmDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    viewComplaintView.setOnClickListener(null);
    viewComplaintView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
  }
}
