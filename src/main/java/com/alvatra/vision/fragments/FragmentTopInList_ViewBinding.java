/*
 * Connects FragmentTopInList to its layout. The constructor looks up each bound view by id, casts
 * it to the field's type and stores it on the fragment, and attaches the click handlers that call
 * filter, frmDate, toDate and search. unbind undoes this: it clears every view field on the
 * fragment and detaches the four click handlers, and can run only once per binding.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentTopInList_ViewBinding implements Unbinder {
  private FragmentTopInList target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View view2131297409;

  private View view2131297410;

  private View view2131297422;

  private View view2131297421;

  @UiThread
  public FragmentTopInList_ViewBinding(final FragmentTopInList target, View source) {
    this.target = target;

    View view;
    target.topin_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_process_screen, "field 'topin_process_screen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.topinlist_filter, "field 'topinlist_filter' and method 'filter'");
    target.topinlist_filter = Utils.castView(view, R.id.topinlist_filter, "field 'topinlist_filter'", ImageView.class);
    view2131297409 = view;
    // DebouncingOnClickListener ignores a click that follows too closely on another, so a quick
    // double tap runs the target method once.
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
    target.topin_swipe_container = Utils.findRequiredViewAsType(source, R.id.topin_swipe_container, "field 'topin_swipe_container'", SwipeRefreshLayout.class);
    target.topinlist_recycle = Utils.findRequiredViewAsType(source, R.id.topinlist_recycle, "field 'topinlist_recycle'", RecyclerView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentTopInList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work, so a repeated call fails instead of running again.
    this.target = null;

    // Nulling the fragment's fields drops its references to the views of this layout.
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

    // Listeners are removed through the stored views, because the fragment's fields are already
    // null at this point.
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
