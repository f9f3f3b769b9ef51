/*
 * Binds SKURequestFrag's views and its click handler. The constructor looks up each view by id in
 * the inflated source and assigns it to the target's field, failing if a required view is missing
 * or has the wrong type. It also hooks the action button to skuReq through a debouncing listener.
 * unbind reverses this once: it nulls the fields and removes the listener.
 */
package com.smart.pay.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class SKURequestFrag_ViewBinding implements Unbinder {
    /**
     * Kept until unbind. Null marks the bindings as cleared.
     */
    private SKURequestFrag target;

    /**
     * Kept separately so unbind can remove the listener after the target's button field has been
     * nulled.
     */
    private View viewSkureqActionBtn;

    @UiThread
    public SKURequestFrag_ViewBinding(final SKURequestFrag target, View source) {
        this.target = target;

        View view;
        target.skureq_process_screen = Utils.findRequiredViewAsType(source, R.id.skureq_process_screen, "field 'skureq_process_screen'", LinearLayout.class);
        target.skureq_for = Utils.findRequiredViewAsType(source, R.id.skureq_for, "field 'skureq_for'", TextView.class);
        target.skureq_type = Utils.findRequiredViewAsType(source, R.id.skureq_type, "field 'skureq_type'", TextView.class);
        target.skureq_fee = Utils.findRequiredViewAsType(source, R.id.skureq_fee, "field 'skureq_fee'", TextView.class);
        target.skureq_availunit = Utils.findRequiredViewAsType(source, R.id.skureq_availunit, "field 'skureq_availunit'", TextView.class);
        target.skureq_availbal = Utils.findRequiredViewAsType(source, R.id.skureq_availbal, "field 'skureq_availbal'", TextView.class);
        target.skureq_unit_input = Utils.findRequiredViewAsType(source, R.id.skureq_unit_input, "field 'skureq_unit_input'", EditText.class);
        target.skureq_remarks_input = Utils.findRequiredViewAsType(source, R.id.skureq_remarks_input, "field 'skureq_remarks_input'", EditText.class);
        // One lookup serves both the field and the click method. The description string is used in
        // the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.skureq_action_btn, "field 'skureq_action_btn' and method 'skuReq'");
        target.skureq_action_btn = Utils.castView(view, R.id.skureq_action_btn, "field 'skureq_action_btn'", Button.class);
        viewSkureqActionBtn = view;
        // The debouncing listener absorbs rapid repeat taps so they do not each start a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skuReq();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and nulled first, so a second unbind call throws instead of clearing
        // twice.
        SKURequestFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skureq_process_screen = null;
        target.skureq_for = null;
        target.skureq_type = null;
        target.skureq_fee = null;
        target.skureq_availunit = null;
        target.skureq_availbal = null;
        target.skureq_unit_input = null;
        target.skureq_remarks_input = null;
        target.skureq_action_btn = null;

        // Removing the listener drops the button's reference to the fragment.
        viewSkureqActionBtn.setOnClickListener(null);
        viewSkureqActionBtn = null;
    }
}
