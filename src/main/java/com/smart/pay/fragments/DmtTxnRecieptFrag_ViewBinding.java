/*
 * Binds DmtTxnRecieptFrag's three annotated view fields to views of the given layout by id and
 * clears them in unbind. A missing view or one of the wrong type makes the constructor fail. No
 * listeners are attached, so unbind only sets the fields to null.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class DmtTxnRecieptFrag_ViewBinding implements Unbinder {
  private DmtTxnRecieptFrag target;

  @UiThread
  public DmtTxnRecieptFrag_ViewBinding(DmtTxnRecieptFrag target, View source) {
    this.target = target;

    target.dmtreciept_process_screen = Utils.findRequiredViewAsType(source, R.id.dmtreciept_process_screen, "field 'dmtreciept_process_screen'", LinearLayout.class);
    target.dmtrecieptswipe_container = Utils.findRequiredViewAsType(source, R.id.dmtrecieptswipe_container, "field 'dmtrecieptswipe_container'", SwipeRefreshLayout.class);
    target.dmtreciept_recycle = Utils.findRequiredViewAsType(source, R.id.dmtreciept_recycle, "field 'dmtreciept_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DmtTxnRecieptFrag target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dmtreciept_process_screen = null;
    target.dmtrecieptswipe_container = null;
    target.dmtreciept_recycle = null;
  }
}
