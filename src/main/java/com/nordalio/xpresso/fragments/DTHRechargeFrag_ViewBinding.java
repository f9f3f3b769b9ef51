/*
 * Binds a DTHRechargeFrag to its inflated layout with ButterKnife. The constructor finds each
 * required view by id, stores it in the fragment's fields, and routes clicks on the action and
 * cancel buttons to dthRecharge() and cancel(). unbind() clears those fields, detaches both
 * listeners and may be called only once.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class DTHRechargeFrag_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the binding was released.
   */
  private DTHRechargeFrag target;

  /**
   * The button views are held here so unbind() can remove their listeners.
   */
  private View dthrechargeActionBtnView;

  private View dthrechargeCancelBtnView;

  @UiThread
  public DTHRechargeFrag_ViewBinding(final DTHRechargeFrag target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws with the quoted field name, so a layout mismatch
    // fails at bind time.
    target.dthrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.dthrecharge_process_screen, "field 'dthrecharge_process_screen'", LinearLayout.class);
    target.dthrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.dthrecharge_operator_selector, "field 'dthrecharge_operator_selector'", SearchableSpinner.class);
    target.dthrecharge_dth_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_dth_input, "field 'dthrecharge_dth_input'", EditText.class);
    target.dthrecharge_mobile_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_mobile_input, "field 'dthrecharge_mobile_input'", EditText.class);
    target.dthrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_amount_input, "field 'dthrecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.dthrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    // Fetched untyped so one instance serves as the Button field and as the click source.
    view = Utils.findRequiredView(source, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn' and method 'dthRecharge'");
    target.dthrecharge_action_btn = Utils.castView(view, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn'", Button.class);
    dthrechargeActionBtnView = view;
    // Debouncing means a fast double tap on submit calls dthRecharge() once instead of sending two
    // transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dthRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn' and method 'cancel'");
    target.dthrecharge_cancel_btn = Utils.castView(view, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn'", Button.class);
    dthrechargeCancelBtnView = view;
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
    // Guards against a second unbind(), which would otherwise touch a released fragment.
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

    // Detaching the listeners drops the reference to the fragment that each one captured.
    dthrechargeActionBtnView.setOnClickListener(null);
    dthrechargeActionBtnView = null;
    dthrechargeCancelBtnView.setOnClickListener(null);
    dthrechargeCancelBtnView = null;
  }
}
