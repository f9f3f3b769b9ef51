/*
 * Binds the channel top-in fragment's layout views to its fields by looking each one up by id in
 * the given root view, and sends clicks on the action button to the fragment's submit method.
 * unbind undoes this: it clears each field it set and detaches the click listener. It can run only
 * once; a second call throws.
 */
package com.ns.aeps.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentChannelTopIn_ViewBinding implements Unbinder {
  private FragmentChannelTopIn target;

  /**
   * Kept apart from the target's button field so that unbind can still reach the view after the
   * target reference has been cleared.
   */
  private View submitBtnView;

  @UiThread
  public FragmentChannelTopIn_ViewBinding(final FragmentChannelTopIn target, View source) {
    this.target = target;

    target.channeltopin_serachlay = Utils.findRequiredViewAsType(source, R.id.channeltopin_serachlay, "field 'channeltopin_serachlay'", LinearLayout.class);
    target.channeltopin_user_selector = Utils.findRequiredViewAsType(source, R.id.channeltopin_user_selector, "field 'channeltopin_user_selector'", SearchableSpinner.class);
    target.channeltopin_process_screen = Utils.findRequiredViewAsType(source, R.id.channeltopin_process_screen, "field 'channeltopin_process_screen'", LinearLayout.class);
    target.channeltopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinamount_input, "field 'channeltopin_topinamount_input'", EditText.class);
    target.channeltopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinremarks_input, "field 'channeltopin_topinremarks_input'", EditText.class);
    // The description string is only used in the exception thrown when the id is missing from the
    // layout, naming both the field and the method that need it.
    View view = Utils.findRequiredView(source, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn' and method 'submit'");
    target.channeltopin_action_btn = Utils.castView(view, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn'", Button.class);
    submitBtnView = view;
    // The debouncing listener collapses taps that arrive in quick succession into one, so a double
    // tap does not call submit twice.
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
    // Clearing target before anything else is what makes a second unbind call fail here instead of
    // touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channeltopin_serachlay = null;
    target.channeltopin_user_selector = null;
    target.channeltopin_process_screen = null;
    target.channeltopin_topinamount_input = null;
    target.channeltopin_topinremarks_input = null;
    target.channeltopin_action_btn = null;

    // Without this, the view would keep the anonymous listener, which captures target, so the
    // fragment would still be reachable through its old button.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
