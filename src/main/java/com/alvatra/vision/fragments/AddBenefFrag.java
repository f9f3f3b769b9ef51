/*
 * Lets the user pick a bank from a server-supplied list, enter an account number, IFSC and name,
 * optionally verify the account, and register the recipient. On creation it requests the bank
 * list. Every request sets api_tag first, and getResponse, the ApiDataInterface callback, parses
 * the reply according to whichever tag was set last. Choosing a bank fills bank_id and the IFSC
 * field from benef_array, and isvalidate gates both verification and registration. Verification
 * starts in getEvent, the TaskEventInteface callback passed to the charge dialog, and a successful
 * registration hands the arguments bundle, with the new recipient id, to BenefListFrag.
 */
package com.alvatra.vision.fragments;

import android.app.Activity;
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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.MTBankData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBenefFrag extends Fragment implements ApiDataInterface, TaskEventInteface {

    private View Mroot;
    /**
     * The fragment's arguments. They must hold "remitter_number" for verify and add, and the same
     * object, with "benef_id" added, becomes BenefListFrag's arguments.
     */
    private Bundle bundle;
    /**
     * Names the request sent most recently ("getBank", "verify" or "add"). getResponse parses any
     * reply by this value, so it must be set before each API call.
     */
    private String api_tag = "";
    /**
     * The selected bank's code parsed as an int; 0 means no bank has been chosen, and isvalidate
     * rejects it.
     */
    private int bank_id = 0;
    /**
     * Read from the bank list reply and passed to the verification dialog; it stays 0.0 until that
     * reply succeeds.
     */
    private Double VerificationCharge = 0.0;
    /**
     * Parallel to the spinner's items: entry i backs spinner position i, because getBenefArray
     * fills both in the same loop.
     */
    private ArrayList<MTBankData> benef_array = new ArrayList<>();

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
        bundle = this.getArguments();

        // The listener setup and the bank list request run only when this check returns true;
        // otherwise the inflated view is returned with an empty spinner.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            addbenef_bank_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric bankcode,
                    // and this listener has no try block to catch it.
                    bank_id = Integer.parseInt(benef_array.get(i).getBankcode());
                    addbenef_ifsc_input.setText(benef_array.get(i).getIfsccode());
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay stays visible until getResponse hides it, which every branch
                    // except a successful add does.
                    addbenef_process_screen.setVisibility(View.VISIBLE);
                    this.api_tag = "getBank";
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

        // Failures reported as text containing "Error: " instead of JSON are shown to the user
        // exactly as received.
        if (response.contains("Error: ")) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first array element is read; an empty array just hides the overlay
                // without any message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getBank")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // getDouble throws if the key is missing; the catch below then shows
                            // an error dialog and the spinner stays unfilled.
                            VerificationCharge = main_obj.getDouble("VerificationCharge");
                            getBenefArray(main_obj.getJSONArray("Data"));
                            addbenef_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("verify")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            addbenef_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // When Status is not "F", the name is accepted only if TxnStatus is
                            // "S" and Data's errorCode is "00"; otherwise Reason or the TxnStatus
                            // text is shown.
                            if (main_obj.getString("TxnStatus").equals("S")) {
                                JSONObject obj = main_obj.getJSONObject("Data");
                                if (obj.getString("errorCode").equals("00")) {
                                    JSONObject data = obj.getJSONObject("data");
                                    addbenef_process_screen.setVisibility(View.GONE);
                                    // The dialog says "Success" only when the inner txnStatus is
                                    // "00", but the returned name is copied into the name field
                                    // and coloured colorAccent either way.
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
                        // Here success is tested as Status equal to "S", so any other value, not
                        // just "F", shows Description.
                        if (main_obj.get("Status").toString().equals("S")) {
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            if (DATA_obj.getString("errorCode").equals("00")) {
                                // Puts the recipientId into this fragment's own arguments bundle,
                                // which BenefListFrag then receives; the overlay is left visible
                                // because this fragment is being replaced.
                                bundle.putString("benef_id", DATA_obj.getJSONObject("data").getString("recipientId"));
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag = new BenefListFrag();
                                frag.setArguments(bundle);
                                // Because the transaction goes on the back stack, pressing back
                                // reverses the replace and shows this screen again.
                                transaction.replace(R.id.container, frag).addToBackStack(HelpdeskFragment.class.getName());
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
            } catch (JSONException ex) {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                addbenef_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Rebuilds benef_array and the spinner items from the reply's Data array; a missing key throws
     * back to getResponse's catch.
     */
    private void getBenefArray(JSONArray data) throws Exception {

        String[] benef_dropdata = new String[data.length()];
        benef_array.clear();

        for (int i = 0; i < data.length(); i++) {
            JSONObject obj = data.getJSONObject(i);
            // An ifsc whose text is "null" is stored as an empty string, so choosing that bank
            // clears the IFSC field. The first MTBankData argument is 0 for every bank.
            benef_array.add(new MTBankData(0, obj.getString("bankname"), obj.getString("bankcode"), obj.getString("ifsc").equals("null") ? "" : obj.getString("ifsc")));
            benef_dropdata[i] = obj.getString("bankname");
        }
        ArrayAdapter<String> adptBenef = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, benef_dropdata);
        adptBenef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addbenef_bank_selector.setAdapter(adptBenef);
        addbenef_bank_selector.setPositiveButton("OK");
    }

    /**
     * Runs the checks in a fixed order, shows a dialog for the first failure only, and returns
     * true only when all of them pass. Lengths are measured after trimming: an account number
     * needs at least 6 characters and an IFSC at least 11, so a 10-character IFSC fails. The name
     * is checked without trimming, so a name made only of spaces passes.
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

    /**
     * Hides the keyboard, validates, and opens the charge dialog with this fragment as its
     * listener; the request itself goes out from getEvent. Because isvalidate requires a name, one
     * must be typed before verifying, and a successful verification replaces it.
     */
    @OnClick(R.id.addbenef_ac_verify_btn)
    void accVerify() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);
        try {
            if (isvalidate()) {
                AppUtilities.showAccVerifyDialog(getActivity(), VerificationCharge, this);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Sends the account, IFSC and name text untrimmed, while getEvent sends trimmed account and
     * IFSC; bank_id goes as an int here. The reply is handled in getResponse under the "add" tag.
     */
    @OnClick(R.id.addbenef_action_btn)
    void addRec() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);
        try {
            if (isvalidate()) {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    addbenef_process_screen.setVisibility(View.VISIBLE);
                    this.api_tag = "add";
                    MoneyTransferAPIMethod.RecipientReg(bank_id, addbenef_name_input.getText().toString(), bundle.getString("remitter_number"), addbenef_ifsc_input.getText().toString(), addbenef_ac_input.getText().toString(), this);
                }
            }
        } catch (Exception ex) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }

    /**
     * Ignores tag and position. It rechecks the network, then sends the remitter number, the
     * trimmed account and IFSC, and bank_id as text; the reply is parsed under the "verify" tag.
     */
    @Override
    public void getEvent(String tag, int position) {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_tag = "verify";
                addbenef_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.recipientAccVerify(bundle.getString("remitter_number"), addbenef_ac_input.getText().toString().trim(), addbenef_ifsc_input.getText().toString().trim(), "" + bank_id, AddBenefFrag.this);
            }
        } catch (Exception e) {
            addbenef_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
