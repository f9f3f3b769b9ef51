/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on the action
 * button to selecProceed; unbind reverses both. The one-argument constructor searches the window's
 * decor view, so setContentView must already have run. After one successful unbind, a second call
 * throws.
 */
package com.alvatra.vision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.ghyeok.stickyswitch.widget.StickySwitch;

public class PayswiffPosCTGSelectionActivity_ViewBinding implements Unbinder {
  private PayswiffPosCTGSelectionActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same button it was attached to.
   */
  private View view2131297194;

  @UiThread
  public PayswiffPosCTGSelectionActivity_ViewBinding(PayswiffPosCTGSelectionActivity target) {
    // Using the decor view as the root means the lookups cover the whole window content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayswiffPosCTGSelectionActivity_ViewBinding(final PayswiffPosCTGSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, so
    // layout changes must keep these ids and view types.
    target.posctg_selection_switch = Utils.findRequiredViewAsType(source, R.id.posctg_selection_switch, "field 'posctg_selection_switch'", StickySwitch.class);
    target.posctg_selection_amount_input = Utils.findRequiredViewAsType(source, R.id.posctg_selection_amount_input, "field 'posctg_selection_amount_input'", EditText.class);
    // The button is fetched once as a plain View, then cast into the field and also given the
    // listener.
    view = Utils.findRequiredView(source, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn' and method 'selecProceed'");
    target.posctg_selection_action_btn = Utils.castView(view, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn'", Button.class);
    view2131297194 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap does
    // not call selecProceed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecProceed();
      }
    });
    target.Mpos_cashchargelay = Utils.findRequiredViewAsType(source, R.id.Mpos_cashchargelay, "field 'Mpos_cashchargelay'", LinearLayout.class);
    target.Mpos_salechargelay = Utils.findRequiredViewAsType(source, R.id.Mpos_salechargelay, "field 'Mpos_salechargelay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayswiffPosCTGSelectionActivity target = this.target;
    // target is set to null on the first call, so a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posctg_selection_switch = null;
    target.posctg_selection_amount_input = null;
    target.posctg_selection_action_btn = null;
    target.Mpos_cashchargelay = null;
    target.Mpos_salechargelay = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    view2131297194.setOnClickListener(null);
    view2131297194 = null;
  }
}
