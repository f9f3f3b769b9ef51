/*
 * Connects PaymentVoidActivity's annotated fields and its home() click handler to the views of its
 * layout, and later disconnects them. ButterKnife.bind(activity) creates this binder with the
 * window's decor view as root. The second constructor looks up each view by id under that root and
 * stores it in the matching activity field. unbind clears those fields and the button's listener,
 * and may run only once.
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

public class PaymentVoidActivity_ViewBinding implements Unbinder {
  private PaymentVoidActivity target;

  private View view2131297168;

  @UiThread
  public PaymentVoidActivity_ViewBinding(PaymentVoidActivity target) {
    // The decor view is the root, so every id is searched across the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentVoidActivity_ViewBinding(final PaymentVoidActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source or the
    // view has another type; the quoted text names the field in that message.
    target.posvoidreceipt_csp_name = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_csp_name, "field 'posvoidreceipt_csp_name'", TextView.class);
    target.posvoidreceipt_amount = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_amount, "field 'posvoidreceipt_amount'", TextView.class);
    target.posvoidreceipt_batchno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_batchno, "field 'posvoidreceipt_batchno'", TextView.class);
    target.posvoidreceipt_cardno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_cardno, "field 'posvoidreceipt_cardno'", TextView.class);
    target.posvoidreceipt_paymentid = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_paymentid, "field 'posvoidreceipt_paymentid'", TextView.class);
    target.posvoidreceipt_invoiceno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_invoiceno, "field 'posvoidreceipt_invoiceno'", TextView.class);
    target.posvoidreceipt_time = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_time, "field 'posvoidreceipt_time'", TextView.class);
    target.posvoidreceipt_rrnno = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_rrnno, "field 'posvoidreceipt_rrnno'", TextView.class);
    target.posvoidreceipt_txnId = Utils.findRequiredViewAsType(source, R.id.posvoidreceipt_txnId, "field 'posvoidreceipt_txnId'", TextView.class);
    // The button is fetched as a plain View first, because the same object is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.posvoidreceipt_home_btn, "field 'posvoidreceipt_home_btn' and method 'home'");
    target.posvoidreceipt_home_btn = Utils.castView(view, R.id.posvoidreceipt_home_btn, "field 'posvoidreceipt_home_btn'", Button.class);
    // Kept here so unbind can still detach the listener after the activity's field has been
    // nulled.
    view2131297168 = view;
    // The debouncing listener makes a quick double tap run home only once, instead of starting
    // MainActivity twice.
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
    // A second unbind finds target already null and throws, so each binder is unbound at most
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

    // Clearing the listener drops the anonymous listener, which holds the captured activity
    // through target.
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
