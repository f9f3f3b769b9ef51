/*
 * Connects DTHRechargeFrag's annotated fields to views in its inflated layout and routes the
 * action and cancel buttons to dthRecharge and cancel. The constructor does every lookup at once
 * and fails on any missing or wrong-typed view. unbind reverses this by nulling the fields and
 * removing both click listeners, and it may run only once per binding.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class DTHRechargeFrag_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private DTHRechargeFrag target;

    /**
     * Kept so unbind can detach the click listeners after the fragment's button fields are nulled.
     */
    private View actionBtnView;
    private View cancelBtnView;

    @UiThread
    public DTHRechargeFrag_ViewBinding(DTHRechargeFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.dthrecharge_process_screen = Utils.findRequiredViewAsType(source, R.id.dthrecharge_process_screen, "field 'dthrecharge_process_screen'", LinearLayout.class);
        target.dthrecharge_operator_selector = Utils.findRequiredViewAsType(source, R.id.dthrecharge_operator_selector, "field 'dthrecharge_operator_selector'", SearchableSpinner.class);
        target.dthrecharge_dth_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_dth_input, "field 'dthrecharge_dth_input'", EditText.class);
        target.dthrecharge_mobile_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_mobile_input, "field 'dthrecharge_mobile_input'", EditText.class);
        target.dthrecharge_amount_input = Utils.findRequiredViewAsType(source, R.id.dthrecharge_amount_input, "field 'dthrecharge_amount_input'", EditText.class);
        target.tvFees = Utils.findRequiredViewAsType(source, R.id.dthrecharge_txnfee_tag, "field 'tvFees'", TextView.class);
        // Looked up first as a plain View, because the same view receives both the field
        // assignment and the click listener.
        View view = Utils.findRequiredView(source, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn' and method 'dthRecharge'");
        target.dthrecharge_action_btn = Utils.castView(view, R.id.dthrecharge_action_btn, "field 'dthrecharge_action_btn'", Button.class);
        actionBtnView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, which limits duplicate dthRecharge calls from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dthRecharge();
            }
        });
        view = Utils.findRequiredView(source, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn' and method 'cancel'");
        target.dthrecharge_cancel_btn = Utils.castView(view, R.id.dthrecharge_cancel_btn, "field 'dthrecharge_cancel_btn'", Button.class);
        cancelBtnView = view;
        // Same debouncing as above, applied to the cancel button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DTHRechargeFrag target = this.target;
        // A second unbind fails fast instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dthrecharge_process_screen = null;
        target.dthrecharge_operator_selector = null;
        target.dthrecharge_dth_input = null;
        target.dthrecharge_mobile_input = null;
        target.dthrecharge_amount_input = null;
        target.tvFees = null;
        target.dthrecharge_action_btn = null;
        target.dthrecharge_cancel_btn = null;

        // Removing the listeners stops the views from keeping the listeners, and through them the
        // fragment, reachable.
        actionBtnView.setOnClickListener(null);
        actionBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
