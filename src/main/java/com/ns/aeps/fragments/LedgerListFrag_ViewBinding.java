/*
 * Connects LedgerListFrag's annotated fields and click handlers to the views of an inflated
 * layout. The constructor looks up each id under the given root, casts the view to the field's
 * type and stores it in the fragment. The three clickable views are also kept here, each with a
 * listener that forwards to frmDate, toDate or search. unbind reverses this by clearing the
 * fragment's fields and removing those listeners, and it can run only once.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class LedgerListFrag_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, and a null value marks the bindings as already released.
     */
    private LedgerListFrag target;

    /**
     * Kept only so unbind can detach the listener set in the constructor, as are the next two
     * fields.
     */
    private View frmDateView;

    private View toDateView;

    private View searchView;

    @UiThread
    public LedgerListFrag_ViewBinding(final LedgerListFrag target, View source) {
        this.target = target;

        View view;
        // The lookup throws, naming the quoted field, if the id is missing from the layout or the
        // view is of another type.
        target.ledger_process_screen = Utils.findRequiredViewAsType(source, R.id.ledger_process_screen, "field 'ledger_process_screen'", LinearLayout.class);
        target.ledgerlist_filter = Utils.findRequiredViewAsType(source, R.id.ledgerlist_filter, "field 'ledgerlist_filter'", ImageView.class);
        // Found as a plain View first, so the same instance can be cast for the field and also
        // kept for its click listener.
        view = Utils.findRequiredView(source, R.id.ledgerlist_frmdate_btn, "field 'ledgerlist_frmdate_btn' and method 'frmDate'");
        target.ledgerlist_frmdate_btn = Utils.castView(view, R.id.ledgerlist_frmdate_btn, "field 'ledgerlist_frmdate_btn'", RelativeLayout.class);
        frmDateView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until its
        // re-enable message runs on the main thread, so a fast double tap opens only one date
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.frmDate();
            }
        });
        target.ledgerlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.ledgerlist_frmdate_value, "field 'ledgerlist_frmdate_value'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ledgerlist_todate_btn, "field 'ledgerlist_todate_btn' and method 'toDate'");
        target.ledgerlist_todate_btn = Utils.castView(view, R.id.ledgerlist_todate_btn, "field 'ledgerlist_todate_btn'", RelativeLayout.class);
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toDate();
            }
        });
        target.ledgerlist_todate_value = Utils.findRequiredViewAsType(source, R.id.ledgerlist_todate_value, "field 'ledgerlist_todate_value'", TextView.class);
        target.usertype_lay = Utils.findRequiredViewAsType(source, R.id.usertype_lay, "field 'usertype_lay'", LinearLayout.class);
        target.ledgerlist_user_selector = Utils.findRequiredViewAsType(source, R.id.ledgerlist_user_selector, "field 'ledgerlist_user_selector'", SearchableSpinner.class);
        target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
        target.ledger_swipe_container = Utils.findRequiredViewAsType(source, R.id.ledger_swipe_container, "field 'ledger_swipe_container'", SwipeRefreshLayout.class);
        target.ledgerlist_recycle = Utils.findRequiredViewAsType(source, R.id.ledgerlist_recycle, "field 'ledgerlist_recycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ledgerlist_searchbtn, "field 'ledgerlist_searchbtn' and method 'search'");
        target.ledgerlist_searchbtn = Utils.castView(view, R.id.ledgerlist_searchbtn, "field 'ledgerlist_searchbtn'", RelativeLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LedgerListFrag target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ledger_process_screen = null;
        target.ledgerlist_filter = null;
        target.ledgerlist_frmdate_btn = null;
        target.ledgerlist_frmdate_value = null;
        target.ledgerlist_todate_btn = null;
        target.ledgerlist_todate_value = null;
        target.usertype_lay = null;
        target.ledgerlist_user_selector = null;
        target.filter_layout = null;
        target.ledger_swipe_container = null;
        target.ledgerlist_recycle = null;
        target.ledgerlist_searchbtn = null;

        // Removes the click listeners so these views no longer call back into the fragment.
        frmDateView.setOnClickListener(null);
        frmDateView = null;
        toDateView.setOnClickListener(null);
        toDateView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
