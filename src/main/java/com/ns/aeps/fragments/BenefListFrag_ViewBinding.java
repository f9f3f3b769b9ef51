/*
 * Connects BenefListFrag's annotated fields to views in its inflated layout, and wires the add
 * button to addBenef. The constructor looks up each view by id and fails if one is absent. unbind
 * clears the fields and the click listener, and may be called only once.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;

public class BenefListFrag_ViewBinding implements Unbinder {
  private BenefListFrag target;

  /**
   * Add button view, kept so unbind can remove its click listener.
   */
  private View view2131296603;

  @UiThread
  public BenefListFrag_ViewBinding(final BenefListFrag target, View source) {
    this.target = target;

    View view;
    target.beneflist_process_screen = Utils.findRequiredViewAsType(source, R.id.beneflist_process_screen, "field 'beneflist_process_screen'", LinearLayout.class);
    target.beneflist_swipe_container = Utils.findRequiredViewAsType(source, R.id.beneflist_swipe_container, "field 'beneflist_swipe_container'", SwipeRefreshLayout.class);
    target.beneflist_recycle = Utils.findRequiredViewAsType(source, R.id.beneflist_recycle, "field 'beneflist_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn' and method 'addBenef'");
    target.beneflist_ac_add_btn = Utils.castView(view, R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn'", RelativeLayout.class);
    view2131296603 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not run addBenef twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneflist_process_screen = null;
    target.beneflist_swipe_container = null;
    target.beneflist_recycle = null;
    target.beneflist_ac_add_btn = null;

    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
