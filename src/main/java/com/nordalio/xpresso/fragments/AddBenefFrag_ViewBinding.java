/*
 * Connects AddBenefFrag's annotated fields and click handlers to views in its inflated layout, and
 * undoes the connection on unbind. The constructor looks up each view by id, assigns it to the
 * fragment, and attaches click listeners for the add and verify buttons that call addRec and
 * accVerify. unbind clears those fields and removes the listeners.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AddBenefFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; from then on it marks the binding as released.
   */
  private AddBenefFrag target;

  /**
   * Kept so that unbind can remove the click listeners it attached.
   */
  private View addRecView;
  private View accVerifyView;

  @UiThread
  public AddBenefFrag_ViewBinding(final AddBenefFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the fragment's fields must stay in step.
    target.addbenef_process_screen = Utils.findRequiredViewAsType(source, R.id.addbenef_process_screen, "field 'addbenef_process_screen'", LinearLayout.class);
    target.addbenef_bank_selector = Utils.findRequiredViewAsType(source, R.id.addbenef_bank_selector, "field 'addbenef_bank_selector'", SearchableSpinner.class);
    target.addbenef_ac_input = Utils.findRequiredViewAsType(source, R.id.addbenef_ac_input, "field 'addbenef_ac_input'", EditText.class);
    target.addbenef_ifsc_input = Utils.findRequiredViewAsType(source, R.id.addbenef_ifsc_input, "field 'addbenef_ifsc_input'", EditText.class);
    target.addbenef_name_input = Utils.findRequiredViewAsType(source, R.id.addbenef_name_input, "field 'addbenef_name_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addbenef_action_btn, "field 'addbenef_action_btn' and method 'addRec'");
    target.addbenef_action_btn = Utils.castView(view, R.id.addbenef_action_btn, "field 'addbenef_action_btn'", Button.class);
    addRecView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap does not submit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRec();
      }
    });
    target.acveri_tag = Utils.findRequiredViewAsType(source, R.id.acveri_tag, "field 'acveri_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addbenef_ac_verify_btn, "method 'accVerify'");
    accVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBenefFrag target = this.target;
    // A second call to unbind throws instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addbenef_process_screen = null;
    target.addbenef_bank_selector = null;
    target.addbenef_ac_input = null;
    target.addbenef_ifsc_input = null;
    target.addbenef_name_input = null;
    target.addbenef_action_btn = null;
    target.acveri_tag = null;

    addRecView.setOnClickListener(null);
    addRecView = null;
    accVerifyView.setOnClickListener(null);
    accVerifyView = null;
  }
}
