/*
 * Connects LandLineRechargeFrag to its layout. The constructor looks up seven required views,
 * stores them in the fragment's fields, and sends taps on the action and cancel buttons to
 * dthRecharge and cancel through debounced listeners. unbind reverses this once by nulling those
 * fields and detaching both listeners; a second call throws IllegalStateException.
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

public class LandLineRechargeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LandLineRechargeFrag target;

  /**
   * These two View fields keep the buttons only so that unbind can remove their listeners.
   */
  private View view2131297017;

  private View view2131297019;

  @UiThread
  public LandLineRechargeFrag_ViewBinding(final LandLineRechargeFrag target, View source) {
    this.target = target;

    View view;
    target.landlinerecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_process_screen, "field 'landlinerecharge_process_screen'", LinearLayout.class);
    target.landlinerecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_operator_selector, "field 'landlinerecharge_operator_selector'", SearchableSpinner.class);
    target.landlinerecharge_number_input = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_number_input, "field 'landlinerecharge_number_input'", EditText.class);
    target.landlinerecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_amount_input, "field 'landlinerecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    // The id decides which view is bound, not the field name: landlinerecharge_action_btn goes
    // into dthrecharge_action_btn and triggers dthRecharge.
    view = Utils.findRequiredView(source, R.id.landlinerecharge_action_btn, "field 'dthrecharge_action_btn' and method 'dthRecharge'");
    target.dthrecharge_action_btn = Utils.castView(view, R.id.landlinerecharge_action_btn, "field 'dthrecharge_action_btn'", Button.class);
    view2131297017 = view;
    // A debounced listener keeps a rapid double tap from submitting two transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dthRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.landlinerecharge_cancel_btn, "field 'dthrecharge_cancel_btn' and method 'cancel'");
    target.dthrecharge_cancel_btn = Utils.castView(view, R.id.landlinerecharge_cancel_btn, "field 'dthrecharge_cancel_btn'", Button.class);
    view2131297019 = view;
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
    LandLineRechargeFrag target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlinerecharge_process_screen = null;
    target.landlinerecharge_operator_selector = null;
    target.landlinerecharge_number_input = null;
    target.landlinerecharge_amount_input = null;
    target.tvFees = null;
    target.dthrecharge_action_btn = null;
    target.dthrecharge_cancel_btn = null;

    // The listeners capture the fragment, so detaching them removes the views' references to it.
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
  }
}
