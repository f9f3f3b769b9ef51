/*
 * Connects six view fields of CMFTransactionListFrag to views in its layout by resource id. If a
 * view is missing or has the wrong type, it fails with an error naming the field. unbind nulls the
 * same fields again. No click listeners are attached here, so the fragment wires its own events.
 * Like the other bindings, unbind may run only once.
 */
package com.alvatra.vision.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFTransactionListFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private CMFTransactionListFrag target;

  @UiThread
  public CMFTransactionListFrag_ViewBinding(CMFTransactionListFrag target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these assignments has no effect.
    target.cmftranslist_csf_selector = Utils.findRequiredViewAsType(source, R.id.cmftranslist_csf_selector, "field 'cmftranslist_csf_selector'", SearchableSpinner.class);
    target.cmftranslist_csp_selector = Utils.findRequiredViewAsType(source, R.id.cmftranslist_csp_selector, "field 'cmftranslist_csp_selector'", SearchableSpinner.class);
    target.cmftranslist_searchbtn = Utils.findRequiredViewAsType(source, R.id.cmftranslist_searchbtn, "field 'cmftranslist_searchbtn'", RelativeLayout.class);
    target.cmftranslist_process_screen = Utils.findRequiredViewAsType(source, R.id.cmftranslist_process_screen, "field 'cmftranslist_process_screen'", LinearLayout.class);
    target.cmftranslist_recycle = Utils.findRequiredViewAsType(source, R.id.cmftranslist_recycle, "field 'cmftranslist_recycle'", RecyclerView.class);
    target.cmfswipeLayout = Utils.findRequiredViewAsType(source, R.id.cmfswipe_container, "field 'cmfswipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMFTransactionListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that any later unbind throws instead of clearing them again.
    this.target = null;

    target.cmftranslist_csf_selector = null;
    target.cmftranslist_csp_selector = null;
    target.cmftranslist_searchbtn = null;
    target.cmftranslist_process_screen = null;
    target.cmftranslist_recycle = null;
    target.cmfswipeLayout = null;
  }
}
