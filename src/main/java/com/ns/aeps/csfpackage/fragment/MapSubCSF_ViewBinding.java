/*
 * Connects MapSubCSF's annotated fields to views found by id in the inflated layout, and routes
 * action-button clicks to cspMap. unbind undoes both. Every lookup is required, so a missing id or
 * a wrong view type fails while the binding is constructed rather than later.
 */
package com.ns.aeps.csfpackage.fragment;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MapSubCSF_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MapSubCSF target;

  private View mapcspActionBtnView;

  @UiThread
  public MapSubCSF_ViewBinding(final MapSubCSF target, View source) {
    this.target = target;

    target.mapsubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.mapsubcsf_process_screen, "field 'mapsubcsf_process_screen'", LinearLayout.class);
    target.mapcsp_subcsf_selector = Utils.findRequiredViewAsType(source, R.id.mapcsp_subcsf_selector, "field 'mapcsp_subcsf_selector'", SearchableSpinner.class);
    target.mapcsp_csp_selector = Utils.findRequiredViewAsType(source, R.id.mapcsp_csp_selector, "field 'mapcsp_csp_selector'", SearchableSpinner.class);
    target.mapcsp_cspnumber = Utils.findRequiredViewAsType(source, R.id.mapcsp_cspnumber, "field 'mapcsp_cspnumber'", TextView.class);
    target.mapcsp_cspemail = Utils.findRequiredViewAsType(source, R.id.mapcsp_cspemail, "field 'mapcsp_cspemail'", TextView.class);
    target.mapcsp_cspdist = Utils.findRequiredViewAsType(source, R.id.mapcsp_cspdist, "field 'mapcsp_cspdist'", TextView.class);
    target.mapcsp_cspstate = Utils.findRequiredViewAsType(source, R.id.mapcsp_cspstate, "field 'mapcsp_cspstate'", TextView.class);
    target.mapcsp_cspadd = Utils.findRequiredViewAsType(source, R.id.mapcsp_cspadd, "field 'mapcsp_cspadd'", TextView.class);
    target.mapcsp_csppincode = Utils.findRequiredViewAsType(source, R.id.mapcsp_csppincode, "field 'mapcsp_csppincode'", TextView.class);
    target.mapcsp_remarks_input = Utils.findRequiredViewAsType(source, R.id.mapcsp_remarks_input, "field 'mapcsp_remarks_input'", EditText.class);
    // The button is looked up once, kept in mapcspActionBtnView so unbind can detach its listener,
    // and cast separately for the field.
    View view = Utils.findRequiredView(source, R.id.mapcsp_action_btn, "field 'mapcsp_action_btn' and method 'cspMap'");
    target.mapcsp_action_btn = Utils.castView(view, R.id.mapcsp_action_btn, "field 'mapcsp_action_btn'", Button.class);
    mapcspActionBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which helps keep one tap from calling
    // cspMap twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cspMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSubCSF target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment stops holding view references after unbind.
    target.mapsubcsf_process_screen = null;
    target.mapcsp_subcsf_selector = null;
    target.mapcsp_csp_selector = null;
    target.mapcsp_cspnumber = null;
    target.mapcsp_cspemail = null;
    target.mapcsp_cspdist = null;
    target.mapcsp_cspstate = null;
    target.mapcsp_cspadd = null;
    target.mapcsp_csppincode = null;
    target.mapcsp_remarks_input = null;
    target.mapcsp_action_btn = null;

    // Removing the listener drops its captured reference to the target fragment.
    mapcspActionBtnView.setOnClickListener(null);
    mapcspActionBtnView = null;
  }
}
