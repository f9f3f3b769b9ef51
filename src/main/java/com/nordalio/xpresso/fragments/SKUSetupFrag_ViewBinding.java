/*
 * Wires SKUSetupFrag's annotated fields to views found in the inflated layout, and routes the
 * action button's clicks to skuupdateAction. The constructor fails at once through
 * Utils.findRequiredViewAsType if any id is missing or names a view of the wrong type. unbind
 * reverses every assignment and detaches the click listener, so the fragment no longer holds the
 * views.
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

public class SKUSetupFrag_ViewBinding implements Unbinder {
  private SKUSetupFrag target;

  /**
   * Keeps the action button so that unbind can detach its click listener.
   */
  private View view2131297242;

  @UiThread
  public SKUSetupFrag_ViewBinding(final SKUSetupFrag target, View source) {
    this.target = target;

    View view;
    target.csf_edtsku_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_edtsku_process_screen, "field 'csf_edtsku_process_screen'", LinearLayout.class);
    target.skuedt_type = Utils.findRequiredViewAsType(source, R.id.skuedt_type, "field 'skuedt_type'", TextView.class);
    target.skuedt_csfname = Utils.findRequiredViewAsType(source, R.id.skuedt_csfname, "field 'skuedt_csfname'", TextView.class);
    target.skuedt_fees_input = Utils.findRequiredViewAsType(source, R.id.skuedt_fees_input, "field 'skuedt_fees_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.skuedt_action_btn, "field 'skuedt_action_btn' and method 'skuupdateAction'");
    target.skuedt_action_btn = Utils.castView(view, R.id.skuedt_action_btn, "field 'skuedt_action_btn'", Button.class);
    view2131297242 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one press does
    // not send the fee update twice.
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
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csf_edtsku_process_screen = null;
    target.skuedt_type = null;
    target.skuedt_csfname = null;
    target.skuedt_fees_input = null;
    target.skuedt_action_btn = null;
    target.skuedt_fee = null;

    view2131297242.setOnClickListener(null);
    view2131297242 = null;
  }
}
