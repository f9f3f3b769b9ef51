/*
 * Connects a ProfileFragment to its layout views and releases them. The constructor finds each
 * required view, stores it in the fragment, and makes the logout row call logout through a
 * debounced click listener. unbind may run only once; it nulls the fields and detaches the
 * listener.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Logout row reference kept so unbind can remove its listener.
   */
  private View view2131297223;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.prf_usercode = Utils.findRequiredViewAsType(source, R.id.prf_usercode, "field 'prf_usercode'", TextView.class);
    target.prf_wallet = Utils.findRequiredViewAsType(source, R.id.prf_wallet, "field 'prf_wallet'", TextView.class);
    target.prf_mobile = Utils.findRequiredViewAsType(source, R.id.prf_mobile, "field 'prf_mobile'", TextView.class);
    target.prf_email = Utils.findRequiredViewAsType(source, R.id.prf_email, "field 'prf_email'", TextView.class);
    // The row is fetched as a plain View because one reference serves the typed field, the
    // listener and unbind.
    view = Utils.findRequiredView(source, R.id.prf_logout, "field 'prf_logout' and method 'logout'");
    target.prf_logout = Utils.castView(view, R.id.prf_logout, "field 'prf_logout'", LinearLayout.class);
    view2131297223 = view;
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
    ProfileFragment target = this.target;
    // A repeated call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prf_usercode = null;
    target.prf_wallet = null;
    target.prf_mobile = null;
    target.prf_email = null;
    target.prf_logout = null;

    // Removing the listener frees the anonymous listener, which holds the fragment.
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
  }
}
