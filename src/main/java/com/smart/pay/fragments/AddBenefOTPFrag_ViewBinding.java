/*
 * Connects AddBenefOTPFrag's bound fields and click methods to views in its inflated layout, and
 * releases them in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and wires the two buttons to otpResend and otpverify.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goodiebag.pinview.Pinview;
import com.smart.pay.R;

public class AddBenefOTPFrag_ViewBinding implements Unbinder {
  private AddBenefOTPFrag target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View resendBtnView;
  private View actionBtnView;

  @UiThread
  public AddBenefOTPFrag_ViewBinding(final AddBenefOTPFrag target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has a different type.
    target.benefotp_process_screen = Utils.findRequiredViewAsType(source, R.id.benefotp_process_screen, "field 'benefotp_process_screen'", LinearLayout.class);
    target.benefotp_input = Utils.findRequiredViewAsType(source, R.id.benefotp_input, "field 'benefotp_input'", Pinview.class);
    view = Utils.findRequiredView(source, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn' and method 'otpResend'");
    target.benefotp_resendbtn = Utils.castView(view, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn'", Button.class);
    resendBtnView = view;
    // The debouncing listener turns a quick double tap into one handler call, so a single tap does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.benefotp_action_btn, "field 'benefotp_action_btn' and method 'otpverify'");
    target.benefotp_action_btn = Utils.castView(view, R.id.benefotp_action_btn, "field 'benefotp_action_btn'", Button.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpverify();
      }
    });
    target.otp_tag = Utils.findRequiredViewAsType(source, R.id.otp_tag, "field 'otp_tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBenefOTPFrag target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.benefotp_process_screen = null;
    target.benefotp_input = null;
    target.benefotp_resendbtn = null;
    target.benefotp_action_btn = null;
    target.otp_tag = null;

    // Listeners are removed so the buttons no longer refer back to the fragment.
    resendBtnView.setOnClickListener(null);
    resendBtnView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
