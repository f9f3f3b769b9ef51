/*
 * Connects TopInChildFragRemitter's annotated fields to views in its root layout and wires three
 * click targets: submit to remitterAction, attach to selectPick and cancel to goBack. The
 * constructor looks up each ID and fails when a view is missing or has the wrong type. unbind
 * reverses the binding by nulling the fields and removing the listeners, and it can succeed only
 * once per binding.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Created by ButterKnife.bind(this, Mroot) in the fragment, which passes the inflated root as
 * source.
 */
public class TopInChildFragRemitter_ViewBinding implements Unbinder {
  private TopInChildFragRemitter target;

  /**
   * These three fields keep the clickable views, so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view2131297343;

  private View view2131297344;

  private View view2131297348;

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
    // The submit view is needed both as a field and as a click target, so it is found once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn' and method 'remitterAction'");
    target.topin_benef_action_btn = Utils.castView(view, R.id.topin_remitter_action_btn, "field 'topin_benef_action_btn'", Button.class);
    view2131297343 = view;
    // Debouncing drops a repeat click that arrives before the first one has been processed, which
    // limits duplicate submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remitterAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.topin_remitter_attach_btn, "field 'topin_remitter_attach_btn' and method 'selectPick'");
    target.topin_remitter_attach_btn = Utils.castView(view, R.id.topin_remitter_attach_btn, "field 'topin_remitter_attach_btn'", RelativeLayout.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.topin_remitter_attachpath = Utils.findRequiredViewAsType(source, R.id.topin_remitter_attachpath, "field 'topin_remitter_attachpath'", TextView.class);
    // The cancel button is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.topin_remitter_cancel_btn, "method 'goBack'");
    view2131297348 = view;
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

    // Listeners are removed so the views no longer hold references to a fragment that has been
    // unbound.
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
  }
}
