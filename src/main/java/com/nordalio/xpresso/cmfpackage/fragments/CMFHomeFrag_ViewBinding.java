/*
 * Connects CMFHomeFrag to its inflated layout. The constructor looks up the wallet TextView and
 * ten clickable views by resource id. It stores the TextView in the fragment's field and gives
 * each clickable view a listener that calls the matching fragment method. Each clickable view is
 * kept in its own field so unbind can clear its listener later. unbind may run once: target
 * doubles as the flag, and a second call throws IllegalStateException, which is why CMFHomeFrag
 * nulls its Unbinder after calling it.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class CMFHomeFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Later calls then detect that the bindings are gone.
   */
  private CMFHomeFrag target;

  /**
   * Each of these fields holds one clicked view so unbind can detach its listener. Each field name
   * carries the view's resource id.
   */
  private View view2131296652;

  private View view2131296651;

  private View view2131296621;

  private View view2131296623;

  private View view2131296625;

  private View view2131296629;

  private View view2131296635;

  private View view2131296627;

  private View view2131296633;

  private View view2131296631;

  @UiThread
  public CMFHomeFrag_ViewBinding(final CMFHomeFrag target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // Fails with an error naming this field if the layout lacks the id or the view is not a
    // TextView, so a layout change surfaces when the view is created rather than on first use.
    target.cmf_home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.cmf_home_userwallet_limit, "field 'cmf_home_userwallet_limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cmfhome_comp_add_btn, "method 'goToAdd'");
    view2131296652 = view;
    // The debouncing listener drops repeat clicks in quick succession, so a double tap does not
    // commit two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmfhome_call_btn, "method 'callHelpDesk'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callHelpDesk();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_csfsku_layout, "method 'selfSKU'");
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfSKU();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_csftopup_layout, "method 'csfTopUp'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_csptopup_layout, "method 'cspTopUp'");
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cspTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_topin_layout, "method 'topIn'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_txnrep_layout, "method 'cmfTxnLIst'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmfTxnLIst();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_ledgerrep_layout, "method 'cmfLedgerList'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmfLedgerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_topinrep_layout, "method 'cmfTopIn'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmfTopIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cmf_home_topinlist_layout, "method 'cmfTopInlist'");
    view2131296631 = view;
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
    // target is copied into a local before the field is nulled, so the remaining lines can still
    // clear the fragment's view field.
    CMFHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaving this null lets getResponse's null check skip the label for a reply that arrives
    // after the view is gone.
    target.cmf_home_userwallet_limit = null;

    // The anonymous listeners capture the final target parameter, so detaching them stops the
    // views from keeping the fragment reachable.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
