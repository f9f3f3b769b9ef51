/*
 * Runs the mobile recharge screen: the user picks prepaid or postpaid, chooses an operator from a
 * searchable list, enters a number and an amount, and submits. BindService fills the operator list
 * from the AppGlobal service arrays. If either array is null, it requests service data through
 * ServicesAPIMethod.ListService instead, and getResponse later passes the reply to LoadService and
 * calls BindService again. Choosing an operator fills ServiceId, AgencyId, ServiceCode and
 * TxnFees, which isValidate and mobRecharge then read. Both requests report back through the
 * shared getResponse callback, and api_name tells it which reply it is parsing.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.ServicesAPIMethod;
import com.nordalio.xpresso.applibrary.TransactionAPIMethod;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobRechargeFrag extends Fragment implements ApiDataInterface {

    @BindView(R.id.mobrecharge_process_screen) LinearLayout mobrecharge_process_screen;
    @BindView(R.id.mobrecharge_type_radiogrp) RadioGroup mobrecharge_type_radiogrp;
    @BindView(R.id.mobrecharge_operator_selector) SearchableSpinner mobrecharge_operator_selector;
    @BindView(R.id.mobrecharge_mobile_input) EditText mobrecharge_mobile_input;
    @BindView(R.id.mobrecharge_amount_input) EditText mobrecharge_amount_input;
    @BindView(R.id.mobrecharge_txnfee_tag) TextView tvFees;
    @BindView(R.id.mobrecharge_action_btn) Button mobrecharge_action_btn;
    @BindView(R.id.mobrecharge_cancel_btn) Button mobrecharge_cancel_btn;

    private View Mroot;
    /**
     * Checked radio id captured in BindService; the operator listener uses it to pick which global
     * array a spinner position indexes, so it must match the list currently shown.
     */
    private int selectedId;
    /**
     * Details of the chosen operator. They are reset to 0 or "" when the type changes, when
     * position 0 is chosen, and after a successful transaction, so ServiceId 0 means no operator
     * is chosen.
     */
    private int ServiceId, AgencyId; private double TxnFees;     private String ServiceCode;
    /**
     * Set to "LoadServiceData" or "Transact" just before each request and compared in getResponse
     * to choose how to handle the reply.
     */
    private String api_name;

    public MobRechargeFrag() {
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_mobilerecharge, null);
        // Binding must happen before anything below reads the annotated fields.
        ButterKnife.bind(this, Mroot);
        // Listeners and the operator list are set up only when isUserSessionExpire returns true;
        // otherwise the bare layout is returned.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            try {
                bindEvents(); BindService();
            } catch (Exception err) { AppUtilities.showErrorDialog(getActivity(), err); }
        }
        return Mroot;
    }

    private void bindEvents() throws Exception {
        // Transaction Type Selection event
        mobrecharge_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    // Refresh Service and Binds to Control..
                    ServiceId = AgencyId = 0; ServiceCode = ""; TxnFees = 0;
                    tvFees.setText(R.string.text_numamount_def);
                    // BindService reads the checked id again, so selectedId follows the new type.
                    BindService();
                } catch (Exception err) { AppUtilities.showErrorDialog(getActivity(), err); }
            }
        });
        // Bind Operator event..
        mobrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 counts as no operator and resets the fields below.
                    if(position > 0) {
                        ServicesProviderData obj;
                        if(selectedId == R.id.mobrecharge_type_prepaidBtn){
                            // Positions line up with array indices because changeArray copied the
                            // names in order, so position 3 in the prepaid list reads
                            // service_Prepaid_array.get(3).
                            obj = AppGlobal.service_Prepaid_array.get(position);
                        } else {
                            obj = AppGlobal.service_lstPostpaid_array.get(position);
                        }
                        // A non-numeric id or fee throws NumberFormatException here, which the
                        // catch below shows as an error dialog.
                        ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        ServiceCode = String.valueOf(obj.getService_code());
                        AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                        TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                        // Show Txn Fees
                        tvFees.setText("Txn fee* : " + TxnFees);
                    } else {
                        ServiceId = AgencyId = 0; ServiceCode = ""; TxnFees = 0;
                        tvFees.setText("0.00");
                    }
                } catch (Exception err) { AppUtilities.showErrorDialog(getActivity(), err); }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    protected void BindService() throws Exception {
        try {
            // Both arrays must be present; if either is null, the service data is fetched instead
            // of bound.
            if(AppGlobal.service_Prepaid_array != null && AppGlobal.service_lstPostpaid_array != null){
                // Any id other than the prepaid button, including -1 when nothing is checked,
                // takes the postpaid branch.
                selectedId = mobrecharge_type_radiogrp.getCheckedRadioButtonId();
                // Get Service..
                if(selectedId == R.id.mobrecharge_type_prepaidBtn){
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_Prepaid_array));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapter);
                    mobrecharge_operator_selector.setPositiveButton("OK");

                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstPostpaid_array));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapter);
                }
            }
            else {
                try {
                    // Shows the progress overlay; getResponse hides it, and the catch hides it if
                    // starting the request throws.
                    mobrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    // The reply comes back through getResponse, which calls LoadService and then
                    // BindService to bind the list.
                    ServicesAPIMethod.ListService(0, this);
                } catch (Exception err) { mobrecharge_process_screen.setVisibility(View.GONE);  AppUtilities.showErrorDialog(getActivity(), err); }
            }
        } catch (Exception err) { throw err; }
    }

    /**
     * Returns the form to its empty state after a successful transaction; setSelection(0) goes
     * back to the position-0 entry.
     */
    private void clearControls(){
        mobrecharge_operator_selector.setSelection(0);
        mobrecharge_mobile_input.setText("");
        mobrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId = ServiceId = 0; ServiceCode = ""; TxnFees = 0;
    }

    /**
     * Copies the service names in array order so spinner positions match array indices.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array ){
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }
    /**
     * Returns 0 for empty, non-numeric or out-of-int-range text, so such input fails the
     * minimum-amount check rather than throwing.
     */
    private int parseAmount(String text){
        try { return Integer.parseInt(text); } catch (NumberFormatException err) { return 0; }
    }
    // validate mobrecharge control..
    private Boolean isValidate(){
        Boolean bResult = true;
        if(ServiceId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
            mobrecharge_operator_selector.requestFocus();  bResult = false;
        } else if (mobrecharge_mobile_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Mobile Number !!!");
            mobrecharge_mobile_input.requestFocus();  bResult = false;
        } else if (mobrecharge_mobile_input.getText().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Mobile Number !!!");
            mobrecharge_mobile_input.requestFocus();  bResult = false;
        } else if(mobrecharge_amount_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter recharge amount !!!");
            mobrecharge_amount_input.requestFocus();  bResult = false;
        } else if (parseAmount(mobrecharge_amount_input.getText().toString())  < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
            mobrecharge_amount_input.requestFocus();  bResult = false;
        }
        return bResult;
    }

    @OnClick(R.id.mobrecharge_action_btn) void mobRecharge(){
        if(isValidate()){
            try {
                mobrecharge_process_screen.setVisibility(View.VISIBLE);
                api_name = "Transact";
                // The type code is 1 for prepaid and 2 otherwise. Integer.parseInt cannot throw
                // here, because isValidate already required parseAmount to return at least 10,
                // which only happens when the text parses.
                TransactionAPIMethod.Transaction((selectedId == R.id.mobrecharge_type_prepaidBtn ? 1 : 2), AgencyId, ServiceId, ServiceCode,
                        mobrecharge_mobile_input.getText().toString(),
                        "", "", Integer.parseInt(mobrecharge_amount_input.getText().toString()), TxnFees, this);
            } catch (Exception err) { mobrecharge_process_screen.setVisibility(View.GONE);  AppUtilities.showErrorDialog(getActivity(), err); }

        }
    }

    /**
     * Leaves the screen by passing a Back press to the host activity.
     */
    @OnClick(R.id.mobrecharge_cancel_btn) void cancel(){ getActivity().onBackPressed(); }

    // Async Task Response Event.
    @Override
    public void getResponse(String jsonResponse) {
        // The overlay is hidden first, whatever the reply holds.
        mobrecharge_process_screen.setVisibility(View.GONE);
        // A reply containing "Error: " is shown as it stands instead of being parsed.
        if (jsonResponse.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), jsonResponse);
        } else {
            try {
                // Expects a JSON array and reads only its first object; an empty array shows a
                // not-found message.
                JSONArray parent_array = new JSONArray(jsonResponse);
                if(parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_name.equals("Transact")){
                        // Status "0" shows the description and keeps the form filled; any other
                        // status clears the form and then shows the description.
                        if(main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")){
                        try
                        {
                            // LoadService takes the first object, and BindService then builds the
                            // operator list from the AppGlobal arrays.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch(Exception err) { AppUtilities.showErrorDialog(getActivity(), err);   }
                    }
                } else{ AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");  }
            } catch(JSONException err){ AppUtilities.showErrorDialog(getActivity(), err);  }
        }
    }
}
