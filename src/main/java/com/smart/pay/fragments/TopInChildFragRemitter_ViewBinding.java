/*
 * Binds the views of a remitter top-in layout onto fields of a TopInChildFragRemitter and wires
 * three clickable views to its remitterAction, selectPick and goBack methods. The constructor
 * looks up every view by id inside the source view and keeps the three clickable views so unbind
 * can later detach their listeners. unbind clears every field it set and every listener it added.
 * Because it nulls the stored target first, a second call throws instead of running again.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TopInChildFragRemitter_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null here means the bindings were already cleared.
   */
  private TopInChildFragRemitter target;

  /**
   * This field and the two below are kept only so unbind can remove the click listeners it
   * attached.
   */
  private View actionBtnView;

  private View attachBtnView;

  private View cancelBtnView;

  /**
   * Each findRequired lookup throws if the id is absent from source or the view is not the
   * expected type. The quoted text names the field or method in that error message.
   */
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
    // The view with id topin_remitter_action_btn is stored in the field topin_benef_action_btn,
    // and the description string names both that field and remitterAction.
    view = Utils.findRequiredView(source, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn' and method 'remitterAction'");
    target.topin_benef_action_btn = Utils.castView(view, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn'", Button.class);
    actionBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
    // remitterAction twice in a row.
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
    // The cancel view is not stored on the target; it is looked up only to attach goBack, so
    // cancelBtnView is the only reference kept.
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
    // The target is copied to a local and the field is nulled before clearing, so a repeated
    // unbind fails at the null check.
    TopInChildFragRemitter target = this.target;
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

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    attachBtnView.setOnClickListener(null);
    attachBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
