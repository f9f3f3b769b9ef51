/*
 * Connects AddComplainFrag's fields to the views of its inflated layout and sends clicks on three
 * views to the fragment: add_complaint_esttat_btn to tat, the action button to addComplaint, and
 * the transaction-id search icon to searchTrans. Each of the twenty-six fields is looked up as
 * required and type-checked, so a missing id or a view of another class throws while binding.
 * unbind reverses this once, nulling every field and detaching the three listeners through the
 * views kept in this class.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public class AddComplainFrag_ViewBinding implements Unbinder {
    private AddComplainFrag target;

    /**
     * Kept so unbind can remove the listener from add_complaint_esttat_btn. The other two View
     * fields do the same for the action button and the search icon.
     */
    private View view2131296328;

    private View view2131296322;

    private View view2131296334;

    @UiThread
    public AddComplainFrag_ViewBinding(final AddComplainFrag target, View source) {
        this.target = target;

        // view is reused for the three clickable ids. Each is first found as a plain View so it
        // can be both kept in a field here and cast for the target's field.
        View view;
        target.addcompl_process_screen = Utils.findRequiredViewAsType(source, R.id.addcompl_process_screen, "field 'addcompl_process_screen'", LinearLayout.class);
        target.add_complaint_modeselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_modeselector, "field 'add_complaint_modeselector'", Spinner.class);
        target.add_complaint_logforselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_logforselector, "field 'add_complaint_logforselector'", Spinner.class);
        // Three selectors are SearchableSpinner while the others are plain Spinner. The class
        // passed here must match the view in the layout, or the type check throws.
        target.add_complaint_userselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_userselector, "field 'add_complaint_userselector'", SearchableSpinner.class);
        target.add_complaint_apptypeselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_apptypeselector, "field 'add_complaint_apptypeselector'", SearchableSpinner.class);
        target.add_complaint_ctgselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_ctgselector, "field 'add_complaint_ctgselector'", SearchableSpinner.class);
        target.add_complaint_name_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_name_input, "field 'add_complaint_name_input'", EditText.class);
        target.add_complaint_mobile_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_mobile_input, "field 'add_complaint_mobile_input'", EditText.class);
        target.add_complaint_email_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_email_input, "field 'add_complaint_email_input'", EditText.class);
        target.add_complaint_descr_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_descr_input, "field 'add_complaint_descr_input'", EditText.class);
        // The description string names both the field and the click method, and it appears in the
        // exception message if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.add_complaint_esttat_btn, "field 'add_complaint_esttat_btn' and method 'tat'");
        // The clickable element is a RelativeLayout, not a button. Any View accepts a click
        // listener, so tapping anywhere in that layout runs tat.
        target.add_complaint_esttat_btn = Utils.castView(view, R.id.add_complaint_esttat_btn, "field 'add_complaint_esttat_btn'", RelativeLayout.class);
        view2131296328 = view;
        // Each of the three listeners is debounced, so rapid taps do not each call the fragment
        // method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tat();
            }
        });
        target.add_complaint_esttat_value = Utils.findRequiredViewAsType(source, R.id.add_complaint_esttat_value, "field 'add_complaint_esttat_value'", TextView.class);
        target.add_complaint_usrtypselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_usrtypselector, "field 'add_complaint_usrtypselector'", Spinner.class);
        target.add_complaint_assign_usrselector = Utils.findRequiredViewAsType(source, R.id.add_complaint_assign_usrselector, "field 'add_complaint_assign_usrselector'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.add_complaint_action_btn, "field 'add_complaint_action_btn' and method 'addComplaint'");
        target.add_complaint_action_btn = Utils.castView(view, R.id.add_complaint_action_btn, "field 'add_complaint_action_btn'", Button.class);
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addComplaint();
            }
        });
        // From here on, the transaction card, its layouts and inputs, and the text views below get
        // no listeners; only the search icon among them is clickable.
        target.transcardlay = Utils.findRequiredViewAsType(source, R.id.transcardlay, "field 'transcardlay'", CardView.class);
        target.add_complaint_transid_lay = Utils.findRequiredViewAsType(source, R.id.add_complaint_transid_lay, "field 'add_complaint_transid_lay'", LinearLayout.class);
        target.add_complaint_transid_input = Utils.findRequiredViewAsType(source, R.id.add_complaint_transid_input, "field 'add_complaint_transid_input'", EditText.class);
        view = Utils.findRequiredView(source, R.id.add_complaint_tranid_searchbtn, "field 'add_complaint_tranid_searchbtn' and method 'searchTrans'");
        target.add_complaint_tranid_searchbtn = Utils.castView(view, R.id.add_complaint_tranid_searchbtn, "field 'add_complaint_tranid_searchbtn'", ImageView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchTrans();
            }
        });
        // These five text views display the fields of a transaction inside the card; the last two
        // layouts hold the user-type and user selectors.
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
        // Calling unbind twice throws, so the owner must discard its Unbinder after the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is cleared here. This list must stay in step with
        // the constructor, or a view would outlive the binding.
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

        // Detaching the listeners stops a late tap from calling tat, addComplaint or searchTrans
        // on a fragment whose fields are now null.
        view2131296328.setOnClickListener(null);
        view2131296328 = null;
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
    }
}
