/*
 * Connects CMFHomeFrag's bound field and its ten click handlers to views in the fragment's
 * inflated layout, and undoes that on unbind. The constructor looks up each view, failing if the
 * layout lacks one. It sets the wallet TextView on the fragment and gives every clickable view a
 * DebouncingOnClickListener that calls the matching fragment method. Each clickable view is kept
 * in a field so unbind can remove its listener later. ButterKnife.bind in CMFHomeFrag.onCreateView
 * creates this object and returns it as the Unbinder that onDestroyView calls.
 */
package com.smart.pay.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class CMFHomeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CMFHomeFrag target;

  /**
   * Each of these ten fields keeps one clickable view so unbind can detach its listener; nothing
   * else in the class reads them.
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

  @UiThread
  public CMFHomeFrag_ViewBinding(final CMFHomeFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view is
    // not a TextView, so a layout change shows up at bind time instead of as a later null.
    target.cmf_home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.cmf_home_userwallet_limit, "field 'cmf_home_userwallet_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmfhome_comp_add_btn, "method 'goToAdd'");
    view2131296699 = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so a quick
    // double tap can't commit the same fragment transaction twice.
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

  @Override
  @CallSuper
  public void unbind() {
    CMFHomeFrag target = this.target;
    // Calling unbind twice throws; CMFHomeFrag avoids this by nulling its unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so this binding stops holding the fragment.
    this.target = null;

    target.cmf_home_userwallet_limit = null;

    // Removing each listener drops the anonymous listener's captured reference to the fragment,
    // and nulling the field lets the view itself be released.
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
