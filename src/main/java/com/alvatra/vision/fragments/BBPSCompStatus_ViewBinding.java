/*
 * Connects BBPSCompStatus's views to its annotated fields and routes taps on the search button to
 * searchComp. The constructor finds each required view in the inflated root and casts it to its
 * field's type; unbind nulls those fields and detaches the click listener, and can succeed only
 * once.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class BBPSCompStatus_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private BBPSCompStatus target;

    /**
     * The search button is kept here so unbind can remove its listener.
     */
    private View view2131296508;

    @UiThread
    public BBPSCompStatus_ViewBinding(final BBPSCompStatus target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the given description when the id is missing from the
        // layout, so a layout change shows up as a failure naming the field.
        target.bbpscompsta_compid_input = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compid_input, "field 'bbpscompsta_compid_input'", EditText.class);
        // The button serves both as a field and as a click target, so it is found once as a plain
        // View, then cast, and the description names both uses.
        view = Utils.findRequiredView(source, R.id.bbpscompsta_search_btn, "field 'bbpscompsta_search_btn' and method 'searchComp'");
        target.bbpscompsta_search_btn = Utils.castView(view, R.id.bbpscompsta_search_btn, "field 'bbpscompsta_search_btn'", Button.class);
        view2131296508 = view;
        // The debouncing listener ignores taps that follow the first too closely, so a double tap
        // calls searchComp once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchComp();
            }
        });
        target.bbpscompsta_search_lay = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_search_lay, "field 'bbpscompsta_search_lay'", CardView.class);
        target.bbpscompsta_compid_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compid_value, "field 'bbpscompsta_compid_value'", TextView.class);
        target.bbpscompsta_compstatus_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compstatus_value, "field 'bbpscompsta_compstatus_value'", TextView.class);
        target.bbpscompsta_compassign_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compassign_value, "field 'bbpscompsta_compassign_value'", TextView.class);
        target.bbpscompsta_compreason_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compreason_value, "field 'bbpscompsta_compreason_value'", TextView.class);
        target.bbpscompsta_compremarks_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compremarks_value, "field 'bbpscompsta_compremarks_value'", TextView.class);
        target.bbpscompsts_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpscompsts_process_screen, "field 'bbpscompsts_process_screen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BBPSCompStatus target = this.target;
        // A second call fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bbpscompsta_compid_input = null;
        target.bbpscompsta_search_btn = null;
        target.bbpscompsta_search_lay = null;
        target.bbpscompsta_compid_value = null;
        target.bbpscompsta_compstatus_value = null;
        target.bbpscompsta_compassign_value = null;
        target.bbpscompsta_compreason_value = null;
        target.bbpscompsta_compremarks_value = null;
        target.bbpscompsts_process_screen = null;

        // Removing the listener drops the button's reference to this binding and, through it, to
        // the fragment.
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
    }
}
