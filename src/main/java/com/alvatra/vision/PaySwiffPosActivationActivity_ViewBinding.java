/*
 * Binds PaySwiffPosActivationActivity's overlay field by id, and unbind clears it again.
 */
package com.alvatra.vision;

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
    // The window's decor view is the root for the lookup.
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
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posactivation_process_screen = null;
  }
}
