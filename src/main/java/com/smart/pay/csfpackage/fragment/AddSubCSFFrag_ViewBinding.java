/*
 * Connects AddSubCSFFrag's form widgets and click handlers to an inflated layout, and later
 * detaches them. The constructor looks up each required view in source and stores it on the
 * fragment's fields. It also wraps three clickable views in debounced listeners that call
 * selectPick, action and listBTN on the fragment. unbind reverses that work once, and the target
 * reference doubles as the already-cleared flag.
 */
package com.smart.pay.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class AddSubCSFFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have been cleared.
   */
  private AddSubCSFFrag target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners, including
   * the list button, for which the fragment has no field.
   */
  private View view2131296354;

  private View view2131296355;

  private View view2131296358;

  @UiThread
  public AddSubCSFFrag_ViewBinding(final AddSubCSFFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source, so a layout that drops any of these ids fails here at bind time rather
    // than later with a null field.
    target.addsubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.addsubcsf_process_screen, "field 'addsubcsf_process_screen'", LinearLayout.class);
    target.addsubcsf_mob_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_mob_input, "field 'addsubcsf_mob_input'", EditText.class);
    target.addsubcsf_email_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_email_input, "field 'addsubcsf_email_input'", EditText.class);
    target.addsubcsf_aadhar_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_aadhar_input, "field 'addsubcsf_aadhar_input'", EditText.class);
    target.addsubcsf_remarks_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_remarks_input, "field 'addsubcsf_remarks_input'", EditText.class);
    target.addsubcsf_name_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_name_input, "field 'addsubcsf_name_input'", EditText.class);
    // The view is fetched untyped first because it has two roles: it is cast into the fragment's
    // field and it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.addsubcsf_aadharattach_btn, "field 'addsubcsf_aadharattach_btn' and method 'selectPick'");
    target.addsubcsf_aadharattach_btn = Utils.castView(view, R.id.addsubcsf_aadharattach_btn, "field 'addsubcsf_aadharattach_btn'", RelativeLayout.class);
    view2131296354 = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // does not call selectPick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.addsubcsf_attachpath = Utils.findRequiredViewAsType(source, R.id.addsubcsf_attachpath, "field 'addsubcsf_attachpath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addsubcsf_action_btn, "field 'addsubcsf_action_btn' and method 'action'");
    target.addsubcsf_action_btn = Utils.castView(view, R.id.addsubcsf_action_btn, "field 'addsubcsf_action_btn'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    // Only a listener is attached here; the fragment keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.addsubcsf_list_btn, "method 'listBTN'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listBTN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSubCSFFrag target = this.target;
    // Clearing target first makes a second unbind call fail fast with this exception instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addsubcsf_process_screen = null;
    target.addsubcsf_mob_input = null;
    target.addsubcsf_email_input = null;
    target.addsubcsf_aadhar_input = null;
    target.addsubcsf_remarks_input = null;
    target.addsubcsf_name_input = null;
    target.addsubcsf_aadharattach_btn = null;
    target.addsubcsf_attachpath = null;
    target.addsubcsf_action_btn = null;

    // Removing the listeners drops the anonymous classes, which capture the fragment, so the views
    // no longer keep it reachable.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
