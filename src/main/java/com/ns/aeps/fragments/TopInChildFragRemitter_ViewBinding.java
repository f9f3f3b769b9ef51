/*
 * Binds the remitter form's views into the fragment's fields and wires three buttons to the
 * fragment's methods: the action button calls remitterAction, the attach row calls selectPick, and
 * the cancel button calls goBack. The constructor must run against the inflated layout before any
 * of those fields are used. unbind() reverses everything and may be called only once.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class TopInChildFragRemitter_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(). A null value marks the bindings as already cleared.
   */
  private TopInChildFragRemitter target;

  /**
   * Kept so unbind() can detach the click listener from this view after the fragment field has
   * been nulled.
   */
  private View actionBtnView;

  private View attachBtnView;

  /**
   * The cancel button has no fragment field, so this is the only reference through which its
   * listener can be removed.
   */
  private View cancelBtnView;

  @UiThread
  public TopInChildFragRemitter_ViewBinding(final TopInChildFragRemitter target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception quoting the description string if the id is absent from
    // the layout or the view is not of the requested class.
    target.topin_remitter_process_screen = Utils.findRequiredViewAsType(source, R.id.topin_remitter_process_screen, "field 'topin_remitter_process_screen'", LinearLayout.class);
    target.topin_remitter_selector = Utils.findRequiredViewAsType(source, R.id.topin_remitter_selector, "field 'topin_remitter_selector'", SearchableSpinner.class);
    target.topin_remitter_name_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_name_input, "field 'topin_remitter_name_input'", EditText.class);
    target.topin_remitter_refnumber_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_refnumber_input, "field 'topin_remitter_refnumber_input'", EditText.class);
    target.topin_remitter_branchname_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_branchname_input, "field 'topin_remitter_branchname_input'", EditText.class);
    target.topin_remitter_branchcode_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_branchcode_input, "field 'topin_remitter_branchcode_input'", EditText.class);
    target.topin_remitter_remarks_input = Utils.findRequiredViewAsType(source, R.id.topin_remitter_remarks_input, "field 'topin_remitter_remarks_input'", EditText.class);
    // The view is fetched once and then used twice: cast into the field, and kept as the holder of
    // the click listener.
    view = Utils.findRequiredView(source, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn' and method 'remitterAction'");
    target.topin_benef_action_btn = Utils.castView(view, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn'", Button.class);
    actionBtnView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. A double tap therefore triggers remitterAction once.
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
    // This binding is for the method only, so no field is assigned.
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
    // Copied into a local so the instance field can be cleared before the fragment's fields are
    // reset.
    TopInChildFragRemitter target = this.target;
    // A second unbind() throws here instead of silently nulling fields again.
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

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    attachBtnView.setOnClickListener(null);
    attachBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
