/*
 * Connects the AddSubCSFFrag screen's views to that fragment's fields and click handlers, then
 * undoes the connection in unbind. The constructor searches the inflated root `source` by resource
 * id. It fills nine fragment fields and attaches debouncing click listeners to three views, which
 * call selectPick, action and listBTN. It keeps its own reference to each of those three views so
 * unbind can detach their listeners. The constructor must run on the UI thread, and unbind may run
 * only once for each instance.
 */
package com.alvatra.vision.csfpackage.fragment;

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

public class AddSubCSFFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; set to null by unbind, which marks the bindings as cleared.
   */
  private AddSubCSFFrag target;

  /**
   * Held only so unbind can remove the listener from the attach button.
   */
  private View view2131296354;

  /**
   * Held only so unbind can remove the listener from the action button.
   */
  private View view2131296355;

  /**
   * Held only so unbind can remove the listener from the list button, which has no matching field
   * in the fragment.
   */
  private View view2131296358;

  /**
   * Each required lookup fails with an exception naming the field or method if the id is absent or
   * the view has another type, instead of leaving a null field.
   */
  @UiThread
  public AddSubCSFFrag_ViewBinding(final AddSubCSFFrag target, View source) {
    this.target = target;

    View view;
    target.addsubcsf_process_screen = Utils.findRequiredViewAsType(source, R.id.addsubcsf_process_screen, "field 'addsubcsf_process_screen'", LinearLayout.class);
    target.addsubcsf_mob_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_mob_input, "field 'addsubcsf_mob_input'", EditText.class);
    target.addsubcsf_email_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_email_input, "field 'addsubcsf_email_input'", EditText.class);
    target.addsubcsf_aadhar_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_aadhar_input, "field 'addsubcsf_aadhar_input'", EditText.class);
    target.addsubcsf_remarks_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_remarks_input, "field 'addsubcsf_remarks_input'", EditText.class);
    target.addsubcsf_name_input = Utils.findRequiredViewAsType(source, R.id.addsubcsf_name_input, "field 'addsubcsf_name_input'", EditText.class);
    // Looked up as a plain View first because the same view serves both as a field and as a click
    // source; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.addsubcsf_aadharattach_btn, "field 'addsubcsf_aadharattach_btn' and method 'selectPick'");
    target.addsubcsf_aadharattach_btn = Utils.castView(view, R.id.addsubcsf_aadharattach_btn, "field 'addsubcsf_aadharattach_btn'", RelativeLayout.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPick();
      }
    });
    target.addsubcsf_attachpath = Utils.findRequiredViewAsType(source, R.id.addsubcsf_attachpath, "field 'addsubcsf_attachpath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addsubcsf_action_btn, "field 'addsubcsf_action_btn' and method 'action'");
    target.addsubcsf_action_btn = Utils.castView(view, R.id.addsubcsf_action_btn, "field 'addsubcsf_action_btn'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    // Only a click handler is wanted here, so the fragment gets no field for this view.
    view = Utils.findRequiredView(source, R.id.addsubcsf_list_btn, "method 'listBTN'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.listBTN();
      }
    });
  }

  /**
   * Detaches everything the constructor attached, so the views no longer reach the fragment
   * through their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddSubCSFFrag target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addsubcsf_process_screen = null;
    target.addsubcsf_mob_input = null;
    target.addsubcsf_email_input = null;
    target.addsubcsf_aadhar_input = null;
    target.addsubcsf_remarks_input = null;
    target.addsubcsf_name_input = null;
    target.addsubcsf_aadharattach_btn = null;
    target.addsubcsf_attachpath = null;
    target.addsubcsf_action_btn = null;

    // Listeners are cleared before the view references are dropped, because the fields are the
    // only handle on those views here.
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
