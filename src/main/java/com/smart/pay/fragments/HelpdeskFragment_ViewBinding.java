/*
 * Binds a HelpdeskFragment to its inflated layout. The constructor looks up each required view
 * under source, casts it to the expected widget type and stores it in the fragment's fields. For
 * five clickable views it also installs a click listener that forwards to a fragment method, and
 * it keeps those five views here so unbind can detach the listeners later. unbind works once per
 * instance: it nulls the fragment's view fields and removes the listeners, and a second call
 * throws IllegalStateException.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;

public class HelpdeskFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here is the marker that bindings were already
   * cleared.
   */
  private HelpdeskFragment target;

  /**
   * These click-view fields exist only so unbind can reach the same views and remove the listeners
   * set in the constructor.
   */
  private View frmDateClickView;

  private View toDateClickView;

  private View viewComplaintClickView;

  private View addComplaintClickView;

  private View callHelpDeskClickView;

  @UiThread
  public HelpdeskFragment_ViewBinding(final HelpdeskFragment target, View source) {
    this.target = target;

    View view;
    target.helpdesk_process_screen = Utils.findRequiredViewAsType(source, R.id.helpdesk_process_screen, "field 'helpdesk_process_screen'", LinearLayout.class);
    target.helpdesk_comp_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_type_radiogrp, "field 'helpdesk_comp_type_radiogrp'", RadioGroup.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the untyped
    // View is also needed to attach the listener. The description names both the field and the
    // method, so a missing id reports both in the exception message.
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn' and method 'frmDate'");
    target.helpdesk_comp_frmdate_btn = Utils.castView(view, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn'", RelativeLayout.class);
    frmDateClickView = view;
    // The listener captures the constructor's final target parameter rather than the field, so it
    // keeps reaching the fragment until unbind removes it; DebouncingOnClickListener drops rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.helpdesk_comp_frmdate_value = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_frmdate_value, "field 'helpdesk_comp_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_todate_btn, "field 'helpdesk_comp_todate_btn' and method 'toDate'");
    target.helpdesk_comp_todate_btn = Utils.castView(view, R.id.helpdesk_comp_todate_btn, "field 'helpdesk_comp_todate_btn'", RelativeLayout.class);
    toDateClickView = view;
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
    // Same find, cast, store and listen pattern, here routing taps on the view-complaint button to
    // viewComplaint.
    view = Utils.findRequiredView(source, R.id.helpdesk_complaint_view_action_btn, "field 'helpdesk_complaint_view_action_btn' and method 'viewComplaint'");
    target.helpdesk_complaint_view_action_btn = Utils.castView(view, R.id.helpdesk_complaint_view_action_btn, "field 'helpdesk_complaint_view_action_btn'", Button.class);
    viewComplaintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewComplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_add_btn, "field 'helpdesk_comp_add_btn' and method 'goToAdd'");
    target.helpdesk_comp_add_btn = Utils.castView(view, R.id.helpdesk_comp_add_btn, "field 'helpdesk_comp_add_btn'", RelativeLayout.class);
    addComplaintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn' and method 'callHelpDesk'");
    target.helpdesk_call_btn = Utils.castView(view, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn'", RelativeLayout.class);
    callHelpDeskClickView = view;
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
    // Copies the field to a local and nulls the field before clearing anything, so a repeated call
    // fails fast at the check instead of clearing twice.
    HelpdeskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view reference set in the constructor so the fragment stops holding widgets from
    // a destroyed layout.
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

    // Each listener is removed before the view reference is dropped, because the anonymous
    // listeners hold the fragment and would otherwise keep it reachable from the views.
    frmDateClickView.setOnClickListener(null);
    frmDateClickView = null;
    toDateClickView.setOnClickListener(null);
    toDateClickView = null;
    viewComplaintClickView.setOnClickListener(null);
    viewComplaintClickView = null;
    addComplaintClickView.setOnClickListener(null);
    addComplaintClickView = null;
    callHelpDeskClickView.setOnClickListener(null);
    callHelpDeskClickView = null;
  }
}
