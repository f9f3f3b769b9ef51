/*
 * Connects BBPSCompStatus to its inflated layout. The constructor finds each required view in
 * source by id, casts it to the field's type, stores it on the fragment, and wires the search
 * button to searchComp. unbind undoes this by clearing every field and detaching the click
 * listener, and it may run only once per binding.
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

public class BBPSCompStatus_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BBPSCompStatus target;

  /**
   * The search button, kept only so unbind can remove its listener.
   */
  private View view2131296508;

  @UiThread
  public BBPSCompStatus_ViewBinding(final BBPSCompStatus target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source or the view is not an EditText; the
    // quoted text names the field in that error.
    target.bbpscompsta_compid_input = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compid_input, "field 'bbpscompsta_compid_input'", EditText.class);
    // The button is found once as a plain View because the same view both fills a field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.bbpscompsta_search_btn, "field 'bbpscompsta_search_btn' and method 'searchComp'");
    target.bbpscompsta_search_btn = Utils.castView(view, R.id.bbpscompsta_search_btn, "field 'bbpscompsta_search_btn'", Button.class);
    view2131296508 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchComp();
      }
    });
    target.bbpscompsta_search_lay = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_search_lay, "field 'bbpscompsta_search_lay'", CardView.class);
    target.bbpscompsta_compid_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compid_value, "field 'bbpscompsta_compid_value'", TextView.class);
    target.bbpscompsta_compstatus_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compstatus_value, "field 'bbpscompsta_compstatus_value'", TextView.class);
    target.bbpscompsta_compassign_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compassign_value, "field 'bbpscompsta_compassign_value'", TextView.class);
    target.bbpscompsta_compreason_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compreason_value, "field 'bbpscompsta_compreason_value'", TextView.class);
    target.bbpscompsta_compremarks_value = Utils.findRequiredViewAsType(source, R.id.bbpscompsta_compremarks_value, "field 'bbpscompsta_compremarks_value'", TextView.class);
    target.bbpscompsts_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpscompsts_process_screen, "field 'bbpscompsts_process_screen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSCompStatus target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpscompsta_compid_input = null;
    target.bbpscompsta_search_btn = null;
    target.bbpscompsta_search_lay = null;
    target.bbpscompsta_compid_value = null;
    target.bbpscompsta_compstatus_value = null;
    target.bbpscompsta_compassign_value = null;
    target.bbpscompsta_compreason_value = null;
    target.bbpscompsta_compremarks_value = null;
    target.bbpscompsts_process_screen = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
