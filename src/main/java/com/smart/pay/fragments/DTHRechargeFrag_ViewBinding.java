/*
 * Connects DTHRechargeFrag's annotated fields to views in its inflated layout and its dthRecharge
 * and cancel methods to the two buttons, then undoes all of it in unbind. The constructor looks up
 * each view by id, and Utils fails if a required view is missing or has another type. It keeps
 * both button views so unbind can detach their click listeners. After unbind every bound field is
 * null, so the fragment must not touch those views once unbind has run.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class DTHRechargeFrag_ViewBinding implements Unbinder {
  private DTHRechargeFrag target;

  /**
   * Action button, kept so unbind can remove its click listener.
   */
  private View view2131296878;

  private View view2131296880;

  @UiThread
  public DTHRechargeFrag_ViewBinding(final DTHRechargeFrag target, View source) {
    this.target = target;

    View view;
    target.dthrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.dthrecharge_process_screen, "field 'dthrecharge_process_screen'", LinearLayout.class);
    target.dthrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.dthrecharge_operator_selector, "field 'dthrecharge_operator_selector'", SearchableSpinner.class);
    target.dthrecharge_dth_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_dth_input, "field 'dthrecharge_dth_input'", EditText.class);
    target.dthrecharge_mobile_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_mobile_input, "field 'dthrecharge_mobile_input'", EditText.class);
    target.dthrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_amount_input, "field 'dthrecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.dthrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn' and method 'dthRecharge'");
    target.dthrecharge_action_btn = Utils.castView(view, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn'", Button.class);
    view2131296878 = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap does not start two transaction requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dthRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn' and method 'cancel'");
    target.dthrecharge_cancel_btn = Utils.castView(view, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn'", Button.class);
    view2131296880 = view;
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
    // Clearing target marks the binding as used, so a second unbind throws instead of running
    // twice.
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

    // Removing the listeners stops the button views from keeping the fragment reachable through
    // them.
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
  }
}
