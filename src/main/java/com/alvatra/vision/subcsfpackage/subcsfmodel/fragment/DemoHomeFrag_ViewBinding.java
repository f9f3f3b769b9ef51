/*
 * Binds DemoHomeFrag's four text fields and its list button to views in the inflated layout, and
 * routes clicks on the list and logout controls to listpage and logout. The constructor finds each
 * view by id and fails if one is missing or of the wrong type. unbind, allowed only once, nulls
 * the fragment's fields and removes both listeners.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class DemoHomeFrag_ViewBinding implements Unbinder {
  private DemoHomeFrag target;

  /**
   * Views kept only so unbind can remove their listeners.
   */
  private View view2131297339;

  private View view2131297340;

  @UiThread
  public DemoHomeFrag_ViewBinding(final DemoHomeFrag target, View source) {
    this.target = target;

    View view;
    target.prf_usercode = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_usercode, "field 'prf_usercode'", TextView.class);
    target.prf_wallet = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_wallet, "field 'prf_wallet'", TextView.class);
    target.prf_mobile = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_mobile, "field 'prf_mobile'", TextView.class);
    target.prf_email = Utils.findRequiredViewAsType(source, R.id.subcsfdemohome_email, "field 'prf_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subcsfdemohome_listbtn, "field 'subcsfdemohome_listbtn' and method 'listpage'");
    target.subcsfdemohome_listbtn = Utils.castView(view, R.id.subcsfdemohome_listbtn, "field 'subcsfdemohome_listbtn'", Button.class);
    view2131297339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listpage();
      }
    });
    // The logout control has no field on the fragment, so it is looked up without a cast;
    // afterwards it is reachable only through this saved reference.
    view = Utils.findRequiredView(source, R.id.subcsfdemohome_logout, "method 'logout'");
    view2131297340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  /**
   * Throws if the binding is already cleared; DemoHomeFrag avoids a second call by nulling its own
   * unbinder after the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    DemoHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prf_usercode = null;
    target.prf_wallet = null;
    target.prf_mobile = null;
    target.prf_email = null;
    target.subcsfdemohome_listbtn = null;

    // Listeners are removed so the views no longer reach the fragment through the captured target.
    view2131297339.setOnClickListener(null);
    view2131297339 = null;
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
  }
}
