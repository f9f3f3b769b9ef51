/*
 * Binds the views of EditMapCSPFrag by id and wires its action button to cspMap. The constructor
 * finds each view in the inflated layout, checks its type and assigns it to the matching fragment
 * field. It also keeps the button so that unbind can later detach its click listener. unbind
 * clears every field and the listener.
 */
package com.ns.aeps.csfpackage.fragment;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class EditMapCSPFrag_ViewBinding implements Unbinder {
  private EditMapCSPFrag target;

  /**
   * Kept only so unbind can remove the click listener it set on the action button.
   */
  private View view2131296890;

  @UiThread
  public EditMapCSPFrag_ViewBinding(final EditMapCSPFrag target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has the wrong type.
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
    // Looks the button up once, then uses the same view for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.edtmapcsp_action_btn, "field 'edtmapcsp_action_btn' and method 'cspMap'");
    target.edtmapcsp_action_btn = Utils.castView(view, R.id.edtmapcsp_action_btn, "field 'edtmapcsp_action_btn'", Button.class);
    view2131296890 = view;
    // The debouncing listener drops repeated taps in quick succession, so one tap sends at most
    // one mapping request.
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
    // A second call to unbind throws, because the first call sets target to null.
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

    // Detaches the listener so the button no longer calls back into the fragment after unbinding.
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
  }
}
