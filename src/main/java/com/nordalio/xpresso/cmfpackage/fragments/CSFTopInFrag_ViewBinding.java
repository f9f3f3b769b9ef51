/*
 * Connects CSFTopInFrag to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type, stores it in the fragment and gives the action button a debouncing
 * click listener that calls csfTopin. unbind undoes this by nulling the fragment's view fields and
 * detaching that listener, and it may run only once per binding.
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

public class CSFTopInFrag_ViewBinding implements Unbinder {
  private CSFTopInFrag target;

  /**
   * Keeps the button view so that unbind can still remove its listener after the fragment's field
   * is cleared.
   */
  private View view2131296778;

  @UiThread
  public CSFTopInFrag_ViewBinding(final CSFTopInFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name if the id is missing or the view has another type, so
    // the layout and the fields must stay in step.
    target.csptopin_process_screen = Utils.findRequiredViewAsType(source, R.id.csptopin_process_screen, "field 'csptopin_process_screen'", LinearLayout.class);
    target.csftopin_user_selector = Utils.findRequiredViewAsType(source, R.id.csftopin_user_selector, "field 'csftopin_user_selector'", SearchableSpinner.class);
    target.csftopin_topinamount_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinamount_input, "field 'csftopin_topinamount_input'", EditText.class);
    target.csftopin_topinremarks_input = Utils.findRequiredViewAsType(source, R.id.csftopin_topinremarks_input, "field 'csftopin_topinremarks_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.csftopin_action_btn, "field 'csftopin_action_btn' and method 'csfTopin'");
    target.csftopin_action_btn = Utils.castView(view, R.id.csftopin_action_btn, "field 'csftopin_action_btn'", Button.class);
    view2131296778 = view;
    // The DebouncingOnClickListener drops taps that come right after one it has just handled, so a
    // quick double tap does not run csfTopin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csfTopin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CSFTopInFrag target = this.target;
    // A second call throws instead of passing silently, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that is going away.
    target.csptopin_process_screen = null;
    target.csftopin_user_selector = null;
    target.csftopin_topinamount_input = null;
    target.csftopin_topinremarks_input = null;
    target.csftopin_action_btn = null;

    view2131296778.setOnClickListener(null);
    view2131296778 = null;
  }
}
