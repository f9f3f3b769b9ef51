/*
 * Connects a DemoHomeFrag to its layout. Four TextViews and the list button are stored in fragment
 * fields, and taps on the list button and on the logout view are forwarded to listpage and logout.
 * unbind reverses all of this once and throws if called again.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class DemoHomeFrag_ViewBinding implements Unbinder {
  private DemoHomeFrag target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View subcsfdemohome_listbtn_view;
  private View subcsfdemohome_logout_view;

  @UiThread
  public DemoHomeFrag_ViewBinding(final DemoHomeFrag target, View source) {
    this.target = target;

    View view;
    target.prf_usercode = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_usercode, "field 'prf_usercode'", TextView.class);
    target.prf_wallet = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_wallet, "field 'prf_wallet'", TextView.class);
    target.prf_mobile = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_mobile, "field 'prf_mobile'", TextView.class);
    target.prf_email = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_email, "field 'prf_email'", TextView.class);
    // The list button is both a field and a click source, so it is found as a View, cast to Button
    // and saved.
    view = Utils.findRequiredView(source, R.id.subcsfdemohome_listbtn, "field 'subcsfdemohome_listbtn' and method 'listpage'");
    target.subcsfdemohome_listbtn = Utils.castView(view, R.id.subcsfdemohome_listbtn, "field 'subcsfdemohome_listbtn'", Button.class);
    subcsfdemohome_listbtn_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listpage();
      }
    });
    // The logout view has a handler but no field in the fragment, so it is only looked up, never
    // cast, and nothing is assigned to target.
    view = Utils.findRequiredView(source, R.id.subcsfdemohome_logout, "method 'logout'");
    subcsfdemohome_logout_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call hits the check above.
    this.target = null;

    target.prf_usercode = null;
    target.prf_wallet = null;
    target.prf_mobile = null;
    target.prf_email = null;
    target.subcsfdemohome_listbtn = null;

    // Removing the listeners drops their captured reference to the fragment.
    subcsfdemohome_listbtn_view.setOnClickListener(null);
    subcsfdemohome_listbtn_view = null;
    subcsfdemohome_logout_view.setOnClickListener(null);
    subcsfdemohome_logout_view = null;
  }
}
