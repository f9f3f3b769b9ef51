/*
 * Binds SerMarginIndexListFrag's four views from an inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and class and fails if a view is absent or of
 * the wrong type. No click handlers are attached, so unbind only nulls the fields.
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

public class SerMarginIndexListFrag_ViewBinding implements Unbinder {
  private SerMarginIndexListFrag target;

  @UiThread
  public SerMarginIndexListFrag_ViewBinding(SerMarginIndexListFrag target, View source) {
    this.target = target;

    // Each lookup is independent of the others; the first missing or mistyped view stops binding
    // with an exception.
    target.sermarindex_process_screen = Utils.findRequiredViewAsType(source, R.id.sermarindex_process_screen, "field 'sermarindex_process_screen'", LinearLayout.class);
    target.sermarindex_servicetyperecycle = Utils.findRequiredViewAsType(source, R.id.sermarindex_servicetyperecycle, "field 'sermarindex_servicetyperecycle'", RecyclerView.class);
    target.sermarindex_swipe_container = Utils.findRequiredViewAsType(source, R.id.sermarindex_swipe_container, "field 'sermarindex_swipe_container'", SwipeRefreshLayout.class);
    target.sermarindex_recycle = Utils.findRequiredViewAsType(source, R.id.sermarindex_recycle, "field 'sermarindex_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerMarginIndexListFrag target = this.target;
    // Unbinding twice throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sermarindex_process_screen = null;
    target.sermarindex_servicetyperecycle = null;
    target.sermarindex_swipe_container = null;
    target.sermarindex_recycle = null;
  }
}
