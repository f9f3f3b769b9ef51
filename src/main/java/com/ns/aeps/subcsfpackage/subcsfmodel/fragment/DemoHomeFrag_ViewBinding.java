/*
 * Connects DemoHomeFrag's four profile TextViews and its list Button to views in source and wires
 * two clicks: the list button calls listpage and the logout view calls logout. The logout view is
 * looked up only to attach its listener and is never assigned to a fragment field. unbind clears
 * the fields and both listeners and may run only once.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class DemoHomeFrag_ViewBinding implements Unbinder {
  private DemoHomeFrag target;

  private View view2131297339;

  private View view2131297340;

  @UiThread
  public DemoHomeFrag_ViewBinding(final DemoHomeFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if source lacks the id or
    // the view has a different class.
    target.prf_usercode = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_usercode, "field 'prf_usercode'", TextView.class);
    target.prf_wallet = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_wallet, "field 'prf_wallet'", TextView.class);
    target.prf_mobile = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_mobile, "field 'prf_mobile'", TextView.class);
    target.prf_email = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_email, "field 'prf_email'", TextView.class);
    // The untyped View is kept so it can be cast into the field, given a listener and stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.subcsfdemohome_listbtn, "field 'subcsfdemohome_listbtn' and method 'listpage'");
    target.subcsfdemohome_listbtn = Utils.castView(view, R.id.subcsfdemohome_listbtn, "field 'subcsfdemohome_listbtn'", Button.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listpage();
      }
    });
    // The logout view has no fragment field, so the failure description names only the method and
    // no cast is done.
    view = Utils.findRequiredView(source, R.id.subcsfdemohome_logout, "method 'logout'");
    view2131297340 = view;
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
    // Throws on a second call. DemoHomeFrag avoids this by nulling its unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prf_usercode = null;
    target.prf_wallet = null;
    target.prf_mobile = null;
    target.prf_email = null;
    target.subcsfdemohome_listbtn = null;

    // Removing the listeners releases the captured fragment reference held by each anonymous
    // listener.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
