/*
 * Binds AddComplainFrag's view fields to the complaint form layout and sends taps on three views
 * to its tat, addComplaint and searchTrans methods. The fields cover the progress overlay, several
 * selectors, text inputs, an estimated-time row, a transaction-id search area with text views for
 * a found transaction, and layout rows. Views that have click handlers are also kept in private
 * fields, so unbind can remove their listeners after it clears every bound field. unbind works
 * once; a second call throws.
 */
package com.smart.pay.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.pay.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Each bound field of the target is assigned in the constructor and set back to null in unbind;
 * the two lists must stay in step when a field is added or removed.
 */
public class AddComplainFrag_ViewBinding implements Unbinder {
  private AddComplainFrag target;

  /**
   * Kept only so unbind can remove the listeners from the three clickable views.
   */
  private View esttatBtnView;
  private View actionBtnView;
  private View tranidSearchBtnView;

  @UiThread
  public AddComplainFrag_ViewBinding(final AddComplainFrag target, View source) {
    // The target is stored so unbind can clear its fields and detect a repeated call.
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of a different class, fails with an
    // exception whose message names the field.
    target.addcompl_process_screen = Utils.findRequiredViewAsType(source, R.id.addcompl_process_screen, "field 'addcompl_process_screen'", LinearLayout.class);
    target.add_complaint_modeselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_modeselector, "field 'add_complaint_modeselector'", Spinner.class);
    target.add_complaint_logforselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_logforselector, "field 'add_complaint_logforselector'", Spinner.class);
    // These three ids must be SearchableSpinner views in the layout; the other selectors are plain
    // Spinner.
    target.add_complaint_userselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_userselector, "field 'add_complaint_userselector'", SearchableSpinner.class);
    target.add_complaint_apptypeselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_apptypeselector, "field 'add_complaint_apptypeselector'", SearchableSpinner.class);
    target.add_complaint_ctgselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_ctgselector, "field 'add_complaint_ctgselector'", SearchableSpinner.class);
    target.add_complaint_name_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_name_input, "field 'add_complaint_name_input'", EditText.class);
    target.add_complaint_mobile_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_mobile_input, "field 'add_complaint_mobile_input'", EditText.class);
    target.add_complaint_email_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_email_input, "field 'add_complaint_email_input'", EditText.class);
    target.add_complaint_descr_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_descr_input, "field 'add_complaint_descr_input'", EditText.class);
    // The description names both the field and the method 'tat', so a failed lookup points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.add_complaint_esttat_btn, "field 'add_complaint_esttat_btn' and method 'tat'");
    // The estimated-time control is a RelativeLayout that acts as a button, and the same view
    // object serves as both the field and the click source.
    target.add_complaint_esttat_btn = Utils.castView(view, R.id.add_complaint_esttat_btn, "field 'add_complaint_esttat_btn'", RelativeLayout.class);
    esttatBtnView = view;
    // The debounced listener turns a quick double tap into one tat call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tat();
      }
    });
    target.add_complaint_esttat_value = Utils.findRequiredViewAsType(source, R.id.add_complaint_esttat_value, "field 'add_complaint_esttat_value'", TextView.class);
    target.add_complaint_usrtypselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_usrtypselector, "field 'add_complaint_usrtypselector'", Spinner.class);
    target.add_complaint_assign_usrselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_assign_usrselector, "field 'add_complaint_assign_usrselector'", Spinner.class);
    // The submit button both fills add_complaint_action_btn and gets the debounced addComplaint
    // listener.
    view = Utils.findRequiredView(source, R.id.add_complaint_action_btn, "field 'add_complaint_action_btn' and method 'addComplaint'");
    target.add_complaint_action_btn = Utils.castView(view, R.id.add_complaint_action_btn, "field 'add_complaint_action_btn'", Button.class);
    actionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplaint();
      }
    });
    // The card, the transaction-id row and the input are bound as CardView, LinearLayout and
    // EditText, and the layout's types must match these casts.
    target.transcardlay = Utils.findRequiredViewAsType(source, R.id.transcardlay, "field 'transcardlay'", CardView.class);
    target.add_complaint_transid_lay = Utils.findRequiredViewAsType(source, R.id.add_complaint_transid_lay, "field 'add_complaint_transid_lay'", LinearLayout.class);
    target.add_complaint_transid_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_transid_input, "field 'add_complaint_transid_input'", EditText.class);
    // The search control is an ImageView, not a Button, wired to searchTrans through the same
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.add_complaint_tranid_searchbtn, "field 'add_complaint_tranid_searchbtn' and method 'searchTrans'");
    target.add_complaint_tranid_searchbtn = Utils.castView(view, R.id.add_complaint_tranid_searchbtn, "field 'add_complaint_tranid_searchbtn'", ImageView.class);
    tranidSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTrans();
      }
    });
    // Text views for a transaction's id, status, service names and date; the binding only finds
    // them and sets nothing in them.
    target.addcomp_transitem_transid = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_transid, "field 'addcomp_transitem_transid'", TextView.class);
    target.addcomp_transitem_status = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_status, "field 'addcomp_transitem_status'", TextView.class);
    target.addcomp_transitem_sertype_name = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_sertype_name, "field 'addcomp_transitem_sertype_name'", TextView.class);
    target.addcomp_transmobile_sertype_name = Utils.findRequiredViewAsType(source, R.id.addcomp_transmobile_sertype_name, "field 'addcomp_transmobile_sertype_name'", TextView.class);
    target.addcomp_transitem_date = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_date, "field 'addcomp_transitem_date'", TextView.class);
    // Row containers are bound as LinearLayout; any other view class for these ids fails the cast
    // when the binding is built.
    target.usertypelay = Utils.findRequiredViewAsType(source, R.id.usertypelay, "field 'usertypelay'", LinearLayout.class);
    target.userlay = Utils.findRequiredViewAsType(source, R.id.userlay, "field 'userlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddComplainFrag target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no references to
    // views of a destroyed layout.
    target.addcompl_process_screen = null;
    target.add_complaint_modeselector = null;
    target.add_complaint_logforselector = null;
    target.add_complaint_userselector = null;
    target.add_complaint_apptypeselector = null;
    target.add_complaint_ctgselector = null;
    target.add_complaint_name_input = null;
    target.add_complaint_mobile_input = null;
    target.add_complaint_email_input = null;
    target.add_complaint_descr_input = null;
    target.add_complaint_esttat_btn = null;
    target.add_complaint_esttat_value = null;
    target.add_complaint_usrtypselector = null;
    target.add_complaint_assign_usrselector = null;
    target.add_complaint_action_btn = null;
    target.transcardlay = null;
    target.add_complaint_transid_lay = null;
    target.add_complaint_transid_input = null;
    target.add_complaint_tranid_searchbtn = null;
    target.addcomp_transitem_transid = null;
    target.addcomp_transitem_status = null;
    target.addcomp_transitem_sertype_name = null;
    target.addcomp_transmobile_sertype_name = null;
    target.addcomp_transitem_date = null;
    target.usertypelay = null;
    target.userlay = null;

    // The click listeners are removed before the held views are dropped, so the old views no
    // longer call back into the fragment.
    esttatBtnView.setOnClickListener(null);
    esttatBtnView = null;
    actionBtnView.setOnClickListener(null);
    actionBtnView = null;
    tranidSearchBtnView.setOnClickListener(null);
    tranidSearchBtnView = null;
  }
}
