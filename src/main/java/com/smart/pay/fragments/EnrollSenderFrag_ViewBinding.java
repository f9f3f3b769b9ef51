/*
 * Connects EnrollSenderFrag to its inflated layout. It finds four required views by id and stores
 * them in the fragment's fields. It also attaches debounced click listeners that call
 * enrollResendOTP and enrollSender. The two clickable views are kept so unbind can detach their
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class EnrollSenderFrag_ViewBinding implements Unbinder {
    private EnrollSenderFrag target;

    /**
     * Resend button, kept only so unbind can remove its listener.
     */
    private View view2131296926;
    /**
     * Enroll action button, kept for the same reason.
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
        // The OTP input id is stored in enrollsender_pincode_input, the field that isValidate
        // checks.
        target.enrollsender_pincode_input = Utils.findRequiredViewAsType(source, R.id.enrollsender_otp_input, "field 'enrollsender_pincode_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.enrollsender_resendotpbtn, "method 'enrollResendOTP'");
        view2131296926 = view;
        // The debouncing listener collapses rapid repeated taps, so one tap starts one request.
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
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later call fails the check above.
        this.target = null;

        target.enrollsender_process_screen = null;
        target.enrollsender_sender_nolable = null;
        target.enrollsender_name_input = null;
        target.enrollsender_pincode_input = null;

        // Removing the listeners stops the buttons from calling back into the fragment after
        // unbinding.
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131296921.setOnClickListener(null);
        view2131296921 = null;
    }
}
