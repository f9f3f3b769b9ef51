/*
 * Connects an AEPS receipt fragment to its layout using ButterKnife. The constructor looks up each
 * receipt view in the source view and stores it in a field of the target. It also routes taps on
 * the done button to target.done(). unbind() must be called once, after binding, to drop those
 * references and detach the click listener.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class AepsTxnReceipt_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private AepsTxnReceipt target;

  /**
   * Kept only so unbind() can detach the click listener, because the target has no field for this
   * button.
   */
  private View doneBtn;

  @UiThread
  public AepsTxnReceipt_ViewBinding(final AepsTxnReceipt target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or has the wrong view type, and
    // the quoted text names the field in that error.
    target.aepsreceipt_status_tag = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_status_tag, "field 'aepsreceipt_status_tag'", TextView.class);
    target.aepsreceipt_status_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_status_value, "field 'aepsreceipt_status_value'", TextView.class);
    target.aepsreceipt_csp_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_csp_value, "field 'aepsreceipt_csp_value'", TextView.class);
    target.aepsreceipt_txntype_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_txntype_value, "field 'aepsreceipt_txntype_value'", TextView.class);
    target.aepsreceipt_bankname_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_bankname_value, "field 'aepsreceipt_bankname_value'", TextView.class);
    target.aepsreceipt_txndescr_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_txndescr_value, "field 'aepsreceipt_txndescr_value'", TextView.class);
    target.aepsreceipt_txnid_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_txnid_value, "field 'aepsreceipt_txnid_value'", TextView.class);
    target.aepsreceipt_acbal_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_acbal_value, "field 'aepsreceipt_acbal_value'", TextView.class);
    target.aepsreceipt_rrno_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_rrno_value, "field 'aepsreceipt_rrno_value'", TextView.class);
    target.aepsreceipt_txnamount_lay = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_txnamount_lay, "field 'aepsreceipt_txnamount_lay'", LinearLayout.class);
    target.aepsreceipt_txnamount_value = Utils.findRequiredViewAsType(source, R.id.aepsreceipt_txnamount_value, "field 'aepsreceipt_txnamount_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aepsreceipt_done_btn, "method 'done'");
    doneBtn = view;
    // The debouncing listener ignores extra taps until the main thread has handled the current
    // one, so done() is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AepsTxnReceipt target = this.target;
    // A second unbind() call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aepsreceipt_status_tag = null;
    target.aepsreceipt_status_value = null;
    target.aepsreceipt_csp_value = null;
    target.aepsreceipt_txntype_value = null;
    target.aepsreceipt_bankname_value = null;
    target.aepsreceipt_txndescr_value = null;
    target.aepsreceipt_txnid_value = null;
    target.aepsreceipt_acbal_value = null;
    target.aepsreceipt_rrno_value = null;
    target.aepsreceipt_txnamount_lay = null;
    target.aepsreceipt_txnamount_value = null;

    // Removing the listener breaks the link from the button back to the target held by the
    // anonymous class.
    doneBtn.setOnClickListener(null);
    doneBtn = null;
  }
}
