/*
 * Connects CSPTopInFrag to its inflated layout. The constructor finds each required view by id,
 * including both spinners, casts it to the field's type, stores it in the fragment and gives the
 * action button a debouncing click listener that calls cspTopin. unbind undoes this by nulling
 * every view field and detaching that listener, and it may run only once per binding.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class CSPTopInFrag_ViewBinding implements Unbinder {
  private CSPTopInFrag target;

  /**
   * Keeps the button view so that unbind can still remove its listener after the fragment's field
   * is cleared.
   */
  private View view2131296608;

  @UiThread
  public CSPTopInFrag_ViewBinding(final CSPTopInFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type, so
    // the layout must keep every one of these ids.
    target.cmf_csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_process_screen, "field 'cmf_csptopin_process_screen'", LinearLayout.class);
    target.cmf_csptopin_csf_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csf_selector, "field 'cmf_csptopin_csf_selector'", SearchableSpinner.class);
    target.cmf_csptopin_csp_selector = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_csp_selector, "field 'cmf_csptopin_csp_selector'", SearchableSpinner.class);
    target.cmf_csptopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinamount_input, "field 'cmf_csptopin_topinamount_input'", EditText.class);
    target.cmf_csptopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.cmf_csptopin_topinremarks_input, "field 'cmf_csptopin_topinremarks_input'", EditText.class);
    // The button is looked up once and used for both the field and the listener; the description
    // names the method too, so a missing view points at both.
    view = Utils.findRequiredView(source, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn' and method 'cspTopin'");
    target.cmf_csptopin_action_btn = Utils.castView(view, R.id.cmf_csptopin_action_btn, "field 'cmf_csptopin_action_btn'", Button.class);
    view2131296608 = view;
    // The DebouncingOnClickListener drops taps that come right after one it has just handled, so a
    // quick double tap does not run cspTopin twice.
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
    // A second call throws instead of passing silently, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmf_csptopin_process_screen = null;
    target.cmf_csptopin_csf_selector = null;
    target.cmf_csptopin_csp_selector = null;
    target.cmf_csptopin_topinamount_input = null;
    target.cmf_csptopin_topinremarks_input = null;
    target.cmf_csptopin_action_btn = null;

    // Detaching the listener stops it from calling cspTopin on a fragment whose view fields are
    // now null.
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
  }
}
