/*
 * Connects BenefListFrag to its layout. The constructor finds the progress overlay, swipe
 * container, recycler view and add button by id and stores them in the fragment's fields. It also
 * makes taps on the add button call addBenef through a debouncing listener. unbind clears those
 * fields and the listener, and throws IllegalStateException on a second call because target is
 * already null.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class BenefListFrag_ViewBinding implements Unbinder {
  private BenefListFrag target;

  /**
   * Keeps the add button so unbind can remove its click listener after the fragment's field is
   * cleared.
   */
  private View view2131296557;

  @UiThread
  public BenefListFrag_ViewBinding(final BenefListFrag target, View source) {
    this.target = target;

    View view;
    target.beneflist_process_screen = Utils.findRequiredViewAsType(source, R.id.beneflist_process_screen, "field 'beneflist_process_screen'", LinearLayout.class);
    target.beneflist_swipe_container = Utils.findRequiredViewAsType(source, R.id.beneflist_swipe_container, "field 'beneflist_swipe_container'", SwipeRefreshLayout.class);
    target.beneflist_recycle = Utils.findRequiredViewAsType(source, R.id.beneflist_recycle, "field 'beneflist_recycle'", RecyclerView.class);
    // The add button is found once as a plain View, kept for the listener, then cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn' and method 'addBenef'");
    target.beneflist_ac_add_btn = Utils.castView(view, R.id.beneflist_ac_add_btn, "field 'beneflist_ac_add_btn'", RelativeLayout.class);
    view2131296557 = view;
    // Debouncing drops rapid repeat taps, so one burst of taps does not stack several AddBenefFrag
    // transactions.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    target.beneflist_process_screen = null;
    target.beneflist_swipe_container = null;
    target.beneflist_recycle = null;
    target.beneflist_ac_add_btn = null;

    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
