/*
 * Landline recharge screen. It fills a searchable operator spinner from
 * AppGlobal.service_lstLandLine_array, fetching that list through ServicesAPIMethod.ListService
 * when it is still null. It records the chosen operator's ids, code and fee, validates the number
 * and amount, and submits them through TransactionAPIMethod.Transaction. Both network calls report
 * back to getResponse, which uses the api_name field, set just before each call, to tell a
 * service-list reply from a transaction reply. The process_screen overlay is shown before each
 * call and hidden when any response arrives or when the call throws.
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

public class LandLineRechargeFrag extends Fragment implements ApiDataInterface{
    private View Mroot;
    /**
     * ServiceTypeId stays 4 for every transaction sent from here; ServiceId stays 0 until a
     * spinner row other than row 0 is picked, and isValidate treats 0 as no operator chosen.
     */
    private int ServiceTypeId=4,ServiceId;
    /**
     * Starts at 1, but each selection overwrites it, and it is reset to 0 on row 0 or after a
     * transaction reply whose status is not "0".
     */
    private int AgencyId=1;
    private double TxnFees;
    /**
     * api_name tags the request in flight as "LoadServiceData" or "Transact"; getResponse branches
     * on it, so it must be set before each API call.
     */
    private String api_name,ServiceCode;

    @BindView(R.id.landlinerecharge_process_screen) LinearLayout landlinerecharge_process_screen;
    @BindView(R.id.landlinerecharge_operator_selector) SearchableSpinner landlinerecharge_operator_selector;
    @BindView(R.id.landlinerecharge_number_input) EditText landlinerecharge_number_input;
    @BindView(R.id.landlinerecharge_amount_input) EditText landlinerecharge_amount_input;
    @BindView(R.id.landlinerecharge_txnfee_tag) TextView tvFees;
    @BindView(R.id.landlinerecharge_action_btn) Button dthrecharge_action_btn;
    @BindView(R.id.landlinerecharge_cancel_btn) Button dthrecharge_cancel_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot=inflater.inflate(R.layout.fragment_landlinerecharge,null);
        ButterKnife.bind(this,Mroot);
        // The selection listener and the operator list are set up only when isUserSessionExpire
        // returns true; otherwise the bare layout is returned.
        if (AppUtilities.isUserSessionExpire(getActivity()))
        {
            landlinerecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        // Row 0 is handled as the empty choice; any other row indexes straight
                        // into service_lstLandLine_array, which lines up because changeArray
                        // builds the labels in list order (picking row 3 reads element 3).
                        if(position>0){
                            ServicesProviderData obj= AppGlobal.service_lstLandLine_array.get(position);
                            // Each value passes through String.valueOf before parsing, so a
                            // non-numeric value throws here and is reported by the error dialog
                            // below.
                            ServiceId=Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode=String.valueOf(obj.getService_code());
                            AgencyId=Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees=Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            tvFees.setText("Txn fee* : "+TxnFees);
                        }
                        else
                        {
                            // Clearing ServiceId here makes isValidate reject the form until a
                            // real operator is picked again.
                            ServiceId=AgencyId=0;
                            ServiceCode="";
                            TxnFees=0.0;
                            tvFees.setText("0.00");
                        }
                    }
                    catch (Exception err){
                        AppUtilities.showErrorDialog(getActivity(),err);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            try{
                BindService();
            }
            catch (Exception err){
                AppUtilities.showErrorDialog(getActivity(),err);
            }
        }
        return Mroot;
    }

    /***
     * load operator
     * @throws Exception
     */
    protected void BindService() throws Exception{
        try{
            // A null list means the operators were never loaded, so the list request is sent;
            // getResponse then calls LoadService and calls BindService again.
            if(AppGlobal.service_lstLandLine_array==null){
                try{
                    landlinerecharge_process_screen.setVisibility(View.VISIBLE);
                    api_name="LoadServiceData";
                    ServicesAPIMethod.ListService(0,LandLineRechargeFrag.this);
                }
                catch (Exception e) {
                    landlinerecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(),e);
                }
            }
            else
            {
                // Spinner positions match list indexes because changeArray keeps the list order.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(AppGlobal.service_lstLandLine_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                landlinerecharge_operator_selector.setAdapter(adapter);
                // Labels the confirm button of the searchable spinner's dialog.
                landlinerecharge_operator_selector.setPositiveButton("OK");
            }
        }
        catch(Exception err)
        {
            throw err;
        }
    }

    /***
     * clear entered data
     */
    private void clearControls(){
        // If the selection changes, moving the spinner to row 0 fires onItemSelected with position
        // 0; the explicit resets below cover the case where row 0 was already selected and no
        // callback fires.
        landlinerecharge_operator_selector.setSelection(0);
        landlinerecharge_number_input.setText("");
        landlinerecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId=ServiceId=0;
        ServiceCode="";
        TxnFees=0.0;
    }

    /***
     * converting service to string array
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        // The output has the same length as the list, and index i holds element i's name; an empty
        // list gives an empty spinner.
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++)
            string_array[i] = array.get(i).getService_name();
        return string_array;
    }

    /***
     * check entered data
     */
    private Boolean isValidate(){
        // Checks stop at the first failure, showing one message and focusing that control, in this
        // order: operator, number present, number length, amount present, amount value.
        Boolean isOk=true;
        if(ServiceId==0){
            isOk=false;
            AppUtilities.showMessageDialog(getActivity(),"Please select Operator !!!");
            landlinerecharge_operator_selector.requestFocus();
        }
        else if(landlinerecharge_number_input.getText().length()==0){
            isOk=false;
            AppUtilities.showMessageDialog(getActivity(),"Please Enter LandLine Number !!!");
            landlinerecharge_number_input.requestFocus();
        }
        else if(landlinerecharge_number_input.getText().length()<10){
            isOk=false;
            AppUtilities.showMessageDialog(getActivity(),"Please Enter Valid LandLine Number !!!");
            landlinerecharge_number_input.requestFocus();
        }
        else if(landlinerecharge_amount_input.getText().length()==0){
            isOk=false;
            AppUtilities.showMessageDialog(getActivity(),"Please Enter Recharge amount !!!");
            landlinerecharge_amount_input.requestFocus();
        }
        else if(parseAmount(landlinerecharge_amount_input.getText().toString())<10){
            isOk=false;
            AppUtilities.showMessageDialog(getActivity(),"Invalid Recharge amount !!! Recharge Amount should be greater than Rs.10");
            landlinerecharge_amount_input.requestFocus();
        }

        return isOk;
    }

    /**
     * Returns 0 for decimals, letters or values beyond int range, so validation reports them as a
     * too-small amount instead of throwing.
     */
    private int parseAmount(String text){
        try{
            return Integer.parseInt(text);
        }catch (NumberFormatException e){
            return 0;
        }
    }

    /***
     * call transaction  api
     */
    @OnClick(R.id.landlinerecharge_action_btn)
    void dthRecharge(){
        if(isValidate()){
            try{
                landlinerecharge_process_screen.setVisibility(View.VISIBLE);
                api_name="Transact";
                // The amount is sent as a whole number, and TxnFees is the fee from the last
                // operator selection.
                TransactionAPIMethod.Transaction(ServiceTypeId,AgencyId,ServiceId,ServiceCode,landlinerecharge_number_input.getText().toString(),"","",
                        Integer.parseInt(landlinerecharge_amount_input.getText().toString()),TxnFees,LandLineRechargeFrag.this);
            }
            catch(Exception e){
                landlinerecharge_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /***
     * Exit form
     */
    @OnClick(R.id.landlinerecharge_cancel_btn)
    void cancel(){
        getActivity().onBackPressed();
    }
    @Override
    public void getResponse(String response){
        // Hidden first so that the overlay clears whichever request produced this reply.
        landlinerecharge_process_screen.setVisibility(View.GONE);
        // Replies containing "Error: " are shown as they are and never parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else
        {
            try
            {
                JSONArray parent_array =new JSONArray(response);
                if (parent_array.length()!=0) {
                    // Only the first object of the returned array is read.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("Transact")) {
                        // A status of "0" keeps the entered data so it can be corrected; any other
                        // status clears the form, and both cases show the reply's description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }
                    }
                    else if (api_name.equals("LoadServiceData")) {
                        try{
                            // LoadService is given the first object, then BindService rebuilds the
                            // spinner from AppGlobal.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        }
                        catch (Exception err){
                            AppUtilities.showErrorDialog(getActivity(),err);
                        }
                    }
                }
                else
                {
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }
            catch (JSONException err)
            {
                AppUtilities.showErrorDialog(getActivity(),err);
            }
        }
    }
}
