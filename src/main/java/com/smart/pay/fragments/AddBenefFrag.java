/*
 * Screen for registering a money-transfer beneficiary: it loads a bank list, lets the user pick a
 * bank and enter account, IFSC and name, can verify the account, and then submits the
 * registration. Every request goes through MoneyTransferAPIMethod with this fragment as the
 * callback. The shared api_tag field is set just before each request and tells getResponse how to
 * read the reply. The selected bank's id is kept in bank_id and the verification fee in
 * VerificationCharge; both come from earlier responses and are read by later steps. The
 * addbenef_process_screen overlay is shown while a request is pending and hidden once its reply or
 * error is handled.
 */
package com.smart.pay.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.MTBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBenefFrag extends Fragment implements ApiDataInterface, TaskEventInteface {

    /**
     * Arguments handed in at creation. They are read for remitter_number and, after a successful
     * add, reused as the next screen's arguments with benef_id added.
     */
    private Bundle bundle;
    private View Mroot;
    /**
     * Names the request in flight ("getBank", "verify" or "add"); a reply is parsed according to
     * whichever value was set last.
     */
    private String api_tag = "";
    /**
     * Zero means no bank has been chosen, and isvalidate rejects that value before verify or add.
     */
    private int bank_id = 0;
    /**
     * Fee read from the bank-list reply and shown in the verify dialog; it stays 0.0 until that
     * reply succeeds.
     */
    private Double VerificationCharge = 0.0;
    /**
     * Kept parallel to the spinner's string items, so spinner position i maps to element i here.
     */
    private ArrayList<MTBankData> benef_array = new ArrayList<MTBankData>();

    @BindView(R.id.addbenef_process_screen)
    LinearLayout addbenef_process_screen;
    @BindView(R.id.addbenef_bank_selector)
    SearchableSpinner addbenef_bank_selector;
    @BindView(R.id.addbenef_ac_input)
    EditText addbenef_ac_input;
    @BindView(R.id.addbenef_ifsc_input)
    EditText addbenef_ifsc_input;
    @BindView(R.id.addbenef_name_input)
    EditText addbenef_name_input;
    @BindView(R.id.addbenef_action_btn)
    Button addbenef_action_btn;
    @BindView(R.id.acveri_tag)
    TextView acveri_tag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_addbeneficiary, null);
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();

        // Listener setup and the bank-list request happen only when
        // AppUtilities.isUserSessionExpire returns true; otherwise the bare layout is returned.
        if (AppUtilities.isUserSessionExpire(getActivity())) {

            addbenef_bank_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The bank code must be a numeric string, because Integer.parseInt throws on
                    // anything else. The IFSC from the list prefills the field and is blank when
                    // the list had none.
                    bank_id = Integer.parseInt(benef_array.get(position).getBankcode());
                    addbenef_ifsc_input.setText(benef_array.get(position).getIfsccode());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    addbenef_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "getBank";
                    MoneyTransferAPIMethod.getBankList(this);
                }

            } catch (Exception e) {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @Override
    public void getResponse(String response) {

        Log.e(api_tag, response);
        if (response.contains("Error: ")) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);

                // Only the first element is read. An empty array only hides the overlay.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getBank")) {
                        // Status "F" is the failure marker and anything else counts as success. If
                        // the VerificationCharge or Data keys are then missing, getDouble and
                        // getJSONArray throw into the catch below.
                        if (main_obj.get("Status").toString().equals("F")) {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            VerificationCharge = main_obj.getDouble("VerificationCharge");
                            getBenefArray(main_obj.getJSONArray("Data"));
                            addbenef_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("verify")) {

                        if (main_obj.get("Status").toString().equals("F")) {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else if (main_obj.getString("TxnStatus").equals("S")) {

                            JSONObject obj = main_obj.getJSONObject("Data");
                            // Only errorCode "00" counts as a verified account. The returned name
                            // then overwrites whatever the user typed and is recoloured with
                            // colorAccent.
                            if (obj.getString("errorCode").equals("00")) {
                                JSONObject data=obj.getJSONObject("data");
                                addbenef_process_screen.setVisibility(View.GONE);
                                // The dialog says Success only when the inner txnStatus is "00",
                                // yet the name field is filled in either way.
                                AppUtilities.showMessageDialog(getActivity(), "Beneficiary Account Name is  " + data.getString("name") + ". Verification status is  " + (data.getString("txnStatus").equals("00")?"Success":"Failed"));
                                addbenef_name_input.setText(data.getString("name"));
                                addbenef_name_input.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                            } else {
                                addbenef_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.get("Reason").toString());
                            }

                        } else {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("TxnStatus"));
                        }

                    } else if (api_tag.equals("add")) {
                        // Unlike the other branches, this one requires Status "S" explicitly
                        // rather than merely not "F".
                        if (main_obj.get("Status").toString().equals("S")) {

                            JSONObject DATA_obj = main_obj.getJSONObject("Data");

                            if (DATA_obj.getString("errorCode").equals("00")) {
                                // The same arguments bundle is extended with the new recipient id
                                // and passed to BenefListFrag, so that screen also receives
                                // remitter_number. The overlay is not hidden on this path because
                                // this fragment is replaced.
                                bundle.putString("benef_id", DATA_obj.getJSONObject("data").getString("recipientId"));
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag = new BenefListFrag();
                                frag.setArguments(bundle);
                                transaction.replace(R.id.container, frag)
                                        .addToBackStack(HelpdeskFragment.class.getName());
                                transaction.commit();
                            } else {
                                addbenef_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), "Error Msg : " + DATA_obj.getString("errorMsg"));
                            }

                        } else {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                    }
                } else {
                    addbenef_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e1) {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            } catch (Exception e1) {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            }
        }
    }

    /**
     * Rebuilds benef_array and the spinner items in the same loop so their indices stay aligned,
     * which the selection listener relies on. For example, a Data array of three banks yields
     * three MTBankData entries and three names at positions 0 to 2.
     */
    private void getBenefArray(JSONArray data) throws Exception {
        String[] benef_dropdata = new String[data.length()];
        benef_array.clear();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            // The literal text "null" for ifsc is replaced with an empty string, so the IFSC field
            // is left blank.
            benef_array.add(new MTBankData(0, obj.getString("bankname"), obj.getString("bankcode"), obj.getString("ifsc").equals("null") ? "" : obj.getString("ifsc")));
            benef_dropdata[i] = obj.getString("bankname");
        }
        ArrayAdapter<String> adptBenef = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, benef_dropdata);
        adptBenef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addbenef_bank_selector.setAdapter(adptBenef);
        addbenef_bank_selector.setPositiveButton("OK");
    }


    /**
     * Checks run in a fixed order, only the first failure is shown, and true is returned only when
     * all of them pass. Account and IFSC are trimmed before their lengths are checked: " 12345 "
     * has length 5 and fails the six-character minimum, while an IFSC needs at least 11
     * characters.
     */
    private boolean isvalidate() throws Exception {

        boolean status = false;

        if (bank_id == 0) {
            AppUtilities.showMessageDialog(getActivity(), "Please select beneficiary Bank!!!");
        } else if (addbenef_ac_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Beneficiary Account number cannot Blank!!!");
        } else if (addbenef_ac_input.getText().toString().trim().length() < 6) {
            AppUtilities.showMessageDialog(getActivity(), "Beneficiary Account number is not valid!!!");
        } else if (addbenef_ifsc_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Beneficiary Account IFSC code cannot Blank!!!");
        } else if (addbenef_ifsc_input.getText().toString().trim().length() < 11) {
            AppUtilities.showMessageDialog(getActivity(), "Beneficiary Account IFSC code is not valid!!!");
        } else if (addbenef_name_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Beneficiary name cannot Blank!!!");
        } else {
            status = true;
        }

        return status;
    }

    @OnClick(R.id.addbenef_ac_verify_btn)
    void accVerify() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);
        try {
            if (isvalidate()) {
                AppUtilities.showAccVerifyDialog(getActivity(), VerificationCharge, this);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.addbenef_action_btn)
    void addRec() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);
        try {
            if (isvalidate()) {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    addbenef_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "add";
                    MoneyTransferAPIMethod.RecipientReg(bank_id, addbenef_name_input.getText().toString(), bundle.getString("remitter_number"), addbenef_ifsc_input.getText().toString(), addbenef_ac_input.getText().toString(), this);
                }
            }
        } catch (Exception e) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }


    @Override
    public void getEvent(String tag, int position) {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_tag = "verify";
                addbenef_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.recipientAccVerify(bundle.getString("remitter_number"), addbenef_ac_input.getText().toString().trim(), addbenef_ifsc_input.getText().toString().trim(), bank_id + "", this);
            }
        } catch (Exception e) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
