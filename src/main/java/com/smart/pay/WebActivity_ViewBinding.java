/*
 * Binds a WebActivity's layout views into the activity's fields and sends clicks on three of those
 * views to three activity methods. Construction looks up each view by id, assigns it to its field,
 * and attaches a click listener where one is needed. unbind reverses all of this. The three
 * clickable views are also kept in this object so their listeners can be removed later.
 */
package com.smart.pay;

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
   * The activity being bound. It becomes null in unbind, and a null value means the bindings are
   * already cleared.
   */
  private WebActivity target;

  /**
   * The clickable views are held here because unbind nulls the activity's fields before it removes
   * the listeners.
   */
  private View backbtnView;
  private View mantraApkBtnView;
  private View refreshBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. It throws if the id is missing from the layout or the view has a
   * different type, so the layout ids and field types must match.
   */
  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.webview_process_screen = Utils.findRequiredViewAsType(source, R.id.webview_process_screen, "field 'webview_process_screen'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.yesbank_backbtn, "field 'yesbank_backbtn' and method 'backtoxpresso'");
    target.yesbank_backbtn = Utils.castView(view, R.id.yesbank_backbtn, "field 'yesbank_backbtn'", ImageView.class);
    backbtnView = view;
    // The debouncing listener ignores a further click that arrives before the current click has
    // been dispatched, so one tap runs the handler only once.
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
    // Reads the field into a local and nulls the field first, so a second unbind hits the null
    // check and throws.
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

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    backbtnView.setOnClickListener(null);
    backbtnView = null;
    mantraApkBtnView.setOnClickListener(null);
    mantraApkBtnView = null;
    refreshBtnView.setOnClickListener(null);
    refreshBtnView = null;
  }
}
