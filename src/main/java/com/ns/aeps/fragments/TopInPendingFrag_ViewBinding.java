/*
 * Binds the pending-list fragment's radio group, two radio buttons, swipe container and recycler
 * view from the inflated layout into its fields, and clears them again on unbind(). No listeners
 * are attached here; the fragment wires them itself.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class TopInPendingFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind(). A null value means the bindings were already cleared.
   */
  private TopInPendingFrag target;

  @UiThread
  public TopInPendingFrag_ViewBinding(TopInPendingFrag target, View source) {
    this.target = target;

    // A missing id or a view of another class raises an exception quoting the field description.
    target.topinpendinglist_type_radaiogrp = Utils.findRequiredViewAsType(source, R.id.topinpendinglist_type_radaiogrp, "field 'topinpendinglist_type_radaiogrp'", RadioGroup.class);
    target.topinpendinglist_pending_btn = Utils.findRequiredViewAsType(source, R.id.topinpendinglist_pending_btn, "field 'topinpendinglist_pending_btn'", RadioButton.class);
    target.topinlist_rejected_btn = Utils.findRequiredViewAsType(source, R.id.topinlist_rejected_btn, "field 'topinlist_rejected_btn'", RadioButton.class);
    target.topinpendingswipe_container = Utils.findRequiredViewAsType(source, R.id.topinpendingswipe_container, "field 'topinpendingswipe_container'", SwipeRefreshLayout.class);
    target.topinpendinglist_recycle = Utils.findRequiredViewAsType(source, R.id.topinpendinglist_recycle, "field 'topinpendinglist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopInPendingFrag target = this.target;
    // Calling unbind() twice throws rather than resetting the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topinpendinglist_type_radaiogrp = null;
    target.topinpendinglist_pending_btn = null;
    target.topinlist_rejected_btn = null;
    target.topinpendingswipe_container = null;
    target.topinpendinglist_recycle = null;
  }
}
