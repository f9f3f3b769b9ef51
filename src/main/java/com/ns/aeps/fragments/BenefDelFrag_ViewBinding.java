/*
 * Binds BenefDelFrag's four annotated views from a layout and routes the resend and verify buttons
 * to otpResend and otpverify. Views are looked up by id and type, and the constructor throws if
 * one is absent or mismatched. unbind clears every field and both click listeners, and it throws
 * if called twice.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goodiebag.pinview.Pinview;
import com.ns.aeps.R;

public class BenefDelFrag_ViewBinding implements Unbinder {
  private BenefDelFrag target;

  /**
   * Kept so unbind can detach the resend button's listener.
   */
  private View view7f090225;

  /**
   * Kept so unbind can detach the verify button's listener.
   */
  private View view7f090223;

  @UiThread
  public BenefDelFrag_ViewBinding(final BenefDelFrag target, View source) {
    this.target = target;

    View view;
    target.benefdel_process_screen = Utils.findRequiredViewAsType(source, R.id.benefdel_process_screen, "field 'benefdel_process_screen'", LinearLayout.class);
    target.benefdelotp_input = Utils.findRequiredViewAsType(source, R.id.benefdelotp_input, "field 'benefdelotp_input'", Pinview.class);
    view = Utils.findRequiredView(source, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn' and method 'otpResend'");
    target.benefdelotp_resendbtn = Utils.castView(view, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn'", Button.class);
    view7f090225 = view;
    // Debounced, so a quick double tap sends one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.otpResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn' and method 'otpverify'");
    target.benefdelotp_action_btn = Utils.castView(view, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn'", Button.class);
    view7f090223 = view;
    // Debounced the same way, so one tap sends one verify request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.otpverify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefDelFrag target = this.target;
    // A second call throws rather than repeating, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefdel_process_screen = null;
    target.benefdelotp_input = null;
    target.benefdelotp_resendbtn = null;
    target.benefdelotp_action_btn = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the fragment after unbind.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
