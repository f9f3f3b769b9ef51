/*
 * Attaches a PayswiffPosCTGSelectionActivity to its views. The constructor finds five views by id
 * in the given root, type-checks them, stores them in the activity's fields and routes clicks on
 * the action button to selecProceed. unbind nulls those fields, detaches the button's listener and
 * throws if the binding was already cleared. The one-argument form searches the activity window's
 * decor view, so the layout must be set first.
 */
package com.smart.pay;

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
     * Kept so that unbind can detach the listener from the action button.
     */
    private View view2131297194;

    @UiThread
    public PayswiffPosCTGSelectionActivity_ViewBinding(PayswiffPosCTGSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayswiffPosCTGSelectionActivity_ViewBinding(final PayswiffPosCTGSelectionActivity target, View source) {
        this.target = target;

        View view;
        target.posctg_selection_switch = Utils.findRequiredViewAsType(source, R.id.posctg_selection_switch, "field 'posctg_selection_switch'", StickySwitch.class);
        target.posctg_selection_amount_input = Utils.findRequiredViewAsType(source, R.id.posctg_selection_amount_input, "field 'posctg_selection_amount_input'", EditText.class);
        // Looked up as a plain view, so one reference serves both the typed field and the listener
        // registration.
        view = Utils.findRequiredView(source, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn' and method 'selecProceed'");
        target.posctg_selection_action_btn = Utils.castView(view, R.id.posctg_selection_action_btn, "field 'posctg_selection_action_btn'", Button.class);
        view2131297194 = view;
        // Debouncing drops rapid repeat taps, so one double tap does not normally run selecProceed
        // twice and open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selecProceed();
            }
        });
        // These two layouts are required as well, because changeSelection toggles them, and a
        // missing id fails here at bind time rather than later on a switch change.
        target.Mpos_cashchargelay = Utils.findRequiredViewAsType(source, R.id.Mpos_cashchargelay, "field 'Mpos_cashchargelay'", LinearLayout.class);
        target.Mpos_salechargelay = Utils.findRequiredViewAsType(source, R.id.Mpos_salechargelay, "field 'Mpos_salechargelay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayswiffPosCTGSelectionActivity target = this.target;
        // A second call lands here because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.posctg_selection_switch = null;
        target.posctg_selection_amount_input = null;
        target.posctg_selection_action_btn = null;
        target.Mpos_cashchargelay = null;
        target.Mpos_salechargelay = null;

        // Detaching the listener releases the activity reference captured by the anonymous class.
        view2131297194.setOnClickListener(null);
        view2131297194 = null;
    }
}
