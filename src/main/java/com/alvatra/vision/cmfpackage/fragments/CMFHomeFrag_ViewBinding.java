/*
 * Connects CMFHomeFrag to its inflated layout. The constructor looks up the wallet label and ten
 * clickable views by resource id, failing if any is missing, and wires each click to the matching
 * fragment method. Clicks pass through ButterKnife's DebouncingOnClickListener, which suppresses
 * rapid repeat taps. Each clickable view is kept in its own field so that unbind can detach its
 * listener. unbind also nulls the label and the target, and it throws if it is called a second
 * time.
 */
package com.alvatra.vision.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class CMFHomeFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private CMFHomeFrag target;

  /**
   * Each view field below exists only so that unbind can reach the view and remove its listener.
   */
  private View view2131296699;

  private View view2131296698;

  private View view2131296668;

  private View view2131296670;

  private View view2131296672;

  private View view2131296676;

  private View view2131296682;

  private View view2131296674;

  private View view2131296680;

  private View view2131296678;

  /**
   * Must run on the main thread, because it looks up views and sets listeners on them.
   */
  @UiThread
  public CMFHomeFrag_ViewBinding(final CMFHomeFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.cmf_home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.cmf_home_userwallet_limit, "field 'cmf_home_userwallet_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmfhome_comp_add_btn, "method 'goToAdd'");
    view2131296699 = view;
    // Calls the fragment's package-private handler directly, so each handler must keep its name
    // and stay in this package.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmfhome_call_btn, "method 'callHelpDesk'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callHelpDesk();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_csfsku_layout, "method 'selfSKU'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfSKU();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_csftopup_layout, "method 'csfTopUp'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_csptopup_layout, "method 'cspTopUp'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cspTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_topin_layout, "method 'topIn'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_txnrep_layout, "method 'cmfTxnLIst'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmfTxnLIst();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_ledgerrep_layout, "method 'cmfLedgerList'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmfLedgerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_topinrep_layout, "method 'cmfTopIn'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmfTopIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_topinlist_layout, "method 'cmfTopInlist'");
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmfTopInlist();
      }
    });
  }

  /**
   * Clears the target first so that a second call fails the null check, then nulls the bound
   * label, then removes each listener and drops its view.
   */
  @Override
  @CallSuper
  public void unbind() {
    CMFHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmf_home_userwallet_limit = null;

    // Removing each listener drops the anonymous listener's hold on the fragment, so the old views
    // no longer reference it.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
