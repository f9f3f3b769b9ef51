/*
 * Connects PayswiffPosActivity's header texts, communication radio group and buttons, reader
 * spinner and pay button to the views under a given root, then releases them in unbind. Each
 * lookup is by id and throws an exception naming the field if the view is absent or of another
 * type. The pay button's debouncing listener calls initiateTxn. unbind may run only once per
 * binding; it clears every field and the pay button's listener.
 */
package com.alvatra.vision;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class PayswiffPosActivity_ViewBinding implements Unbinder {
  private PayswiffPosActivity target;

  /**
   * Keeps the pay button view so unbind can detach its listener after the activity's field has
   * been nulled.
   */
  private View view2131297186;

  @UiThread
  public PayswiffPosActivity_ViewBinding(PayswiffPosActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayswiffPosActivity_ViewBinding(final PayswiffPosActivity target, View source) {
    this.target = target;

    View view;
    target.pos_process_screen = Utils.findRequiredViewAsType(source, R.id.pos_process_screen, "field 'pos_process_screen'", LinearLayout.class);
    target.pos_maintag = Utils.findRequiredViewAsType(source, R.id.pos_maintag, "field 'pos_maintag'", TextView.class);
    target.pos_ser_name = Utils.findRequiredViewAsType(source, R.id.pos_ser_name, "field 'pos_ser_name'", TextView.class);
    target.pos_user_name = Utils.findRequiredViewAsType(source, R.id.pos_user_name, "field 'pos_user_name'", TextView.class);
    target.pos_amt_value = Utils.findRequiredViewAsType(source, R.id.pos_amt_value, "field 'pos_amt_value'", TextView.class);
    // The view with id pos_radioComm fills the field pos_radioComml, whose change listener drives
    // the reader list.
    target.pos_radioComml = Utils.findRequiredViewAsType(source, R.id.pos_radioComm, "field 'pos_radioComml'", RadioGroup.class);
    target.pos_radioBluetooth = Utils.findRequiredViewAsType(source, R.id.pos_radioBluetooth, "field 'pos_radioBluetooth'", RadioButton.class);
    target.pos_radioUSB = Utils.findRequiredViewAsType(source, R.id.pos_radioUSB, "field 'pos_radioUSB'", RadioButton.class);
    target.pos_paired_provider_selector = Utils.findRequiredViewAsType(source, R.id.pos_paired_provider_selector, "field 'pos_paired_provider_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.pos_pay, "field 'pos_pay' and method 'initiateTxn'");
    target.pos_pay = Utils.castView(view, R.id.pos_pay, "field 'pos_pay'", Button.class);
    view2131297186 = view;
    // Repeat taps that arrive before the first tap is handled are dropped, so one tap runs
    // initiateTxn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initiateTxn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayswiffPosActivity target = this.target;
    // A second unbind throws because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pos_process_screen = null;
    target.pos_maintag = null;
    target.pos_ser_name = null;
    target.pos_user_name = null;
    target.pos_amt_value = null;
    target.pos_radioComml = null;
    target.pos_radioBluetooth = null;
    target.pos_radioUSB = null;
    target.pos_paired_provider_selector = null;
    target.pos_pay = null;

    view2131297186.setOnClickListener(null);
    view2131297186 = null;
  }
}
