/*
 * Connects AddBenefOTPFrag's annotated fields and click methods to views in the inflated layout,
 * and undoes that in unbind. The constructor looks each id up in source, assigns the typed view to
 * the fragment field, and attaches click listeners that call otpResend and otpverify. unbind nulls
 * those fields and detaches the listeners, and it may run only once.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.goodiebag.pinview.Pinview;

public class AddBenefOTPFrag_ViewBinding implements Unbinder {
  private AddBenefOTPFrag target;

  /**
   * Keeps the resend button's view so unbind can detach its listener after the fragment field has
   * been nulled; the next field does the same for the submit button.
   */
  private View view2131296617;

  private View view2131296614;

  @UiThread
  public AddBenefOTPFrag_ViewBinding(final AddBenefOTPFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a mismatched layout fails here at bind time.
    target.benefotp_process_screen = Utils.findRequiredViewAsType(source, R.id.benefotp_process_screen, "field 'benefotp_process_screen'", LinearLayout.class);
    target.benefotp_input = Utils.findRequiredViewAsType(source, R.id.benefotp_input, "field 'benefotp_input'", Pinview.class);
    view = Utils.findRequiredView(source, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn' and method 'otpResend'");
    target.benefotp_resendbtn = Utils.castView(view, R.id.benefotp_resendbtn, "field 'benefotp_resendbtn'", Button.class);
    view2131296617 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before calling the
    // fragment method.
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
    // A second call throws; AddBenefOTPFrag nulls its Unbinder after the first call so this cannot
    // happen through onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefotp_process_screen = null;
    target.benefotp_input = null;
    target.benefotp_resendbtn = null;
    target.benefotp_action_btn = null;
    target.otp_tag = null;

    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
  }
}
