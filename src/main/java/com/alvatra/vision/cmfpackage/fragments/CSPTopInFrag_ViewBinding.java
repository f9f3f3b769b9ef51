/*
 * Connects CSPTopInFrag's annotated fields to the views in its inflated layout and routes taps on
 * the action button to cspTopin. The constructor looks up each required view by id and casts it,
 * including both searchable selectors, and keeps the button in view2131296655 so that unbind can
 * later remove its click listener. unbind nulls every bound field and may succeed only once per
 * binding, since a second call throws.
 */
package com.alvatra.vision.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CSPTopInFrag_ViewBinding implements Unbinder {
  private CSPTopInFrag target;

  private View view2131296655;

  @UiThread
  public CSPTopInFrag_ViewBinding(final CSPTopInFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.cmf_csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_process_screen, "field 'cmf_csptopin_process_screen'", LinearLayout.class);
    target.cmf_csptopin_csf_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csf_selector, "field 'cmf_csptopin_csf_selector'", SearchableSpinner.class);
    target.cmf_csptopin_csp_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csp_selector, "field 'cmf_csptopin_csp_selector'", SearchableSpinner.class);
    target.cmf_csptopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinamount_input, "field 'cmf_csptopin_topinamount_input'", EditText.class);
    target.cmf_csptopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinremarks_input, "field 'cmf_csptopin_topinremarks_input'", EditText.class);
    // The button is looked up as a plain View first because it serves both as the field and as the
    // view that receives the click listener.
    view = Utils.findRequiredView(source, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn' and method 'cspTopin'");
    target.cmf_csptopin_action_btn = Utils.castView(view, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn'", Button.class);
    view2131296655 = view;
    // DebouncingOnClickListener forwards taps through doClick, so taps in quick succession are not
    // all passed on to cspTopin.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cspTopin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSPTopInFrag target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at this check rather than
    // touching a fragment already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmf_csptopin_process_screen = null;
    target.cmf_csptopin_csf_selector = null;
    target.cmf_csptopin_csp_selector = null;
    target.cmf_csptopin_topinamount_input = null;
    target.cmf_csptopin_topinremarks_input = null;
    target.cmf_csptopin_action_btn = null;

    view2131296655.setOnClickListener(null);
    view2131296655 = null;
  }
}
