/*
 * Connects BBPSTxnEnqFrag's six view fields to its layout and routes action-button clicks to
 * bbpstxnList. unbind clears both again. The constructor must run after inflation and throws if
 * any required id is missing or has the wrong type. unbind may run once; a second call throws
 * because target is already null.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class BBPSTxnEnqFrag_ViewBinding implements Unbinder {
  private BBPSTxnEnqFrag target;

  /**
   * Keeps the action button so unbind can detach its listener after the fragment's field is
   * cleared.
   */
  private View view2131296543;

  @UiThread
  public BBPSTxnEnqFrag_ViewBinding(final BBPSTxnEnqFrag target, View source) {
    this.target = target;

    target.bbpstxnenq_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_process_screen, "field 'bbpstxnenq_process_screen'", LinearLayout.class);
    target.bbpstxnenq_mode_rgrp = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_mode_rgrp, "field 'bbpstxnenq_mode_rgrp'", RadioGroup.class);
    target.bbpstxnenq_searchref_input = Utils.findRequiredViewAsType(source, R.id.bbpstxnenq_searchref_input, "field 'bbpstxnenq_searchref_input'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bbpstxnenq_action_btn, "field 'bbpstxnenq_action_btn' and method 'bbpstxnList'");
    target.bbpstxnenq_action_btn = Utils.castView(view, R.id.bbpstxnenq_action_btn, "field 'bbpstxnenq_action_btn'", Button.class);
    view2131296543 = view;
    // Debounced so a fast double tap calls bbpstxnList only once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpstxnenq_process_screen = null;
    target.bbpstxnenq_mode_rgrp = null;
    target.bbpstxnenq_searchref_input = null;
    target.bbpstxnenq_action_btn = null;
    target.bbpstxnenq_swipe_container = null;
    target.bbpstxnenq_recycle = null;

    // Detaching the listener drops the button's reference back to the fragment.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
