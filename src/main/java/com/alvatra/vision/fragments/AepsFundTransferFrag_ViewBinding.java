/*
 * Binds AepsFundTransferFrag's annotated fields for ButterKnife. ButterKnife.bind in the
 * fragment's onCreateView returns an instance of this class. The constructor looks up each view in
 * source by id, checks its type and assigns it to the fragment, then routes the action button's
 * clicks to actionwl. unbind reverses this.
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
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AepsFundTransferFrag_ViewBinding implements Unbinder {
  private AepsFundTransferFrag target;

  /**
   * Keeps the action button so that unbind can detach its listener after the fragment's fields
   * have been cleared.
   */
  private View view2131296405;

  @UiThread
  public AepsFundTransferFrag_ViewBinding(final AepsFundTransferFrag target, View source) {
    this.target = target;

    View view;
    // If an id is absent from source or has the wrong type, the lookup throws, and the quoted
    // description names the field in the message.
    target.aepswl_process_screen = Utils.findRequiredViewAsType(source, R.id.aepswl_process_screen, "field 'aepswl_process_screen'", LinearLayout.class);
    target.aepswl_acname = Utils.findRequiredViewAsType(source, R.id.aepswl_acname, "field 'aepswl_acname'", TextView.class);
    target.aepswl_bankname = Utils.findRequiredViewAsType(source, R.id.aepswl_bankname, "field 'aepswl_bankname'", TextView.class);
    target.aepswl_acno = Utils.findRequiredViewAsType(source, R.id.aepswl_acno, "field 'aepswl_acno'", TextView.class);
    target.aepswl_ifsccode = Utils.findRequiredViewAsType(source, R.id.aepswl_ifsccode, "field 'aepswl_ifsccode'", TextView.class);
    target.aepswl_availbal = Utils.findRequiredViewAsType(source, R.id.aepswl_availbal, "field 'aepswl_availbal'", TextView.class);
    target.aepswl_type_selector = Utils.findRequiredViewAsType(source, R.id.aepswl_type_selector, "field 'aepswl_type_selector'", SearchableSpinner.class);
    target.aepswl_amount_input = Utils.findRequiredViewAsType(source, R.id.aepswl_amount_input, "field 'aepswl_amount_input'", EditText.class);
    target.aepswl_txnfee_tag = Utils.findRequiredViewAsType(source, R.id.aepswl_txnfee_tag, "field 'aepswl_txnfee_tag'", TextView.class);
    target.aepswl_remarks_input = Utils.findRequiredViewAsType(source, R.id.aepswl_remarks_input, "field 'aepswl_remarks_input'", EditText.class);
    // The button is found once and serves both the field and the click binding, so it is cast
    // separately.
    view = Utils.findRequiredView(source, R.id.aepswl_action_btn, "field 'aepswl_action_btn' and method 'actionwl'");
    target.aepswl_action_btn = Utils.castView(view, R.id.aepswl_action_btn, "field 'aepswl_action_btn'", Button.class);
    view2131296405 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two transfers in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionwl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AepsFundTransferFrag target = this.target;
    // A second unbind throws. Clearing target first makes later calls hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aepswl_process_screen = null;
    target.aepswl_acname = null;
    target.aepswl_bankname = null;
    target.aepswl_acno = null;
    target.aepswl_ifsccode = null;
    target.aepswl_availbal = null;
    target.aepswl_type_selector = null;
    target.aepswl_amount_input = null;
    target.aepswl_txnfee_tag = null;
    target.aepswl_remarks_input = null;
    target.aepswl_action_btn = null;

    // Detaching the listener stops a click on a still-live view from reaching actionwl once the
    // bindings are cleared.
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
  }
}
