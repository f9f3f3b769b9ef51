/*
 * Drives a form for paying an electricity bill: the user picks an operator from a searchable
 * spinner, enters account number, customer name, an optional cycle and an amount, and the fragment
 * submits a transaction. Operator selection stores the chosen provider's ids, code and fee in
 * fields and reshapes the form, installing the account-number length filter that isValidate later
 * reads back by reflection. Both the operator list load and the transaction are asynchronous calls
 * that report to getResponse, and api_name, set just before each call, tells getResponse which
 * reply it is handling. The progress panel is shown before each call and hidden when a reply
 * arrives or the call throws.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiDataInterface callback, so every server reply for this screen, whichever
 * request caused it, arrives in getResponse.
 */
public class ElectricityRechargeFrag extends Fragment implements ApiDataInterface {

    /**
     * ServiceTypeId stays fixed and is sent with every transaction; ServiceId, AgencyId,
     * ServiceCode and TxnFees are overwritten on each operator selection and reset to zero or
     * empty by position 0 or clearControls, and ServiceId of 0 is what isValidate treats as no
     * operator chosen.
     */
    private int ServiceId, ServiceTypeId = 10, AgencyId = 7;
    private String ServiceCode,api_name;
    private double TxnFees;
    /**
     * Holds the single length filter installed on the account input; it replaces any earlier
     * filters, so index 0 is always this length filter once an operator has been chosen.
     */
    private InputFilter[] FilterArray;
    private View Mroot;

    @BindView(R.id.electrecharge_process_screen)        LinearLayout electrecharge_process_screen;
    @BindView(R.id.electrecharge_operator_selector)     SearchableSpinner electrecharge_operator_selector;
    @BindView(R.id.electrecharge_acnumber_input_lay)    TextInputLayout electrecharge_acnumber_input_lay;
    @BindView(R.id.electrecharge_acnumber_input)        EditText electrecharge_acnumber_input;
    @BindView(R.id.electrecharge_cusname_input_lay)     TextInputLayout electrecharge_cusname_input_lay;
    @BindView(R.id.electrecharge_cusname_input)         EditText electrecharge_cusname_input;
    @BindView(R.id.electrecharge_cycle_input_lay)       TextInputLayout electrecharge_cycle_input_lay;
    @BindView(R.id.electrecharge_cycle_input)           EditText electrecharge_cycle_input;
    @BindView(R.id.electrecharge_amount_input_lay)      TextInputLayout electrecharge_amount_input_lay;
    @BindView(R.id.electrecharge_amount_input)          EditText electrecharge_amount_input;
    @BindView(R.id.electrecharge_txnfee_tag)            TextView tvFees;
    @BindView(R.id.electrecharge_action_btn)            Button electrecharge_action_btn;
    @BindView(R.id.electrecharge_cancel_btn)            Button electrecharge_cancel_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_electricityrecharge, null);
        ButterKnife.bind(this, Mroot);
        // The listener and the operator list are set up only when this check returns true;
        // otherwise the inflated view is returned with neither.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            electrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Position 0 is treated as no selection; other positions index
                        // service_Electricity_array directly, which works because changeArray
                        // builds the spinner labels from that same list in the same order.
                        if (position > 0) {
                            ServicesProviderData obj = AppGlobal.service_Electricity_array.get(position);
                            ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode = String.valueOf(obj.getService_code());
                            AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            tvFees.setText("Txn fee* : "+TxnFees);
                            String MsgAccNo = "" ,MsgAmt = ""; int MaxLenght = 0; boolean Cycle = false;
                            // Only MMG, NDE and IPG get their own lengths; every other code falls
                            // through to 9 digits and a Rs.4000 hint. For example, picking IPG
                            // sets a 10-character filter, so typing stops at 10 digits and
                            // isValidate then requires exactly 10.
                            if (ServiceCode.equals("MMG")) {
                                MsgAccNo = "Customer A/C No.(12 digits)";
                                MsgAmt = "Amount (Rs.1 - Rs.5000)";
                                MaxLenght = 12;
                            } else if (ServiceCode.equals("NDE")) {
                                MsgAccNo = "Customer A/C No.(11 digits)";
                                MsgAmt = "Amount (Rs.1 - Rs.4000)";
                                MaxLenght = 11;
                            } else if (ServiceCode.equals("IPG")) {
                                MsgAccNo = "Customer A/C No.(10 digits)";
                                MsgAmt = "Amount (Rs.1 - Rs.4000)";
                                MaxLenght = 10;
                            } else{
                                // Only REE enables the cycle field; for any other operator it is
                                // disabled and emptied so a stale cycle is not sent with the
                                // transaction.
                                if(ServiceCode.equals("REE")){
                                    Cycle = true;
                                }else{
                                    Cycle = false;
                                    electrecharge_cycle_input.setText("");
                                }
                                MsgAccNo = "Customer A/C No.(9 digits)";
                                MsgAmt = "Amount (Rs.1 - Rs.4000)";
                                MaxLenght = 9;
                            }
                            electrecharge_acnumber_input_lay.setHint(MsgAccNo);
                            FilterArray = new InputFilter[1];
                            FilterArray[0]  = new InputFilter.LengthFilter(MaxLenght);
                            electrecharge_acnumber_input.setFilters(FilterArray);
                            electrecharge_amount_input_lay.setHint(MsgAmt);
                            electrecharge_cycle_input.setEnabled(Cycle);
                            if (!Cycle) electrecharge_cycle_input.setText("");
                        } else {
                            // Resetting ServiceId to 0 makes isValidate stop at the "select
                            // Operator" check until a real operator is picked.
                            ServiceId = AgencyId = 0;
                            ServiceCode = "";
                            TxnFees = 0;
                            tvFees.setText(R.string.text_numamount_def);
                        }
                    } catch (Exception eex) {
                        AppUtilities.showErrorDialog(getActivity(), eex);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            try {
                BindService();
            } catch (Exception er) {
                AppUtilities.showErrorDialog(getActivity(),er);
            }
        }
        return Mroot;
    }

    /**
     * Loads the operator list on first use and fills the spinner once it is available. When the
     * shared list is still null it only starts ListService and returns; getResponse then calls
     * this method again after LoadService, and the adapter is built on that second pass if the
     * list is no longer null.
     */
    protected void BindService() throws Exception {
        try {
            if (AppGlobal.service_Electricity_array == null) {
                try {
                    electrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    ServicesAPIMethod.ListService(0,this);
                } catch (Exception ee) {
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ee);
                }
            } else {
                // The spinner labels are the provider names in list order, keeping spinner
                // positions equal to list indices.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_Electricity_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                electrecharge_operator_selector.setAdapter(adapter);
                electrecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Clears the form and the selection state after a transaction reply with a status other than
     * "0". Selecting position 0 puts the spinner back on its first entry, and the explicit resets
     * make the next submit require a fresh operator choice.
     */
    private void clearControls() {
        electrecharge_operator_selector.setSelection(0);
        electrecharge_acnumber_input.setText("");
        electrecharge_cusname_input.setText("");
        electrecharge_cycle_input.setText("");
        electrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId = 0;
        ServiceId = 0;
        ServiceCode = "";
        TxnFees = 0;
    }

    /**
     * Maps each provider to its name at the same index; an empty list gives an empty array and so
     * an empty spinner.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing its message and
     * focusing that field. Non-numeric amount text makes Integer.parseInt throw
     * NumberFormatException, which is not caught here and reaches the handler in
     * electricityRecharge.
     */
    private Boolean isValidate() throws Exception {
        try {
            int maxLength = 0, MaxAmt = 0;
            InputFilter[] objFilter = electrecharge_acnumber_input.getFilters();
            // Reads the private mMax field of the installed LengthFilter so the exact-length check
            // uses whatever length the current operator selection set, for example 11 for NDE.
            Field maxLengthField = objFilter[0].getClass().getDeclaredField("mMax");
            maxLengthField.setAccessible(true);
            if (maxLengthField.isAccessible()) {
                maxLength = maxLengthField.getInt(objFilter[0]);
            }
            // The amount cap follows the operator code: 5000 for MMG and 4000 for every other
            // code, matching the hints set on selection.
            if (ServiceCode.equals("MMG")) {MaxAmt = 5000;} else {MaxAmt = 4000;}
            if (ServiceId == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
                electrecharge_operator_selector.requestFocus();
                return false;
            } else if (electrecharge_acnumber_input.getText().length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Account Number !!!");
                electrecharge_acnumber_input.requestFocus();
                return false;
            } else if (electrecharge_acnumber_input.getText().length() != maxLength) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Account Number !!!");
                electrecharge_acnumber_input.requestFocus();
                return false;
            } else if (electrecharge_cusname_input.getText().length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Customer Name !!!");
                electrecharge_cusname_input.requestFocus();
                return false;
            } else if (ServiceCode.equals("REE") && electrecharge_cycle_input.getText().length() != 10) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Cycle !!!");
                electrecharge_cycle_input.requestFocus();
                return false;
            } else if (electrecharge_amount_input.getText().length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Pay amount !!!");
                electrecharge_amount_input.requestFocus();
                return false;
            } else if (Integer.parseInt(electrecharge_amount_input.getText().toString()) == 0 || Integer.parseInt(electrecharge_amount_input.getText().toString()) > MaxAmt) {
                AppUtilities.showMessageDialog(getActivity(), "Invalid Pay amount !!! Pay Amount should be greater than Rs.0 or less than Rs." + MaxAmt);
                electrecharge_amount_input.requestFocus();
                return false;
            }
            return true;
        } catch (NoSuchFieldException e) {
            throw e;
        } catch (IllegalAccessException e) {
            throw e;
        }
    }

    /**
     * Bound to the action button; submits only after isValidate passes, sending the cycle text
     * even when empty and the amount parsed as a double. Any exception, from validation or from
     * starting the call, hides the progress panel and shows an error dialog.
     */
    @OnClick(R.id.electrecharge_action_btn)
    void electricityRecharge()
    {
        try
        {
            if(isValidate())
            {
                try
                {
                    electrecharge_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so getResponse routes the reply to the transaction
                    // branch.
                    api_name = "Transact";
                    TransactionAPIMethod.Transaction(ServiceTypeId,AgencyId,ServiceId,ServiceCode,electrecharge_acnumber_input.getText().toString(),electrecharge_cusname_input.getText().toString(),electrecharge_cycle_input.getText().toString(),Double.parseDouble(electrecharge_amount_input.getText().toString()),TxnFees,this);
                }catch (Exception ex)
                {
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }
        }catch (Exception er)
        {
            electrecharge_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), er);
        }
    }

    /**
     * Leaves the screen by delegating to the host activity's back handling.
     */
    @OnClick(R.id.electrecharge_cancel_btn)
    void cancel()
    {
        getActivity().onBackPressed();
    }

    /**
     * Handles replies for both requests. A reply containing "Error: " is shown as a message as it
     * is; otherwise it must be a JSON array, and only its first object is used, routed by
     * api_name.
     */
    @Override
    public void getResponse(String response) {

        electrecharge_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: "))
        {
            AppUtilities.showMessageDialog(getActivity(), response);
        }else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length() != 0)
                {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")) {
                        // A status of "0" shows the description and keeps the entered data so the
                        // user can correct and resubmit; any other status clears the form before
                        // showing the description.
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // LoadService receives the first object of the reply, then BindService
                            // runs again to fill the spinner.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception ex) {
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                }else
                {
                    // An empty JSON array is reported as no data and leaves the form unchanged.
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException json) {
                AppUtilities.showErrorDialog(getActivity(), json);
            }
        }
    }
}
