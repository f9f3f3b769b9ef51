/*
 * Connects LandLineRechargeFrag's bound fields and its two click methods to views under a root,
 * and disconnects them in unbind. The constructor finds every view by id, so a layout that lacks
 * one of them, or holds a view of the wrong type, throws during binding. The action and cancel
 * buttons are both stored on the fragment and given debounced listeners that call dthRecharge and
 * cancel. Their views are also kept here so that unbind can remove those listeners.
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

public class LandLineRechargeFrag_ViewBinding implements Unbinder {
  private LandLineRechargeFrag target;

  /**
   * Kept only so unbind can detach the listener from the action button; view7f080187 does the same
   * for the cancel button.
   */
  private View view7f080189;

  private View view7f080187;

  @UiThread
  public LandLineRechargeFrag_ViewBinding(final LandLineRechargeFrag target, View source) {
    this.target = target;

    View view;
    target.landlinerecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_process_screen, "field " +
        "'landlinerecharge_process_screen'", LinearLayout.class);
    target.landlinerecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_operator_selector, "field " +
        "'landlinerecharge_operator_selector'", SearchableSpinner.class);
    target.landlinerecharge_number_input = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_number_input, "field " +
        "'landlinerecharge_number_input'", EditText.class);
    target.landlinerecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_amount_input, "field " +
        "'landlinerecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_txnfee_tag, "field " +
        "'tvFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.landlinerecharge_action_btn, "field " +
        "'dthrecharge_action_btn' and method 'dthRecharge'");
    target.dthrecharge_action_btn = Utils.castView(view, R.id.landlinerecharge_action_btn, "field " +
        "'dthrecharge_action_btn'", Button.class);
    view7f080189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dthRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.landlinerecharge_cancel_btn, "field " +
        "'dthrecharge_cancel_btn' and method 'cancel'");
    target.dthrecharge_cancel_btn = Utils.castView(view, R.id.landlinerecharge_cancel_btn, "field " +
        "'dthrecharge_cancel_btn'", Button.class);
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancel();
      }
    });
  }

  /**
   * Runs once: nulling target first makes a second call throw. Clearing the fragment's fields and
   * the button listeners stops the views and the fragment from referencing each other after
   * teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandLineRechargeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlinerecharge_process_screen = null;
    target.landlinerecharge_operator_selector = null;
    target.landlinerecharge_number_input = null;
    target.landlinerecharge_amount_input = null;
    target.tvFees = null;
    target.dthrecharge_action_btn = null;
    target.dthrecharge_cancel_btn = null;

    view7f080189.setOnClickListener(null);
    view7f080189 = null;
    view7f080187.setOnClickListener(null);
    view7f080187 = null;
  }
}
