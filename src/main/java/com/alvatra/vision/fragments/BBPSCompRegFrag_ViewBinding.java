/*
 * Connects BBPSCompRegFrag to its layout when ButterKnife.bind runs in onCreateView. Each required
 * view is looked up by ID, cast and stored in the fragment's fields, and taps on the proceed
 * button go to payBbpsBill through a debouncing listener. unbind clears the seven fields and
 * detaches the listener, and it may be called only once.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class BBPSCompRegFrag_ViewBinding implements Unbinder {
  private BBPSCompRegFrag target;

  private View bbpstxncompProceedBtnView;

  /**
   * The views are resolved here, so they already exist when onCreateView writes the arguments into
   * the text fields. A missing view or wrong type throws IllegalStateException naming the field.
   */
  @UiThread
  public BBPSCompRegFrag_ViewBinding(final BBPSCompRegFrag target, View source) {
    this.target = target;

    View view;
    target.bbpstxncomp_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpstxncomp_process_screen, "field 'bbpstxncomp_process_screen'", LinearLayout.class);
    target.bbpstxncomp_billerid_value = Utils.findRequiredViewAsType(source, R.id.bbpstxncomp_billerid_value, "field 'bbpstxncomp_billerid_value'", TextView.class);
    target.bbpstxncomp_txndate_value = Utils.findRequiredViewAsType(source, R.id.bbpstxncomp_txndate_value, "field 'bbpstxncomp_txndate_value'", TextView.class);
    target.bbpstxncomp_txnamt_value = Utils.findRequiredViewAsType(source, R.id.bbpstxncomp_txnamt_value, "field 'bbpstxncomp_txnamt_value'", TextView.class);
    target.bbpstxncomp_compdescr_selector = Utils.findRequiredViewAsType(source, R.id.bbpstxncomp_compdescr_selector, "field 'bbpstxncomp_compdescr_selector'", SearchableSpinner.class);
    target.bbpstxncomp_compreson_input = Utils.findRequiredViewAsType(source, R.id.bbpstxncomp_compreson_input, "field 'bbpstxncomp_compreson_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bbpstxncomp_proceed_btn, "field 'bbpstxncomp_proceed_btn' and method 'payBbpsBill'");
    target.bbpstxncomp_proceed_btn = Utils.castView(view, R.id.bbpstxncomp_proceed_btn, "field 'bbpstxncomp_proceed_btn'", Button.class);
    bbpstxncompProceedBtnView = view;
    // Debounced, so a rapid double tap does not call payBbpsBill twice and submit two complaints.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payBbpsBill();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSCompRegFrag target = this.target;
    // A null target means unbind already ran, so throwing prevents a second pass over cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpstxncomp_process_screen = null;
    target.bbpstxncomp_billerid_value = null;
    target.bbpstxncomp_txndate_value = null;
    target.bbpstxncomp_txnamt_value = null;
    target.bbpstxncomp_compdescr_selector = null;
    target.bbpstxncomp_compreson_input = null;
    target.bbpstxncomp_proceed_btn = null;

    // The stored view lets the listener, which holds the fragment, be removed even though the
    // fragment's button field is already null.
    bbpstxncompProceedBtnView.setOnClickListener(null);
    bbpstxncompProceedBtnView = null;
  }
}
