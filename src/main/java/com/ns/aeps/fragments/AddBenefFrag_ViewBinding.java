/*
 * Connects AddBenefFrag's annotated fields and click handlers to views under the given root. The
 * constructor looks up each required view by id, assigns it to the fragment field, and wires the
 * action and verify buttons to addRec and accVerify. unbind reverses all of this. The constructor
 * needs a view tree containing every listed id, and unbind works only once per binding.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AddBenefFrag_ViewBinding implements Unbinder {
  private AddBenefFrag target;

  /**
   * Keeps the add-button view so unbind can clear its listener. The next field does the same for
   * the verify button.
   */
  private View view2131296341;

  private View view2131296340;

  @UiThread
  public AddBenefFrag_ViewBinding(final AddBenefFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is absent or the view
    // has another type.
    target.addbenef_process_screen = Utils.findRequiredViewAsType(source, R.id.addbenef_process_screen, "field 'addbenef_process_screen'", LinearLayout.class);
    target.addbenef_bank_selector = Utils.findRequiredViewAsType(source, R.id.addbenef_bank_selector, "field 'addbenef_bank_selector'", SearchableSpinner.class);
    target.addbenef_ac_input = Utils.findRequiredViewAsType(source, R.id.addbenef_ac_input, "field 'addbenef_ac_input'", EditText.class);
    target.addbenef_ifsc_input = Utils.findRequiredViewAsType(source, R.id.addbenef_ifsc_input, "field 'addbenef_ifsc_input'", EditText.class);
    target.addbenef_name_input = Utils.findRequiredViewAsType(source, R.id.addbenef_name_input, "field 'addbenef_name_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addbenef_action_btn, "field 'addbenef_action_btn' and method 'addRec'");
    target.addbenef_action_btn = Utils.castView(view, R.id.addbenef_action_btn, "field 'addbenef_action_btn'", Button.class);
    view2131296341 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls addRec once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRec();
      }
    });
    target.acveri_tag = Utils.findRequiredViewAsType(source, R.id.acveri_tag, "field 'acveri_tag'", TextView.class);
    // The verify button has no field in the fragment, so it is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.addbenef_ac_verify_btn, "method 'accVerify'");
    view2131296340 = view;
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
    // A second unbind fails this check, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addbenef_process_screen = null;
    target.addbenef_bank_selector = null;
    target.addbenef_ac_input = null;
    target.addbenef_ifsc_input = null;
    target.addbenef_name_input = null;
    target.addbenef_action_btn = null;
    target.acveri_tag = null;

    // Removing the listeners stops these views from holding the fragment through their click
    // handlers.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
