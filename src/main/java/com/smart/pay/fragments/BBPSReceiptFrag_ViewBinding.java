/*
 * Connects the receipt fragment's layout to its fields and sends taps on the done button to
 * homeRet. The constructor finds each view by id in source, checks its type and assigns it into
 * the fragment. It also keeps the button so it can detach the listener later. unbind nulls every
 * field and removes that listener, and a second call throws.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

/**
 * A non-null target marks the binding as live. unbind clears it first, so repeated calls are
 * detected.
 */
public class BBPSReceiptFrag_ViewBinding implements Unbinder {
  private BBPSReceiptFrag target;

  /**
   * Keeps the done button so its listener can be removed after the fragment's field has been
   * nulled.
   */
  private View view2131296560;

  @UiThread
  public BBPSReceiptFrag_ViewBinding(final BBPSReceiptFrag target, View source) {
    this.target = target;

    View view;
    target.bbpsrec_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsrec_process_screen, "field 'bbpsrec_process_screen'", LinearLayout.class);
    target.bbpsrec_billctg_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_billctg_value, "field 'bbpsrec_billctg_value'", TextView.class);
    target.bbpsrec_billername_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_billername_value, "field 'bbpsrec_billername_value'", TextView.class);
    target.bbpsrec_paramsa_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_paramsa_value, "field 'bbpsrec_paramsa_value'", TextView.class);
    target.bbpsrec_paramsa_tag = Utils.findRequiredViewAsType(source, R.id.bbpsrec_paramsa_tag, "field 'bbpsrec_paramsa_tag'", TextView.class);
    target.bbpsrec_txnid_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_txnid_value, "field 'bbpsrec_txnid_value'", TextView.class);
    target.bbpsrec_refno_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_refno_value, "field 'bbpsrec_refno_value'", TextView.class);
    target.bbpsrec_finamt_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_finamt_value, "field 'bbpsrec_finamt_value'", TextView.class);
    target.bbpsrec_status_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_status_value, "field 'bbpsrec_status_value'", TextView.class);
    target.bbpsrec_statusdescr_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_statusdescr_value, "field 'bbpsrec_statusdescr_value'", TextView.class);
    // The button is fetched raw and then cast, because the raw view also receives the listener.
    // The message names both the field and homeRet.
    view = Utils.findRequiredView(source, R.id.bbpsrec_done_btn, "field 'bbpsrec_done_btn' and method 'homeRet'");
    target.bbpsrec_done_btn = Utils.castView(view, R.id.bbpsrec_done_btn, "field 'bbpsrec_done_btn'", Button.class);
    view2131296560 = view;
    // Repeated clicks delivered before the first is handled are dropped, so a double tap commits
    // only one transaction to HomeFrag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, so only removing the listener in unbind stops
        // these calls.
        target.homeRet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSReceiptFrag target = this.target;
    // The field is checked and cleared before any view is released, so calling unbind a second
    // time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpsrec_process_screen = null;
    target.bbpsrec_billctg_value = null;
    target.bbpsrec_billername_value = null;
    target.bbpsrec_paramsa_value = null;
    target.bbpsrec_paramsa_tag = null;
    target.bbpsrec_txnid_value = null;
    target.bbpsrec_refno_value = null;
    target.bbpsrec_finamt_value = null;
    target.bbpsrec_status_value = null;
    target.bbpsrec_statusdescr_value = null;
    target.bbpsrec_done_btn = null;

    // The listener is detached through the stored view because the fragment's button field was
    // already nulled.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
