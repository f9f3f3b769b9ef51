/*
 * Connects BenefListFrag's bound fields to views inside source and routes clicks on the add button
 * to addBenef. unbind nulls those fields and detaches the click listener, and it may run only once
 * per binding.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class BenefListFrag_ViewBinding implements Unbinder {
  private BenefListFrag target;

  /**
   * Keeps the add button view so unbind can remove its click listener.
   */
  private View view7f09015b;

  @UiThread
  public BenefListFrag_ViewBinding(final BenefListFrag target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong type.
    // The message names the field so the failing binding is clear.
    target.beneflist_process_screen = Utils.findRequiredViewAsType(source, R.id.beneflist_process_screen, "field 'beneflist_process_screen'", LinearLayout.class);
    target.beneflist_swipe_container = Utils.findRequiredViewAsType(source, R.id.beneflist_swipe_container, "field 'beneflist_swipe_container'", SwipeRefreshLayout.class);
    target.beneflist_recycle = Utils.findRequiredViewAsType(source, R.id.beneflist_recycle, "field 'beneflist_recycle'", RecyclerView.class);
    target.beneflist_ac_add_btn = Utils.castView(view7f09015b = Utils.findRequiredView(source, R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn' and method 'addBenef'"), R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn'", RelativeLayout.class);
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of taps does not run
    // addBenef several times.
    view7f09015b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBenef();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefListFrag target = this.target;
    // Clearing target after this check makes a second unbind fail instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneflist_process_screen = null;
    target.beneflist_swipe_container = null;
    target.beneflist_recycle = null;
    target.beneflist_ac_add_btn = null;

    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
  }
}
