/*
 * Binds FragmentChannelTopIn's layout views into its fields and sends action button taps to
 * submit. It is built on the UI thread once the layout is inflated. unbind, called from the
 * fragment's onDestroyView, nulls every field and removes the click listener, and it throws if
 * called a second time. A layout lacking any listed id fails here rather than later.
 */
package com.nordalio.xpresso.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class FragmentChannelTopIn_ViewBinding implements Unbinder {
  /**
   * unbind clears this; a null value marks the binding as already released.
   */
  private FragmentChannelTopIn target;

  /**
   * Held only so unbind can detach the button's click listener.
   */
  private View view2131296589;

  @UiThread
  public FragmentChannelTopIn_ViewBinding(final FragmentChannelTopIn target, View source) {
    this.target = target;

    View view;
    target.channeltopin_serachlay = Utils.findRequiredViewAsType(source, R.id.channeltopin_serachlay, "field 'channeltopin_serachlay'", LinearLayout.class);
    target.channeltopin_user_selector = Utils.findRequiredViewAsType(source, R.id.channeltopin_user_selector, "field 'channeltopin_user_selector'", SearchableSpinner.class);
    target.channeltopin_process_screen = Utils.findRequiredViewAsType(source, R.id.channeltopin_process_screen, "field 'channeltopin_process_screen'", LinearLayout.class);
    target.channeltopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinamount_input, "field 'channeltopin_topinamount_input'", EditText.class);
    target.channeltopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.channeltopin_topinremarks_input, "field 'channeltopin_topinremarks_input'", EditText.class);
    // Fetched as a plain View so one object serves both the field and the listener; the
    // description names both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn' and method 'submit'");
    target.channeltopin_action_btn = Utils.castView(view, R.id.channeltopin_action_btn, "field 'channeltopin_action_btn'", Button.class);
    view2131296589 = view;
    // Debounced, so a quick double tap calls submit once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channeltopin_serachlay = null;
    target.channeltopin_user_selector = null;
    target.channeltopin_process_screen = null;
    target.channeltopin_topinamount_input = null;
    target.channeltopin_topinremarks_input = null;
    target.channeltopin_action_btn = null;

    // Detaching the listener drops the button's reference to the fragment.
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
