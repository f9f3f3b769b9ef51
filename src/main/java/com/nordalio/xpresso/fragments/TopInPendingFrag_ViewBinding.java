/*
 * Fills the five view fields of TopInPendingFrag from the inflated layout when ButterKnife.bind is
 * called, and sets them back to null in unbind. The constructor must receive the view that
 * contains all five ids. unbind may run only once per binding, because a second call finds target
 * already null and throws.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class TopInPendingFrag_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TopInPendingFrag target;

  @UiThread
  public TopInPendingFrag_ViewBinding(TopInPendingFrag target, View source)
  {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type.
    target.topinpendinglist_type_radaiogrp = Utils.findRequiredViewAsType(source, R.id.topinpendinglist_type_radaiogrp, "field 'topinpendinglist_type_radaiogrp'", RadioGroup.class);
    target.topinpendinglist_pending_btn = Utils.findRequiredViewAsType(source, R.id.topinpendinglist_pending_btn, "field 'topinpendinglist_pending_btn'", RadioButton.class);
    target.topinlist_rejected_btn = Utils.findRequiredViewAsType(source, R.id.topinlist_rejected_btn, "field 'topinlist_rejected_btn'", RadioButton.class);
    target.topinpendingswipe_container = Utils.findRequiredViewAsType(source, R.id.topinpendingswipe_container, "field 'topinpendingswipe_container'", SwipeRefreshLayout.class);
    target.topinpendinglist_recycle = Utils.findRequiredViewAsType(source, R.id.topinpendinglist_recycle, "field 'topinpendinglist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    TopInPendingFrag target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topinpendinglist_type_radaiogrp = null;
    target.topinpendinglist_pending_btn = null;
    target.topinlist_rejected_btn = null;
    target.topinpendingswipe_container = null;
    target.topinpendinglist_recycle = null;
  }
}
