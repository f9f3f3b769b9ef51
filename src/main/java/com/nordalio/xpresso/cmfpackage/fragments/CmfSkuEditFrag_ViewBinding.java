/*
 * Connects CmfSkuEditFrag's annotated fields and its submit method to the views under a given
 * root; ButterKnife.bind in the fragment returns an instance of this class as the fragment's
 * Unbinder. The constructor looks up each view by id and assigns it directly to the fragment's
 * package-private fields, throwing if a required view is missing or has the wrong type. unbind
 * reverses all of this and works only once.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class CmfSkuEditFrag_ViewBinding implements Unbinder {
    private CmfSkuEditFrag target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View actionBtn;

    @UiThread
    public CmfSkuEditFrag_ViewBinding(final CmfSkuEditFrag target, View source) {
        this.target = target;


        target.skuedt_process_screen = Utils.findRequiredViewAsType(source, R.id.skuedt_process_screen, "field 'skuedt_process_screen'", LinearLayout.class);
        target.cmfskuedt_for = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_for, "field 'cmfskuedt_for'", TextView.class);
        target.cmfskuedt_type = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_type, "field 'cmfskuedt_type'", TextView.class);
        target.cmfskuedt_fee = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee, "field 'cmfskuedt_fee'", TextView.class);
        target.cmfskuedt_availunit = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_availunit, "field 'cmfskuedt_availunit'", TextView.class);
        target.cmfskuedt_fee_input = Utils.findRequiredViewAsType(source, R.id.cmfskuedt_fee_input, "field 'cmfskuedt_fee_input'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.cmfskuedt_action_btn, "method 'submit'");
        actionBtn = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // again after the first, so a quick double tap calls submit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CmfSkuEditFrag target = this.target;
        // Clearing target before anything else makes this binder single-use: a second call reaches
        // this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.skuedt_process_screen = null;
        target.cmfskuedt_for = null;
        target.cmfskuedt_type = null;
        target.cmfskuedt_fee = null;
        target.cmfskuedt_availunit = null;
        target.cmfskuedt_fee_input = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // holds the fragment.
        actionBtn.setOnClickListener(null);
        actionBtn = null;
    }
}
