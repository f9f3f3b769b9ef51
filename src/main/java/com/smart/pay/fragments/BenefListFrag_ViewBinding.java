/*
 * Connects the view fields of BenefListFrag to the views with the matching ids in the inflated
 * layout, and routes clicks on the add button to addBenef. unbind undoes all of this.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;

public class BenefListFrag_ViewBinding implements Unbinder {
  private BenefListFrag target;

  /**
   * The add button is kept here so that unbind can remove the click listener it was given.
   */
  private View addBtnView;

  @UiThread
  public BenefListFrag_ViewBinding(final BenefListFrag target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type;
    // the quoted text names the field in that error.
    target.beneflist_process_screen = Utils.findRequiredViewAsType(source, R.id.beneflist_process_screen, "field 'beneflist_process_screen'", LinearLayout.class);
    target.beneflist_swipe_container = Utils.findRequiredViewAsType(source, R.id.beneflist_swipe_container, "field 'beneflist_swipe_container'", SwipeRefreshLayout.class);
    target.beneflist_recycle = Utils.findRequiredViewAsType(source, R.id.beneflist_recycle, "field 'beneflist_recycle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn' and method 'addBenef'");
    target.beneflist_ac_add_btn = Utils.castView(view, R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn'", RelativeLayout.class);
    addBtnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap calls addBenef only once.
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
    // A second call to unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beneflist_process_screen = null;
    target.beneflist_swipe_container = null;
    target.beneflist_recycle = null;
    target.beneflist_ac_add_btn = null;

    // Removing the listener stops the button from keeping the fragment reachable through the click
    // callback.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
