/*
 * Binds the views of EditMapCSPFrag to its fields and wires its action button to cspMap, in the
 * form ButterKnife expects for a binding class. The constructor looks up each view by id in the
 * inflated layout and assigns it, and unbind later nulls those same fields and detaches the click
 * listener, so the two must stay in step when a field is added or removed.
 */
package com.alvatra.vision.csfpackage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class EditMapCSPFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EditMapCSPFrag target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View actionBtnView;

  @UiThread
  public EditMapCSPFrag_ViewBinding(final EditMapCSPFrag target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the id is missing from
    // the layout or the view has another type.
    target.edtmap_process_screen = Utils.findRequiredViewAsType(source, R.id.edtmap_process_screen, "field 'edtmap_process_screen'", LinearLayout.class);
    target.edtmapcsp_subcsf = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_subcsf, "field 'edtmapcsp_subcsf'", TextView.class);
    target.edtmapcsp_csp_selector = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_csp_selector, "field 'edtmapcsp_csp_selector'", SearchableSpinner.class);
    target.edtmapcsp_cspnumber = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_cspnumber, "field 'edtmapcsp_cspnumber'", TextView.class);
    target.edtmapcsp_cspemail = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_cspemail, "field 'edtmapcsp_cspemail'", TextView.class);
    target.edtmapcsp_cspdist = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_cspdist, "field 'edtmapcsp_cspdist'", TextView.class);
    target.edtmapcsp_cspstate = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_cspstate, "field 'edtmapcsp_cspstate'", TextView.class);
    target.edtmapcsp_cspadd = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_cspadd, "field 'edtmapcsp_cspadd'", TextView.class);
    target.edtmapcsp_csppincode = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_csppincode, "field 'edtmapcsp_csppincode'", TextView.class);
    target.edtmapcsp_cspname = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_cspname, "field 'edtmapcsp_cspname'", TextView.class);
    target.edtmapcsp_remarks_input = Utils.findRequiredViewAsType(source, R.id.edtmapcsp_remarks_input, "field 'edtmapcsp_remarks_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edtmapcsp_action_btn, "field 'edtmapcsp_action_btn' and method 'cspMap'");
    target.edtmapcsp_action_btn = Utils.castView(view, R.id.edtmapcsp_action_btn, "field 'edtmapcsp_action_btn'", Button.class);
    actionBtnView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling cspMap on
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cspMap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMapCSPFrag target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtmap_process_screen = null;
    target.edtmapcsp_subcsf = null;
    target.edtmapcsp_csp_selector = null;
    target.edtmapcsp_cspnumber = null;
    target.edtmapcsp_cspemail = null;
    target.edtmapcsp_cspdist = null;
    target.edtmapcsp_cspstate = null;
    target.edtmapcsp_cspadd = null;
    target.edtmapcsp_csppincode = null;
    target.edtmapcsp_cspname = null;
    target.edtmapcsp_remarks_input = null;
    target.edtmapcsp_action_btn = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
  }
}
