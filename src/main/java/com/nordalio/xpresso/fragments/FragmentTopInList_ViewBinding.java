/*
 * Connects a FragmentTopInList to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id inside the source view, casts it to the field's
 * widget type and stores it on the fragment. Four of those views also get click listeners that
 * forward taps to the fragment's filter, frmDate, toDate and search methods. unbind may be called
 * once; it clears every field and listener set here, so the fragment no longer holds the view
 * tree.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentTopInList_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private FragmentTopInList target;

  /**
   * Clickable views are kept here as well, so unbind can detach their listeners without reading
   * them back from the fragment.
   */
  private View topinlistFilterView;
  private View topinlistFrmdateBtnView;
  private View topinlistTodateBtnView;
  private View topinlistSearchbtnView;

  @UiThread
  public FragmentTopInList_ViewBinding(final FragmentTopInList target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException that names the quoted field if the id is missing
    // from source or the view is not of the requested class, so a layout mismatch shows up at bind
    // time rather than as a later null.
    target.topin_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_process_screen, "field 'topin_process_screen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.topinlist_filter, "field 'topinlist_filter' and method 'filter'");
    target.topinlist_filter = Utils.castView(view, R.id.topinlist_filter, "field 'topinlist_filter'", ImageView.class);
    topinlistFilterView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced click is still
    // pending, so a quick double tap calls filter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.topin_filter_layout = Utils.findRequiredViewAsType(source, R.id.topin_filter_layout, "field 'topin_filter_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.topinlist_frmdate_btn, "field 'topinlist_frmdate_btn' and method 'frmDate'");
    target.topinlist_frmdate_btn = Utils.castView(view, R.id.topinlist_frmdate_btn, "field 'topinlist_frmdate_btn'", RelativeLayout.class);
    topinlistFrmdateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.topinlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.topinlist_frmdate_value, "field 'topinlist_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topinlist_todate_btn, "field 'topinlist_todate_btn' and method 'toDate'");
    target.topinlist_todate_btn = Utils.castView(view, R.id.topinlist_todate_btn, "field 'topinlist_todate_btn'", RelativeLayout.class);
    topinlistTodateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.topinlist_todate_value = Utils.findRequiredViewAsType(source, R.id.topinlist_todate_value, "field 'topinlist_todate_value'", TextView.class);
    target.topin_userlay = Utils.findRequiredViewAsType(source, R.id.topin_userlay, "field 'topin_userlay'", LinearLayout.class);
    // The layout must declare this library spinner class at this id, or the cast fails at bind
    // time.
    target.topinlist_user_selector = Utils.findRequiredViewAsType(source, R.id.topinlist_user_selector, "field 'topinlist_user_selector'", SearchableSpinner.class);
    target.topinlist_type_radaiogrp = Utils.findRequiredViewAsType(source, R.id.topinlist_type_radaiogrp, "field 'topinlist_type_radaiogrp'", RadioGroup.class);
    target.topinlist_topin_btn = Utils.findRequiredViewAsType(source, R.id.topinlist_topin_btn, "field 'topinlist_topin_btn'", RadioButton.class);
    target.topinlist_transfer_btn = Utils.findRequiredViewAsType(source, R.id.topinlist_transfer_btn, "field 'topinlist_transfer_btn'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.topinlist_searchbtn, "field 'topinlist_searchbtn' and method 'search'");
    target.topinlist_searchbtn = Utils.castView(view, R.id.topinlist_searchbtn, "field 'topinlist_searchbtn'", RelativeLayout.class);
    topinlistSearchbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.topin_swipe_container = Utils.findRequiredViewAsType(source, R.id.topin_swipe_container, "field 'topin_swipe_container'", SwipeRefreshLayout.class);
    target.topinlist_recycle = Utils.findRequiredViewAsType(source, R.id.topinlist_recycle, "field 'topinlist_recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTopInList target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call is refused even if a later step throws.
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

    // The anonymous listeners capture target, so removing them breaks the reference from each view
    // back to the fragment.
    topinlistFilterView.setOnClickListener(null);
    topinlistFilterView = null;
    topinlistFrmdateBtnView.setOnClickListener(null);
    topinlistFrmdateBtnView = null;
    topinlistTodateBtnView.setOnClickListener(null);
    topinlistTodateBtnView = null;
    topinlistSearchbtnView.setOnClickListener(null);
    topinlistSearchbtnView = null;
  }
}
