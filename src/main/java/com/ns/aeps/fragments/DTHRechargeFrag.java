/*
 * Recharges a DTH connection. The user picks an operator from a searchable list, enters the DTH
 * number, mobile number and amount, and submits a transaction. The operator list comes from
 * AppGlobal.service_lstDth_array. When that list is null, BindService requests it and rebuilds the
 * spinner once getResponse has loaded it. Choosing an operator copies its ids, code and fee into
 * fields that isValidate and dthRecharge read later. Both requests reply through getResponse, and
 * api_name tells it which request the reply belongs to.
 */
package com.ns.aeps.fragments;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.ServicesAPIMethod;
import com.ns.aeps.applibrary.TransactionAPIMethod;
import com.ns.aeps.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DTHRechargeFrag extends Fragment implements ApiDataInterface {

    /**
     * Service type id sent with every transaction from this screen.
     */
    private int ServiceTypeId = 3;
    @BindView(R.id.dthrecharge_process_screen)
    LinearLayout dthrecharge_process_screen;
    @BindView(R.id.dthrecharge_action_btn)
    Button dthrecharge_action_btn;
    @BindView(R.id.dthrecharge_cancel_btn)
    Button dthrecharge_cancel_btn;
    @BindView(R.id.dthrecharge_operator_selector)
    SearchableSpinner dthrecharge_operator_selector;
    @BindView(R.id.dthrecharge_dth_input)
    EditText dthrecharge_dth_input;
    @BindView(R.id.dthrecharge_mobile_input)
    EditText dthrecharge_mobile_input;
    @BindView(R.id.dthrecharge_amount_input)
    EditText dthrecharge_amount_input;
    @BindView(R.id.dthrecharge_txnfee_tag)
    TextView tvFees;
    /**
     * Root view inflated in onCreateView and bound to the annotated fields.
     */
    private View Mroot;

    /**
     * Values of the selected operator, set by the spinner listener. A ServiceId of 0 means no
     * operator is chosen, and isValidate rejects it.
     */
    private int ServiceId, AgencyId;
    private String ServiceCode;
    private double TxnFees;
    /**
     * Name of the last request sent, either "LoadServiceData" or "Transact". getResponse branches
     * on it, so it must be set before each call that passes this fragment as the callback.
     */
    private String api_name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not resolved against
        // container.
        Mroot = inflater.inflate(R.layout.fragment_dthrecharge, null);
        ButterKnife.bind(this, Mroot);
        // Events and the operator list are bound only when this check returns true. Otherwise only
        // the click handlers wired by ButterKnife.bind are active.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvents();
                BindService();
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
        return Mroot;
    }

    private void bindEvents() throws Exception {
        ///////Handle Spinner Event/////////
        dthrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 is treated as "no operator". Any other position indexes the same
                    // list the adapter's names were built from, so spinner positions and list
                    // indices match.
                    if (position > 0) {
                        ServicesProviderData obj = AppGlobal.service_lstDth_array.get(position);
                        // Each value goes through String.valueOf before parsing, so a non-numeric
                        // value throws and is shown in the error dialog below.
                        ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        ServiceCode = String.valueOf(obj.getService_code());
                        AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                        TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                        tvFees.setText("Txn fee* : " + TxnFees);
                    } else {
                        // Reset so that isValidate reports no operator and no stale fee is left
                        // behind.
                        ServiceId = AgencyId = 0;
                        ServiceCode = "";
                        TxnFees = 0D;
                        tvFees.setText("0.00");
                    }
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    protected void BindService() throws Exception {
        try {
            // A null list means the operators are not loaded yet. The reply reaches getResponse,
            // which stores the data and calls this method again so that the else branch runs.
            if (AppGlobal.service_lstDth_array == null) {
                try {
                    // The progress overlay stays visible until getResponse hides it, or until the
                    // catch below hides it if the request cannot be sent.
                    dthrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    ServicesAPIMethod.ListService(0, this);
                } catch (Exception ex) {
                    dthrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            } else {
                // The spinner shows each operator's service name at the same index as its data in
                // the list.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstDth_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dthrecharge_operator_selector.setAdapter(adapter);
                dthrecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception exc) {
            // Rethrown unchanged so that the caller's error dialog handles it.
            throw exc;
        }
    }

    /**
     * Called after a successful transaction. It puts the form and the operator fields back into
     * the same empty state as selecting position 0.
     */
    private void clearControls() {
        dthrecharge_operator_selector.setSelection(0);
        dthrecharge_dth_input.setText("");
        dthrecharge_mobile_input.setText("");
        dthrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId = ServiceId = 0;
        ServiceCode = "";
        TxnFees = 0D;
    }

    /**
     * Builds the display names for the adapter in list order. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++)
            string_array[i] = array.get(i).getService_name();
        return string_array;
    }

    /**
     * Checks the fields in order and stops at the first failure, showing one message and focusing
     * that field. Example: with an operator chosen and a DTH number entered, a mobile of "98765"
     * (5 characters) fails the length check. An amount of "abc" parses to -1 and fails the amount
     * check like any value under 100.
     */
    private Boolean isValidate() {
        Boolean isValid = true;
        if (ServiceId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
            dthrecharge_operator_selector.requestFocus();
            isValid = false;
        } else if (dthrecharge_dth_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter DTH Number !!!");
            dthrecharge_dth_input.requestFocus();
            isValid = false;
        } else if (dthrecharge_mobile_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            isValid = false;
        } else if (dthrecharge_mobile_input.getText().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            isValid = false;
        } else if (dthrecharge_amount_input.getText().length() == 0
                || parseAmount(dthrecharge_amount_input.getText().toString()) < 100) {
            AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.100");
            dthrecharge_amount_input.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    /**
     * Returns -1 for text that is not an int, such as "150.5" or a value too large for int. The
     * caller's < 100 check then rejects it instead of throwing.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Runs when the action button is clicked and sends the transaction only if validation passes.
     * The amount is parsed again in the call below, and isValidate has already ensured it is an
     * integer of at least 100.
     */
    @OnClick(R.id.dthrecharge_action_btn)
    void dthRecharge() {
        if (isValidate()) {
            try {
                dthrecharge_process_screen.setVisibility(View.VISIBLE);
                api_name = "Transact";
                TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode, dthrecharge_dth_input.getText().toString(),
                        dthrecharge_mobile_input.getText().toString(), "", Integer.parseInt(dthrecharge_amount_input.getText().toString()), TxnFees, this);
            } catch (Exception ex) {
                dthrecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    @OnClick(R.id.dthrecharge_cancel_btn)
    void cancel() {
        getActivity().onBackPressed();
    }

    /**
     * Callback for both requests. A response containing "Error: " is shown as it is. Any other
     * response must be a JSON array whose first object carries the result, or the JSONException
     * dialog is shown.
     */
    @Override
    public void getResponse(String response) {
        dthrecharge_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")) {
                        // Status "0" leaves the form as entered. Any other status clears it. Both
                        // cases show the server's description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // BindService then fills the spinner if the list is now set. If it is
                            // still null, BindService requests the list again.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception ex) {
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                } else {
                    // An empty array is reported for either request.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }
}
