/*
 * Binds the receipt screen's eleven text views and its void and home buttons to fields of
 * PayswiffReceiptActicity, and sends button clicks to the activity's txnVoid() and home() methods.
 * The constructor looks up each view under the given root and assigns it directly to the
 * activity's fields. unbind() reverses this: it clears those fields and detaches both click
 * listeners. unbind() may run only once per binding, because a second call throws.
 */
package com.smart.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayswiffReceiptActicity_ViewBinding implements Unbinder {
  private PayswiffReceiptActicity target;

  /**
   * Holds the raw button views so unbind() can detach their listeners after the target's own
   * button fields have been set to null.
   */
  private View voidBtnView;
  private View homeBtnView;

  @UiThread
  public PayswiffReceiptActicity_ViewBinding(PayswiffReceiptActicity target) {
    // With no explicit root, the activity's window decor view is searched, so every id must be
    // somewhere in its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayswiffReceiptActicity_ViewBinding(final PayswiffReceiptActicity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // a different type, so a layout change shows up as soon as the activity binds.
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
    // One lookup serves both the button field and its click method, which is why the description
    // names both of them.
    view = Utils.findRequiredView(source, R.id.posreceipt_void_btn, "field 'posreceipt_void_btn' and method 'txnVoid'");
    target.posreceipt_void_btn = Utils.castView(view, R.id.posreceipt_void_btn, "field 'posreceipt_void_btn'", Button.class);
    voidBtnView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not call txnVoid()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txnVoid();
      }
    });
    view = Utils.findRequiredView(source, R.id.posreceipt_home_btn, "field 'posreceipt_home_btn' and method 'home'");
    target.posreceipt_home_btn = Utils.castView(view, R.id.posreceipt_home_btn, "field 'posreceipt_home_btn'", Button.class);
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayswiffReceiptActicity target = this.target;
    // A null target means unbind() already ran, and a second call is rejected.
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

    // The anonymous listeners capture the activity, so removing them stops the button views from
    // keeping the activity reachable after unbinding.
    voidBtnView.setOnClickListener(null);
    voidBtnView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
  }
}
