/*
 * Binds the views of a WebActivity's layout to its fields, wires three of them to the activity's
 * click handlers, and undoes all of it on request. Construction looks up each view by ID under a
 * root view and stores it on the target. For each clickable view it also keeps the view in a
 * private field, so that unbind can detach the listener later. unbind may run once; a second call
 * throws because the first one clears the target reference.
 */
package com.nordalio.xpresso;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import im.delight.android.webview.AdvancedWebView;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private WebActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view; the next two view fields
   * are kept for the same reason.
   */
  private View view2131297444;

  private View view2131297020;

  private View view2131297186;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the search root, so every bound ID must exist somewhere in
    // the activity's current window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webview_process_screen = Utils.findRequiredViewAsType(source, R.id.webview_process_screen, "field 'webview_process_screen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.yesbank_backbtn, "field 'yesbank_backbtn' and method 'backtoxpresso'");
    target.yesbank_backbtn = Utils.castView(view, R.id.yesbank_backbtn, "field 'yesbank_backbtn'", ImageView.class);
    view2131297444 = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtoxpresso();
      }
    });
    target.yesbank_webview = Utils.findRequiredViewAsType(source, R.id.yesbank_webview, "field 'yesbank_webview'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.mantra_apk_btn, "field 'mantra_apk_btn' and method 'goApk'");
    target.mantra_apk_btn = Utils.castView(view, R.id.mantra_apk_btn, "field 'mantra_apk_btn'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goApk();
      }
    });
    target.walletinfo = Utils.findRequiredViewAsType(source, R.id.walletinfo, "field 'walletinfo'", TextView.class);
    target.web_usernametag = Utils.findRequiredViewAsType(source, R.id.web_usernametag, "field 'web_usernametag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_btn, "field 'refresh_btn' and method 'waleetREfresh'");
    target.refresh_btn = Utils.castView(view, R.id.refresh_btn, "field 'refresh_btn'", ImageView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.waleetREfresh();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Because target is cleared before the fields and listeners are reset, a second call stops at
    // this check instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_process_screen = null;
    target.yesbank_backbtn = null;
    target.yesbank_webview = null;
    target.mantra_apk_btn = null;
    target.walletinfo = null;
    target.web_usernametag = null;
    target.refresh_btn = null;

    // Each anonymous listener captured the activity, so the views would keep it reachable until
    // these listeners are removed.
    view2131297444.setOnClickListener(null);
    view2131297444 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
  }
}
