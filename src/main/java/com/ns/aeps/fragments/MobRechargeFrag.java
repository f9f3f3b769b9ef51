/*
 * Screen for a prepaid or postpaid mobile recharge. After binding views, and when the session
 * check passes, it attaches listeners and fills the operator spinner from the provider lists
 * cached in AppGlobal, requesting them through ServicesAPIMethod if either list is null. Picking
 * an operator copies its service id, code, agency id and fee into fields, and the action button
 * validates these with the entered number and amount before submitting through
 * TransactionAPIMethod. Both requests reply through getResponse, which reads api_name to tell
 * which call the reply belongs to, so api_name is set just before each request.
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
import android.widget.RadioGroup;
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

public class MobRechargeFrag extends Fragment implements ApiDataInterface {


    private View Mroot;
    /**
     * The process screen is made visible while a request is pending and hidden again when a reply
     * or an error arrives.
     */
    @BindView(R.id.mobrecharge_process_screen) LinearLayout mobrecharge_process_screen;
    @BindView(R.id.mobrecharge_type_radiogrp) RadioGroup mobrecharge_type_radiogrp;
    @BindView(R.id.mobrecharge_operator_selector) SearchableSpinner mobrecharge_operator_selector;
    @BindView(R.id.mobrecharge_mobile_input) EditText mobrecharge_mobile_input;
    @BindView(R.id.mobrecharge_amount_input) EditText mobrecharge_amount_input;
    @BindView(R.id.mobrecharge_action_btn) Button mobrecharge_action_btn;
    @BindView(R.id.mobrecharge_cancel_btn) Button mobrecharge_cancel_btn;
    @BindView(R.id.mobrecharge_txnfee_tag) TextView tvFees;

    /**
     * ServiceId of 0 means no operator is chosen, which isValidate rejects; selectedId holds the
     * radio button id read when the spinner was last filled and decides which list a spinner
     * position indexes.
     */
    private int AgencyId,ServiceId,selectedId;
    /**
     * api_name is "LoadServiceData" or "Transact", naming the request whose reply getResponse
     * should expect.
     */
    private String  ServiceCode,api_name;
    private double TxnFees;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_mobilerecharge,null);
        ButterKnife.bind(this, Mroot);
        // Listeners and spinner data are set up only when this check returns true; otherwise the
        // bare inflated view is returned.
        if (AppUtilities.isUserSessionExpire(getActivity()))
        {
            try {
                bindEvents();
                BindService();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
        return Mroot;
    }

    private void bindEvents() throws Exception {
        mobrecharge_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    // Changing between prepaid and postpaid clears the chosen operator and fee,
                    // since positions in the other list refer to different providers.
                    ServiceId=AgencyId=0;ServiceCode="";TxnFees=0;
                    tvFees.setText(R.string.text_numamount_def);
                    BindService();
                }
                catch (Exception ex){
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }
        });

        mobrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    ServicesProviderData obj;
                    // Position 0 counts as no selection; higher positions index the same list
                    // BindService loaded, picked by selectedId.
                    if(position>0){
                        if(selectedId == R.id.mobrecharge_type_prepaidBtn){
                            obj=AppGlobal.service_Prepaid_array.get(position);
                        }else{
                            obj=AppGlobal.service_lstPostpaid_array.get(position);
                        }
                        // Each value goes through String.valueOf before parsing, so the getters'
                        // types don't matter; non-numeric text throws and is caught below.
                        ServiceId = Integer.parseInt(String.valueOf(obj.getService_id()));
                        ServiceCode = String.valueOf(obj.getService_code());
                        AgencyId= Integer.parseInt(String.valueOf(obj.getAgencyid()));
                        TxnFees= Double.parseDouble(String.valueOf(obj.getTxnFee()));
                        // For example, a fee of 5 is shown as "Txn fee* : 5.0".
                        tvFees.setText("Txn fee* : "+TxnFees);
                    }else{
                        ServiceId=AgencyId=0;ServiceCode="";TxnFees=0;
                        tvFees.setText("0.00");
                    }
                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

    }

    protected void BindService() throws Exception {
        try {
            // Both cached lists must be present; otherwise the server is asked for them and
            // getResponse calls BindService again after LoadService has filled them.
            if (AppGlobal.service_Prepaid_array != null && AppGlobal.service_lstPostpaid_array != null)
            {
                // If no button is checked this returns -1, which falls to the postpaid branch.
                selectedId = mobrecharge_type_radiogrp.getCheckedRadioButtonId();
                if(selectedId==R.id.mobrecharge_type_prepaidBtn) {
                    ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_Prepaid_array));
                    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapter1);
                    // Only the prepaid branch sets the search dialog's positive button label.
                    mobrecharge_operator_selector.setPositiveButton("OK");
                }else{
                    ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstPostpaid_array));
                    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mobrecharge_operator_selector.setAdapter(adapter2);
                }
            }
            else {
                try
                {
                    mobrecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name = "LoadServiceData";
                    // The reply comes back asynchronously to getResponse because this fragment is
                    // passed as the callback.
                    ServicesAPIMethod.ListService(0, this);
                }
                catch (Exception ex) {
                    mobrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }
        }
        catch (Exception ex){
            // Rethrows so the caller's own catch shows the error dialog.
            throw ex;
        }
    }

    /**
     * Used after a successful transaction: resetting ServiceId to 0 means isValidate blocks a
     * resubmission until an operator is chosen again.
     */
    private void clearControls() {
        mobrecharge_operator_selector.setSelection(0);
        mobrecharge_mobile_input.setText("");
        mobrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId=0;ServiceId=0;ServiceCode="";TxnFees=0;
    }

    /**
     * Keeps the list order, so spinner position i matches list index i, which the item listener
     * depends on.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array){
        final String[] string_array = new String[array.size()];
        for (int i=0;i<array.size();i++){
            string_array[i]=array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Checks run in order and stop at the first failure, showing a message and focusing that
     * field. For example, an amount of "9" gives 9 < 10 and is rejected, while "abc" or "10.5"
     * parses to 0 and is rejected too.
     */
    private Boolean isValidate() {
        if(ServiceId == 0){
            AppUtilities.showMessageDialog(getActivity(),"Please select Operator !!!");
            mobrecharge_operator_selector.requestFocus();
            return false;
        }

        if(mobrecharge_mobile_input.getText().length() == 0){
            AppUtilities.showMessageDialog(getActivity(),"Please Enter Mobile Number !!!");
            mobrecharge_mobile_input.requestFocus();
            return false;
        }

        // Only the length is checked, so any entry of 10 or more characters passes.
        if(mobrecharge_mobile_input.getText().length() <10){
            AppUtilities.showMessageDialog(getActivity(),"Please Enter Valid Mobile Number !!!");
            mobrecharge_mobile_input.requestFocus();
            return false;
        }
        
        if(mobrecharge_amount_input.getText().toString().equals("")){
            AppUtilities.showMessageDialog(getActivity(),"Please enter recharge amount !!!");
            mobrecharge_amount_input.requestFocus();
            return false;
        }

        int number;
        number = parseAmount(mobrecharge_amount_input.getText().toString());
        if(number < 10){
            AppUtilities.showMessageDialog(getActivity(),"Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
            mobrecharge_amount_input.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Text that is not a whole number gives 0, so it fails the minimum-amount check instead of
     * throwing.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick(R.id.mobrecharge_action_btn)
    void mobRecharge(){
        if(isValidate()){
            try {
                mobrecharge_process_screen.setVisibility(View.VISIBLE);
                api_name = "Transact";
                // Transaction type is 1 for prepaid and 2 otherwise; the amount was already
                // confirmed by isValidate to parse as an int of at least 10.
                TransactionAPIMethod.Transaction(
                        (selectedId == R.id.mobrecharge_type_prepaidBtn) ? 1 : 2
                        , AgencyId, ServiceId, ServiceCode, mobrecharge_mobile_input.getText().toString()
                        , "", "", Integer.parseInt(mobrecharge_amount_input.getText().toString()), TxnFees, this);
            }
            catch (Exception ex) {
                mobrecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
    }

    @OnClick(R.id.mobrecharge_cancel_btn)
    void cancel(){
        // Cancel simply hands over to the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void getResponse(String response) {

        // The process screen is hidden for every reply, whether it reports an error or not.
        mobrecharge_process_screen.setVisibility(View.GONE);
        // Any reply containing "Error: " is shown verbatim instead of being parsed as JSON.
        if(response.contains("Error: ")){
            AppUtilities.showMessageDialog(getActivity(),response);
        }else {
            try {
                // A reply is expected as a JSON array whose first object carries the result; an
                // empty array shows the not-found message.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    final JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")) {
                        // Status "0" keeps the form filled so the user can retry; any other status
                        // clears it. The description is shown either way.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // LoadService fills the cached provider lists from the first object;
                            // if they are still null afterwards, BindService sends another load
                            // request.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception ex) {
                            AppUtilities.showErrorDialog(getActivity(),ex);
                        }
                    }
                } else {
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
}
