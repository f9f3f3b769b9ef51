/*
 * Connects CSFTopInFrag's annotated fields to the views in its inflated layout and routes taps on
 * the action button to csfTopin. The constructor looks up each required view by id and casts it,
 * keeping the button in view2131296825 so that unbind can later remove its click listener. unbind
 * nulls every bound field and may succeed only once per binding, since a second call throws.
 */
package com.alvatra.vision.cmfpackage.fragments;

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

public class CSFTopInFrag_ViewBinding implements Unbinder {
  private CSFTopInFrag target;

  private View view2131296825;

  @UiThread
  public CSFTopInFrag_ViewBinding(final CSFTopInFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.csptopin_process_screen, "field 'csptopin_process_screen'", LinearLayout.class);
    target.csftopin_user_selector = Utils.findRequiredViewAsType(source, R.id.csftopin_user_selector, "field 'csftopin_user_selector'", SearchableSpinner.class);
    target.csftopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinamount_input, "field 'csftopin_topinamount_input'", EditText.class);
    target.csftopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinremarks_input, "field 'csftopin_topinremarks_input'", EditText.class);
    // The button is looked up as a plain View first because it is needed both as the field and as
    // the view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.csftopin_action_btn, "field 'csftopin_action_btn' and method 'csfTopin'");
    target.csftopin_action_btn = Utils.castView(view, R.id.csftopin_action_btn, "field 'csftopin_action_btn'", Button.class);
    view2131296825 = view;
    // DebouncingOnClickListener forwards taps through doClick, so taps in quick succession are not
    // all passed on to csfTopin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSFTopInFrag target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at this check rather than
    // touching a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csptopin_process_screen = null;
    target.csftopin_user_selector = null;
    target.csftopin_topinamount_input = null;
    target.csftopin_topinremarks_input = null;
    target.csftopin_action_btn = null;

    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
