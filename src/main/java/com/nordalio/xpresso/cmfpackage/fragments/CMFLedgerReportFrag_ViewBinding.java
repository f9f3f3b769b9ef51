/*
 * Connects CMFLedgerReportFrag's annotated fields to views found by id under the given root view.
 * It sends clicks on the from-date, to-date and search views to frmDate, toDate and search. unbind
 * reverses all of this by nulling every bound field and removing the three click listeners, and it
 * may run only once.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFLedgerReportFrag_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null here means the bindings were already released.
   */
  private CMFLedgerReportFrag target;

  /**
   * Kept so that unbind can remove the from-date view's click listener. The next two fields do the
   * same for the to-date and search views.
   */
  private View view2131296657;

  private View view2131296661;

  private View view2131296660;

  @UiThread
  public CMFLedgerReportFrag_ViewBinding(final CMFLedgerReportFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so the layout must contain all ten views.
    target.cmfledger_process_screen = Utils.findRequiredViewAsType(source, R.id.cmfledger_process_screen, "field 'cmfledger_process_screen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cmfledgerlist_frmdate_btn, "field 'cmfledgerlist_frmdate_btn' and method 'frmDate'");
    target.cmfledgerlist_frmdate_btn = Utils.castView(view, R.id.cmfledgerlist_frmdate_btn, "field 'cmfledgerlist_frmdate_btn'", RelativeLayout.class);
    view2131296657 = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // opens one dialog or sends one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.cmfledgerlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.cmfledgerlist_frmdate_value, "field 'cmfledgerlist_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmfledgerlist_todate_btn, "field 'cmfledgerlist_todate_btn' and method 'toDate'");
    target.cmfledgerlist_todate_btn = Utils.castView(view, R.id.cmfledgerlist_todate_btn, "field 'cmfledgerlist_todate_btn'", RelativeLayout.class);
    view2131296661 = view;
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
    view2131296660 = view;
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
   * Nulls the target reference first, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CMFLedgerReportFrag target = this.target;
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

    // Removes the click listeners so these views stop calling into the fragment.
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
