/*
 * Connects MTSearchSenderFrag's annotated fields and click methods to the views of an inflated
 * layout, and clears them again. The constructor looks up each required view by id in source,
 * casts it to the field's type and assigns it to the target. The two buttons also get listeners
 * that call searchSender and enroll. unbind nulls the fields and listeners, and can run only once
 * per instance, because a second call finds target already cleared and throws.
 */
package com.ns.aeps.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ns.aeps.R;

public class MTSearchSenderFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private MTSearchSenderFrag target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View view2131297125;

  private View view2131297126;

  @UiThread
  public MTSearchSenderFrag_ViewBinding(final MTSearchSenderFrag target, View source) {
    this.target = target;

    View view;
    target.mt_searchsender_process_screen = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_process_screen, "field 'mt_searchsender_process_screen'", LinearLayout.class);
    target.mt_searchsender_mobile_input = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_mobile_input, "field 'mt_searchsender_mobile_input'", EditText.class);
    // The view is fetched first and cast afterwards so that the same reference can both fill the
    // field and take the listener. The description string names the field and the method for the
    // failure message used when the id is missing.
    view = Utils.findRequiredView(source, R.id.mt_searchsender_action_btn, "field 'mt_searchsender_action_btn' and method 'searchSender'");
    target.mt_searchsender_action_btn = Utils.castView(view, R.id.mt_searchsender_action_btn, "field 'mt_searchsender_action_btn'", Button.class);
    view2131297125 = view;
    // A debouncing listener filters out rapid repeat clicks before calling searchSender.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchSender();
      }
    });
    target.mt_searchsender_lay = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_lay, "field 'mt_searchsender_lay'", CardView.class);
    target.mt_searchsender_prftag = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_prftag, "field 'mt_searchsender_prftag'", TextView.class);
    target.mt_searchsender_hiddenlay = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_hiddenlay, "field 'mt_searchsender_hiddenlay'", LinearLayout.class);
    target.mt_searchsender_number = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_number, "field 'mt_searchsender_number'", TextView.class);
    target.mt_searchsender_name = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_name, "field 'mt_searchsender_name'", TextView.class);
    target.mt_searchsender_pin = Utils.findRequiredViewAsType(source, R.id.mt_searchsender_pin, "field 'mt_searchsender_pin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mt_searchsender_enroll_btn, "field 'mt_searchsender_enroll_btn' and method 'enroll'");
    target.mt_searchsender_enroll_btn = Utils.castView(view, R.id.mt_searchsender_enroll_btn, "field 'mt_searchsender_enroll_btn'", Button.class);
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enroll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MTSearchSenderFrag target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mt_searchsender_process_screen = null;
    target.mt_searchsender_mobile_input = null;
    target.mt_searchsender_action_btn = null;
    target.mt_searchsender_lay = null;
    target.mt_searchsender_prftag = null;
    target.mt_searchsender_hiddenlay = null;
    target.mt_searchsender_number = null;
    target.mt_searchsender_name = null;
    target.mt_searchsender_pin = null;
    target.mt_searchsender_enroll_btn = null;

    // Detaching the listeners stops the views from holding references to the fragment after
    // unbind.
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
  }
}
