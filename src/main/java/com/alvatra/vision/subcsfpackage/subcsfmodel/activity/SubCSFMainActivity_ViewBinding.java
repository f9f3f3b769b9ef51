/*
 * Wires SubCSFMainActivity's annotated fields. The constructor finds both views under the given
 * root, casts them to their field types, and attaches a debouncing click listener that calls
 * refreshhome. unbind clears the fields and the listener and works once; a second call throws
 * IllegalStateException.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class SubCSFMainActivity_ViewBinding implements Unbinder {
  private SubCSFMainActivity target;

  private View usernametagView;

  @UiThread
  public SubCSFMainActivity_ViewBinding(SubCSFMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCSFMainActivity_ViewBinding(final SubCSFMainActivity target, View source) {
    this.target = target;

    View view;
    target.mainsubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.mainsubcsf_process_screen, "field 'mainsubcsf_process_screen'", LinearLayout.class);
    // findRequiredView throws instead of returning null when the id is absent, and it uses the
    // description string in that error message.
    view = Utils.findRequiredView(source, R.id.mainsubcsf_usernametag, "field 'mainsubcsf_usernametag' and method 'refreshhome'");
    target.mainsubcsf_usernametag = Utils.castView(view, R.id.mainsubcsf_usernametag, "field 'mainsubcsf_usernametag'", TextView.class);
    // Kept here so unbind can still remove the listener after the target's field has been nulled.
    usernametagView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so rapid taps
    // on the name tag do not queue several fragment replacements.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshhome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCSFMainActivity target = this.target;
    // The target is nulled on the first call, and this check is what makes the binding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainsubcsf_process_screen = null;
    target.mainsubcsf_usernametag = null;

    usernametagView.setOnClickListener(null);
    usernametagView = null;
  }
}
