/*
 * Wires the home screen layout into HomeFrag. The constructor looks up each required view in the
 * inflated source and stores it in the matching HomeFrag field. For tappable views it also
 * attaches a DebouncingOnClickListener that forwards the tap to a HomeFrag method such as money,
 * withdraw or saleBTN. Views that carry a click handler are also kept in this binding's own fields
 * so that unbind can later detach their listeners. unbind clears every HomeFrag field the
 * constructor set and every listener it attached, and a second call throws IllegalStateException.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HomeFrag target;

  /**
   * The View fields below hold the views that received click listeners so that unbind can detach
   * them; for Mpos_salelayout and Mpos_cashlayout they are the only references kept, since no
   * HomeFrag field receives those two.
   */
  private View view2131297006;

  private View view2131296984;

  private View view2131296993;

  private View view2131296989;

  private View view2131296975;

  private View view2131296978;

  private View view2131296987;

  private View view2131296276;

  private View view2131296273;

  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the quoted description is used only
    // in the exception message when the view is missing or of the wrong type.
    target.main_header_layout = Utils.findRequiredViewAsType(source, R.id.main_header_layout, "field 'main_header_layout'", LinearLayout.class);
    // Views that are both a field and a click target are fetched once as a plain View; castView
    // checks the type for the field, while the uncast view gets the listener.
    view = Utils.findRequiredView(source, R.id.home_moneytransfer_layout, "field 'home_moneytransfer_layout' and method 'money'");
    target.home_moneytransfer_layout = Utils.castView(view, R.id.home_moneytransfer_layout, "field 'home_moneytransfer_layout'", RelativeLayout.class);
    view2131296984 = view;
    // The debouncing listener drops a second tap that arrives before it re-enables itself, so a
    // quick double tap does not call money twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.money();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_withdrawreq_layout, "field 'home_withdrawreq_layout' and method 'withdraw'");
    target.home_withdrawreq_layout = Utils.castView(view, R.id.home_withdrawreq_layout, "field 'home_withdrawreq_layout'", RelativeLayout.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_txnlist_layout, "field 'home_txnlist_layout' and method 'txnlist'");
    target.home_txnlist_layout = Utils.castView(view, R.id.home_txnlist_layout, "field 'home_txnlist_layout'", RelativeLayout.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txnlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_topin_layout, "field 'home_topin_layout' and method 'topIn'");
    target.home_topin_layout = Utils.castView(view, R.id.home_topin_layout, "field 'home_topin_layout'", RelativeLayout.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topIn();
      }
    });
    target.home_usernamewithcode = Utils.findRequiredViewAsType(source, R.id.home_usernamewithcode, "field 'home_usernamewithcode'", TextView.class);
    target.home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.home_userwallet_limit, "field 'home_userwallet_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.indnepal_mainlayout, "field 'indnepal_mainlayout' and method 'indonepal'");
    target.indnepal_mainlayout = Utils.castView(view, R.id.indnepal_mainlayout, "field 'indnepal_mainlayout'", LinearLayout.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.indonepal();
      }
    });
    target.yesbank_mainlayout = Utils.findRequiredViewAsType(source, R.id.yesbank_mainlayout, "field 'yesbank_mainlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_aeps_layout, "field 'home_aeps_layout' and method 'aepsYes'");
    target.home_aeps_layout = Utils.castView(view, R.id.home_aeps_layout, "field 'home_aeps_layout'", RelativeLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aepsYes();
      }
    });
    target.home_aeps_title = Utils.findRequiredViewAsType(source, R.id.home_aeps_title, "field 'home_aeps_title'", TextView.class);
    target.home_dmt_layout = Utils.findRequiredViewAsType(source, R.id.home_dmt_layout, "field 'home_dmt_layout'", RelativeLayout.class);
    target.home_dmt_title = Utils.findRequiredViewAsType(source, R.id.home_dmt_title, "field 'home_dmt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_bbps_layout, "field 'home_bbps_layout' and method 'bbpsYes'");
    target.home_bbps_layout = Utils.castView(view, R.id.home_bbps_layout, "field 'home_bbps_layout'", RelativeLayout.class);
    view2131296978 = view;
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
    // Bound only for its click handler: HomeFrag has no field for this view, so the reference
    // stored here is the only one kept.
    view = Utils.findRequiredView(source, R.id.Mpos_salelayout, "method 'saleBTN'");
    view2131296276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.Mpos_cashlayout, "method 'cashBTN'");
    view2131296273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashBTN();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    // A null target means unbind has already run; throwing instead of returning makes the double
    // call visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later unbind call fails at the check above.
    this.target = null;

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

    // Each anonymous listener captures the fragment; removing the listeners means the views no
    // longer reference the fragment through them.
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131296978.setOnClickListener(null);
    view2131296978 = null;
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296273.setOnClickListener(null);
    view2131296273 = null;
  }
}
