/*
 * Binds PayswiffPosCTGSelectionActivity's switch, amount field, action button and two charge
 * layouts to views by id, and sends button clicks to selecProceed. Lookups fill the activity's
 * fields directly. Later, unbind nulls those fields and removes the click listener, and it may run
 * only once.
 */
package com.nordalio.xpresso;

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

    private View view7f09037b;

    @UiThread
    public PayswiffPosCTGSelectionActivity_ViewBinding(PayswiffPosCTGSelectionActivity target) {
        // The decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayswiffPosCTGSelectionActivity_ViewBinding(final PayswiffPosCTGSelectionActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws at this point, with the quoted field name in the
        // message.
        target.posctg_selection_switch = Utils.findRequiredViewAsType(source, R.id.posctg_selection_switch, "field 'posctg_selection_switch'", StickySwitch.class);
        target.posctg_selection_amount_input = Utils.findRequiredViewAsType(source, R.id.posctg_selection_amount_input, "field 'posctg_selection_amount_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn' and method 'selecProceed'");
        target.posctg_selection_action_btn = Utils.castView(view, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn'", Button.class);
        // Kept only so unbind can clear the listener on this same button.
        view7f09037b = view;
        // Repeat clicks in quick succession are filtered, so one tap runs selecProceed once.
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
        // Reached on a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.posctg_selection_switch = null;
        target.posctg_selection_amount_input = null;
        target.posctg_selection_action_btn = null;
        target.Mpos_cashchargelay = null;
        target.Mpos_salechargelay = null;

        // Detaching the listener releases its captured reference to the activity.
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
    }
}
