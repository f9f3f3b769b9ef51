/*
 * Binds PayswiffTXNInitiateActivity's progress layout from the window's view tree, or from the
 * given root, and clears it again on unbind(). A missing or wrongly typed view fails when binding,
 * and a second unbind() throws.
 */
package com.smart.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PayswiffTXNInitiateActivity_ViewBinding implements Unbinder {
  private PayswiffTXNInitiateActivity target;

  @UiThread
  public PayswiffTXNInitiateActivity_ViewBinding(PayswiffTXNInitiateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayswiffTXNInitiateActivity_ViewBinding(PayswiffTXNInitiateActivity target, View source) {
    this.target = target;

    target.postxn_process_screen = Utils.findRequiredViewAsType(source, R.id.postxn_process_screen, "field 'postxn_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayswiffTXNInitiateActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postxn_process_screen = null;
  }
}
