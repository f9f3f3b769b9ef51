/*
 * Connects ReplyBoxFrag's annotated fields and click methods to the views in its inflated layout.
 * The constructor looks up each view by id, casts it to the field's type and stores it, and gives
 * the two clickable views listeners that call tatDate and reply_action. unbind reverses this by
 * clearing the fields and listeners, and it can run only once.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;

public class ReplyBoxFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ReplyBoxFrag target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View tatdateBtnView;
  private View actionBtnView;

  @UiThread
  public ReplyBoxFrag_ViewBinding(ReplyBoxFrag target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error.
    target.replybox_response_input = Utils.findRequiredViewAsType(source, R.id.replybox_response_input, "field 'replybox_response_input'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.replybox_tatdate_btn, "field 'replybox_tatdate_btn' and method 'tatDate'");
    target.replybox_tatdate_btn = Utils.castView(view, R.id.replybox_tatdate_btn, "field 'replybox_tatdate_btn'", RelativeLayout.class);
    tatdateBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tatDate();
      }
    });
    target.replybox_tatdate_value = Utils.findRequiredViewAsType(source, R.id.replybox_tatdate_value, "field 'replybox_tatdate_value'", TextView.class);
    target.replybox_status_selector = Utils.findRequiredViewAsType(source, R.id.replybox_status_selector, "field 'replybox_status_selector'", Spinner.class);
    target.replybox_usertype_lay = Utils.findRequiredViewAsType(source, R.id.replybox_usertype_lay, "field 'replybox_usertype_lay'", LinearLayout.class);
    target.replybox_assignusertype_selector = Utils.findRequiredViewAsType(source, R.id.replybox_assignusertype_selector, "field 'replybox_assignusertype_selector'", Spinner.class);
    target.replybox_assignto_lay = Utils.findRequiredViewAsType(source, R.id.replybox_assignto_lay, "field 'replybox_assignto_lay'", LinearLayout.class);
    target.replybox_assignto_selector = Utils.findRequiredViewAsType(source, R.id.replybox_assignto_selector, "field 'replybox_assignto_selector'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.replybox_action_btn, "field 'replybox_action_btn' and method 'reply_action'");
    target.replybox_action_btn = Utils.castView(view, R.id.replybox_action_btn, "field 'replybox_action_btn'", Button.class);
    actionBtnView = view;
    // The same debouncing guards the action button, so a quick double tap does not call
    // reply_action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.reply_action();
      }
    });
    target.replybox_process_screen = Utils.findRequiredViewAsType(source, R.id.replybox_process_screen, "field 'replybox_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyBoxFrag target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replybox_response_input = null;
    target.replybox_tatdate_btn = null;
    target.replybox_tatdate_value = null;
    target.replybox_status_selector = null;
    target.replybox_usertype_lay = null;
    target.replybox_assignusertype_selector = null;
    target.replybox_assignto_lay = null;
    target.replybox_assignto_selector = null;
    target.replybox_action_btn = null;
    target.replybox_process_screen = null;

    // Listeners are removed so the views no longer hold references to this binding and, through
    // it, to the fragment.
    tatdateBtnView.setOnClickListener(null);
    tatdateBtnView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
