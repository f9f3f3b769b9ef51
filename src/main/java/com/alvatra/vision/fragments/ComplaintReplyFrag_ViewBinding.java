/*
 * Connects ComplaintReplyFrag's annotated fields and click handlers to the views of an inflated
 * layout, and later undoes that connection. The constructor looks up each required view by ID,
 * casts it to the field's type and stores it on the target, then attaches debounced click
 * listeners that forward to call() and reply(). unbind() nulls every field, detaches both
 * listeners and drops the target.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;

/**
 * Keeps the target and the two clickable views so that unbind() can clear the fields and remove
 * the listeners later.
 */
public class ComplaintReplyFrag_ViewBinding implements Unbinder {
  private ComplaintReplyFrag target;

  private View callView;

  private View replyView;

  /**
   * Throws an exception naming the field or method if a required view is absent from source or has
   * the wrong type; the description strings are used only in that message.
   */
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
    // The call icon is looked up once and serves both as the compreply_item_call field and as the
    // click source for call().
    view = Utils.findRequiredView(source, R.id.compreply_item_call, "field 'compreply_item_call' and method 'call'");
    target.compreply_item_call = Utils.castView(view, R.id.compreply_item_call, "field 'compreply_item_call'", ImageView.class);
    callView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so quick repeated
    // taps do not each start a call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    target.compreply_toolbar = Utils.findRequiredViewAsType(source, R.id.compreply_toolbar, "field 'compreply_toolbar'", Toolbar.class);
    target.replyapp_bar = Utils.findRequiredViewAsType(source, R.id.replyapp_bar, "field 'replyapp_bar'", AppBarLayout.class);
    target.compreplylist_recycle = Utils.findRequiredViewAsType(source, R.id.compreplylist_recycle, "field 'compreplylist_recycle'", RecyclerView.class);
    // The reply button has no field of its own; it is kept only so that unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.compreply_item_reply, "method 'reply'");
    replyView = view;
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
    // Reading target and then nulling it makes a second unbind() throw instead of clearing the
    // fields twice.
    ComplaintReplyFrag target = this.target;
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

    // Removing the listeners means the views no longer hold a reference back to the fragment.
    callView.setOnClickListener(null);
    callView = null;
    replyView.setOnClickListener(null);
    replyView = null;
  }
}
