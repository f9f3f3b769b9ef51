/*
 * Runs an electricity bill payment form. The user picks an operator from a searchable list, and
 * that operator's code then sets the account-number length, the field hints, whether the cycle
 * field is enabled and the fee shown. The form is then validated and a transaction request is
 * sent. Operator entries come from AppGlobal.service_Electricity_array; when it is null,
 * BindService requests the list and getResponse passes the reply to ServicesAPIMethod.LoadService
 * before calling BindService again. Both requests answer through getResponse, and api_name records
 * which one was sent last so the reply is read correctly. The selection listener fills ServiceId,
 * ServiceCode, AgencyId and TxnFees, which isValidate and electricityRecharge later read.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.ServicesAPIMethod;
import com.alvatra.vision.applibrary.TransactionAPIMethod;
import com.alvatra.vision.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityRechargeFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    private String api_name;
    /**
     * ServiceTypeId keeps 10 and goes with every transaction. AgencyId starts at 7 but is
     * overwritten by each selection or reset to 0. A ServiceId of 0 means no operator is chosen,
     * and isValidate rejects it.
     */
    private int ServiceTypeId=10, AgencyId=7, ServiceId;
    private String ServiceCode;
    private double TxnFees;
    /**
     * Holds the single LengthFilter on the account number; isValidate reads its limit back as the
     * exact length it requires.
     */
    private InputFilter[] FilterArray;
    @BindView(R.id.electrecharge_process_screen)
    LinearLayout electrecharge_process_screen;
    @BindView(R.id.electrecharge_operator_selector)
    SearchableSpinner electrecharge_operator_selector;
    @BindView(R.id.electrecharge_acnumber_input_lay)
    TextInputLayout electrecharge_acnumber_input_lay;
    @BindView(R.id.electrecharge_acnumber_input)
    EditText electrecharge_acnumber_input;
    @BindView(R.id.electrecharge_cusname_input_lay)
    TextInputLayout electrecharge_cusname_input_lay;
    @BindView(R.id.electrecharge_cusname_input)
    EditText electrecharge_cusname_input;
    @BindView(R.id.electrecharge_cycle_input_lay)
    TextInputLayout electrecharge_cycle_input_lay;
    @BindView(R.id.electrecharge_cycle_input)
    EditText electrecharge_cycle_input;
    @BindView(R.id.electrecharge_amount_input_lay)
    TextInputLayout electrecharge_amount_input_lay;
    @BindView(R.id.electrecharge_amount_input)
    EditText electrecharge_amount_input;
    @BindView(R.id.electrecharge_txnfee_tag)
    TextView tvFees;
    @BindView(R.id.electrecharge_action_btn)
    Button electrecharge_action_btn;
    @BindView(R.id.electrecharge_cancel_btn)
    Button electrecharge_cancel_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied to
        // the root.
        Mroot= inflater.inflate(R.layout.fragment_electricityrecharge,null);
        ButterKnife.bind(this, Mroot);
        // The selection listener and the spinner data are set up only when isUserSessionExpire
        // returns true; otherwise the bare view is returned.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
            electrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Position 0 counts as no operator. Other positions index
                        // service_Electricity_array directly, which works because the adapter
                        // labels are built from that list in the same order.
                        if (position > 0) {
                            ServicesProviderData obj = AppGlobal.service_Electricity_array.get(position);
                            // Each value is turned into text and parsed, so a non-numeric id or
                            // fee throws and ends in the error dialog below.
                            ServiceId =Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode=String.valueOf(obj.getService_code());
                            AgencyId=Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            tvFees.setText("Txn fee* : "+TxnFees);
                            String MsgAccNo="",MsgAmt="";
                            int MaxLenght=0;
                            boolean Cycle=false;
                            // For example, "MMG" gives a 12-digit account and amounts up to 5000,
                            // "NDE" gives 11 digits and "IPG" 10, and every other code gives 9
                            // digits, with the cycle field enabled only for "REE".
                            if(ServiceCode.equals("MMG")) {
                                MsgAccNo="Customer A/C No.(12 digits)";
                                MsgAmt="Amount (Rs.1 - Rs.5000)";
                                MaxLenght=12;
                            }else if(ServiceCode.equals("NDE")) {
                                MsgAccNo="Customer A/C No.(11 digits)";
                                MsgAmt="Amount (Rs.1 - Rs.4000)";
                                MaxLenght=11;
                            }else if(ServiceCode.equals("IPG")) {
                                MsgAccNo="Customer A/C No.(10 digits)";
                                MsgAmt="Amount (Rs.1 - Rs.4000)";
                                MaxLenght=10;
                            } else {
                                if(ServiceCode.equals("REE")) {Cycle=true;}
                                else {Cycle=false;electrecharge_cycle_input.setText("");}
                                MsgAccNo="Customer A/C No.(9 digits)";
                                MsgAmt="Amount (Rs.1 - Rs.4000)";
                                MaxLenght=9;
                            }
                            electrecharge_acnumber_input_lay.setHint(MsgAccNo);
                            // A fresh one-element array replaces any earlier filters, so the
                            // account field keeps only the current operator's length limit.
                            FilterArray= new InputFilter[1];
                            FilterArray[0]=new InputFilter.LengthFilter(MaxLenght);
                            electrecharge_acnumber_input.setFilters(FilterArray);
                            electrecharge_amount_input_lay.setHint(MsgAmt);
                            electrecharge_cycle_input.setEnabled(Cycle);
                            if(!Cycle) {electrecharge_cycle_input.setText("");}
                        } else {
                            // The chained assignment sets both ids to 0 and the fee label returns
                            // to its default text.
                            ServiceId=AgencyId=0;
                            ServiceCode="";
                            TxnFees=0;
                            tvFees.setText(R.string.text_numamount_def);
                        }
                    } catch (Exception ae) {
                        AppUtilities.showErrorDialog(getActivity(), ae);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            try {
                BindService();
            } catch (Exception ae) {
                AppUtilities.showErrorDialog(getActivity(), ae);
            }
        }
        return Mroot;
    }

    protected void BindService() throws Exception{
        try {
            // A null list means the operators have not been loaded yet. The spinner is filled
            // later, when getResponse handles the "LoadServiceData" reply and calls this method
            // again.
            if (AppGlobal.service_Electricity_array == null) {
                try {
                    // The overlay shown here is hidden at the start of getResponse, or right away
                    // if the request cannot be started.
                    electrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name= "LoadServiceData";
                    ServicesAPIMethod.ListService(0,this);
                } catch (Exception ae) {
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ae);
                }
            } else {
                // Labels are the service names in list order, which keeps spinner positions equal
                // to list indexes.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_Electricity_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                electrecharge_operator_selector.setAdapter(adapter);
                electrecharge_operator_selector.setPositiveButton("OK");
            }
        } catch (Exception ae) {throw ae;}
    }

    /**
     * Called after a successful transaction, so the next payment starts with no operator, zero ids
     * and no fee, and isValidate asks for an operator again.
     */
    private void clearControls(){
        electrecharge_operator_selector.setSelection(0);
        electrecharge_acnumber_input.setText("");
        electrecharge_cusname_input.setText("");
        electrecharge_cycle_input.setText("");
        electrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId =0;
        ServiceId =0;
        ServiceCode="";
        TxnFees=0;
    }

    /**
     * Maps each entry to its service name; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array){
        String[] string_array;
        string_array= new String[array.size()];
        for(int i =0;i< array.size();i++){
            string_array[i]=array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a message, focuses
     * the field and returns false. The two reflection exceptions are rethrown, and any parse error
     * also reaches electricityRecharge, which shows an error dialog.
     */
    private Boolean isValidate()throws Exception{
        try {
            int maxLength=0;
            // Read the length limit of the account number's LengthFilter by reflection
            InputFilter[] objFilter=electrecharge_acnumber_input.getFilters();
            // The limit is read from the "mMax" field of the first filter; if that class has no
            // such field, NoSuchFieldException ends validation.
            Class<?> clazz = objFilter[0].getClass();
            Field field= clazz.getDeclaredField("mMax");
            field.setAccessible(true);
            if(field.isAccessible())
                maxLength = field.getInt(objFilter[0]);
            int MaxAmt=0;
            // Matches the amount hints: 5000 for "MMG", 4000 for every other code.
            if(ServiceCode.equals("MMG")) {MaxAmt=5000;}
            else{MaxAmt=4000;}
            if (ServiceId == 0) {
                AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
                electrecharge_operator_selector.requestFocus();
                return false;
            }
            if(electrecharge_acnumber_input.getText().length()==0){
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Account Number !!!");
                electrecharge_acnumber_input.requestFocus();
                return false;
            }
            // The length must match exactly, not just stay under the limit: with "NDE", a
            // 10-character account fails because 10 != 11.
            if(electrecharge_acnumber_input.getText().length()!=maxLength){
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Account Number !!!");
                electrecharge_acnumber_input.requestFocus();
                return false;
            }
            if(electrecharge_cusname_input.getText().length()==0){
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Customer Name !!!");
                electrecharge_cusname_input.requestFocus();
                return false;
            }
            if(ServiceCode.equals("REE")) {
                // Only "REE" needs a cycle, and its text must be exactly 10 characters long.
                if (electrecharge_cycle_input.getText().length() != 10) {
                    AppUtilities.showMessageDialog(getActivity(), "Please Enter Cycle !!!");
                    electrecharge_cycle_input.requestFocus();
                    return false;
                }
            }
            if(electrecharge_amount_input.getText().length()==0){
                AppUtilities.showMessageDialog(getActivity(), "Please Enter Pay amount !!!");
                electrecharge_amount_input.requestFocus();
                return false;
            }
            // Accepts whole amounts from 1 to MaxAmt inclusive: for a non-"MMG" operator, "4000"
            // passes while "0" and "4001" fail. Text that is not an integer throws
            // NumberFormatException.
            if(Integer.parseInt(electrecharge_amount_input.getText().toString())==0 || Integer.parseInt(electrecharge_amount_input.getText().toString())>(MaxAmt)){
                AppUtilities.showMessageDialog(getActivity(), "Invalid Pay amount !!! Pay Amount should be greater than Rs.0 or less than Rs."+MaxAmt);
                electrecharge_amount_input.requestFocus();
                return false;
            }
        } catch (IllegalAccessException e) {
            throw e;
        } catch (NoSuchFieldException e) {
            throw e;
        }
        return true;
    }
    @OnClick(R.id.electrecharge_action_btn)
    void electricityRecharge(){
        try {
            if (isValidate()) {
                try {
                    electrecharge_process_screen.setVisibility(View.VISIBLE);
                    // Set before the call so that getResponse reads the reply as a transaction
                    // result.
                    api_name = "Transact";
                    TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode, electrecharge_acnumber_input.getText().toString(), electrecharge_cusname_input.getText().toString(), electrecharge_cycle_input.getText().toString(), Double.parseDouble(electrecharge_amount_input.getText().toString()),TxnFees, this);
                } catch (Exception ae) {
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ae);
                }
            }
        }catch (Exception ae){
            // Reached when isValidate throws, for example on the reflection lookup or on amount
            // parsing.
            electrecharge_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ae);
        }
    }

    @OnClick(R.id.electrecharge_cancel_btn)
    void cancel(){
        // Leaves the form through the activity's normal back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void getResponse(String response) {
        electrecharge_process_screen.setVisibility(View.GONE);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else{
            try {
                JSONArray parent_array= new JSONArray(response);
                if(parent_array.length()!= 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")){
                        // Status "0" shows the description and keeps the entries so they can be
                        // corrected; any other status clears the form before showing it.
                        if (main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }
                    }
                    else if(api_name.equals("LoadServiceData")) {
                        try {
                            // LoadService receives the first object; BindService then sees the
                            // list again and fills the spinner.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        }catch (Exception ae){
                            AppUtilities.showErrorDialog(getActivity(),ae);
                        }
                    }
                }else{AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");}
            } catch (JSONException e) {AppUtilities.showErrorDialog(getActivity(),e);}
        }
    }
}
