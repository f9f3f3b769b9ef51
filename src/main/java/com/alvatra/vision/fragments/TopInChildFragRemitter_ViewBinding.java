/*
 * Binds the remitter top-in screen's views from an inflated layout into fields of a
 * TopInChildFragRemitter, and wires three clickable views to its remitterAction, selectPick and
 * goBack methods. The constructor does every lookup at once and throws if a required id is missing
 * or has the wrong view type. unbind undoes this by nulling the fields and detaching the
 * listeners. The three click views are kept in this class, not only on the target, so unbind can
 * still clear their listeners; the cancel view has no target field at all.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TopInChildFragRemitter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TopInChildFragRemitter target;

  /**
   * Kept so unbind can remove this view's click listener after the target's own field has been
   * nulled.
   */
  private View actionBtnView;

  private View attachBtnView;

  private View cancelBtnView;

  @UiThread
  public TopInChildFragRemitter_ViewBinding(final TopInChildFragRemitter target, View source) {
    this.target = target;

    View view;
    target.topin_remitter_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_remitter_process_screen, "field 'topin_remitter_process_screen'", LinearLayout.class);
    target.topin_remitter_selector = Utils.findRequiredViewAsType(source, R.id.topin_remitter_selector, "field 'topin_remitter_selector'", SearchableSpinner.class);
    target.topin_remitter_name_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_name_input, "field 'topin_remitter_name_input'", EditText.class);
    target.topin_remitter_refnumber_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_refnumber_input, "field 'topin_remitter_refnumber_input'", EditText.class);
    target.topin_remitter_branchname_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_branchname_input, "field 'topin_remitter_branchname_input'", EditText.class);
    target.topin_remitter_branchcode_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_branchcode_input, "field 'topin_remitter_branchcode_input'", EditText.class);
    target.topin_remitter_remarks_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_remarks_input, "field 'topin_remitter_remarks_input'", EditText.class);
    // One lookup serves both the topin_benef_action_btn field and the click source for
    // remitterAction; the description names both, so a missing id reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn' and method 'remitterAction'");
    target.topin_benef_action_btn = Utils.castView(view, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn'", Button.class);
    actionBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls remitterAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remitterAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_remitter_attach_btn, "field 'topin_remitter_attach_btn' and method 'selectPick'");
    target.topin_remitter_attach_btn = Utils.castView(view, R.id.topin_remitter_attach_btn, "field 'topin_remitter_attach_btn'", RelativeLayout.class);
    attachBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.topin_remitter_attachpath = Utils.findRequiredViewAsType(source, R.id.topin_remitter_attachpath, "field 'topin_remitter_attachpath'", TextView.class);
    // The cancel view carries only a click handler and no target field receives it, so
    // cancelBtnView is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.topin_remitter_cancel_btn, "method 'goBack'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopInChildFragRemitter target = this.target;
    // A second unbind call throws here, because the first one set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topin_remitter_process_screen = null;
    target.topin_remitter_selector = null;
    target.topin_remitter_name_input = null;
    target.topin_remitter_refnumber_input = null;
    target.topin_remitter_branchname_input = null;
    target.topin_remitter_branchcode_input = null;
    target.topin_remitter_remarks_input = null;
    target.topin_benef_action_btn = null;
    target.topin_remitter_attach_btn = null;
    target.topin_remitter_attachpath = null;

    // Removing the listeners matters because each anonymous listener holds the target, so the
    // views would otherwise keep the fragment reachable.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    attachBtnView.setOnClickListener(null);
    attachBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
