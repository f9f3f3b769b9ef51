/*
 * Connects the bill detail fragment's fields to views in its inflated layout, routes
 * proceed-button taps to the fragment's bbpSubmit, and undoes both in unbind. The constructor
 * resolves each view by id from the source view and throws if a required view is missing or has
 * the wrong type. It also keeps the button view so unbind can detach its listener. unbind may run
 * only once after construction, because a second call finds target cleared and throws.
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

public class BBPDetailsFrag_ViewBinding implements Unbinder {
  private BBPDetailsFrag target;

  /**
   * Kept apart from the fragment's button field so unbind can still remove the click listener
   * after the fragment's fields have been set to null.
   */
  private View bbpProceedBtnView;

  @UiThread
  public BBPDetailsFrag_ViewBinding(final BBPDetailsFrag target, View source) {
    this.target = target;

    View view;
    target.bbpdetails_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpdetails_process_screen, "field 'bbpdetails_process_screen'", LinearLayout.class);
    target.bbp_billerctg_value = Utils.findRequiredViewAsType(source, R.id.bbp_billerctg_value, "field 'bbp_billerctg_value'", TextView.class);
    target.bbp_billername_value = Utils.findRequiredViewAsType(source, R.id.bbp_billername_value, "field 'bbp_billername_value'", TextView.class);
    target.bbp_billerid_value = Utils.findRequiredViewAsType(source, R.id.bbp_billerid_value, "field 'bbp_billerid_value'", TextView.class);
    target.bbp_cusrefa_input = Utils.findRequiredViewAsType(source, R.id.bbp_cusrefa_input, "field 'bbp_cusrefa_input'", EditText.class);
    target.bbp_cusrefb_input = Utils.findRequiredViewAsType(source, R.id.bbp_cusrefb_input, "field 'bbp_cusrefb_input'", EditText.class);
    target.bbp_cusrefc_input = Utils.findRequiredViewAsType(source, R.id.bbp_cusrefc_input, "field 'bbp_cusrefc_input'", EditText.class);
    target.bbp_cusrefd_input = Utils.findRequiredViewAsType(source, R.id.bbp_cusrefd_input, "field 'bbp_cusrefd_input'", EditText.class);
    target.bbp_cusrefe_input = Utils.findRequiredViewAsType(source, R.id.bbp_cusrefe_input, "field 'bbp_cusrefe_input'", EditText.class);
    target.bbp_paymob_input = Utils.findRequiredViewAsType(source, R.id.bbp_paymob_input, "field 'bbp_paymob_input'", EditText.class);
    target.bbp_payname_input = Utils.findRequiredViewAsType(source, R.id.bbp_payname_input, "field 'bbp_payname_input'", EditText.class);
    target.bbp_emailid_input = Utils.findRequiredViewAsType(source, R.id.bbp_emailid_input, "field 'bbp_emailid_input'", EditText.class);
    // Looked up as a plain View first because the same view feeds both the button field and the
    // click binding, and the message names both uses if the id is absent.
    view = Utils.findRequiredView(source, R.id.bbp_proceed_btn, "field 'bbp_proceed_btn' and method 'bbpSubmit'");
    target.bbp_proceed_btn = Utils.castView(view, R.id.bbp_proceed_btn, "field 'bbp_proceed_btn'", Button.class);
    bbpProceedBtnView = view;
    // The debouncing listener ignores further taps until its re-enable step, posted to the main
    // thread after the first tap, has run, so a quick double tap calls bbpSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbpSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPDetailsFrag target = this.target;
    // Clearing target right after this check makes it the single place that detects a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpdetails_process_screen = null;
    target.bbp_billerctg_value = null;
    target.bbp_billername_value = null;
    target.bbp_billerid_value = null;
    target.bbp_cusrefa_input = null;
    target.bbp_cusrefb_input = null;
    target.bbp_cusrefc_input = null;
    target.bbp_cusrefd_input = null;
    target.bbp_cusrefe_input = null;
    target.bbp_paymob_input = null;
    target.bbp_payname_input = null;
    target.bbp_emailid_input = null;
    target.bbp_proceed_btn = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // view no longer holds it.
    bbpProceedBtnView.setOnClickListener(null);
    bbpProceedBtnView = null;
  }
}
