/*
 * Lets the user send money to the bank account given in the fragment arguments. The "ftoption"
 * JSON array fills a searchable transfer-type picker, and the account details and the global
 * available limit are shown as labels. Pressing Enter or Done in the amount field calls
 * AepsApiMethod.GetTxnFee, and the action button calls AepsApiMethod.FundTransfer after the same
 * checks. Both calls report back to getResponse on this fragment, and the shared api_tag field,
 * set just before each call, decides how the reply is read. The process overlay is shown before
 * each request and hidden again once a reply or an error is handled.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.AepsApiMethod;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AepsFundTransferFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    private Unbinder unbinder;
    private Bundle bundle;
    /**
     * api_tag records which request is outstanding, so getResponse can tell a fee reply from a
     * transfer reply. txnType holds the code of the chosen picker entry, where "0" means the
     * placeholder is selected.
     */
    private String api_tag = "", txnType = "";
    /**
     * Parallel arrays: txnTypetag holds the labels shown in the picker and txnTypeValue holds the
     * matching codes, index for index. Index 0 is the "Select"/"0" placeholder.
     */
    private String[] txnTypetag, txnTypeValue;
    /**
     * Holds this fragment as the callback handed to the API methods, so their replies come back to
     * getResponse.
     */
    private ApiDataInterface apiDataInterface;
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
    @BindView(R.id.aepswl_remarks_input)
    EditText aepswl_remarks_input;
    @BindView(R.id.aepswl_txnfee_tag)
    TextView aepswl_txnfee_tag;
    @BindView(R.id.aepswl_process_screen)
    LinearLayout aepswl_process_screen;
    @BindView(R.id.aepswl_action_btn)
    Button aepswl_action_btn;

    public AepsFundTransferFrag() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view itself.
        Mroot = inflater.inflate(R.layout.fragment_autoaepswithdrawal, null);
        // Binding must happen before any view field below is used. The returned Unbinder also acts
        // as the flag getResponse checks to see whether the views still exist.
        unbinder = ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bundle = getArguments();
        try {
            // Expects "ftoption" to be a JSON array of objects with "fttext" and "ftvalue". A
            // parse failure or a missing key jumps to the catch below and skips the labels, picker
            // and listeners set after this point.
            JSONArray ftoption = new JSONArray(bundle.getString("ftoption"));
            // One extra slot is made for the placeholder. For example, three options give arrays
            // of length 4, with option i stored at i + 1.
            txnTypetag = new String[ftoption.length() + 1];
            txnTypeValue = new String[ftoption.length() + 1];
            txnTypetag[0] = "Select";
            txnTypeValue[0] = "0";
            for (int i = 0; i < ftoption.length(); i++) {
                JSONObject obj = ftoption.getJSONObject(i);
                txnTypetag[i + 1] = obj.getString("fttext");
                txnTypeValue[i + 1] = obj.getString("ftvalue");
            }
            aepswl_acname.setText("Account Name : " + bundle.getString("accountname"));
            aepswl_bankname.setText("Bank Name : " + bundle.getString("bankname"));
            aepswl_acno.setText("Account Number : " + bundle.getString("accountnumber"));
            aepswl_ifsccode.setText("IFSC : " + bundle.getString("ifsccode"));
            // The balance comes from the shared global user data, not from the arguments.
            aepswl_availbal.setText("Avail Bal : " + AppGlobal.userData.AvlLimit);
            ArrayAdapter<String> adptBenef = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_spinner_dropdown_item, txnTypetag);
            adptBenef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            aepswl_type_selector.setAdapter(adptBenef);
            // Sets the label of the closing button in the picker's search dialog.
            aepswl_type_selector.setPositiveButton("OK");
            aepswl_type_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // position can index txnTypeValue directly because the adapter was built from
                    // txnTypetag in the same order. Choosing "Select" puts "0" back.
                    txnType = txnTypeValue[position];
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            aepswl_amount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // event is null for soft-keyboard actions, so either a hardware Enter key or
                    // the Done action starts the fee lookup.
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        Log.i("ContentValues", "Enter pressed");
                        // These are the same checks as isValidate, so a fee is only requested once
                        // a type is chosen and the amount is non-empty.
                        if (txnType.equals("0"))
                            AppUtilities.showMessageDialog(getActivity(), "Kindly choose Txn Type!");
                        else if (aepswl_amount_input.getText().toString().equals(""))
                            AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory!");
                        else {
                            try {
                                aepswl_process_screen.setVisibility(View.VISIBLE);
                                api_tag = "GetTxnFee";
                                // Double.valueOf throws NumberFormatException for text such as "."
                                // or "12a". The catch then hides the overlay and shows the error.
                                AepsApiMethod.GetTxnFee(Double.valueOf(aepswl_amount_input.getText().toString()), txnType, apiDataInterface);
                            } catch (Exception e) {
                                aepswl_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        }
                    }
                    // Returning false leaves the event unconsumed, so the default handling for the
                    // action still runs.
                    return false;
                }
            });
        } catch (JSONException e) {
            // Reached only when the options JSON cannot be read; the view is still returned, only
            // partly filled.
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Unbinding nulls the view fields. Setting unbinder to null afterwards tells
            // getResponse to ignore any late reply.
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.aepswl_action_btn)
    void actionwl() {
        if (isValidate()) {
            try {
                aepswl_process_screen.setVisibility(View.VISIBLE);
                api_tag = "FundTransfer";
                // api_tag is set before the call so that the reply is parsed as a transfer result.
                AepsApiMethod.FundTransfer(Double.valueOf(aepswl_amount_input.getText().toString()), txnType, aepswl_remarks_input.getText().toString(), bundle.getString("accountnumber"), bundle.getString("ifsccode"), apiDataInterface);
            } catch (Exception e) {
                aepswl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Shows the first failing check as a dialog and returns false. It returns true only when a
     * type other than "0" is chosen and the amount text is non-empty. Whether the amount is
     * numeric is left to the caller's catch.
     */
    private boolean isValidate() {
        boolean status = false;
        if (txnType.equals("0"))
            AppUtilities.showMessageDialog(getActivity(), "Kindly choose Txn Type!");
        else if (aepswl_amount_input.getText().toString().equals(""))
            AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory!");
        else
            status = true;
        return status;
    }

    @Override
    public void getResponse(String response) {
        // Replies can arrive after onDestroyView has cleared the views; returning here keeps them
        // from touching null fields.
        if (unbinder == null) {
            return;
        }
        Log.e(api_tag, response);
        // Failures from the API layer arrive as text containing "Error: " rather than as JSON, and
        // are shown to the user unchanged.
        if (response.contains("Error: ")) {
            aepswl_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // Other replies are a JSON array whose first object carries "status", where "S"
                // means the request was accepted.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("GetTxnFee")) {
                        if (main_obj.getString("status").equals("S")) {
                            aepswl_txnfee_tag.setText("Txn fee* : " + main_obj.getString("txnfee"));
                            aepswl_process_screen.setVisibility(View.GONE);
                        } else {
                            aepswl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("description"));
                        }
                    } else if (api_tag.equals("FundTransfer")) {
                        if (main_obj.getString("status").equals("S")) {
                            // An accepted transfer can still carry a txnstatus other than
                            // "Success". Only "Success" pops the back stack and closes this
                            // screen; otherwise the user stays on the form with the message shown.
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
                    // An empty array is treated as no data, not as an error.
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
