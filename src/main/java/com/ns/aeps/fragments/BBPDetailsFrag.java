/*
 * Collects customer reference values and payer details for one biller whose field definitions come
 * in the fragment arguments, checks them, and then either opens the payment screen at once or
 * first asks the server for the bill. onCreateView stores the arguments in the shared bundle
 * field, labels and shows up to five reference inputs, and counts them in paramsNum. The proceed
 * click checks that many inputs in order and then branches on fetchRequirement. A bill fetch goes
 * through BBPSAPIMethod with this fragment as the callback, and api_name records which request is
 * pending. getResponse parses the reply and passes the bill data to BBPSPayentFrag; bundle must be
 * set by onCreateView before any other method runs.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the form screen and the ApiDataInterface receiver for its own requests, so
 * getResponse runs against the same view fields and bundle the request was built from.
 */
public class BBPDetailsFrag extends Fragment implements ApiDataInterface {

    /**
     * Root view inflated in onCreateView, kept so ButterKnife can bind the annotated views below
     * to it.
     */
    private View Mroot;

    @BindView(R.id.bbp_billerctg_value)
    TextView bbp_billerctg_value;

    @BindView(R.id.bbp_billername_value)
    TextView bbp_billername_value;

    @BindView(R.id.bbp_billerid_value)
    TextView bbp_billerid_value;

    @BindView(R.id.bbp_paymob_input)
    EditText bbp_paymob_input;

    @BindView(R.id.bbp_payname_input)
    EditText bbp_payname_input;

    @BindView(R.id.bbp_emailid_input)
    EditText bbp_emailid_input;

    /**
     * Reference inputs a to e hold the biller's customer parameters; a is always used, while b to
     * e are shown only when the arguments name them.
     */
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

    @BindView(R.id.bbp_proceed_btn)
    Button bbp_proceed_btn;

    /**
     * Progress overlay, made visible while a bill fetch is pending and hidden again on every
     * failure path.
     */
    @BindView(R.id.bbpdetails_process_screen)
    LinearLayout bbpdetails_process_screen;

    /**
     * Set just before a request goes out so getResponse can tell which call the reply belongs to;
     * only "BillFetch" gets parsed as bill data.
     */
    private String api_name = "";
    /**
     * Number of reference inputs in use, from 1 to 5, and it picks the case in isValidate.
     */
    private int paramsNum = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_billpay_details, null);
        ButterKnife.bind(this, Mroot);

        // Each later method reads biller details, parameter names, data types and regexes from
        // this bundle, so a missing key makes the getString(...).equals calls below throw.
        bundle = this.getArguments();

        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));
        bbp_billername_value.setText(bundle.getString("billerName"));
        bbp_billerid_value.setText(bundle.getString("billerId"));
        // Parameter a is always set up: its hint is the parameter name, and its keyboard type
        // follows the data type. Values other than NUMERIC or ALPHANUMERIC leave the layout's
        // input type unchanged.
        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));

        bbp_cusrefa_input.setHint(bundle.getString("paramNamea"));
        if (bundle.getString("dataTypea").equals("NUMERIC")) {
            bbp_cusrefa_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (bundle.getString("dataTypea").equals("ALPHANUMERIC")) {
            bbp_cusrefa_input.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // paramsNum starts at 1 for parameter a, and each later parameter whose name is not "NA"
        // adds one. For example, names b and c set and d and e "NA" give 3.
        paramsNum = 1;

        // The string "NA" in paramNameb marks the parameter as unused, so its input keeps its
        // layout state and is not counted.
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
     * Parameter a is required: empty text always fails. Non-empty text must fully match regexa
     * through String.matches, unless regexa is empty, in which case any text passes. Every failure
     * shows a dialog naming the parameter and returns false.
     */
    private boolean checkparamsA() {
        boolean isValid = false;
        /* Applying validation for param A */
        if (bbp_cusrefa_input.getText().toString().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamea") + " is mandatory .");
        } else if (!bundle.getString("regexa").equals("")) {
            if (bbp_cusrefa_input.getText().toString().matches(bundle.getString("regexa"))) {
                isValid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamea") + " is not valid.");
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Like checkparamsA, but the mandatory check only fires when the input is on screen. Hidden
     * and empty input moves on to the regex step, where an empty regex passes and a non-empty one
     * is tested against the empty string.
     */
    private boolean checkparamsB() {
        boolean isValid = false;
        /* Applying validation for param B */
        if (bbp_cusrefb_input.getText().toString().equals("") && bbp_cusrefb_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNameb") + " is mandatory .");
        } else if (!bundle.getString("regexb").equals("")) {
            if (bbp_cusrefb_input.getText().toString().matches(bundle.getString("regexb"))) {
                isValid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNameb") + " is not valid.");
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Same rules as checkparamsB, applied to parameter c with regexc.
     */
    private boolean checkparamsC() {
        boolean isValid = false;
        /* Applying validation for param C */
        if (bbp_cusrefc_input.getText().toString().equals("") && bbp_cusrefc_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamec") + " is mandatory .");
        } else if (!bundle.getString("regexc").equals("")) {
            if (bbp_cusrefc_input.getText().toString().matches(bundle.getString("regexc"))) {
                isValid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamec") + " is not valid.");
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Same rules as checkparamsB, applied to parameter d with regexd.
     */
    private boolean checkparamsD() {
        boolean isValid = false;
        /* Applying validation for param D */
        if (bbp_cusrefd_input.getText().toString().equals("") && bbp_cusrefd_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamed") + " is mandatory .");
        } else if (!bundle.getString("regexd").equals("")) {
            if (bbp_cusrefd_input.getText().toString().matches(bundle.getString("regexd"))) {
                isValid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamed") + " is not valid.");
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Same rules as checkparamsB, applied to parameter e with regexe.
     */
    private boolean checkparamsE() {
        boolean isValid = false;
        /* Applying validation for param E */
        if (bbp_cusrefe_input.getText().toString().equals("") && bbp_cusrefe_input.isShown()) {
            AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamee") + " is mandatory .");
        } else if (!bundle.getString("regexe").equals("")) {
            if (bbp_cusrefe_input.getText().toString().matches(bundle.getString("regexe"))) {
                isValid = true;
            } else {
                AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamee") + " is not valid.");
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Checks the first num reference inputs in order A to E. Because || short-circuits, checking
     * stops at the first failing input, so at most one error dialog appears. For example, num 3
     * with B invalid runs A and B only. Any num outside 1 to 5 returns false.
     */
    private boolean isValidate(int num) {
        boolean isValid = true;
        switch (num) {
            case 1:
                if (!checkparamsA())
                    isValid = false;
                break;
            case 2:
                if (!checkparamsA() || !checkparamsB())
                    isValid = false;
                break;
            case 3:
                if (!checkparamsA() || !checkparamsB() || !checkparamsC())
                    isValid = false;
                break;
            case 4:
                if (!checkparamsA() || !checkparamsB() || !checkparamsC() || !checkparamsD())
                    isValid = false;
                break;
            case 5:
                if (!checkparamsA() || !checkparamsB() || !checkparamsC() || !checkparamsD() || !checkparamsE())
                    isValid = false;
                break;
            default:
                isValid = false;
                break;
        }
        return isValid;
    }

    /**
     * Runs on the proceed button; nothing happens beyond the validation dialog unless every
     * counted reference input passes.
     */
    @OnClick(R.id.bbp_proceed_btn)
    void bbpSubmit() {

        if (isValidate(paramsNum)) {
            // "N" means no bill has to be fetched first: the payer checks run here and the payment
            // screen opens directly with placeholder bill data.
            if (bundle.getString("fetchRequirement").equals("N")) {

                if (bbp_paymob_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is mandatory.");
                } else if (bbp_paymob_input.getText().toString().length() < 10) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is not valid.");
                } else if (bbp_payname_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer name is mandatory.");
                } else {

                    // Builds the arguments for BBPSPayentFrag. Each non-empty reference value is
                    // sent as "name=value" and each empty one as "NA", so an empty d gives
                    // paramvalued "NA".
                    Bundle _bundle = new Bundle();
                    _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                    _bundle.putString("billerName", bundle.getString("billerName"));
                    _bundle.putString("billerId", bundle.getString("billerId"));

                    _bundle.putString("parama", bundle.getString("paramNamea"));
                    _bundle.putString("paramvaluea", bbp_cusrefa_input.getText().toString().equals("")?"NA":bundle.getString("paramNamea") + "=" + bbp_cusrefa_input.getText().toString());

                    _bundle.putString("paramb", bundle.getString("paramNameb"));
                    _bundle.putString("paramvalueb", bbp_cusrefb_input.getText().toString().equals("")?"NA":bundle.getString("paramNameb") + "=" + bbp_cusrefb_input.getText().toString());

                    _bundle.putString("paramc", bundle.getString("paramNamec"));
                    _bundle.putString("paramvaluec", bbp_cusrefc_input.getText().toString().equals("")?"NA":bundle.getString("paramNamec") + "=" + bbp_cusrefc_input.getText().toString());

                    _bundle.putString("paramd", bundle.getString("paramNamed"));
                    _bundle.putString("paramvalued", bbp_cusrefd_input.getText().toString().equals("")?"NA":bundle.getString("paramNamed") + "=" + bbp_cusrefd_input.getText().toString());

                    _bundle.putString("parame", bundle.getString("paramNamee"));
                    _bundle.putString("paramvaluee", bbp_cusrefe_input.getText().toString().equals("")?"NA":bundle.getString("paramNamee") + "=" + bbp_cusrefe_input.getText().toString());

                    _bundle.putString("fetchRequirement", bundle.getString("fetchRequirement"));

                    // No bill was fetched, so the bill fields are "NA", the amount is 0.00 and
                    // ReferenceNo is "NA"; the payment screen receives the same keys as in the
                    // fetched path.
                    _bundle.putString("billdate", "NA");
                    _bundle.putString("duedate", "NA");
                    _bundle.putString("billNo", "NA");
                    _bundle.putString("billPeriod", "NA");
                    _bundle.putString("consumerName", "NA");
                    _bundle.putString("initiatingChannel", "NA");
                    _bundle.putDouble("billAmt", 0.00);
                    _bundle.putString("payerMob", bbp_paymob_input.getText().toString());
                    _bundle.putString("payerName", bbp_payname_input.getText().toString());
                    // An empty e-mail is sent as "NA", not as an empty string.
                    _bundle.putString("payerEmail", bbp_emailid_input.getText().toString().equals("")?"NA":bbp_emailid_input.getText().toString());
                    _bundle.putString("payMode", "CASH");
                    _bundle.putString("ReferenceNo", "NA");

                    Fragment frag = new BBPSPayentFrag();
                    frag.setArguments(_bundle);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Adding the transaction to the back stack under this class name lets Back
                    // return to this form.
                    transaction.replace(R.id.container, frag).addToBackStack(BBPDetailsFrag.class.getName());
                    transaction.commit();
                }
            } else {
                // Runs the same payer checks as the direct path, then requests the bill; the
                // payment screen opens later from getResponse.
                if (bbp_paymob_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is mandatory.");
                } else if (bbp_paymob_input.getText().toString().length() < 10) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer number is not valid.");
                } else if (bbp_payname_input.getText().toString().equals("")) {
                    AppUtilities.showMessageDialog(getActivity(), "Payer name is mandatory.");
                } else {
                    getBillFetch();
                }
            }
        }
    }

    /**
     * Arguments of this fragment, assigned in onCreateView and read by every validation and
     * request method.
     */
    private Bundle bundle;

    /**
     * Sends a transaction-fee request with a fixed amount after tagging api_name as "convFee". Its
     * reply reaches getResponse, which for that tag only shows the Description field.
     */
    private void getConFeeFetch() {

        try {
            // Without a network connection no request is sent and a dialog is shown; api_name
            // keeps its previous value in that case.
            if (AppUtilities.isNetworkConnected(getActivity())) {

                api_name = "convFee";

                BBPSAPIMethod.GetTransactionFees(100.00, this);
            } else {
                AppUtilities.showMessageDialog(getActivity(),
                        getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    private void getBillFetch() {
        try {
            if (AppUtilities.isNetworkConnected(getActivity())) {

                // The tag is set before the call so the asynchronous reply is parsed as a bill
                // fetch.
                api_name = "BillFetch";

                // The overlay stays visible until getResponse hides it on an error or replaces
                // this screen on success.
                bbpdetails_process_screen.setVisibility(View.VISIBLE);

                // Parameter a is sent as "name=value" without the "NA" substitution because
                // validation has already required it to be non-empty. Parameters b to e use "NA"
                // when empty. The e-mail is passed as typed, so it may be empty.
                BBPSAPIMethod.BillFetch(
                        bbp_payname_input.getText().toString(),
                        bbp_paymob_input.getText().toString(),
                        bbp_emailid_input.getText().toString(),
                        bundle.getString("paramNamea") + "=" + bbp_cusrefa_input.getText().toString(),
                        bbp_cusrefb_input.getText().toString().equals("")?"NA":bundle.getString("paramNameb") + "=" + bbp_cusrefb_input.getText().toString(),
                        bbp_cusrefc_input.getText().toString().equals("")?"NA":bundle.getString("paramNamec") + "=" + bbp_cusrefc_input.getText().toString(),
                        bbp_cusrefd_input.getText().toString().equals("")?"NA":bundle.getString("paramNamed") + "=" + bbp_cusrefd_input.getText().toString(),
                        bbp_cusrefe_input.getText().toString().equals("")?"NA":bundle.getString("paramNamee") + "=" + bbp_cusrefe_input.getText().toString(),
                        bundle.getString("billerId"),
                        this);

            } else {
                AppUtilities.showMessageDialog(getActivity(),
                        getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            }
        } catch (Exception e) {
            // Hides the overlay again because no reply will arrive to hide it.
            bbpdetails_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {
        // A reply containing "Error: " anywhere is treated as a failure text and shown as it is,
        // without JSON parsing.
        if (response.contains("Error: ")) {
            bbpdetails_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply is expected to be a JSON array, and only its first object is used; an
                // empty array shows "No data received."
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("BillFetch")) {
                        // Status "S" marks success; any other status shows the server's
                        // Description text.
                        if (main_obj.getString("Status").equals("S")) {
                            JSONObject data = main_obj.getJSONObject("Data");
                            String ReferenceNo = main_obj.getString("ReferenceNo");
                            // Every "|" is turned into "&" before splitting, so both characters
                            // act as field separators. For example, "a|Y&c" splits into ["a", "Y",
                            // "c"].
                            String resMsgArray[] = data.getString("responseMsg").replace("|", "&").split("&");
                            // Field 1 equal to "Y" lets the payment go ahead; otherwise field 3 is
                            // shown as the message. Too few fields makes the indexing throw, and
                            // the generic catch below handles that.
                            if(resMsgArray[1].equals("Y")) {

                                Bundle _bundle = new Bundle();
                                _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                                _bundle.putString("billerName", bundle.getString("billerName"));
                                _bundle.putString("billerId", bundle.getString("billerId"));

                                // In this path the reference values are passed as typed, not as
                                // "name=value", and empty ones stay empty instead of becoming
                                // "NA".
                                _bundle.putString("parama", bundle.getString("paramNamea"));
                                _bundle.putString("paramvaluea", bbp_cusrefa_input.getText().toString());

                                _bundle.putString("paramb", bundle.getString("paramNameb"));
                                _bundle.putString("paramvalueb", bbp_cusrefb_input.getText().toString());

                                _bundle.putString("paramc", bundle.getString("paramNamec"));
                                _bundle.putString("paramvaluec", bbp_cusrefc_input.getText().toString());

                                _bundle.putString("paramd", bundle.getString("paramNamed"));
                                _bundle.putString("paramvalued", bbp_cusrefd_input.getText().toString());

                                _bundle.putString("parame", bundle.getString("paramNamee"));
                                _bundle.putString("paramvaluee", bbp_cusrefe_input.getText().toString());

                                // Bill details come from fixed positions in the split message:
                                // date 17, due date 18, number 19, period 20, consumer name 9,
                                // channel 6.
                                _bundle.putString("billdate", resMsgArray[17]);
                                _bundle.putString("duedate", resMsgArray[18]);
                                _bundle.putString("billNo", resMsgArray[19]);
                                _bundle.putString("billPeriod", resMsgArray[20]);
                                _bundle.putString("consumerName", resMsgArray[9]);
                                _bundle.putString("initiatingChannel", resMsgArray[6]);

                                // Field 16 is divided by 100 to get the amount; for example,
                                // "12550" becomes 125.5. A non-numeric field throws
                                // NumberFormatException, which the generic catch handles.
                                double amount = (Double.parseDouble(resMsgArray[16]))/100.00;
                                _bundle.putDouble("billAmt", amount);

                                _bundle.putString("payerMob", bbp_paymob_input.getText().toString());
                                _bundle.putString("payerName", bbp_payname_input.getText().toString());
                                _bundle.putString("payerEmail", bbp_emailid_input.getText().toString().equals("")?"NA":bbp_emailid_input.getText().toString());
                                _bundle.putString("payMode", "CASH");
                                // ReferenceNo comes from the top-level object, not from Data, and
                                // ties the payment to this fetched bill.
                                _bundle.putString("ReferenceNo", ReferenceNo);

                                _bundle.putString("fetchRequirement", bundle.getString("fetchRequirement"));

                                Fragment frag = new BBPSPayentFrag();
                                frag.setArguments(_bundle);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                // The overlay is not hidden on success because this fragment is
                                // replaced; Back brings the form back from the back stack.
                                transaction.replace(R.id.container, frag).addToBackStack(BBPDetailsFrag.class.getName());
                                transaction.commit();
                            }else{
                                bbpdetails_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), resMsgArray[3]);
                            }
                        } else {
                            bbpdetails_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else {
                        // Replies to any request other than BillFetch, such as the fee request,
                        // are not parsed for bill data; only their Description is shown.
                        bbpdetails_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                } else {
                    bbpdetails_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }
            } catch (JSONException e) {
                // A malformed JSON reply or a missing key hides the overlay and shows the
                // exception.
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                // Catches other runtime failures while parsing, such as a short split array or a
                // bad amount, so the overlay never stays visible.
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
