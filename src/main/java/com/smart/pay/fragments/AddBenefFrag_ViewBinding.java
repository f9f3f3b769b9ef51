/*
 * Connects AddBenefFrag's annotated fields and click methods to views in an inflated layout, and
 * later undoes that link. The constructor looks up each view by id in source, writes it into the
 * fragment's field, and wires the action and verify buttons to addRec and accVerify. unbind clears
 * those fields and listeners. unbind may run only once after construction, because it nulls target
 * and a second call throws IllegalStateException.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AddBenefFrag_ViewBinding implements Unbinder {
  private AddBenefFrag target;

  private View addbenefActionBtnView;

  private View addbenefAcVerifyBtnView;

  @UiThread
  public AddBenefFrag_ViewBinding(final AddBenefFrag target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field or method in the error message.
    target.addbenef_process_screen = Utils.findRequiredViewAsType(source, R.id.addbenef_process_screen, "field 'addbenef_process_screen'", LinearLayout.class);
    target.addbenef_bank_selector = Utils.findRequiredViewAsType(source, R.id.addbenef_bank_selector, "field 'addbenef_bank_selector'", SearchableSpinner.class);
    target.addbenef_ac_input = Utils.findRequiredViewAsType(source, R.id.addbenef_ac_input, "field 'addbenef_ac_input'", EditText.class);
    target.addbenef_ifsc_input = Utils.findRequiredViewAsType(source, R.id.addbenef_ifsc_input, "field 'addbenef_ifsc_input'", EditText.class);
    target.addbenef_name_input = Utils.findRequiredViewAsType(source, R.id.addbenef_name_input, "field 'addbenef_name_input'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.addbenef_action_btn, "field 'addbenef_action_btn' and method 'addRec'");
    target.addbenef_action_btn = Utils.castView(view, R.id.addbenef_action_btn, "field 'addbenef_action_btn'", Button.class);
    addbenefActionBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread after a click, which filters out rapid double taps on addRec.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRec();
      }
    });
    target.acveri_tag = Utils.findRequiredViewAsType(source, R.id.acveri_tag, "field 'acveri_tag'", TextView.class);
    // The verify button has no fragment field, so only its view is kept here, for clearing its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.addbenef_ac_verify_btn, "method 'accVerify'");
    addbenefAcVerifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBenefFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addbenef_process_screen = null;
    target.addbenef_bank_selector = null;
    target.addbenef_ac_input = null;
    target.addbenef_ifsc_input = null;
    target.addbenef_name_input = null;
    target.addbenef_action_btn = null;
    target.acveri_tag = null;

    addbenefActionBtnView.setOnClickListener(null);
    addbenefActionBtnView = null;
    addbenefAcVerifyBtnView.setOnClickListener(null);
    addbenefAcVerifyBtnView = null;
  }
}
