/*
 * Sets MainActivity's view fields by finding each id under a root view and checking its type, then
 * sets them back to null on unbind. The one-argument constructor takes the window's decor view as
 * root, so it must run after the content view is set. Unbind works once per binding.
 */
package com.alvatra.vision;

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

/**
 * Fills the six bound views of MainActivity, as ButterKnife loads it for ButterKnife.bind(this).
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.nav_expandablelist = Utils.findRequiredViewAsType(source, R.id.nav_expandablelist, "field 'nav_expandablelist'", ExpandableListView.class);
    target.mainactivity_process_screen = Utils.findRequiredViewAsType(source, R.id.mainactivity_process_screen, "field 'mainactivity_process_screen'", LinearLayout.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws. target is cleared before the fields, so the binding cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.nav_expandablelist = null;
    target.mainactivity_process_screen = null;
    target.bottomNavigationView = null;
    target.toolbar = null;
  }
}
