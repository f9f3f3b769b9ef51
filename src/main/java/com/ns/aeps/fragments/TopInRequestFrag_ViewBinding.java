/*
 * Connects the four views declared in TopInRequestFrag to the fragment's fields by looking up
 * their ids in the inflated layout. The lookup fails when a required view is missing or has
 * another type. unbind sets those fields back to null.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.layer_net.stepindicator.StepIndicator;
import com.ns.aeps.R;
import com.ns.aeps.applibrary.LockableViewPager;

public class TopInRequestFrag_ViewBinding implements Unbinder {
  private TopInRequestFrag target;

  @UiThread
  public TopInRequestFrag_ViewBinding(TopInRequestFrag target, View source) {
    this.target = target;

    target.topin_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_process_screen, "field 'topin_process_screen'", LinearLayout.class);
    target.topin_tag = Utils.findRequiredViewAsType(source, R.id.topin_tag, "field 'topin_tag'", TextView.class);
    target.topin_step_indicator = Utils.findRequiredViewAsType(source, R.id.topin_step_indicator, "field 'topin_step_indicator'", StepIndicator.class);
    target.topin_pager = Utils.findRequiredViewAsType(source, R.id.topin_pager, "field 'topin_pager'", LockableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopInRequestFrag target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_process_screen = null;
    target.topin_tag = null;
    target.topin_step_indicator = null;
    target.topin_pager = null;
  }
}
