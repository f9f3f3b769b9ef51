/*
 * Connects ComplaintListFrag's three bound fields to required views inside source, and unbind sets
 * them back to null. No click listeners are attached.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class ComplaintListFrag_ViewBinding implements Unbinder {
  private ComplaintListFrag target;

  @UiThread
  public ComplaintListFrag_ViewBinding(ComplaintListFrag target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, and the message names the field.
    target.complaintlist_process_screen = Utils.findRequiredViewAsType(source, R.id.complaintlist_process_screen, "field 'complaintlist_process_screen'", LinearLayout.class);
    target.complist_swipe_container = Utils.findRequiredViewAsType(source, R.id.complist_swipe_container, "field 'complist_swipe_container'", SwipeRefreshLayout.class);
    target.complist_recycle = Utils.findRequiredViewAsType(source, R.id.complist_recycle, "field 'complist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintListFrag target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintlist_process_screen = null;
    target.complist_swipe_container = null;
    target.complist_recycle = null;
  }
}
