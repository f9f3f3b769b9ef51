/*
 * Binds DemoHomeFrag's four profile text views and its list button to the layout, and routes
 * clicks on the list button and the logout view to listpage and logout. unbind clears those fields
 * and both listeners, and may run only once.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class DemoHomeFrag_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind. A null value means the bindings are already released.
   */
  private DemoHomeFrag target;

  private View listBtnView;

  private View logoutView;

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
    listBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listpage();
      }
    });
    // The fragment has no field for the logout view, so it is only looked up, with no type cast,
    // to attach the listener. The view must still exist in the layout, or this call throws.
    view = Utils.findRequiredView(source, R.id.subcsfdemohome_logout, "method 'logout'");
    logoutView = view;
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
    // A second unbind finds target already null and throws. This is why DemoHomeFrag nulls its
    // unbinder after calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prf_usercode = null;
    target.prf_wallet = null;
    target.prf_mobile = null;
    target.prf_email = null;
    target.subcsfdemohome_listbtn = null;

    // Removing the listeners drops the views' references to the fragment that the anonymous
    // listeners captured.
    listBtnView.setOnClickListener(null);
    listBtnView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
