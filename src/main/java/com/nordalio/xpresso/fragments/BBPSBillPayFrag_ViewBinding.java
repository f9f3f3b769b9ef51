/*
 * Looks up each view that BBPSBillPayFrag declares in the inflated layout, stores it into that
 * fragment's field, and hooks the search and proceed buttons to the fragment's billersearch and
 * bbpsProceed methods. The constructor does all of the binding at once and is annotated to run on
 * the UI thread, so the layout must already exist. unbind reverses it by nulling each field and
 * removing both click listeners. The two view fields keep the buttons so unbind can still reach
 * them after the fragment's own fields are cleared. A second unbind call throws instead of running
 * twice.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class BBPSBillPayFrag_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private BBPSBillPayFrag target;

  /**
   * Keeps the search button so unbind can detach its listener without going through the fragment's
   * field.
   */
  private View view2131296482;

  /**
   * Keeps the proceed button for the same reason as the search button.
   */
  private View view2131296479;

  @UiThread
  public BBPSBillPayFrag_ViewBinding(final BBPSBillPayFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change fails here rather than as a later null.
    target.bbpsbillpay_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_process_screen, "field 'bbpsbillpay_process_screen'", LinearLayout.class);
    target.bbpsbillpay_billerctg_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billerctg_selector, "field 'bbpsbillpay_billerctg_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billername_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billername_selector, "field 'bbpsbillpay_billername_selector'", SearchableSpinner.class);
    target.bbpsbillpay_billercircle_selector = Utils.findRequiredViewAsType(source, R.id.bbpsbillpay_billercircle_selector, "field 'bbpsbillpay_billercircle_selector'", SearchableSpinner.class);
    // The button is fetched as a plain View first because the same view serves two purposes: the
    // typed field and the click target.
    view = Utils.findRequiredView(source, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn' and method 'billersearch'");
    target.bbpsbillpay_search_btn = Utils.castView(view, R.id.bbpsbillpay_search_btn, "field 'bbpsbillpay_search_btn'", Button.class);
    view2131296482 = view;
    // The debouncing listener ignores a click that arrives while the previous one is still
    // pending, so a quick double tap usually calls billersearch only once.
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
    view2131296479 = view;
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
    // Copying target to a local before nulling the field lets the method keep clearing the
    // fragment while the binding already reads as cleared.
    BBPSBillPayFrag target = this.target;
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

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // fragment reachable through the buttons.
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
