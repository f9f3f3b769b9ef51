/*
 * Binds CSFMainActivity's @BindView fields for ButterKnife. The one-argument constructor delegates
 * to the two-argument one, using the window's decor view as the root to search. That constructor
 * finds each id under the root and assigns it to the matching activity field. unbind nulls the
 * same fields and may be called only once.
 */
package com.alvatra.vision.csfpackage;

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

public class CSFMainActivity_ViewBinding implements Unbinder {
  private CSFMainActivity target;

  @UiThread
  public CSFMainActivity_ViewBinding(CSFMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CSFMainActivity_ViewBinding(CSFMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.csf_toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.csf_drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.csf_nav_view, "field 'navigationView'", NavigationView.class);
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.csf_bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.nav_expandablelist = Utils.findRequiredViewAsType(source, R.id.csf_nav_expandablelist, "field 'nav_expandablelist'", ExpandableListView.class);
    target.mainactivity_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_mainactivity_process_screen, "field 'mainactivity_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CSFMainActivity target = this.target;
    // target doubles as the bound flag, so a second call to unbind throws instead of clearing the
    // fields again.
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
