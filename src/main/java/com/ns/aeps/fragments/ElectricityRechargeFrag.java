/*
 * Lets the user pick an electricity operator, enter an account number, customer name, optional
 * cycle and amount, and submit a bill payment. The operator list lives in
 * AppGlobal.service_Electricity_array. When it is null, ServicesAPIMethod.ListService fetches it,
 * and getResponse passes the reply to LoadService and rebinds the spinner. Selecting an operator
 * copies its ids, code and fee into fields and reconfigures the hints, the account-number length
 * filter and the cycle field. isValidate later reads that filter back to check the length.
 * api_name records which request is pending, so the shared getResponse callback can tell a list
 * load from a transaction reply.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.ServicesAPIMethod;
import com.ns.aeps.applibrary.TransactionAPIMethod;
import com.ns.aeps.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityRechargeFrag extends Fragment implements ApiDataInterface {
    /**
     * Root view returned from onCreateView; it is also the source ButterKnife searches when
     * binding the annotated fields below.
     */
    private View Mroot;
    @BindView(R.id.electrecharge_action_btn)
    Button electrecharge_action_btn;
    @BindView(R.id.electrecharge_cancel_btn)
    Button electrecharge_cancel_btn;
    @BindView(R.id.electrecharge_acnumber_input)
    EditText electrecharge_acnumber_input;
    @BindView(R.id.electrecharge_acnumber_input_lay)
    TextInputLayout electrecharge_acnumber_input_lay;
    @BindView(R.id.electrecharge_amount_input)
    EditText electrecharge_amount_input;
    @BindView(R.id.electrecharge_amount_input_lay)
    TextInputLayout electrecharge_amount_input_lay;
    @BindView(R.id.electrecharge_cusname_input)
    EditText electrecharge_cusname_input;
    @BindView(R.id.electrecharge_cusname_input_lay)
    TextInputLayout electrecharge_cusname_input_lay;
    @BindView(R.id.electrecharge_cycle_input)
    EditText electrecharge_cycle_input;
    @BindView(R.id.electrecharge_cycle_input_lay)
    TextInputLayout electrecharge_cycle_input_lay;
    @BindView(R.id.electrecharge_process_screen)
    LinearLayout electrecharge_process_screen;
    @BindView(R.id.electrecharge_txnfee_tag)
    TextView tvFees;
    @BindView(R.id.electrecharge_operator_selector)
    SearchableSpinner electrecharge_operator_selector;
    /**
     * api_name is set just before each server call, and getResponse branches on it, so it must be
     * assigned before the request is started. ServiceCode selects the per-operator rules here and
     * in isValidate.
     */
    private String api_name, ServiceCode;
    private InputFilter[] FilterArray;
    /**
     * ServiceTypeId stays 10 and is sent with every transaction. AgencyId and ServiceId are
     * overwritten when an operator is chosen and reset to 0 on position 0 or clearControls.
     * ServiceId 0 is what isValidate treats as "no operator".
     */
    private int ServiceTypeId = 10, AgencyId = 7, ServiceId;
    /**
     * Fee taken from the selected operator; it is shown in tvFees and passed unchanged to the
     * transaction call.
     */
    private double TxnFees;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the fragment framework
        // attaches the returned view.
        Mroot = inflater.inflate(R.layout.fragment_electricityrecharge, null);
        ButterKnife.bind(this, Mroot);
        // The selection listener and the operator list are set up only when isUserSessionExpire
        // returns true; otherwise the view is returned with an empty spinner.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
            electrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int selected_position, long id) {
                    try {
                        // Spinner positions equal list indices because changeArray builds the
                        // labels from the same list in the same order. Position 0 is never treated
                        // as an operator and resets the selection state instead.
                        if (selected_position > 0) {
                            ServicesProviderData obj = AppGlobal.service_Electricity_array.get(selected_position);
                            // Each getter result goes through String.valueOf before parsing, so a
                            // non-numeric value raises NumberFormatException, which the catch
                            // below shows in a dialog.
                            ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode = String.valueOf(obj.getService_code());
                            AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            tvFees.setText("Txn fee* : " + TxnFees);
                            String MsgAccNo = null, MsgAmt = null;
                            int MaxLenght = 0;
                            boolean Cycle = false;
                            // Per-code table of account length and amount hint. For example, "NDE"
                            // gives an 11-digit limit and a Rs.4000 hint, and any unlisted code
                            // falls to the 9-digit default.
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
                            } else if (ServiceCode.equals("REE")) {//only this operator uses the cycle field
                                Cycle = true;
                                MsgAccNo = "Customer A/C No.(9 digits)";
                                MsgAmt = "Amount (Rs.1 - Rs.4000)";
                                MaxLenght = 9;
                            } else {
                                MsgAccNo = "Customer A/C No.(9 digits)";
                                MsgAmt = "Amount (Rs.1 - Rs.4000)";
                                MaxLenght = 9;
                                electrecharge_cycle_input.setText("");
                            }

                            electrecharge_acnumber_input_lay.setHint(MsgAccNo);
                            // Replaces any existing filters with a single LengthFilter. isValidate
                            // reads element 0 of this array by reflection, so this filter must
                            // stay first. With "MMG", typing stops at 12 characters.
                            FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(MaxLenght);
                            electrecharge_acnumber_input.setFilters(FilterArray);

                            electrecharge_amount_input_lay.setHint(MsgAmt);
                            // The cycle text is always sent with the transaction, so it is
                            // disabled and emptied for every operator except "REE". This keeps a
                            // value typed for "REE" from leaking into another operator's payment.
                            electrecharge_cycle_input.setEnabled(Cycle);
                            if (!Cycle) electrecharge_cycle_input.setText("");
                        } else {
                            // Clears the selection state so isValidate sees ServiceId 0 and
                            // rejects submission until a real operator is chosen.
                            ServiceId = AgencyId = 0;
                            ServiceCode = "";
                            TxnFees = 0;
                            tvFees.setText(R.string.text_numamount_def);
                        }
                    } catch (Exception e) {
                        // Any parsing failure is shown in a dialog, and fields assigned before the
                        // failure keep their new values.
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
     * bind electricity List array and put it to simpler spinner contol
     * @throws Exception
     */
    protected void BindService() throws Exception {
        try {
            // Null means the list has not been loaded. The request is asynchronous, and
            // getResponse calls BindService again once LoadService has processed the reply.
            if (AppGlobal.service_Electricity_array == null) {//get Electricity List from ServerSide
                try {
                    // The progress screen stays visible until getResponse hides it, or until the
                    // call throws.
                    electrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    ServicesAPIMethod.ListService(0, this);//Get data from server
                } catch (Exception e) {
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else { //if a locally stored electricity list is available, bind it.
                // Labels come from changeArray in list order, which keeps spinner positions
                // aligned with the indices onItemSelected reads.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_Electricity_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                electrecharge_operator_selector.setAdapter(adapter);
                // Sets the text of the button on the SearchableSpinner's search dialog.
                electrecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception e) {
            // Rethrown so callers show the failure through their own error dialog.
            throw e;
        }
    }

    /**
     * clear all controls
     */
    private void clearControls() {
        // The fields are also zeroed explicitly below, so the state is reset whether or not the
        // listener fires for position 0.
        electrecharge_operator_selector.setSelection(0);
        electrecharge_acnumber_input.setText("");
        electrecharge_cusname_input.setText("");
        electrecharge_cycle_input.setText("");
        electrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId = ServiceId = 0;
        ServiceCode = "";
        TxnFees = 0;
    }

    /**
     * it will take input as Electricity List ArrayList and return Electricity Array
     *
     * @param array
     * @return Electricity Array
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        // One label per operator, in list order; an empty list gives an empty array.
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * form validation
     *
     * @return true if all details are OK
     * @throws Exception
     */
    private Boolean isValidate() throws Exception {
        try {
            int maxLength = 0, MaxAmt;
            InputFilter[] objFilter = electrecharge_acnumber_input.getFilters();
            // Recovers the limit set on selection by reading LengthFilter's private mMax field.
            // For example, after "MMG" maxLength becomes 12, so an 11-digit entry fails the
            // exact-length check below.
            Field mField = objFilter[0].getClass().getDeclaredField("mMax");
            mField.setAccessible(true);
            if (mField.isAccessible()) {
                maxLength = mField.getInt(objFilter[0]);
            }
            // Amount cap matches the hint chosen on selection: 5000 for "MMG", 4000 for every
            // other code.
            if (ServiceCode.equals("MMG")) {
                MaxAmt = 5000;
            } else {
                MaxAmt = 4000;
            }
            // Checks run in order, and the first failure shows its message, focuses the offending
            // control and returns false.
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
            } else if (Integer.parseInt(electrecharge_amount_input.getText().toString()) == 0
                    || Integer.parseInt(electrecharge_amount_input.getText().toString()) > MaxAmt) {
                AppUtilities.showMessageDialog(getActivity(), "Invalid Pay amount !!! Pay Amount should be greater than Rs.0 or less than Rs." + MaxAmt);
                electrecharge_amount_input.requestFocus();
                return false;
            } else {
                return true;
            }
        } catch (NoSuchFieldException e) {
            throw e;
        } catch (IllegalAccessException e) {
            throw e;
        }
    }

    /**
     * Wired to the action button by the binding class; validation must pass before any request is
     * sent.
     */
    @OnClick(R.id.electrecharge_action_btn)
    void electricityRecharge() {
        try {
            if (isValidate()) {
                try {
                    // api_name is set before the call so that getResponse handles the reply as a
                    // transaction result.
                    electrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "Transact";
                    // The amount checked as an int in isValidate is sent here as a double, along
                    // with the fee and ids stored on selection.
                    TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode,
                            electrecharge_acnumber_input.getText().toString(),
                            electrecharge_cusname_input.getText().toString(), electrecharge_cycle_input.getText().toString(),
                            Double.parseDouble(electrecharge_amount_input.getText().toString()), TxnFees, this);
                } catch (Exception e) {
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        } catch (Exception e) {
            // Catches exceptions thrown by isValidate itself, such as reflection or number-parsing
            // failures, and hides the progress screen.
            electrecharge_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.electrecharge_cancel_btn)
    void cancel() {
        // Leaves the screen through the activity's back handling; no state is cleared.
        getActivity().onBackPressed();
    }

    /**
     * Shared callback for both requests. It hides the progress screen first, shows any reply
     * containing "Error: " as-is, and otherwise parses a JSON array and uses its first object.
     */
    @Override
    public void getResponse(String response) {
        electrecharge_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                JSONObject main_obj;
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")) {
                        // Status "0" keeps the entered values and shows the description. Any other
                        // status clears the form before showing it.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // If the global list is now non-null, BindService fills the spinner;
                            // if it is still null, BindService issues another load.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    }
                } else {
                    // An empty array produces this message for either request.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // A reply that is not a JSON array, or lacks the expected keys, ends here.
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
