/*
 * Binds the fragment's four view fields by id from the inflated view and clears them again on
 * unbind. findRequiredViewAsType fails when a view is missing or of the wrong type.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.layer_net.stepindicator.StepIndicator;
import com.smart.pay.R;
import com.smart.pay.applibrary.LockableViewPager;

public class TopInRequestFrag_ViewBinding implements Unbinder
{
    /**
     * Held until unbind so the same fields can be nulled there; null afterwards marks the binding
     * as cleared.
     */
    private TopInRequestFrag target;

    @UiThread
    public TopInRequestFrag_ViewBinding(TopInRequestFrag target, View source) {
        this.target = target;

        target.topin_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_process_screen, "field 'topin_process_screen'", LinearLayout.class);
        target.topin_tag = Utils.findRequiredViewAsType(source, R.id.topin_tag, "field 'topin_tag'", TextView.class);
        target.topin_step_indicator = Utils.findRequiredViewAsType(source, R.id.topin_step_indicator, "field 'topin_step_indicator'", StepIndicator.class);
        target.topin_pager = Utils.findRequiredViewAsType(source, R.id.topin_pager, "field 'topin_pager'", LockableViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopInRequestFrag target = this.target;
        // A second unbind finds target null and throws instead of doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed views.
        target.topin_process_screen = null;
        target.topin_tag = null;
        target.topin_step_indicator = null;
        target.topin_pager = null;
    }
}
