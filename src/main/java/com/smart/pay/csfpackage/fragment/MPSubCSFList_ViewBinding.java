/*
 * Binds the seven views of the MPSubCSFList layout to the fragment's fields and turns clicks on
 * the search button into calls to dsearch. unbind clears the fields and the listener, and a second
 * call to it throws.
 */
package com.smart.pay.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MPSubCSFList_ViewBinding implements Unbinder {
  private MPSubCSFList target;

  /**
   * Keeps the search button view for unbind, because the fragment's own field is nulled there
   * before the listener is removed.
   */
  private View searchBtnView;

  @UiThread
  public MPSubCSFList_ViewBinding(final MPSubCSFList target, View source) {
    this.target = target;

    target.mpcsflist_process_screen = Utils.findRequiredViewAsType(source, R.id.mpcsflist_process_screen, "field 'mpcsflist_process_screen'", LinearLayout.class);
    target.mpcsflist_searchlay = Utils.findRequiredViewAsType(source, R.id.mpcsflist_searchlay, "field 'mpcsflist_searchlay'", LinearLayout.class);
    target.mpcsflist_csf_selector = Utils.findRequiredViewAsType(source, R.id.mpcsflist_csf_selector, "field 'mpcsflist_csf_selector'", SearchableSpinner.class);
    View view;
    // The lookup message names both the field and dsearch, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.mpcsflist_searchbtn, "field 'mpcsflist_searchbtn' and method 'dsearch'");
    target.mpcsflist_searchbtn = Utils.castView(view, R.id.mpcsflist_searchbtn, "field 'mpcsflist_searchbtn'", RelativeLayout.class);
    searchBtnView = view;
    // Debouncing stops a rapid double tap from starting two list requests through dsearch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dsearch();
      }
    });
    // Each typed lookup fails during binding if the id is absent from source or the view has
    // another class.
    target.mpcsflist_swipe_container = Utils.findRequiredViewAsType(source, R.id.mpcsflist_swipe_container, "field 'mpcsflist_swipe_container'", SwipeRefreshLayout.class);
    target.mpcsflist_recycle = Utils.findRequiredViewAsType(source, R.id.mpcsflist_recycle, "field 'mpcsflist_recycle'", RecyclerView.class);
    target.mpcsflist_spinnertag = Utils.findRequiredViewAsType(source, R.id.mpcsflist_spinnertag, "field 'mpcsflist_spinnertag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPSubCSFList target = this.target;
    // target doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpcsflist_process_screen = null;
    target.mpcsflist_searchlay = null;
    target.mpcsflist_csf_selector = null;
    target.mpcsflist_searchbtn = null;
    target.mpcsflist_swipe_container = null;
    target.mpcsflist_recycle = null;
    target.mpcsflist_spinnertag = null;

    // Detaching the listener releases the reference to the fragment that it captured.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
