/*
 * Binds the views of BBPDetailsFrag's layout to that fragment's fields and wires the proceed
 * button to its bbpSubmit method. unbind later reverses this. The constructor looks up each view
 * by id inside the given root and casts it to the field's type. The button view is also kept in a
 * field of this class, so unbind can detach its listener after the fragment's field is cleared.
 * Construction comes first, and unbind may run only once.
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

public class BBPDetailsFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this to reject a second call.
   */
  private BBPDetailsFrag target;

  private View bbpProceedBtnView;

  @UiThread
  public BBPDetailsFrag_ViewBinding(final BBPDetailsFrag target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout or the view has the wrong type. A layout that drops one of these ids fails here
    // rather than later.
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
    // The button is fetched once as a plain View, so one reference serves both the typed field and
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.bbp_proceed_btn, "field 'bbp_proceed_btn' and method 'bbpSubmit'");
    target.bbp_proceed_btn = Utils.castView(view, R.id.bbp_proceed_btn, "field 'bbp_proceed_btn'", Button.class);
    bbpProceedBtnView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first is
    // handled, so a quick double tap yields one bbpSubmit call.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the exception above instead of running
    // again.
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

    // Removing the listener drops the button's reference to the fragment through the anonymous
    // class.
    bbpProceedBtnView.setOnClickListener(null);
    bbpProceedBtnView = null;
  }
}
