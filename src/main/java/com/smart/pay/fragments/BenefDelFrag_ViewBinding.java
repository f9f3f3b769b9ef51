/*
 * Connects BenefDelFrag's four annotated fields to views in its inflated layout. Clicks on the
 * resend button go to otpResend and clicks on the action button go to otpverify. Both buttons are
 * kept in fields so that unbind can detach their listeners. unbind clears all of these and throws
 * if called a second time.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goodiebag.pinview.Pinview;
import com.smart.pay.R;

public class BenefDelFrag_ViewBinding implements Unbinder {
  private BenefDelFrag target;

  /**
   * Resend button, kept only so unbind can remove its click listener.
   */
  private View view2131296601;

  /**
   * Action button, kept for the same reason.
   */
  private View view2131296599;

  @UiThread
  public BenefDelFrag_ViewBinding(final BenefDelFrag target, View source) {
    this.target = target;

    View view;
    target.benefdel_process_screen = Utils.findRequiredViewAsType(source, R.id.benefdel_process_screen, "field 'benefdel_process_screen'", LinearLayout.class);
    target.benefdelotp_input = Utils.findRequiredViewAsType(source, R.id.benefdelotp_input, "field 'benefdelotp_input'", Pinview.class);
    view = Utils.findRequiredView(source, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn' and method 'otpResend'");
    target.benefdelotp_resendbtn = Utils.castView(view, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn'", Button.class);
    view2131296601 = view;
    // Debounced, so a double tap on resend does not send two delete requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn' and method 'otpverify'");
    target.benefdelotp_action_btn = Utils.castView(view, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn'", Button.class);
    view2131296599 = view;
    // Debounced, so a double tap does not send the OTP twice.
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
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefdel_process_screen = null;
    target.benefdelotp_input = null;
    target.benefdelotp_resendbtn = null;
    target.benefdelotp_action_btn = null;

    // Clearing both listeners removes the buttons' references back to the fragment.
    view2131296601.setOnClickListener(null);
    view2131296601 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
  }
}
