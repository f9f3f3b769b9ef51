/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout and
 * routes search button clicks to search(). unbind clears those fields and the click listener, and
 * can run only once, since a second call finds target already null and throws
 * IllegalStateException.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TransactionListFrag_ViewBinding implements Unbinder {
  private TransactionListFrag target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field is cleared.
   */
  private View translistSearchbtnView;

  @UiThread
  public TransactionListFrag_ViewBinding(final TransactionListFrag target, View source) {
    this.target = target;

    target.translist_status_lay = Utils.findRequiredViewAsType(source, R.id.translist_status_lay, "field 'translist_status_lay'", LinearLayout.class);
    target.translist_status_selector = Utils.findRequiredViewAsType(source, R.id.translist_status_selector, "field 'translist_status_selector'", SearchableSpinner.class);
    target.translist_serachlay = Utils.findRequiredViewAsType(source, R.id.translist_serachlay, "field 'translist_serachlay'", LinearLayout.class);
    target.translist_user_selector = Utils.findRequiredViewAsType(source, R.id.translist_user_selector, "field 'translist_user_selector'", SearchableSpinner.class);
    // Fetched as a plain View and cast separately because the same view is both a field and the
    // click source; the description names both for the failure message.
    View view = Utils.findRequiredView(source, R.id.translist_searchbtn, "field 'translist_searchbtn' and method 'search'");
    target.translist_searchbtn = Utils.castView(view, R.id.translist_searchbtn, "field 'translist_searchbtn'", RelativeLayout.class);
    translistSearchbtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not start search twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    target.translist_status_lay = null;
    target.translist_status_selector = null;
    target.translist_serachlay = null;
    target.translist_user_selector = null;
    target.translist_searchbtn = null;
    target.translist_process_screen = null;
    target.translist_recycle = null;
    target.swipeLayout = null;

    // Removing the listener drops its captured reference to the fragment.
    translistSearchbtnView.setOnClickListener(null);
    translistSearchbtnView = null;
  }
}
