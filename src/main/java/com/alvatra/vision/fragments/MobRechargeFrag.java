/*
 * Screen for mobile recharges: the user picks prepaid or postpaid, chooses an operator from a
 * searchable list, enters a mobile number and an amount, and submits a transaction. Operator lists
 * come from AppGlobal; if either list is missing, BindService requests them through
 * ServicesAPIMethod.ListService. When they arrive, getResponse stores them and calls BindService
 * again to fill the spinner. Both requests reply through getResponse, and the api_name field
 * records which request is pending. Operator choice fills ServiceId, AgencyId, ServiceCode and
 * TxnFees, which validation and the transaction call then read.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.ServicesAPIMethod;
import com.alvatra.vision.applibrary.TransactionAPIMethod;
import com.alvatra.vision.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobRechargeFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.mobrecharge_process_screen)
    LinearLayout mobrecharge_process_screen;
    @BindView(R.id.mobrecharge_type_radiogrp)
    RadioGroup mobrecharge_type_radiogrp;
        @BindView(R.id.mobrecharge_operator_selector)
    SearchableSpinner mobrecharge_operator_selector;
    @BindView(R.id.mobrecharge_mobile_input)
    EditText mobrecharge_mobile_input;
    @BindView(R.id.mobrecharge_amount_input)
    EditText mobrecharge_amount_input;
    @BindView(R.id.mobrecharge_action_btn)
    Button mobrecharge_action_btn;
    @BindView(R.id.mobrecharge_cancel_btn)
    Button mobrecharge_cancel_btn;
    @BindView(R.id.mobrecharge_txnfee_tag)
    TextView tvFees;
    /**
     * Root view inflated once per onCreateView and returned to the framework.
     */
    private View Mroot;
    /**
     * Set just before each request ("LoadServiceData" or "Transact") so getResponse knows how to
     * read the reply; a reply for one request must not arrive after api_name is set for another.
     */
    private String api_name;
    /**
     * selectedId is the checked radio id recorded by BindService; the operator listener reads it
     * to pick the matching list, so BindService must have run before a selection is handled.
     * ServiceId 0 means no operator is chosen.
     */
    private int selectedId,AgencyId,ServiceId;
    private String ServiceCode;
    private double TxnFees;
    public MobRechargeFrag() {
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied; the
        // views must exist before ButterKnife.bind fills the annotated fields.
        Mroot = inflater.inflate(R.layout.fragment_mobilerecharge, null);
        ButterKnife.bind(this,Mroot);
        // Listeners are attached and operators loaded only when this AppUtilities check returns
        // true; otherwise the empty layout is returned unchanged.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try
            {
                bindEvents();
                BindService();
            }
            catch (Exception ex)
            {
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
        return Mroot;
    }

    private void bindEvents() throws Exception {
        // Switching between prepaid and postpaid clears the chosen operator and its fee, then
        // rebinds the spinner with the other list, so values from one type never carry over to the
        // other.
        mobrecharge_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try
                {
                    ServiceId = AgencyId =0;
                    ServiceCode = "";
                    TxnFees = 0;
                    tvFees.setText(R.string.text_numamount_def);
                    BindService();
                }
                catch (Exception e)
                {
                    AppUtilities.showErrorDialog(getActivity(),e);
                }
            }
        });
        mobrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try
                {
                    // Position 0 is treated as no choice and resets the operator fields; any other
                    // position indexes the same list that BindService gave the adapter, picked
                    // again through selectedId.
                    if (position>0)
                    {
                        ServicesProviderData obj=null;
                        if (selectedId==R.id.mobrecharge_type_prepaidBtn)
                        {
                            obj = AppGlobal.service_Prepaid_array.get(position);
                        }
                        else
                        {
                            obj = AppGlobal.service_lstPostpaid_array.get(position);
                        }
                        // Each value goes through String.valueOf before parsing, so a null value
                        // or non-numeric text throws and is reported by the catch below, leaving
                        // earlier fields of this block already set.
                        ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        ServiceCode = String.valueOf(obj.getService_code());
                        AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                        TxnFees =Double.parseDouble(String.valueOf(obj.getTxnFee()));
                                tvFees.setText("Txn fee* : "+TxnFees);
                    }
                    else
                    {
                        ServiceId = AgencyId =0;
                        ServiceCode = "";
                        TxnFees = 0;
                        tvFees.setText("0.00");
                    }
                }
                catch (Exception e)
                {
                    AppUtilities.showErrorDialog(getActivity(),e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
    protected void BindService() throws Exception{
        try
        {
            // The spinner is filled only when both lists are loaded; if either is missing, both
            // are fetched and this method runs again from getResponse.
            if (AppGlobal.service_Prepaid_array != null && AppGlobal.service_lstPostpaid_array != null) {
                // Records the checked type so the operator listener and mobRecharge use the same
                // list and type code.
                selectedId = mobrecharge_type_radiogrp.getCheckedRadioButtonId();

                if (selectedId==R.id.mobrecharge_type_prepaidBtn) {
                    // The adapter shows only service names; indexes stay aligned with the list
                    // because changeArray keeps its order.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_Prepaid_array));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapter);
                    mobrecharge_operator_selector.setPositiveButton("OK");
                } else {
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstPostpaid_array));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapter);
                }
            }
            else {
                try {
                    // The progress panel stays visible until getResponse hides it; if the request
                    // throws, it is hidden here instead.
                    mobrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    ServicesAPIMethod.ListService(0, this);
                }
                catch (Exception ex)
                {
                    mobrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }
        }
        catch (Exception e)
        {
            throw e;
        }
    }
    /**
     * Restores the form after a successful transaction: spinner back to position 0, inputs emptied
     * and operator fields reset to their no-choice values.
     */
    private void clearControls() {
        mobrecharge_operator_selector.setSelection(0);
        mobrecharge_mobile_input.setText("");
        mobrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId = ServiceId = 0;
        ServiceCode = "";
        TxnFees = 0;
    }
    /**
     * Builds a name array of the same length and order as the list, so an adapter position maps
     * straight to a list index; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array)
    {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }
    /**
     * Checks run in order and stop at the first failure, which shows one message and focuses that
     * input; a missing operator is detected through ServiceId being 0.
     */
    private Boolean isValidate() {
        Boolean valid = true;
        if (ServiceId==0) {
            AppUtilities.showMessageDialog(getActivity(),"Please select Operator !!!");
            valid = false;
            mobrecharge_operator_selector.requestFocus();
        } else if (mobrecharge_mobile_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(),"Please Enter Mobile Number !!!");
            valid = false;
            mobrecharge_mobile_input.requestFocus();
        } else if (mobrecharge_mobile_input.getText().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(),"Please Enter Valid Mobile Number !!!");
            valid = false;
            mobrecharge_mobile_input.requestFocus();
        } else if(mobrecharge_amount_input.getText().toString().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Please enter recharge amount !!!");
            valid = false;
            mobrecharge_amount_input.requestFocus();
        } else if(parseAmount(mobrecharge_amount_input.getText().toString()) < 10){
            AppUtilities.showMessageDialog(getActivity(),"Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
            valid = false;
            mobrecharge_amount_input.requestFocus();
        }
        return valid;
    }
    /**
     * Returns 0 for any text that Integer.parseInt rejects, which validation treats as too small.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    @OnClick(R.id.mobrecharge_action_btn)
    void mobRecharge(){
        if (isValidate()) {
            try {
                mobrecharge_process_screen.setVisibility(View.VISIBLE);
                api_name = "Transact";
                // The type code is 1 when the prepaid button is checked and 2 otherwise; the two
                // empty strings are passed as they stand. The amount can be parsed directly
                // because isValidate has already checked it with the same parser.
                TransactionAPIMethod.Transaction(((selectedId==R.id.mobrecharge_type_prepaidBtn)?1:2),AgencyId,ServiceId,
                        ServiceCode,mobrecharge_mobile_input.getText().toString(),"","",Integer.parseInt(
                                mobrecharge_amount_input.getText().toString()),TxnFees,this);
            }
            catch (Exception ex)
            {
                mobrecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
    }
    @OnClick(R.id.mobrecharge_cancel_btn)
    void cancel(){
        // Leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }
    @Override
    public void getResponse(String response) {
        mobrecharge_process_screen.setVisibility(View.GONE);
        // Any reply containing "Error: " is shown verbatim; everything else must be a JSON array
        // whose first object is read.
        if (response.contains("Error: "))
        {
            AppUtilities.showMessageDialog(getActivity(), response);
        }
        else
        {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")) {
                        // A status of "0" shows the description but keeps the form filled so the
                        // user can retry; any other status clears the form first.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        else
                        {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                        return;
                    }
                    if (api_name.equals("LoadServiceData"))
                    {
                        try {
                            // LoadService stores the received data before BindService is called
                            // again to fill the spinner.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        }
                        catch (Exception ex)
                        {
                            AppUtilities.showErrorDialog(getActivity(),ex);
                        }
                    }
                } else {
                    // An empty array shows this message for both request types.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }catch (JSONException ex)
            {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }
}
