/*
 * Runs a mobile recharge screen. A radio group picks the recharge type, a searchable spinner lists
 * operators from the shared lists in AppGlobal, and the form submits through TransactionAPIMethod.
 * When those lists are not loaded yet, BindService requests them. The answer comes back through
 * getResponse, which stores the lists and calls BindService again to fill the spinner. The
 * api_name field records which request is outstanding, so it must be set before each API call;
 * getResponse reads it to decide how to handle the reply.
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
import android.widget.RadioGroup;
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

public class MobRechargeFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * selectedId holds the radio id read in BindService and decides which operator list is used
     * later. ServiceId equal to 0 means no operator is chosen, and isValidate relies on that.
     */
    private int selectedId, ServiceId, AgencyId;
    private String ServiceCode;
    private double TxnFees;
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
    @BindView(R.id.mobrecharge_txnfee_tag)
    TextView tvFees;
    @BindView(R.id.mobrecharge_action_btn)
    Button mobrecharge_action_btn;
    @BindView(R.id.mobrecharge_cancel_btn)
    Button mobrecharge_cancel_btn;

    private String api_name;

    public MobRechargeFrag() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and ButterKnife must bind before any listener
        // or adapter touches the view fields.
        Mroot = inflater.inflate(R.layout.fragment_mobilerecharge, null);
        ButterKnife.bind(this, Mroot);

        // Events and the operator list are set up only when isUserSessionExpire returns true;
        // otherwise the screen is returned with no listeners attached.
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
        // Switching recharge type drops the chosen operator and its fee, then rebuilds the spinner
        // from the other list.
        mobrecharge_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {
                    ServiceId = AgencyId = 0;
                    ServiceCode = "";
                    TxnFees = 0;
                    tvFees.setText(R.string.text_numamount_def);

                    BindService();
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }
        });

        mobrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ServicesProviderData obj;
                try {
                    // Position 0 counts as no operator. Spinner positions match list indices
                    // because changeArray keeps list order. For example, with prepaid selected, i
                    // = 3 reads service_Prepaid_array.get(3), and a fee of 5 shows as "Txn fee* :
                    // 5.0".
                    if (i > 0) {
                        if (selectedId == R.id.mobrecharge_type_prepaidBtn)
                            obj = AppGlobal.service_Prepaid_array.get(i);
                        else
                            obj = AppGlobal.service_lstPostpaid_array.get(i);

                        // Each value goes through String.valueOf and then a parse, so a
                        // non-numeric id or fee throws NumberFormatException, which the catch
                        // shows as an error dialog.
                        ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        ServiceCode = String.valueOf(obj.getService_code());
                        AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                        TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                        tvFees.setText("Txn fee* : " + TxnFees);
                    } else {
                        ServiceId = AgencyId = 0;
                        ServiceCode = "";
                        TxnFees = 0;
                        tvFees.setText("0.00");
                    }

                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * This fills the spinner when both global lists are present; otherwise it starts a load whose
     * reply comes back through getResponse.
     */
    protected void BindService() throws Exception {
        try {
            if (AppGlobal.service_Prepaid_array != null && AppGlobal.service_lstPostpaid_array != null) {
                // Any checked id other than the prepaid button falls to the postpaid branch,
                // including the no-selection value of RadioGroup.
                selectedId = mobrecharge_type_radiogrp.getCheckedRadioButtonId();
                if (selectedId == R.id.mobrecharge_type_prepaidBtn) {
                    ArrayAdapter<String> adapt = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_Prepaid_array));
                    adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapt);
                    // Only the prepaid branch sets the search dialog's positive button text.
                    mobrecharge_operator_selector.setPositiveButton("OK");
                } else {
                    ArrayAdapter<String> adapt = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstPostpaid_array));
                    adapt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapt);

                }

            } else {
                try {
                    mobrecharge_process_screen.setVisibility(View.VISIBLE);
                    // api_name must be set before the call so getResponse routes the reply to
                    // LoadService.
                    this.api_name = "LoadServiceData";
                    ServicesAPIMethod.ListService(0,this);

                } catch (Exception ex) {
                    // If the request cannot start, the progress overlay is hidden again so the
                    // screen is not left blocked.
                    mobrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, so callers show the error themselves.
            throw e;
        }
    }

    /**
     * Resets the form after a successful transaction: spinner back to position 0, inputs emptied,
     * fee text and operator state cleared.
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
     * Builds the spinner labels from service names in list order, so index i of the result is item
     * i of the list.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Checks run in order. The first failure shows a message, focuses the offending control and
     * returns false. The mobile number needs at least 10 characters, with no upper limit checked.
     * The amount must parse as an int of at least 10: "9" fails, "10" passes, and "12.5" parses to
     * 0 and fails.
     */
    private Boolean isValidate() {
        if (ServiceId == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
            mobrecharge_operator_selector.requestFocus();
            return false;
        } else if (mobrecharge_mobile_input.getText().length() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Mobile Number !!!");
            mobrecharge_mobile_input.requestFocus();
            return false;
        } else if (mobrecharge_mobile_input.getText().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Mobile Number !!!");
            mobrecharge_mobile_input.requestFocus();
            return false;
        } else if (mobrecharge_amount_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Please enter recharge amount !!!");
            mobrecharge_amount_input.requestFocus();
            return false;
        } else if (parseAmount(mobrecharge_amount_input.getText().toString()) < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
            mobrecharge_amount_input.requestFocus();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Text that is not a plain int maps to 0, so decimals, blanks and values beyond int range all
     * fail the minimum-amount check instead of throwing.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick(R.id.mobrecharge_action_btn)
    void mobRecharge() {
        if (isValidate()) {
            try {
                mobrecharge_process_screen.setVisibility(View.VISIBLE);

                this.api_name = "Transact";

                // Type code 1 means prepaid and 2 means anything else. The amount parse cannot
                // throw here because isValidate already confirmed the text parses to an int of at
                // least 10.
                TransactionAPIMethod.Transaction((selectedId == R.id.mobrecharge_type_prepaidBtn) ? 1 : 2, AgencyId, ServiceId, ServiceCode,
                        mobrecharge_mobile_input.getText().toString(), "", "",
                        Integer.parseInt(mobrecharge_amount_input.getText().toString()), TxnFees, this);
            } catch (Exception ex) {
                mobrecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    @OnClick(R.id.mobrecharge_cancel_btn)
    void cancel() {
        // Cancel leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void getResponse(String returnData) {
        // The overlay is hidden first on every reply, whether it is an error or a success.
        mobrecharge_process_screen.setVisibility(View.GONE);

        // A reply containing "Error: " is shown as raw text and is not parsed as JSON.
        if (returnData.contains("Error: "))
        {
            AppUtilities.showMessageDialog(getActivity(),returnData);
        }
        else
        {
            try {
                JSONArray parent_array = new JSONArray(returnData);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // Only the first object of the reply array is read.
                    if (this.api_name.equals("Transact")) {
                        // Status "0" shows the description and keeps the form as entered. Any
                        // other status clears the form and then shows the description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (this.api_name.equals("LoadServiceData")) {
                        try {
                            // After LoadService stores the data, BindService finds the lists
                            // present and fills the spinner instead of requesting again.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        }
                        catch(Exception ex){
                            AppUtilities.showErrorDialog(getActivity(),ex);
                        }
                    }
                } else {
                    // An empty array is reported as no data.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
