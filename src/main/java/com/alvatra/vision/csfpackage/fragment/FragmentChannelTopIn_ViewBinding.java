/*
 * Binds a FragmentChannelTopIn's views and its submit action, then releases them. The constructor
 * finds each required view by id in the source view, casts it to its field's type and stores it on
 * the target, so a missing or mistyped view fails at bind time rather than on later use. The
 * action button also gets a debouncing click listener that calls target.submit(). unbind clears
 * the target's view fields and that listener; it works once, and a second call throws
 * IllegalStateException.
 */
package com.alvatra.vision.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentChannelTopIn_ViewBinding implements Unbinder {
  private FragmentChannelTopIn target;

  /**
   * Holds the action button so unbind can detach its listener after the target's own field has
   * been nulled.
   */
  private View view2131296636;

  @UiThread
  public FragmentChannelTopIn_ViewBinding(final FragmentChannelTopIn target, View source) {
    this.target = target;

    View view;
    target.channeltopin_serachlay = Utils.findRequiredViewAsType(source, R.id.channeltopin_serachlay, "field 'channeltopin_serachlay'", LinearLayout.class);
    target.channeltopin_user_selector = Utils.findRequiredViewAsType(source, R.id.channeltopin_user_selector, "field 'channeltopin_user_selector'", SearchableSpinner.class);
    target.channeltopin_process_screen = Utils.findRequiredViewAsType(source, R.id.channeltopin_process_screen, "field 'channeltopin_process_screen'", LinearLayout.class);
    target.channeltopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinamount_input, "field 'channeltopin_topinamount_input'", EditText.class);
    target.channeltopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinremarks_input, "field 'channeltopin_topinremarks_input'", EditText.class);
    // The view is fetched untyped first because the same view is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn' and method 'submit'");
    target.channeltopin_action_btn = Utils.castView(view, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn'", Button.class);
    view2131296636 = view;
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
    // Nulling target before the fields means any repeat call stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channeltopin_serachlay = null;
    target.channeltopin_user_selector = null;
    target.channeltopin_process_screen = null;
    target.channeltopin_topinamount_input = null;
    target.channeltopin_topinremarks_input = null;
    target.channeltopin_action_btn = null;

    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
