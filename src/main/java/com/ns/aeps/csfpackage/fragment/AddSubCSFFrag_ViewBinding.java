/*
 * Connects an AddSubCSFFrag's view fields and click handlers to an inflated view tree, and later
 * disconnects them. The constructor looks up each required id under the source view, casts it to
 * the widget type the fragment expects and stores it in the fragment's field. Three views get
 * click listeners that call selectPick, action and listBTN on the fragment. Those three views are
 * also kept here so unbind can detach their listeners. unbind may run only once per binding; a
 * second call throws IllegalStateException.
 */
package com.ns.aeps.csfpackage.fragment;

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

import com.ns.aeps.R;

public class AddSubCSFFrag_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; set to null by unbind, which marks the binding as already
   * cleared.
   */
  private AddSubCSFFrag target;

  /**
   * Held only so unbind can remove the click listener that calls selectPick.
   */
  private View addsubcsfAadharattachBtnView;

  private View addsubcsfActionBtnView;

  private View addsubcsfListBtnView;

  /**
   * Must run on the UI thread. Each lookup throws if the id is missing or has the wrong widget
   * type, and the quoted description names the field or method in that exception's message.
   */
  @UiThread
  public AddSubCSFFrag_ViewBinding(final AddSubCSFFrag target, View source) {
    this.target = target;

    View view;
    target.addsubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.addsubcsf_process_screen, "field 'addsubcsf_process_screen'", LinearLayout.class);
    target.addsubcsf_mob_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_mob_input, "field 'addsubcsf_mob_input'", EditText.class);
    target.addsubcsf_email_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_email_input, "field 'addsubcsf_email_input'", EditText.class);
    target.addsubcsf_aadhar_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_aadhar_input, "field 'addsubcsf_aadhar_input'", EditText.class);
    target.addsubcsf_remarks_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_remarks_input, "field 'addsubcsf_remarks_input'", EditText.class);
    target.addsubcsf_name_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_name_input, "field 'addsubcsf_name_input'", EditText.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.addsubcsf_aadharattach_btn, "field 'addsubcsf_aadharattach_btn' and method 'selectPick'");
    target.addsubcsf_aadharattach_btn = Utils.castView(view, R.id.addsubcsf_aadharattach_btn, "field 'addsubcsf_aadharattach_btn'", RelativeLayout.class);
    addsubcsfAadharattachBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.addsubcsf_attachpath = Utils.findRequiredViewAsType(source, R.id.addsubcsf_attachpath, "field 'addsubcsf_attachpath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addsubcsf_action_btn, "field 'addsubcsf_action_btn' and method 'action'");
    target.addsubcsf_action_btn = Utils.castView(view, R.id.addsubcsf_action_btn, "field 'addsubcsf_action_btn'", Button.class);
    addsubcsfActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    // The list button has no field on the fragment, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.addsubcsf_list_btn, "method 'listBTN'");
    addsubcsfListBtnView = view;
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
    // Guards against a second unbind, because the listener views below would already be null.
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

    // Listeners are removed because the views can outlive this binding, and each listener still
    // holds the fragment.
    addsubcsfAadharattachBtnView.setOnClickListener(null);
    addsubcsfAadharattachBtnView = null;
    addsubcsfActionBtnView.setOnClickListener(null);
    addsubcsfActionBtnView = null;
    addsubcsfListBtnView.setOnClickListener(null);
    addsubcsfListBtnView = null;
  }
}
