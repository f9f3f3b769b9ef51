/*
 * Binds SerMarginIndexListFrag's four annotated fields to their views in the inflated layout, and
 * clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails
 * if the id is absent or the view has another type. No click handlers are attached here; taps
 * reach the fragment through its adapters instead.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class SerMarginIndexListFrag_ViewBinding implements Unbinder {
  private SerMarginIndexListFrag target;

  @UiThread
  public SerMarginIndexListFrag_ViewBinding(SerMarginIndexListFrag target, View source) {
    this.target = target;

    target.sermarindex_process_screen = Utils.findRequiredViewAsType(source, R.id.sermarindex_process_screen, "field 'sermarindex_process_screen'", LinearLayout.class);
    target.sermarindex_servicetyperecycle = Utils.findRequiredViewAsType(source, R.id.sermarindex_servicetyperecycle, "field 'sermarindex_servicetyperecycle'", RecyclerView.class);
    target.sermarindex_swipe_container = Utils.findRequiredViewAsType(source, R.id.sermarindex_swipe_container, "field 'sermarindex_swipe_container'", SwipeRefreshLayout.class);
    target.sermarindex_recycle = Utils.findRequiredViewAsType(source, R.id.sermarindex_recycle, "field 'sermarindex_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerMarginIndexListFrag target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sermarindex_process_screen = null;
    target.sermarindex_servicetyperecycle = null;
    target.sermarindex_swipe_container = null;
    target.sermarindex_recycle = null;
  }
}
