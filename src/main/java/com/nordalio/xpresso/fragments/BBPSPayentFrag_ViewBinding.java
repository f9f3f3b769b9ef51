/*
 * Connects BBPSPayentFrag to its inflated layout. The constructor looks up each view by resource
 * id, stores it in the fragment's matching field, and wires the done button's click to bbpsPay;
 * unbind undoes all of that. The constructor must run on the UI thread after the layout exists.
 * unbind may run only once per instance, because a second call finds target already null and
 * throws. Between the two calls the fragment's view fields are non-null; after unbind they are
 * null and the button no longer calls into the fragment.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

/**
 * Holds the fragment only from construction until unbind, so a null target marks this binding as
 * already cleared.
 */
public class BBPSPayentFrag_ViewBinding implements Unbinder {
  private BBPSPayentFrag target;

  /**
   * Kept apart from the fragment's button field so unbind can still detach the click listener
   * after that field has been nulled.
   */
  private View bbpsdDoneBtnView;

  /**
   * Every lookup uses a required variant. A layout that lacks one of these ids, or holds a
   * different view type under one, throws here rather than leaving a null field for later code to
   * hit.
   */
  @UiThread
  public BBPSPayentFrag_ViewBinding(final BBPSPayentFrag target, View source) {
    this.target = target;

    // Fields are assigned directly on the fragment, so they must not be private there. The quoted
    // string only names the field in the error message when a lookup fails.
    target.bbpsd_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsd_process_screen, "field 'bbpsd_process_screen'", LinearLayout.class);
    target.bbpsd_billctg_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billctg_tag, "field 'bbpsd_billctg_tag'", TextView.class);
    target.bbpsd_billctg_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billctg_value, "field 'bbpsd_billctg_value'", TextView.class);
    target.bbpsd_billername_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billername_tag, "field 'bbpsd_billername_tag'", TextView.class);
    target.bbpsd_billername_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billername_value, "field 'bbpsd_billername_value'", TextView.class);
    target.bbpsd_params_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_params_tag, "field 'bbpsd_params_tag'", TextView.class);
    target.bbpsd_params_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_params_value, "field 'bbpsd_params_value'", TextView.class);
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
    // The button is fetched as a plain View first because the same reference serves both the typed
    // field and the click wiring. The description names both uses so a failure points at each.
    View view = Utils.findRequiredView(source, R.id.bbpsd_done_btn, "field 'bbpsd_done_btn' and method 'bbpsPay'");
    target.bbpsd_done_btn = Utils.castView(view, R.id.bbpsd_done_btn, "field 'bbpsd_done_btn'", Button.class);
    bbpsdDoneBtnView = view;
    // The debouncing listener lets one tap through and drops rapid repeats, so a double tap does
    // not start bbpsPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbpsPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSPayentFrag target = this.target;
    // The target is read into a local and then nulled. The rest of the method still reaches the
    // fragment, while this instance is already marked cleared against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so views torn down with
    // the layout are not held by a fragment that outlives them.
    target.bbpsd_process_screen = null;
    target.bbpsd_billctg_tag = null;
    target.bbpsd_billctg_value = null;
    target.bbpsd_billername_tag = null;
    target.bbpsd_billername_value = null;
    target.bbpsd_params_tag = null;
    target.bbpsd_params_value = null;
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

    // Removing the listener breaks the chain from the button back to the fragment through the
    // anonymous class.
    bbpsdDoneBtnView.setOnClickListener(null);
    bbpsdDoneBtnView = null;
  }
}
