/*
 * Wires a HomeFrag's view fields and click handlers to views found under a root view, and undoes
 * that wiring in unbind. The constructor looks up each required id, casts the view to the field's
 * type and stores it on the target. For views that also handle clicks, it keeps its own reference
 * and attaches a debounced listener that calls a no-argument method on the target. The constructor
 * must run before unbind, and unbind may run only once because a second call throws.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * The HomeFrag whose fields this binding fills; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private HomeFrag target;

  /**
   * Each view7f08 field keeps a view that received a click listener, so unbind can detach that
   * listener; views stored only in target fields are not kept here.
   */
  private View view7f080002;

  private View view7f080005;

  private View view7f080007;

  private View view7f080006;

  private View view7f08000b;

  private View view7f080003;

  private View view7f080000;

  private View view7f080001;

  private View view7f080008;

  private View view7f080004;

  /**
   * Must run on the main thread, with source being a root that contains every listed id. A missing
   * id, or a view of another type, makes the ButterKnife lookup throw IllegalStateException whose
   * message includes the description string, so the layout and the field types have to stay in
   * step.
   */
  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    View view;
    target.main_header_layout = Utils.findRequiredViewAsType(source, R.id.main_header_layout, "field " +
        "'main_header_layout'", LinearLayout.class);
    // For views that are both a field and a click target, the view is found once, then cast for
    // the field and also kept uncast for later listener removal.
    view = Utils.findRequiredView(source, R.id.home_moneytransfer_layout, "field " +
        "'home_moneytransfer_layout' and method 'money'");
    target.home_moneytransfer_layout = Utils.castView(view, R.id.home_moneytransfer_layout, "field " +
        "'home_moneytransfer_layout'", RelativeLayout.class);
    view7f080002 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step it posts after the previous click, so a fast double tap calls money once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.money();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_withdrawreq_layout, "field " +
        "'home_withdrawreq_layout' and method 'withdraw'");
    target.home_withdrawreq_layout = Utils.castView(view, R.id.home_withdrawreq_layout, "field " +
        "'home_withdrawreq_layout'", RelativeLayout.class);
    view7f080005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_txnlist_layout, "field 'home_txnlist_layout' " +
        "and method 'txnlist'");
    target.home_txnlist_layout = Utils.castView(view, R.id.home_txnlist_layout, "field " +
        "'home_txnlist_layout'", RelativeLayout.class);
    view7f080007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.txnlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_topin_layout, "field 'home_topin_layout' and " +
        "method 'topIn'");
    target.home_topin_layout = Utils.castView(view, R.id.home_topin_layout, "field " +
        "'home_topin_layout'", RelativeLayout.class);
    view7f080006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.topIn();
      }
    });
    target.home_usernamewithcode = Utils.findRequiredViewAsType(source, R.id.home_usernamewithcode, "field " +
        "'home_usernamewithcode'", TextView.class);
    target.home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.home_userwallet_limit, "field " +
        "'home_userwallet_limit'", TextView.class);
    // indnepal_mainlayout is a LinearLayout that is also clickable, unlike yesbank_mainlayout
    // below, which is only stored.
    view = Utils.findRequiredView(source, R.id.indnepal_mainlayout, "field " +
        "'indnepal_mainlayout' and method 'indonepal'");
    target.indnepal_mainlayout = Utils.castView(view, R.id.indnepal_mainlayout, "field " +
        "'indnepal_mainlayout'", LinearLayout.class);
    view7f08000b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.indonepal();
      }
    });
    target.yesbank_mainlayout = Utils.findRequiredViewAsType(source, R.id.yesbank_mainlayout, "field " +
        "'yesbank_mainlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_aeps_layout, "field 'home_aeps_layout' and " +
        "method 'aepsYes'");
    target.home_aeps_layout = Utils.castView(view, R.id.home_aeps_layout, "field " +
        "'home_aeps_layout'", RelativeLayout.class);
    view7f080003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.aepsYes();
      }
    });
    target.home_aeps_title = Utils.findRequiredViewAsType(source, R.id.home_aeps_title, "field " +
        "'home_aeps_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_dmt_layout, "field 'home_dmt_layout' and " +
        "method 'dmtYes'");
    target.home_dmt_layout = Utils.castView(view, R.id.home_dmt_layout, "field " +
        "'home_dmt_layout'", RelativeLayout.class);
    view7f080000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.dmtYes();
      }
    });
    target.home_dmt_title = Utils.findRequiredViewAsType(source, R.id.home_dmt_title, "field " +
        "'home_dmt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_bbps_layout, "field 'home_bbps_layout' and " +
        "method 'bbpsYes'");
    target.home_bbps_layout = Utils.castView(view, R.id.home_bbps_layout, "field " +
        "'home_bbps_layout'", RelativeLayout.class);
    view7f080001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bbpsYes();
      }
    });
    target.home_bbps_title = Utils.findRequiredViewAsType(source, R.id.home_bbps_title, "field " +
        "'home_bbps_title'", TextView.class);
    target.utilbill_mainlayout = Utils.findRequiredViewAsType(source, R.id.utilbill_mainlayout, "field " +
        "'utilbill_mainlayout'", LinearLayout.class);
    target.utilbill_horizontal_recycler_view = Utils.findRequiredViewAsType(source, R.id.utilbill_horizontal_recycler_view, "field " +
        "'utilbill_horizontal_recycler_view'", RecyclerView.class);
    target.solar_horizontal_recycler_view = Utils.findRequiredViewAsType(source, R.id.solar_horizontal_recycler_view, "field " +
        "'solar_horizontal_recycler_view'", RecyclerView.class);
    target.home_process_screen = Utils.findRequiredViewAsType(source, R.id.home_process_screen, "field " +
        "'home_process_screen'", LinearLayout.class);
    // Mpos_salelayout and Mpos_cashlayout are bound for clicks only: the target gets no field for
    // them, so view7f080008 and view7f080004 are the only references held.
    view = Utils.findRequiredView(source, R.id.Mpos_salelayout, "method 'saleBTN'");
    view7f080008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saleBTN();
      }
    });
    view = Utils.findRequiredView(source, R.id.Mpos_cashlayout, "method 'cashBTN'");
    view7f080004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cashBTN();
      }
    });
  }

  /**
   * Releases the target's view references and listeners once the fragment's views are torn down.
   * Because target is already null after the first call, a second call throws. Subclasses that
   * override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail fast instead of clearing
    // the fields twice.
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

    // Removing each listener drops the anonymous class's captured reference to the target, so the
    // views no longer reference the fragment; each view field is then nulled as well.
    view7f080002.setOnClickListener(null);
    view7f080002 = null;
    view7f080005.setOnClickListener(null);
    view7f080005 = null;
    view7f080007.setOnClickListener(null);
    view7f080007 = null;
    view7f080006.setOnClickListener(null);
    view7f080006 = null;
    view7f08000b.setOnClickListener(null);
    view7f08000b = null;
    view7f080003.setOnClickListener(null);
    view7f080003 = null;
    view7f080000.setOnClickListener(null);
    view7f080000 = null;
    view7f080001.setOnClickListener(null);
    view7f080001 = null;
    view7f080008.setOnClickListener(null);
    view7f080008 = null;
    view7f080004.setOnClickListener(null);
    view7f080004 = null;
  }
}
