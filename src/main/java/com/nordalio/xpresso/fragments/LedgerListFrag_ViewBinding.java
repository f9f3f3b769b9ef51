/*
 * Connects LedgerListFrag's annotated fields to the views of its inflated layout and routes clicks
 * on the from-date, to-date and search layouts to frmDate, toDate and search. The constructor does
 * the whole binding in one pass, so it must run after the layout is inflated; unbind undoes it by
 * nulling every field and detaching the three click listeners. The binding can be cleared only
 * once.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class LedgerListFrag_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; set to null on unbind.
   */
  private LedgerListFrag target;

  /**
   * Kept so unbind can remove the listener from the same view; toDateView and searchView serve the
   * same role.
   */
  private View frmDateView;

  private View toDateView;

  private View searchView;

  @UiThread
  public LedgerListFrag_ViewBinding(final LedgerListFrag target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field if the layout lacks the id or the view
    // has another type, so layout changes show up at bind time.
    target.ledger_process_screen = Utils.findRequiredViewAsType(source, R.id.ledger_process_screen, "field 'ledger_process_screen'", LinearLayout.class);
    target.ledgerlist_filter = Utils.findRequiredViewAsType(source, R.id.ledgerlist_filter, "field 'ledgerlist_filter'", ImageView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.ledgerlist_frmdate_btn, "field 'ledgerlist_frmdate_btn' and method 'frmDate'");
    target.ledgerlist_frmdate_btn = Utils.castView(view, R.id.ledgerlist_frmdate_btn, "field 'ledgerlist_frmdate_btn'", RelativeLayout.class);
    frmDateView = view;
    // A debouncing listener drops a second click that comes before it re-enables, so a quick
    // double tap does not open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.ledgerlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.ledgerlist_frmdate_value, "field 'ledgerlist_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ledgerlist_todate_btn, "field 'ledgerlist_todate_btn' and method 'toDate'");
    target.ledgerlist_todate_btn = Utils.castView(view, R.id.ledgerlist_todate_btn, "field 'ledgerlist_todate_btn'", RelativeLayout.class);
    toDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.ledgerlist_todate_value = Utils.findRequiredViewAsType(source, R.id.ledgerlist_todate_value, "field 'ledgerlist_todate_value'", TextView.class);
    target.usertype_lay = Utils.findRequiredViewAsType(source, R.id.usertype_lay, "field 'usertype_lay'", LinearLayout.class);
    target.ledgerlist_user_selector = Utils.findRequiredViewAsType(source, R.id.ledgerlist_user_selector, "field 'ledgerlist_user_selector'", SearchableSpinner.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.ledger_swipe_container = Utils.findRequiredViewAsType(source, R.id.ledger_swipe_container, "field 'ledger_swipe_container'", SwipeRefreshLayout.class);
    target.ledgerlist_recycle = Utils.findRequiredViewAsType(source, R.id.ledgerlist_recycle, "field 'ledgerlist_recycle'", RecyclerView.class);
    // The search layout gets the same treatment: field assignment, kept reference and a debounced
    // click into search.
    view = Utils.findRequiredView(source, R.id.ledgerlist_searchbtn, "field 'ledgerlist_searchbtn' and method 'search'");
    target.ledgerlist_searchbtn = Utils.castView(view, R.id.ledgerlist_searchbtn, "field 'ledgerlist_searchbtn'", RelativeLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  /**
   * Subclasses that override this must call it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    LedgerListFrag target = this.target;
    // A second unbind finds target already null and throws, so the clearing below runs at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure later in this method still leaves the binding marked
    // as cleared.
    this.target = null;

    target.ledger_process_screen = null;
    target.ledgerlist_filter = null;
    target.ledgerlist_frmdate_btn = null;
    target.ledgerlist_frmdate_value = null;
    target.ledgerlist_todate_btn = null;
    target.ledgerlist_todate_value = null;
    target.usertype_lay = null;
    target.ledgerlist_user_selector = null;
    target.filter_layout = null;
    target.ledger_swipe_container = null;
    target.ledgerlist_recycle = null;
    target.ledgerlist_searchbtn = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer reach
    // it after unbinding.
    frmDateView.setOnClickListener(null);
    frmDateView = null;
    toDateView.setOnClickListener(null);
    toDateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
