/*
 * Connects EnrollSenderFrag to its layout. The constructor looks up four required views by id,
 * assigns them to the fragment's fields, and attaches click listeners that call enrollResendOTP
 * and enrollSender. unbind undoes this by clearing the fields and listeners so the fragment no
 * longer holds the views; a second call throws.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class EnrollSenderFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private EnrollSenderFrag target;

  /**
   * Kept so unbind can remove the resend button's listener.
   */
  private View view2131296926;

  /**
   * Kept so unbind can remove the action button's listener.
   */
  private View view2131296921;

  @UiThread
  public EnrollSenderFrag_ViewBinding(final EnrollSenderFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.enrollsender_process_screen = Utils.findRequiredViewAsType(source, R.id.enrollsender_process_screen, "field 'enrollsender_process_screen'", LinearLayout.class);
    target.enrollsender_sender_nolable = Utils.findRequiredViewAsType(source, R.id.enrollsender_sender_nolable, "field 'enrollsender_sender_nolable'", TextView.class);
    target.enrollsender_name_input = Utils.findRequiredViewAsType(source, R.id.enrollsender_name_input, "field 'enrollsender_name_input'", EditText.class);
    target.enrollsender_pincode_input = Utils.findRequiredViewAsType(source, R.id.enrollsender_otp_input, "field 'enrollsender_pincode_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enrollsender_resendotpbtn, "method 'enrollResendOTP'");
    view2131296926 = view;
    // The debouncing listener lets a quick double tap call the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enrollResendOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.enrollsender_action_btn, "method 'enrollSender'");
    view2131296921 = view;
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
    // Reading target into a local lets the fields be cleared after the shared reference is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enrollsender_process_screen = null;
    target.enrollsender_sender_nolable = null;
    target.enrollsender_name_input = null;
    target.enrollsender_pincode_input = null;

    // Removing the listener stops a later click from calling back into a fragment whose fields are
    // now null.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
