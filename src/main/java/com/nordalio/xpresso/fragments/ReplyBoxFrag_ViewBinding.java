/*
 * Links ReplyBoxFrag to its inflated layout for ButterKnife. The constructor finds each annotated
 * view by id and stores it in the matching fragment field. It also attaches debounced click
 * listeners that call tatDate and reply_action. unbind reverses this: it nulls every field and
 * detaches both listeners, and it throws if the bindings are already cleared.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;

public class ReplyBoxFrag_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which marks the binding as cleared.
   */
  private ReplyBoxFrag target;

  /**
   * The TAT date button, kept so unbind can remove its click listener.
   */
  private View view2131297196;

  /**
   * The action button, kept so unbind can remove its click listener.
   */
  private View view2131297189;

  @UiThread
  public ReplyBoxFrag_ViewBinding(final ReplyBoxFrag target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with a message naming the field if the id is missing or
    // the view has another type.
    target.replybox_response_input = Utils.findRequiredViewAsType(source, R.id.replybox_response_input, "field 'replybox_response_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.replybox_tatdate_btn, "field 'replybox_tatdate_btn' and method 'tatDate'");
    target.replybox_tatdate_btn = Utils.castView(view, R.id.replybox_tatdate_btn, "field 'replybox_tatdate_btn'", RelativeLayout.class);
    view2131297196 = view;
    // DebouncingOnClickListener drops a tap that arrives straight after another, so a double tap
    // opens one picker.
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
    view2131297189 = view;
    // Debounced the same way, so a quick double tap sends one reply post instead of two.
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
    // A second unbind call fails here, because the first call set target to null.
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

    // Listeners are detached so the buttons no longer refer back to the fragment after unbinding.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
  }
}
