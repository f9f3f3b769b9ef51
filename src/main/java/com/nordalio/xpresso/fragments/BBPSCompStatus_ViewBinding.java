/*
 * Connects the BBPSCompStatus fragment to its layout for ButterKnife. The constructor finds each
 * required view, stores it in the fragment's fields and routes search-button taps to searchComp.
 * unbind nulls those fields and detaches the listener. unbind may run only once; a second call
 * throws.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class BBPSCompStatus_ViewBinding implements Unbinder {
  private BBPSCompStatus target;

  /**
   * Kept apart from the fragment so unbind can still remove the click listener after the fragment
   * reference has been cleared.
   */
  private View searchCompBtnView;

  /**
   * Every lookup is required: if the layout lacks one of these ids, ButterKnife throws and the
   * description string names the missing field, so the layout and the fragment's fields must
   * change together.
   */
  @UiThread
  public BBPSCompStatus_ViewBinding(final BBPSCompStatus target, View source) {
    this.target = target;

    View view;
    target.bbpscompsta_compid_input = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compid_input, "field 'bbpscompsta_compid_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bbpscompsta_search_btn, "field 'bbpscompsta_search_btn' and method 'searchComp'");
    target.bbpscompsta_search_btn = Utils.castView(view, R.id.bbpscompsta_search_btn, "field 'bbpscompsta_search_btn'", Button.class);
    searchCompBtnView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap leads to a single
    // searchComp call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchComp();
      }
    });
    target.bbpscompsta_search_lay = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_search_lay, "field 'bbpscompsta_search_lay'", CardView.class);
    target.bbpscompsta_compid_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compid_value, "field 'bbpscompsta_compid_value'", TextView.class);
    target.bbpscompsta_compstatus_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compstatus_value, "field 'bbpscompsta_compstatus_value'", TextView.class);
    target.bbpscompsta_compassign_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compassign_value, "field 'bbpscompsta_compassign_value'", TextView.class);
    target.bbpscompsta_compreason_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compreason_value, "field 'bbpscompsta_compreason_value'", TextView.class);
    target.bbpscompsta_compremarks_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compremarks_value, "field 'bbpscompsta_compremarks_value'", TextView.class);
    target.bbpscompsts_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpscompsts_process_screen, "field 'bbpscompsts_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before the views are cleared, so any later unbind sees null and throws
    // instead of clearing twice.
    BBPSCompStatus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpscompsta_compid_input = null;
    target.bbpscompsta_search_btn = null;
    target.bbpscompsta_search_lay = null;
    target.bbpscompsta_compid_value = null;
    target.bbpscompsta_compstatus_value = null;
    target.bbpscompsta_compassign_value = null;
    target.bbpscompsta_compreason_value = null;
    target.bbpscompsta_compremarks_value = null;
    target.bbpscompsts_process_screen = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it reachable.
    searchCompBtnView.setOnClickListener(null);
    searchCompBtnView = null;
  }
}
