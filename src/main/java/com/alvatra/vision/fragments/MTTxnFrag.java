/*
 * Collects the amount and transfer mode (IMPS or NEFT) for a payment from a sender to one
 * beneficiary, whose details come from the fragment arguments. Pressing done or enter in the
 * amount field requests a fee quote, and the send button requests the transfer itself. Both
 * requests use this fragment as the callback, and api_tag records which request was sent last so
 * that getResponse knows how to read the shared reply format. The progress overlay's visibility,
 * combined with api_tag, keeps one kind of request from starting while the other is still shown as
 * pending. A successful transfer replaces this screen with a receipt fragment.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTTxnFrag extends Fragment implements ApiDataInterface {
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

    @BindView(R.id.MTtxn_txnfee_tag)
    TextView MTtxn_txnfee_tag;
    @BindView(R.id.MTtxn_amount_input)
    EditText MTtxn_amount_input;
    @BindView(R.id.MTtxn_action_btn)
    Button MTtxn_action_btn;

    @BindView(R.id.MTtxn_type_radiogrp)
    RadioGroup MTtxn_type_radiogrp;
    @BindView(R.id.MTtxn_type_neftBtn)
    RadioButton MTtxn_type_neftBtn;
    @BindView(R.id.MTtxn_type_impsBtn)
    RadioButton MTtxn_type_impsBtn;

    private View Mroot;


    private Bundle bundle;
    /**
     * Set to "getTxn" for a fee quote or "fund" for a transfer just before each request, and read
     * by getResponse to choose how the reply is parsed.
     */
    private String api_tag = "";

    /**
     * Holds this fragment so the editor listener, an anonymous class in which this means the
     * listener, can pass the fragment as the callback.
     */
    private ApiDataInterface apiDataInterface;

    /**
     * These start as "" and are overwritten from the arguments. A missing key yields null, and the
     * equals checks in bindData then throw, which ends in the error dialog in onCreateView.
     */
    private String remitter_number = "";
    private String benef_id = "";
    private String benef_ac = "";
    private String benef_ifsc = "";
    private String benef_name = "";
    /**
     * Sent with each transfer. It stays "IMPS" until the radio group reports the NEFT button as
     * checked.
     */
    private String mode = "IMPS";///NEFT


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_transfer_money, null);
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        apiDataInterface = this;

        // Arguments are read and listeners attached only when the session helper returns true.
        // Otherwise the bare layout is returned.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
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
        MTtxn_amount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on a hardware enter key or the keyboard's done action. A null event with
                // another action id is ignored.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    Log.i("ContentValues", "Enter pressed");

                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else if (MTtxn_amount_input.getText().toString().trim().equals("")) {
                            AppUtilities.showMessageDialog(getActivity(), "Amount cannot blank!!!");
                        } else if (!(api_tag.equals("fund") && MTtxn_process_screen.getVisibility() == View.VISIBLE)) {
                            MTtxn_process_screen.setVisibility(View.VISIBLE);
                            api_tag = "getTxn";
                            // The amount must parse as an int. Text such as "12.5" throws
                            // NumberFormatException, which the catch below turns into an error
                            // dialog and a hidden overlay.
                            MoneyTransferAPIMethod.GetTxnFee(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()), apiDataInterface);
                        }
                    } catch (Exception e) {
                        MTtxn_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });


        MTtxn_type_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group's current checked id is read directly. Any id other than the two
                // buttons leaves mode unchanged.
                if (MTtxn_type_radiogrp.getCheckedRadioButtonId() == R.id.MTtxn_type_impsBtn) {
                    mode = "IMPS";
                } else if (MTtxn_type_radiogrp.getCheckedRadioButtonId() == R.id.MTtxn_type_neftBtn) {
                    mode = "NEFT";
                }
            }
        });


        // All four labels are filled when any one of the five values is non-empty.
        if (!remitter_number.equals("") || !benef_id.equals("") || !benef_ac.equals("") || !benef_ifsc.equals("") || !benef_name.equals("")) {
            MTtxn_sendermob.setText("Sender Mob : " + remitter_number);
            MTtxn_benefname.setText("Bene Name : " + benef_name);
            MTtxn_benefac.setText("Bene A/C No : " + benef_ac);
            MTtxn_benefifsc.setText("Bene IFSC : " + benef_ifsc);
        }
    }

    @OnClick(R.id.MTtxn_action_btn)
    void send() {
        // A send is blocked while a fee quote is pending, and validation runs only when no quote
        // is pending.
        if (!(api_tag.equals("getTxn") && MTtxn_process_screen.getVisibility() == View.VISIBLE) && isVAlidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    MTtxn_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "fund";
                    // Sender and beneficiary values are read again from the arguments bundle,
                    // together with the current mode. The amount goes through the same int parse
                    // as the fee quote.
                    MoneyTransferAPIMethod.fundTransfer(Integer.parseInt(MTtxn_amount_input.getText().toString().trim()), bundle.getString("remitter_number"), bundle.getString("benef_id"), mode, bundle.getString("benef_ac"), bundle.getString("benef_ifsc"), this);
                }
            } catch (Exception e) {
                MTtxn_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Returns false after showing a message when mode is empty or the trimmed amount is blank.
     * Otherwise it returns true.
     */
    private boolean isVAlidate() {

        if (mode.equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly select Txn type !!! ");
            return false;
        } else if (MTtxn_amount_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Amount cannot be blank!!! ");
            return false;
        }
        return true;
    }

    @Override
    public void getResponse(String response) {
        // The log tag is the last request type, so fee and transfer replies can be told apart in
        // the log.
        Log.e(api_tag, response);
        if (response.contains("Error: ")) {
            MTtxn_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);

        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The reply is read according to api_tag, which reflects the request sent most
                    // recently.
                    if (api_tag.equals("getTxn")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            MTtxn_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // For example, a TxnFee of "10" is shown as "TxnFee* : 10 ₹".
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
                            // For a transfer, Data is a JSON array. It is handed to the receipt
                            // screen as text under "data".
                            JSONArray DATA_obj = main_obj.getJSONArray("Data");


                            Bundle bundle = new Bundle();
                            bundle.putString("data", DATA_obj.toString());

                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            Fragment frag = new DmtTxnRecieptFrag();
                            frag.setArguments(bundle);

                            // The replace is not added to the back stack, so pressing back does
                            // not return to this filled-in form. The overlay is left as is because
                            // the whole fragment is replaced.
                            transaction.replace(R.id.container, frag);
                            transaction.commit();

                        }
                    }


                } else {
                    // An empty array only hides the overlay, and no message is shown.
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
