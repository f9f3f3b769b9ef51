/*
 * Connects CMFMainActivity's annotated fields to the views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view, and each lookup throws with the
 * field's name when an id is missing or the view has the wrong type. unbind releases the views
 * once and rejects a second call.
 */
package com.alvatra.vision.cmfpackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class CMFMainActivity_ViewBinding implements Unbinder {
    private CMFMainActivity target;

    @UiThread
    public CMFMainActivity_ViewBinding(CMFMainActivity target) {
        // The decor view is the window's root, so every view set by setContentView lies beneath
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CMFMainActivity_ViewBinding(CMFMainActivity target, View source) {
        this.target = target;

        // The quoted field text is used only in the exception message when the view is missing or
        // its class differs.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.cmf_toolbar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.cmf_drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.cmf_nav_view, "field 'navigationView'", NavigationView.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.cmf_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.nav_expandablelist = Utils.findRequiredViewAsType(source, R.id.cmf_nav_expandablelist, "field 'nav_expandablelist'", ExpandableListView.class);
        target.mainactivity_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_mainactivity_process_screen, "field 'mainactivity_process_screen'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CMFMainActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the activity's hold on the views even while the activity
        // object itself is still referenced.
        target.toolbar = null;
        target.drawer = null;
        target.navigationView = null;
        target.bottomNavigationView = null;
        target.nav_expandablelist = null;
        target.mainactivity_process_screen = null;
    }
}
