/*
 * Fills PayswiffPosActivity's view fields from a root view and wires its pay button to
 * initiateTxn. The constructor stores each view it finds in the activity, and unbind nulls the
 * same fields and detaches the listener, so both lists must change together whenever a bound view
 * is added or removed.
 */
package com.ns.aeps;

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
     * Kept only so unbind can remove the click listener from the pay button.
     */
    private View posPayView;

    @UiThread
    public PayswiffPosActivity_ViewBinding(PayswiffPosActivity target) {
        // Uses the window's decor view as the search root, so every id must already exist in the
        // layout the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayswiffPosActivity_ViewBinding(final PayswiffPosActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an error naming the quoted field if the id is absent or the view has
        // another type, so a layout change shows up at binding time rather than as a later null
        // field.
        target.pos_process_screen = Utils.findRequiredViewAsType(source, R.id.pos_process_screen, "field 'pos_process_screen'", LinearLayout.class);
        target.pos_maintag = Utils.findRequiredViewAsType(source, R.id.pos_maintag, "field 'pos_maintag'", TextView.class);
        target.pos_ser_name = Utils.findRequiredViewAsType(source, R.id.pos_ser_name, "field 'pos_ser_name'", TextView.class);
        target.pos_user_name = Utils.findRequiredViewAsType(source, R.id.pos_user_name, "field 'pos_user_name'", TextView.class);
        target.pos_amt_value = Utils.findRequiredViewAsType(source, R.id.pos_amt_value, "field 'pos_amt_value'", TextView.class);
        target.pos_radioComml = Utils.findRequiredViewAsType(source, R.id.pos_radioComm, "field 'pos_radioComml'", RadioGroup.class);
        target.pos_radioBluetooth = Utils.findRequiredViewAsType(source, R.id.pos_radioBluetooth, "field 'pos_radioBluetooth'", RadioButton.class);
        target.pos_radioUSB = Utils.findRequiredViewAsType(source, R.id.pos_radioUSB, "field 'pos_radioUSB'", RadioButton.class);
        target.pos_paired_provider_selector = Utils.findRequiredViewAsType(source, R.id.pos_paired_provider_selector, "field 'pos_paired_provider_selector'", SearchableSpinner.class);
        view = Utils.findRequiredView(source, R.id.pos_pay, "field 'pos_pay' and method 'initiateTxn'");
        target.pos_pay = Utils.castView(view, R.id.pos_pay, "field 'pos_pay'", Button.class);
        posPayView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not start initiateTxn twice.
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

        // Removing the listener drops the anonymous class's hold on the activity, which would
        // otherwise stay reachable through the button.
        posPayView.setOnClickListener(null);
        posPayView = null;
    }
}
