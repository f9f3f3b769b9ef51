/*
 * Connects DTHRechargeFrag's annotated fields to the views in its layout and routes the two button
 * clicks to dthRecharge and cancel. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type. It keeps the two button views so that unbind can detach their
 * listeners. unbind nulls every field the constructor set and may run once; a second call throws.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class DTHRechargeFrag_ViewBinding implements Unbinder {
  private DTHRechargeFrag target;

  /**
   * Button views kept so that unbind can remove the listeners set in the constructor.
   */
  private View actionButtonView;
  private View cancelButtonView;

  @UiThread
  public DTHRechargeFrag_ViewBinding(final DTHRechargeFrag target, View source) {
    this.target = target;

    target.dthrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.dthrecharge_process_screen, "field 'dthrecharge_process_screen'", LinearLayout.class);
    target.dthrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.dthrecharge_operator_selector, "field 'dthrecharge_operator_selector'", SearchableSpinner.class);
    target.dthrecharge_dth_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_dth_input, "field 'dthrecharge_dth_input'", EditText.class);
    target.dthrecharge_mobile_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_mobile_input, "field 'dthrecharge_mobile_input'", EditText.class);
    target.dthrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_amount_input, "field 'dthrecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.dthrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn' and method 'dthRecharge'");
    target.dthrecharge_action_btn = Utils.castView(view, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn'", Button.class);
    actionButtonView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls dthRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dthRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn' and method 'cancel'");
    target.dthrecharge_cancel_btn = Utils.castView(view, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DTHRechargeFrag target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dthrecharge_process_screen = null;
    target.dthrecharge_operator_selector = null;
    target.dthrecharge_dth_input = null;
    target.dthrecharge_mobile_input = null;
    target.dthrecharge_amount_input = null;
    target.tvFees = null;
    target.dthrecharge_action_btn = null;
    target.dthrecharge_cancel_btn = null;

    // Removing the listeners drops their references to the fragment.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
