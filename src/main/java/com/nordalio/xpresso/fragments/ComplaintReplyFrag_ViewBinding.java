/*
 * Wires a ComplaintReplyFrag to its inflated layout with ButterKnife. The constructor looks up
 * each required view in source by id and stores it in the matching field of the fragment. It also
 * attaches click handlers that forward taps on the call and reply views to target.call() and
 * target.reply(). unbind() reverses this once, nulling the fragment's view fields and detaching
 * both listeners, so the fragment holds no views after its layout is gone. Both run on the UI
 * thread.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class ComplaintReplyFrag_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as already
   * released.
   */
  private ComplaintReplyFrag target;

  /**
   * Kept only so unbind() can remove the click listener from the call view.
   */
  private View compreplyItemCallView;

  /**
   * The reply view has no field in the fragment; this reference exists only to detach its listener
   * later.
   */
  private View compreplyItemReplyView;

  @UiThread
  public ComplaintReplyFrag_ViewBinding(final ComplaintReplyFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has the wrong type, so a layout change fails here rather than as a later null.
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
    // The call view is fetched once, untyped, so the same instance serves both as the fragment's
    // ImageView field and as the click target.
    view = Utils.findRequiredView(source, R.id.compreply_item_call, "field 'compreply_item_call' and method 'call'");
    target.compreply_item_call = Utils.castView(view, R.id.compreply_item_call, "field 'compreply_item_call'", ImageView.class);
    compreplyItemCallView = view;
    // DebouncingOnClickListener suppresses taps that repeat in quick succession, so a double tap
    // calls call() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.compreply_toolbar = Utils.findRequiredViewAsType(source, R.id.compreply_toolbar, "field 'compreply_toolbar'", Toolbar.class);
    target.replyapp_bar = Utils.findRequiredViewAsType(source, R.id.replyapp_bar, "field 'replyapp_bar'", AppBarLayout.class);
    target.compreplylist_recycle = Utils.findRequiredViewAsType(source, R.id.compreplylist_recycle, "field 'compreplylist_recycle'", RecyclerView.class);
    // Only a listener is attached here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.compreply_item_reply, "method 'reply'");
    compreplyItemReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintReplyFrag target = this.target;
    // A second unbind() fails at once instead of touching the views of a fragment that was already
    // released.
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

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // fragment reachable.
    compreplyItemCallView.setOnClickListener(null);
    compreplyItemCallView = null;
    compreplyItemReplyView.setOnClickListener(null);
    compreplyItemReplyView = null;
  }
}
