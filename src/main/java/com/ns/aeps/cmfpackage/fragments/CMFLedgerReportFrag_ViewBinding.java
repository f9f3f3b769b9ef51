/*
 * Connects the fragment's annotated fields and click methods to the views of its inflated layout,
 * and releases them. The constructor looks up each view by id and casts it to the field's type.
 * For the three buttons it also keeps the view and installs a DebouncingOnClickListener that calls
 * frmDate, toDate or search. unbind clears the fragment's fields and those listeners; a second
 * call throws IllegalStateException.
 */
package com.ns.aeps.cmfpackage.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFLedgerReportFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind to mark the bindings as cleared.
   */
  private CMFLedgerReportFrag target;

  /**
   * Kept so unbind can detach the click listener of the from-date button.
   */
  private View view2131296704;

  /**
   * Kept so unbind can detach the click listener of the to-date button.
   */
  private View view2131296708;

  /**
   * Kept so unbind can detach the click listener of the search button.
   */
  private View view2131296707;

  @UiThread
  public CMFLedgerReportFrag_ViewBinding(final CMFLedgerReportFrag target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the view is missing or of another
    // type.
    target.cmfledger_process_screen = Utils.findRequiredViewAsType(source, R.id.cmfledger_process_screen, "field 'cmfledger_process_screen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cmfledgerlist_frmdate_btn, "field 'cmfledgerlist_frmdate_btn' and method 'frmDate'");
    target.cmfledgerlist_frmdate_btn = Utils.castView(view, R.id.cmfledgerlist_frmdate_btn, "field 'cmfledgerlist_frmdate_btn'", RelativeLayout.class);
    view2131296704 = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.cmfledgerlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.cmfledgerlist_frmdate_value, "field 'cmfledgerlist_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmfledgerlist_todate_btn, "field 'cmfledgerlist_todate_btn' and method 'toDate'");
    target.cmfledgerlist_todate_btn = Utils.castView(view, R.id.cmfledgerlist_todate_btn, "field 'cmfledgerlist_todate_btn'", RelativeLayout.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.cmfledgerlist_todate_value = Utils.findRequiredViewAsType(source, R.id.cmfledgerlist_todate_value, "field 'cmfledgerlist_todate_value'", TextView.class);
    target.cmfledgerlist_csf_selector = Utils.findRequiredViewAsType(source, R.id.cmfledgerlist_csf_selector, "field 'cmfledgerlist_csf_selector'", SearchableSpinner.class);
    target.cmfledgerlist_csp_selector = Utils.findRequiredViewAsType(source, R.id.cmfledgerlist_csp_selector, "field 'cmfledgerlist_csp_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.cmfledgerlist_searchbtn, "field 'cmfledgerlist_searchbtn' and method 'search'");
    target.cmfledgerlist_searchbtn = Utils.castView(view, R.id.cmfledgerlist_searchbtn, "field 'cmfledgerlist_searchbtn'", RelativeLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.cmfledger_swipe_container = Utils.findRequiredViewAsType(source, R.id.cmfledger_swipe_container, "field 'cmfledger_swipe_container'", SwipeRefreshLayout.class);
    target.cmfledgerlist_recycle = Utils.findRequiredViewAsType(source, R.id.cmfledgerlist_recycle, "field 'cmfledgerlist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CMFLedgerReportFrag target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmfledger_process_screen = null;
    target.cmfledgerlist_frmdate_btn = null;
    target.cmfledgerlist_frmdate_value = null;
    target.cmfledgerlist_todate_btn = null;
    target.cmfledgerlist_todate_value = null;
    target.cmfledgerlist_csf_selector = null;
    target.cmfledgerlist_csp_selector = null;
    target.cmfledgerlist_searchbtn = null;
    target.cmfledger_swipe_container = null;
    target.cmfledgerlist_recycle = null;

    // Detaching the listeners stops the button views from keeping a reference to the fragment.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
