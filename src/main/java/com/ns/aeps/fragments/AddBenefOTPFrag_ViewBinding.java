/*
 * Wires AddBenefOTPFrag's annotated fields to views in the inflated layout, and routes clicks on
 * the resend and submit buttons to otpResend and otpverify. The constructor looks up each view as
 * required, so a layout missing one of these ids fails when binding. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ns.aeps.fragments;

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
import com.ns.aeps.R;

public class AddBenefOTPFrag_ViewBinding implements Unbinder {
  private AddBenefOTPFrag target;

  /**
   * Keeps the resend button's view so unbind can detach its listener after the target's field is
   * nulled; the next field does the same for the submit button.
   */
  private View view2131296617;

  private View view2131296614;

  @UiThread
  public AddBenefOTPFrag_ViewBinding(final AddBenefOTPFrag target, View source) {
    this.target = target;

    View view;
    target.benefotp_process_screen = Utils.findRequiredViewAsType(source, R.id.benefotp_process_screen, "field 'benefotp_process_screen'", LinearLayout.class);
    target.benefotp_input = Utils.findRequiredViewAsType(source, R.id.benefotp_input, "field 'benefotp_input'", Pinview.class);
    view = Utils.findRequiredView(source, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn' and method 'otpResend'");
    target.benefotp_resendbtn = Utils.castView(view, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn'", Button.class);
    view2131296617 = view;
    // The listener is debounced, so rapid repeated taps do not each call otpResend and start
    // several requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.benefotp_action_btn, "field 'benefotp_action_btn' and method 'otpverify'");
    target.benefotp_action_btn = Utils.castView(view, R.id.benefotp_action_btn, "field 'benefotp_action_btn'", Button.class);
    view2131296614 = view;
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
    // A second call throws, which is why the fragment's onDestroyView sets its unbinder to null
    // after calling this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefotp_process_screen = null;
    target.benefotp_input = null;
    target.benefotp_resendbtn = null;
    target.benefotp_action_btn = null;
    target.otp_tag = null;

    // Listeners are removed through the views kept here, because the target's button fields were
    // already set to null above.
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
