/*
 * Connects a HelpdeskFragment to the views under a given root view: it stores thirteen of them in
 * the fragment's fields and sends clicks on five of them to fragment methods. The constructor does
 * all the lookups and listener wiring at once. unbind() undoes both steps and can run only once
 * per instance. The fragment is shared state between the two: it is kept in target, and the five
 * clickable views are kept here so their listeners can be removed later.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class HelpdeskFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind() sets it to null; a null value marks this binding as
   * already cleared.
   */
  private HelpdeskFragment target;

  /**
   * The five clickable views are kept here so unbind() can remove their listeners after it has
   * nulled the fragment's own fields.
   */
  private View frmDateButtonView;

  private View toDateButtonView;

  private View viewComplaintButtonView;

  private View addButtonView;

  private View callButtonView;

  /**
   * Each required lookup fails with an exception if its id is missing under source or the view has
   * another type, so binding is all-or-nothing; the description string names the field and method
   * for that error message.
   */
  @UiThread
  public HelpdeskFragment_ViewBinding(final HelpdeskFragment target, View source) {
    this.target = target;

    target.helpdesk_process_screen = Utils.findRequiredViewAsType(source, R.id.helpdesk_process_screen, "field 'helpdesk_process_screen'", LinearLayout.class);
    target.helpdesk_comp_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_type_radiogrp, "field 'helpdesk_comp_type_radiogrp'", RadioGroup.class);
    View view;
    // The view is fetched once and then cast, because the same instance is both assigned to the
    // field and used as the click source.
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn' and method 'frmDate'");
    target.helpdesk_comp_frmdate_btn = Utils.castView(view, R.id.helpdesk_comp_frmdate_btn, "field 'helpdesk_comp_frmdate_btn'", RelativeLayout.class);
    frmDateButtonView = view;
    // The debouncing listener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the fragment passed to the constructor, not this.target, so each listener keeps
        // that fragment reachable until unbind() detaches it.
        target.frmDate();
      }
    });
    target.helpdesk_comp_frmdate_value = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_frmdate_value, "field 'helpdesk_comp_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_todate_btn, "field 'helpdesk_comp_todate_btn' and method 'toDate'");
    target.helpdesk_comp_todate_btn = Utils.castView(view, R.id.helpdesk_comp_todate_btn, "field 'helpdesk_comp_todate_btn'", RelativeLayout.class);
    toDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.helpdesk_comp_todate_value = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_todate_value, "field 'helpdesk_comp_todate_value'", TextView.class);
    // These inputs and selectors are looked up only; no listeners are attached to them.
    target.helpdesk_comp_id_input = Utils.findRequiredViewAsType(source, R.id.helpdesk_comp_id_input, "field 'helpdesk_comp_id_input'", EditText.class);
    target.helpdesk_csp_name_input = Utils.findRequiredViewAsType(source, R.id.helpdesk_csp_name_input, "field 'helpdesk_csp_name_input'", EditText.class);
    target.helpdesk_status_selector = Utils.findRequiredViewAsType(source, R.id.helpdesk_status_selector, "field 'helpdesk_status_selector'", Spinner.class);
    target.helpdesk_records_selector = Utils.findRequiredViewAsType(source, R.id.helpdesk_records_selector, "field 'helpdesk_records_selector'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.helpdesk_complaint_view_action_btn, "field 'helpdesk_complaint_view_action_btn' and method 'viewComplaint'");
    target.helpdesk_complaint_view_action_btn = Utils.castView(view, R.id.helpdesk_complaint_view_action_btn, "field 'helpdesk_complaint_view_action_btn'", Button.class);
    viewComplaintButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewComplaint();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpdesk_comp_add_btn, "field 'helpdesk_comp_add_btn' and method 'goToAdd'");
    target.helpdesk_comp_add_btn = Utils.castView(view, R.id.helpdesk_comp_add_btn, "field 'helpdesk_comp_add_btn'", RelativeLayout.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn' and method 'callHelpDesk'");
    target.helpdesk_call_btn = Utils.castView(view, R.id.helpdesk_call_btn, "field 'helpdesk_call_btn'", RelativeLayout.class);
    callButtonView = view;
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
    HelpdeskFragment target = this.target;
    // A second unbind() fails here instead of running against views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, while the local copy is kept for the field resets below.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // lives on.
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

    // Removing each listener drops the anonymous object that captured the fragment, so the views
    // stop referencing it.
    frmDateButtonView.setOnClickListener(null);
    frmDateButtonView = null;
    toDateButtonView.setOnClickListener(null);
    toDateButtonView = null;
    viewComplaintButtonView.setOnClickListener(null);
    viewComplaintButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
  }
}
