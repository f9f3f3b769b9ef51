/*
 * Binds the transaction screen's progress layout to postxn_process_screen and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * be set first.
 */
package com.ns.aeps;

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
  public PayswiffTXNInitiateActivity_ViewBinding(final PayswiffTXNInitiateActivity target,
      View source) {
    this.target = target;

    target.postxn_process_screen = Utils.findRequiredViewAsType(source, R.id.postxn_process_screen, "field 'postxn_process_screen'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    PayswiffTXNInitiateActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postxn_process_screen = null;

  }
}
