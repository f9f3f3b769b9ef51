/*
 * Binds the AEPS receipt fragment's eleven display views to its fields and wires the done button
 * to its done method. The constructor resolves each id in the given root and fails if one is
 * missing or has a different type. unbind nulls those fields and detaches the done listener, and
 * it may be called only once.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class AepsTxnReceipt_ViewBinding implements Unbinder {
  private AepsTxnReceipt target;

  /**
   * Holds the done button only for cleanup; the fragment has no field for it.
   */
  private View view2131296387;

  @UiThread
  public AepsTxnReceipt_ViewBinding(final AepsTxnReceipt target, View source) {
    this.target = target;

    View view;
    // These TextViews and the amount layout are filled by the fragment's bindViews, so all of them
    // must exist once construction returns.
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
    // The message mentions only the method because this button is bound for its click alone, with
    // no fragment field to assign.
    view = Utils.findRequiredView(source, R.id.aepsreceipt_done_btn, "method 'done'");
    view2131296387 = view;
    // Debounced so a quick double tap runs done once, which keeps two identical transactions from
    // being committed.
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
    // Reading target into a local before clearing it lets the rest of unbind reach the fragment
    // while a second call still throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes any later use of them in the fragment fail with a
    // NullPointerException instead of touching a destroyed view.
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

    // The stored done button is the only remaining handle on that view, so its listener is
    // detached through it before it too is cleared.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
  }
}
