/*
 * Collects an amount and a transfer mode for a sender and beneficiary passed in as arguments, then
 * asks the server for the fee and performs the transfer. Pressing Done or Enter on the amount
 * field calls GetTxnFee, the action button calls fundTransfer, and both report back through
 * getResponse. Because one callback serves both requests, api_tag records which request was sent
 * last and getResponse branches on it, so the tag must be set before each call. The shared process
 * overlay also acts as an in-flight flag: a fee lookup is skipped while a transfer is showing it,
 * and a transfer is skipped while a lookup is. A successful transfer replaces this screen with
 * DmtTxnRecieptFrag.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTTxnFrag extends Fragment implements ApiDataInterface
{
    @BindView(R.id.MTtxn_process_screen)         LinearLayout MTtxn_process_screen;
    @BindView(R.id.MTtxn_txnfee_tag)             TextView MTtxn_txnfee_tag;
    @BindView(R.id.MTtxn_amount_input)             EditText MTtxn_amount_input;
    @BindView(R.id.MTtxn_availlimit)             TextView MTtxn_availlimit;
    @BindView(R.id.MTtxn_type_radiogrp)             RadioGroup MTtxn_type_radiogrp;
    @BindView(R.id.MTtxn_type_neftBtn)             RadioButton MTtxn_type_neftBtn;
    @BindView(R.id.MTtxn_type_impsBtn)             RadioButton MTtxn_type_impsBtn;
    @BindView(R.id.MTtxn_action_btn)             Button MTtxn_action_btn;
    @BindView(R.id.MTtxn_benefname)             TextView MTtxn_benefname;
    @BindView(R.id.MTtxn_benefac)             TextView MTtxn_benefac;
    @BindView(R.id.MTtxn_benefifsc)             TextView MTtxn_benefifsc;
    @BindView(R.id.MTtxn_sendermob)             TextView MTtxn_sendermob;
    private View Mroot;
    /**
     * The argument values default to empty strings; api_tag holds "getTxn", "fund", or is empty
     * before the first request.
     */
    private String api_tag = "" , remitter_number = "" , benef_id = "" , benef_ac = "" , benef_ifsc = "" , benef_name = "";
    /**
     * Holds this fragment so the anonymous editor listener can pass it as the callback.
     */
    private ApiDataInterface apiDataInterface;
    private Bundle bundle;
    /**
     * Starts as IMPS, changes only through the radio listener, and is sent with each transfer.
     */
    private String mode = "IMPS";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Mroot = inflater.inflate(R.layout.fragment_transfer_money, null);
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        apiDataInterface = this;
        // Arguments are read and listeners installed only when this call returns true; otherwise
        // the view is returned with no handlers on the amount field or the radio group.
        boolean userSession = AppUtilities.isUserSessionExpire(getActivity());
        if (userSession) {
            try {
                // If getArguments() returned null, or a key is missing so getString yields null
                // and the equals call in bindData fails, the exception is caught below and shown
                // as an error dialog.
                remitter_number = bundle.getString("remitter_number");
                benef_id = bundle.getString("benef_id");
                benef_ac = bundle.getString("benef_ac");
                benef_ifsc = bundle.getString("benef_ifsc");
                benef_name = bundle.getString("benef_name");
                bindData();
            } catch (Exception e)
            {
                AppUtilities.showErrorDialog(getActivity(),e);
            }

        }
        return Mroot;
    }
    private void bindData() throws Exception
    {
        MTtxn_amount_input.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // This parses as (event is non-null and the key is Enter) or (the action is Done),
                // so Done triggers the lookup even when event is null.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE)
                {
                    Log.i("ContentValues", "Enter pressed");
                    try
                    {
                        if (!AppUtilities.isNetworkConnected(getActivity()))
                        {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else
                        {
                            if(MTtxn_amount_input.getText().toString().trim().equals(""))
                            {
                                AppUtilities.showMessageDialog(getActivity(),"Amount cannot blank!!!");
                            }else if (!(api_tag.equals("fund") && MTtxn_process_screen.getVisibility() == View.VISIBLE)) {
                                MTtxn_process_screen.setVisibility(View.VISIBLE);
                                api_tag = "getTxn";
                                // The trimmed amount must parse as an int: "1500" sends 1500,
                                // while "15.50" or any value above 2147483647 throws
                                // NumberFormatException, which is caught below to hide the overlay
                                // and show the error.
                                MoneyTransferAPIMethod.GetTxnFee(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()), apiDataInterface);
                            }
                        }
                    } catch (Exception e) {
                        MTtxn_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }

                }
                // Returning false leaves the event unconsumed, so the default IME handling still
                // runs.
                return false;
            }
        });
        MTtxn_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Reads the group's current selection; an id that matches neither button leaves
                // mode as it was.
                if(MTtxn_type_radiogrp.getCheckedRadioButtonId()==R.id.MTtxn_type_impsBtn)
                {
                  mode = "IMPS";
                }else if(MTtxn_type_radiogrp.getCheckedRadioButtonId()==R.id.MTtxn_type_neftBtn)
                {
                    mode = "NEFT";
                }
            }
        });
        // The labels are filled when at least one argument value is non-empty.
        if(!remitter_number.equals("") || !benef_id.equals("") || !benef_ac.equals("") || !benef_ifsc.equals("") || !benef_name.equals("")){
            MTtxn_sendermob.setText("Sender Mob : "+remitter_number);
            MTtxn_benefname.setText("Bene Name : "+benef_name);
            MTtxn_benefac.setText("Bene A/C No : "+benef_ac);
            MTtxn_benefifsc.setText("Bene IFSC : "+benef_ifsc);
        }
    }

    // on Button click
    @OnClick(R.id.MTtxn_action_btn)
    void send()
    {
       // A transfer is refused while a fee lookup is pending; otherwise isVAlidate must pass, and
       // it shows its own message when it fails.
       if(!(api_tag.equals("getTxn") && MTtxn_process_screen.getVisibility() == View.VISIBLE) && isVAlidate())
       {
           try
           {
               if (!AppUtilities.isNetworkConnected(getActivity()))
               {
                   AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
               } else
               {
                   MTtxn_process_screen.setVisibility(View.VISIBLE);
                   api_tag = "fund";
                   // The sender and beneficiary values are read again from the arguments bundle,
                   // and mode is whatever the radio group last set.
                   MoneyTransferAPIMethod.fundTransfer(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()), bundle.getString("remitter_number"), bundle.getString("benef_id"), mode, bundle.getString("benef_ac"), bundle.getString("benef_ifsc") , this);
               }
           }catch (Exception e)
           {
               MTtxn_process_screen.setVisibility(View.GONE);
               AppUtilities.showErrorDialog(getActivity(),e);
           }
       }
    }
    // validation
    private boolean isVAlidate()
    {
        // The checks run in order and only the first failure shows its message; an amount that is
        // not a number still passes here and then fails at parseInt in send().
        boolean validity_flag = false;
        if(mode.equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"Kindly select Txn type !!! ");
        }else if (MTtxn_amount_input.getText().toString().trim().equals(""))
        {
            AppUtilities.showMessageDialog(getActivity(),"Amount cannot be blank!!! ");
        } else {
            validity_flag = true;
        }
        return  validity_flag;
    }
    @Override
    public void getResponse(String response)
    {
        // Logged under the tag of the request this reply is taken to answer.
        Log.e(api_tag, response);
        if (response.contains("Error: "))
        {
            MTtxn_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else
        {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0)
                {
                    final JSONObject main_obj = parent_array.getJSONObject(0);
                    // Each branch expects the reply shape of the request that api_tag names.
                    if(api_tag.equals("getTxn"))
                    {
                        if (main_obj.get("Status").toString().equals("F"))
                        {
                            MTtxn_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else
                        {
                            // Shows TxnFee with the rupee sign, for example "TxnFee* : 10 ₹", then
                            // clears the overlay.
                            MTtxn_txnfee_tag.setText("TxnFee* : "+main_obj.getString("TxnFee") +" \u20B9");
                            MTtxn_process_screen.setVisibility(View.GONE);
                        }
                    }else if(api_tag.equals("GetRemitterAvailBal")){
                        if (main_obj.get("Status").toString().equals("F"))
                        {
                            MTtxn_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else
                        {
                            MTtxn_availlimit.setText("Avail Limit : "+main_obj.getString("Data")+" \u20B9");
                            MTtxn_process_screen.setVisibility(View.GONE);
                        }
                    }else if(api_tag.equals("fund")){

                        if (main_obj.getString("Status").equals("F"))
                        {
                            MTtxn_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else
                        {
                            // For a transfer, Data is an array, passed whole as JSON text under
                            // "data" to the receipt fragment.
                            JSONArray DATA_obj = main_obj.getJSONArray("Data");
                            // This local bundle shadows the arguments field of the same name.
                            Bundle bundle = new Bundle();
                            bundle.putString("data",DATA_obj.toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Fragment frag = new DmtTxnRecieptFrag();
                            frag.setArguments(bundle);
                            // This replacement is not added to the back stack, and the overlay is
                            // left visible because this view is being replaced.
                            transaction.replace(R.id.container , frag);
                            transaction.commit();
                        }
                    }
                } else {
                    // An empty array clears the overlay with no message, whatever the tag.
                    MTtxn_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                MTtxn_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                MTtxn_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }


    }
}
