/*
 * Connects EnrollSenderFrag to its layout: the constructor assigns the fragment's four view fields
 * and attaches the resend and enroll click handlers, and unbind reverses all of it. Each id must
 * exist in the source view, because the required-view lookups fail otherwise. The pincode field is
 * bound to the view with id enrollsender_otp_input.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class EnrollSenderFrag_ViewBinding implements Unbinder {
  private EnrollSenderFrag target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View enrollResendOtpView;
  private View enrollSenderView;

  @UiThread
  public EnrollSenderFrag_ViewBinding(final EnrollSenderFrag target, View source) {
    this.target = target;

    View view;
    target.enrollsender_process_screen = Utils.findRequiredViewAsType(source, R.id.enrollsender_process_screen, "field 'enrollsender_process_screen'", LinearLayout.class);
    target.enrollsender_sender_nolable = Utils.findRequiredViewAsType(source, R.id.enrollsender_sender_nolable, "field 'enrollsender_sender_nolable'", TextView.class);
    target.enrollsender_name_input = Utils.findRequiredViewAsType(source, R.id.enrollsender_name_input, "field 'enrollsender_name_input'", EditText.class);
    target.enrollsender_pincode_input = Utils.findRequiredViewAsType(source, R.id.enrollsender_otp_input, "field 'enrollsender_pincode_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enrollsender_resendotpbtn, "method 'enrollResendOTP'");
    enrollResendOtpView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, which limits
    // duplicate requests from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enrollResendOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollsender_action_btn, "method 'enrollSender'");
    enrollSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enrollSender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollSenderFrag target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the references between the fragment and its views.
    target.enrollsender_process_screen = null;
    target.enrollsender_sender_nolable = null;
    target.enrollsender_name_input = null;
    target.enrollsender_pincode_input = null;

    enrollResendOtpView.setOnClickListener(null);
    enrollResendOtpView = null;
    enrollSenderView.setOnClickListener(null);
    enrollSenderView = null;
  }
}
