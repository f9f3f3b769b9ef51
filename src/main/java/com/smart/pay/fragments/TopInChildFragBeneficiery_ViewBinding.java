/*
 * Connects the fragment's annotated fields and click methods to views of the inflated layout, and
 * releases them again. The constructor looks up each required view by id, casts it to the field's
 * type, and attaches debouncing click listeners that call benef_action and goBack. It keeps both
 * button views so unbind can remove those listeners. unbind nulls every field, and it can run only
 * once per binding.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TopInChildFragBeneficiery_ViewBinding implements Unbinder {
    private TopInChildFragBeneficiery target;

    /**
     * Kept only so unbind can detach the listener set on each button.
     */
    private View view2131297374;
    private View view2131297375;

    @UiThread
    public TopInChildFragBeneficiery_ViewBinding(final TopInChildFragBeneficiery target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // which surfaces in ButterKnife.bind.
        target.topin_benef_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_benef_process_screen, "field 'topin_benef_process_screen'", LinearLayout.class);
        target.topin_benef_selector = Utils.findRequiredViewAsType(source, R.id.topin_benef_selector, "field 'topin_benef_selector'", SearchableSpinner.class);
        target.topin_benef_ac_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ac_input, "field 'topin_benef_ac_input'", EditText.class);
        target.topin_benef_ifsc_input = Utils.findRequiredViewAsType(source, R.id.topin_benef_ifsc_input, "field 'topin_benef_ifsc_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn' and method 'benef_action'");
        target.topin_benef_action_btn = Utils.castView(view, R.id.topin_benef_action_btn, "field 'topin_benef_action_btn'", Button.class);
        view2131297374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.benef_action();
            }
        });
        // The cancel button has no field, so its view is looked up only to attach the goBack
        // listener.
        view = Utils.findRequiredView(source, R.id.topin_benef_cancel_btn, "method 'goBack'");
        view2131297375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopInChildFragBeneficiery target = this.target;
        // Nulling target first makes a second call fail here rather than on already cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topin_benef_process_screen = null;
        target.topin_benef_selector = null;
        target.topin_benef_ac_input = null;
        target.topin_benef_ifsc_input = null;
        target.topin_benef_action_btn = null;

        view2131297374.setOnClickListener(null);
        view2131297374 = null;
        view2131297375.setOnClickListener(null);
        view2131297375 = null;
    }
}
