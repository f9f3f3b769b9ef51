/*
 * Binds views from an inflated layout into the fields of a TopInChildFragOne and wires click
 * handlers on three of them, then undoes all of it in unbind. The constructor looks up each
 * required view by id and casts it to the widget type the field expects. The date value text, the
 * date button and the action button also get debounced click listeners that call getDatecv,
 * getDate and fromAction on the target. References to those three views are kept so that unbind
 * can detach their listeners. unbind can succeed only once per binding.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class TopInChildFragOne_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null means the binding is already cleared and a second unbind throws
   * IllegalStateException.
   */
  private TopInChildFragOne target;

  /**
   * Kept only so unbind can remove the listener set on the date value view.
   */
  private View view2131297383;

  private View view2131297382;

  private View view2131297381;

  @UiThread
  public TopInChildFragOne_ViewBinding(final TopInChildFragOne target, View source) {
    this.target = target;

    View view;
    target.topin_amount_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_amount_process_screen, "field 'topin_amount_process_screen'", LinearLayout.class);
    target.topin_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.topin_type_radiogrp, "field 'topin_type_radiogrp'", RadioGroup.class);
    target.topin_from_tag = Utils.findRequiredViewAsType(source, R.id.topin_from_tag, "field 'topin_from_tag'", TextView.class);
    target.topin_from_selector = Utils.findRequiredViewAsType(source, R.id.topin_from_selector, "field 'topin_from_selector'", Spinner.class);
    target.topin_mode_selector = Utils.findRequiredViewAsType(source, R.id.topin_mode_selector, "field 'topin_mode_selector'", Spinner.class);
    target.text_topin_amount = Utils.findRequiredViewAsType(source, R.id.topin_amount_input, "field 'text_topin_amount'", EditText.class);
    // The view is looked up once and then cast separately because the same view is both a bound
    // field and a click source; the description string names both uses.
    view = Utils.findRequiredView(source, R.id.topin_from_datevalue, "field 'topin_from_datevalue' and method 'getDatecv'");
    target.topin_from_datevalue = Utils.castView(view, R.id.topin_from_datevalue, "field 'topin_from_datevalue'", TextView.class);
    view2131297383 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // reset has run, so a quick double tap calls getDatecv only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDatecv();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_from_datebtn, "field 'topin_from_datebtn' and method 'getDate'");
    target.topin_from_datebtn = Utils.castView(view, R.id.topin_from_datebtn, "field 'topin_from_datebtn'", ImageView.class);
    view2131297382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_from_action_btn, "field 'topin_from_action_btn' and method 'fromAction'");
    target.topin_from_action_btn = Utils.castView(view, R.id.topin_from_action_btn, "field 'topin_from_action_btn'", Button.class);
    view2131297381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fromAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopInChildFragOne target = this.target;
    // Reads the target into a local first so the fields can still be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_amount_process_screen = null;
    target.topin_type_radiogrp = null;
    target.topin_from_tag = null;
    target.topin_from_selector = null;
    target.topin_mode_selector = null;
    target.text_topin_amount = null;
    target.topin_from_datevalue = null;
    target.topin_from_datebtn = null;
    target.topin_from_action_btn = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that call back into the target.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
  }
}
