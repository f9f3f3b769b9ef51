/*
 * Collects a DTH recharge request (operator, DTH number, mobile number and amount) and sends it
 * through TransactionAPIMethod.Transaction. Operators come from the shared
 * AppGlobal.service_lstDth_array. While that list is null, BindService asks
 * ServicesAPIMethod.ListService for it and fills the spinner once getResponse stores the reply.
 * Both network calls report back through getResponse, so api_name must be set before each call to
 * tell the replies apart. The progress panel is shown before each call and hidden when a reply
 * arrives. The operator listener copies the chosen entry's ids, code and fee into fields that
 * isValidate and dthRecharge read later.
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

public class DTHRechargeFrag extends Fragment implements ApiDataInterface {

    /**
     * Root of the inflated layout, returned to the host from onCreateView.
     */
    private View Mroot;
    /**
     * Progress panel, visible while a request is in flight.
     */
    @BindView(R.id.dthrecharge_process_screen)
    LinearLayout dthrecharge_process_screen;
    @BindView(R.id.dthrecharge_operator_selector)
    SearchableSpinner dthrecharge_operator_selector;
    @BindView(R.id.dthrecharge_mobile_input)
    EditText dthrecharge_mobile_input;

    @BindView(R.id.dthrecharge_dth_input)
    EditText dthrecharge_dth_input;

    @BindView(R.id.dthrecharge_amount_input)
    EditText dthrecharge_amount_input;

    @BindView(R.id.dthrecharge_action_btn)
    Button dthrecharge_action_btn;

    @BindView(R.id.dthrecharge_txnfee_tag)
    TextView tvFees;

    @BindView(R.id.dthrecharge_cancel_btn)
    Button dthrecharge_cancel_btn;

    /**
     * Names the request last sent, "LoadServiceData" or "Transact". getResponse branches on it, so
     * every reply is read as belonging to the latest request.
     */
    private String api_name;
    /**
     * Passed unchanged as the service type with every recharge Transaction call.
     */
    private int ServiceTypeId = 3;
    /**
     * Copied from the selected operator entry. A ServiceId of 0 means no operator is chosen, and
     * isValidate rejects it.
     */
    private int ServiceId, AgencyId;
    /**
     * Fee of the selected operator, shown in tvFees and sent with the transaction.
     */
    private double TxnFees;
    private String ServiceCode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. ButterKnife then fills the @BindView fields from this tree,
        // so binding must follow inflation and come before any use of the views.
        Mroot = inflater.inflate(R.layout.fragment_dthrecharge, null);
        ButterKnife.bind(this, Mroot);
        // Events and the operator list are bound only when this check returns true. Otherwise the
        // layout is returned with no listener or adapter set.
        if(AppUtilities.isUserSessionExpire(getActivity())) {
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
        try{
            // Position 0 is treated as no operator. Any other position indexes straight into
            // AppGlobal.service_lstDth_array, which matches because the spinner's adapter is built
            // from that same list in the same order.
            dthrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (position > 0) {
                            ServicesProviderData obj = AppGlobal.service_lstDth_array.get(position);
                            // Each value goes through String.valueOf and then a parse, so a
                            // non-numeric id or fee throws and is reported by the catch below.
                            ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode = String.valueOf(obj.getService_code());
                            AgencyId = Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees = Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            tvFees.setText("Txn fee* : " + TxnFees);
                        } else {
                            // Reset so that isValidate refuses the recharge until a real operator
                            // is picked.
                            ServiceId = AgencyId = 0;
                            ServiceCode = "";
                            TxnFees = 0;
                            tvFees.setText("0.00");
                        }
                    }catch(Exception e){
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception e){
            throw e;
        }
    }
    /**
     * Fills the operator spinner from the cached list. When the cache is null it starts a load
     * instead, and getResponse calls this method again after storing the reply, which then takes
     * the else branch.
     */
    protected void BindService() throws Exception {
        try{
            if(AppGlobal.service_lstDth_array == null){
                // Operators not loaded yet: fetch them, the response rebinds the spinner
                try{
                    dthrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    // Passing this fragment makes its getResponse the callback for the reply.
                    ServicesAPIMethod.ListService(0, DTHRechargeFrag.this);
                }
                catch(Exception e)
                {
                    // Hides the progress panel again, since no reply will come if the request
                    // could not start.
                    dthrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }else{
                // The adapter shows service names in list order, so spinner position i matches
                // list entry i. An empty list gives an empty spinner.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstDth_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                dthrecharge_operator_selector.setAdapter(adapter);
                // Sets the label of the button in the searchable spinner's dialog.
                dthrecharge_operator_selector.setPositiveButton("OK");
            }
        }catch(Exception ex){
            throw ex;
        }
    }
    /**
     * Returns the form to its starting state after a successful recharge. Resetting the ids keeps
     * isValidate from accepting a stale operator.
     */
    private void clearControls(){
        dthrecharge_operator_selector.setSelection(0);
        dthrecharge_dth_input.setText("");
        dthrecharge_mobile_input.setText("");
        dthrecharge_amount_input.setText("");
        tvFees.setText(getResources().getString(R.string.text_numamount_def));
        AgencyId = 0;
        ServiceId = 0;
        ServiceCode = "";
        TxnFees = 0;
    }
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }
    /**
     * Returns -1 for text that is not a whole int, such as "150.5" or "99999999999" (which
     * overflows). Either way the amount falls below the 100 minimum and is rejected.
     */
    private int parseAmount(String text){
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one message and
     * focusing that field. For example, with an operator chosen and the DTH number empty, only the
     * DTH message appears. The mobile number needs at least 10 characters, with no upper limit or
     * digit check here. The amount must parse as an int of at least 100, so 100 passes and 99
     * fails.
     */
    private Boolean isValidate(){
        Boolean isvali = true;
        if(ServiceId == 0){
            AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
            dthrecharge_operator_selector.requestFocus();
            isvali = false;
        }else if(dthrecharge_dth_input.getText().length() == 0){
            AppUtilities.showMessageDialog(getActivity(), "Please Enter DTH Number !!!");
            dthrecharge_dth_input.requestFocus();
            isvali = false;
        }else if(dthrecharge_mobile_input.getText().length() == 0){
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            isvali = false;
        } else if(dthrecharge_mobile_input.getText().length() < 10){
            AppUtilities.showMessageDialog(getActivity(), "Please Enter Valid Mobile Number !!!");
            dthrecharge_mobile_input.requestFocus();
            isvali = false;
        }  else if(dthrecharge_amount_input.getText().length() == 0
                || parseAmount(dthrecharge_amount_input.getText().toString()) < 100){
            AppUtilities.showMessageDialog(getActivity(), "Invalid Recharge amount !!! Recharge Amount should be greater than Rs.100");
            dthrecharge_amount_input.requestFocus();
            isvali = false;
        }
        return isvali;
    }
    @OnClick(R.id.dthrecharge_action_btn)
    void dthRecharge(){
        // After validation the amount text parses as an int, so the parseInt in the call below
        // does not fail on it.
        if(isValidate()){
            try {
                dthrecharge_process_screen.setVisibility(View.VISIBLE);
                api_name = "Transact";
                // Sends the operator's ids and code, the DTH number, the mobile number, an empty
                // string, the amount and the fee. The result arrives in getResponse.
                TransactionAPIMethod.Transaction(ServiceTypeId, AgencyId, ServiceId, ServiceCode, dthrecharge_dth_input.getText().toString(),
                        dthrecharge_mobile_input.getText().toString(),"", Integer.parseInt(dthrecharge_amount_input.getText().toString()),
                        TxnFees,this);
            } catch (Exception e) {
                // Hides the progress panel because the request did not start.
                dthrecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }
    @OnClick(R.id.dthrecharge_cancel_btn)
    void cancel(){
        // Leaves the screen through the activity's back handling.
        getActivity().onBackPressed();
    }

    /**
     * A reply containing "Error: " is shown as-is. Any other reply must be a JSON array, and only
     * its first object is read. For "Transact", status "0" shows the description and keeps the
     * form for correction, while any other status clears the form and then shows the description.
     * For "LoadServiceData", LoadService stores the object and BindService fills the spinner. An
     * empty array shows a not-found message, and malformed JSON shows an error dialog.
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
                        if(main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }else{
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try{
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        }catch(Exception e){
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
