/*
 * Connects ReplyBoxFrag to its layout. The constructor looks up each view by id, casts it, stores
 * it on the fragment, and attaches click listeners that call tatDate and reply_action. unbind
 * reverses all of this, clearing the fields and listeners, and can run only once per binding.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;

public class ReplyBoxFrag_ViewBinding implements Unbinder {
  private ReplyBoxFrag target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View view2131297243;

  private View view2131297236;

  @UiThread
  public ReplyBoxFrag_ViewBinding(final ReplyBoxFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that message.
    target.replybox_response_input = Utils.findRequiredViewAsType(source, R.id.replybox_response_input, "field 'replybox_response_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.replybox_tatdate_btn, "field 'replybox_tatdate_btn' and method 'tatDate'");
    target.replybox_tatdate_btn = Utils.castView(view, R.id.replybox_tatdate_btn, "field 'replybox_tatdate_btn'", RelativeLayout.class);
    view2131297243 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reply_action();
      }
    });
    target.replybox_process_screen = Utils.findRequiredViewAsType(source, R.id.replybox_process_screen, "field 'replybox_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyBoxFrag target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Listeners are removed so the views no longer hold callbacks into the fragment.
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
  }
}
