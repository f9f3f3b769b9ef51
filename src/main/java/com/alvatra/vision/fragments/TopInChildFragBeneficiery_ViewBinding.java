/*
 * Binds the beneficiary page's views to its fields and its two buttons to benef_action and goBack,
 * and undoes this on unbind. The constructor looks up each view by id in the inflated root. unbind
 * clears the fields and detaches the listeners the constructor set.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TopInChildFragBeneficiery_ViewBinding implements Unbinder {
  /**
   * Page being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private TopInChildFragBeneficiery target;

  /**
   * Clicked views are kept so unbind can remove their listeners; the cancel button has no field of
   * its own on the page.
   */
  private View topinBenefActionBtnView;

  private View topinBenefCancelBtnView;

  @UiThread
  public TopInChildFragBeneficiery_ViewBinding(final TopInChildFragBeneficiery target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the layout lacks the id or the view has
    // another type.
    target.topin_benef_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_benef_process_screen, "field 'topin_benef_process_screen'", LinearLayout.class);
    target.topin_benef_selector = Utils.findRequiredViewAsType(source, R.id.topin_benef_selector, "field 'topin_benef_selector'", SearchableSpinner.class);
    target.topin_benef_ac_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ac_input, "field 'topin_benef_ac_input'", EditText.class);
    target.topin_benef_ifsc_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ifsc_input, "field 'topin_benef_ifsc_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn' and method 'benef_action'");
    target.topin_benef_action_btn = Utils.castView(view, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn'", Button.class);
    topinBenefActionBtnView = view;
    // Debouncing suppresses a repeat click that comes right after an accepted one, so a double tap
    // does not run benef_action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benef_action();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_benef_cancel_btn, "method 'goBack'");
    topinBenefCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopInChildFragBeneficiery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_benef_process_screen = null;
    target.topin_benef_selector = null;
    target.topin_benef_ac_input = null;
    target.topin_benef_ifsc_input = null;
    target.topin_benef_action_btn = null;

    // Listeners are removed so the views no longer call into the page once it has released them.
    topinBenefActionBtnView.setOnClickListener(null);
    topinBenefActionBtnView = null;
    topinBenefCancelBtnView.setOnClickListener(null);
    topinBenefCancelBtnView = null;
  }
}
