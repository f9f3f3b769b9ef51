/*
 * Drives a DTH recharge form with an operator spinner, DTH number, mobile number and amount
 * fields, and a transaction-fee label. On creation it wires the spinner listener and fills the
 * spinner from AppGlobal.service_lstDth_array. If that list is null, it first requests it through
 * ServicesAPIMethod.ListService with this fragment as callback. The api_name field records which
 * request is outstanding so getResponse can route the reply: a LoadServiceData reply is stored
 * through ServicesAPIMethod.LoadService and BindService runs again, while a Transact reply shows
 * its description. Picking an operator sets AgencyId, ServiceId, ServiceCode and TxnFees, which
 * isValidate and dthRecharge then read.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.ServicesAPIMethod;
import com.smart.pay.applibrary.TransactionAPIMethod;
import com.smart.pay.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DTHRechargeFrag extends Fragment implements ApiDataInterface {
    private View Mroot;

    // service type sent with every DTH recharge transaction
    private int AgencyId, ServiceId, ServiceTypeId = 3;
    /**
     * Fee of the selected operator, shown in tvFees and sent with the transaction; set back to 0
     * when the placeholder row is picked or clearControls runs.
     */
    private double TxnFees;
    /**
     * Name of the request in flight, set just before each API call; getResponse compares it with
     * "Transact" or "LoadServiceData" to decide how to read the reply.
     */
    private String ServiceCode, api_name;

    @BindView(R.id.dthrecharge_process_screen)
    LinearLayout dthrecharge_process_screen;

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

    @BindView(R.id.dthrecharge_action_btn)
    Button dthrecharge_action_btn;

    @BindView(R.id.dthrecharge_cancel_btn)
    Button dthrecharge_cancel_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_dthrecharge, null);
        ButterKnife.bind(this, Mroot);

        // The listener and operator list are set up only when AppUtilities.isUserSessionExpire
        // returns true; otherwise the form shows with an empty spinner and no selection handling.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                bindEvents();

                BindService();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

        return Mroot;
    }

    private void bindEvents() throws Exception {
        dthrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 counts as "no operator". Any other position indexes
                    // service_lstDth_array directly, which works because changeArray builds the
                    // spinner labels in the same order as that list.
                    if (position > 0) {
                        ServicesProviderData obj = AppGlobal.service_lstDth_array.get(position);
                        // Values go through String.valueOf before parsing, so a non-numeric id or
                        // fee throws NumberFormatException, which is caught below and shown as an
                        // error dialog.
                        ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        ServiceCode = String.valueOf(obj.getService_code());
                        AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                        TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                        tvFees.setText("Txn fee* : " + TxnFees);
                    } else {
                        // ServiceId 0 is what isValidate checks, so choosing the placeholder
                        // blocks a transaction.
                        ServiceId = AgencyId = 0;
                        ServiceCode = "";
                        TxnFees = 0.00;

                        tvFees.setText("0.00");
                    }
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    protected void BindService() throws Exception {
        try {
            // A null list means the operators are not loaded yet. The overlay stays visible until
            // getResponse stores the list and calls this method again, and this time it takes the
            // adapter branch.
            if (AppGlobal.service_lstDth_array == null) {
                try {
                    dthrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";

                    ServicesAPIMethod.ListService(0, this);
                } catch (Exception e) {
                    dthrecharge_process_screen.setVisibility(View.GONE);

                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstDth_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dthrecharge_operator_selector.setAdapter(adapter);
                dthrecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception e) {
            // Rethrown so the caller, onCreateView or getResponse, shows the error dialog.
            throw e;
        }
    }

    /**
     * Runs after a Transact reply with a non-zero status, returning every input and the selection
     * fields to their starting values.
     */
    private void clearControls() {
        dthrecharge_operator_selector.setSelection(0);
        dthrecharge_dth_input.setText("");

        dthrecharge_mobile_input.setText("");
        dthrecharge_amount_input.setText("");

        tvFees.setText(R.string.text_numamount_def);

        AgencyId = ServiceId = 0;
        ServiceCode = "";
        TxnFees = 0.00;
    }

    /**
     * Label i is the service name of list element i, which keeps spinner positions aligned with
     * service_lstDth_array for onItemSelected.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }

        return string_array;
    }

    /**
     * Checks run in order and stop at the first failure, which shows one message and focuses that
     * field. For example, a chosen operator and DTH number with mobile "98765" fails the length
     * check. An amount of "99", or "abc" (which parseAmount turns into -1), is rejected, while
     * "100" passes.
     */
    private Boolean isValidate() {
        Boolean isToProcess = true;

        if (ServiceId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
            dthrecharge_operator_selector.requestFocus();
            isToProcess = false;
        } else if (dthrecharge_dth_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter DTH Number !!!");
            dthrecharge_dth_input.requestFocus();
            isToProcess = false;
        } else if (dthrecharge_mobile_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            isToProcess = false;
        } else if (dthrecharge_mobile_input.getText().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            isToProcess = false;
        } else if (dthrecharge_amount_input.getText().length() == 0 || parseAmount(dthrecharge_amount_input.getText().toString()) < 100) {
            AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.100");
            dthrecharge_amount_input.requestFocus();
            isToProcess = false;
        }

        return isToProcess;
    }

    /**
     * Returns -1 for text that is not an integer, such as "150.5" or "abc", so the amount check
     * rejects it instead of throwing.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @OnClick(R.id.dthrecharge_action_btn)
    void dthRecharge() {
        if (isValidate()) {
            try {
                dthrecharge_process_screen.setVisibility(View.VISIBLE);
                api_name = "Transact";

                // isValidate has already made sure the amount parses as an integer of at least
                // 100; the reply comes back to getResponse with api_name "Transact".
                TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode, dthrecharge_dth_input.getText().toString(), dthrecharge_mobile_input.getText().toString(), "", Integer.parseInt(dthrecharge_amount_input.getText().toString()), TxnFees, this);
            } catch (Exception e) {
                dthrecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.dthrecharge_cancel_btn)
    void cancel() { getActivity().onBackPressed(); }

    @Override
    public void getResponse(String response) {
        // The overlay is hidden before the reply is examined, whichever request it answers.
        dthrecharge_process_screen.setVisibility(View.GONE);

        // A reply containing "Error: " is shown as plain text and never parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // Only the first element of the reply array is read.
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_name.equals("Transact")) {
                        // On status "0" the entered values stay so the user can retry; any other
                        // status clears the form first. Both cases show the reply's description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    }
                } else {
                    // An empty array gets a fixed message, whichever request was made.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
