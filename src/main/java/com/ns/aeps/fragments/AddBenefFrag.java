/*
 * Screen for registering a money-transfer beneficiary. On creation it loads the bank list into a
 * searchable spinner, and the user enters account number, IFSC and name, can verify the account,
 * then adds it. Every request passes this fragment as the ApiDataInterface callback, and api_tag,
 * set just before each call, tells getResponse whether a reply belongs to "getBank", "verify" or
 * "add". Verification goes through a dialog showing VerificationCharge, and the request itself is
 * sent from getEvent. A successful add puts the new recipient id into the argument bundle and
 * replaces this screen with BenefListFrag.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.MTBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBenefFrag extends Fragment implements ApiDataInterface, TaskEventInteface {
    /**
     * Set immediately before each request and read in getResponse to choose the branch. It is one
     * shared value, so it always names the latest request sent.
     */
    private String api_tag = "";
    /**
     * 0 means no bank chosen yet, and isvalidate rejects it. Selecting a spinner item replaces it
     * with that bank's parsed code.
     */
    private int bank_id = 0;
    /**
     * Filled from the getBank reply and shown in the verification dialog. It stays 0.0 until that
     * reply arrives.
     */
    private Double VerificationCharge = 0.0;
    /**
     * Index-aligned with the spinner items, so a spinner position picks the matching bank code and
     * IFSC.
     */
    private ArrayList<MTBankData> benef_array = new ArrayList<>();
    /**
     * Holds the fragment arguments, and remitter_number is read from it for both requests. On a
     * successful add, benef_id is added and the same bundle is handed to BenefListFrag.
     */
    private Bundle bundle;
    private View Mroot;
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
        // Bind with Butterknife Library
        ButterKnife.bind(this, Mroot);
        bundle = this.getArguments();
        // The listener and the bank request are set up only when isUserSessionExpire returns true.
        // Otherwise the inflated view is returned without either.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // On bank selection, remember its code and fill in its IFSC
            addbenef_bank_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Integer.parseInt throws NumberFormatException here if a bank code is not
                    // numeric, and this listener has no catch around it.
                    bank_id = Integer.parseInt(benef_array.get(position).getBankcode());
                    addbenef_ifsc_input.setText(benef_array.get(position).getIfsccode());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Fetch the bank list
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay is shown before the request. Every branch of getResponse hides
                    // it again, except a successful add, which leaves the screen.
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
        // Any reply containing the text "Error: " anywhere is treated as a failure and shown
        // as-is, before any JSON parsing.
        if (response.contains("Error: ")) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // On an empty array only the progress overlay is hidden.
                if (parent_array.length() == 0) {
                    addbenef_process_screen.setVisibility(View.GONE);
                } else {
                    // Only the first element of the reply array is read, and any further elements
                    // are ignored.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getBank")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // getDouble throws JSONException if VerificationCharge is missing or
                            // not numeric. Control then jumps to the catch below, so the spinner
                            // is not filled.
                            VerificationCharge = main_obj.getDouble("VerificationCharge");
                            getBenefArray(main_obj.getJSONArray("Data"));
                            addbenef_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("verify")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // A verify reply must pass three levels: Status not "F", then
                            // TxnStatus "S", then Data.errorCode "00". Each level that fails shows
                            // its own message.
                            if (main_obj.getString("TxnStatus").equals("S")) {
                                JSONObject obj = main_obj.getJSONObject("Data");
                                if (obj.getString("errorCode").equals("00")) {
                                    JSONObject data = obj.getJSONObject("data");
                                    addbenef_process_screen.setVisibility(View.GONE);
                                    // The returned account name is shown and also copied into the
                                    // name field. A txnStatus of "00" is reported as Success, and
                                    // any other value as Failed.
                                    AppUtilities.showMessageDialog(getActivity(), "Beneficiary Account Name is  " + data.getString("name") + ". Verification status is  " + (data.getString("txnStatus").equals("00") ? "Success" : "Failed"));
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
                        }
                    } else if (api_tag.equals("add")) {
                        // In this branch any Status other than "S" counts as failure.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            if (DATA_obj.getString("errorCode").equals("00")) {
                                // Stores the new recipientId under benef_id in the same bundle, so
                                // BenefListFrag receives it together with remitter_number.
                                bundle.putString("benef_id", DATA_obj.getJSONObject("data").getString("recipientId"));
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                                        .beginTransaction();
                                Fragment frag = new BenefListFrag();
                                frag.setArguments(bundle);
                                // replace swaps this screen out of R.id.container, and
                                // addToBackStack lets Back return to it.
                                transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
                                transaction.commit();
                            } else {
                                addbenef_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), "Error Msg : " + DATA_obj.getString("errorMsg"));
                            }
                        }
                    }
                }
            } catch (JSONException e1) {
                // Both handlers hide the overlay and show the exception in a dialog.
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            } catch (Exception e1) {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            }
        }
    }

    private void getBenefArray(JSONArray data) throws Exception {
        // benef_dropdata holds only the names for the spinner, while benef_array keeps the full
        // records at the same index.
        String[] benef_dropdata = new String[data.length()];
        // Cleared first so that loading the bank list again does not append duplicates and shift
        // positions.
        benef_array.clear();
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            // An IFSC that arrives as the text "null" is stored as an empty string, so selecting
            // that bank empties the IFSC field.
            benef_array.add(new MTBankData(0, obj.getString("bankname"), obj.getString("bankcode"), obj.getString("ifsc").equals("null") ? "" : obj.getString("ifsc")));
            benef_dropdata[i] = obj.getString("bankname");
        }
        ArrayAdapter<String> adptBenef = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, benef_dropdata);
        adptBenef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addbenef_bank_selector.setAdapter(adptBenef);
        addbenef_bank_selector.setPositiveButton("OK");
    }

    /**
     * Checks run in order, only the first failure is shown, and the method returns true only if
     * all pass. For example, with a bank chosen, an account "12345" (5 characters after trimming)
     * fails the 6-character minimum before IFSC is examined. An IFSC needs at least 11 trimmed
     * characters.
     */
    private boolean isvalidate() throws Exception {
        boolean flag = false;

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
            flag = true;
        }
        return flag;
    }

    // Account Verify
    @OnClick(R.id.addbenef_ac_verify_btn)
    void accVerify() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);
        try {
            // Verification runs the same checks as adding, so bank, account, IFSC and name must
            // all be filled before the dialog appears.
            if (isvalidate()) {
                // The fragment is passed as the dialog's TaskEventInteface listener. The verify
                // request itself is sent from getEvent, not here.
                AppUtilities.showAccVerifyDialog(getActivity(), VerificationCharge, this);
            }
        } catch (Exception e) {
        }
    }

    // Add Beneficiary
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
                    // Arguments go in this order: bank id, name, remitter number from the bundle,
                    // IFSC, account number.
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
                // bank_id is sent as text by concatenating it onto an empty string.
                MoneyTransferAPIMethod.recipientAccVerify(bundle.getString("remitter_number"), addbenef_ac_input.getText().toString().trim(), addbenef_ifsc_input.getText().toString().trim(), "" + bank_id, this);
            }
        } catch (Exception e) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
