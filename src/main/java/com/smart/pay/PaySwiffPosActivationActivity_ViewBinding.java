/*
 * Binds the progress-screen layout of a PaySwiffPosActivationActivity to its field, looking it up
 * under the given root or the activity's decor view and throwing if it is absent; unbind nulls the
 * field and throws on a second call.
 */
package com.smart.pay;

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
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.posactivation_process_screen = null;
  }
}
