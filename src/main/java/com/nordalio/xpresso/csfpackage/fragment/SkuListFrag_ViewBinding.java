/*
 * Binds SkuListFrag's annotated fields to views in its inflated layout and sends taps on the
 * search button to searchSKU. Each lookup throws, naming the field, if its id is absent or the
 * view has a different type. unbind clears every field and the click listener, and it can run only
 * once.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class SkuListFrag_ViewBinding implements Unbinder {
  private SkuListFrag target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View skulistSearchbtnView;

  @UiThread
  public SkuListFrag_ViewBinding(final SkuListFrag target, View source) {
    this.target = target;

    View view;
    target.csf_skulist_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_skulist_process_screen, "field 'csf_skulist_process_screen'", LinearLayout.class);
    target.skulist_searchlay = Utils.findRequiredViewAsType(source, R.id.skulist_searchlay, "field 'skulist_searchlay'", LinearLayout.class);
    target.skulist_csf_selector = Utils.findRequiredViewAsType(source, R.id.skulist_csf_selector, "field 'skulist_csf_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.skulist_searchbtn, "field 'skulist_searchbtn' and method 'searchSKU'");
    target.skulist_searchbtn = Utils.castView(view, R.id.skulist_searchbtn, "field 'skulist_searchbtn'", RelativeLayout.class);
    skulistSearchbtnView = view;
    // A debouncing listener, so rapid repeated taps do not each start a separate searchSKU call.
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csf_skulist_process_screen = null;
    target.skulist_searchlay = null;
    target.skulist_csf_selector = null;
    target.skulist_searchbtn = null;
    target.skulist_swipe_container = null;
    target.skulist_recycle = null;

    // Removing the listener stops the button view from holding on to the fragment through this
    // binding.
    skulistSearchbtnView.setOnClickListener(null);
    skulistSearchbtnView = null;
  }
}
