/*
 * Fills PayswiffPosCTGSelectionActivity's view fields from a root view and wires the action button
 * to selecProceed. The constructor and unbind cover the same five fields, so both must change
 * together whenever a bound view is added or removed.
 */
package com.ns.aeps;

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
     * Held only so unbind can detach the action button's listener.
     */
    private View selecProceedView;

    @UiThread
    public PayswiffPosCTGSelectionActivity_ViewBinding(PayswiffPosCTGSelectionActivity target) {
        // The decor view is the search root, so the content view must be set before binding, as
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayswiffPosCTGSelectionActivity_ViewBinding(final PayswiffPosCTGSelectionActivity target, View source) {
        this.target = target;

        View view;
        target.posctg_selection_switch = Utils.findRequiredViewAsType(source, R.id.posctg_selection_switch, "field 'posctg_selection_switch'", StickySwitch.class);
        target.posctg_selection_amount_input = Utils.findRequiredViewAsType(source, R.id.posctg_selection_amount_input, "field 'posctg_selection_amount_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn' and method 'selecProceed'");
        target.posctg_selection_action_btn = Utils.castView(view, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn'", Button.class);
        selecProceedView = view;
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // does not open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selecProceed();
            }
        });
        // A missing or mistyped id throws an error naming the quoted field, so both charge layouts
        // must be present in the layout.
        target.Mpos_cashchargelay = Utils.findRequiredViewAsType(source, R.id.Mpos_cashchargelay, "field 'Mpos_cashchargelay'", LinearLayout.class);
        target.Mpos_salechargelay = Utils.findRequiredViewAsType(source, R.id.Mpos_salechargelay, "field 'Mpos_salechargelay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayswiffPosCTGSelectionActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.posctg_selection_switch = null;
        target.posctg_selection_amount_input = null;
        target.posctg_selection_action_btn = null;
        target.Mpos_cashchargelay = null;
        target.Mpos_salechargelay = null;

        // Detaching the listener drops its hold on the activity.
        selecProceedView.setOnClickListener(null);
        selecProceedView = null;
    }
}
