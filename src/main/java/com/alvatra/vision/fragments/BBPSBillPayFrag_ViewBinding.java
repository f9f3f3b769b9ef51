/*
 * Connects BBPSBillPayFrag to its layout by looking up each required view by ID, casting it and
 * storing it on the fragment; the views include three SearchableSpinner selectors and a
 * NestedScrollView. Two buttons are wired, each through a debouncing listener: the search button
 * calls billersearch and the proceed button calls bbpsProceed. unbind clears all eleven fields and
 * both listeners, and it may run only once.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class BBPSBillPayFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already released.
   */
  private BBPSBillPayFrag target;

  /**
   * The search and proceed button views are held apart from the fragment's fields so unbind can
   * still reach them to detach their listeners.
   */
  private View bbpsSearchBtnView;
  private View bbpsProceedBtnView;

  /**
   * Must run on the UI thread. A missing view or wrong type throws IllegalStateException naming
   * the field, and because fields are assigned in order, a failure partway leaves the earlier
   * fields already set.
   */
  @UiThread
  public BBPSBillPayFrag_ViewBinding(final BBPSBillPayFrag target, View source) {
    this.target = target;

    View view;
    target.bbpsbillpay_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_process_screen, "field 'bbpsbillpay_process_screen'", LinearLayout.class);
    target.bbpsbillpay_billerctg_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billerctg_selector, "field 'bbpsbillpay_billerctg_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billername_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billername_selector, "field 'bbpsbillpay_billername_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billercircle_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billercircle_selector, "field 'bbpsbillpay_billercircle_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn' and method 'billersearch'");
    target.bbpsbillpay_search_btn = Utils.castView(view, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn'", Button.class);
    bbpsSearchBtnView = view;
    // Debounced, so repeated quick taps on search do not start several biller searches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billersearch();
      }
    });
    target.bbpsbillpay_result_lay = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_result_lay, "field 'bbpsbillpay_result_lay'", LinearLayout.class);
    target.bbpsbillpay_billerctg_value = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billerctg_value, "field 'bbpsbillpay_billerctg_value'", TextView.class);
    target.bbpsbillpay_billername_value = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billername_value, "field 'bbpsbillpay_billername_value'", TextView.class);
    target.bbpsbillpay_billerid_value = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billerid_value, "field 'bbpsbillpay_billerid_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bbpsbillpay_proceed_btn, "field 'bbpsbillpay_proceed_btn' and method 'bbpsProceed'");
    target.bbpsbillpay_proceed_btn = Utils.castView(view, R.id.bbpsbillpay_proceed_btn, "field 'bbpsbillpay_proceed_btn'", Button.class);
    bbpsProceedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbpsProceed();
      }
    });
    target.billpay_scroll = Utils.findRequiredViewAsType(source, R.id.billpay_scroll, "field 'billpay_scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSBillPayFrag target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // stored views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpsbillpay_process_screen = null;
    target.bbpsbillpay_billerctg_selector = null;
    target.bbpsbillpay_billername_selector = null;
    target.bbpsbillpay_billercircle_selector = null;
    target.bbpsbillpay_search_btn = null;
    target.bbpsbillpay_result_lay = null;
    target.bbpsbillpay_billerctg_value = null;
    target.bbpsbillpay_billername_value = null;
    target.bbpsbillpay_billerid_value = null;
    target.bbpsbillpay_proceed_btn = null;
    target.billpay_scroll = null;

    // The anonymous listeners capture the fragment. Clearing them through the stored views drops
    // the buttons' path back to it.
    bbpsSearchBtnView.setOnClickListener(null);
    bbpsSearchBtnView = null;
    bbpsProceedBtnView.setOnClickListener(null);
    bbpsProceedBtnView = null;
  }
}
