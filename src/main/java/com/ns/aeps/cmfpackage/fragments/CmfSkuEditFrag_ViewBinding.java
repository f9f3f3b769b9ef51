/*
 * Connects CmfSkuEditFrag's annotated fields and its submit handler to views in an inflated
 * layout, and clears those links again. The constructor looks up each required view by id and
 * stores it in the fragment's fields. It also attaches a debouncing click listener that calls
 * submit. unbind nulls the same fields and removes the listener, and it can only run once.
 */
package com.ns.aeps.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class CmfSkuEditFrag_ViewBinding implements Unbinder {
  private CmfSkuEditFrag target;

  /**
   * Kept so that unbind can remove the listener from the button, which has no matching field on
   * the fragment.
   */
  private View cmfskuedt_action_btn;

  @UiThread
  public CmfSkuEditFrag_ViewBinding(final CmfSkuEditFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the layout lacks the id
    // or the view has another type, so a layout mismatch shows up at bind time.
    target.skuedt_process_screen = Utils.findRequiredViewAsType(source, R.id.skuedt_process_screen, "field 'skuedt_process_screen'", LinearLayout.class);
    target.cmfskuedt_for = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_for, "field 'cmfskuedt_for'", TextView.class);
    target.cmfskuedt_type = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_type, "field 'cmfskuedt_type'", TextView.class);
    target.cmfskuedt_fee = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee, "field 'cmfskuedt_fee'", TextView.class);
    target.cmfskuedt_availunit = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_availunit, "field 'cmfskuedt_availunit'", TextView.class);
    target.cmfskuedt_fee_input = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee_input, "field 'cmfskuedt_fee_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cmfskuedt_action_btn, "method 'submit'");
    cmfskuedt_action_btn = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled.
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
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuedt_process_screen = null;
    target.cmfskuedt_for = null;
    target.cmfskuedt_type = null;
    target.cmfskuedt_fee = null;
    target.cmfskuedt_availunit = null;
    target.cmfskuedt_fee_input = null;

    // Removing the listener stops the button from calling submit on a fragment whose views have
    // been cleared.
    cmfskuedt_action_btn.setOnClickListener(null);
    cmfskuedt_action_btn = null;
  }
}
