/*
 * Connects CSFTopInFrag to its inflated layout. The constructor looks up each required view by id,
 * casts it into the fragment's fields, and gives the action button a debounced click listener that
 * calls csfTopin. unbind reverses this by nulling the fields and the listener, and it can run only
 * once per binding.
 */
package com.ns.aeps.cmfpackage.fragments;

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

public class CSFTopInFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private CSFTopInFrag target;

  /**
   * Kept so unbind can still remove the click listener after it has nulled the fragment's button
   * field.
   */
  private View actionBtnView;

  @UiThread
  public CSFTopInFrag_ViewBinding(final CSFTopInFrag target, View source) {
    this.target = target;

    target.csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.csptopin_process_screen, "field 'csptopin_process_screen'", LinearLayout.class);
    target.csftopin_user_selector = Utils.findRequiredViewAsType(source, R.id.csftopin_user_selector, "field 'csftopin_user_selector'", SearchableSpinner.class);
    target.csftopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinamount_input, "field 'csftopin_topinamount_input'", EditText.class);
    target.csftopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinremarks_input, "field 'csftopin_topinremarks_input'", EditText.class);
    // Fetched as a plain View so the same reference can be cast into the field and also carry the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.csftopin_action_btn, "field 'csftopin_action_btn' and method 'csfTopin'");
    target.csftopin_action_btn = Utils.castView(view, R.id.csftopin_action_btn, "field 'csftopin_action_btn'", Button.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.csfTopin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSFTopInFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csptopin_process_screen = null;
    target.csftopin_user_selector = null;
    target.csftopin_topinamount_input = null;
    target.csftopin_topinremarks_input = null;
    target.csftopin_action_btn = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
