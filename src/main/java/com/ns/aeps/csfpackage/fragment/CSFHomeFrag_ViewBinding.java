/*
 * Connects CSFHomeFrag's three view fields and eleven clickable tiles to its inflated layout.
 * CSFHomeFrag gets this binding through ButterKnife.bind in onCreateView and calls unbind once in
 * onDestroyView. The constructor looks up each required id, stores the typed fields on the
 * fragment, and attaches a listener that calls the matching click method. It keeps every clicked
 * view so that unbind can detach all eleven listeners and clear the fields. After unbind the
 * fragment's bound fields are null, which its getResponse avoids by checking its own unbinder
 * first.
 */
package com.ns.aeps.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class CSFHomeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means this binding has already been cleared.
   */
  private CSFHomeFrag target;

  /**
   * Each of these eleven view references exists only so unbind can remove its listener.
   */
  private View csfHomeTopinrepLayoutView;

  private View csfHomeMapedsubcsfLayoutView;

  private View csfHomeSelfskuLayoutView;

  private View csfHomeChanneltopupLayoutView;

  private View csfHomeTopinLayoutView;

  private View csfHomeAddsubcsfLayoutView;

  private View csfHomeMapsubcsfLayoutView;

  private View csfHomeAddcspLayoutView;

  private View csfHomeTxnrepLayoutView;

  private View csfHomeLedgerrepLayoutView;

  private View csfHomeTopinlistLayoutView;

  /**
   * Must run on the UI thread. A missing id or a wrong widget type throws, and the message
   * includes the quoted description of the field or method.
   */
  @UiThread
  public CSFHomeFrag_ViewBinding(final CSFHomeFrag target, View source) {
    this.target = target;

    View view;
    target.csf_home_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_home_process_screen, "field 'csf_home_process_screen'", LinearLayout.class);
    target.csf_home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.csf_home_userwallet_limit, "field 'csf_home_userwallet_limit'", TextView.class);
    // The top-in report tile is both a field and a click target, so it is found once and the same
    // reference is cast and given the listener.
    view = Utils.findRequiredView(source, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout' and method 'csfTopIn'");
    target.csf_home_topinrep_layout = Utils.castView(view, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout'", RelativeLayout.class);
    csfHomeTopinrepLayoutView = view;
    // The listener captures the final target, so clicks reach the fragment until unbind removes
    // the listener. Debouncing ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopIn();
      }
    });
    // The remaining tiles have no field on the fragment. Their description names only the method,
    // and only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.csf_home_mapedsubcsf_layout, "method 'mappedlist'");
    csfHomeMapedsubcsfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mappedlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_selfsku_layout, "method 'selfSKU'");
    csfHomeSelfskuLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfSKU();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_channeltopup_layout, "method 'channelTopUp'");
    csfHomeChanneltopupLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_topin_layout, "method 'topIn'");
    csfHomeTopinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_addsubcsf_layout, "method 'addSubCSF'");
    csfHomeAddsubcsfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubCSF();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_mapsubcsf_layout, "method 'mapSubCSF'");
    csfHomeMapsubcsfLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapSubCSF();
      }
    });
    // This tile's handler only shows a dialog, but it is bound and unbound like the others.
    view = Utils.findRequiredView(source, R.id.csf_home_addcsp_layout, "method 'addCSP'");
    csfHomeAddcspLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCSP();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_txnrep_layout, "method 'csfTxnLIst'");
    csfHomeTxnrepLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTxnLIst();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_ledgerrep_layout, "method 'csfLedgerList'");
    csfHomeLedgerrepLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfLedgerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_topinlist_layout, "method 'csfTopInlist'");
    csfHomeTopinlistLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopInlist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSFHomeFrag target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of calling into
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's fields so it does not keep the old view tree alive after its view is
    // destroyed.
    target.csf_home_process_screen = null;
    target.csf_home_userwallet_limit = null;
    target.csf_home_topinrep_layout = null;

    // Each listener holds the fragment, so it is detached before the view reference is dropped.
    csfHomeTopinrepLayoutView.setOnClickListener(null);
    csfHomeTopinrepLayoutView = null;
    csfHomeMapedsubcsfLayoutView.setOnClickListener(null);
    csfHomeMapedsubcsfLayoutView = null;
    csfHomeSelfskuLayoutView.setOnClickListener(null);
    csfHomeSelfskuLayoutView = null;
    csfHomeChanneltopupLayoutView.setOnClickListener(null);
    csfHomeChanneltopupLayoutView = null;
    csfHomeTopinLayoutView.setOnClickListener(null);
    csfHomeTopinLayoutView = null;
    csfHomeAddsubcsfLayoutView.setOnClickListener(null);
    csfHomeAddsubcsfLayoutView = null;
    csfHomeMapsubcsfLayoutView.setOnClickListener(null);
    csfHomeMapsubcsfLayoutView = null;
    csfHomeAddcspLayoutView.setOnClickListener(null);
    csfHomeAddcspLayoutView = null;
    csfHomeTxnrepLayoutView.setOnClickListener(null);
    csfHomeTxnrepLayoutView = null;
    csfHomeLedgerrepLayoutView.setOnClickListener(null);
    csfHomeLedgerrepLayoutView = null;
    csfHomeTopinlistLayoutView.setOnClickListener(null);
    csfHomeTopinlistLayoutView = null;
  }
}
