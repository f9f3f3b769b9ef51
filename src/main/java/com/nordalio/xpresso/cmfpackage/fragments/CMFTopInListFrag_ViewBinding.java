/*
 * Wires a CMFTopInListFrag's view fields to the views inside a given root view and hooks three
 * clickable views to the fragment's frmDate, toDate and search methods. The constructor does all
 * lookups and listener setup in one pass, and unbind undoes it. The three clickable views are kept
 * in this object's own fields so unbind can detach their listeners after the fragment's fields
 * have been cleared. unbind may run once per instance; a second call throws.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CMFTopInListFrag_ViewBinding implements Unbinder {
  private CMFTopInListFrag target;

  /**
   * The from-date, to-date and search views are held here, apart from the fragment's fields, so
   * that unbind can still reach them to remove their click listeners after it has nulled the
   * fragment's fields.
   */
  private View frmDateButtonView;
  private View toDateButtonView;

  private View searchButtonView;

  /**
   * Every lookup here is required, so a layout missing any of these ids throws at once and names
   * the field in the message, instead of leaving a null field to fail later. The layout's views
   * must exist in source before this constructor is called.
   */
  @UiThread
  public CMFTopInListFrag_ViewBinding(final CMFTopInListFrag target, View source) {
    this.target = target;

    View view;
    target.cmftopin_process_screen = Utils.findRequiredViewAsType(source, R.id.cmftopin_process_screen, "field 'cmftopin_process_screen'", LinearLayout.class);
    // The view is looked up once and then cast, because the same instance is both stored in the
    // fragment field and given the click listener; the message names the method too, since the
    // binding serves both.
    view = Utils.findRequiredView(source, R.id.cmftopinlist_frmdate_btn, "field 'cmftopinlist_frmdate_btn' and method 'frmDate'");
    target.cmftopinlist_frmdate_btn = Utils.castView(view, R.id.cmftopinlist_frmdate_btn, "field 'cmftopinlist_frmdate_btn'", RelativeLayout.class);
    frmDateButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops a second tap that arrives before the first has
    // been handled, so a quick double tap calls frmDate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.cmftopinlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_frmdate_value, "field 'cmftopinlist_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmftopinlist_todate_btn, "field 'cmftopinlist_todate_btn' and method 'toDate'");
    target.cmftopinlist_todate_btn = Utils.castView(view, R.id.cmftopinlist_todate_btn, "field 'cmftopinlist_todate_btn'", RelativeLayout.class);
    toDateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.cmftopinlist_todate_value = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_todate_value, "field 'cmftopinlist_todate_value'", TextView.class);
    target.cmftopin_csflay = Utils.findRequiredViewAsType(source, R.id.cmftopin_csflay, "field 'cmftopin_csflay'", LinearLayout.class);
    target.cmftopinlist_csf_selector = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_csf_selector, "field 'cmftopinlist_csf_selector'", SearchableSpinner.class);
    target.cmftopin_csplay = Utils.findRequiredViewAsType(source, R.id.cmftopin_csplay, "field 'cmftopin_csplay'", LinearLayout.class);
    target.cmftopinlist_csp_selector = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_csp_selector, "field 'cmftopinlist_csp_selector'", SearchableSpinner.class);
    target.cmftopinlist_type_radaiogrp = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_type_radaiogrp, "field 'cmftopinlist_type_radaiogrp'", RadioGroup.class);
    target.cmftopinlist_topin_btn = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_topin_btn, "field 'cmftopinlist_topin_btn'", RadioButton.class);
    target.cmftopinlist_transfer_btn = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_transfer_btn, "field 'cmftopinlist_transfer_btn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.cmftopinlist_searchbtn, "field 'cmftopinlist_searchbtn' and method 'search'");
    target.cmftopinlist_searchbtn = Utils.castView(view, R.id.cmftopinlist_searchbtn, "field 'cmftopinlist_searchbtn'", RelativeLayout.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.cmftopin_swipe_container = Utils.findRequiredViewAsType(source, R.id.cmftopin_swipe_container, "field 'cmftopin_swipe_container'", SwipeRefreshLayout.class);
    target.cmftopinlist_recycle = Utils.findRequiredViewAsType(source, R.id.cmftopinlist_recycle, "field 'cmftopinlist_recycle'", RecyclerView.class);
  }

  /**
   * Releases the fragment's view references and the click listeners so the views no longer point
   * back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CMFTopInListFrag target = this.target;
    // The target is nulled first, so a second call reaches this check and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmftopin_process_screen = null;
    target.cmftopinlist_frmdate_btn = null;
    target.cmftopinlist_frmdate_value = null;
    target.cmftopinlist_todate_btn = null;
    target.cmftopinlist_todate_value = null;
    target.cmftopin_csflay = null;
    target.cmftopinlist_csf_selector = null;
    target.cmftopin_csplay = null;
    target.cmftopinlist_csp_selector = null;
    target.cmftopinlist_type_radaiogrp = null;
    target.cmftopinlist_topin_btn = null;
    target.cmftopinlist_transfer_btn = null;
    target.cmftopinlist_searchbtn = null;
    target.cmftopin_swipe_container = null;
    target.cmftopinlist_recycle = null;

    // Setting each listener to null breaks the link from the view to the anonymous listener, which
    // holds the fragment as target.
    frmDateButtonView.setOnClickListener(null);
    frmDateButtonView = null;
    toDateButtonView.setOnClickListener(null);
    toDateButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
