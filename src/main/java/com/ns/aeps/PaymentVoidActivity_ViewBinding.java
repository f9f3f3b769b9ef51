/*
 * Connects PaymentVoidActivity's annotated fields and its home() method to the views of the
 * activity's layout, and disconnects them again. The constructors look up each view by id in the
 * given root and fail if one is missing or has the wrong type. The home button also gets a click
 * listener that calls target.home(). unbind clears every field and that listener, and it may run
 * only once.
 */
package com.ns.aeps;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentVoidActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses its null state to detect a second call.
   */
  private PaymentVoidActivity target;

  /**
   * Kept so that unbind can remove the listener from the home button.
   */
  private View view2131297215;

  @UiThread
  public PaymentVoidActivity_ViewBinding(PaymentVoidActivity target) {
    // The root is the window's decor view, so this only finds the views after the activity has
    // called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVoidActivity_ViewBinding(final PaymentVoidActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names the field in its description string, so a layout lacking that id fails
    // here with a message pointing at the field.
    target.posvoidreceipt_csp_name = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_csp_name, "field 'posvoidreceipt_csp_name'", TextView.class);
    target.posvoidreceipt_amount = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_amount, "field 'posvoidreceipt_amount'", TextView.class);
    target.posvoidreceipt_batchno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_batchno, "field 'posvoidreceipt_batchno'", TextView.class);
    target.posvoidreceipt_cardno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_cardno, "field 'posvoidreceipt_cardno'", TextView.class);
    target.posvoidreceipt_paymentid = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_paymentid, "field 'posvoidreceipt_paymentid'", TextView.class);
    target.posvoidreceipt_invoiceno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_invoiceno, "field 'posvoidreceipt_invoiceno'", TextView.class);
    target.posvoidreceipt_time = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_time, "field 'posvoidreceipt_time'", TextView.class);
    target.posvoidreceipt_rrnno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_rrnno, "field 'posvoidreceipt_rrnno'", TextView.class);
    target.posvoidreceipt_txnId = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_txnId, "field 'posvoidreceipt_txnId'", TextView.class);
    // The button is fetched as a plain View first, so the same object can take the click listener
    // and also be cast for the field.
    view = Utils.findRequiredView(source, R.id.posvoidreceipt_home_btn, "field 'posvoidreceipt_home_btn' and method 'home'");
    target.posvoidreceipt_home_btn = Utils.castView(view, R.id.posvoidreceipt_home_btn, "field 'posvoidreceipt_home_btn'", Button.class);
    view2131297215 = view;
    // DebouncingOnClickListener drops a repeat click that comes before the earlier one has
    // finished, so a quick double tap calls home() once.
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
    PaymentVoidActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posvoidreceipt_csp_name = null;
    target.posvoidreceipt_amount = null;
    target.posvoidreceipt_batchno = null;
    target.posvoidreceipt_cardno = null;
    target.posvoidreceipt_paymentid = null;
    target.posvoidreceipt_invoiceno = null;
    target.posvoidreceipt_time = null;
    target.posvoidreceipt_rrnno = null;
    target.posvoidreceipt_txnId = null;
    target.posvoidreceipt_home_btn = null;

    // Removing the listener drops the button's reference back to the activity through the
    // anonymous listener.
    view2131297215.setOnClickListener(null);
    view2131297215 = null;
  }
}
