/*
 * Runs a landline recharge form with an operator picker, a number field, an amount field and a
 * transaction-fee label. onCreateView binds the views and, only when
 * AppUtilities.isUserSessionExpire returns true, wires the picker and fills it from the shared
 * AppGlobal.service_lstLandLine_array. If that list is null, it first requests the service list.
 * The service-list request and the recharge request both reply through getResponse, and api_name
 * records which request was sent so the reply is read the right way. A picker selection fills
 * ServiceId, ServiceCode, AgencyId and TxnFees. The action button validates them together with the
 * inputs and then sends them in TransactionAPIMethod.Transaction.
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

public class LandLineRechargeFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.landlinerecharge_action_btn)
    Button dthrecharge_action_btn;
    @BindView(R.id.landlinerecharge_cancel_btn)
    Button dthrecharge_cancel_btn;
    @BindView(R.id.landlinerecharge_number_input)
    EditText landlinerecharge_number_input;
    @BindView(R.id.landlinerecharge_amount_input)
    EditText landlinerecharge_amount_input;
    @BindView(R.id.landlinerecharge_operator_selector)
    SearchableSpinner landlinerecharge_operator_selector;
    @BindView(R.id.landlinerecharge_process_screen)
    LinearLayout landlinerecharge_process_screen;
    @BindView(R.id.landlinerecharge_txnfee_tag)
    TextView tvFees;
    private View Mroot;
    /**
     * Stays 4 and is passed as the first argument of every Transaction call from this fragment.
     */
    private int ServiceTypeId = 4;
    private int ServiceId;
    private String ServiceCode;
    /**
     * Starts at 1, but choosing an operator overwrites it, and both the placeholder selection and
     * clearControls set it to 0.
     */
    private int AgencyId = 1;
    /**
     * Set just before each request and read in getResponse to pick the branch. If it is set to a
     * different value, getResponse handles neither branch.
     */
    private String api_name;
    private double TxnFees;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes of the layout's root are not
        // applied.
        Mroot = inflater.inflate(R.layout.fragment_landlinerecharge, null);
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this, Mroot);

        if (AppUtilities.isUserSessionExpire(getActivity())) {
            landlinerecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Spinner positions match indexes in service_lstLandLine_array because
                        // changeArray builds the adapter from that list in order. For example,
                        // position 2 reads element 2. Position 0 is treated as "no operator".
                        if (position > 0) {
                            ServicesProviderData obj = AppGlobal.service_lstLandLine_array.get(position);
                            // Each value goes through String.valueOf and then a parse. A value
                            // whose text is not numeric throws NumberFormatException, which the
                            // catch below shows as an error dialog.
                            ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode = String.valueOf(obj.getService_code());
                            AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            tvFees.setText("Txn fee* : " + TxnFees);

                        } else {
                            // Zeroing ServiceId makes isValidate reject the form until a real
                            // operator is chosen.
                            ServiceId = AgencyId = 0;
                            ServiceCode = "";
                            TxnFees = 0.0;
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

            // A failure while filling the picker is shown as a dialog, and the view is still
            // returned.
            try {
                BindService();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    /**
     * Takes one of two paths. If the shared list is not loaded, it requests it and returns;
     * getResponse later calls this method again. If the list is loaded, it fills the picker from
     * it.
     */
    protected void BindService() throws Exception {
        try {
            if (AppGlobal.service_lstLandLine_array == null) {
                try {
                    // The process screen acts as a busy overlay until getResponse hides it.
                    // api_name must be set before ListService so the reply is read as service
                    // data.
                    landlinerecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    ServicesAPIMethod.ListService(0, this);
                } catch (Exception e) {
                    landlinerecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else {
                // The item names are built in list order, which is what lets the selection
                // listener index the list by spinner position.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstLandLine_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                landlinerecharge_operator_selector.setAdapter(adapter);
                landlinerecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception ex) {
            // Rethrows unchanged, so onCreateView and getResponse show the error.
            throw ex;
        }
    }

    /**
     * Called only after a transaction reply whose status is not "0". It empties the inputs and
     * resets the operator fields to 0 or empty, so the next recharge must pick an operator again.
     */
    private void clearControls() {
        landlinerecharge_operator_selector.setSelection(0);
        landlinerecharge_number_input.setText("");
        landlinerecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId = 0;
        ServiceId = 0;
        ServiceCode = "";
        TxnFees = 0.0;
    }

    /**
     * Builds an array of exactly array.size() names, in the same order as the list; an empty list
     * gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * The checks run in order and stop at the first failure, showing one message and focusing that
     * field. The number needs at least 10 characters. The amount must parse as an int of at least
     * 10, so 9 is rejected and 10 accepted. A non-numeric or out-of-int-range amount is
     * rejected the same way.
     */
    private Boolean isValidate() {
        Boolean validate;
        if (ServiceId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
            landlinerecharge_operator_selector.requestFocus();
            validate = false;
        } else if (landlinerecharge_number_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter LandLine Number !!!");
            landlinerecharge_number_input.requestFocus();
            validate = false;
        } else if (landlinerecharge_number_input.getText().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid LandLine Number !!!");
            landlinerecharge_number_input.requestFocus();
            validate = false;
        } else if (landlinerecharge_amount_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Recharge amount !!!");
            landlinerecharge_amount_input.requestFocus();
            validate = false;
        } else if (amountValue() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
            landlinerecharge_amount_input.requestFocus();
            validate = false;
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * Returns 0 for empty, non-numeric or out-of-range text. Because 0 is below 10, such input
     * always fails the amount check in isValidate.
     */
    private int amountValue() {
        try {
            return Integer.parseInt(landlinerecharge_amount_input.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick(R.id.landlinerecharge_action_btn)
    void dthRecharge() {
        if (isValidate()) {
            try {
                // Shown before the request and hidden in getResponse, or in the catch below if
                // sending throws.
                landlinerecharge_process_screen.setVisibility(View.VISIBLE);
                api_name = "Transact";
                // The amount is parsed again here. isValidate has already required it to parse to
                // at least 10, so for "250" the value 250 is sent together with TxnFees from the
                // chosen operator.
                TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode, landlinerecharge_number_input.getText().toString(), "", "", Integer.parseInt(landlinerecharge_amount_input.getText().toString()), TxnFees, this);
            } catch (Exception e) {
                landlinerecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.landlinerecharge_cancel_btn)
    void cancel() {
        // Leaves the form through the activity's normal back handling, without clearing the
        // inputs.
        getActivity().onBackPressed();
    }

    @Override
    public void getResponse(String response) {
        // The busy overlay is hidden first, so it goes away for every reply, including error text
        // and malformed JSON.
        landlinerecharge_process_screen.setVisibility(View.GONE);

        // Any reply containing "Error: " is shown to the user as it is, and no JSON parsing is
        // attempted.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // The reply must be a JSON array, and only its first object is read; an empty
                // array gives the "Data Couldn't found" message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")) {
                        // A status of "0" shows the description and keeps the form filled so it
                        // can be retried. Any other status clears the form and then shows the
                        // description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // LoadService receives the first object, then BindService runs again
                            // so the picker is filled if the shared list is now set.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception ex) {
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }
}
