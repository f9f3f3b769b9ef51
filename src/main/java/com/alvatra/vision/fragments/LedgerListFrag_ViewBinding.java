/*
 * Connects LedgerListFrag to its layout. The constructor looks up each required view by id and
 * stores it in the matching fragment field. It also attaches debounced click listeners to the
 * from-date, to-date and search buttons, which call frmDate, toDate and search. unbind reverses
 * this by clearing the fragment's view fields and the three listeners, and it can succeed only
 * once.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class LedgerListFrag_ViewBinding implements Unbinder {
  private LedgerListFrag target;

  /**
   * Each of these fields holds a view that carries a click listener, kept so that unbind can
   * remove the listener.
   */
  private View view2131297035;

  private View view2131297043;

  private View view2131297042;

  @UiThread
  public LedgerListFrag_ViewBinding(final LedgerListFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the view is missing or of another
    // type. So the inflated layout must contain every one of these ids with the declared type.
    target.ledger_process_screen = Utils.findRequiredViewAsType(source, R.id.ledger_process_screen, "field 'ledger_process_screen'", LinearLayout.class);
    target.ledgerlist_filter = Utils.findRequiredViewAsType(source, R.id.ledgerlist_filter, "field 'ledgerlist_filter'", ImageView.class);
    // For views that also get a click handler, the view is found once, cast into the fragment
    // field, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ledgerlist_frmdate_btn, "field 'ledgerlist_frmdate_btn' and method 'frmDate'");
    target.ledgerlist_frmdate_btn = Utils.castView(view, R.id.ledgerlist_frmdate_btn, "field 'ledgerlist_frmdate_btn'", RelativeLayout.class);
    view2131297035 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap
    // opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frmDate();
      }
    });
    target.ledgerlist_frmdate_value = Utils.findRequiredViewAsType(source, R.id.ledgerlist_frmdate_value, "field 'ledgerlist_frmdate_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ledgerlist_todate_btn, "field 'ledgerlist_todate_btn' and method 'toDate'");
    target.ledgerlist_todate_btn = Utils.castView(view, R.id.ledgerlist_todate_btn, "field 'ledgerlist_todate_btn'", RelativeLayout.class);
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDate();
      }
    });
    target.ledgerlist_todate_value = Utils.findRequiredViewAsType(source, R.id.ledgerlist_todate_value, "field 'ledgerlist_todate_value'", TextView.class);
    target.usertype_lay = Utils.findRequiredViewAsType(source, R.id.usertype_lay, "field 'usertype_lay'", LinearLayout.class);
    target.ledgerlist_user_selector = Utils.findRequiredViewAsType(source, R.id.ledgerlist_user_selector, "field 'ledgerlist_user_selector'", SearchableSpinner.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.ledger_swipe_container = Utils.findRequiredViewAsType(source, R.id.ledger_swipe_container, "field 'ledger_swipe_container'", SwipeRefreshLayout.class);
    target.ledgerlist_recycle = Utils.findRequiredViewAsType(source, R.id.ledgerlist_recycle, "field 'ledgerlist_recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ledgerlist_searchbtn, "field 'ledgerlist_searchbtn' and method 'search'");
    target.ledgerlist_searchbtn = Utils.castView(view, R.id.ledgerlist_searchbtn, "field 'ledgerlist_searchbtn'", RelativeLayout.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerListFrag target = this.target;
    // Clearing target first makes a second call throw instead of touching a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that still runs on the
    // fragment must not use them.
    target.ledger_process_screen = null;
    target.ledgerlist_filter = null;
    target.ledgerlist_frmdate_btn = null;
    target.ledgerlist_frmdate_value = null;
    target.ledgerlist_todate_btn = null;
    target.ledgerlist_todate_value = null;
    target.usertype_lay = null;
    target.ledgerlist_user_selector = null;
    target.filter_layout = null;
    target.ledger_swipe_container = null;
    target.ledgerlist_recycle = null;
    target.ledgerlist_searchbtn = null;

    // Detaching the listeners stops the views from calling back into a fragment whose fields are
    // now null.
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
