/*
 * Binds WebActivity's views into its fields and routes three button clicks to its methods, then
 * undoes both on unbind. The constructor finds each view under one root view, casts it and stores
 * it on the activity. For the three clickable views it also keeps the plain view here, so unbind
 * can detach the listener after the activity's fields have been nulled. unbind may run only once;
 * a second call throws.
 */
package com.alvatra.vision;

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
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private WebActivity target;

  /**
   * Same view as target.yesbank_backbtn, kept here so unbind can still reach it to remove the
   * click listener.
   */
  private View yesbankBackbtnView;

  private View mantraApkBtnView;

  private View refreshBtnView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webview_process_screen = Utils.findRequiredViewAsType(source, R.id.webview_process_screen, "field 'webview_process_screen'", LinearLayout.class);
    // One lookup serves both the field and the click binding, and the description names both so a
    // missing view's error says what needed it.
    view = Utils.findRequiredView(source, R.id.yesbank_backbtn, "field 'yesbank_backbtn' and method 'backtoxpresso'");
    target.yesbank_backbtn = Utils.castView(view, R.id.yesbank_backbtn, "field 'yesbank_backbtn'", ImageView.class);
    yesbankBackbtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls backtoxpresso once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtoxpresso();
      }
    });
    target.yesbank_webview = Utils.findRequiredViewAsType(source, R.id.yesbank_webview, "field 'yesbank_webview'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.mantra_apk_btn, "field 'mantra_apk_btn' and method 'goApk'");
    target.mantra_apk_btn = Utils.castView(view, R.id.mantra_apk_btn, "field 'mantra_apk_btn'", TextView.class);
    mantraApkBtnView = view;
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
    refreshBtnView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_process_screen = null;
    target.yesbank_backbtn = null;
    target.yesbank_webview = null;
    target.mantra_apk_btn = null;
    target.walletinfo = null;
    target.web_usernametag = null;
    target.refresh_btn = null;

    // Listeners are removed last because these views are still held here; clearing each listener
    // and then the reference drops the anonymous listeners that point back at the activity.
    yesbankBackbtnView.setOnClickListener(null);
    yesbankBackbtnView = null;
    mantraApkBtnView.setOnClickListener(null);
    mantraApkBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
  }
}
