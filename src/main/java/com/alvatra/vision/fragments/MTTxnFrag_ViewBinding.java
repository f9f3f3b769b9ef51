/*
 * Connects an MTTxnFrag to the views of its inflated layout and later releases them. The
 * constructor finds each required view by id, stores it in the matching fragment field, and gives
 * the action button a debounced click listener that calls the fragment's send method. unbind may
 * run only once; it nulls every stored view and detaches the listener so neither keeps the views
 * alive.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class MTTxnFrag_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MTTxnFrag target;

  /**
   * Keeps the action button so unbind can remove the listener attached to it.
   */
  private View view2131296260;

  @UiThread
  public MTTxnFrag_ViewBinding(final MTTxnFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so a layout change fails here instead of as a later null
    // dereference.
    target.MTtxn_process_screen = Utils.findRequiredViewAsType(source, R.id.MTtxn_process_screen, "field 'MTtxn_process_screen'", LinearLayout.class);
    target.MTtxn_sendermob = Utils.findRequiredViewAsType(source, R.id.MTtxn_sendermob, "field 'MTtxn_sendermob'", TextView.class);
    target.MTtxn_benefname = Utils.findRequiredViewAsType(source, R.id.MTtxn_benefname, "field 'MTtxn_benefname'", TextView.class);
    target.MTtxn_benefac = Utils.findRequiredViewAsType(source, R.id.MTtxn_benefac, "field 'MTtxn_benefac'", TextView.class);
    target.MTtxn_benefifsc = Utils.findRequiredViewAsType(source, R.id.MTtxn_benefifsc, "field 'MTtxn_benefifsc'", TextView.class);
    target.MTtxn_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.MTtxn_type_radiogrp, "field 'MTtxn_type_radiogrp'", RadioGroup.class);
    target.MTtxn_type_impsBtn = Utils.findRequiredViewAsType(source, R.id.MTtxn_type_impsBtn, "field 'MTtxn_type_impsBtn'", RadioButton.class);
    target.MTtxn_type_neftBtn = Utils.findRequiredViewAsType(source, R.id.MTtxn_type_neftBtn, "field 'MTtxn_type_neftBtn'", RadioButton.class);
    target.MTtxn_amount_input = Utils.findRequiredViewAsType(source, R.id.MTtxn_amount_input, "field 'MTtxn_amount_input'", EditText.class);
    target.MTtxn_txnfee_tag = Utils.findRequiredViewAsType(source, R.id.MTtxn_txnfee_tag, "field 'MTtxn_txnfee_tag'", TextView.class);
    target.MTtxn_availlimit = Utils.findRequiredViewAsType(source, R.id.MTtxn_availlimit, "field 'MTtxn_availlimit'", TextView.class);
    // The button is first fetched as a plain View because the same reference serves the typed
    // field, the click listener and the later cleanup.
    view = Utils.findRequiredView(source, R.id.MTtxn_action_btn, "field 'MTtxn_action_btn' and method 'send'");
    target.MTtxn_action_btn = Utils.castView(view, R.id.MTtxn_action_btn, "field 'MTtxn_action_btn'", Button.class);
    view2131296260 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls send once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MTTxnFrag target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.MTtxn_process_screen = null;
    target.MTtxn_sendermob = null;
    target.MTtxn_benefname = null;
    target.MTtxn_benefac = null;
    target.MTtxn_benefifsc = null;
    target.MTtxn_type_radiogrp = null;
    target.MTtxn_type_impsBtn = null;
    target.MTtxn_type_neftBtn = null;
    target.MTtxn_amount_input = null;
    target.MTtxn_txnfee_tag = null;
    target.MTtxn_availlimit = null;
    target.MTtxn_action_btn = null;

    // Clearing the listener releases the anonymous listener, which holds a reference to the
    // fragment.
    view2131296260.setOnClickListener(null);
    view2131296260 = null;
  }
}
