/*
 * Looks up the three views that SubCSFHomeFrag uses in its layout, assigns them to its fields, and
 * clears them again on unbind.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class SubCSFHomeFrag_ViewBinding implements Unbinder {
  private SubCSFHomeFrag target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * is of another type.
   */
  @UiThread
  public SubCSFHomeFrag_ViewBinding(SubCSFHomeFrag target, View source) {
    this.target = target;

    target.homesubcsf_swipe_container = Utils.findRequiredViewAsType(source, R.id.homesubcsf_swipe_container, "field 'homesubcsf_swipe_container'", SwipeRefreshLayout.class);
    target.homesubcsf_recycle = Utils.findRequiredViewAsType(source, R.id.homesubcsf_recycle, "field 'homesubcsf_recycle'", RecyclerView.class);
    target.homesubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.homesubcsf_process_screen, "field 'homesubcsf_process_screen'", LinearLayout.class);
  }

  /**
   * Works only once: target is nulled before the fields, so a second call throws. The fragment's
   * three view fields are set to null and no longer hold the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubCSFHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homesubcsf_swipe_container = null;
    target.homesubcsf_recycle = null;
    target.homesubcsf_process_screen = null;
  }
}
