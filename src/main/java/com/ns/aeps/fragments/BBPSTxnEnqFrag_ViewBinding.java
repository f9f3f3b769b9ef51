/*
 * Connects BBPSTxnEnqFrag's annotated view fields to the views of a given layout and routes action
 * button clicks to bbpstxnList. The constructor finds each view by id and type and throws if one
 * is missing or mismatched. unbind nulls those fields, detaches the click listener and may run
 * only once.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class BBPSTxnEnqFrag_ViewBinding implements Unbinder {
  private BBPSTxnEnqFrag target;

  /**
   * Kept so unbind can remove the click listener from the action button.
   */
  private View view7f090114;

  @UiThread
  public BBPSTxnEnqFrag_ViewBinding(final BBPSTxnEnqFrag target, View source) {
    this.target = target;

    View view;
    target.bbpstxnenq_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_process_screen, "field 'bbpstxnenq_process_screen'", LinearLayout.class);
    target.bbpstxnenq_mode_rgrp = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_mode_rgrp, "field 'bbpstxnenq_mode_rgrp'", RadioGroup.class);
    target.bbpstxnenq_searchref_input = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_searchref_input, "field 'bbpstxnenq_searchref_input'", EditText.class);
    // The button is first found as a plain View so one reference can serve both the cast field and
    // the listener. The description names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.bbpstxnenq_action_btn, "field 'bbpstxnenq_action_btn' and method 'bbpstxnList'");
    target.bbpstxnenq_action_btn = Utils.castView(view, R.id.bbpstxnenq_action_btn, "field 'bbpstxnenq_action_btn'", Button.class);
    view7f090114 = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, so a quick double
    // tap runs bbpstxnList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bbpstxnList();
      }
    });
    target.bbpstxnenq_swipe_container = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_swipe_container, "field 'bbpstxnenq_swipe_container'", SwipeRefreshLayout.class);
    target.bbpstxnenq_recycle = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_recycle, "field 'bbpstxnenq_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSTxnEnqFrag target = this.target;
    // A second call throws rather than repeating, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpstxnenq_process_screen = null;
    target.bbpstxnenq_mode_rgrp = null;
    target.bbpstxnenq_searchref_input = null;
    target.bbpstxnenq_action_btn = null;
    target.bbpstxnenq_swipe_container = null;
    target.bbpstxnenq_recycle = null;

    view7f090114.setOnClickListener(null);
    view7f090114 = null;
  }
}
