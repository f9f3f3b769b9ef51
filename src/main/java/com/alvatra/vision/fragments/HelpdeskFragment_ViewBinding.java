/*
 * Connects a HelpdeskFragment to its inflated layout. The constructor looks up each required view
 * in the source, casts it to its widget type and stores it in the fragment's field. It also wires
 * five click targets to the fragment methods frmDate, toDate, viewComplaint, goToAdd and
 * callHelpDesk through debouncing listeners. The clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners later. unbind may run once, and afterwards
 * every view field it touches on the fragment is null.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;

public class HelpdeskFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private HelpdeskFragment target;

  /**
   * Held only so unbind can remove the click listener; the same view also sits in the fragment's
   * helpdesk_comp_frmdate_btn field. The four fields below serve the same purpose for their own
   * buttons.
   */
  private View frmDateView;

  private View toDateView;

  private View viewComplaintView;

  private View addComplaintView;

  private View callHelpDeskView;

  @UiThread
  public HelpdeskFragment_ViewBinding(final HelpdeskFragment target, View source) {
    this.target = target;

    target.helpdesk_process_screen = Utils.findRequiredViewAsType(source, R.id.helpdesk_process_screen, "field 'helpdesk_process_screen'", LinearLayout.class);
    target.helpdesk_comp_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_type_radiogrp, "field 'helpdesk_comp_type_radiogrp'", RadioGroup.class);
    // findRequiredView and then castView are used here instead of findRequiredViewAsType because
    // the raw View is also needed for the listener and for unbind.
    View view = Utils.findRequiredView(source, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn' and method 'frmDate'");
    target.helpdesk_comp_frmdate_btn = Utils.castView(view, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn'", RelativeLayout.class);
    frmDateView = view;
    // The debouncing listener ignores further taps that arrive in quick succession, so a fast
    // double tap reaches frmDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.helpdesk_comp_frmdate_value = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_frmdate_value, "field 'helpdesk_comp_frmdate_value'", TextView.class);
    // The local view variable is reused for each clickable view; its value is copied into the
    // matching field before it is overwritten.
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
    addComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn' and method 'callHelpDesk'");
    target.helpdesk_call_btn = Utils.castView(view, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn'", RelativeLayout.class);
    callHelpDeskView = view;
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
    // Copying to a local and clearing this.target first means a second unbind call hits the null
    // check and throws IllegalStateException instead of touching the fragment again.
    HelpdeskFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Setting the listener to null drops the anonymous listeners, which capture the fragment, from
    // the views; nulling the fields then releases the views from this object.
    frmDateView.setOnClickListener(null);
    frmDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    viewComplaintView.setOnClickListener(null);
    viewComplaintView = null;
    addComplaintView.setOnClickListener(null);
    addComplaintView = null;
    callHelpDeskView.setOnClickListener(null);
    callHelpDeskView = null;
  }
}
