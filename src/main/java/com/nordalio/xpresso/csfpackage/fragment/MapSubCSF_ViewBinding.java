/*
 * Connects MapSubCSF to its inflated layout. The constructor looks up each bound view by id,
 * stores it in the matching field and routes clicks on the action button to cspMap. unbind
 * reverses this by clearing every field and the click listener, and it may run only once per
 * binding.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class MapSubCSF_ViewBinding implements Unbinder {
  private MapSubCSF target;

  private View view2131297021;

  @UiThread
  public MapSubCSF_ViewBinding(final MapSubCSF target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the view is missing or has another type,
    // so the layout must contain every id used here.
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
    // The button is kept here so unbind can detach its listener.
    view2131297021 = view;
    // The debouncing listener ignores rapid repeat clicks, which limits duplicate mapping requests
    // from quick taps.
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
    // Clearing target first makes a second unbind fail here rather than null the fields again.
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

    view2131297021.setOnClickListener(null);
    view2131297021 = null;
  }
}
