/*
 * Assigns each of the six views that CMFMainActivity needs by looking it up by id under a root
 * view, and unbind sets those fields back to null. Each lookup is required: a missing id or a view
 * of the wrong type throws, and the error names the field.
 */
package com.ns.aeps.cmfpackage;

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

import com.ns.aeps.R;

public class CMFMainActivity_ViewBinding implements Unbinder {
  private CMFMainActivity target;

  @UiThread
  public CMFMainActivity_ViewBinding(CMFMainActivity target) {
    // Uses the window's decor view as the root, so the lookups only find views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CMFMainActivity_ViewBinding(CMFMainActivity target, View source) {
    this.target = target;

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
    // Unbinding works only once. target is cleared on the first call, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.navigationView = null;
    target.bottomNavigationView = null;
    target.nav_expandablelist = null;
    target.mainactivity_process_screen = null;
  }
}
