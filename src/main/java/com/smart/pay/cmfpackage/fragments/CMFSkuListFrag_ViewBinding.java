/*
 * Looks up the fragment's views by id when constructed, assigns them to its fields, and clears
 * them again in unbind. Each lookup is a required find and cast that fails when the id is missing
 * or the view has another type. The search button also gets a debounced click listener that calls
 * searchSKU. unbind nulls every field, detaches that listener, and may run only once.
 */
package com.smart.pay.cmfpackage.fragments;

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

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * ButterKnife.bind(this, Mroot) in the fragment creates this object, passing the fragment as
 * target and the inflated root as source.
 */
public class CMFSkuListFrag_ViewBinding implements Unbinder {
  private CMFSkuListFrag target;

  /**
   * Keeps the search button so unbind can remove its click listener after the target's field is
   * nulled.
   */
  private View view2131296694;

  @UiThread
  public CMFSkuListFrag_ViewBinding(final CMFSkuListFrag target, View source) {
    this.target = target;

    View view;
    target.cmf_skulist_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_skulist_process_screen, "field 'cmf_skulist_process_screen'", LinearLayout.class);
    target.cmf_skufor_radiogrp = Utils.findRequiredViewAsType(source, R.id.cmf_skufor_radiogrp, "field 'cmf_skufor_radiogrp'", RadioGroup.class);
    target.cmfskulist_user_selector = Utils.findRequiredViewAsType(source, R.id.cmfskulist_user_selector, "field 'cmfskulist_user_selector'", SearchableSpinner.class);
    // Looked up as a plain View first, because it is both cast into the field and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn' and method 'searchSKU'");
    target.cmf_skulist_searchbtn = Utils.castView(view, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn'", RelativeLayout.class);
    view2131296694 = view;
    // DebouncingOnClickListener ignores a further click that arrives right after one it has just
    // handled, so a quick double tap runs searchSKU once.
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
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmf_skulist_process_screen = null;
    target.cmf_skufor_radiogrp = null;
    target.cmfskulist_user_selector = null;
    target.cmf_skulist_searchbtn = null;
    target.cmf_skulist_swipe_container = null;
    target.cmf_skulist_recycle = null;

    // Detaches the listener so the button no longer holds a reference that calls into the
    // fragment.
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
