/*
 * Lets the user move funds to the account named in the fragment arguments. onCreateView fills the
 * account labels and a type picker from a JSON list in the arguments, then wires the amount field
 * so that pressing Done asks the server for the fee. The action button runs the transfer after the
 * same checks. Both requests report back through getResponse, which reads the shared api_tag to
 * tell a fee reply from a transfer reply and hides the process overlay in each branch. A
 * successful transfer pops this fragment off the back stack.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.AepsApiMethod;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AepsFundTransferFrag extends Fragment implements ApiDataInterface {

    private View Mroot;
    /**
     * Set by ButterKnife.bind and nulled in onDestroyView; getResponse treats null as the view
     * being gone and drops the reply.
     */
    private Unbinder unbinder;

    /**
     * Bound fields are package-visible because the binding class assigns them directly; all of
     * them are null after onDestroyView.
     */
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

    /**
     * Holds the fragment itself so the anonymous editor listener can pass the fragment, not the
     * listener, as the reply callback.
     */
    private ApiDataInterface apiDataInterface;
    private Bundle bundle;
    /**
     * txnType holds the value picked from txnTypeValue, where "0" means nothing chosen; api_tag
     * names the request most recently sent and decides how getResponse reads the reply.
     */
    private String txnType = "", api_tag = "";
    /**
     * Parallel arrays: entry i of the tag array is shown in the picker and entry i of the value
     * array is sent to the server, with a "Select"/"0" placeholder at index 0.
     */
    private String[] txnTypetag, txnTypeValue;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_autoaepswithdrawal, null);
        unbinder = ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        // Arguments carry ftoption as a JSON array string, plus accountname, bankname,
        // accountnumber and ifsccode; the last two are read again when the transfer is sent.
        bundle = getArguments();
        try {
            JSONArray ftoption = new JSONArray(bundle.getString("ftoption"));
            // Both arrays are one longer than the option list to make room for the placeholder, so
            // option i lands at i + 1; for example [{"fttext":"A","ftvalue":"5"}] gives tags
            // {"Select","A"} and values {"0","5"}.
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
            // The balance comes from the global user data, not from the arguments.
            aepswl_availbal.setText("Avail Bal : " + AppGlobal.userData.AvlLimit);

            ArrayAdapter adptBenef = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, txnTypetag);
            adptBenef.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            aepswl_type_selector.setAdapter(adptBenef);
            aepswl_type_selector.setPositiveButton("OK");
            aepswl_type_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // The position indexes straight into the value array, so picking the
                    // placeholder sets txnType back to "0" and the checks below reject it.
                    txnType = txnTypeValue[position];

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            aepswl_amount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Reacts to a hardware Enter key or the keyboard's Done action; other editor
                    // actions fall through to the return below.
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) ||
                            (actionId == EditorInfo.IME_ACTION_DONE)) {
                        Log.i("ContentValues", "Enter pressed");

                        // Same checks as isValidate, run here before the fee lookup.
                        if (txnType.equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), "Kindly choose Txn Type!");
                        } else if (aepswl_amount_input.getText().toString().equals("")) {
                            AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory!");

                        } else {
                            try {
                                // The overlay is shown before the call, and each reply branch in
                                // getResponse hides it again.
                                aepswl_process_screen.setVisibility(View.VISIBLE);
                                api_tag = "GetTxnFee";
                                // Double.valueOf throws on text such as "." or "1..2"; the catch
                                // hides the overlay and shows the error instead of letting the
                                // exception escape.
                                AepsApiMethod.GetTxnFee(Double.valueOf(aepswl_amount_input.getText().toString()), txnType, apiDataInterface);
                            } catch (Exception e) {
                                aepswl_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        }
                    }
                    // Returning false lets the keyboard go on with its default handling of the
                    // action.
                    return false;
                }
            });

        } catch (JSONException e) {
            // A malformed ftoption or a missing key lands here, which skips every label, picker
            // and listener step after the failing one; the view is still returned.
            AppUtilities.showErrorDialog(getActivity(), e);
        }

        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling unbinder marks the view as destroyed for getResponse and keeps unbind from
            // running a second time, which would throw.
            unbinder = null;
        }
        Mroot = null;
    }

    /**
     * The binding class routes the action button's click here.
     */
    @OnClick(R.id.aepswl_action_btn)
    void actionwl() {
        if (isValidate()) {
            try {
                aepswl_process_screen.setVisibility(View.VISIBLE);
                api_tag = "FundTransfer";
                // Sends amount, selected type and remarks with the account number and IFSC from
                // the arguments; the reply comes back to getResponse under the FundTransfer tag.
                AepsApiMethod.FundTransfer(Double.valueOf(aepswl_amount_input.getText().toString()), txnType, aepswl_remarks_input.getText().toString(), bundle.getString("accountnumber"), bundle.getString("ifsccode"), apiDataInterface);
            } catch (Exception e) {
                aepswl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    /**
     * Returns true only when a type other than the placeholder is chosen and the amount text is
     * non-empty; otherwise it shows the first failing message and returns false.
     */
    private boolean isValidate() {
        boolean bool = false;
        if (txnType.equals("0")) {
            AppUtilities.showMessageDialog(getActivity(), "Kindly choose Txn Type!");
        } else if (aepswl_amount_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory!");

        } else {
            bool = true;
        }
        return bool;
    }


    @Override
    public void getResponse(String response) {
        // Replies that arrive after onDestroyView are dropped, because unbind has already nulled
        // the bound views.
        if (unbinder == null) {
            return;
        }
        Log.e(api_tag, response);
        // A reply containing "Error: " anywhere is shown as the message text; any other reply is
        // parsed as a JSON array.
        if (response.contains("Error: ")) {
            aepswl_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    // Only the first element of the array is read.
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // The branch depends on api_tag as set by the request sent most recently.
                    if (api_tag.equals("GetTxnFee")) {
                        if (main_obj.getString("status").equals("S")) {
                            // For example {"status":"S","txnfee":"10"} sets the label to "Txn fee*
                            // : 10"; any other status shows the description field instead.
                            aepswl_txnfee_tag.setText("Txn fee* : " + main_obj.getString("txnfee"));
                            aepswl_process_screen.setVisibility(View.GONE);
                        } else {
                            aepswl_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("description"));
                        }
                    } else if (api_tag.equals("FundTransfer")) {
                        // Status "S" means the request was accepted, and txnstatus "Success" means
                        // the transfer went through; only that pair leaves the screen by popping
                        // the back stack, and the other cases keep the form open with a message.
                        if (main_obj.getString("status").equals("S")) {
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
                    // An empty array means no result came back.
                    aepswl_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key also ends here, so the overlay is hidden on this
                // path too.
                aepswl_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
