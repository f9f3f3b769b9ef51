/*
 * Connects the fragment's view fields to views found by id under a root view, and makes three of
 * those views call frmDate, toDate and search when clicked; unbind undoes all of it. Each lookup
 * uses ButterKnife's required-view helpers, which fail with the quoted field description if a view
 * is missing or is the wrong type. Clicks go through DebouncingOnClickListener, which drops a
 * click that arrives right after another.
 */
package com.alvatra.vision.cmfpackage.fragments;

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

public class CMFLedgerReportFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CMFLedgerReportFrag target;

  /**
   * Each of the three view fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131296704;

  private View view2131296708;

  private View view2131296707;

  /**
   * Must run on the UI thread, after the layout under source is inflated and before the fragment
   * touches any of these fields.
   */
  @UiThread
  public CMFLedgerReportFrag_ViewBinding(final CMFLedgerReportFrag target, View source) {
    this.target = target;

    View view;
    target.cmfledger_process_screen = Utils.findRequiredViewAsType(source, R.id.cmfledger_process_screen, "field 'cmfledger_process_screen'", LinearLayout.class);
    // The view is looked up once and then used both to fill the field and to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cmfledgerlist_frmdate_btn, "field 'cmfledgerlist_frmdate_btn' and method 'frmDate'");
    target.cmfledgerlist_frmdate_btn = Utils.castView(view, R.id.cmfledgerlist_frmdate_btn, "field 'cmfledgerlist_frmdate_btn'", RelativeLayout.class);
    view2131296704 = view;
    // Only the two date buttons and the search button get click listeners.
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

  /**
   * Can run only once: a second call throws, because target is cleared at the start of the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    CMFLedgerReportFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views that are no longer in use.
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

    // Detaching the listeners stops the views from keeping the fragment reachable through their
    // click handlers.
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
