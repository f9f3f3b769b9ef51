/*
 * Binds the OTP fragment's layout to its fields and connects its resend and verify buttons to the
 * matching fragment methods. The constructor looks up every view inside the given root and fails
 * if one is missing or has the wrong type. It keeps the two clickable views so that unbind can
 * later detach their listeners. unbind then nulls the fragment's fields, and it may run only once
 * per binding.
 */
package com.nordalio.xpresso.fragments;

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
import com.nordalio.xpresso.R;

public class AddBenefOTPFrag_ViewBinding implements Unbinder {
  private AddBenefOTPFrag target;

  /**
   * Holds the resend button only so that unbind can remove its click listener; the fragment's own
   * field has already been nulled by then.
   */
  private View view2131296571;

  private View view2131296568;

  @UiThread
  public AddBenefOTPFrag_ViewBinding(final AddBenefOTPFrag target, View source) {
    this.target = target;

    View view;
    target.benefotp_process_screen = Utils.findRequiredViewAsType(source, R.id.benefotp_process_screen, "field 'benefotp_process_screen'", LinearLayout.class);
    // Pinview is the digit-by-digit OTP entry widget; the lookup throws an IllegalStateException
    // naming the field if the layout lacks this id or it is another type.
    target.benefotp_input = Utils.findRequiredViewAsType(source, R.id.benefotp_input, "field 'benefotp_input'", Pinview.class);
    view = Utils.findRequiredView(source, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn' and method 'otpResend'");
    target.benefotp_resendbtn = Utils.castView(view, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn'", Button.class);
    view2131296571 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls otpResend once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.benefotp_action_btn, "field 'benefotp_action_btn' and method 'otpverify'");
    target.benefotp_action_btn = Utils.castView(view, R.id.benefotp_action_btn, "field 'benefotp_action_btn'", Button.class);
    view2131296568 = view;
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
    // Clearing target before the field resets makes a second unbind throw at once instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefotp_process_screen = null;
    target.benefotp_input = null;
    target.benefotp_resendbtn = null;
    target.benefotp_action_btn = null;
    target.otp_tag = null;

    // Detaching the listeners breaks the reference from each button back to the fragment held by
    // the anonymous listener.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
