/*
 * Implements ButterKnife's Unbinder for TopInChildFragOne: it wires the fragment's layout views to
 * its fields and routes clicks to its methods. The constructor looks up each required view in the
 * source tree, casts it to the field's type and stores it on the target. Three of those views also
 * get debounced click listeners that call getDatecv, getDate and fromAction. unbind may be called
 * at most once; it clears the target's fields and detaches the listeners.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;

public class TopInChildFragOne_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private TopInChildFragOne target;

  /**
   * The three clickable views are also kept here, not only on the target, so unbind can still
   * reach them to detach their listeners after the target's fields are nulled.
   */
  private View topinFromDatevalueView;
  private View topinFromDatebtnView;
  private View topinFromActionBtnView;

  @UiThread
  public TopInChildFragOne_ViewBinding(final TopInChildFragOne target, View source) {
    this.target = target;

    target.topin_amount_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_amount_process_screen, "field 'topin_amount_process_screen'", LinearLayout.class);
    target.topin_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.topin_type_radiogrp, "field 'topin_type_radiogrp'", RadioGroup.class);
    target.topin_from_tag = Utils.findRequiredViewAsType(source, R.id.topin_from_tag, "field 'topin_from_tag'", TextView.class);
    target.topin_from_selector = Utils.findRequiredViewAsType(source, R.id.topin_from_selector, "field 'topin_from_selector'", Spinner.class);
    target.topin_mode_selector = Utils.findRequiredViewAsType(source, R.id.topin_mode_selector, "field 'topin_mode_selector'", Spinner.class);
    target.text_topin_amount = Utils.findRequiredViewAsType(source, R.id.topin_amount_input, "field 'text_topin_amount'", EditText.class);
    View view;
    // Utils.findRequiredView throws if the id is absent from the layout, and puts this description
    // of the field and method in the message.
    view = Utils.findRequiredView(source, R.id.topin_from_datevalue, "field 'topin_from_datevalue' and method 'getDatecv'");
    target.topin_from_datevalue = Utils.castView(view, R.id.topin_from_datevalue, "field 'topin_from_datevalue'", TextView.class);
    topinFromDatevalueView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap does not call getDatecv twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDatecv();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_from_datebtn, "field 'topin_from_datebtn' and method 'getDate'");
    target.topin_from_datebtn = Utils.castView(view, R.id.topin_from_datebtn, "field 'topin_from_datebtn'", ImageView.class);
    topinFromDatebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_from_action_btn, "field 'topin_from_action_btn' and method 'fromAction'");
    target.topin_from_action_btn = Utils.castView(view, R.id.topin_from_action_btn, "field 'topin_from_action_btn'", Button.class);
    topinFromActionBtnView = view;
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
    // A second unbind fails here rather than calling setOnClickListener on view fields that are
    // already null.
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

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    topinFromDatevalueView.setOnClickListener(null);
    topinFromDatevalueView = null;
    topinFromDatebtnView.setOnClickListener(null);
    topinFromDatebtnView = null;
    topinFromActionBtnView.setOnClickListener(null);
    topinFromActionBtnView = null;
  }
}
