/*
 * Binds MPSubCSFList's views and search action, then releases them. The constructor finds each
 * required view by id in the source view, casts it to its field's type and stores it on the
 * fragment, so a missing or mistyped view fails at bind time. The search button also gets a
 * debouncing click listener that calls target.dsearch(). unbind nulls every bound field and
 * removes that listener; it works once, and a second call throws IllegalStateException.
 */
package com.alvatra.vision.csfpackage.fragment;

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

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MPSubCSFList_ViewBinding implements Unbinder {
  private MPSubCSFList target;

  /**
   * Holds the search button so unbind can remove its listener after the fragment's field is
   * cleared.
   */
  private View view2131297118;

  @UiThread
  public MPSubCSFList_ViewBinding(final MPSubCSFList target, View source) {
    this.target = target;

    View view;
    target.mpcsflist_process_screen = Utils.findRequiredViewAsType(source, R.id.mpcsflist_process_screen, "field 'mpcsflist_process_screen'", LinearLayout.class);
    target.mpcsflist_searchlay = Utils.findRequiredViewAsType(source, R.id.mpcsflist_searchlay, "field 'mpcsflist_searchlay'", LinearLayout.class);
    target.mpcsflist_csf_selector = Utils.findRequiredViewAsType(source, R.id.mpcsflist_csf_selector, "field 'mpcsflist_csf_selector'", SearchableSpinner.class);
    // The view is looked up untyped because the same view is both cast to RelativeLayout for the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.mpcsflist_searchbtn, "field 'mpcsflist_searchbtn' and method 'dsearch'");
    target.mpcsflist_searchbtn = Utils.castView(view, R.id.mpcsflist_searchbtn, "field 'mpcsflist_searchbtn'", RelativeLayout.class);
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dsearch();
      }
    });
    target.mpcsflist_swipe_container = Utils.findRequiredViewAsType(source, R.id.mpcsflist_swipe_container, "field 'mpcsflist_swipe_container'", SwipeRefreshLayout.class);
    target.mpcsflist_recycle = Utils.findRequiredViewAsType(source, R.id.mpcsflist_recycle, "field 'mpcsflist_recycle'", RecyclerView.class);
    target.mpcsflist_spinnertag = Utils.findRequiredViewAsType(source, R.id.mpcsflist_spinnertag, "field 'mpcsflist_spinnertag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPSubCSFList target = this.target;
    // Nulling target first makes any repeat call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mpcsflist_process_screen = null;
    target.mpcsflist_searchlay = null;
    target.mpcsflist_csf_selector = null;
    target.mpcsflist_searchbtn = null;
    target.mpcsflist_swipe_container = null;
    target.mpcsflist_recycle = null;
    target.mpcsflist_spinnertag = null;

    view2131297118.setOnClickListener(null);
    view2131297118 = null;
  }
}
