/*
 * Binds TransactionListFrag's annotated fields for ButterKnife. The constructor looks up each view
 * in the inflated root, assigns it to the fragment's field and makes the search button call
 * search(). unbind clears those fields and the click listener again. The required lookups throw if
 * an id is missing or has the wrong type, so the layout and the fields must agree.
 */
package com.ns.aeps.fragments;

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

/**
 * Created when the fragment calls ButterKnife.bind in onCreateView.
 */
public class TransactionListFrag_ViewBinding implements Unbinder {
  private TransactionListFrag target;

  /**
   * Holds the search button view, so unbind can detach its click listener.
   */
  private View view2131297449;

  @UiThread
  public TransactionListFrag_ViewBinding(final TransactionListFrag target, View source) {
    this.target = target;

    View view;
    target.translist_status_lay = Utils.findRequiredViewAsType(source, R.id.translist_status_lay, "field 'translist_status_lay'", LinearLayout.class);
    target.translist_status_selector = Utils.findRequiredViewAsType(source, R.id.translist_status_selector, "field 'translist_status_selector'", SearchableSpinner.class);
    target.translist_serachlay = Utils.findRequiredViewAsType(source, R.id.translist_serachlay, "field 'translist_serachlay'", LinearLayout.class);
    target.translist_user_selector = Utils.findRequiredViewAsType(source, R.id.translist_user_selector, "field 'translist_user_selector'", SearchableSpinner.class);
    // Found without a cast first, because the same view is both stored as a field and used as a
    // click target.
    view = Utils.findRequiredView(source, R.id.translist_searchbtn, "field 'translist_searchbtn' and method 'search'");
    target.translist_searchbtn = Utils.castView(view, R.id.translist_searchbtn, "field 'translist_searchbtn'", RelativeLayout.class);
    view2131297449 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.translist_process_screen = Utils.findRequiredViewAsType(source, R.id.translist_process_screen, "field 'translist_process_screen'", LinearLayout.class);
    target.translist_recycle = Utils.findRequiredViewAsType(source, R.id.translist_recycle, "field 'translist_recycle'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionListFrag target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.translist_status_lay = null;
    target.translist_status_selector = null;
    target.translist_serachlay = null;
    target.translist_user_selector = null;
    target.translist_searchbtn = null;
    target.translist_process_screen = null;
    target.translist_recycle = null;
    target.swipeLayout = null;

    // Detaches the click listener so it no longer refers to the fragment.
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
