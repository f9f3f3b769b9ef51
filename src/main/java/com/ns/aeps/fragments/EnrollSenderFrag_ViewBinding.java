/*
 * Fills the fragment's view fields from a root view and attaches click listeners that call
 * enrollResendOTP and enrollSender. unbind undoes this work. It must be called once, after which
 * the fragment's view fields are null.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class EnrollSenderFrag_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields were filled; set to null by unbind, which marks the bindings as cleared.
   */
  private EnrollSenderFrag target;

  /**
   * Kept so unbind can detach the resend button's listener.
   */
  private View view2131296926;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131296921;

  @UiThread
  public EnrollSenderFrag_ViewBinding(final EnrollSenderFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist in source with the given type, and otherwise throws
    // an error naming the field.
    target.enrollsender_process_screen = Utils.findRequiredViewAsType(source, R.id.enrollsender_process_screen, "field 'enrollsender_process_screen'", LinearLayout.class);
    target.enrollsender_sender_nolable = Utils.findRequiredViewAsType(source, R.id.enrollsender_sender_nolable, "field 'enrollsender_sender_nolable'", TextView.class);
    target.enrollsender_name_input = Utils.findRequiredViewAsType(source, R.id.enrollsender_name_input, "field 'enrollsender_name_input'", EditText.class);
    // The field enrollsender_pincode_input is filled from the enrollsender_otp_input view.
    target.enrollsender_pincode_input = Utils.findRequiredViewAsType(source, R.id.enrollsender_otp_input, "field 'enrollsender_pincode_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.enrollsender_resendotpbtn, "method 'enrollResendOTP'");
    view2131296926 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not start two
    // requests.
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
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.enrollsender_process_screen = null;
    target.enrollsender_sender_nolable = null;
    target.enrollsender_name_input = null;
    target.enrollsender_pincode_input = null;

    // Removing the listeners stops the buttons from calling into the fragment after unbinding.
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
