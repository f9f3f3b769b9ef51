/*
 * Connects the process screen field of BBPSFrag and routes taps on the three menu layouts to
 * billPay, txnEnq and compReg. Each clickable layout is kept in its own field so unbind can remove
 * its listener. unbind clears everything and throws if it is called a second time.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class BBPSFrag_ViewBinding implements Unbinder {
  private BBPSFrag target;

  /**
   * Menu layouts are kept only so their listeners can be removed in unbind.
   */
  private View view2131296480;

  private View view2131296486;

  private View view2131296482;

  @UiThread
  public BBPSFrag_ViewBinding(final BBPSFrag target, View source) {
    this.target = target;

    View view;
    target.bbps_process_screen = Utils.findRequiredViewAsType(source, R.id.bbps_process_screen, "field 'bbps_process_screen'", LinearLayout.class);
    // This is a method-only binding, so the layout is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.bbps_billpay_lay, "method 'billPay'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.bbps_txnenq_lay, "method 'txnEnq'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txnEnq();
      }
    });
    view = Utils.findRequiredView(source, R.id.bbps_compreg_lay, "method 'compReg'");
    view2131296482 = view;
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
    BBPSFrag target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbps_process_screen = null;

    // Removing each listener stops the menu layouts from keeping a reference back to the fragment.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
  }
}
