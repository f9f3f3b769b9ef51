/*
 * Connects ElectricityRechargeFrag's annotated fields to views in an inflated layout and routes
 * its two button clicks to the fragment's methods. The constructor looks up each view by id,
 * checks its type and assigns it to the target, then attaches click listeners to the action and
 * cancel buttons. unbind reverses this by nulling every field and detaching both listeners. unbind
 * may run only once, since the first call clears the target reference.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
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

public class ElectricityRechargeFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ElectricityRechargeFrag target;

  /**
   * view2131296905 keeps the action button so unbind can remove its listener after the fragment's
   * own field has been nulled.
   */
  private View view2131296905;

  /**
   * view2131296908 does the same for the cancel button.
   */
  private View view2131296908;

  @UiThread
  public ElectricityRechargeFrag_ViewBinding(final ElectricityRechargeFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so a layout change surfaces at bind time.
    target.electrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.electrecharge_process_screen, "field 'electrecharge_process_screen'", LinearLayout.class);
    target.electrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.electrecharge_operator_selector, "field 'electrecharge_operator_selector'", SearchableSpinner.class);
    target.electrecharge_acnumber_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_acnumber_input_lay, "field 'electrecharge_acnumber_input_lay'", TextInputLayout.class);
    target.electrecharge_acnumber_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_acnumber_input, "field 'electrecharge_acnumber_input'", EditText.class);
    target.electrecharge_cusname_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_cusname_input_lay, "field 'electrecharge_cusname_input_lay'", TextInputLayout.class);
    target.electrecharge_cusname_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_cusname_input, "field 'electrecharge_cusname_input'", EditText.class);
    target.electrecharge_cycle_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_cycle_input_lay, "field 'electrecharge_cycle_input_lay'", TextInputLayout.class);
    target.electrecharge_cycle_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_cycle_input, "field 'electrecharge_cycle_input'", EditText.class);
    target.electrecharge_amount_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_amount_input_lay, "field 'electrecharge_amount_input_lay'", TextInputLayout.class);
    target.electrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_amount_input, "field 'electrecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.electrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    // The button is looked up once and used both for the field and for the listener; the
    // description string names the field and the method for the failure message.
    view = Utils.findRequiredView(source, R.id.electrecharge_action_btn, "field 'electrecharge_action_btn' and method 'electricityRecharge'");
    target.electrecharge_action_btn = Utils.castView(view, R.id.electrecharge_action_btn, "field 'electrecharge_action_btn'", Button.class);
    view2131296905 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap calls
    // electricityRecharge once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.electricityRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.electrecharge_cancel_btn, "field 'electrecharge_cancel_btn' and method 'cancel'");
    target.electrecharge_cancel_btn = Utils.castView(view, R.id.electrecharge_cancel_btn, "field 'electrecharge_cancel_btn'", Button.class);
    view2131296908 = view;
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
    ElectricityRechargeFrag target = this.target;
    // A second call throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.electrecharge_process_screen = null;
    target.electrecharge_operator_selector = null;
    target.electrecharge_acnumber_input_lay = null;
    target.electrecharge_acnumber_input = null;
    target.electrecharge_cusname_input_lay = null;
    target.electrecharge_cusname_input = null;
    target.electrecharge_cycle_input_lay = null;
    target.electrecharge_cycle_input = null;
    target.electrecharge_amount_input_lay = null;
    target.electrecharge_amount_input = null;
    target.tvFees = null;
    target.electrecharge_action_btn = null;
    target.electrecharge_cancel_btn = null;

    // Listeners are removed through the saved views because the fragment's button fields are
    // already null at this point.
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
  }
}
