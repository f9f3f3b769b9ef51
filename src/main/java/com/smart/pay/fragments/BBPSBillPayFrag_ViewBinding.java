/*
 * Wires the biller search fragment's spinners, labels, layouts and scroll view to views in its
 * layout, and routes taps on its two buttons to billersearch and bbpsProceed. Every view is
 * resolved by id from the source view, and any missing or mistyped one throws during construction.
 * The two button views are also stored here so unbind can detach their listeners after nulling the
 * fragment's fields. unbind can run only once, because it throws when target is already null.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class BBPSBillPayFrag_ViewBinding implements Unbinder {
  private BBPSBillPayFrag target;

  /**
   * Held separately from the fragment's field so the search listener can be removed after that
   * field is nulled.
   */
  private View bbpsSearchBtnView;

  /**
   * Same role as the search view reference, for the proceed button's listener.
   */
  private View bbpsProceedBtnView;

  @UiThread
  public BBPSBillPayFrag_ViewBinding(final BBPSBillPayFrag target, View source) {
    this.target = target;

    View view;
    target.bbpsbillpay_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_process_screen, "field 'bbpsbillpay_process_screen'", LinearLayout.class);
    target.bbpsbillpay_billerctg_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billerctg_selector, "field 'bbpsbillpay_billerctg_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billername_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billername_selector, "field 'bbpsbillpay_billername_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billercircle_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billercircle_selector, "field 'bbpsbillpay_billercircle_selector'", SearchableSpinner.class);
    // Every lookup here must succeed, so the order of the lookups only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn' and method 'billersearch'");
    target.bbpsbillpay_search_btn = Utils.castView(view, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn'", Button.class);
    bbpsSearchBtnView = view;
    // Debounced: a second tap before the main thread runs the posted re-enable step is dropped, so
    // billersearch is not started twice by a double tap.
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
    // Typed as the support library's NestedScrollView, so the layout must use that class or this
    // lookup throws.
    target.billpay_scroll = Utils.findRequiredViewAsType(source, R.id.billpay_scroll, "field 'billpay_scroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSBillPayFrag target = this.target;
    // target doubles as the bound flag, and a second unbind stops here before touching any field.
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

    // Both listeners are cleared so neither anonymous class keeps the fragment reachable through
    // the button views.
    bbpsSearchBtnView.setOnClickListener(null);
    bbpsSearchBtnView = null;
    bbpsProceedBtnView.setOnClickListener(null);
    bbpsProceedBtnView = null;
  }
}
