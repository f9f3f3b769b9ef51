/*
 * Connects CSPTopInFrag's @BindView fields to the views in its layout and sends action-button
 * clicks to cspTopin. unbind releases the fields and the listener.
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

public class CSPTopInFrag_ViewBinding implements Unbinder {
  private CSPTopInFrag target;

  private View actionBtnView;

  /**
   * Each required lookup throws an exception naming the field if the id is missing or the view has
   * the wrong type. A layout change therefore fails here, before the fragment can use a null
   * field.
   */
  @UiThread
  public CSPTopInFrag_ViewBinding(final CSPTopInFrag target, View source) {
    this.target = target;

    View view;
    target.cmf_csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_process_screen, "field 'cmf_csptopin_process_screen'", LinearLayout.class);
    target.cmf_csptopin_csf_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csf_selector, "field 'cmf_csptopin_csf_selector'", SearchableSpinner.class);
    // The CSF and CSP spinners are separate views. Both must exist in the layout, because the
    // fragment's listeners and getResponse use each of them.
    target.cmf_csptopin_csp_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csp_selector, "field 'cmf_csptopin_csp_selector'", SearchableSpinner.class);
    target.cmf_csptopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinamount_input, "field 'cmf_csptopin_topinamount_input'", EditText.class);
    target.cmf_csptopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinremarks_input, "field 'cmf_csptopin_topinremarks_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn' and method 'cspTopin'");
    target.cmf_csptopin_action_btn = Utils.castView(view, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn'", Button.class);
    // Kept only so that unbind can remove the click listener.
    actionBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the main
    // thread, so a quick double tap calls cspTopin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cspTopin();
      }
    });
  }

  /**
   * Valid once per binding. The target is set to null first, so a second call throws
   * IllegalStateException instead of clearing the fields again.
   */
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

    // Detaches the listener so that later clicks can no longer reach cspTopin on the unbound
    // fragment.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
