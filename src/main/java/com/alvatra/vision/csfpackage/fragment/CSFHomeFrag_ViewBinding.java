package com.alvatra.vision.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

/**
 * Connects CSFHomeFrag to its layout. It fills three fragment fields and attaches debouncing click
 * listeners to eleven tiles, each calling one handler method on the fragment. Only the top-in
 * report tile is both a field and a click source; the other ten tiles are reached only through
 * their listeners. Each clickable view is also held in a field of this class so unbind can detach
 * its listener. The constructor must run on the UI thread, and unbind may run only once.
 */
public class CSFHomeFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; cleared by unbind to mark the bindings as released.
   */
  private CSFHomeFrag target;

  /**
   * This and the ten view fields that follow each hold one clickable tile, kept only so unbind can
   * remove its listener.
   */
  private View view2131296813;

  private View view2131296802;

  private View view2131296807;

  private View view2131296798;

  private View view2131296809;

  private View view2131296796;

  private View view2131296804;

  private View view2131296794;

  private View view2131296815;

  private View view2131296800;

  private View view2131296811;

  /**
   * Lookups are required: a missing id or a view of the wrong type makes construction fail with a
   * message naming the field or method.
   */
  @UiThread
  public CSFHomeFrag_ViewBinding(final CSFHomeFrag target, View source) {
    this.target = target;

    View view;
    // The progress panel and wallet label get no listener; the fragment only needs them as fields
    // to show state.
    target.csf_home_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_home_process_screen, "field 'csf_home_process_screen'", LinearLayout.class);
    target.csf_home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.csf_home_userwallet_limit, "field 'csf_home_userwallet_limit'", TextView.class);
    // Found as a plain View first because this tile serves as both a field and a click source,
    // then checked as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout' and method 'csfTopIn'");
    target.csf_home_topinrep_layout = Utils.castView(view, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout'", RelativeLayout.class);
    view2131296813 = view;
    // The debouncing listener ignores further taps until the current one is handled, so a quick
    // double tap does not push the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopIn();
      }
    });
    // From here on, each tile gets only a listener; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.csf_home_mapedsubcsf_layout, "method 'mappedlist'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mappedlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_selfsku_layout, "method 'selfSKU'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfSKU();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_channeltopup_layout, "method 'channelTopUp'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_topin_layout, "method 'topIn'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_addsubcsf_layout, "method 'addSubCSF'");
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubCSF();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_mapsubcsf_layout, "method 'mapSubCSF'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapSubCSF();
      }
    });
    // Wired like the other tiles even though its handler only shows a dialog.
    view = Utils.findRequiredView(source, R.id.csf_home_addcsp_layout, "method 'addCSP'");
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCSP();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_txnrep_layout, "method 'csfTxnLIst'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTxnLIst();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_ledgerrep_layout, "method 'csfLedgerList'");
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfLedgerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_topinlist_layout, "method 'csfTopInlist'");
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopInlist();
      }
    });
  }

  /**
   * Reverses the constructor: clears the fragment's fields and detaches all eleven listeners so
   * the views stop referring to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CSFHomeFrag target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these three views were stored in the fragment, so only they need clearing there.
    target.csf_home_process_screen = null;
    target.csf_home_userwallet_limit = null;
    target.csf_home_topinrep_layout = null;

    // Each listener is removed before the view reference is dropped, since that field is the only
    // handle on the view here.
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
