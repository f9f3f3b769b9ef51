/*
 * Connects the three view fields of ComplaintListFrag to the views with the matching ids in the
 * inflated layout. unbind sets those fields back to null, and it can succeed only once per
 * binding.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class ComplaintListFrag_ViewBinding implements Unbinder {
  private ComplaintListFrag target;

  @UiThread
  public ComplaintListFrag_ViewBinding(ComplaintListFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's type does not match; the quoted text
    // names the field in that error.
    target.complaintlist_process_screen = Utils.findRequiredViewAsType(source, R.id.complaintlist_process_screen, "field 'complaintlist_process_screen'", LinearLayout.class);
    target.complist_swipe_container = Utils.findRequiredViewAsType(source, R.id.complist_swipe_container, "field 'complist_swipe_container'", SwipeRefreshLayout.class);
    target.complist_recycle = Utils.findRequiredViewAsType(source, R.id.complist_recycle, "field 'complist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintListFrag target = this.target;
    // Calling unbind again after target has been cleared throws instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintlist_process_screen = null;
    target.complist_swipe_container = null;
    target.complist_recycle = null;
  }
}
