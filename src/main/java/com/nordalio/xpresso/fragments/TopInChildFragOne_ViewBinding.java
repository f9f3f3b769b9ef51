/*
 * Connects TopInChildFragOne to its inflated layout. The constructor looks up each view by id,
 * casts it into the matching fragment field, and attaches debouncing click listeners that call
 * getDatecv, getDate and fromAction. The three clickable views are also held here so that unbind
 * can detach their listeners after it nulls every view field of the fragment.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class TopInChildFragOne_ViewBinding implements Unbinder {
  private TopInChildFragOne target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their click
   * listeners.
   */
  private View view2131297336;

  private View view2131297335;

  private View view2131297334;

  @UiThread
  public TopInChildFragOne_ViewBinding(final TopInChildFragOne target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so the layout must contain all nine views.
    target.topin_amount_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_amount_process_screen, "field 'topin_amount_process_screen'", LinearLayout.class);
    target.topin_type_radiogrp = Utils.findRequiredViewAsType(source, R.id.topin_type_radiogrp, "field 'topin_type_radiogrp'", RadioGroup.class);
    target.topin_from_tag = Utils.findRequiredViewAsType(source, R.id.topin_from_tag, "field 'topin_from_tag'", TextView.class);
    target.topin_from_selector = Utils.findRequiredViewAsType(source, R.id.topin_from_selector, "field 'topin_from_selector'", Spinner.class);
    target.topin_mode_selector = Utils.findRequiredViewAsType(source, R.id.topin_mode_selector, "field 'topin_mode_selector'", Spinner.class);
    target.text_topin_amount = Utils.findRequiredViewAsType(source, R.id.topin_amount_input, "field 'text_topin_amount'", EditText.class);
    // One lookup serves both the field and the click handler: the view is cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.topin_from_datevalue, "field 'topin_from_datevalue' and method 'getDatecv'");
    target.topin_from_datevalue = Utils.castView(view, R.id.topin_from_datevalue, "field 'topin_from_datevalue'", TextView.class);
    view2131297336 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so
    // quick repeated taps do not each reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDatecv();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_from_datebtn, "field 'topin_from_datebtn' and method 'getDate'");
    target.topin_from_datebtn = Utils.castView(view, R.id.topin_from_datebtn, "field 'topin_from_datebtn'", ImageView.class);
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_from_action_btn, "field 'topin_from_action_btn' and method 'fromAction'");
    target.topin_from_action_btn = Utils.castView(view, R.id.topin_from_action_btn, "field 'topin_from_action_btn'", Button.class);
    view2131297334 = view;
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
    // Target is cleared first, so a second call to unbind throws instead of running again.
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

    // Detaching the listeners releases the anonymous classes, which hold the fragment through
    // target.
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
  }
}
