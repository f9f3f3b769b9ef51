/*
 * Connects CSFHomeFrag to its inflated layout. The constructor finds the three views the fragment
 * keeps as fields and the eleven views whose clicks call its navigation methods, and unbind
 * reverses all of it. Each click view is also kept in its own field so unbind can remove its
 * listener later. The fragment receives this object from ButterKnife.bind and calls unbind from
 * onDestroyView; a second call throws.
 */
package com.nordalio.xpresso.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class CSFHomeFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes it the flag that rejects a second unbind.
   */
  private CSFHomeFrag target;

  /**
   * Holds the csf_home_topinrep_layout view so unbind can detach the listener set on it; the other
   * ten view fields do the same for their own click targets.
   */
  private View view2131296766;

  private View view2131296755;

  private View view2131296760;

  private View view2131296751;

  private View view2131296762;

  private View view2131296749;

  private View view2131296757;

  private View view2131296747;

  private View view2131296768;

  private View view2131296753;

  private View view2131296764;

  @UiThread
  public CSFHomeFrag_ViewBinding(final CSFHomeFrag target, View source) {
    this.target = target;

    View view;
    // When the id is absent from the layout or the view has another type, the lookup throws with
    // the quoted description in its message. A layout change therefore surfaces at bind time
    // rather than as a later null dereference.
    target.csf_home_process_screen = Utils.findRequiredViewAsType(source, R.id.csf_home_process_screen, "field 'csf_home_process_screen'", LinearLayout.class);
    target.csf_home_userwallet_limit = Utils.findRequiredViewAsType(source, R.id.csf_home_userwallet_limit, "field 'csf_home_userwallet_limit'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, then cast to
    // RelativeLayout for the field and given the csfTopIn listener.
    view = Utils.findRequiredView(source, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout' and method 'csfTopIn'");
    target.csf_home_topinrep_layout = Utils.castView(view, R.id.csf_home_topinrep_layout, "field 'csf_home_topinrep_layout'", RelativeLayout.class);
    view2131296766 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not push the same fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by each anonymous listener, so each
        // listener keeps the fragment reachable until unbind removes it.
        target.csfTopIn();
      }
    });
    // Views that are only click targets are not cast; the description names the handler, so a
    // missing id reports which method could not be wired.
    view = Utils.findRequiredView(source, R.id.csf_home_mapedsubcsf_layout, "method 'mappedlist'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mappedlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_selfsku_layout, "method 'selfSKU'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selfSKU();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_channeltopup_layout, "method 'channelTopUp'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelTopUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_topin_layout, "method 'topIn'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_addsubcsf_layout, "method 'addSubCSF'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSubCSF();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_mapsubcsf_layout, "method 'mapSubCSF'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mapSubCSF();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_addcsp_layout, "method 'addCSP'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCSP();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_txnrep_layout, "method 'csfTxnLIst'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTxnLIst();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_ledgerrep_layout, "method 'csfLedgerList'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfLedgerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.csf_home_topinlist_layout, "method 'csfTopInlist'");
    view2131296764 = view;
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
    // Reading and then clearing target first makes a repeated call throw before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets CSFHomeFrag.getResponse detect a destroyed view and drop a
    // late reply.
    target.csf_home_process_screen = null;
    target.csf_home_userwallet_limit = null;
    target.csf_home_topinrep_layout = null;

    // Detaching each listener drops the fragment reference the listener carries, and nulling the
    // field leaves this object holding no views.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
