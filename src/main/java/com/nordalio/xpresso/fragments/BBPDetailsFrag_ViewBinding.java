/*
 * Links each annotated field of BBPDetailsFrag to its view in the inflated layout and routes
 * clicks on the proceed button to bbpSubmit, then undoes all of it in unbind. The constructor must
 * run with the fragment's root view before any field is used, and unbind may run only once per
 * binding.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class BBPDetailsFrag_ViewBinding implements Unbinder {
  private BBPDetailsFrag target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View view2131296463;

  @UiThread
  public BBPDetailsFrag_ViewBinding(final BBPDetailsFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has a different type, so
    // a layout change fails at bind time rather than on first use.
    target.bbpdetails_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpdetails_process_screen, "field 'bbpdetails_process_screen'", LinearLayout.class);
    target.bbp_billerctg_value = Utils.findRequiredViewAsType(source, R.id.bbp_billerctg_value, "field 'bbp_billerctg_value'", TextView.class);
    target.bbp_billername_value = Utils.findRequiredViewAsType(source, R.id.bbp_billername_value, "field 'bbp_billername_value'", TextView.class);
    target.bbp_billerid_value = Utils.findRequiredViewAsType(source, R.id.bbp_billerid_value, "field 'bbp_billerid_value'", TextView.class);
    target.bbp_cusref_input = Utils.findRequiredViewAsType(source, R.id.bbp_cusref_input, "field 'bbp_cusref_input'", EditText.class);
    target.bbp_paymob_input = Utils.findRequiredViewAsType(source, R.id.bbp_paymob_input, "field 'bbp_paymob_input'", EditText.class);
    target.bbp_payname_input = Utils.findRequiredViewAsType(source, R.id.bbp_payname_input, "field 'bbp_payname_input'", EditText.class);
    target.bbp_emailid_input = Utils.findRequiredViewAsType(source, R.id.bbp_emailid_input, "field 'bbp_emailid_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bbp_proceed_btn, "field 'bbp_proceed_btn' and method 'bbpSubmit'");
    target.bbp_proceed_btn = Utils.castView(view, R.id.bbp_proceed_btn, "field 'bbp_proceed_btn'", Button.class);
    view2131296463 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // which limits duplicate bill fetch requests.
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
    // Clearing target first makes a second call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpdetails_process_screen = null;
    target.bbp_billerctg_value = null;
    target.bbp_billername_value = null;
    target.bbp_billerid_value = null;
    target.bbp_cusref_input = null;
    target.bbp_paymob_input = null;
    target.bbp_payname_input = null;
    target.bbp_emailid_input = null;
    target.bbp_proceed_btn = null;

    // Removes the listener so the button no longer refers to this binding or the fragment.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
