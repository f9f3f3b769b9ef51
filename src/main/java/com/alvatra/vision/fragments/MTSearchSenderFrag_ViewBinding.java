/*
 * Wires the search-sender fragment to its layout. It looks up each view by id, casts it and stores
 * it in the fragment's annotated fields, and attaches debounced click listeners that call
 * searchSender and enroll. unbind reverses all of this so the views stop pointing at the fragment.
 * It may run only once per binding.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class MTSearchSenderFrag_ViewBinding implements Unbinder {
  private MTSearchSenderFrag target;

  /**
   * These references to the two clickable views are kept only so that unbind can remove their
   * listeners.
   */
  private View actionBtnView;
  private View enrollBtnView;

  @UiThread
  public MTSearchSenderFrag_ViewBinding(final MTSearchSenderFrag target, View source) {
    this.target = target;

    target.mt_searchsender_process_screen = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_process_screen, "field 'mt_searchsender_process_screen'", LinearLayout.class);
    target.mt_searchsender_mobile_input = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_mobile_input, "field 'mt_searchsender_mobile_input'", EditText.class);
    // One lookup serves both the button field and its click method, so the view is cast separately
    // in the next step.
    View view = Utils.findRequiredView(source, R.id.mt_searchsender_action_btn, "field 'mt_searchsender_action_btn' and method 'searchSender'");
    target.mt_searchsender_action_btn = Utils.castView(view, R.id.mt_searchsender_action_btn, "field 'mt_searchsender_action_btn'", Button.class);
    actionBtnView = view;
    // The debouncing listener drops a repeat click that arrives before its reset runs, so a double
    // tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSender();
      }
    });
    target.mt_searchsender_lay = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_lay, "field 'mt_searchsender_lay'", CardView.class);
    target.mt_searchsender_prftag = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_prftag, "field 'mt_searchsender_prftag'", TextView.class);
    target.mt_searchsender_hiddenlay = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_hiddenlay, "field 'mt_searchsender_hiddenlay'", LinearLayout.class);
    target.mt_searchsender_number = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_number, "field 'mt_searchsender_number'", TextView.class);
    target.mt_searchsender_name = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_name, "field 'mt_searchsender_name'", TextView.class);
    target.mt_searchsender_pin = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_pin, "field 'mt_searchsender_pin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_searchsender_enroll_btn, "field 'mt_searchsender_enroll_btn' and method 'enroll'");
    target.mt_searchsender_enroll_btn = Utils.castView(view, R.id.mt_searchsender_enroll_btn, "field 'mt_searchsender_enroll_btn'", Button.class);
    enrollBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enroll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MTSearchSenderFrag target = this.target;
    // A second unbind call fails here, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mt_searchsender_process_screen = null;
    target.mt_searchsender_mobile_input = null;
    target.mt_searchsender_action_btn = null;
    target.mt_searchsender_lay = null;
    target.mt_searchsender_prftag = null;
    target.mt_searchsender_hiddenlay = null;
    target.mt_searchsender_number = null;
    target.mt_searchsender_name = null;
    target.mt_searchsender_pin = null;
    target.mt_searchsender_enroll_btn = null;

    // Removing the listeners stops the button views from keeping the fragment reachable through
    // the anonymous classes.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    enrollBtnView.setOnClickListener(null);
    enrollBtnView = null;
  }
}
