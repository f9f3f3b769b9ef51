/*
 * Connects CmfSkuEditFrag to its inflated layout. The constructor looks up each annotated view by
 * id and writes it into the fragment's fields, then routes clicks on the action button to submit.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, so the
 * layout must hold all six views and the button. unbind reverses this and may run only once.
 */
package com.smart.pay.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class CmfSkuEditFrag_ViewBinding implements Unbinder {
  private CmfSkuEditFrag target;

  /**
   * Keeps the action button so unbind can remove its listener.
   */
  private View view2131296711;

  @UiThread
  public CmfSkuEditFrag_ViewBinding(final CmfSkuEditFrag target, View source) {
    this.target = target;

    View view;
    target.skuedt_process_screen = Utils.findRequiredViewAsType(source, R.id.skuedt_process_screen, "field 'skuedt_process_screen'", LinearLayout.class);
    target.cmfskuedt_for = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_for, "field 'cmfskuedt_for'", TextView.class);
    target.cmfskuedt_type = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_type, "field 'cmfskuedt_type'", TextView.class);
    target.cmfskuedt_fee = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee, "field 'cmfskuedt_fee'", TextView.class);
    target.cmfskuedt_availunit = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_availunit, "field 'cmfskuedt_availunit'", TextView.class);
    target.cmfskuedt_fee_input = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee_input, "field 'cmfskuedt_fee_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cmfskuedt_action_btn, "method 'submit'");
    view2131296711 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame after one is handled,
    // so a quick double tap calls submit once.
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
    // A second unbind throws here because the first one nulled target. CmfSkuEditFrag drops its
    // reference after calling it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skuedt_process_screen = null;
    target.cmfskuedt_for = null;
    target.cmfskuedt_type = null;
    target.cmfskuedt_fee = null;
    target.cmfskuedt_availunit = null;
    target.cmfskuedt_fee_input = null;

    // Removing the listener keeps a late click from calling submit on the released fragment.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
  }
}
