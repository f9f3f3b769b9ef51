/*
 * Wires the views of an EditMapCSPFrag layout into that fragment's fields and routes taps on the
 * action button to its cspMap method. The constructor runs on the UI thread against the inflated
 * view tree. unbind reverses it by clearing every field and the click listener, so the views no
 * longer hold the fragment. Each lookup is required, so a layout lacking any listed id fails at
 * binding time rather than later with a null field.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class EditMapCSPFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private EditMapCSPFrag target;

  /**
   * Held only so unbind can detach the click listener from the action button.
   */
  private View view2131296843;

  @UiThread
  public EditMapCSPFrag_ViewBinding(final EditMapCSPFrag target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks the id up under source and casts it to the given class;
    // the quoted text goes into the error message when the view is missing or of the wrong type.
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
    // Fetched as a plain View because the same object serves both the field cast and the click
    // listener; the description names both so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.edtmapcsp_action_btn, "field 'edtmapcsp_action_btn' and method 'cspMap'");
    target.edtmapcsp_action_btn = Utils.castView(view, R.id.edtmapcsp_action_btn, "field 'edtmapcsp_action_btn'", Button.class);
    view2131296843 = view;
    // A debouncing listener ignores clicks until the main thread's next pass, so a quick double
    // tap calls cspMap once.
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
    // A second unbind is treated as an error instead of being ignored.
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

    // Removing the listener breaks the reference from the button back to the fragment.
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
  }
}
