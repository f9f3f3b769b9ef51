/*
 * Connects SKUSetupFrag's annotated fields to the views of its inflated layout and wires the
 * action button to skuupdateAction. The constructor runs when ButterKnife.bind is called in
 * onCreateView, and unbind undoes it.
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

public class SKUSetupFrag_ViewBinding implements Unbinder {
  private SKUSetupFrag target;

  /**
   * Keeps the button view so that unbind can remove the click listener set on it.
   */
  private View view2131297289;

  @UiThread
  public SKUSetupFrag_ViewBinding(final SKUSetupFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch shows up at bind time.
    target.csf_edtsku_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_edtsku_process_screen, "field 'csf_edtsku_process_screen'", LinearLayout.class);
    target.skuedt_type = Utils.findRequiredViewAsType(source, R.id.skuedt_type, "field 'skuedt_type'", TextView.class);
    target.skuedt_csfname = Utils.findRequiredViewAsType(source, R.id.skuedt_csfname, "field 'skuedt_csfname'", TextView.class);
    target.skuedt_fees_input = Utils.findRequiredViewAsType(source, R.id.skuedt_fees_input, "field 'skuedt_fees_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.skuedt_action_btn, "field 'skuedt_action_btn' and method 'skuupdateAction'");
    target.skuedt_action_btn = Utils.castView(view, R.id.skuedt_action_btn, "field 'skuedt_action_btn'", Button.class);
    view2131297289 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls skuupdateAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skuupdateAction();
      }
    });
    target.skuedt_fee = Utils.findRequiredViewAsType(source, R.id.skuedt_fee, "field 'skuedt_fee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKUSetupFrag target = this.target;
    // A second call to unbind throws; the first call drops the target reference and nulls every
    // bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csf_edtsku_process_screen = null;
    target.skuedt_type = null;
    target.skuedt_csfname = null;
    target.skuedt_fees_input = null;
    target.skuedt_action_btn = null;
    target.skuedt_fee = null;

    view2131297289.setOnClickListener(null);
    view2131297289 = null;
  }
}
