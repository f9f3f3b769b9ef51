/*
 * Connects BenefDelFrag to its layout. The constructor finds four views in the inflated root by
 * id, stores them in the fragment's fields, and attaches debouncing click listeners that call
 * otpResend and otpverify. unbind undoes this by clearing the fields and both listeners. It can
 * run only once: a second call finds target null and throws IllegalStateException. Every lookup is
 * required, so a layout missing one of the ids fails here instead of leaving a null field.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goodiebag.pinview.Pinview;
import com.nordalio.xpresso.R;

public class BenefDelFrag_ViewBinding implements Unbinder {
  private BenefDelFrag target;

  /**
   * Keeps the resend button so unbind can detach its listener after the fragment's field has been
   * cleared.
   */
  private View view2131296555;

  /**
   * Keeps the verify button for the same reason.
   */
  private View view2131296553;

  @UiThread
  public BenefDelFrag_ViewBinding(final BenefDelFrag target, View source) {
    this.target = target;

    View view;
    target.benefdel_process_screen = Utils.findRequiredViewAsType(source, R.id.benefdel_process_screen, "field 'benefdel_process_screen'", LinearLayout.class);
    target.benefdelotp_input = Utils.findRequiredViewAsType(source, R.id.benefdelotp_input, "field 'benefdelotp_input'", Pinview.class);
    // The resend button is found once as a plain View, kept for the listener, and then cast into
    // the typed field.
    view = Utils.findRequiredView(source, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn' and method 'otpResend'");
    target.benefdelotp_resendbtn = Utils.castView(view, R.id.benefdelotp_resendbtn, "field 'benefdelotp_resendbtn'", Button.class);
    view2131296555 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send the resend
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otpResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn' and method 'otpverify'");
    target.benefdelotp_action_btn = Utils.castView(view, R.id.benefdelotp_action_btn, "field 'benefdelotp_action_btn'", Button.class);
    view2131296553 = view;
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
    // target is cleared first so that a repeat call hits the throw above.
    this.target = null;

    target.benefdel_process_screen = null;
    target.benefdelotp_input = null;
    target.benefdelotp_resendbtn = null;
    target.benefdelotp_action_btn = null;

    // Removing the listeners stops the views from keeping a path back to the fragment.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
