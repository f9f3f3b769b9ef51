/*
 * Connects MapSubCSF's widget fields to views found in a given root view and sends clicks on the
 * action button to cspMap; unbind undoes both. The constructor must run on the inflated layout
 * before the fragment reads any bound field.
 */
package com.alvatra.vision.csfpackage.fragment;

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

public class MapSubCSF_ViewBinding implements Unbinder {
  private MapSubCSF target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View mapcspActionBtnView;

  @UiThread
  public MapSubCSF_ViewBinding(final MapSubCSF target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.mapcsp_action_btn, "field 'mapcsp_action_btn' and method 'cspMap'");
    target.mapcsp_action_btn = Utils.castView(view, R.id.mapcsp_action_btn, "field 'mapcsp_action_btn'", Button.class);
    mapcspActionBtnView = view;
    // The debouncing listener drops repeat clicks that come too quickly, so one tap starts at most
    // one mapping request.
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
    // The target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener stops late clicks from reaching a fragment whose fields are now null.
    mapcspActionBtnView.setOnClickListener(null);
    mapcspActionBtnView = null;
  }
}
