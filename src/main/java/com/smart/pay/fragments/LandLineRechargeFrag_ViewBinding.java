/*
 * Binds LandLineRechargeFrag to its layout. The constructor fills the fragment's five view fields
 * and its two button fields from the source view. The action button forwards clicks to dthRecharge
 * and the cancel button forwards them to cancel. unbind removes both listeners and nulls every
 * field, and it may run only once.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class LandLineRechargeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LandLineRechargeFrag target;

  /**
   * The two button views are kept only so unbind can detach their listeners.
   */
  private View actionBtnView;

  private View cancelBtnView;

  /**
   * Any required id that is missing, or any view of the wrong type, throws here, and the quoted
   * field names appear in the message.
   */
  @UiThread
  public LandLineRechargeFrag_ViewBinding(final LandLineRechargeFrag target, View source) {
    this.target = target;

    target.landlinerecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_process_screen, "field 'landlinerecharge_process_screen'", LinearLayout.class);
    target.landlinerecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_operator_selector, "field 'landlinerecharge_operator_selector'", SearchableSpinner.class);
    target.landlinerecharge_number_input = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_number_input, "field 'landlinerecharge_number_input'", EditText.class);
    target.landlinerecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_amount_input, "field 'landlinerecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.landlinerecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    View view;
    // The view with id landlinerecharge_action_btn goes into dthrecharge_action_btn, and its
    // debounced clicks call dthRecharge.
    view = Utils.findRequiredView(source, R.id.landlinerecharge_action_btn, "field 'dthrecharge_action_btn' and method 'dthRecharge'");
    target.dthrecharge_action_btn = Utils.castView(view, R.id.landlinerecharge_action_btn, "field 'dthrecharge_action_btn'", Button.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dthRecharge();
      }
    });
    // Same pattern for the cancel button, whose clicks call cancel.
    view = Utils.findRequiredView(source, R.id.landlinerecharge_cancel_btn, "field 'dthrecharge_cancel_btn' and method 'cancel'");
    target.dthrecharge_cancel_btn = Utils.castView(view, R.id.landlinerecharge_cancel_btn, "field 'dthrecharge_cancel_btn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LandLineRechargeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landlinerecharge_process_screen = null;
    target.landlinerecharge_operator_selector = null;
    target.landlinerecharge_number_input = null;
    target.landlinerecharge_amount_input = null;
    target.tvFees = null;
    target.dthrecharge_action_btn = null;
    target.dthrecharge_cancel_btn = null;

    // Removing the listeners drops their references to the fragment captured in the constructor.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
