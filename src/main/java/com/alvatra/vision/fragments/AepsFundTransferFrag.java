/*
 * Lets the user pick a transfer type, enter an amount, see its fee and submit a fund transfer to
 * the account passed in the fragment arguments. onCreateView builds the type list from the
 * "ftoption" JSON string and fills the account labels. Pressing Done or Enter in the amount field
 * requests the fee, and the action button submits the transfer after the same two checks. Both
 * calls go through AepsApiMethod with this fragment as the callback, and api_tag, set just before
 * each call, tells getResponse which kind of reply it is handling. The aepswl_process_screen
 * overlay is shown while a call is pending and hidden again when a reply or an error is shown.
 */
package com.alvatra.vision.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.AepsApiMethod;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AepsFundTransferFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    private Unbinder unbinder;
    private Bundle bundle;
    //    Api tag
    private String api_tag = "";
    /**
     * Set to this fragment in onCreateView and passed to each AepsApiMethod call so that the reply
     * arrives in getResponse.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * txnTypetag and txnTypeValue are parallel: index i of the spinner label array matches index i
     * of the value array. txnType holds the value of the current selection, and validation rejects
     * "0".
     */
    private String txnType = "", txnTypetag[], txnTypeValue[];

    //    view initiation
    @BindView(R.id.aepswl_process_screen)
    LinearLayout aepswl_process_screen;

    @BindView(R.id.aepswl_acname)
    TextView aepswl_acname;
    @BindView(R.id.aepswl_bankname)
    TextView aepswl_bankname;
    @BindView(R.id.aepswl_acno)
    TextView aepswl_acno;
    @BindView(R.id.aepswl_ifsccode)
    TextView aepswl_ifsccode;
    @BindView(R.id.aepswl_availbal)
    TextView aepswl_availbal;

    @BindView(R.id.aepswl_type_selector)
    SearchableSpinner aepswl_type_selector;
    @BindView(R.id.aepswl_amount_input)
    EditText aepswl_amount_input;
    @BindView(R.id.aepswl_txnfee_tag)
    TextView aepswl_txnfee_tag;
    @BindView(R.id.aepswl_remarks_input)
    EditText aepswl_remarks_input;
    @BindView(R.id.aepswl_action_btn)
    Button aepswl_action_btn;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_autoaepswithdrawal, null);
        unbinder = ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // The arguments must hold "ftoption", a JSON array of objects that each carry "fttext" and
        // "ftvalue". An invalid array or a missing key jumps to the catch below, which skips all
        // listener setup.
        bundle = getArguments();
        try {
            JSONArray array = new JSONArray(bundle.getString("ftoption"));
            // There is one extra slot for the "Select" placeholder. For example, two options give
            // arrays of length 3: index 0 is "Select"/"0" and indices 1 and 2 come from the JSON
            // objects.
            txnTypetag = new String[array.length() + 1];
            txnTypeValue = new String[array.length() + 1];
            txnTypetag[0] = "Select";
            txnTypeValue[0] = "0";
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                txnTypetag[i + 1] = jsonObject.getString("fttext");
                txnTypeValue[i + 1] = jsonObject.getString("ftvalue");
            }
//            bind value
            aepswl_acname.setText("Account Name : " + bundle.getString("accountname"));
            aepswl_bankname.setText("Bank Name : " + bundle.getString("bankname"));
            aepswl_acno.setText("Account Number : " + bundle.getString("accountnumber"));
            aepswl_ifsccode.setText("IFSC : " + bundle.getString("ifsccode"));
            // The balance comes from the shared UserData.AvlLimit, not from the arguments.
            aepswl_availbal.setText("Avail Bal : " + UserData.AvlLimit);


            //***************** Initiating Adapters **********************//
            ArrayAdapter<String> adptBenef = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, txnTypetag);
            adptBenef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); // The drop down view
            aepswl_type_selector.setAdapter(adptBenef);
            aepswl_type_selector.setPositiveButton("OK");
            aepswl_type_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The position indexes straight into txnTypeValue because the adapter was
                    // built from txnTypetag, which has the same length.
                    txnType = txnTypeValue[position];
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // amount input editor action listener: fetches the txn fee
            aepswl_amount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    // The condition holds for a non-null key event carrying Enter, or for the IME
                    // Done action whatever the event is.
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                        Log.i("ContentValues", "Enter pressed");

                        // These are the same two checks, in the same order, as isValidate.
                        if (txnType.equals("0"))
                            AppUtilities.showMessageDialog(getActivity(), "Kindly choose Txn Type!");
                        else if (aepswl_amount_input.getText().toString().equals(""))
                            AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory!");
                        else {
                            try {
                                aepswl_process_screen.setVisibility(View.VISIBLE);
                                api_tag = "GetTxnFee";
                                // Text such as "250" becomes 250.0. Text that is not a number,
                                // such as ".", throws NumberFormatException, and the catch below
                                // hides the overlay and shows an error dialog.
                                AepsApiMethod.GetTxnFee(Double.valueOf(aepswl_amount_input.getText().toString()), txnType, apiDataInterface);
                            } catch (Exception e) {
                                aepswl_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        }
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false;
                }
            });

        } catch (JSONException e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }


        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling unbinder is how getResponse detects that the views are gone and drops a late
            // reply.
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.aepswl_action_btn)
    void actionwl() {
        if(isValidate()){
            try {
                aepswl_process_screen.setVisibility(View.VISIBLE);
                api_tag = "FundTransfer";
                // The remarks may be empty. The account number and IFSC are taken from the
                // arguments, not from the labels shown on screen.
                AepsApiMethod.FundTransfer(Double.valueOf(aepswl_amount_input.getText().toString()),txnType,aepswl_remarks_input.getText().toString(),bundle.getString("accountnumber"),bundle.getString("ifsccode"),apiDataInterface);
            } catch (Exception e) {
                aepswl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Returns true only when a real type is selected and the amount is not empty. Only the first
     * failing check shows its message.
     */
    private boolean isValidate() {
        boolean isValid = false;
        if (txnType.equals("0"))
            AppUtilities.showMessageDialog(getActivity(), "Kindly choose Txn Type!");
        else if (aepswl_amount_input.getText().toString().equals(""))
            AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory!");
        else
            isValid = true;
        return isValid;
    }


    @Override
    public void getResponse(String response) {
        // A reply that arrives after onDestroyView would touch views that unbind has nulled, so it
        // is ignored.
        if (unbinder == null) {
            return;
        }
        Log.e(api_tag, response);
        // Any reply containing "Error: " is shown verbatim as failure text, without attempting to
        // parse it as JSON.
        if (response.contains("Error: ")) {
            aepswl_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first object of the reply array is read.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("GetTxnFee")) {
                        // A status of "S" means the fee request succeeded. Any other status shows
                        // the server's "description" instead.
                        if (main_obj.getString("status").equals("S")) {
                            aepswl_txnfee_tag.setText("Txn fee* : " + main_obj.getString("txnfee"));
                            aepswl_process_screen.setVisibility(View.GONE);
                        } else {
                            aepswl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("description"));
                        }
                    } else if (api_tag.equals("FundTransfer")) {
                        if (main_obj.getString("status").equals("S")) {
                            // After a successful transfer, the message is shown and the fragment
                            // is popped from the back stack. Any other txnstatus shows the same
                            // description but leaves the form in place.
                            if (main_obj.getString("txnstatus").equals("Success")) {
                                aepswl_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("txndescription"));
                                getActivity().getSupportFragmentManager().popBackStack();
                            } else {
                                aepswl_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("txndescription"));
                            }
                        } else {
                            aepswl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("description"));
                        }
                    }
                } else {
                    // An empty array counts as a failure with a fixed message.
                    aepswl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                aepswl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
