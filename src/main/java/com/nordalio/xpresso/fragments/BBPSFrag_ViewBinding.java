/*
 * Wires the three menu layouts of BBPSFrag to its billPay, txnEnq and compReg methods through
 * debouncing click listeners. Each view is kept so unbind can detach its listener. unbind works
 * once; calling it again throws because the fragment reference is already null.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class BBPSFrag_ViewBinding implements Unbinder {
  private BBPSFrag target;

  private View billPayView;

  private View txnEnqView;

  private View compRegView;

  @UiThread
  public BBPSFrag_ViewBinding(final BBPSFrag target, View source) {
    this.target = target;

    // One local is reused for the three lookups; each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.bbps_billpay_lay, "method 'billPay'");
    billPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.bbps_txnenq_lay, "method 'txnEnq'");
    txnEnqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txnEnq();
      }
    });
    view = Utils.findRequiredView(source, R.id.bbps_compreg_lay, "method 'compReg'");
    compRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.compReg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only listeners are cleared here, since this fragment has no bound view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    billPayView.setOnClickListener(null);
    billPayView = null;
    txnEnqView.setOnClickListener(null);
    txnEnqView = null;
    compRegView.setOnClickListener(null);
    compRegView = null;
  }
}
