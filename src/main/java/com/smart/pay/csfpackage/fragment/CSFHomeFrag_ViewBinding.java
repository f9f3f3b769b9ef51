/*
 * Attaches CSFHomeFrag's three view fields and eleven tile click handlers to the inflated home
 * layout, and detaches them again in unbind. The constructor finds each view in source. Most tiles
 * only get a debounced listener that calls the matching method on the fragment, while the top-in
 * report tile is both stored in a field and wired to csfTopIn. unbind runs once: it nulls the
 * fragment's fields and removes every listener the constructor set.
 */
package com.smart.pay.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class CSFHomeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already cleared.
   */
  private CSFHomeFrag target;

  /**
   * Each of these fields holds one clickable tile so unbind can remove its listener; the fragment
   * itself holds a field for only one of the eleven.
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

  @UiThread
  public CSFHomeFrag_ViewBinding(final CSFHomeFrag target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the quoted field or method, so a layout
    // that lacks any tile fails as soon as the fragment binds in onCreateView.
    target.csf_home_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_home_process_screen, "field 'csf_home_process_screen'", LinearLayout.class);
    target.csf_home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.csf_home_userwallet_limit, "field 'csf_home_userwallet_limit'", TextView.class);
    // This tile is fetched once and used twice: it is cast to RelativeLayout for the field and
    // given the csfTopIn listener.
    view = Utils.findRequiredView(source, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout' and method 'csfTopIn'");
    target.csf_home_topinrep_layout = Utils.castView(view, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout'", RelativeLayout.class);
    view2131296813 = view;
    // The debounced listeners ignore repeat taps in quick succession, so a double tap does not
    // push the same screen onto the back stack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopIn();
      }
    });
    // From here on only listeners are attached, because the fragment declares no fields for these
    // tiles.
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

  @Override
  @CallSuper
  public void unbind() {
    CSFHomeFrag target = this.target;
    // Because target is cleared before anything else, a second unbind throws here instead of
    // acting on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csf_home_process_screen = null;
    target.csf_home_userwallet_limit = null;
    target.csf_home_topinrep_layout = null;

    // Removing the listeners drops the references that the anonymous classes hold to the fragment,
    // so the detached views no longer keep it reachable.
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
