/*
 * Binds the views of a fragment's inflated layout into that fragment's fields and connects its
 * action button to the fragment's send method, then undoes this on unbind. The constructor looks
 * up each view by id inside the given source view and casts it to the field's widget type. It also
 * keeps its own reference to the button so the click listener can be removed later. unbind works
 * once per instance: it clears the target reference first, so a second call throws, and then nulls
 * every bound field and detaches the listener.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;

public class MTTxnFrag_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets this to null, and that null also marks the
   * bindings as already cleared.
   */
  private MTTxnFrag target;

  /**
   * Separate handle on the action button, so unbind can still remove its listener after the
   * target's field has been nulled.
   */
  private View mttxnActionBtnView;

  @UiThread
  public MTTxnFrag_ViewBinding(final MTTxnFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the layout must contain every one of these ids.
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
    // Fetched as a plain View because the same view fills a field and also becomes the click
    // source for send.
    view = Utils.findRequiredView(source, R.id.MTtxn_action_btn, "field 'MTtxn_action_btn' and method 'send'");
    target.MTtxn_action_btn = Utils.castView(view, R.id.MTtxn_action_btn, "field 'MTtxn_action_btn'", Button.class);
    mttxnActionBtnView = view;
    // The debouncing listener ignores a repeated click until the previous one has been handled, so
    // a quick double tap calls send once.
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
    // Clearing target before anything else makes a second unbind fail fast here instead of
    // touching fields again.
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

    // The anonymous listener captures target, so removing it releases that reference along with
    // the click behaviour.
    mttxnActionBtnView.setOnClickListener(null);
    mttxnActionBtnView = null;
  }
}
