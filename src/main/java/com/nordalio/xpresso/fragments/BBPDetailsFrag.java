/*
 * Shows the biller chosen earlier, checks the customer reference and payer inputs, then requests a
 * bill fetch and, on a successful reply, opens BBPSPayentFrag with the fetched bill details. The
 * arguments bundle read in onCreateView is kept in a field and reused by bbpSubmit and
 * getResponse, so the same keys must stay available. Before each API call a name is stored in
 * api_name, and getResponse uses it to decide how to read the reply. The process screen is shown
 * just before the bill fetch and hidden again whenever a reply or exception does not lead to the
 * next screen.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * This class act as bill payment for details page submit.
 */
public class BBPDetailsFrag extends Fragment implements ApiDataInterface{
    private View Mroot;
    /**
     * Progress overlay, made visible only by getBillFetch while a bill fetch is outstanding.
     */
    @BindView(R.id.bbpdetails_process_screen)
    LinearLayout bbpdetails_process_screen;
    @BindView(R.id.bbp_billerctg_value)
    TextView bbp_billerctg_value;
    @BindView(R.id.bbp_billername_value)
    TextView bbp_billername_value;
    @BindView(R.id.bbp_billerid_value)
    TextView bbp_billerid_value;
    @BindView(R.id.bbp_cusref_input)
    EditText bbp_cusref_input;
    @BindView(R.id.bbp_paymob_input)
    EditText bbp_paymob_input;
    @BindView(R.id.bbp_payname_input)
    EditText bbp_payname_input;
    @BindView(R.id.bbp_emailid_input)
    EditText bbp_emailid_input;
    @BindView(R.id.bbp_proceed_btn)
    Button bbp_proceed_btn;
    /**
     * Arguments passed in by the caller. Most keys are read with getString and used without a null
     * check, so the arguments must be set before the view is created.
     */
    private Bundle bundle;
    /**
     * Name of the last API requested. It is set just before each call so getResponse can tell a
     * bill fetch reply from a fee reply.
     */
    private String api_name="";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_billpay_details, null);
        // Binds the annotated fields and the proceed button's click handler through
        // BBPDetailsFrag_ViewBinding, and the fields stay null until this runs.
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));
        bbp_billername_value.setText(bundle.getString("billerName"));
        bbp_billerid_value.setText(bundle.getString("billerId"));
        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));
        bbp_cusref_input.setHint(bundle.getString("paramName"));
        // dataType picks the keyboard for the reference field: NUMERIC gives a number keyboard,
        // ALPHANUMERIC a text keyboard, and any other value keeps the layout's own input type.
        if(bundle.getString("dataType").equals("NUMERIC")){
            bbp_cusref_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else if(bundle.getString("dataType").equals("ALPHANUMERIC")){
            bbp_cusref_input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        return Mroot;
    }
    @OnClick(R.id.bbp_proceed_btn)
    void bbpSubmit(){
        if(bbp_cusref_input.getText().toString().equals("")){
            AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramName")+" is mandatory .");
        }
        else if(!bundle.getString("regex").equals("")){
            Log.e("regex",bundle.getString("regex"));
            // String.matches needs the whole reference to match the pattern, not just part of it.
            if(bbp_cusref_input.getText().toString().matches(bundle.getString("regex"))){
                if(bbp_paymob_input.getText().toString().equals("")){
                    AppUtilities.showMessageDialog(getActivity(),"Payer number is mandatory.");
                }
                else if(bbp_paymob_input.getText().toString().length()<10){
                    AppUtilities.showMessageDialog(getActivity(),"Payer number is not valid.");
                }
                else if(bbp_payname_input.getText().toString().equals("")){
                    AppUtilities.showMessageDialog(getActivity(),"Payer name is mandatory.");
                }
                else{
                    getBillFetch();
                }
            }
            else{
                AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramName")+" is not valid.");
            }
        }
        else{
            if(bbp_paymob_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(getActivity(),"Payer number is mandatory.");
            }
            else if(bbp_paymob_input.getText().toString().length()<10){
                AppUtilities.showMessageDialog(getActivity(),"Payer number is not valid.");
            }
            else if(bbp_payname_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(getActivity(),"Payer name is mandatory.");
            }
            else{
                getBillFetch();
            }
        }
    }
    /**
     * Requests the transaction fee for an amount of 100 after a network check. The reply arrives
     * in getResponse under the name convFee, which shows the reply's Description in a dialog.
     */
    private void getConFeeFetch() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) +
                        " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "convFee";
                BBPSAPIMethod.GetTransactionFees(100, this);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
    /**
     * Sends payer name, payer number, email, customer reference and biller id, in that order, to
     * BBPSAPIMethod.BillFetch, with this fragment as the callback.
     */
    private void getBillFetch() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) +
                        " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name="BillFetch";
                bbpdetails_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.BillFetch(bbp_payname_input.getText().toString(),bbp_paymob_input.getText().toString(),
                        bbp_emailid_input.getText().toString(),bbp_cusref_input.getText().toString(),bundle.getString("billerId"),this);
            }
        } catch (Exception e) {
            // Hides the overlay again if the call throws after the overlay was shown.
            bbpdetails_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
    @Override
    public void getResponse(String response) {
        Log.e(api_name, response);
        if (response.contains("Error: ")) {
            bbpdetails_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array hides the process screen and shows a message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj=parent_array.getJSONObject(0);
                    if(api_name.equals("BillFetch")){
                        // Only status S counts as success, and any other status shows the
                        // Description field.
                        if(main_obj.getString("Status").equals("S")){
                            JSONObject data=main_obj.getJSONObject("Data");
                            String ReferenceNo=main_obj.getString("ReferenceNo");
                            // responseMsg mixes | and & as separators, so each | is turned into &
                            // and a single split gives a flat array of positional fields. If
                            // element 1 equals Y, the payment screen opens; otherwise element 3 is
                            // shown as a message.
                            String[] resMsgArray=data.getString("responseMsg").replace("|","&").split("&");
                            if(resMsgArray[1].equals("Y")){
                                Bundle _bundle=new Bundle();
                                _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                                _bundle.putString("billerName",bundle.getString("billerName"));
                                _bundle.putString("billerId",bundle.getString("billerId"));
                                _bundle.putString("param",bundle.getString("paramName"));
                                _bundle.putString("paramvalue",bbp_cusref_input.getText().toString());
                                _bundle.putString("billdate",resMsgArray[17]);
                                _bundle.putString("duedate",resMsgArray[18]);
                                _bundle.putString("billNo",resMsgArray[19]);
                                _bundle.putString("billPeriod",resMsgArray[20]);
                                _bundle.putString("consumerName",resMsgArray[9]);
                                _bundle.putString("initiatingChannel",resMsgArray[6]);
                                // The amount field is divided by 1000 before it is passed on, so a
                                // value of 250000 becomes 250.0.
                                double amount=Double.parseDouble(resMsgArray[16])/1000;
                                _bundle.putDouble("billAmt",amount);
                                _bundle.putString("payerMob",bbp_paymob_input.getText().toString());
                                _bundle.putString("payerName",bbp_payname_input.getText().toString());
                                _bundle.putString("payerEmail",bbp_emailid_input.getText().toString());
                                // Payment mode is fixed as CASH for every bill sent from here.
                                _bundle.putString("payMode","CASH");
                                _bundle.putString("ReferenceNo",ReferenceNo);
                                Fragment frag = new BBPSPayentFrag();
                                frag.setArguments(_bundle);
                                // Replaces the whole container and adds this screen to the back
                                // stack, so pressing back returns to the filled-in form. The
                                // overlay is not hidden on this path.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag).addToBackStack(BBPDetailsFrag.class.getName());
                                transaction.commit();
                            } else{
                                bbpdetails_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(),resMsgArray[3]);
                            }
                        } else{
                            bbpdetails_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else{
                        bbpdetails_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.getString("Description"));
                    }
                } else{
                    bbpdetails_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }
            } catch (JSONException e) {
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
