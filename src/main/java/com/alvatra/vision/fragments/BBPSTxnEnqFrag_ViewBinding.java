/*
 * Connects BBPSTxnEnqFrag's @BindView fields and its @OnClick method to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each id under source and fails if a
 * view is missing or of the wrong type. It also wires the action button to bbpstxnList through a
 * debouncing click listener. unbind clears the fragment's fields and detaches the listener, and it
 * may run only once.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;

public class BBPSTxnEnqFrag_ViewBinding implements Unbinder {
  private BBPSTxnEnqFrag target;

  /**
   * Kept only so unbind can detach the click listener set here.
   */
  private View bbpstxnActionView;

  @UiThread
  public BBPSTxnEnqFrag_ViewBinding(final BBPSTxnEnqFrag target, View source) {
    this.target = target;

    target.bbpstxnenq_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_process_screen, "field 'bbpstxnenq_process_screen'", LinearLayout.class);
    target.bbpstxnenq_mode_rgrp = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_mode_rgrp, "field 'bbpstxnenq_mode_rgrp'", RadioGroup.class);
    target.bbpstxnenq_searchref_input = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_searchref_input, "field 'bbpstxnenq_searchref_input'", EditText.class);
    // The description names both the field and the method, so a missing-view error shows what
    // depended on that view.
    View view = Utils.findRequiredView(source, R.id.bbpstxnenq_action_btn, "field 'bbpstxnenq_action_btn' and method 'bbpstxnList'");
    target.bbpstxnenq_action_btn = Utils.castView(view, R.id.bbpstxnenq_action_btn, "field 'bbpstxnenq_action_btn'", Button.class);
    bbpstxnActionView = view;
    // DebouncingOnClickListener folds rapid repeat taps into one call of bbpstxnList.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpstxnenq_process_screen = null;
    target.bbpstxnenq_mode_rgrp = null;
    target.bbpstxnenq_searchref_input = null;
    target.bbpstxnenq_action_btn = null;
    target.bbpstxnenq_swipe_container = null;
    target.bbpstxnenq_recycle = null;

    bbpstxnActionView.setOnClickListener(null);
    bbpstxnActionView = null;
  }
}
