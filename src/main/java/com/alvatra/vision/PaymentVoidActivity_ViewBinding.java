/*
 * Connects PaymentVoidActivity's receipt text fields and home button to the views under a given
 * root, and later releases them. The constructor looks up each view by id, stores it straight into
 * the activity's field and gives the home button a click listener that calls home(). unbind
 * reverses this by clearing the fields and the listener, and may run only once per binding.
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

public class PaymentVoidActivity_ViewBinding implements Unbinder {
  private PaymentVoidActivity target;

  /**
   * Keeps the home button view itself so unbind can still remove its click listener after the
   * activity's field has been cleared.
   */
  private View view2131297215;

  @UiThread
  public PaymentVoidActivity_ViewBinding(PaymentVoidActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVoidActivity_ViewBinding(final PaymentVoidActivity target, View source) {
    this.target = target;

    View view;
    // A lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout mismatch shows up at bind time rather than as a null later.
    target.posvoidreceipt_csp_name = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_csp_name, "field 'posvoidreceipt_csp_name'", TextView.class);
    target.posvoidreceipt_amount = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_amount, "field 'posvoidreceipt_amount'", TextView.class);
    target.posvoidreceipt_batchno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_batchno, "field 'posvoidreceipt_batchno'", TextView.class);
    target.posvoidreceipt_cardno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_cardno, "field 'posvoidreceipt_cardno'", TextView.class);
    target.posvoidreceipt_paymentid = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_paymentid, "field 'posvoidreceipt_paymentid'", TextView.class);
    target.posvoidreceipt_invoiceno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_invoiceno, "field 'posvoidreceipt_invoiceno'", TextView.class);
    target.posvoidreceipt_time = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_time, "field 'posvoidreceipt_time'", TextView.class);
    target.posvoidreceipt_rrnno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_rrnno, "field 'posvoidreceipt_rrnno'", TextView.class);
    target.posvoidreceipt_txnId = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_txnId, "field 'posvoidreceipt_txnId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.posvoidreceipt_home_btn, "field 'posvoidreceipt_home_btn' and method 'home'");
    target.posvoidreceipt_home_btn = Utils.castView(view, R.id.posvoidreceipt_home_btn, "field 'posvoidreceipt_home_btn'", Button.class);
    view2131297215 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so one tap calls home() once.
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
    // A second call throws because the first has already set the target to null.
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

    view2131297215.setOnClickListener(null);
    view2131297215 = null;
  }
}
