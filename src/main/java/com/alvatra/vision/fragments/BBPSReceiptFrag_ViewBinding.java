/*
 * Connects the receipt fragment's fields to the views of its inflated layout and routes clicks on
 * the done view to target.homeRet(), and unbind reverses it. The constructor fills each field or
 * throws at the first id that is missing or of the wrong type. unbind may run once; after it
 * target is null and a second call throws.
 */
package com.alvatra.vision.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatra.vision.R;

public class BBPSReceiptFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it to mark the binding as cleared.
   */
  private BBPSReceiptFrag target;

  /**
   * Kept so unbind can detach the listener, since target.bbpsrec_done_btn is nulled before that
   * step.
   */
  private View view2131296560;

  @UiThread
  public BBPSReceiptFrag_ViewBinding(final BBPSReceiptFrag target, View source) {
    this.target = target;

    View view;
    target.bbpsrec_process_screen = Utils.findRequiredViewAsType(source, R.id.bbpsrec_process_screen, "field 'bbpsrec_process_screen'", LinearLayout.class);
    target.bbpsrec_billctg_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_billctg_value, "field 'bbpsrec_billctg_value'", TextView.class);
    target.bbpsrec_billername_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_billername_value, "field 'bbpsrec_billername_value'", TextView.class);
    target.bbpsrec_paramsa_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_paramsa_value, "field 'bbpsrec_paramsa_value'", TextView.class);
    target.bbpsrec_paramsa_tag = Utils.findRequiredViewAsType(source, R.id.bbpsrec_paramsa_tag, "field 'bbpsrec_paramsa_tag'", TextView.class);
    target.bbpsrec_txnid_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_txnid_value, "field 'bbpsrec_txnid_value'", TextView.class);
    target.bbpsrec_refno_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_refno_value, "field 'bbpsrec_refno_value'", TextView.class);
    target.bbpsrec_finamt_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_finamt_value, "field 'bbpsrec_finamt_value'", TextView.class);
    target.bbpsrec_status_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_status_value, "field 'bbpsrec_status_value'", TextView.class);
    target.bbpsrec_statusdescr_value = Utils.findRequiredViewAsType(source, R.id.bbpsrec_statusdescr_value, "field 'bbpsrec_statusdescr_value'", TextView.class);
    // Found once as a View and then cast, so the field and the click listener share one lookup,
    // and the description names both bindings.
    view = Utils.findRequiredView(source, R.id.bbpsrec_done_btn, "field 'bbpsrec_done_btn' and method 'homeRet'");
    target.bbpsrec_done_btn = Utils.castView(view, R.id.bbpsrec_done_btn, "field 'bbpsrec_done_btn'", Button.class);
    view2131296560 = view;
    // Debounced: clicks arriving before the previous click's re-enable has run on the main thread
    // are dropped, so a double tap triggers the fragment replacement once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeRet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BBPSReceiptFrag target = this.target;
    // Guards against a second call; the local copy keeps the fragment reachable after the instance
    // field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbpsrec_process_screen = null;
    target.bbpsrec_billctg_value = null;
    target.bbpsrec_billername_value = null;
    target.bbpsrec_paramsa_value = null;
    target.bbpsrec_paramsa_tag = null;
    target.bbpsrec_txnid_value = null;
    target.bbpsrec_refno_value = null;
    target.bbpsrec_finamt_value = null;
    target.bbpsrec_status_value = null;
    target.bbpsrec_statusdescr_value = null;
    target.bbpsrec_done_btn = null;

    // The listener captures target through the final parameter, so removing it stops the view from
    // holding the fragment.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
