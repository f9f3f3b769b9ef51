/*
 * Connects BenefDelFrag's bound fields to views in the inflated layout and routes the resend and
 * verify buttons to otpResend and otpverify. Each required view is looked up by id and checked for
 * type, so a missing or mistyped view fails at bind time. unbind nulls the fragment's fields,
 * detaches both click listeners, and throws if it is called a second time.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.goodiebag.pinview.Pinview;

public class BenefDelFrag_ViewBinding implements Unbinder {
  private BenefDelFrag target;

  /**
   * The two button views are kept only so unbind can remove their click listeners.
   */
  private View benefdelResendView;
  private View benefdelActionView;

  @UiThread
  public BenefDelFrag_ViewBinding(final BenefDelFrag target, View source) {
    this.target = target;

    target.benefdel_process_screen = Utils.findRequiredViewAsType(source, R.id.benefdel_process_screen, "field 'benefdel_process_screen'", LinearLayout.class);
    target.benefdelotp_input = Utils.findRequiredViewAsType(source, R.id.benefdelotp_input, "field 'benefdelotp_input'", Pinview.class);
    View view = Utils.findRequiredView(source, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn' and method 'otpResend'");
    target.benefdelotp_resendbtn = Utils.castView(view, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn'", Button.class);
    benefdelResendView = view;
    // DebouncingOnClickListener folds rapid repeat taps into one call of otpResend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpResend();
      }
    });
    // The local view variable is reused for the second button once the first button's listener is
    // set.
    view = Utils.findRequiredView(source, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn' and method 'otpverify'");
    target.benefdelotp_action_btn = Utils.castView(view, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn'", Button.class);
    benefdelActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpverify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefDelFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefdel_process_screen = null;
    target.benefdelotp_input = null;
    target.benefdelotp_resendbtn = null;
    target.benefdelotp_action_btn = null;

    // Clearing the listeners stops later taps from calling into a fragment whose fields are now
    // null.
    benefdelResendView.setOnClickListener(null);
    benefdelResendView = null;
    benefdelActionView.setOnClickListener(null);
    benefdelActionView = null;
  }
}
