/*
 * Connects CSFTopInFrag's @BindView fields to views in the inflated layout and sends clicks on the
 * action button to csfTopin. unbind undoes both.
 */
package com.smart.pay.cmfpackage.fragments;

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

public class CSFTopInFrag_ViewBinding implements Unbinder {
  private CSFTopInFrag target;

  private View actionBtnView;

  /**
   * Each required lookup throws an exception naming the field if the id is missing or the view has
   * another type. A layout change therefore fails at bind time instead of leaving a null field.
   */
  @UiThread
  public CSFTopInFrag_ViewBinding(final CSFTopInFrag target, View source) {
    this.target = target;

    View view;
    target.csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.csptopin_process_screen, "field 'csptopin_process_screen'", LinearLayout.class);
    target.csftopin_user_selector = Utils.findRequiredViewAsType(source, R.id.csftopin_user_selector, "field 'csftopin_user_selector'", SearchableSpinner.class);
    target.csftopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinamount_input, "field 'csftopin_topinamount_input'", EditText.class);
    target.csftopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinremarks_input, "field 'csftopin_topinremarks_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.csftopin_action_btn, "field 'csftopin_action_btn' and method 'csfTopin'");
    target.csftopin_action_btn = Utils.castView(view, R.id.csftopin_action_btn, "field 'csftopin_action_btn'", Button.class);
    // Kept so that unbind can detach the click listener after the fragment's fields are cleared.
    actionBtnView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs on the
    // main thread, so a rapid double tap does not post the top-in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopin();
      }
    });
  }

  /**
   * Valid once per binding. The target is set to null first, so a second call throws
   * IllegalStateException.
   */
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

    // Detaches the listener so that later clicks can no longer reach csfTopin on the unbound
    // fragment.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
