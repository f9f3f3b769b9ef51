/*
 * Binds TopInChildFragBeneficiery's annotated view fields and click methods to views in the given
 * layout, and undoes all of it in unbind. The constructor must receive the inflated layout, and
 * unbind may run only once.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TopInChildFragBeneficiery_ViewBinding implements Unbinder {
  private TopInChildFragBeneficiery target;

  /**
   * Kept so unbind can detach the action button's click listener.
   */
  private View view2131297327;

  /**
   * Kept for the cancel button, which has a click method but no field.
   */
  private View view2131297328;

  @UiThread
  public TopInChildFragBeneficiery_ViewBinding(final TopInChildFragBeneficiery target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.topin_benef_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_benef_process_screen, "field 'topin_benef_process_screen'", LinearLayout.class);
    target.topin_benef_selector = Utils.findRequiredViewAsType(source, R.id.topin_benef_selector, "field 'topin_benef_selector'", SearchableSpinner.class);
    target.topin_benef_ac_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ac_input, "field 'topin_benef_ac_input'", EditText.class);
    target.topin_benef_ifsc_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ifsc_input, "field 'topin_benef_ifsc_input'", EditText.class);
    // The action button is looked up once and serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn' and method 'benef_action'");
    target.topin_benef_action_btn = Utils.castView(view, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn'", Button.class);
    view2131297327 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so benef_action is
    // not run twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.benef_action();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_benef_cancel_btn, "method 'goBack'");
    view2131297328 = view;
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
    // A second call finds target already null and fails rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_benef_process_screen = null;
    target.topin_benef_selector = null;
    target.topin_benef_ac_input = null;
    target.topin_benef_ifsc_input = null;
    target.topin_benef_action_btn = null;

    // Listeners are removed so the buttons no longer hold references to the fragment.
    view2131297327.setOnClickListener(null);
    view2131297327 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
  }
}
