/*
 * Connects a PayswiffPosActivity instance to its layout. The constructor looks up ten views by
 * resource id, checks and casts each one to the expected widget type, and stores it in the
 * activity's fields. It then routes clicks on the pay button to initiateTxn. unbind reverses this
 * by nulling those fields and detaching the click listener, and it works only once per binding.
 * The one-argument constructor searches the activity window's decor view, so the activity's
 * content view must already be set.
 */
package com.smart.pay;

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
    /**
     * Set back to null by unbind, which treats a null value as proof that the bindings were
     * already cleared.
     */
    private PayswiffPosActivity target;

    /**
     * Holds the pay button so that unbind can remove its listener, because the listener keeps a
     * reference to the activity.
     */
    private View view2131297186;

    @UiThread
    public PayswiffPosActivity_ViewBinding(PayswiffPosActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayswiffPosActivity_ViewBinding(final PayswiffPosActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source has no view with the id or the view has another
        // type, so a layout that lacks one of these views fails at bind time.
        target.pos_process_screen = Utils.findRequiredViewAsType(source, R.id.pos_process_screen, "field 'pos_process_screen'", LinearLayout.class);
        target.pos_maintag = Utils.findRequiredViewAsType(source, R.id.pos_maintag, "field 'pos_maintag'", TextView.class);
        target.pos_ser_name = Utils.findRequiredViewAsType(source, R.id.pos_ser_name, "field 'pos_ser_name'", TextView.class);
        target.pos_user_name = Utils.findRequiredViewAsType(source, R.id.pos_user_name, "field 'pos_user_name'", TextView.class);
        target.pos_amt_value = Utils.findRequiredViewAsType(source, R.id.pos_amt_value, "field 'pos_amt_value'", TextView.class);
        // The field name and the resource id differ by a trailing letter, so renaming either one
        // means changing this line.
        target.pos_radioComml = Utils.findRequiredViewAsType(source, R.id.pos_radioComm, "field 'pos_radioComml'", RadioGroup.class);
        target.pos_radioBluetooth = Utils.findRequiredViewAsType(source, R.id.pos_radioBluetooth, "field 'pos_radioBluetooth'", RadioButton.class);
        target.pos_radioUSB = Utils.findRequiredViewAsType(source, R.id.pos_radioUSB, "field 'pos_radioUSB'", RadioButton.class);
        target.pos_paired_provider_selector = Utils.findRequiredViewAsType(source, R.id.pos_paired_provider_selector, "field 'pos_paired_provider_selector'", SearchableSpinner.class);
        // The pay button is fetched untyped first, so one reference serves as the field value, the
        // stored view and the click source.
        view = Utils.findRequiredView(source, R.id.pos_pay, "field 'pos_pay' and method 'initiateTxn'");
        target.pos_pay = Utils.castView(view, R.id.pos_pay, "field 'pos_pay'", Button.class);
        view2131297186 = view;
        // The debouncing listener drops repeated clicks delivered in quick succession, so a double
        // tap does not normally call initiateTxn twice.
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
        // Clearing target before nulling the views makes any later unbind call throw rather than
        // repeat the work.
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
        view2131297186.setOnClickListener(null);
        view2131297186 = null;
    }
}
