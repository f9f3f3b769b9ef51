/*
 * Fills the four view fields of TopInRequestFrag from the inflated layout when ButterKnife.bind is
 * called, and sets them back to null in unbind. The source view must contain all four ids. unbind
 * works once per binding; a second call throws because target is already null.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.layer_net.stepindicator.StepIndicator;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.LockableViewPager;

public class TopInRequestFrag_ViewBinding implements Unbinder
{
  private TopInRequestFrag target;

  @UiThread
  public TopInRequestFrag_ViewBinding(TopInRequestFrag target, View source)
  {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.topin_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_process_screen, "field 'topin_process_screen'", LinearLayout.class);
    target.topin_tag = Utils.findRequiredViewAsType(source, R.id.topin_tag, "field 'topin_tag'", TextView.class);
    target.topin_step_indicator = Utils.findRequiredViewAsType(source, R.id.topin_step_indicator, "field 'topin_step_indicator'", StepIndicator.class);
    target.topin_pager = Utils.findRequiredViewAsType(source, R.id.topin_pager, "field 'topin_pager'", LockableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    TopInRequestFrag target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_process_screen = null;
    target.topin_tag = null;
    target.topin_step_indicator = null;
    target.topin_pager = null;
  }
}
