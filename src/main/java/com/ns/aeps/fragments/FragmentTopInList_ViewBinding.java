/*
 * Binds a FragmentTopInList's view fields to views found by id in a source view tree, and sends
 * clicks on four of them to the fragment's filter, frmDate, toDate and search methods. The
 * constructor looks up and type-checks each view, and keeps the four clickable views in private
 * fields. unbind later uses those fields to remove the listeners. unbind works once: it clears the
 * target, nulls every bound field on the fragment and detaches the listeners, and a second call
 * throws.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentTopInList_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; the null check in unbind uses this to reject
   * a repeated call.
   */
  private FragmentTopInList target;

  /**
   * Holds the filter image view after binding so unbind can remove its click listener without
   * looking the view up again; the three fields below do the same for the from-date, to-date and
   * search views.
   */
  private View view2131297409;

  private View view2131297410;

  private View view2131297422;

  private View view2131297421;

  @UiThread
  public FragmentTopInList_ViewBinding(final FragmentTopInList target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    // A missing view or one of the wrong type makes the lookup fail with an exception; the
    // description string names the field in that error.
    target.topin_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_process_screen, "field 'topin_process_screen'", LinearLayout.class);
    // Looked up and cast in two steps because the same View object is also stored and given a
    // listener below.
    view = Utils.findRequiredView(source, R.id.topinlist_filter, "field 'topinlist_filter' and method 'filter'");
    target.topinlist_filter = Utils.castView(view, R.id.topinlist_filter, "field 'topinlist_filter'", ImageView.class);
    view2131297409 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls filter only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.topin_filter_layout = Utils.findRequiredViewAsType(source, R.id.topin_filter_layout, "field 'topin_filter_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.topinlist_frmdate_btn, "field 'topinlist_frmdate_btn' and method 'frmDate'");
    target.topinlist_frmdate_btn = Utils.castView(view, R.id.topinlist_frmdate_btn, "field 'topinlist_frmdate_btn'", RelativeLayout.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.topinlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.topinlist_frmdate_value, "field 'topinlist_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topinlist_todate_btn, "field 'topinlist_todate_btn' and method 'toDate'");
    target.topinlist_todate_btn = Utils.castView(view, R.id.topinlist_todate_btn, "field 'topinlist_todate_btn'", RelativeLayout.class);
    view2131297422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.topinlist_todate_value = Utils.findRequiredViewAsType(source, R.id.topinlist_todate_value, "field 'topinlist_todate_value'", TextView.class);
    target.topin_userlay = Utils.findRequiredViewAsType(source, R.id.topin_userlay, "field 'topin_userlay'", LinearLayout.class);
    target.topinlist_user_selector = Utils.findRequiredViewAsType(source, R.id.topinlist_user_selector, "field 'topinlist_user_selector'", SearchableSpinner.class);
    target.topinlist_type_radaiogrp = Utils.findRequiredViewAsType(source, R.id.topinlist_type_radaiogrp, "field 'topinlist_type_radaiogrp'", RadioGroup.class);
    target.topinlist_topin_btn = Utils.findRequiredViewAsType(source, R.id.topinlist_topin_btn, "field 'topinlist_topin_btn'", RadioButton.class);
    target.topinlist_transfer_btn = Utils.findRequiredViewAsType(source, R.id.topinlist_transfer_btn, "field 'topinlist_transfer_btn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.topinlist_searchbtn, "field 'topinlist_searchbtn' and method 'search'");
    target.topinlist_searchbtn = Utils.castView(view, R.id.topinlist_searchbtn, "field 'topinlist_searchbtn'", RelativeLayout.class);
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    // The last two lookups have no click handling, so unbind only nulls these fields.
    target.topin_swipe_container = Utils.findRequiredViewAsType(source, R.id.topin_swipe_container, "field 'topin_swipe_container'", SwipeRefreshLayout.class);
    target.topinlist_recycle = Utils.findRequiredViewAsType(source, R.id.topinlist_recycle, "field 'topinlist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTopInList target = this.target;
    // Guards against a second unbind, after which the fields this method clears would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.topin_process_screen = null;
    target.topinlist_filter = null;
    target.topin_filter_layout = null;
    target.topinlist_frmdate_btn = null;
    target.topinlist_frmdate_value = null;
    target.topinlist_todate_btn = null;
    target.topinlist_todate_value = null;
    target.topin_userlay = null;
    target.topinlist_user_selector = null;
    target.topinlist_type_radaiogrp = null;
    target.topinlist_topin_btn = null;
    target.topinlist_transfer_btn = null;
    target.topinlist_searchbtn = null;
    target.topin_swipe_container = null;
    target.topinlist_recycle = null;

    // The anonymous listeners hold the fragment as target, so removing them stops these views from
    // keeping the fragment reachable after unbinding.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297422.setOnClickListener(null);
    view2131297422 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
  }
}
