/*
 * Finds the activation screen's process screen inside a source view and stores it in the
 * activity's field; the one-argument constructor uses the window's decor view as the source.
 * unbind nulls that field and throws IllegalStateException on a second call.
 */
package com.nordalio.xpresso;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaySwiffPosActivationActivity_ViewBinding implements Unbinder {
  private PaySwiffPosActivationActivity target;

  @UiThread
  public PaySwiffPosActivationActivity_ViewBinding(PaySwiffPosActivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySwiffPosActivationActivity_ViewBinding(PaySwiffPosActivationActivity target,
      View source) {
    this.target = target;

    target.posactivation_process_screen = Utils.findRequiredViewAsType(source, R.id.posactivation_process_screen, "field 'posactivation_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySwiffPosActivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws at the check above.
    this.target = null;

    target.posactivation_process_screen = null;
  }
}
