/*
 * Wires a HomeFrag to its inflated layout and tears that wiring down again. The constructor looks
 * up each view by its id in the source view, casts it, and stores it in the matching field of the
 * fragment. Tappable views also get a click listener that forwards to a handler method on the
 * fragment. The binding keeps its own reference to every tappable view so that unbind can detach
 * those listeners. unbind then nulls every field it filled. The constructor must run before the
 * fragment touches any bound field, and unbind may run only once.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set to null in unbind, and that null marks the bindings as
   * already cleared.
   */
  private HomeFrag target;

  /**
   * Held only so unbind can remove this view's click listener; each of the other View fields below
   * does the same for its own tappable view.
   */
  private View moneytransferLayoutView;

  private View withdrawreqLayoutView;

  private View txnlistLayoutView;

  private View topinLayoutView;

  private View indnepalMainlayoutView;

  private View aepsLayoutView;

  private View bbpsLayoutView;

  private View salelayoutView;

  private View cashlayoutView;

  /**
   * Looks up each required view and fails on the first one that is missing or of the wrong type,
   * so the fragment is never left half bound with that view unset.
   */
  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // The quoted text names the field and goes into the exception message if the id is not found
    // or the view is not a LinearLayout.
    target.main_header_layout = Utils.findRequiredViewAsType(source, R.id.main_header_layout, "field 'main_header_layout'", LinearLayout.class);
    // Reused for each tappable view: found once, cast into its field, kept for unbind, then given
    // a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.home_moneytransfer_layout, "field 'home_moneytransfer_layout' and method 'money'");
    target.home_moneytransfer_layout = Utils.castView(view, R.id.home_moneytransfer_layout, "field 'home_moneytransfer_layout'", RelativeLayout.class);
    moneytransferLayoutView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap calls money() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.money();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_withdrawreq_layout, "field 'home_withdrawreq_layout' and method 'withdraw'");
    target.home_withdrawreq_layout = Utils.castView(view, R.id.home_withdrawreq_layout, "field 'home_withdrawreq_layout'", RelativeLayout.class);
    withdrawreqLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_txnlist_layout, "field 'home_txnlist_layout' and method 'txnlist'");
    target.home_txnlist_layout = Utils.castView(view, R.id.home_txnlist_layout, "field 'home_txnlist_layout'", RelativeLayout.class);
    txnlistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txnlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_topin_layout, "field 'home_topin_layout' and method 'topIn'");
    target.home_topin_layout = Utils.castView(view, R.id.home_topin_layout, "field 'home_topin_layout'", RelativeLayout.class);
    topinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topIn();
      }
    });
    // These two text views are bound as fields only and take no clicks.
    target.home_usernamewithcode = Utils.findRequiredViewAsType(source, R.id.home_usernamewithcode, "field 'home_usernamewithcode'", TextView.class);
    target.home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.home_userwallet_limit, "field 'home_userwallet_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indnepal_mainlayout, "field 'indnepal_mainlayout' and method 'indonepal'");
    target.indnepal_mainlayout = Utils.castView(view, R.id.indnepal_mainlayout, "field 'indnepal_mainlayout'", LinearLayout.class);
    indnepalMainlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.indonepal();
      }
    });
    // Bound as a field only; unlike indnepal_mainlayout just above, it has no click handler.
    target.yesbank_mainlayout = Utils.findRequiredViewAsType(source, R.id.yesbank_mainlayout, "field 'yesbank_mainlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_aeps_layout, "field 'home_aeps_layout' and method 'aepsYes'");
    target.home_aeps_layout = Utils.castView(view, R.id.home_aeps_layout, "field 'home_aeps_layout'", RelativeLayout.class);
    aepsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aepsYes();
      }
    });
    target.home_aeps_title = Utils.findRequiredViewAsType(source, R.id.home_aeps_title, "field 'home_aeps_title'", TextView.class);
    // home_dmt_layout gets a field here but no listener, unlike the AEPS and BBPS layouts around
    // it.
    target.home_dmt_layout = Utils.findRequiredViewAsType(source, R.id.home_dmt_layout, "field 'home_dmt_layout'", RelativeLayout.class);
    target.home_dmt_title = Utils.findRequiredViewAsType(source, R.id.home_dmt_title, "field 'home_dmt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_bbps_layout, "field 'home_bbps_layout' and method 'bbpsYes'");
    target.home_bbps_layout = Utils.castView(view, R.id.home_bbps_layout, "field 'home_bbps_layout'", RelativeLayout.class);
    bbpsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bbpsYes();
      }
    });
    target.home_bbps_title = Utils.findRequiredViewAsType(source, R.id.home_bbps_title, "field 'home_bbps_title'", TextView.class);
    target.utilbill_mainlayout = Utils.findRequiredViewAsType(source, R.id.utilbill_mainlayout, "field 'utilbill_mainlayout'", LinearLayout.class);
    target.utilbill_horizontal_recycler_view = Utils.findRequiredViewAsType(source, R.id.utilbill_horizontal_recycler_view, "field 'utilbill_horizontal_recycler_view'", RecyclerView.class);
    target.solar_horizontal_recycler_view = Utils.findRequiredViewAsType(source, R.id.solar_horizontal_recycler_view, "field 'solar_horizontal_recycler_view'", RecyclerView.class);
    target.home_process_screen = Utils.findRequiredViewAsType(source, R.id.home_process_screen, "field 'home_process_screen'", LinearLayout.class);
    // Mpos_salelayout, like Mpos_cashlayout below, is a click target only; no fragment field
    // receives it, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.Mpos_salelayout, "method 'saleBTN'");
    salelayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.Mpos_cashlayout, "method 'cashBTN'");
    cashlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashBTN();
      }
    });
  }

  /**
   * Clears everything the constructor set. A second call throws, because target is already null by
   * then.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work starts, so a repeat call is caught by the guard above
    // even if this one fails partway.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be collected even while the fragment
    // instance lives on.
    target.main_header_layout = null;
    target.home_moneytransfer_layout = null;
    target.home_withdrawreq_layout = null;
    target.home_txnlist_layout = null;
    target.home_topin_layout = null;
    target.home_usernamewithcode = null;
    target.home_userwallet_limit = null;
    target.indnepal_mainlayout = null;
    target.yesbank_mainlayout = null;
    target.home_aeps_layout = null;
    target.home_aeps_title = null;
    target.home_dmt_layout = null;
    target.home_dmt_title = null;
    target.home_bbps_layout = null;
    target.home_bbps_title = null;
    target.utilbill_mainlayout = null;
    target.utilbill_horizontal_recycler_view = null;
    target.solar_horizontal_recycler_view = null;
    target.home_process_screen = null;

    // Each anonymous listener holds the final target. Removing it from the view drops that hold,
    // and nulling the field drops the binding's own hold on the view.
    moneytransferLayoutView.setOnClickListener(null);
    moneytransferLayoutView = null;
    withdrawreqLayoutView.setOnClickListener(null);
    withdrawreqLayoutView = null;
    txnlistLayoutView.setOnClickListener(null);
    txnlistLayoutView = null;
    topinLayoutView.setOnClickListener(null);
    topinLayoutView = null;
    indnepalMainlayoutView.setOnClickListener(null);
    indnepalMainlayoutView = null;
    aepsLayoutView.setOnClickListener(null);
    aepsLayoutView = null;
    bbpsLayoutView.setOnClickListener(null);
    bbpsLayoutView = null;
    salelayoutView.setOnClickListener(null);
    salelayoutView = null;
    cashlayoutView.setOnClickListener(null);
    cashlayoutView = null;
  }
}
