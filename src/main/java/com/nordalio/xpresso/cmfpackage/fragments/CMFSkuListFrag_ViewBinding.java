/*
 * Connects CMFSkuListFrag's bound fields to the views of an inflated layout and routes clicks on
 * the search button to searchSKU. The constructor looks up each view by id. unbind clears those
 * fields and the click listener so the views can be released, and it may run only once.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFSkuListFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private CMFSkuListFrag target;

  /**
   * Kept so that unbind can remove the click listener from the search button.
   */
  private View view7f090187;

  @UiThread
  public CMFSkuListFrag_ViewBinding(final CMFSkuListFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing view or one of the wrong type fails here, with a message
    // naming the field.
    target.cmf_skulist_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_skulist_process_screen, "field 'cmf_skulist_process_screen'", LinearLayout.class);
    target.cmf_skufor_radiogrp = Utils.findRequiredViewAsType(source, R.id.cmf_skufor_radiogrp, "field 'cmf_skufor_radiogrp'", RadioGroup.class);
    target.cmfskulist_user_selector = Utils.findRequiredViewAsType(source, R.id.cmfskulist_user_selector, "field 'cmfskulist_user_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn' and method 'searchSKU'");
    target.cmf_skulist_searchbtn = Utils.castView(view, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn'", RelativeLayout.class);
    view7f090187 = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after a
    // previous click, so a quick double tap does not start two searches at once.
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
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmf_skulist_process_screen = null;
    target.cmf_skufor_radiogrp = null;
    target.cmfskulist_user_selector = null;
    target.cmf_skulist_searchbtn = null;
    target.cmf_skulist_swipe_container = null;
    target.cmf_skulist_recycle = null;

    view7f090187.setOnClickListener(null);
    view7f090187 = null;
  }
}
