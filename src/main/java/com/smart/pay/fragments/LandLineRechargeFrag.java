/*
 * Lets the user pick a landline operator, enter a number and an amount, and submit a recharge
 * transaction. The operator list comes from AppGlobal.service_lstLandLine_array; if that is still
 * null, it is first fetched through ServicesAPIMethod. Both requests report back to getResponse
 * through ApiDataInterface. The api_name field records which request was sent last and routes the
 * reply. Choosing an operator stores its service id, code, agency id and fee, and the submit path
 * sends those together with the typed number and amount.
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

/**
 * Acts as its own API callback, so every server reply lands in getResponse.
 */
public class LandLineRechargeFrag extends Fragment implements ApiDataInterface{

    private View Mroot;
    /**
     * api_name is set just before each request, to "LoadServiceData" or "Transact", and
     * getResponse reads it to decide how to parse the reply.
     */
    private String ServiceCode, api_name;
    /**
     * Fee of the selected operator, shown in tvFees and sent with the transaction.
     */
    private double TxnFees;
    /**
     * These start as shown, and selecting an operator overwrites the first two. ServiceTypeId
     * stays 4 and goes as the first argument of every transaction.
     */
    private int AgencyId = 1, ServiceId, ServiceTypeId = 4;
    /**
     * Shown while a request is in flight and hidden when getResponse runs or the request call
     * throws.
     */
    @BindView(R.id.landlinerecharge_process_screen)
    LinearLayout landlinerecharge_process_screen;

    @BindView(R.id.landlinerecharge_operator_selector)
    SearchableSpinner landlinerecharge_operator_selector;
    @BindView(R.id.landlinerecharge_number_input)
    EditText landlinerecharge_number_input;
    @BindView(R.id.landlinerecharge_amount_input)
    EditText landlinerecharge_amount_input;
    @BindView(R.id.landlinerecharge_action_btn)
    Button dthrecharge_action_btn;
    @BindView(R.id.landlinerecharge_cancel_btn)
    Button dthrecharge_cancel_btn;
    @BindView(R.id.landlinerecharge_txnfee_tag)
    TextView tvFees;

    /**
     * The listener and the operator list are set up only when AppUtilities.isUserSessionExpire
     * returns true; otherwise the inflated root is returned as is.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout params from the XML are not applied
        // against the container.
        Mroot = inflater.inflate(R.layout.fragment_landlinerecharge, null);
        ButterKnife.bind(this, Mroot);

        if (AppUtilities.isUserSessionExpire(getActivity())) {
            landlinerecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Spinner position i maps to list index i because changeArray builds the
                        // adapter from the same list in order, so position 2 reads element 2.
                        // Position 0 clears the selection.
                        if (position > 0) {
                            ServicesProviderData obj = AppGlobal.service_lstLandLine_array.get(position);
                            // Each getter goes through String.valueOf before parsing, so the
                            // conversion works whatever type the model returns.
                            ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode = String.valueOf(obj.getService_code());
                            AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            // A fee of 5.0 shows as "Txn fee* : 5.0".
                            tvFees.setText("Txn fee* : "+TxnFees);
                        } else {
                            // ServiceId 0 is what isValidate treats as no operator chosen.
                            ServiceId = AgencyId = 0;
                            ServiceCode = "";
                            TxnFees = 0.00;
                            tvFees.setText("0.00");
                        }
                    } catch (Exception e) {
                        // A value that fails to parse is shown in an error dialog and is not
                        // thrown out of the listener.
                        AppUtilities.showErrorDialog(getActivity(), e);

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            try {
                BindService();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);

            }

        }
        return Mroot;
    }

    /**
     * Either starts a fetch of the operator list or binds the already loaded list to the spinner;
     * getResponse calls it again once a fetch returns.
     */
    protected void BindService() throws Exception {
        try {
            if (AppGlobal.service_lstLandLine_array == null) {
                try {
                    landlinerecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    // Passes this fragment as the callback, so the reply comes back through
                    // getResponse under the "LoadServiceData" branch.
                    ServicesAPIMethod.ListService(0, this);
                } catch (Exception e) {
                    landlinerecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);

                }
            } else {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstLandLine_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                landlinerecharge_operator_selector.setAdapter(adapter);
                // Sets the text of the searchable spinner's dialog button.
                landlinerecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Resets the form after a transaction that returned a non-zero status.
     */
    private void clearControls() {
        landlinerecharge_operator_selector.setSelection(0);
        landlinerecharge_number_input.setText("");
        landlinerecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId = ServiceId = 0;
        ServiceCode = "";
        // 0f widens to 0.0 in the double field.
        TxnFees = 0f;
    }

    /**
     * Keeps list order, so each index in the returned array matches the same index in the source
     * list.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> arr) {
        String[] obj = new String[arr.size()];
        for (int i = 0; i < arr.size(); i++) {
            obj[i] = arr.get(i).getService_name();
        }
        return obj;
    }

    /**
     * Runs the checks in order and stops at the first failure, which shows a message and focuses
     * the field. The number needs at least 10 characters. The amount is parsed as an int, and
     * values from 10 up pass; one that is no int is rejected.
     */
    private Boolean isValidate() {
        Boolean flag = true;
        try {
            if (ServiceId == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
                landlinerecharge_operator_selector.requestFocus();
                flag = false;
            } else if (landlinerecharge_number_input.getText().length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter LandLine Number !!!");
                landlinerecharge_number_input.requestFocus();
                flag = false;
            }
            else if (landlinerecharge_number_input.getText().length() <10) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid LandLine Number !!!");
                landlinerecharge_number_input.requestFocus();
                flag = false;
            } else if (landlinerecharge_amount_input.getText().length() == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Recharge amount !!!");
                landlinerecharge_amount_input.requestFocus();
                flag = false;
            } else if (parseAmount(landlinerecharge_amount_input.getText().toString()) < 10) {
                AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
                landlinerecharge_amount_input.requestFocus();
                flag = false;
            }

        } catch (Exception ex) {
            throw ex;
        }
        return flag;
    }

    /**
     * Turns any text that is not an int into 0, so "12.5" falls under the minimum check instead of
     * throwing.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sends the transaction only after isValidate passes. By then the amount has already parsed as
     * an int of at least 10, so the parseInt below does not throw.
     */
    @OnClick(R.id.landlinerecharge_action_btn)
    void dthRecharge() {
        if (isValidate()) {
            try {
                landlinerecharge_process_screen.setVisibility(View.VISIBLE);
                // Set before the call so the reply is handled as a transaction result.
                api_name = "Transact";
                TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode, landlinerecharge_number_input.getText().toString(), "", "", Integer.parseInt(landlinerecharge_amount_input.getText().toString()),TxnFees, this);

            } catch (Exception e) {
                landlinerecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);

            }
        }

    }

    @OnClick(R.id.landlinerecharge_cancel_btn)
    void cancel() {
        // Leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    /**
     * Hides the progress screen, then routes the reply. Text containing "Error: " is shown as is,
     * and anything else is parsed as a JSON array whose first object is read.
     */
    @Override
    public void getResponse(String value) {
        landlinerecharge_process_screen.setVisibility(View.GONE);
        if (value.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), value);

        } else {
            try {
                JSONArray parent_array = new JSONArray(value);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // If api_name matches neither branch, a non-empty reply is ignored.
                    if (api_name.equals("Transact")) {
                        // Status "0" shows the description and keeps the inputs; any other status
                        // clears the form first, then shows the description.
                        if ((main_obj.get("status").toString()).equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());

                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());

                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // Hands the first object to ServicesAPIMethod.LoadService, then
                            // BindService rebinds the spinner from
                            // AppGlobal.service_lstLandLine_array.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);

                        }
                    }
                } else {
                    // An empty array gets the same message for either request.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");

                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);

            }
        }
    }
}
