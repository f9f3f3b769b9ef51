/*
 * Connects PayswiffPosActivity's view fields to views in its layout and sends pay-button clicks to
 * initiateTxn. The constructor looks up each view by id under a root view and stores it straight
 * into the activity's field. Later, unbind nulls those fields and detaches the click listener. It
 * throws once the target is cleared, so it can run only once per binding.
 */
package com.nordalio.xpresso;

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

    private View view7f090373;

    @UiThread
    public PayswiffPosActivity_ViewBinding(PayswiffPosActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayswiffPosActivity_ViewBinding(final PayswiffPosActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, when the id is absent or the view has
        // another type, so a layout mismatch fails at bind time instead of leaving a null.
        target.pos_process_screen = Utils.findRequiredViewAsType(source, R.id.pos_process_screen, "field 'pos_process_screen'", LinearLayout.class);
        target.pos_maintag = Utils.findRequiredViewAsType(source, R.id.pos_maintag, "field 'pos_maintag'", TextView.class);
        target.pos_ser_name = Utils.findRequiredViewAsType(source, R.id.pos_ser_name, "field 'pos_ser_name'", TextView.class);
        target.pos_user_name = Utils.findRequiredViewAsType(source, R.id.pos_user_name, "field 'pos_user_name'", TextView.class);
        target.pos_amt_value = Utils.findRequiredViewAsType(source, R.id.pos_amt_value, "field 'pos_amt_value'", TextView.class);
        target.pos_radioComml = Utils.findRequiredViewAsType(source, R.id.pos_radioComm, "field 'pos_radioComml'", RadioGroup.class);
        target.pos_radioBluetooth = Utils.findRequiredViewAsType(source, R.id.pos_radioBluetooth, "field 'pos_radioBluetooth'", RadioButton.class);
        target.pos_radioUSB = Utils.findRequiredViewAsType(source, R.id.pos_radioUSB, "field 'pos_radioUSB'", RadioButton.class);
        target.pos_paired_provider_selector = Utils.findRequiredViewAsType(source, R.id.pos_paired_provider_selector, "field 'pos_paired_provider_selector'", SearchableSpinner.class);
        // The button is fetched once as a plain View so the same object both fills pos_pay and
        // carries the click listener.
        view = Utils.findRequiredView(source, R.id.pos_pay, "field 'pos_pay' and method 'initiateTxn'");
        target.pos_pay = Utils.castView(view, R.id.pos_pay, "field 'pos_pay'", Button.class);
        view7f090373 = view;
        // The debouncing listener filters rapid repeat clicks, so a single tap runs initiateTxn
        // once.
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
        // A second unbind call ends here, because the first one nulled target.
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

        // Removing the listener drops the anonymous class's captured reference to the activity.
        view7f090373.setOnClickListener(null);
        view7f090373 = null;
    }
}
