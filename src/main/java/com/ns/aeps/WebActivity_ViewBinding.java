/*
 * Connects a WebActivity's layout views to its fields and sends three button clicks to its
 * methods, then undoes both on unbind. The constructor looks up each id under the source view and
 * casts each view to its field's type. It also keeps the three clickable views in its own fields,
 * so unbind can still detach their listeners after the activity's fields are cleared. Clicks pass
 * through DebouncingOnClickListener, so a quick burst of taps may run the handler only once.
 */
package com.ns.aeps;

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
  private WebActivity target;

  private View yesbankBackbtnView;

  private View mantraApkBtnView;

  private View refreshBtnView;

  /**
   * Uses the window's decor view as the lookup root, so each required id must appear somewhere in
   * the activity's window.
   */
  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webview_process_screen = Utils.findRequiredViewAsType(source, R.id.webview_process_screen, "field 'webview_process_screen'", LinearLayout.class);
    // A required lookup throws if the id is missing; the text names the field and the click method
    // for that error.
    view = Utils.findRequiredView(source, R.id.yesbank_backbtn, "field 'yesbank_backbtn' and method 'backtoxpresso'");
    target.yesbank_backbtn = Utils.castView(view, R.id.yesbank_backbtn, "field 'yesbank_backbtn'", ImageView.class);
    // Kept here because unbind nulls the activity's field before it clears this view's listener.
    yesbankBackbtnView = view;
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
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_process_screen = null;
    target.yesbank_backbtn = null;
    target.yesbank_webview = null;
    target.mantra_apk_btn = null;
    target.walletinfo = null;
    target.web_usernametag = null;
    target.refresh_btn = null;

    // Listeners are removed so these views no longer call into the released activity.
    yesbankBackbtnView.setOnClickListener(null);
    yesbankBackbtnView = null;
    mantraApkBtnView.setOnClickListener(null);
    mantraApkBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
  }
}
