/*
 * Connects the fragment's annotated view fields to the views in its layout, and clears them again.
 * The constructor looks up each view by id in source, failing if one is missing or has the wrong
 * type. It also gives the search button a debouncing click listener that calls target.search().
 * unbind nulls every field and removes that listener.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TransactionListFrag_ViewBinding implements Unbinder {
    private TransactionListFrag target;

    /**
     * Kept so that unbind can detach the click listener from the search button.
     */
    private View translistSearchView;

    @UiThread
    public TransactionListFrag_ViewBinding(final TransactionListFrag target, View source) {
        this.target = target;

        View view;
        target.translist_status_lay = Utils.findRequiredViewAsType(source, R.id.translist_status_lay, "field 'translist_status_lay'", LinearLayout.class);
        target.translist_status_selector = Utils.findRequiredViewAsType(source, R.id.translist_status_selector, "field 'translist_status_selector'", SearchableSpinner.class);
        target.translist_serachlay = Utils.findRequiredViewAsType(source, R.id.translist_serachlay, "field 'translist_serachlay'", LinearLayout.class);
        target.translist_user_selector = Utils.findRequiredViewAsType(source, R.id.translist_user_selector, "field 'translist_user_selector'", SearchableSpinner.class);
        view = Utils.findRequiredView(source, R.id.translist_searchbtn, "field 'translist_searchbtn' and method 'search'");
        target.translist_searchbtn = Utils.castView(view, R.id.translist_searchbtn, "field 'translist_searchbtn'", RelativeLayout.class);
        translistSearchView = view;
        // The debouncing listener filters rapid repeated clicks, so a burst of taps does not start
        // several searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        target.translist_process_screen = Utils.findRequiredViewAsType(source, R.id.translist_process_screen, "field 'translist_process_screen'", LinearLayout.class);
        target.translist_recycle = Utils.findRequiredViewAsType(source, R.id.translist_recycle, "field 'translist_recycle'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransactionListFrag target = this.target;
        // Clearing target first makes a second unbind call fail at once with this exception
        // instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.translist_status_lay = null;
        target.translist_status_selector = null;
        target.translist_serachlay = null;
        target.translist_user_selector = null;
        target.translist_searchbtn = null;
        target.translist_process_screen = null;
        target.translist_recycle = null;
        target.swipeLayout = null;

        // Removing the listener drops the button's reference to the fragment through the anonymous
        // listener.
        translistSearchView.setOnClickListener(null);
        translistSearchView = null;
    }
}
