/*
 * Connects MTSearchSenderFrag's @BindView fields and @OnClick methods to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each id in source, assigns the cast
 * view to the matching fragment field, and wires the two buttons to searchSender() and enroll().
 * unbind() reverses this and may run only once per instance.
 */
package com.nordalio.xpresso.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;

public class MTSearchSenderFrag_ViewBinding implements Unbinder {
  /**
   * unbind() clears this reference, and null marks the bindings as already released.
   */
  private MTSearchSenderFrag target;

  /**
   * The two clickable views are kept here so unbind() can still remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View searchSenderView;
  private View enrollView;

  @UiThread
  public MTSearchSenderFrag_ViewBinding(final MTSearchSenderFrag target, View source) {
    this.target = target;

    // If an id is missing from source or the view has a different type, findRequiredViewAsType
    // throws an exception naming the field, so the layout and the fragment's fields must agree.
    target.mt_searchsender_process_screen = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_process_screen, "field 'mt_searchsender_process_screen'", LinearLayout.class);
    target.mt_searchsender_mobile_input = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_mobile_input, "field 'mt_searchsender_mobile_input'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mt_searchsender_action_btn, "field 'mt_searchsender_action_btn' and method 'searchSender'");
    target.mt_searchsender_action_btn = Utils.castView(view, R.id.mt_searchsender_action_btn, "field 'mt_searchsender_action_btn'", Button.class);
    searchSenderView = view;
    // A DebouncingOnClickListener filters rapid repeat taps, so a double tap does not start two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSender();
      }
    });
    target.mt_searchsender_lay = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_lay, "field 'mt_searchsender_lay'", CardView.class);
    target.mt_searchsender_prftag = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_prftag, "field 'mt_searchsender_prftag'", TextView.class);
    target.mt_searchsender_hiddenlay = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_hiddenlay, "field 'mt_searchsender_hiddenlay'", LinearLayout.class);
    target.mt_searchsender_number = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_number, "field 'mt_searchsender_number'", TextView.class);
    target.mt_searchsender_name = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_name, "field 'mt_searchsender_name'", TextView.class);
    target.mt_searchsender_pin = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_pin, "field 'mt_searchsender_pin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_searchsender_enroll_btn, "field 'mt_searchsender_enroll_btn' and method 'enroll'");
    target.mt_searchsender_enroll_btn = Utils.castView(view, R.id.mt_searchsender_enroll_btn, "field 'mt_searchsender_enroll_btn'", Button.class);
    enrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enroll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MTSearchSenderFrag target = this.target;
    // A second unbind() on the same instance fails here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be released while the fragment object itself lives on.
    target.mt_searchsender_process_screen = null;
    target.mt_searchsender_mobile_input = null;
    target.mt_searchsender_action_btn = null;
    target.mt_searchsender_lay = null;
    target.mt_searchsender_prftag = null;
    target.mt_searchsender_hiddenlay = null;
    target.mt_searchsender_number = null;
    target.mt_searchsender_name = null;
    target.mt_searchsender_pin = null;
    target.mt_searchsender_enroll_btn = null;

    // The listeners are removed through the stored references, because the fragment's button
    // fields are already null at this point.
    searchSenderView.setOnClickListener(null);
    searchSenderView = null;
    enrollView.setOnClickListener(null);
    enrollView = null;
  }
}
