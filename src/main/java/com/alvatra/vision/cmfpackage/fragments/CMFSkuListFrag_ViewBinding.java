/*
 * Connects CMFSkuListFrag's annotated fields to views in its layout by id and routes taps on the
 * search button to searchSKU. The constructor fills the fields from the source view; unbind clears
 * them and detaches the click listener, and may be called only once.
 */
package com.alvatra.vision.cmfpackage.fragments;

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

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFSkuListFrag_ViewBinding implements Unbinder {
    private CMFSkuListFrag target;

    /**
     * Holds the search button so unbind can remove its listener.
     */
    private View view2131296694;

    @UiThread
    public CMFSkuListFrag_ViewBinding(final CMFSkuListFrag target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent from the layout or the view has another type.
        target.cmf_skulist_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_skulist_process_screen, "field 'cmf_skulist_process_screen'", LinearLayout.class);
        target.cmf_skufor_radiogrp = Utils.findRequiredViewAsType(source, R.id.cmf_skufor_radiogrp, "field 'cmf_skufor_radiogrp'", RadioGroup.class);
        target.cmfskulist_user_selector = Utils.findRequiredViewAsType(source, R.id.cmfskulist_user_selector, "field 'cmfskulist_user_selector'", SearchableSpinner.class);
        view = Utils.findRequiredView(source, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn' and method 'searchSKU'");
        target.cmf_skulist_searchbtn = Utils.castView(view, R.id.cmf_skulist_searchbtn, "field 'cmf_skulist_searchbtn'", RelativeLayout.class);
        view2131296694 = view;
        // The debouncing listener drops a repeat tap that arrives before the first one has been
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
        // A second unbind throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cmf_skulist_process_screen = null;
        target.cmf_skufor_radiogrp = null;
        target.cmfskulist_user_selector = null;
        target.cmf_skulist_searchbtn = null;
        target.cmf_skulist_swipe_container = null;
        target.cmf_skulist_recycle = null;

        // Removing the listener drops the button's reference to the fragment through this binding.
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
    }
}
