/*
 * Collects customer reference values and payer details for one biller, checks them, and then
 * either fetches the bill over the network or goes straight to the payment screen. onCreateView
 * reads the biller data from the fragment arguments, sets up to five reference inputs and stores
 * how many there are in paramsNum. The proceed button runs isValidate over that many fields and
 * then checks the payer number and name. When fetchRequirement is not "N", getBillFetch records
 * api_name and passes the request to BBPSAPIMethod with this fragment as the callback. getResponse
 * then parses the reply and opens BBPSPayentFrag with the collected values; when no fetch is
 * required, that fragment is opened at once with placeholder bill fields.
 */
package com.alvatra.vision.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvatra.vision.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that BBPSAPIMethod can deliver each network reply to getResponse
 * on this instance.
 */
public class BBPDetailsFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    /**
     * Arguments from the opening screen, read again by every check and submit step. Keys such as
     * paramNameb to paramNamee, dataTypea, regexa to regexe and fetchRequirement must be present,
     * because their values have equals or matches called on them directly.
     */
    private Bundle bundle;
    /**
     * Set just before each request so that getResponse can tell which call replied. Only
     * "BillFetch" selects bill parsing; any other value takes the Description branch.
     */
    private String api_name = "";
    /**
     * Count of reference fields in use, from 1 to 5, worked out in onCreateView and passed to
     * isValidate on each submit.
     */
    private int paramsNum = 0;
    @BindView(R.id.bbp_paymob_input)
    EditText bbp_paymob_input;
    @BindView(R.id.bbp_payname_input)
    EditText bbp_payname_input;
    @BindView(R.id.bbp_emailid_input)
    EditText bbp_emailid_input;
    @BindView(R.id.bbp_cusrefa_input)
    EditText bbp_cusrefa_input;
    @BindView(R.id.bbp_cusrefb_input)
    EditText bbp_cusrefb_input;
    @BindView(R.id.bbp_cusrefc_input)
    EditText bbp_cusrefc_input;
    @BindView(R.id.bbp_cusrefd_input)
    EditText bbp_cusrefd_input;
    @BindView(R.id.bbp_cusrefe_input)
    EditText bbp_cusrefe_input;
    @BindView(R.id.bbp_billerctg_value)
    TextView bbp_billerctg_value;
    @BindView(R.id.bbp_billername_value)
    TextView bbp_billername_value;
    @BindView(R.id.bbp_billerid_value)
    TextView bbp_billerid_value;
    @BindView(R.id.bbp_proceed_btn)
    Button bbp_proceed_btn;
    /**
     * Progress overlay. getBillFetch shows it before the request, and every failure path in
     * getBillFetch and getResponse hides it again.
     */
    @BindView(R.id.bbpdetails_process_screen)
    LinearLayout bbpdetails_process_screen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_billpay_details, null);
        // Binding must happen before the first field access below; otherwise every annotated view
        // is still null.
        ButterKnife.bind(this, Mroot);

        bundle = getArguments();
        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));
        bbp_billername_value.setText(bundle.getString("billerName"));
        bbp_billerid_value.setText(bundle.getString("billerId"));
        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));
        // Field a is always used, and it gets its hint from paramNamea. Only the data types
        // NUMERIC and ALPHANUMERIC change the keyboard; any other value keeps the input type from
        // the layout.
        bbp_cusrefa_input.setHint(bundle.getString("paramNamea"));
        if (bundle.getString("dataTypea").equals("NUMERIC")) {
            bbp_cusrefa_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (bundle.getString("dataTypea").equals("ALPHANUMERIC")) {
            bbp_cusrefa_input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Starts at 1 for field a. Each of fields b to e whose name is not "NA" is shown and adds
        // one. Only the count is stored, not which fields were shown, so isValidate always checks
        // the first paramsNum fields in the order a, b, c, d, e. For example, if b and d are named
        // and c and e are "NA", the count is 3 and fields A, B and C are checked.
        paramsNum = 1;
        if (!bundle.getString("paramNameb").equals("NA")) {
            bbp_cusrefb_input.setHint(bundle.getString("paramNameb"));
            if (bundle.getString("dataTypeb").equals("NUMERIC")) {
                bbp_cusrefb_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (bundle.getString("dataTypeb").equals("ALPHANUMERIC")) {
                bbp_cusrefb_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefb_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }
        if (!bundle.getString("paramNamec").equals("NA")) {
            bbp_cusrefc_input.setHint(bundle.getString("paramNamec"));
            if (bundle.getString("dataTypec").equals("NUMERIC")) {
                bbp_cusrefc_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (bundle.getString("dataTypec").equals("ALPHANUMERIC")) {
                bbp_cusrefc_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefc_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }
        if (!bundle.getString("paramNamed").equals("NA")) {
            bbp_cusrefd_input.setHint(bundle.getString("paramNamed"));
            if (bundle.getString("dataTyped").equals("NUMERIC")) {
                bbp_cusrefd_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (bundle.getString("dataTyped").equals("ALPHANUMERIC")) {
                bbp_cusrefd_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefd_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }
        if (!bundle.getString("paramNamee").equals("NA")) {
            bbp_cusrefe_input.setHint(bundle.getString("paramNamee"));
            if (bundle.getString("dataTypee").equals("NUMERIC")) {
                bbp_cusrefe_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (bundle.getString("dataTypee").equals("ALPHANUMERIC")) {
                bbp_cusrefe_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefe_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }

        return Mroot;
    }

    /**
     * Field a must be non-empty whether or not it is shown. If regexa is non-empty, String.matches
     * requires the whole text to match it. For example, with the pattern [0-9]{6}, the input
     * "12345" gets the "not valid" dialog. An empty regexa accepts any non-empty text. Each
     * failure shows its own dialog and returns false.
     */
    private boolean checkparamsA() {
        boolean valid = false;

        if (bbp_cusrefa_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamea") + " is mandatory .");
        } else if (!bundle.getString("regexa").equals("")) {

            if (bbp_cusrefa_input.getText().toString().matches(bundle.getString("regexa"))) {
                valid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamea") + " is not valid.");
            }
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Unlike field a, empty text is rejected only while the field isShown, which also needs its
     * parents visible and attached. A hidden empty field goes on to the regex check, so it passes
     * only when regexb is empty or matches the empty string.
     */
    private boolean checkparamsB() {
        boolean valid = false;

        if (bbp_cusrefb_input.getText().toString().equals("") && bbp_cusrefb_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNameb") + " is mandatory .");
        } else if (!bundle.getString("regexb").equals("")) {

            if (bbp_cusrefb_input.getText().toString().matches(bundle.getString("regexb"))) {
                valid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNameb") + " is not valid.");
            }
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Same rules as checkparamsB, applied to field c with paramNamec and regexc.
     */
    private boolean checkparamsC() {
        boolean valid = false;

        if (bbp_cusrefc_input.getText().toString().equals("") && bbp_cusrefc_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamec") + " is mandatory .");
        } else if (!bundle.getString("regexc").equals("")) {

            if (bbp_cusrefc_input.getText().toString().matches(bundle.getString("regexc"))) {
                valid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamec") + " is not valid.");
            }
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Same rules as checkparamsB, applied to field d with paramNamed and regexd.
     */
    private boolean checkparamsD() {
        boolean valid = false;

        if (bbp_cusrefd_input.getText().toString().equals("") && bbp_cusrefd_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamed") + " is mandatory .");
        } else if (!bundle.getString("regexd").equals("")) {

            if (bbp_cusrefd_input.getText().toString().matches(bundle.getString("regexd"))) {
                valid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamed") + " is not valid.");
            }
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Same rules as checkparamsB, applied to field e with paramNamee and regexe.
     */
    private boolean checkparamsE() {
        boolean valid = false;

        if (bbp_cusrefe_input.getText().toString().equals("") && bbp_cusrefe_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamee") + " is mandatory .");
        } else if (!bundle.getString("regexe").equals("")) {

            if (bbp_cusrefe_input.getText().toString().matches(bundle.getString("regexe"))) {
                valid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamee") + " is not valid.");
            }
        } else {
            valid = true;
        }

        return valid;
    }

    /**
     * Checks fields a up to paramNum in order. The short-circuit || stops at the first failing
     * field, so at most one dialog appears; for example, with 3, if B fails then C is never
     * checked. A count outside 1 to 5 returns false without any dialog.
     */
    private boolean isValidate(int paramNum) {
        boolean valid = true;

        if (paramNum == 1) {
            if (!checkparamsA()) {
                valid = false;
            }
        } else if (paramNum == 2) {
            if (!checkparamsA() || !checkparamsB()) {
                valid = false;
            }
        } else if (paramNum == 3) {
            if (!checkparamsA() || !checkparamsB() || !checkparamsC()) {
                valid = false;
            }
        } else if (paramNum == 4) {
            if (!checkparamsA() || !checkparamsB() || !checkparamsC() || !checkparamsD()) {
                valid = false;
            }
        } else if (paramNum == 5) {
            if (!checkparamsA() || !checkparamsB() || !checkparamsC() || !checkparamsD() || !checkparamsE()) {
                valid = false;
            }
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Bound to the proceed button. The payer fields are checked only after the reference fields
     * pass.
     */
    @OnClick(R.id.bbp_proceed_btn)
    void bbpSubmit() {

        if (isValidate(paramsNum)) {
            // Any value other than exactly "N" means the bill must be fetched first. The payer
            // number needs at least 10 characters (only the length is tested), the name must be
            // non-empty, and the email is optional.
            if (!bundle.getString("fetchRequirement").equals("N")) {
                if (bbp_paymob_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is mandatory.");
                } else if (bbp_paymob_input.getText().toString().length() < 10) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is not valid.");
                } else if (bbp_payname_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer name is mandatory.");
                } else {
                    getBillFetch();
                }
            } else {
                // Same payer checks, but a valid form goes straight to payment without any network
                // call.
                if (bbp_paymob_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is mandatory.");
                } else if (bbp_paymob_input.getText().toString().length() < 10) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is not valid.");
                } else if (bbp_payname_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer name is mandatory.");
                } else {
                    // Builds the payment arguments without server data. The bill fields and
                    // ReferenceNo are "NA", the amount is 0 and payMode is fixed at "CASH".
                    Bundle _bundle = new Bundle();
                    _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                    _bundle.putString("billerName", bundle.getString("billerName"));
                    _bundle.putString("billerId", bundle.getString("billerId"));
                    _bundle.putString("parama", bundle.getString("paramNamea"));
                    // Each reference value is sent as "name=value", or as "NA" when empty. For
                    // example, a name "Account" with the input "42" gives "Account=42".
                    _bundle.putString("paramvaluea", bbp_cusrefa_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNamea") + "=" + bbp_cusrefa_input.getText().toString()));
                    _bundle.putString("paramb", bundle.getString("paramNameb"));
                    _bundle.putString("paramvalueb", bbp_cusrefb_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNameb") + "=" + bbp_cusrefb_input.getText().toString()));
                    _bundle.putString("paramc", bundle.getString("paramNamec"));
                    _bundle.putString("paramvaluec", bbp_cusrefc_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNamec") + "=" + bbp_cusrefc_input.getText().toString()));
                    _bundle.putString("paramd", bundle.getString("paramNamed"));
                    _bundle.putString("paramvalued", bbp_cusrefd_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNamed") + "=" + bbp_cusrefd_input.getText().toString()));
                    _bundle.putString("parame", bundle.getString("paramNamee"));
                    _bundle.putString("paramvaluee", bbp_cusrefe_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNamee") + "=" + bbp_cusrefe_input.getText().toString()));
                    _bundle.putString("fetchRequirement", bundle.getString("fetchRequirement"));
                    _bundle.putString("billdate", "NA");
                    _bundle.putString("duedate", "NA");
                    _bundle.putString("billNo", "NA");
                    _bundle.putString("billPeriod", "NA");
                    _bundle.putString("consumerName", "NA");
                    _bundle.putString("initiatingChannel", "NA");
                    _bundle.putDouble("billAmt", 0);
                    _bundle.putString("payerMob", bbp_paymob_input.getText().toString());
                    _bundle.putString("payerName", bbp_payname_input.getText().toString());
                    _bundle.putString("payerEmail", bbp_emailid_input.getText().toString().equals("") ? "NA" : (bbp_emailid_input.getText().toString()));
                    _bundle.putString("payMode", "CASH");
                    _bundle.putString("ReferenceNo", "NA");
                    Fragment frag = new BBPSPayentFrag();
                    frag.setArguments(_bundle);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Adding to the back stack lets Back return to this form with its inputs still
                    // entered.
                    transaction.replace(R.id.container, frag).addToBackStack(BBPDetailsFrag.class.getName());
                    transaction.commit();
                }
            }
        } else {
            // Reached when a reference field failed and has already shown its dialog. These payer
            // checks can then add a second dialog on top of it.
            if (bbp_paymob_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Payer number is mandatory.");
            } else if (bbp_paymob_input.getText().toString().length() < 10) {
                AppUtilities.showMessageDialog(getActivity(), "Payer number is not valid.");
            } else if (bbp_payname_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Payer name is mandatory.");
            }
        }
    }

    /**
     * Requests the transaction fee for a fixed amount of 100.0 after the same network check as
     * getBillFetch. Because api_name becomes "convFee", getResponse only shows the reply's
     * Description.
     */
    private void getConFeeFetch() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "convFee";
                BBPSAPIMethod.GetTransactionFees(100.0, this);
            }
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * With no network, only a dialog appears: no request is sent and the overlay stays hidden.
     * api_name is set before the call so that the asynchronous reply is parsed as a bill.
     */
    private void getBillFetch() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "BillFetch";
                bbpdetails_process_screen.setVisibility(View.VISIBLE);
                // Field a is always sent as "name=value" because validation has already required
                // it to be non-empty. Fields b to e become "NA" when empty, the same as on the
                // direct payment path.
                BBPSAPIMethod.BillFetch(bbp_payname_input.getText().toString(),
                        bbp_paymob_input.getText().toString(),
                        bbp_emailid_input.getText().toString(),
                        bundle.getString("paramNamea") + "=" + bbp_cusrefa_input.getText().toString(),
                        bbp_cusrefb_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNameb") + "=" + bbp_cusrefb_input.getText().toString()),
                        bbp_cusrefc_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNamec") + "=" + bbp_cusrefc_input.getText().toString()),
                        bbp_cusrefd_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNamed") + "=" + bbp_cusrefd_input.getText().toString()),
                        bbp_cusrefe_input.getText().toString().equals("") ? "NA" : (bundle.getString("paramNamee") + "=" + bbp_cusrefe_input.getText().toString()),
                        bundle.getString("billerId"), this);
            }
        } catch (Exception ex) {
            // Only exceptions raised while starting the request arrive here; failures that come
            // back later arrive through getResponse.
            bbpdetails_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }


    /**
     * Callback from BBPSAPIMethod. Any reply that contains "Error: " anywhere is shown word for
     * word. Otherwise the reply must be a JSON array whose first object has a Status and,
     * depending on the branch, Data, ReferenceNo or Description.
     */
    @Override
    public void getResponse(String response) {

        if (response.contains("Error: ")) {
            bbpdetails_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array hides the progress screen and shows a message.
                if (parent_array.length() != 0) {
                    // Only the first element is read; any further elements are ignored.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("BillFetch")) {
                        // Only a Status of exactly "S" goes on to Data; anything else shows the
                        // Description.
                        if (main_obj.getString("Status").equals("S")) {
                            JSONObject data = main_obj.getJSONObject("Data");
                            String ReferenceNo = main_obj.getString("ReferenceNo");
                            // Turning every '|' into '&' makes both characters act as separators.
                            // For example, "0|Y&x" splits into ["0","Y","x"]. Empty tokens between
                            // separators keep their positions, but trailing empty tokens are
                            // dropped by split.
                            String[] resMsgArray = data.getString("responseMsg").replace("|", "&").split("&");

                            // Position 1 decides the outcome: "Y" opens payment, and anything else
                            // shows the text at position 3.
                            if (resMsgArray[1].equals("Y")) {

                                Bundle _bundle = new Bundle();
                                _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                                _bundle.putString("billerName", bundle.getString("billerName"));
                                _bundle.putString("billerId", bundle.getString("billerId"));
                                _bundle.putString("parama", bundle.getString("paramNamea"));
                                // Unlike the direct path, the raw inputs are passed without the
                                // "name=" prefix, and empty inputs stay as empty strings instead
                                // of "NA".
                                _bundle.putString("paramvaluea", bbp_cusrefa_input.getText().toString());
                                _bundle.putString("paramb", bundle.getString("paramNameb"));
                                _bundle.putString("paramvalueb", bbp_cusrefb_input.getText().toString());
                                _bundle.putString("paramc", bundle.getString("paramNamec"));
                                _bundle.putString("paramvaluec", bbp_cusrefc_input.getText().toString());
                                _bundle.putString("paramd", bundle.getString("paramNamed"));
                                _bundle.putString("paramvalued", bbp_cusrefd_input.getText().toString());
                                _bundle.putString("parame", bundle.getString("paramNamee"));
                                _bundle.putString("paramvaluee", bbp_cusrefe_input.getText().toString());
                                // The bill fields are read by fixed positions in the split array,
                                // so they depend on the server keeping that order.
                                _bundle.putString("billdate", resMsgArray[17]);
                                _bundle.putString("duedate", resMsgArray[18]);
                                _bundle.putString("billNo", resMsgArray[19]);
                                _bundle.putString("billPeriod", resMsgArray[20]);
                                _bundle.putString("consumerName", resMsgArray[9]);
                                _bundle.putString("initiatingChannel", resMsgArray[6]);
                                // The value at position 16 is parsed and divided by 100; for
                                // example, "12550" becomes 125.5.
                                double amount = Double.parseDouble(resMsgArray[16]) / 100;
                                _bundle.putDouble("billAmt", amount);
                                _bundle.putString("payerMob", bbp_paymob_input.getText().toString());
                                _bundle.putString("payerName", bbp_payname_input.getText().toString());
                                _bundle.putString("payerEmail", bbp_emailid_input.getText().toString().equals("") ? "NA" : (bbp_emailid_input.getText().toString()));
                                _bundle.putString("payMode", "CASH");
                                // The server's ReferenceNo from the top-level object is passed on,
                                // not the "NA" used on the direct path.
                                _bundle.putString("ReferenceNo", ReferenceNo);
                                _bundle.putString("fetchRequirement", bundle.getString("fetchRequirement"));

                                Fragment frag = new BBPSPayentFrag();
                                frag.setArguments(_bundle);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag).addToBackStack(BBPDetailsFrag.class.getName());
                                // The overlay is not hidden on this path; it leaves the screen
                                // together with the replaced fragment.
                                transaction.commit();

                            } else {
                                bbpdetails_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), resMsgArray[3]);
                            }
                        } else {
                            bbpdetails_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else {
                        // Reached for any api_name other than "BillFetch", including "convFee",
                        // whatever its Status.
                        bbpdetails_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                } else {
                    bbpdetails_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }
            } catch (JSONException ex) {
                // Malformed JSON or a missing key such as Data, responseMsg or Description lands
                // here and hides the overlay.
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            } catch (Exception ex) {
                // Catches other runtime failures while parsing. For example, a responseMsg with
                // fewer than 21 tokens makes the array indexing throw, and a non-numeric amount at
                // position 16 makes parseDouble throw.
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }
}
