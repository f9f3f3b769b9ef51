/*
 * Connects SKURequestFrag's annotated fields to views in an inflated layout and routes the action
 * button's clicks to skuReq. The constructor looks up each view by id and throws if one is missing
 * or of the wrong type. unbind then clears the fields and the click listener, and may be called
 * only once.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

public class SKURequestFrag_ViewBinding implements Unbinder {
  private SKURequestFrag target;

  /**
   * Holds the action button so that unbind can remove the click listener it was given.
   */
  private View view2131297260;

  @UiThread
  public SKURequestFrag_ViewBinding(final SKURequestFrag target, View source) {
    this.target = target;

    View view;
    target.skureq_process_screen = Utils.findRequiredViewAsType(source, R.id.skureq_process_screen, "field 'skureq_process_screen'", LinearLayout.class);
    target.skureq_for = Utils.findRequiredViewAsType(source, R.id.skureq_for, "field 'skureq_for'", TextView.class);
    target.skureq_type = Utils.findRequiredViewAsType(source, R.id.skureq_type, "field 'skureq_type'", TextView.class);
    target.skureq_fee = Utils.findRequiredViewAsType(source, R.id.skureq_fee, "field 'skureq_fee'", TextView.class);
    target.skureq_availunit = Utils.findRequiredViewAsType(source, R.id.skureq_availunit, "field 'skureq_availunit'", TextView.class);
    target.skureq_availbal = Utils.findRequiredViewAsType(source, R.id.skureq_availbal, "field 'skureq_availbal'", TextView.class);
    target.skureq_unit_input = Utils.findRequiredViewAsType(source, R.id.skureq_unit_input, "field 'skureq_unit_input'", EditText.class);
    target.skureq_remarks_input = Utils.findRequiredViewAsType(source, R.id.skureq_remarks_input, "field 'skureq_remarks_input'", EditText.class);
    // The button is fetched as a plain View first so the same reference can be kept in
    // view2131297260 and given the listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.skureq_action_btn, "field 'skureq_action_btn' and method 'skuReq'");
    target.skureq_action_btn = Utils.castView(view, R.id.skureq_action_btn, "field 'skureq_action_btn'", Button.class);
    view2131297260 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run the reset posted by the previous click, which turns a double tap into one skuReq
    // call.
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
    // target is nulled first, so a second unbind call throws IllegalStateException instead of
    // clearing the fields twice.
    SKURequestFrag target = this.target;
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

    view2131297260.setOnClickListener(null);
    view2131297260 = null;
  }
}
