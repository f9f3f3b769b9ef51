/*
 * Wires the fragment's annotated fields and click handler to the inflated layout when
 * ButterKnife.bind is called in CmfSkuEditFrag. The constructor looks up each view by id and fails
 * when one is missing or has the wrong type. unbind reverses this by clearing the fields and the
 * button listener, and it may run only once.
 */
package com.alvatra.vision.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class CmfSkuEditFrag_ViewBinding implements Unbinder {
  private CmfSkuEditFrag target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View actionBtnView;

  @UiThread
  public CmfSkuEditFrag_ViewBinding(final CmfSkuEditFrag target, View source) {
    this.target = target;

    target.skuedt_process_screen = Utils.findRequiredViewAsType(source, R.id.skuedt_process_screen, "field 'skuedt_process_screen'", LinearLayout.class);
    target.cmfskuedt_for = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_for, "field 'cmfskuedt_for'", TextView.class);
    target.cmfskuedt_type = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_type, "field 'cmfskuedt_type'", TextView.class);
    target.cmfskuedt_fee = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee, "field 'cmfskuedt_fee'", TextView.class);
    target.cmfskuedt_availunit = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_availunit, "field 'cmfskuedt_availunit'", TextView.class);
    target.cmfskuedt_fee_input = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee_input, "field 'cmfskuedt_fee_input'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.cmfskuedt_action_btn, "method 'submit'");
    actionBtnView = view;
    // The debouncing listener ignores clicks that follow too closely on one another, which guards
    // submit against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CmfSkuEditFrag target = this.target;
    // A second call throws because the first call set target to null; CmfSkuEditFrag nulls its
    // unbinder after calling it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuedt_process_screen = null;
    target.cmfskuedt_for = null;
    target.cmfskuedt_type = null;
    target.cmfskuedt_fee = null;
    target.cmfskuedt_availunit = null;
    target.cmfskuedt_fee_input = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
