/*
 * Collects an amount and a transfer mode for one sender and beneficiary, fetches the fee for that
 * amount, submits the transfer, and then opens the receipt screen. onCreateView copies the
 * remitter and beneficiary values from the arguments into fields and calls bindData. bindData
 * wires the amount field's Done or Enter key to the fee lookup, and the radio group to mode. send
 * posts the transfer using values from the arguments Bundle, and both requests report back through
 * getResponse, which chooses how to parse each reply from api_tag. The progress overlay doubles as
 * the in-flight marker, and the paths in getResponse that stay on this screen hide it again.
 */
package com.ns.aeps.fragments;

import android.content.ContentValues;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTTxnFrag extends Fragment implements ApiDataInterface {

    @BindView(R.id.MTtxn_action_btn)
    Button MTtxn_action_btn;
    @BindView(R.id.MTtxn_txnfee_tag)
    TextView MTtxn_txnfee_tag;
    @BindView(R.id.MTtxn_availlimit)
    TextView MTtxn_availlimit;
    @BindView(R.id.MTtxn_sendermob)
    TextView MTtxn_sendermob;
    @BindView(R.id.MTtxn_benefname)
    TextView MTtxn_benefname;
    @BindView(R.id.MTtxn_benefac)
    TextView MTtxn_benefac;
    @BindView(R.id.MTtxn_benefifsc)
    TextView MTtxn_benefifsc;
    @BindView(R.id.MTtxn_amount_input)
    EditText MTtxn_amount_input;
    @BindView(R.id.MTtxn_process_screen)
    LinearLayout MTtxn_process_screen;
    @BindView(R.id.MTtxn_type_impsBtn)
    RadioButton MTtxn_type_impsBtn;
    @BindView(R.id.MTtxn_type_neftBtn)
    RadioButton MTtxn_type_neftBtn;
    @BindView(R.id.MTtxn_type_radiogrp)
    RadioGroup MTtxn_type_radiogrp;
    private View Mroot;
    private Bundle bundle;

    /**
     * Holds this fragment for use inside the anonymous editor listener, where this would refer to
     * the listener instead.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Set before each request. getResponse parses a reply by whatever tag is current when it
     * arrives, so send waits until a pending fee reply has arrived, and the fee lookup until a
     * pending transfer reply has arrived.
     */
    private String api_tag = "";
    /**
     * These start empty and are overwritten from the arguments in onCreateView.
     */
    private String remitter_number = "";
    private String benef_id = "";
    private String benef_ac = "";
    private String benef_ifsc = "";
    private String benef_name = "";
    /**
     * Defaults to IMPS, so a transfer sent without touching the radio group goes as IMPS.
     */
    private String mode = "IMPS";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        Mroot = inflater.inflate(R.layout.fragment_transfer_money, null);
        ButterKnife.bind(this, Mroot);
        // The arguments are kept because send reads the transfer details from them again.
        bundle = this.getArguments();
        apiDataInterface=this;

        // The arguments are copied and the view wired only when isUserSessionExpire returns true;
        // the inflated view is returned either way.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {

                remitter_number=bundle.getString("remitter_number");
                benef_id=bundle.getString("benef_id");
                benef_ac=bundle.getString("benef_ac");
                benef_ifsc=bundle.getString("benef_ifsc");
                benef_name=bundle.getString("benef_name");

                // Runs after the fields are copied, because bindData builds the labels from them.
                bindData();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    private void bindData() throws Exception {

        MTtxn_amount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on a hardware Enter key, when an event is present, or on the keyboard's
                // Done action.
                if ((event != null&& (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                        (actionId == EditorInfo.IME_ACTION_DONE)) {

                    Log.i(ContentValues.TAG, "Enter pressed");
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                        }
                        else  if (MTtxn_amount_input.getText().toString().trim().equals("")) {
                            AppUtilities.showMessageDialog(getActivity(),"Amount cannot blank!!!");
                        } else if (!(api_tag.equals("fund") && MTtxn_process_screen.getVisibility() == View.VISIBLE)) {
                            MTtxn_process_screen.setVisibility(View.VISIBLE );
                            api_tag="getTxn";
                            // The amount must parse as an int. For example, "500" becomes 500,
                            // while "12.5" throws NumberFormatException, which the catch below
                            // handles by hiding the overlay it has just shown.
                            MoneyTransferAPIMethod.GetTxnFee(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()),apiDataInterface);
                        }
                    } catch (Exception e) {
                        MTtxn_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }

                // Returns false so the action is not consumed and the field's default handling
                // still runs.
                return false;
            }
        });

        MTtxn_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including none after the group is cleared, leaves mode
                // unchanged.
                if( MTtxn_type_radiogrp.getCheckedRadioButtonId()==  R.id.MTtxn_type_impsBtn){
                    mode="IMPS";
                }
                else if( MTtxn_type_radiogrp.getCheckedRadioButtonId()==  R.id.MTtxn_type_neftBtn){
                    mode="NEFT";
                }
            }
        });

        // The labels are filled when at least one value is non-empty; if all are empty, the
        // layout's own text stays.
        if( !remitter_number.equals("") ||
                !benef_id.equals("") ||
                !benef_ac.equals("") ||
                !benef_ifsc.equals("") ||
                !benef_name.equals("")
                ) {
            MTtxn_sendermob.setText("Sender Mob : "+remitter_number);
            MTtxn_benefname.setText("Bene Name : "+benef_name);
            MTtxn_benefac.setText("Bene A/C No : "+benef_ac);
            MTtxn_benefifsc.setText("Bene IFSC : "+benef_ifsc);
        }

    }

    @OnClick(R.id.MTtxn_action_btn)
    void send(){

        // The && short-circuits, so isVAlidate, and any dialog it shows, is skipped while a fee
        // lookup is in flight.
        if (!(api_tag.equals("getTxn") && MTtxn_process_screen.getVisibility() == View.VISIBLE) && isVAlidate()){

            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                }
                else  {
                    MTtxn_process_screen.setVisibility(View.VISIBLE );
                    api_tag="fund";
                    // The amount is parsed as an int, and the sender, beneficiary id, account and
                    // IFSC come from the arguments Bundle, not from the copied fields.
                    MoneyTransferAPIMethod.fundTransfer(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()),
                            bundle.getString("remitter_number"),
                            bundle.getString("benef_id"),
                            mode,
                            bundle.getString("benef_ac"),
                            bundle.getString("benef_ifsc"),this);
                }
            } catch (Exception e) {
                MTtxn_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    /**
     * Returns true only when mode is non-empty and the trimmed amount is non-empty, and shows the
     * message for the first check that fails.
     */
    private boolean isVAlidate(){

        boolean result=false;

        if(mode.equals("")){
            AppUtilities.showMessageDialog(getActivity(), "Kindly select Txn type !!! ");
        }
        else if(MTtxn_amount_input.getText().toString().trim().equals("")){
            AppUtilities.showMessageDialog(getActivity(), "Amount cannot be blank!!! ");
        }
        else {
            result=true;
        }

        return result;
    }



    @Override
    public void getResponse(String response) {
        // The log tag is the current api_tag, so each reply is logged under the request it is
        // parsed as.
        Log.e(api_tag, response);
        if (response.contains("Error: ")) {

            MTtxn_process_screen.setVisibility(View.GONE );
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                //get response from server
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // A fee reply shows TxnFee in rupees, or the server's Description when Status
                    // is "F".
                    if(api_tag.equals("getTxn")){
                        if (main_obj.get("Status").toString().equals("F")) {
                            MTtxn_process_screen.setVisibility(View.GONE );
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {

                            MTtxn_txnfee_tag.setText("TxnFee* : "+main_obj.getString("TxnFee")+" ₹");
                            MTtxn_process_screen.setVisibility(View.GONE );
                        }
                    }
                    else if(api_tag.equals("GetRemitterAvailBal")){
                        if (main_obj.get("Status").toString().equals("F")) {
                            MTtxn_process_screen.setVisibility(View.GONE );
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {

                            MTtxn_availlimit.setText("Avail Limit : "+main_obj.getString("Data")+" ₹");
                            MTtxn_process_screen.setVisibility(View.GONE );
                        }
                    }
                    else if(api_tag.equals("fund")){
                        if(main_obj.getString("Status").equals("F")){
                            MTtxn_process_screen.setVisibility(View.GONE );
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                        else {
                            // On success the Data array is passed as JSON text under "data" to
                            // DmtTxnRecieptFrag. This local bundle shadows the arguments field,
                            // which stays as it was.
                            JSONArray DATA_obj=main_obj.getJSONArray("Data");
                            Bundle bundle= new Bundle();
                            bundle.putString("data",DATA_obj.toString());

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

                            Fragment frag = new DmtTxnRecieptFrag();
                            frag.setArguments(bundle);

                            // Replace whatever is in the container view with the receipt fragment
                            transaction.replace(R.id.container, frag);
                            // Commit the transaction
                            transaction.commit();

                        }
                    }


                } else {
                    // An empty reply array only hides the overlay, with no message shown.
                    MTtxn_process_screen.setVisibility(View.GONE );
                }
            } catch (JSONException e1) {
                MTtxn_process_screen.setVisibility(View.GONE );
                AppUtilities.showErrorDialog(getActivity(), e1);
            } catch (Exception e) {
                MTtxn_process_screen.setVisibility(View.GONE );
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
