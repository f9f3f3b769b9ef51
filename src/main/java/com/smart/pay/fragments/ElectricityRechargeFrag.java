/*
 * Collects an electricity bill payment from the user and submits it. onCreateView binds the views,
 * wires the operator spinner and calls BindService. BindService either fills the spinner from
 * AppGlobal.service_Electricity_array or, when that list is null, requests it through
 * ServicesAPIMethod.ListService. Picking an operator stores its ids, code and fee in fields and
 * reshapes the account, amount and cycle inputs; the action button runs isValidate against those
 * fields and then calls TransactionAPIMethod.Transaction. Both requests answer through
 * getResponse, which reads the api_name field, set just before each request, to tell a
 * service-list reply from a transaction reply.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.ServicesAPIMethod;
import com.smart.pay.applibrary.TransactionAPIMethod;
import com.smart.pay.models.ServicesProviderData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the fragment can pass itself as the callback to both request
 * helpers.
 */
public class ElectricityRechargeFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * ServiceTypeId stays 10 for every transaction; ServiceId, AgencyId, ServiceCode and TxnFees
     * mirror the selected operator and are reset to 0 or empty when row 0 is chosen or after a
     * successful payment.
     */
    private int ServiceTypeId=10,ServiceId,AgencyId=7;
    /**
     * api_name names the request in flight and is read back in getResponse to pick how the reply
     * is handled.
     */
    private String ServiceCode,api_name;
    private double TxnFees;
    /**
     * Holds the single LengthFilter that caps the account number length; isValidate reads that
     * same filter back to learn the required length.
     */
    private InputFilter[] FilterArray;


    @BindView(R.id.electrecharge_process_screen)                LinearLayout electrecharge_process_screen;
    @BindView(R.id.electrecharge_operator_selector)             SearchableSpinner electrecharge_operator_selector ;
    @BindView(R.id.electrecharge_acnumber_input_lay)            TextInputLayout electrecharge_acnumber_input_lay;
    @BindView(R.id.electrecharge_acnumber_input)                EditText electrecharge_acnumber_input;
    @BindView(R.id.electrecharge_cusname_input_lay)             TextInputLayout electrecharge_cusname_input_lay;
    @BindView(R.id.electrecharge_cusname_input)                 EditText electrecharge_cusname_input;
    @BindView(R.id.electrecharge_cycle_input_lay)               TextInputLayout electrecharge_cycle_input_lay;
    @BindView(R.id.electrecharge_cycle_input)                   EditText electrecharge_cycle_input;
    @BindView(R.id.electrecharge_amount_input_lay)              TextInputLayout electrecharge_amount_input_lay;
    @BindView(R.id.electrecharge_amount_input)                  EditText electrecharge_amount_input;
    @BindView(R.id.electrecharge_txnfee_tag)                    TextView tvFees;
    @BindView(R.id.electrecharge_action_btn)                    Button electrecharge_action_btn;
    @BindView(R.id.electrecharge_cancel_btn)                    Button electrecharge_cancel_btn;



    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Mroot=inflater.inflate(R.layout.fragment_electricityrecharge, null);
        // Binding must happen before any view field below is touched.
        ButterKnife.bind(this, Mroot);

        // The listener and the service list are set up only when AppUtilities.isUserSessionExpire
        // returns true; otherwise the inflated view is returned with an empty spinner.
        if (AppUtilities.isUserSessionExpire(getActivity())==true) {
            electrecharge_operator_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Row 0 is treated as no operator chosen. The same index reads
                        // AppGlobal.service_Electricity_array, because the adapter lists that
                        // array in order.
                        if (position>0 ) {

                            int MaxLenght;

                            String MsgAccNo,MsgAmt;

                            boolean Cycle;
                            ServicesProviderData obj=AppGlobal.service_Electricity_array.get(position);
                            // Values pass through String.valueOf before parsing, so a getter
                            // returning a non-numeric value throws NumberFormatException, which
                            // the catch below shows in an error dialog.
                            ServiceId=Integer.parseInt(String.valueOf(obj.getService_id()));
                            ServiceCode=String.valueOf(obj.getService_code());
                            AgencyId=Integer.parseInt(String.valueOf(obj.getAgencyid()));
                            TxnFees=Double.parseDouble(String.valueOf(obj.getTxnFee()));
                            tvFees.setText("Txn fee* : "+TxnFees);

                            // Each known code sets the hint text, the exact account length and
                            // whether the cycle field is used. For example, REE gives 9 digits
                            // with the cycle field enabled, while MMG gives 12 digits and a
                            // Rs.5000 ceiling.
                            if (ServiceCode.equals("MMG")) {MsgAccNo="Customer A/C No.(12 digits)";MsgAmt="Amount (Rs.1 - Rs.5000)";MaxLenght=12;Cycle=false;}
                            else if (ServiceCode.equals("NDE")) {MsgAccNo="Customer A/C No.(11 digits)";MsgAmt="Amount (Rs.1 - Rs.4000)";MaxLenght=11; Cycle=false;}
                            else if (ServiceCode.equals("IPG")) {MsgAccNo="Customer A/C No.(10 digits)";MsgAmt="Amount (Rs.1 - Rs.4000)";MaxLenght=10; Cycle=false;}
                            else if (ServiceCode.equals("REE")) {MsgAccNo="Customer A/C No.(9 digits)";MsgAmt="Amount (Rs.1 - Rs.4000)";MaxLenght=9 ; Cycle=true;}
                            else
                            {
                                // Unknown codes fall back to 9 digits without cycle.
                                MsgAccNo="Customer A/C No.(9 digits)";
                                MsgAmt="Amount (Rs.1 - Rs.4000)";
                                MaxLenght=9;
                                Cycle=false;
                                electrecharge_cycle_input.setText("");
                            }

                            electrecharge_acnumber_input_lay.setHint(MsgAccNo);
                            // A new filter array replaces any earlier one, so switching from MMG
                            // to NDE lowers the cap from 12 to 11 characters.
                            FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(MaxLenght);
                            electrecharge_acnumber_input.setFilters(FilterArray);
                            electrecharge_amount_input_lay.setHint(MsgAmt);

                            // Disabling the cycle field also clears it, so a value typed for REE
                            // is not sent with another operator.
                            electrecharge_cycle_input.setEnabled(Cycle);
                            if (!Cycle) electrecharge_cycle_input.setText("");

                        } else {
                            // Choosing row 0 resets the selection fields; a ServiceId of 0 is what
                            // isValidate reports as no operator selected.
                            ServiceId = AgencyId=0;
                            ServiceCode = "";
                            TxnFees = 0;
                            tvFees.setText(R.string.text_numamount_def);
                        }

                    } catch (Exception ex) {
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            try {
                BindService();
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

        return Mroot;
    }

    /**
     * Fills the operator spinner from the cached list or, when the cache is null, shows the
     * progress overlay and requests the list. getResponse calls this method again once the list is
     * stored, so the second call takes the adapter branch.
     */
    protected void BindService() throws Exception{
        try
        {
            if (AppGlobal.service_Electricity_array==null ){

                try {
                    electrecharge_process_screen.setVisibility(View.VISIBLE);

                    api_name="LoadServiceData";
                    ServicesAPIMethod.ListService(0,this);
                }catch (Exception ex){
                    // If the request cannot be started, the overlay is hidden so the screen does
                    // not stay blocked.
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(),ex);
                }
            }else
            {
                // Spinner rows come from changeArray, so row i shows the name of list entry i;
                // onItemSelected relies on this order.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item,changeArray(AppGlobal.service_Electricity_array));
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                electrecharge_operator_selector.setAdapter(adapter);
                electrecharge_operator_selector.setPositiveButton("OK");
            }
        }
        catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * Returns the form to its starting state after a successful transaction, including the
     * selection fields that isValidate checks.
     */
    private void clearControls(){
        electrecharge_operator_selector.setSelection(0);
        electrecharge_acnumber_input.setText("");
        electrecharge_cusname_input.setText("");
        electrecharge_cycle_input.setText("");
        electrecharge_amount_input.setText("");
        tvFees.setText(R.string.text_numamount_def);
        AgencyId=ServiceId=0;
        ServiceCode="";
        TxnFees=0;
    }

    /**
     * Maps each provider to its service name and keeps the index order; an empty list gives an
     * empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {

        String string_array[]=new String[array.size()];

        for (int i=0;i<array.size();i++)
        {
            ServicesProviderData obj=array.get(i);
            string_array[i]= obj.getService_name();
        }
        return string_array;
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, showing a message and
     * focusing that field. Returns true only when every check passes.
     */
    private Boolean isValidate() throws Exception{

        int maxLength=0,MaxAmt=0;

        try {

            // Reads the current account number length limit from the LengthFilter
            InputFilter[] objFilter=electrecharge_acnumber_input.getFilters();
            // The required account length is not kept in a field, so it is read from the private
            // mMax value of the first input filter, which onItemSelected set. If that field is
            // missing, NoSuchFieldException propagates up to electricityRecharge.
            final Field maxLengthField = objFilter[0].getClass().getDeclaredField("mMax");
            maxLengthField.setAccessible(true);
            if(maxLengthField.isAccessible()){
                maxLength = maxLengthField.getInt(objFilter[0]);
            }
            // MMG allows up to 5000; every other code, including unknown ones, allows up to 4000.
            if (ServiceCode.equals("MMG")) MaxAmt=5000;
            else MaxAmt=4000;

            if (ServiceId==0) {
                AppUtilities.showMessageDialog(getActivity(), "Please select Operator !!!");
                electrecharge_operator_selector.requestFocus();
                return false;
            }
            else if (electrecharge_acnumber_input.getText().length()==0) {
                AppUtilities.showMessageDialog(getActivity(),"Please Enter Account Number !!!");
                electrecharge_acnumber_input.requestFocus();
                return false;
            }
            else if (electrecharge_acnumber_input.getText().length()!=maxLength) {
                AppUtilities.showMessageDialog(getActivity(),"Please Enter Valid Account Number !!!");
                electrecharge_acnumber_input.requestFocus();
                return false;
            }
            else if (electrecharge_cusname_input.getText().length()==0) {
                AppUtilities.showMessageDialog(getActivity(),"Please Enter Customer Name !!!");
                electrecharge_cusname_input.requestFocus();
                return false;
            }
            else if (ServiceCode.equals("REE") &&electrecharge_cycle_input.getText().length() != 10) {
                AppUtilities.showMessageDialog(getActivity(),"Please Enter Cycle !!!");
                electrecharge_cycle_input.requestFocus();
                return false;
            }
            else if (electrecharge_amount_input.getText().length()==0) {
                AppUtilities.showMessageDialog(getActivity(),"Please Enter Pay amount !!!");
                electrecharge_amount_input.requestFocus();
                return false;
            }
            else if ( Integer.parseInt(electrecharge_amount_input.getText().toString()) ==0 || Integer.parseInt(electrecharge_amount_input.getText().toString())> MaxAmt  ) {
                AppUtilities.showMessageDialog(getActivity(),"Invalid Pay amount !!! Pay Amount should be greater than Rs.0 or less than Rs."+MaxAmt);
                electrecharge_amount_input.requestFocus();
                return false;
            } else return true;

        } catch (NoSuchFieldException nfe) {
            throw nfe;
        } catch (IllegalAccessException iae) {
            throw iae;
        }
    }

    /**
     * Runs validation, then sends the transaction using the fields taken from the operator and the
     * form; the result arrives later in getResponse.
     */
    @OnClick(R.id.electrecharge_action_btn)
    void electricityRecharge() {

        try {
            if(isValidate()==true) {

                try {

                    electrecharge_process_screen.setVisibility(View.VISIBLE);
                    // api_name must be set before the call so that getResponse treats the reply as
                    // a transaction.
                    api_name="Transact";

                    // The amount is sent as a double, though isValidate has already accepted it
                    // only as a whole number.
                    TransactionAPIMethod.Transaction(ServiceTypeId,
                            AgencyId,
                            ServiceId,
                            ServiceCode,
                            electrecharge_acnumber_input.getText().toString(),
                            electrecharge_cusname_input.getText().toString(),
                            electrecharge_cycle_input.getText().toString(),
                            Double.parseDouble(electrecharge_amount_input.getText().toString()),
                            TxnFees,
                            this);
                } catch (Exception ex) {
                    electrecharge_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }
            }
        }
        catch (Exception ex) {
            electrecharge_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    @OnClick(R.id.electrecharge_cancel_btn)
    void cancel () {
        // Cancel leaves the screen through the activity's back handling; nothing typed is kept.
        getActivity().onBackPressed();
    }

    /**
     * Handles the reply to whichever request api_name names; the progress overlay is hidden first
     * for every reply.
     */
    @Override
    public void getResponse(String response) {
        electrecharge_process_screen.setVisibility(View.GONE);

        // A reply containing "Error: " is shown as text and is not parsed.
        if (response.contains("Error: ") ) {

            AppUtilities.showMessageDialog(getActivity(), response);

        } else {
            try {

                // Replies are expected as a JSON array whose first object holds the result. An
                // empty array shows a not-found message, and invalid JSON shows an error dialog.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_name.equals("Transact")) {

                        // Status "0" keeps the form filled so the user can correct it and retry;
                        // any other status clears the form before showing the description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }
                        else {
                            clearControls();
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }
                    }
                    else if (api_name.equals("LoadServiceData")) {
                        try {
                            // LoadService stores the list from the reply; BindService then finds
                            // it and fills the spinner.
                            ServicesAPIMethod.LoadService(main_obj);
                            BindService();
                        } catch (Exception ex) {
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    }

                } else {
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }

            } catch (JSONException ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

    }
}
