/*
 * Binds the receipt screen's text views and two buttons to the fields of PayswiffReceiptActicity
 * and wires the buttons to its txnVoid and home methods. The constructor looks up each view by id
 * under a source view, which defaults to the activity's window decor view. It keeps the two
 * clickable views so that unbind can detach their listeners later. unbind nulls every bound field
 * and may run only once per binding; a second call throws IllegalStateException.
 */
package com.alvatra.vision;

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
   * Holds the void button so unbind can remove its click listener.
   */
  private View view2131297209;

  /**
   * Holds the home button so unbind can remove its click listener.
   */
  private View view2131297202;

  @UiThread
  public PayswiffReceiptActicity_ViewBinding(PayswiffReceiptActicity target) {
    // Searching from the decor view lets any view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayswiffReceiptActicity_ViewBinding(final PayswiffReceiptActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView; the quoted text only names the field in that error.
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
    // The button is fetched as a plain View so the same reference can be cast into the field and
    // also given the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.posreceipt_void_btn, "field 'posreceipt_void_btn' and method 'txnVoid'");
    target.posreceipt_void_btn = Utils.castView(view, R.id.posreceipt_void_btn, "field 'posreceipt_void_btn'", Button.class);
    view2131297209 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first is handled,
    // so a double tap calls txnVoid once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txnVoid();
      }
    });
    view = Utils.findRequiredView(source, R.id.posreceipt_home_btn, "field 'posreceipt_home_btn' and method 'home'");
    target.posreceipt_home_btn = Utils.castView(view, R.id.posreceipt_home_btn, "field 'posreceipt_home_btn'", Button.class);
    view2131297202 = view;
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
    // Clearing target right after this check is what makes a repeated unbind fail here.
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

    // Removing the listeners drops their reference to the released activity.
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
  }
}
