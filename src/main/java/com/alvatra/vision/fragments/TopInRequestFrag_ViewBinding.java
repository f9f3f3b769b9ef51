/*
 * Binds TopInRequestFrag's four view fields to views in its inflated layout and clears them again.
 * The constructor looks up each view by id and casts it to the field's type, and unbind sets the
 * same fields back to null.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.LockableViewPager;
import com.layer_net.stepindicator.StepIndicator;

public class TopInRequestFrag_ViewBinding implements Unbinder {
  private TopInRequestFrag target;

  @UiThread
  public TopInRequestFrag_ViewBinding(TopInRequestFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, so the
    // layout must keep these ids and types.
    target.topin_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_process_screen, "field 'topin_process_screen'", LinearLayout.class);
    target.topin_tag = Utils.findRequiredViewAsType(source, R.id.topin_tag, "field 'topin_tag'", TextView.class);
    target.topin_step_indicator = Utils.findRequiredViewAsType(source, R.id.topin_step_indicator, "field 'topin_step_indicator'", StepIndicator.class);
    target.topin_pager = Utils.findRequiredViewAsType(source, R.id.topin_pager, "field 'topin_pager'", LockableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopInRequestFrag target = this.target;
    // unbind may run only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_process_screen = null;
    target.topin_tag = null;
    target.topin_step_indicator = null;
    target.topin_pager = null;
  }
}
