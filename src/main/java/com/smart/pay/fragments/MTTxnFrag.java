/*
 * Collects an amount and a transfer mode for a chosen sender and beneficiary, optionally fetches
 * the fee, and sends the transfer. onCreateView reads the sender and beneficiary values from the
 * arguments and calls bindData, which attaches the amount and mode listeners and fills the labels.
 * The Done or Enter action requests the fee, and the action button requests the transfer. Both
 * requests report to the single getResponse, which picks its parsing by api_tag. The overlay and
 * api_tag together keep one request from starting while the other is pending. A successful
 * transfer replaces this screen with DmtTxnRecieptFrag.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTTxnFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    private Bundle bundle;
    /**
     * Holds this fragment so the anonymous editor listener can pass it to GetTxnFee, because
     * "this" inside that listener is the listener itself.
     */
    private ApiDataInterface apiDataInterface;

    /**
     * api_tag records which request was sent last, and getResponse parses by it. It is "" until
     * the first request.
     */
    private String api_tag = "", remitter_number = "", benef_id = "", benef_ac = "", benef_ifsc = "", benef_name = "";
    /**
     * Starts as "IMPS", so a transfer sent without touching the radio group uses IMPS.
     */
    private String mode = "IMPS";

    @BindView(R.id.MTtxn_process_screen)
    LinearLayout MTtxn_process_screen;

    @BindView(R.id.MTtxn_sendermob)
    TextView MTtxn_sendermob;
    @BindView(R.id.MTtxn_availlimit)
    TextView MTtxn_availlimit;
    @BindView(R.id.MTtxn_benefname)
    TextView MTtxn_benefname;
    @BindView(R.id.MTtxn_benefac)
    TextView MTtxn_benefac;
    @BindView(R.id.MTtxn_benefifsc)
    TextView MTtxn_benefifsc;

    @BindView(R.id.MTtxn_amount_input)
    EditText MTtxn_amount_input;
    @BindView(R.id.MTtxn_type_radiogrp)
    RadioGroup MTtxn_type_radiogrp;
    @BindView(R.id.MTtxn_type_impsBtn)
    RadioButton MTtxn_type_impsBtn;
    @BindView(R.id.MTtxn_type_neftBtn)
    RadioButton MTtxn_type_neftBtn;

    @BindView(R.id.MTtxn_txnfee_tag)
    TextView MTtxn_txnfee_tag;

    @BindView(R.id.MTtxn_action_btn)
    Button MTtxn_action_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_transfer_money, null);
        ButterKnife.bind(this, Mroot);
        // If no arguments were set, bundle is null and the getString calls below throw, which the
        // catch turns into an error dialog.
        bundle = getArguments();
        apiDataInterface = this;
        // The arguments are read and the listeners attached only when this check returns true.
        // Otherwise the bare layout is returned with nothing wired.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                // A missing key yields null, which then fails the equals test in bindData after
                // the listeners are already set. The error dialog shows, but the amount and mode
                // listeners still work.
                remitter_number = bundle.getString("remitter_number");
                benef_id = bundle.getString("benef_id");
                benef_ac = bundle.getString("benef_ac");
                benef_ifsc = bundle.getString("benef_ifsc");
                benef_name = bundle.getString("benef_name");
                bindData();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    private void bindData() throws Exception {
        // Fetch the transaction fee once the amount is entered
        MTtxn_amount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts both to a hardware Enter key event and to the keyboard's Done action.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i("ContentValues", "Enter pressed");
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            if (MTtxn_amount_input.getText().toString().trim().equals("")) {
                                AppUtilities.showMessageDialog(getActivity(), "Amount cannot blank!!!");
                            } else if (!(api_tag.equals("fund") && MTtxn_process_screen.getVisibility() == View.VISIBLE)) {
                                MTtxn_process_screen.setVisibility(View.VISIBLE);
                                api_tag = "getTxn";
                                // The amount must be a whole number: "1500" is sent as 1500, while
                                // "15.5" throws NumberFormatException, which is caught below.
                                MoneyTransferAPIMethod.GetTxnFee(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()), apiDataInterface);
                            }
                        }
                    } catch (Exception e) {
                        MTtxn_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
                // Returning false leaves the keyboard's default handling of the action in place.
                return false;
            }
        });
        MTtxn_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the group's checked id, not the checkedId argument. Any other id leaves
                // mode unchanged.
                if (MTtxn_type_radiogrp.getCheckedRadioButtonId() == R.id.MTtxn_type_impsBtn) {
                    mode = "IMPS";
                } else if (MTtxn_type_radiogrp.getCheckedRadioButtonId() == R.id.MTtxn_type_neftBtn) {
                    mode = "NEFT";
                }
            }
        });
        // The labels are filled when at least one of the five values is non-empty. Empty values
        // still show their prefix, e.g. "Bene IFSC : ".
        if (!remitter_number.equals("") || !benef_id.equals("") || !benef_ac.equals("")
                || !benef_ifsc.equals("") || !benef_name.equals("")) {
            MTtxn_sendermob.setText("Sender Mob : " + remitter_number);
            MTtxn_benefname.setText("Bene Name : " + benef_name);
            MTtxn_benefac.setText("Bene A/C No : " + benef_ac);
            MTtxn_benefifsc.setText("Bene IFSC : " + benef_ifsc);
        }
    }

    @OnClick(R.id.MTtxn_action_btn)
    void send() {
        // Sending needs only a mode and a non-empty amount; fetching the fee first is not
        // required, but a pending fee request must be answered first.
        if (!(api_tag.equals("getTxn") && MTtxn_process_screen.getVisibility() == View.VISIBLE) && isVAlidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    MTtxn_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "fund";
                    // The transfer takes its details straight from the arguments, not from the
                    // fields copied in onCreateView. Both come from the same keys.
                    MoneyTransferAPIMethod.fundTransfer(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()),
                            bundle.getString("remitter_number"), bundle.getString("benef_id"),
                            mode, bundle.getString("benef_ac"), bundle.getString("benef_ifsc"), this);
                }
            } catch (Exception e) {
                MTtxn_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * mode starts as "IMPS" and is only set to IMPS or NEFT, so in practice only the blank-amount
     * check can fail here.
     */
    private boolean isVAlidate() {
        boolean validate = false;
        if (mode.equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly select Txn type !!! ");
        } else if (MTtxn_amount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Amount cannot be blank!!! ");
        } else {
            validate = true;
        }

        return validate;
    }

    @Override
    public void getResponse(String response) {
        Log.e(api_tag, response);
        if (response.contains("Error: ")) {
            MTtxn_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The reply is parsed by whichever tag was set last, and each branch hides the
                    // overlay on "F" or success. Only a reply with another tag, if any, leaves the
                    // overlay showing.
                    if (api_tag.equals("getTxn")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            MTtxn_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            MTtxn_txnfee_tag.setText("TxnFee* : " + main_obj.getString("TxnFee") + " ₹");
                            MTtxn_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("GetRemitterAvailBal")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            MTtxn_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            MTtxn_availlimit.setText("Avail Limit : " + main_obj.getString("Data") + " ₹");
                            MTtxn_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("fund")) {
                        if (main_obj.getString("Status").equals("F")) {
                            MTtxn_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // On success Data must be an array. It is passed as a JSON string
                            // under "data" to the receipt screen.
                            JSONArray DATA_obj = main_obj.getJSONArray("Data");
                            // This local Bundle shadows the argument bundle field, which is left
                            // as it was.
                            Bundle bundle = new Bundle();
                            bundle.putString("data", DATA_obj.toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Fragment frag = new DmtTxnRecieptFrag();
                            frag.setArguments(bundle);
                            // No back-stack entry is added here, so Back from the receipt does not
                            // return to this filled form.
                            transaction.replace(R.id.container, frag);
                            transaction.commit();
                        }
                    }
                } else {
                    // An empty reply array only hides the overlay and shows no message.
                    MTtxn_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Missing keys such as "TxnFee" or a non-array "Data" land here, with the overlay
                // hidden and the error shown.
                MTtxn_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                MTtxn_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
