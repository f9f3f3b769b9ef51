/*
 * Attaches the six view fields of CMFTransactionListFrag to views found by id under the given
 * root, and clears them again in unbind. No click listeners are set here; the fragment wires its
 * own events.
 */
package com.ns.aeps.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFTransactionListFrag_ViewBinding implements Unbinder {
  private CMFTransactionListFrag target;

  @UiThread
  public CMFTransactionListFrag_ViewBinding(CMFTransactionListFrag target, View source) {
    this.target = target;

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
    // Nulling target before the fields makes a second unbind throw IllegalStateException. After
    // unbind the fragment's view fields are null and must not be used.
    CMFTransactionListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmftranslist_csf_selector = null;
    target.cmftranslist_csp_selector = null;
    target.cmftranslist_searchbtn = null;
    target.cmftranslist_process_screen = null;
    target.cmftranslist_recycle = null;
    target.cmfswipeLayout = null;
  }
}
