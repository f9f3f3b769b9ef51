/*
 * Connects AepsFundTransferFrag's view fields to the views of its inflated layout when
 * ButterKnife.bind is called on that fragment, and wires the action button to actionwl. The
 * constructor looks up and casts each required id. unbind reverses this by nulling every field and
 * removing the click listener, and it may run only once per binding.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AepsFundTransferFrag_ViewBinding implements Unbinder {
    private AepsFundTransferFrag target;

    private View aepswl_action_btnView;

    @UiThread
    public AepsFundTransferFrag_ViewBinding(final AepsFundTransferFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message. A layout change therefore fails at bind
        // time rather than as a later null.
        target.aepswl_process_screen = Utils.findRequiredViewAsType(source, R.id.aepswl_process_screen, "field 'aepswl_process_screen'", LinearLayout.class);
        target.aepswl_acname = Utils.findRequiredViewAsType(source, R.id.aepswl_acname, "field 'aepswl_acname'", TextView.class);
        target.aepswl_bankname = Utils.findRequiredViewAsType(source, R.id.aepswl_bankname, "field 'aepswl_bankname'", TextView.class);
        target.aepswl_acno = Utils.findRequiredViewAsType(source, R.id.aepswl_acno, "field 'aepswl_acno'", TextView.class);
        target.aepswl_ifsccode = Utils.findRequiredViewAsType(source, R.id.aepswl_ifsccode, "field 'aepswl_ifsccode'", TextView.class);
        target.aepswl_availbal = Utils.findRequiredViewAsType(source, R.id.aepswl_availbal, "field 'aepswl_availbal'", TextView.class);
        target.aepswl_type_selector = Utils.findRequiredViewAsType(source, R.id.aepswl_type_selector, "field 'aepswl_type_selector'", SearchableSpinner.class);
        target.aepswl_amount_input = Utils.findRequiredViewAsType(source, R.id.aepswl_amount_input, "field 'aepswl_amount_input'", EditText.class);
        target.aepswl_txnfee_tag = Utils.findRequiredViewAsType(source, R.id.aepswl_txnfee_tag, "field 'aepswl_txnfee_tag'", TextView.class);
        target.aepswl_remarks_input = Utils.findRequiredViewAsType(source, R.id.aepswl_remarks_input, "field 'aepswl_remarks_input'", EditText.class);
        // The button is looked up once as a plain View, so the same reference serves both the
        // field cast and the click listener.
        View view = Utils.findRequiredView(source, R.id.aepswl_action_btn, "field 'aepswl_action_btn' and method 'actionwl'");
        target.aepswl_action_btn = Utils.castView(view, R.id.aepswl_action_btn, "field 'aepswl_action_btn'", Button.class);
        // Kept here so that unbind can still detach the listener after the fragment's field is
        // nulled.
        aepswl_action_btnView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a fast double tap normally reaches actionwl only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionwl();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AepsFundTransferFrag target = this.target;
        // A second unbind call fails here. The fragment's onDestroyView nulls its unbinder after
        // the first call, so it never reaches this a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding stops holding the fragment.
        this.target = null;

        target.aepswl_process_screen = null;
        target.aepswl_acname = null;
        target.aepswl_bankname = null;
        target.aepswl_acno = null;
        target.aepswl_ifsccode = null;
        target.aepswl_availbal = null;
        target.aepswl_type_selector = null;
        target.aepswl_amount_input = null;
        target.aepswl_txnfee_tag = null;
        target.aepswl_remarks_input = null;
        target.aepswl_action_btn = null;

        // Removing the listener drops the anonymous listener's reference to target.
        aepswl_action_btnView.setOnClickListener(null);
        aepswl_action_btnView = null;
    }
}
