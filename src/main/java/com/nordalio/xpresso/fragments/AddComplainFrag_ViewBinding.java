/*
 * Binds the complaint-entry fragment's layout to its fields: mode, category, user and assignment
 * selectors, contact and description inputs, a transaction lookup area and several layout
 * containers. Three views also act as click targets: the estimated-time row calls tat, the submit
 * button calls addComplaint, and the search icon calls searchTrans. The constructor resolves each
 * id against the given root and keeps the three clickable views in fields. unbind uses those
 * fields to detach the listeners after nulling every bound field on the fragment. Any id missing
 * from the layout, or of a different widget type, makes construction throw before the fragment can
 * use any view.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AddComplainFrag_ViewBinding implements Unbinder {
  private AddComplainFrag target;

  /**
   * Holds the estimated-time row so that unbind can remove its listener.
   */
  private View view2131296328;

  /**
   * Holds the submit button for the same cleanup.
   */
  private View view2131296322;

  /**
   * Holds the transaction search icon for the same cleanup.
   */
  private View view2131296334;

  @UiThread
  public AddComplainFrag_ViewBinding(final AddComplainFrag target, View source) {
    this.target = target;

    View view;
    target.addcompl_process_screen = Utils.findRequiredViewAsType(source, R.id.addcompl_process_screen, "field 'addcompl_process_screen'", LinearLayout.class);
    target.add_complaint_modeselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_modeselector, "field 'add_complaint_modeselector'", Spinner.class);
    target.add_complaint_logforselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_logforselector, "field 'add_complaint_logforselector'", Spinner.class);
    // SearchableSpinner is a different widget from the plain Spinner fields above, so the XML
    // element for this id must be that class or the cast check fails.
    target.add_complaint_userselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_userselector, "field 'add_complaint_userselector'", SearchableSpinner.class);
    target.add_complaint_apptypeselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_apptypeselector, "field 'add_complaint_apptypeselector'", SearchableSpinner.class);
    target.add_complaint_ctgselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_ctgselector, "field 'add_complaint_ctgselector'", SearchableSpinner.class);
    target.add_complaint_name_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_name_input, "field 'add_complaint_name_input'", EditText.class);
    target.add_complaint_mobile_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_mobile_input, "field 'add_complaint_mobile_input'", EditText.class);
    target.add_complaint_email_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_email_input, "field 'add_complaint_email_input'", EditText.class);
    target.add_complaint_descr_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_descr_input, "field 'add_complaint_descr_input'", EditText.class);
    // findRequiredView fetches the view untyped because one view feeds both the typed field and
    // the click listener; the message names both so a lookup failure points at either use.
    view = Utils.findRequiredView(source, R.id.add_complaint_esttat_btn, "field 'add_complaint_esttat_btn' and method 'tat'");
    // The click target here is a RelativeLayout rather than a Button, so the whole row responds to
    // taps, and the layout must declare it with that type.
    target.add_complaint_esttat_btn = Utils.castView(view, R.id.add_complaint_esttat_btn, "field 'add_complaint_esttat_btn'", RelativeLayout.class);
    view2131296328 = view;
    // Debounced so one tap opens tat once, even if the user taps again before it has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tat();
      }
    });
    target.add_complaint_esttat_value = Utils.findRequiredViewAsType(source, R.id.add_complaint_esttat_value, "field 'add_complaint_esttat_value'", TextView.class);
    target.add_complaint_usrtypselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_usrtypselector, "field 'add_complaint_usrtypselector'", Spinner.class);
    target.add_complaint_assign_usrselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_assign_usrselector, "field 'add_complaint_assign_usrselector'", Spinner.class);
    // The submit action goes through the same debounced listener, which guards addComplaint
    // against being triggered twice by a fast double tap.
    view = Utils.findRequiredView(source, R.id.add_complaint_action_btn, "field 'add_complaint_action_btn' and method 'addComplaint'");
    target.add_complaint_action_btn = Utils.castView(view, R.id.add_complaint_action_btn, "field 'add_complaint_action_btn'", Button.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplaint();
      }
    });
    target.transcardlay = Utils.findRequiredViewAsType(source, R.id.transcardlay, "field 'transcardlay'", CardView.class);
    target.add_complaint_transid_lay = Utils.findRequiredViewAsType(source, R.id.add_complaint_transid_lay, "field 'add_complaint_transid_lay'", LinearLayout.class);
    target.add_complaint_transid_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_transid_input, "field 'add_complaint_transid_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_complaint_tranid_searchbtn, "field 'add_complaint_tranid_searchbtn' and method 'searchTrans'");
    // An ImageView serves as the search trigger; castView throws if the layout declares a
    // different widget under this id.
    target.add_complaint_tranid_searchbtn = Utils.castView(view, R.id.add_complaint_tranid_searchbtn, "field 'add_complaint_tranid_searchbtn'", ImageView.class);
    view2131296334 = view;
    // searchTrans is the only path into the transaction lookup from this binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchTrans();
      }
    });
    // The following TextViews display the details of a found transaction inside transcardlay; they
    // are bound even while that card is not shown.
    target.addcomp_transitem_transid = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_transid, "field 'addcomp_transitem_transid'", TextView.class);
    target.addcomp_transitem_status = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_status, "field 'addcomp_transitem_status'", TextView.class);
    target.addcomp_transitem_sertype_name = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_sertype_name, "field 'addcomp_transitem_sertype_name'", TextView.class);
    target.addcomp_transmobile_sertype_name = Utils.findRequiredViewAsType(source, R.id.addcomp_transmobile_sertype_name, "field 'addcomp_transmobile_sertype_name'", TextView.class);
    target.addcomp_transitem_date = Utils.findRequiredViewAsType(source, R.id.addcomp_transitem_date, "field 'addcomp_transitem_date'", TextView.class);
    target.usertypelay = Utils.findRequiredViewAsType(source, R.id.usertypelay, "field 'usertypelay'", LinearLayout.class);
    target.userlay = Utils.findRequiredViewAsType(source, R.id.userlay, "field 'userlay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddComplainFrag target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the view tree be collected while the fragment instance itself is
    // kept, for example on the back stack.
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

    // Listeners are removed last, using the views kept in the binding's own fields, because the
    // fragment's references are already gone.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
  }
}
