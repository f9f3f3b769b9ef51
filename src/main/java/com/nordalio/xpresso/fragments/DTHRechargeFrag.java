/*
 * Lets the user recharge a DTH account: pick an operator from a searchable spinner, enter the DTH
 * number, a mobile number and an amount, then submit. The operator list comes from
 * AppGlobal.service_lstDth_array, and while that is null the fragment requests it before filling
 * the spinner. Choosing an operator copies its ids, code and fee into fields that the submit step
 * passes to TransactionAPIMethod.Transaction. Both requests answer through getResponse, which uses
 * api_name to tell a service-list reply from a transaction reply.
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

public class DTHRechargeFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.dthrecharge_operator_selector)
    SearchableSpinner dthrecharge_operator_selector;
    @BindView(R.id.dthrecharge_dth_input)
    EditText dthrecharge_dth_input;
    @BindView(R.id.dthrecharge_mobile_input)
    EditText dthrecharge_mobile_input;
    @BindView(R.id.dthrecharge_amount_input)
    EditText dthrecharge_amount_input;

    @BindView(R.id.dthrecharge_action_btn)
    Button dthrecharge_action_btn;
    @BindView(R.id.dthrecharge_cancel_btn)
    Button dthrecharge_cancel_btn;

    @BindView(R.id.dthrecharge_process_screen)
    LinearLayout dthrecharge_process_screen;

    /**
     * Shows the selected operator's transaction fee, or a zero amount when no operator is chosen.
     */
    @BindView(R.id.dthrecharge_txnfee_tag)
    TextView tvFees;

    private View Mroot;
    /**
     * Fixed service type sent with every transaction from this screen.
     */
    private int ServiceTypeId = 3;
    /**
     * AgencyId, ServiceId, TxnFees and ServiceCode describe the operator currently selected. A
     * ServiceId of 0 means none is chosen, and isValidate then blocks submission.
     */
    private int AgencyId, ServiceId;
    private double TxnFees;
    private String ServiceCode;

    /**
     * Names the request in flight so getResponse knows how to read the reply; it is set just
     * before each call.
     */
    private String api_name;

    public DTHRechargeFrag() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_dthrecharge, null);
        // Binding must come before bindEvents and BindService, because both use the bound views.
        ButterKnife.bind(this, Mroot);
        // Listeners and the operator list are set up only when this check passes; otherwise the
        // bare layout is returned.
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
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int position, long arg3) {

                try {
                    // Position 0 counts as no selection. Any other position indexes
                    // service_lstDth_array directly, so spinner entries must stay in the list's
                    // order, as changeArray builds them. For example, picking the third entry
                    // (position 2) reads ids and fee from element 2.
                    if (position > 0) {
                        ServicesProviderData obj = AppGlobal.service_lstDth_array.get(position);
                        ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        ServiceCode = String.valueOf(obj.getService_code());
                        AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                        TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                        tvFees.setText("Txn fee* : " + TxnFees);

                    } else {
                        // Resetting to zero makes isValidate reject the form until a real operator
                        // is picked again.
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
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    protected void BindService() throws Exception {
        try {
            // With no list loaded, this sends a request and shows the progress overlay. The reply
            // reaches getResponse, which calls this method again to fill the spinner.
            if (AppGlobal.service_lstDth_array == null) {
                try {
                    dthrecharge_process_screen.setVisibility(View.VISIBLE);
                    // Set before the request so getResponse parses the reply as service data.
                    api_name = "LoadServiceData";
                    ServicesAPIMethod.ListService(0, this);
                } catch (Exception e) {
                    // If sending fails, the overlay is hidden again so the screen is not left
                    // blocked.
                    dthrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else {
                // Entries are the service names in list order, which keeps spinner positions
                // aligned with list indices.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstDth_array));
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dthrecharge_operator_selector.setAdapter(dataAdapter);
                dthrecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Runs after a successful transaction and returns the form and the selection fields to their
     * empty state, so the next recharge starts fresh.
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
     * Maps each provider to its display name, one entry per element; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {


        String string_array[] = new String[array.size()];

        for (int i = 0; i < array.size(); i++) {

            string_array[i] = array.get(i).getService_name();
        }


        return string_array;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which is reported and focused.
     * For example, mobile text 98765 has length 5 and fails the length check before the amount is
     * looked at. Amount text that is blank, not a whole number or below 100 is rejected, so 100
     * itself passes.
     */
    private Boolean isValidate() {

        if (ServiceId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
            dthrecharge_operator_selector.requestFocus();
            return false;
        } else if (dthrecharge_dth_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter DTH Number !!!");
            dthrecharge_dth_input.requestFocus();
            return false;
        } else if (dthrecharge_mobile_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            return false;
        } else if (dthrecharge_mobile_input.getText().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            return false;
        } else if (dthrecharge_amount_input.getText().length() == 0
                || parseAmount(dthrecharge_amount_input.getText().toString()) < 100) {
            AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.100");
            dthrecharge_amount_input.requestFocus();
            return false;
        } else
            return true;
    }

    /**
     * Returns -1 for text that is not an int, such as 99.5 or a number too large for an int, so
     * that text fails the below-100 check.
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
        // The Integer.parseInt of the amount below cannot fail once isValidate has passed, because
        // parseAmount already accepted the same text.
        if (isValidate()) {
            try {
                dthrecharge_process_screen.setVisibility(View.VISIBLE);
                // Tags the reply for getResponse before the request goes out.
                api_name = "Transact";
                TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode,
                        dthrecharge_dth_input.getText().toString(), dthrecharge_mobile_input.getText().toString(), "",
                        Integer.parseInt(dthrecharge_amount_input.getText().toString()), TxnFees,
                        this);
            } catch (Exception e) {
                dthrecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.dthrecharge_cancel_btn)
    void cancel() {
        getActivity().onBackPressed();
    }

    @Override
    public void getResponse(String response) {
        // The overlay is hidden first so every outcome (error text, empty data or a parsed reply)
        // leaves the screen usable.
        dthrecharge_process_screen.setVisibility(View.GONE);

        // Replies containing this marker are shown as they are and not parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {

            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    // Only the first object of the array is read.
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_name.equals("Transact")) {
                        // Status 0 shows the description and keeps the entered values so the user
                        // can retry. Any other status clears the form before showing the
                        // description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }


                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // BindService runs again afterwards. If service_lstDth_array is now
                            // set it fills the spinner, otherwise it sends another request.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    }
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
