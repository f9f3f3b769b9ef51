/*
 * Connects TopInChildFragBeneficiery's annotated fields and click handlers to the inflated layout
 * for ButterKnife. The constructor finds each required view by id and casts it into the fragment's
 * fields. It also attaches debouncing click listeners that call benef_action and goBack. unbind
 * reverses all of this and clears the target, so the binding can be used only once.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TopInChildFragBeneficiery_ViewBinding implements Unbinder
{
  private TopInChildFragBeneficiery target;

  private View topinBenefActionView;

  private View topinBenefCancelView;

  @UiThread
  public TopInChildFragBeneficiery_ViewBinding(final TopInChildFragBeneficiery target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type; the description string names the field in that message.
    target.topin_benef_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_benef_process_screen, "field 'topin_benef_process_screen'", LinearLayout.class);
    target.topin_benef_selector = Utils.findRequiredViewAsType(source, R.id.topin_benef_selector, "field 'topin_benef_selector'", SearchableSpinner.class);
    target.topin_benef_ac_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ac_input, "field 'topin_benef_ac_input'", EditText.class);
    target.topin_benef_ifsc_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ifsc_input, "field 'topin_benef_ifsc_input'", EditText.class);
    View view;
    // The action view is kept so unbind can detach the listener set on it.
    view = Utils.findRequiredView(source, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn' and method 'benef_action'");
    target.topin_benef_action_btn = Utils.castView(view, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn'", Button.class);
    topinBenefActionView = view;
    // DebouncingOnClickListener ignores clicks that repeat too quickly, so benef_action does not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benef_action();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_benef_cancel_btn, "method 'goBack'");
    topinBenefCancelView = view;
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
    // Clearing target first makes any later unbind call throw, which is why the fragment nulls its
    // Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_benef_process_screen = null;
    target.topin_benef_selector = null;
    target.topin_benef_ac_input = null;
    target.topin_benef_ifsc_input = null;
    target.topin_benef_action_btn = null;

    // Removing the listeners drops their references to the fragment from views that may outlive
    // it.
    topinBenefActionView.setOnClickListener(null);
    topinBenefActionView = null;
    topinBenefCancelView.setOnClickListener(null);
    topinBenefCancelView = null;
  }
}
