/*
 * Wires SKUSetupFrag's views and click handler to an inflated layout, and undoes that on unbind.
 * The constructor looks up each view by id and type and fails if a view is absent or of the wrong
 * class. Button clicks are routed to skuupdateAction, and unbind clears the fragment's fields and
 * the listener.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;

public class SKUSetupFrag_ViewBinding implements Unbinder {
  private SKUSetupFrag target;

  /**
   * Kept so that unbind can detach the click listener, since the fragment's own button field is
   * nulled first.
   */
  private View skuedtActionBtnView;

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
    skuedtActionBtnView = view;
    // DebouncingOnClickListener drops further clicks until the next frame after one is handled, so
    // a double tap starts one update, not two.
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
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csf_edtsku_process_screen = null;
    target.skuedt_type = null;
    target.skuedt_csfname = null;
    target.skuedt_fees_input = null;
    target.skuedt_action_btn = null;
    target.skuedt_fee = null;

    skuedtActionBtnView.setOnClickListener(null);
    skuedtActionBtnView = null;
  }
}
