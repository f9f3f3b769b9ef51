/*
 * Wires SKURequestFrag's annotated fields and click handler to views found under a given root, and
 * reverses that on unbind. The constructor looks up each view by id, requiring it to exist and
 * have the expected type, then attaches a click listener to the action button that calls skuReq;
 * unbind nulls the fields and detaches the listener, and may run only once.
 */
package com.ns.aeps.csfpackage.fragment;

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

public class SKURequestFrag_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as cleared.
   */
  private SKURequestFrag target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View actionButtonView;

  @UiThread
  public SKURequestFrag_ViewBinding(final SKURequestFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the given description if the id is missing or the view is not of the
    // expected class.
    target.skureq_process_screen = Utils.findRequiredViewAsType(source, R.id.skureq_process_screen, "field 'skureq_process_screen'", LinearLayout.class);
    target.skureq_for = Utils.findRequiredViewAsType(source, R.id.skureq_for, "field 'skureq_for'", TextView.class);
    target.skureq_type = Utils.findRequiredViewAsType(source, R.id.skureq_type, "field 'skureq_type'", TextView.class);
    target.skureq_fee = Utils.findRequiredViewAsType(source, R.id.skureq_fee, "field 'skureq_fee'", TextView.class);
    target.skureq_availunit = Utils.findRequiredViewAsType(source, R.id.skureq_availunit, "field 'skureq_availunit'", TextView.class);
    target.skureq_availbal = Utils.findRequiredViewAsType(source, R.id.skureq_availbal, "field 'skureq_availbal'", TextView.class);
    target.skureq_unit_input = Utils.findRequiredViewAsType(source, R.id.skureq_unit_input, "field 'skureq_unit_input'", EditText.class);
    target.skureq_remarks_input = Utils.findRequiredViewAsType(source, R.id.skureq_remarks_input, "field 'skureq_remarks_input'", EditText.class);
    // The button is looked up once and serves both as the bound field and as the click source.
    view = Utils.findRequiredView(source, R.id.skureq_action_btn, "field 'skureq_action_btn' and method 'skuReq'");
    target.skureq_action_btn = Utils.castView(view, R.id.skureq_action_btn, "field 'skureq_action_btn'", Button.class);
    actionButtonView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so rapid taps reach
    // skuReq once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skuReq();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SKURequestFrag target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skureq_process_screen = null;
    target.skureq_for = null;
    target.skureq_type = null;
    target.skureq_fee = null;
    target.skureq_availunit = null;
    target.skureq_availbal = null;
    target.skureq_unit_input = null;
    target.skureq_remarks_input = null;
    target.skureq_action_btn = null;

    // Detaching the listener means the button no longer calls into the fragment after unbinding.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
