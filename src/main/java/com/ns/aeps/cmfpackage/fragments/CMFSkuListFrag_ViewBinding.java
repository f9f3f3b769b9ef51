/*
 * Connects the views of CMFSkuListFrag to its fields and the search button's clicks to searchSKU,
 * and undoes both in unbind.
 */
package com.ns.aeps.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFSkuListFrag_ViewBinding implements Unbinder {
  private CMFSkuListFrag target;

  /**
   * Keeps the search button view so unbind can still remove its listener after clearing the field
   * on target.
   */
  private View view7f0902e6;

  @UiThread
  public CMFSkuListFrag_ViewBinding(final CMFSkuListFrag target, View source) {
    this.target = target;

    View view;
    target.cmf_skulist_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_skulist_process_screen, "field 'cmf_skulist_process_screen'", LinearLayout.class);
    target.cmf_skufor_radiogrp = Utils.findRequiredViewAsType(source, R.id.cmf_skufor_radiogrp, "field 'cmf_skufor_radiogrp'", RadioGroup.class);
    target.cmfskulist_user_selector = Utils.findRequiredViewAsType(source, R.id.cmfskulist_user_selector, "field 'cmfskulist_user_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn' and method 'searchSKU'");
    target.cmf_skulist_searchbtn = Utils.castView(view, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn'", RelativeLayout.class);
    view7f0902e6 = view;
    // The debouncing listener filters rapid repeated clicks before calling searchSKU.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSKU();
      }
    });
    target.cmf_skulist_swipe_container = Utils.findRequiredViewAsType(source, R.id.cmf_skulist_swipe_container, "field 'cmf_skulist_swipe_container'", SwipeRefreshLayout.class);
    target.cmf_skulist_recycle = Utils.findRequiredViewAsType(source, R.id.cmf_skulist_recycle, "field 'cmf_skulist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMFSkuListFrag target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding its views after unbinding.
    target.cmf_skulist_process_screen = null;
    target.cmf_skufor_radiogrp = null;
    target.cmfskulist_user_selector = null;
    target.cmf_skulist_searchbtn = null;
    target.cmf_skulist_swipe_container = null;
    target.cmf_skulist_recycle = null;

    // Detaches the click listener so the button no longer calls back into the fragment.
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
  }
}
