/*
 * Connects ComplaintReplyFrag's @BindView fields and its two @OnClick methods to the views under a
 * given root, and later disconnects them. The constructor looks up each id with the required-view
 * helpers, which throw when an id is absent or of the wrong type. It assigns the fragment fields
 * and keeps the two clickable views so unbind can remove their listeners. unbind clears target
 * first, so a second unbind throws instead of running twice.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

/**
 * One instance serves one bound view tree; it holds the fragment until unbind.
 */
public class ComplaintReplyFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ComplaintReplyFrag target;

  /**
   * Holds the call icon only so unbind can detach its listener.
   */
  private View view2131296759;

  /**
   * Holds the reply button for the same reason; no fragment field points at it.
   */
  private View view2131296765;

  @UiThread
  public ComplaintReplyFrag_ViewBinding(final ComplaintReplyFrag target, View source) {
    this.target = target;

    View view;
    target.compreply_process_screen = Utils.findRequiredViewAsType(source, R.id.compreply_process_screen, "field 'compreply_process_screen'", LinearLayout.class);
    target.compreplylist_swipe_container = Utils.findRequiredViewAsType(source, R.id.compreplylist_swipe_container, "field 'compreplylist_swipe_container'", SwipeRefreshLayout.class);
    target.compreply_item_id = Utils.findRequiredViewAsType(source, R.id.compreply_item_id, "field 'compreply_item_id'", TextView.class);
    target.compreply_item_status = Utils.findRequiredViewAsType(source, R.id.compreply_item_status, "field 'compreply_item_status'", TextView.class);
    target.compreply_item_status_indicator = Utils.findRequiredViewAsType(source, R.id.compreply_item_status_indicator, "field 'compreply_item_status_indicator'", ImageView.class);
    target.compreply_item_appname = Utils.findRequiredViewAsType(source, R.id.compreply_item_appname, "field 'compreply_item_appname'", TextView.class);
    target.compreply_item_comptype_descr = Utils.findRequiredViewAsType(source, R.id.compreply_item_comptype_descr, "field 'compreply_item_comptype_descr'", TextView.class);
    target.compreply_item_comp_descr = Utils.findRequiredViewAsType(source, R.id.compreply_item_comp_descr, "field 'compreply_item_comp_descr'", TextView.class);
    target.compreply_item_cus_name = Utils.findRequiredViewAsType(source, R.id.compreply_item_cus_name, "field 'compreply_item_cus_name'", TextView.class);
    target.compreply_item_compdate = Utils.findRequiredViewAsType(source, R.id.compreply_item_compdate, "field 'compreply_item_compdate'", TextView.class);
    // Looked up once and used both for the compreply_item_call field and as the click source for
    // call().
    view = Utils.findRequiredView(source, R.id.compreply_item_call, "field 'compreply_item_call' and method 'call'");
    target.compreply_item_call = Utils.castView(view, R.id.compreply_item_call, "field 'compreply_item_call'", ImageView.class);
    view2131296759 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not place two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.compreply_toolbar = Utils.findRequiredViewAsType(source, R.id.compreply_toolbar, "field 'compreply_toolbar'", Toolbar.class);
    target.replyapp_bar = Utils.findRequiredViewAsType(source, R.id.replyapp_bar, "field 'replyapp_bar'", AppBarLayout.class);
    target.compreplylist_recycle = Utils.findRequiredViewAsType(source, R.id.compreplylist_recycle, "field 'compreplylist_recycle'", RecyclerView.class);
    // Bound only for its click handler, so only the presence of the view is checked, not its type.
    view = Utils.findRequiredView(source, R.id.compreply_item_reply, "method 'reply'");
    view2131296765 = view;
    // Repeated taps on reply are debounced as well, preventing two ReplyBoxFrag transactions from
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
  }

  /**
   * Nulls every view field on the fragment and removes both click listeners, so the detached views
   * no longer hold the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ComplaintReplyFrag target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compreply_process_screen = null;
    target.compreplylist_swipe_container = null;
    target.compreply_item_id = null;
    target.compreply_item_status = null;
    target.compreply_item_status_indicator = null;
    target.compreply_item_appname = null;
    target.compreply_item_comptype_descr = null;
    target.compreply_item_comp_descr = null;
    target.compreply_item_cus_name = null;
    target.compreply_item_compdate = null;
    target.compreply_item_call = null;
    target.compreply_toolbar = null;
    target.replyapp_bar = null;
    target.compreplylist_recycle = null;

    // Listeners are removed before the stored references are dropped, since the view fields are
    // the only path to them.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
  }
}
