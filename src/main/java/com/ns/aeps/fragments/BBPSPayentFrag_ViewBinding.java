/*
 * Connects the views of a bill payment detail layout to the matching fields of BBPSPayentFrag and
 * routes taps on the done button to the fragment's bbpsPay method. The constructor looks up each
 * view in the given source view by its R.id value and assigns it straight into the fragment's
 * package-visible fields, so those fields are usable only once construction has finished. The
 * binding keeps the fragment and the button view as its own state. unbind may succeed only once,
 * and afterwards every bound field of the fragment is null again and the button no longer holds a
 * listener.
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

/**
 * Implements ButterKnife's Unbinder so whoever keeps this object can later undo every assignment
 * through unbind.
 */
public class BBPSPayentFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private BBPSPayentFrag target;

  /**
   * The done button view, kept apart from the fragment's field so that unbind can still remove its
   * click listener after it has nulled the fragment's reference to the button.
   */
  private View view2131296527;

  /**
   * Runs on the main thread, as it reads views and attaches a listener. target is final because
   * the anonymous click listener below captures it.
   */
  @UiThread
  public BBPSPayentFrag_ViewBinding(final BBPSPayentFrag target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the view under source by id and casts it to the given
    // class. A missing id or a wrong type throws IllegalStateException naming the field from the
    // description string, so a layout that lacks any one of these views fails here at bind time
    // rather than later with a null field.
    target.bbpsd_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsd_process_screen, "field 'bbpsd_process_screen'", LinearLayout.class);
    target.bbpsd_billctg_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billctg_tag, "field 'bbpsd_billctg_tag'", TextView.class);
    target.bbpsd_billctg_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billctg_value, "field 'bbpsd_billctg_value'", TextView.class);
    target.bbpsd_billername_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_billername_tag, "field 'bbpsd_billername_tag'", TextView.class);
    target.bbpsd_billername_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_billername_value, "field 'bbpsd_billername_value'", TextView.class);
    target.bbpsd_paramsa_tag = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsa_tag, "field 'bbpsd_paramsa_tag'", TextView.class);
    target.bbpsd_paramsa_value = Utils.findRequiredViewAsType(source, R.id.bbpsd_paramsa_value, "field 'bbpsd_paramsa_value'", TextView.class);
    // The b through e parameter rows each bind a LinearLayout container plus a tag and a value
    // TextView, while the first parameter row binds only its two text views.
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
    // The button is found as a plain View first and cast in a separate step, because the untyped
    // reference is also needed for the listener and for unbind. The description names both the
    // field and the bbpsPay method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.bbpsd_done_btn, "field 'bbpsd_done_btn' and method 'bbpsPay'");
    target.bbpsd_done_btn = Utils.castView(view, R.id.bbpsd_done_btn, "field 'bbpsd_done_btn'", Button.class);
    view2131296527 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // queued message, so a quick double tap normally calls bbpsPay once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbpsPay();
      }
    });
    // These two bindings come after the button only in order. Each lookup is independent of the
    // others, so reordering the assignments changes nothing.
    target.billdet_lay = Utils.findRequiredViewAsType(source, R.id.billdet_lay, "field 'billdet_lay'", LinearLayout.class);
    target.bbpsd_quickpayamount_input = Utils.findRequiredViewAsType(source, R.id.bbpsd_quickpayamount_input, "field 'bbpsd_quickpayamount_input'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    BBPSPayentFrag target = this.target;
    // A second unbind fails fast with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view tree. Fragment code
    // that touches these fields after unbind sees null.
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

    // Removing the listener breaks the link from the button back to the fragment, since the
    // anonymous listener holds the final target reference.
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
