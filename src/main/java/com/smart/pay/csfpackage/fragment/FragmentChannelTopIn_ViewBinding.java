/*
 * Wires the views of a FragmentChannelTopIn layout into the fragment's fields and routes clicks on
 * the action button to the fragment's submit method. unbind undoes both, and it may run only once
 * for each binding.
 */
package com.smart.pay.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Holds the fragment until unbind, which treats a null target as its "already unbound" marker.
 */
public class FragmentChannelTopIn_ViewBinding implements Unbinder {
  private FragmentChannelTopIn target;

  /**
   * Kept apart from the fragment's button field so unbind can still remove the click listener
   * after that field has been nulled.
   */
  private View actionBtnView;

  @UiThread
  public FragmentChannelTopIn_ViewBinding(final FragmentChannelTopIn target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from source or the view has a different type,
    // so a layout change shows up during binding rather than later as a null field.
    target.channeltopin_serachlay = Utils.findRequiredViewAsType(source, R.id.channeltopin_serachlay, "field 'channeltopin_serachlay'", LinearLayout.class);
    target.channeltopin_user_selector = Utils.findRequiredViewAsType(source, R.id.channeltopin_user_selector, "field 'channeltopin_user_selector'", SearchableSpinner.class);
    target.channeltopin_process_screen = Utils.findRequiredViewAsType(source, R.id.channeltopin_process_screen, "field 'channeltopin_process_screen'", LinearLayout.class);
    target.channeltopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinamount_input, "field 'channeltopin_topinamount_input'", EditText.class);
    target.channeltopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinremarks_input, "field 'channeltopin_topinremarks_input'", EditText.class);
    View view;
    // The plain lookup comes first so the same View can serve as both the typed button field and
    // the holder of the listener.
    view = Utils.findRequiredView(source, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn' and method 'submit'");
    target.channeltopin_action_btn = Utils.castView(view, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn'", Button.class);
    actionBtnView = view;
    // The debouncing listener drops a click that comes too soon after another, so a quick double
    // tap calls submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChannelTopIn target = this.target;
    // A second unbind call fails here instead of silently clearing the fields of a fragment that
    // is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channeltopin_serachlay = null;
    target.channeltopin_user_selector = null;
    target.channeltopin_process_screen = null;
    target.channeltopin_topinamount_input = null;
    target.channeltopin_topinremarks_input = null;
    target.channeltopin_action_btn = null;

    // Removing the listener drops the inner class, which captures the fragment, so the button no
    // longer keeps the fragment reachable.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
