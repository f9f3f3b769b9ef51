/*
 * Binds the fragment's annotated fields to views in its inflated layout and routes clicks on the
 * search button and close icon to dsearch and zoom. ButterKnife.bind in the fragment's
 * onCreateView builds this object, so the fields are filled before the fragment first uses them.
 * unbind reverses each step and may run only once.
 */
package com.nordalio.xpresso.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import im.delight.android.webview.AdvancedWebView;

public class SubCSfLIstFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SubCSfLIstFrag target;

  /**
   * Kept so unbind can remove the click listener from the search button.
   */
  private View view2131296317;

  /**
   * Kept so unbind can remove the click listener from the close icon.
   */
  private View view2131296306;

  @UiThread
  public SubCSfLIstFrag_ViewBinding(final SubCSfLIstFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks the id or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.adcsflist_process_screen = Utils.findRequiredViewAsType(source, R.id.adcsflist_process_screen, "field 'adcsflist_process_screen'", LinearLayout.class);
    target.adcsflist_searchlay = Utils.findRequiredViewAsType(source, R.id.adcsflist_searchlay, "field 'adcsflist_searchlay'", LinearLayout.class);
    target.adcsflist_csf_selector = Utils.findRequiredViewAsType(source, R.id.adcsflist_csf_selector, "field 'adcsflist_csf_selector'", SearchableSpinner.class);
    view = Utils.findRequiredView(source, R.id.adcsflist_searchbtn, "field 'adcsflist_searchbtn' and method 'dsearch'");
    target.adcsflist_searchbtn = Utils.castView(view, R.id.adcsflist_searchbtn, "field 'adcsflist_searchbtn'", RelativeLayout.class);
    view2131296317 = view;
    // Debounced listener, so a quick double tap runs dsearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dsearch();
      }
    });
    target.adcsflist_swipe_container = Utils.findRequiredViewAsType(source, R.id.adcsflist_swipe_container, "field 'adcsflist_swipe_container'", SwipeRefreshLayout.class);
    target.adcsflist_recycle = Utils.findRequiredViewAsType(source, R.id.adcsflist_recycle, "field 'adcsflist_recycle'", RecyclerView.class);
    target.adcsflist_spinnertag = Utils.findRequiredViewAsType(source, R.id.adcsflist_spinnertag, "field 'adcsflist_spinnertag'", TextView.class);
    target.adcsflist_inlargepiclay = Utils.findRequiredViewAsType(source, R.id.adcsflist_inlargepiclay, "field 'adcsflist_inlargepiclay'", RelativeLayout.class);
    target.adcsflist_inlargepic = Utils.findRequiredViewAsType(source, R.id.adcsflist_inlargepic, "field 'adcsflist_inlargepic'", AdvancedWebView.class);
    view = Utils.findRequiredView(source, R.id.adcsflist_closepic, "field 'adcsflist_closepic' and method 'zoom'");
    target.adcsflist_closepic = Utils.castView(view, R.id.adcsflist_closepic, "field 'adcsflist_closepic'", ImageView.class);
    view2131296306 = view;
    // Same debouncing for the close icon, which only hides the picture overlay through zoom.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCSfLIstFrag target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views; the fragment must not use
    // them after this.
    target.adcsflist_process_screen = null;
    target.adcsflist_searchlay = null;
    target.adcsflist_csf_selector = null;
    target.adcsflist_searchbtn = null;
    target.adcsflist_swipe_container = null;
    target.adcsflist_recycle = null;
    target.adcsflist_spinnertag = null;
    target.adcsflist_inlargepiclay = null;
    target.adcsflist_inlargepic = null;
    target.adcsflist_closepic = null;

    // Listeners are removed so the released views no longer call back into the fragment.
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
