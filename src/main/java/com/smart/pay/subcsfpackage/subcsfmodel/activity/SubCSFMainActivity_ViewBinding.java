/*
 * Connects SubCSFMainActivity to its layout: it looks up the process screen and user name views,
 * stores them in the activity's fields, and wires a debounced click on the user name to
 * refreshhome. unbind reverses this and may run only once.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class SubCSFMainActivity_ViewBinding implements Unbinder {
  private SubCSFMainActivity target;

  /**
   * Kept so unbind can remove the click listener set on the user name view.
   */
  private View view2131297066;

  @UiThread
  public SubCSFMainActivity_ViewBinding(SubCSFMainActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCSFMainActivity_ViewBinding(final SubCSFMainActivity target, View source) {
    this.target = target;

    View view;
    target.mainsubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.mainsubcsf_process_screen, "field 'mainsubcsf_process_screen'", LinearLayout.class);
    // Required lookup, so a layout without this id fails at bind time instead of leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.mainsubcsf_usernametag, "field 'mainsubcsf_usernametag' and method 'refreshhome'");
    target.mainsubcsf_usernametag = Utils.castView(view, R.id.mainsubcsf_usernametag, "field 'mainsubcsf_usernametag'", TextView.class);
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshhome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCSFMainActivity target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainsubcsf_process_screen = null;
    target.mainsubcsf_usernametag = null;

    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
