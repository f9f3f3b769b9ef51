/*
 * Connects CSPTopInFrag to its inflated layout. The constructor finds each required view by id,
 * including both searchable spinners, casts it into the fragment's fields, and gives the action
 * button a debounced click listener that calls cspTopin. unbind clears those fields and the
 * listener, and throws IllegalStateException if the binding was already cleared.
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

public class CSPTopInFrag_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null target marks a binding that has already been cleared.
   */
  private CSPTopInFrag target;

  /**
   * Kept so unbind can detach the click listener after it has nulled the fragment's button field.
   */
  private View actionBtnView;

  @UiThread
  public CSPTopInFrag_ViewBinding(final CSPTopInFrag target, View source) {
    this.target = target;

    target.cmf_csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_process_screen, "field 'cmf_csptopin_process_screen'", LinearLayout.class);
    target.cmf_csptopin_csf_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csf_selector, "field 'cmf_csptopin_csf_selector'", SearchableSpinner.class);
    target.cmf_csptopin_csp_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csp_selector, "field 'cmf_csptopin_csp_selector'", SearchableSpinner.class);
    target.cmf_csptopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinamount_input, "field 'cmf_csptopin_topinamount_input'", EditText.class);
    target.cmf_csptopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinremarks_input, "field 'cmf_csptopin_topinremarks_input'", EditText.class);
    // Fetched as a plain View so one reference serves both the cast into the field and the click
    // listener. The message names both the field and the method, so a missing view is reported
    // against both.
    View view = Utils.findRequiredView(source, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn' and method 'cspTopin'");
    target.cmf_csptopin_action_btn = Utils.castView(view, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn'", Button.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cspTopin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSPTopInFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmf_csptopin_process_screen = null;
    target.cmf_csptopin_csf_selector = null;
    target.cmf_csptopin_csp_selector = null;
    target.cmf_csptopin_topinamount_input = null;
    target.cmf_csptopin_topinremarks_input = null;
    target.cmf_csptopin_action_btn = null;

    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
