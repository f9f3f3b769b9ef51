/*
 * Links ElectricityRechargeFrag's annotated fields to views in its inflated layout and wires its
 * two buttons to electricityRecharge and cancel. Each lookup is required, so a missing or wrongly
 * typed view fails at bind time with the field name in the message. Clicks go through
 * DebouncingOnClickListener, which filters rapid repeated clicks. unbind undoes all of it.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class ElectricityRechargeFrag_ViewBinding implements Unbinder {
  private ElectricityRechargeFrag target;

  /**
   * The action button, kept so unbind can remove its click listener.
   */
  private View view2131296905;

  /**
   * The cancel button, kept for the same reason.
   */
  private View view2131296908;

  @UiThread
  public ElectricityRechargeFrag_ViewBinding(final ElectricityRechargeFrag target, View source) {
    this.target = target;

    View view;
    target.electrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.electrecharge_process_screen, "field 'electrecharge_process_screen'", LinearLayout.class);
    target.electrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.electrecharge_operator_selector, "field 'electrecharge_operator_selector'", SearchableSpinner.class);
    target.electrecharge_acnumber_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_acnumber_input_lay, "field 'electrecharge_acnumber_input_lay'", TextInputLayout.class);
    target.electrecharge_acnumber_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_acnumber_input, "field 'electrecharge_acnumber_input'", EditText.class);
    target.electrecharge_cusname_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_cusname_input_lay, "field 'electrecharge_cusname_input_lay'", TextInputLayout.class);
    target.electrecharge_cusname_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_cusname_input, "field 'electrecharge_cusname_input'", EditText.class);
    target.electrecharge_cycle_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_cycle_input_lay, "field 'electrecharge_cycle_input_lay'", TextInputLayout.class);
    target.electrecharge_cycle_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_cycle_input, "field 'electrecharge_cycle_input'", EditText.class);
    target.electrecharge_amount_input_lay = Utils.findRequiredViewAsType(source, R.id.electrecharge_amount_input_lay, "field 'electrecharge_amount_input_lay'", TextInputLayout.class);
    target.electrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.electrecharge_amount_input, "field 'electrecharge_amount_input'", EditText.class);
    target.tvFees = Utils.findRequiredViewAsType(source, R.id.electrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
    // Looked up first as a plain View so that one reference is both cast into the Button field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.electrecharge_action_btn, "field 'electrecharge_action_btn' and method 'electricityRecharge'");
    target.electrecharge_action_btn = Utils.castView(view, R.id.electrecharge_action_btn, "field 'electrecharge_action_btn'", Button.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.electricityRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.electrecharge_cancel_btn, "field 'electrecharge_cancel_btn' and method 'cancel'");
    target.electrecharge_cancel_btn = Utils.castView(view, R.id.electrecharge_cancel_btn, "field 'electrecharge_cancel_btn'", Button.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectricityRechargeFrag target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the layout being released.
    target.electrecharge_process_screen = null;
    target.electrecharge_operator_selector = null;
    target.electrecharge_acnumber_input_lay = null;
    target.electrecharge_acnumber_input = null;
    target.electrecharge_cusname_input_lay = null;
    target.electrecharge_cusname_input = null;
    target.electrecharge_cycle_input_lay = null;
    target.electrecharge_cycle_input = null;
    target.electrecharge_amount_input_lay = null;
    target.electrecharge_amount_input = null;
    target.tvFees = null;
    target.electrecharge_action_btn = null;
    target.electrecharge_cancel_btn = null;

    // Removing the listeners also releases the anonymous listeners, which hold a reference to the
    // fragment.
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
  }
}
