/*
 * Connects the bill-payment fragment's layout to its fields and sends taps on the done button to
 * bbpsPay. The constructor looks up each view by id inside source, checks its type and assigns it
 * straight into the fragment's package-visible fields. The done button is also kept here so its
 * listener can be removed later. unbind reverses all of this by nulling every field and detaching
 * the listener. The constructor needs an already inflated view tree that contains every id, and
 * unbind may run only once per binding.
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

/**
 * The binding is live while target is non-null, and unbind uses that field both to reach the
 * fragment and to detect a second call.
 */
public class BBPSPayentFrag_ViewBinding implements Unbinder {
  private BBPSPayentFrag target;

  /**
   * Holds the done button after binding so unbind can still reach it to remove the click listener
   * once the fragment's own field has been nulled.
   */
  private View view2131296527;

  @UiThread
  public BBPSPayentFrag_ViewBinding(final BBPSPayentFrag target, View source) {
    this.target = target;

    // Temporary holder, needed only for the view that must be both assigned to a field and given a
    // listener.
    View view;
    target.bbpsd_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsd_process_screen, "field 'bbpsd_process_screen'", LinearLayout.class);
    target.bbpsd_billctg_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billctg_tag, "field 'bbpsd_billctg_tag'", TextView.class);
    target.bbpsd_billctg_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billctg_value, "field 'bbpsd_billctg_value'", TextView.class);
    target.bbpsd_billername_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billername_tag, "field 'bbpsd_billername_tag'", TextView.class);
    target.bbpsd_billername_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billername_value, "field 'bbpsd_billername_value'", TextView.class);
    target.bbpsd_paramsa_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsa_tag, "field 'bbpsd_paramsa_tag'", TextView.class);
    target.bbpsd_paramsa_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsa_value, "field 'bbpsd_paramsa_value'", TextView.class);
    // Parameter rows b to e each also have their containing LinearLayout bound, unlike row a, so
    // the fragment can act on a whole row through a single view.
    target.bbpsd_paramsb_lay = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsb_lay, "field 'bbpsd_paramsb_lay'", LinearLayout.class);
    target.bbpsd_paramsb_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsb_tag, "field 'bbpsd_paramsb_tag'", TextView.class);
    target.bbpsd_paramsb_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsb_value, "field 'bbpsd_paramsb_value'", TextView.class);
    target.bbpsd_paramsc_lay = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsc_lay, "field 'bbpsd_paramsc_lay'", LinearLayout.class);
    target.bbpsd_paramsc_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsc_tag, "field 'bbpsd_paramsc_tag'", TextView.class);
    target.bbpsd_paramsc_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsc_value, "field 'bbpsd_paramsc_value'", TextView.class);
    target.bbpsd_paramsd_lay = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsd_lay, "field 'bbpsd_paramsd_lay'", LinearLayout.class);
    target.bbpsd_paramsd_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsd_tag, "field 'bbpsd_paramsd_tag'", TextView.class);
    target.bbpsd_paramsd_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsd_value, "field 'bbpsd_paramsd_value'", TextView.class);
    target.bbpsd_paramse_lay = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramse_lay, "field 'bbpsd_paramse_lay'", LinearLayout.class);
    target.bbpsd_paramse_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramse_tag, "field 'bbpsd_paramse_tag'", TextView.class);
    target.bbpsd_paramse_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramse_value, "field 'bbpsd_paramse_value'", TextView.class);
    target.bbpsd_billdate_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billdate_tag, "field 'bbpsd_billdate_tag'", TextView.class);
    target.bbpsd_billdate_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billdate_value, "field 'bbpsd_billdate_value'", TextView.class);
    target.bbpsd_billno_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billno_tag, "field 'bbpsd_billno_tag'", TextView.class);
    target.bbpsd_billno_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billno_value, "field 'bbpsd_billno_value'", TextView.class);
    target.bbpsd_billperiod_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billperiod_tag, "field 'bbpsd_billperiod_tag'", TextView.class);
    target.bbpsd_billperiod_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billperiod_value, "field 'bbpsd_billperiod_value'", TextView.class);
    target.bbpsd_billduedate_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billduedate_tag, "field 'bbpsd_billduedate_tag'", TextView.class);
    target.bbpsd_billduedate_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billduedate_value, "field 'bbpsd_billduedate_value'", TextView.class);
    target.bbpsd_consname_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_consname_tag, "field 'bbpsd_consname_tag'", TextView.class);
    target.bbpsd_consname_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_consname_value, "field 'bbpsd_consname_value'", TextView.class);
    target.bbpsd_payermob_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_payermob_tag, "field 'bbpsd_payermob_tag'", TextView.class);
    target.bbpsd_payermob_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_payermob_value, "field 'bbpsd_payermob_value'", TextView.class);
    target.bbpsd_payername_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_payername_tag, "field 'bbpsd_payername_tag'", TextView.class);
    target.bbpsd_payername_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_payername_value, "field 'bbpsd_payername_value'", TextView.class);
    target.bbpsd_paymode_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_paymode_tag, "field 'bbpsd_paymode_tag'", TextView.class);
    target.bbpsd_paymode_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_paymode_value, "field 'bbpsd_paymode_value'", TextView.class);
    target.bbpsd_inichannel_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_inichannel_tag, "field 'bbpsd_inichannel_tag'", TextView.class);
    target.bbpsd_inichannel_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_inichannel_value, "field 'bbpsd_inichannel_value'", TextView.class);
    target.bbpsd_totamt_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_totamt_tag, "field 'bbpsd_totamt_tag'", TextView.class);
    target.bbpsd_totamt_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_totamt_value, "field 'bbpsd_totamt_value'", TextView.class);
    target.bbpsd_confee_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_confee_tag, "field 'bbpsd_confee_tag'", TextView.class);
    target.bbpsd_confee_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_confee_value, "field 'bbpsd_confee_value'", TextView.class);
    target.bbpsd_finamt_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_finamt_tag, "field 'bbpsd_finamt_tag'", TextView.class);
    target.bbpsd_finamt_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_finamt_value, "field 'bbpsd_finamt_value'", TextView.class);
    // The button is found and cast in two steps, unlike the other views, because the raw view is
    // also needed for the listener. The description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.bbpsd_done_btn, "field 'bbpsd_done_btn' and method 'bbpsPay'");
    target.bbpsd_done_btn = Utils.castView(view, R.id.bbpsd_done_btn, "field 'bbpsd_done_btn'", Button.class);
    // Stored before the listener is attached so unbind can always reach the exact view that
    // carries it.
    view2131296527 = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs bbpsPay once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls go through the captured constructor parameter, not this.target, so nulling the
        // field in unbind does not stop them; only removing the listener does.
        target.bbpsPay();
      }
    });
    // Bound after the button, so these two fields stay null if the button lookup fails.
    target.billdet_lay = Utils.findRequiredViewAsType(source, R.id.billdet_lay, "field 'billdet_lay'", LinearLayout.class);
    target.bbpsd_quickpayamount_input = Utils.findRequiredViewAsType(source, R.id.bbpsd_quickpayamount_input, "field 'bbpsd_quickpayamount_input'", EditText.class);
  }

  /**
   * Subclasses that override this must call it, or the fields and listener below are left in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so any later call
    // finds null and throws instead of nulling twice.
    BBPSPayentFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the fragment from keeping a discarded view tree alive after
    // its view is destroyed.
    target.bbpsd_process_screen = null;
    target.bbpsd_billctg_tag = null;
    target.bbpsd_billctg_value = null;
    target.bbpsd_billername_tag = null;
    target.bbpsd_billername_value = null;
    target.bbpsd_paramsa_tag = null;
    target.bbpsd_paramsa_value = null;
    target.bbpsd_paramsb_lay = null;
    target.bbpsd_paramsb_tag = null;
    target.bbpsd_paramsb_value = null;
    target.bbpsd_paramsc_lay = null;
    target.bbpsd_paramsc_tag = null;
    target.bbpsd_paramsc_value = null;
    target.bbpsd_paramsd_lay = null;
    target.bbpsd_paramsd_tag = null;
    target.bbpsd_paramsd_value = null;
    target.bbpsd_paramse_lay = null;
    target.bbpsd_paramse_tag = null;
    target.bbpsd_paramse_value = null;
    target.bbpsd_billdate_tag = null;
    target.bbpsd_billdate_value = null;
    target.bbpsd_billno_tag = null;
    target.bbpsd_billno_value = null;
    target.bbpsd_billperiod_tag = null;
    target.bbpsd_billperiod_value = null;
    target.bbpsd_billduedate_tag = null;
    target.bbpsd_billduedate_value = null;
    target.bbpsd_consname_tag = null;
    target.bbpsd_consname_value = null;
    target.bbpsd_payermob_tag = null;
    target.bbpsd_payermob_value = null;
    target.bbpsd_payername_tag = null;
    target.bbpsd_payername_value = null;
    target.bbpsd_paymode_tag = null;
    target.bbpsd_paymode_value = null;
    target.bbpsd_inichannel_tag = null;
    target.bbpsd_inichannel_value = null;
    target.bbpsd_totamt_tag = null;
    target.bbpsd_totamt_value = null;
    target.bbpsd_confee_tag = null;
    target.bbpsd_confee_value = null;
    target.bbpsd_finamt_tag = null;
    target.bbpsd_finamt_value = null;
    target.bbpsd_done_btn = null;
    target.billdet_lay = null;
    target.bbpsd_quickpayamount_input = null;

    // The listener is removed through the stored view because target.bbpsd_done_btn was nulled
    // above.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
