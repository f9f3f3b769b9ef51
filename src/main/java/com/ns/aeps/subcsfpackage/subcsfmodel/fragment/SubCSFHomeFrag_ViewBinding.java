/*
 * Fills the three @BindView fields of SubCSFHomeFrag from the given root view by id, and sets them
 * back to null on unbind; ButterKnife.bind in onCreateView creates this class by its name.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class SubCSFHomeFrag_ViewBinding implements Unbinder {
    private SubCSFHomeFrag target;

    @UiThread
    public SubCSFHomeFrag_ViewBinding(SubCSFHomeFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.homesubcsf_swipe_container = Utils.findRequiredViewAsType(source, R.id.homesubcsf_swipe_container, "field 'homesubcsf_swipe_container'", SwipeRefreshLayout.class);
        target.homesubcsf_recycle = Utils.findRequiredViewAsType(source, R.id.homesubcsf_recycle, "field 'homesubcsf_recycle'", RecyclerView.class);
        target.homesubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.homesubcsf_process_screen, "field 'homesubcsf_process_screen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubCSFHomeFrag target = this.target;
        // Unbind may be called only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homesubcsf_swipe_container = null;
        target.homesubcsf_recycle = null;
        target.homesubcsf_process_screen = null;
    }
}
