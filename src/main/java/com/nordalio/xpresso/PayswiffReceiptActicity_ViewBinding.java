/*
 * Wires the receipt screen's views to the fields of PayswiffReceiptActicity and routes taps on its
 * two buttons to the activity's txnVoid and home methods. The constructor must run after the
 * activity's layout is set, because each lookup is required and fails when its id is not in the
 * view tree. unbind reverses this work: it nulls every field it set and detaches both click
 * listeners, and it may be called only once per binding.
 */
package com.nordalio.xpresso;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayswiffReceiptActicity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PayswiffReceiptActicity target;

  /**
   * The two button views are kept past the constructor only so that unbind can remove their click
   * listeners.
   */
  private View voidBtnView;
  private View homeBtnView;

  @UiThread
  public PayswiffReceiptActicity_ViewBinding(PayswiffReceiptActicity target) {
    // With no explicit source view, lookups search from the window's decor view, which covers the
    // whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayswiffReceiptActicity_ViewBinding(final PayswiffReceiptActicity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not a TextView; the quoted
    // string names the field in that error.
    target.posreceipt_ser_name = Utils.findRequiredViewAsType(source, R.id.posreceipt_ser_name, "field 'posreceipt_ser_name'", TextView.class);
    target.posreceipt_csp_name = Utils.findRequiredViewAsType(source, R.id.posreceipt_csp_name, "field 'posreceipt_csp_name'", TextView.class);
    target.posreceipt_amount = Utils.findRequiredViewAsType(source, R.id.posreceipt_amount, "field 'posreceipt_amount'", TextView.class);
    target.posreceipt_status = Utils.findRequiredViewAsType(source, R.id.posreceipt_status, "field 'posreceipt_status'", TextView.class);
    target.posreceipt_errmsg = Utils.findRequiredViewAsType(source, R.id.posreceipt_errmsg, "field 'posreceipt_errmsg'", TextView.class);
    target.posreceipt_terId = Utils.findRequiredViewAsType(source, R.id.posreceipt_terId, "field 'posreceipt_terId'", TextView.class);
    target.posreceipt_card = Utils.findRequiredViewAsType(source, R.id.posreceipt_card, "field 'posreceipt_card'", TextView.class);
    target.posreceipt_cardnumber = Utils.findRequiredViewAsType(source, R.id.posreceipt_cardnumber, "field 'posreceipt_cardnumber'", TextView.class);
    target.posreceipt_refnumber = Utils.findRequiredViewAsType(source, R.id.posreceipt_refnumber, "field 'posreceipt_refnumber'", TextView.class);
    target.posreceipt_paymentId = Utils.findRequiredViewAsType(source, R.id.posreceipt_paymentId, "field 'posreceipt_paymentId'", TextView.class);
    target.posreceipt_txnId = Utils.findRequiredViewAsType(source, R.id.posreceipt_txnId, "field 'posreceipt_txnId'", TextView.class);
    View view;
    // The button is looked up once and reused for both the typed field and the listener, so the
    // field and the click source are the same view.
    view = Utils.findRequiredView(source, R.id.posreceipt_void_btn, "field 'posreceipt_void_btn' and method 'txnVoid'");
    target.posreceipt_void_btn = Utils.castView(view, R.id.posreceipt_void_btn, "field 'posreceipt_void_btn'", Button.class);
    voidBtnView = view;
    // The debouncing listener ignores further taps on debounced views until the main thread
    // re-enables them after the current tap, so a quick double tap calls txnVoid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.txnVoid();
      }
    });
    view = Utils.findRequiredView(source, R.id.posreceipt_home_btn, "field 'posreceipt_home_btn' and method 'home'");
    target.posreceipt_home_btn = Utils.castView(view, R.id.posreceipt_home_btn, "field 'posreceipt_home_btn'", Button.class);
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayswiffReceiptActicity target = this.target;
    // The target is cleared first, so a repeated unbind fails with IllegalStateException instead
    // of acting on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posreceipt_ser_name = null;
    target.posreceipt_csp_name = null;
    target.posreceipt_amount = null;
    target.posreceipt_status = null;
    target.posreceipt_errmsg = null;
    target.posreceipt_terId = null;
    target.posreceipt_card = null;
    target.posreceipt_cardnumber = null;
    target.posreceipt_refnumber = null;
    target.posreceipt_paymentId = null;
    target.posreceipt_txnId = null;
    target.posreceipt_void_btn = null;
    target.posreceipt_home_btn = null;

    // Removing the listeners drops the anonymous classes' references to the activity before the
    // views themselves are released.
    voidBtnView.setOnClickListener(null);
    voidBtnView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
  }
}
