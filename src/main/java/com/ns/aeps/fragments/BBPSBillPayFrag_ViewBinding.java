/*
 * Connects BBPSBillPayFrag's layout views to the fragment's fields and routes the search and
 * proceed buttons to billersearch and bbpsProceed. The constructor resolves each id within source
 * and casts it to the type of its field. Both button views are also held here, so unbind can clear
 * their listeners once the fragment's fields are nulled. unbind is valid only once, after
 * construction.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class BBPSBillPayFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a repeated call.
   */
  private BBPSBillPayFrag target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the button after nulling
   * target's fields.
   */
  private View bbpsSearchBtnView;

  private View bbpsProceedBtnView;

  @UiThread
  public BBPSBillPayFrag_ViewBinding(final BBPSBillPayFrag target, View source) {
    this.target = target;

    target.bbpsbillpay_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_process_screen, "field 'bbpsbillpay_process_screen'", LinearLayout.class);
    // The three selectors are SearchableSpinner views from a third-party library. The cast throws
    // an IllegalStateException if the layout uses another widget class at these ids.
    target.bbpsbillpay_billerctg_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billerctg_selector, "field 'bbpsbillpay_billerctg_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billername_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billername_selector, "field 'bbpsbillpay_billername_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billercircle_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billercircle_selector, "field 'bbpsbillpay_billercircle_selector'", SearchableSpinner.class);
    // The description names both the field and the method, so the message thrown for a missing id
    // points at both.
    View view = Utils.findRequiredView(source, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn' and method 'billersearch'");
    target.bbpsbillpay_search_btn = Utils.castView(view, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn'", Button.class);
    bbpsSearchBtnView = view;
    // Debounced, so rapid repeat taps on search produce one billersearch call until the first is
    // handled.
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
    // The local view variable is reused for the second button; its first value is already saved in
    // bbpsSearchBtnView.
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
    // A second unbind throws here because the first one nulled target.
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

    // Each saved button loses its listener, which references the fragment, before the saved
    // reference is dropped.
    bbpsSearchBtnView.setOnClickListener(null);
    bbpsSearchBtnView = null;
    bbpsProceedBtnView.setOnClickListener(null);
    bbpsProceedBtnView = null;
  }
}
