/*
 * Binds SkuListFrag's view fields to the views in its inflated layout and wires the search button
 * to searchSKU; unbind clears all of it again.
 */
package com.ns.aeps.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class SkuListFrag_ViewBinding implements Unbinder {
  private SkuListFrag target;

  private View skulistSearchbtnView;

  @UiThread
  public SkuListFrag_ViewBinding(final SkuListFrag target, View source) {
    this.target = target;

    View view;
    target.csf_skulist_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_skulist_process_screen, "field 'csf_skulist_process_screen'", LinearLayout.class);
    target.skulist_searchlay = Utils.findRequiredViewAsType(source, R.id.skulist_searchlay, "field 'skulist_searchlay'", LinearLayout.class);
    target.skulist_csf_selector = Utils.findRequiredViewAsType(source, R.id.skulist_csf_selector, "field 'skulist_csf_selector'", SearchableSpinner.class);
    // The button is found as a plain View first so the same view can be cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.skulist_searchbtn, "field 'skulist_searchbtn' and method 'searchSKU'");
    target.skulist_searchbtn = Utils.castView(view, R.id.skulist_searchbtn, "field 'skulist_searchbtn'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from this view.
    skulistSearchbtnView = view;
    // A debouncing listener is used, so rapid repeated taps do not start several searches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSKU();
      }
    });
    target.skulist_swipe_container = Utils.findRequiredViewAsType(source, R.id.skulist_swipe_container, "field 'skulist_swipe_container'", SwipeRefreshLayout.class);
    target.skulist_recycle = Utils.findRequiredViewAsType(source, R.id.skulist_recycle, "field 'skulist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuListFrag target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csf_skulist_process_screen = null;
    target.skulist_searchlay = null;
    target.skulist_csf_selector = null;
    target.skulist_searchbtn = null;
    target.skulist_swipe_container = null;
    target.skulist_recycle = null;

    skulistSearchbtnView.setOnClickListener(null);
    skulistSearchbtnView = null;
  }
}
