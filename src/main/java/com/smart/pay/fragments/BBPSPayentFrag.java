/*
 * Shows the details of one bill payment from the fragment's arguments, fetches the convenience fee
 * for the amount, and after the user confirms, sends the payment and opens a receipt screen. In
 * "M" mode the bill fields and amount come from the arguments and the fee is fetched as soon as
 * the view is built. In any other mode the user types an amount, and the keyboard action or the
 * done button fetches the fee for it. Both requests pass this fragment as the callback, and
 * getResponse decides which reply it is from the api_name set just before each request. payAmt,
 * payAfterFee and api_name are the state shared between the input handlers, the request methods
 * and the reply handler.
 */
package com.smart.pay.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that BBPSAPIMethod can hand back both the fee reply and the
 * payment reply through getResponse.
 */
public class BBPSPayentFrag extends Fragment implements ApiDataInterface {

    /**
     * The fragment's arguments, kept so that later handlers can read the bill data and
     * fetchRequirement long after onCreateView returns.
     */
    private Bundle bundle;
    private View Mroot;
    private Unbinder unbinder;
    /**
     * Name of the request last sent, either "convFee" or "BillPayment". getResponse routes the
     * reply by this value, so it is set before each request is sent. If a second request starts
     * before the first replies, the first reply is handled as the second kind.
     */
    private String api_name = "";
    /**
     * Amount sent to both the fee and payment requests. In "M" mode it comes from billAmt.
     * Otherwise the editor action listener updates it, and the done button does too when the text
     * has changed, fetching the fee for it first.
     */
    private Double payAmt=0.0;
    /**
     * Set when the done button had to fetch the fee for a changed amount; the fee reply then asks
     * for confirmation.
     */
    private boolean payAfterFee = false;
    /**
     * Progress overlay. It is shown when a request goes out, and each branch of getResponse hides
     * it, except the one that leaves for the receipt.
     */
    @BindView(R.id.bbpsd_process_screen)
    LinearLayout bbpsd_process_screen;
    @BindView(R.id.bbpsd_billctg_value)
    TextView bbpsd_billctg_value;
    @BindView(R.id.bbpsd_billername_value)
    TextView bbpsd_billername_value;
    @BindView(R.id.billdet_lay)
    LinearLayout billdet_lay;
    @BindView(R.id.bbpsd_billno_value)
    TextView bbpsd_billno_value;
    @BindView(R.id.bbpsd_billdate_value)
    TextView bbpsd_billdate_value;
    @BindView(R.id.bbpsd_billperiod_value)
    TextView bbpsd_billperiod_value;
    @BindView(R.id.bbpsd_billduedate_value)
    TextView bbpsd_billduedate_value;
    @BindView(R.id.bbpsd_inichannel_value)
    TextView bbpsd_inichannel_value;
    @BindView(R.id.bbpsd_consname_value)
    TextView bbpsd_consname_value;
    @BindView(R.id.bbpsd_payermob_value)
    TextView bbpsd_payermob_value;
    @BindView(R.id.bbpsd_payername_value)
    TextView bbpsd_payername_value;
    @BindView(R.id.bbpsd_paymode_value)
    TextView bbpsd_paymode_value;
    @BindView(R.id.bbpsd_paramsa_tag)
    TextView bbpsd_paramsa_tag;
    @BindView(R.id.bbpsd_paramsa_value)
    TextView bbpsd_paramsa_value;
    @BindView(R.id.bbpsd_paramsb_tag)
    TextView bbpsd_paramsb_tag;
    @BindView(R.id.bbpsd_paramsb_value)
    TextView bbpsd_paramsb_value;
    @BindView(R.id.bbpsd_paramsb_lay)
    LinearLayout bbpsd_paramsb_lay;
    @BindView(R.id.bbpsd_paramsc_tag)
    TextView bbpsd_paramsc_tag;
    @BindView(R.id.bbpsd_paramsc_value)
    TextView bbpsd_paramsc_value;
    @BindView(R.id.bbpsd_paramsc_lay)
    LinearLayout bbpsd_paramsc_lay;
    @BindView(R.id.bbpsd_paramsd_lay)
    LinearLayout bbpsd_paramsd_lay;
    @BindView(R.id.bbpsd_paramsd_tag)
    TextView bbpsd_paramsd_tag;
    @BindView(R.id.bbpsd_paramsd_value)
    TextView bbpsd_paramsd_value;
    @BindView(R.id.bbpsd_paramse_lay)
    LinearLayout bbpsd_paramse_lay;
    @BindView(R.id.bbpsd_paramse_tag)
    TextView bbpsd_paramse_tag;
    @BindView(R.id.bbpsd_paramse_value)
    TextView bbpsd_paramse_value;

    /**
     * Amount field for the non-"M" mode. It is only made visible there, and its text is parsed
     * again when the fee reply computes the final amount.
     */
    @BindView(R.id.bbpsd_quickpayamount_input)
    EditText bbpsd_quickpayamount_input;

    @BindView(R.id.bbpsd_finamt_tag)
    TextView bbpsd_finamt_tag;
    @BindView(R.id.bbpsd_finamt_value)
    TextView bbpsd_finamt_value;
    @BindView(R.id.bbpsd_totamt_tag)
    TextView bbpsd_totamt_tag;
    @BindView(R.id.bbpsd_totamt_value)
    TextView bbpsd_totamt_value;
    @BindView(R.id.bbpsd_confee_tag)
    TextView bbpsd_confee_tag;
    @BindView(R.id.bbpsd_confee_value)
    TextView bbpsd_confee_value;

    @BindView(R.id.bbpsd_done_btn)
    Button bbpsd_done_btn;

    @BindView(R.id.bbpsd_billctg_tag)
    TextView bbpsd_billctg_tag;

    @BindView(R.id.bbpsd_billername_tag)
    TextView bbpsd_billername_tag;

    @BindView(R.id.bbpsd_billno_tag)
    TextView bbpsd_billno_tag;
    @BindView(R.id.bbpsd_billdate_tag)
    TextView bbpsd_billdate_tag;
    @BindView(R.id.bbpsd_billperiod_tag)
    TextView bbpsd_billperiod_tag;
    @BindView(R.id.bbpsd_billduedate_tag)
    TextView bbpsd_billduedate_tag;
    @BindView(R.id.bbpsd_inichannel_tag)
    TextView bbpsd_inichannel_tag;
    @BindView(R.id.bbpsd_consname_tag)
    TextView bbpsd_consname_tag;

    @BindView(R.id.bbpsd_paymode_tag)
    TextView bbpsd_paymode_tag;

    @BindView(R.id.bbpsd_payermob_tag)
    TextView bbpsd_payermob_tag;
    @BindView(R.id.bbpsd_payername_tag)
    TextView bbpsd_payername_tag;



    /**
     * Runs when the done button is tapped. In "M" mode the amount is fixed, so it goes straight to
     * confirmation. Otherwise it checks the typed amount and makes sure the fee shown belongs to
     * that amount before confirming.
     */
    @OnClick(R.id.bbpsd_done_btn)
    void bbpsPay(){
        if (bundle.getString("fetchRequirement").equals("M")){
            showpayDialog();
        }else {
            // An empty field is rejected first. Any other text that is not a number parses to 0.0
            // below, so it fails the minimum check instead.
            if (bbpsd_quickpayamount_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(getActivity(),"Amount is mandatory !");
            }else if (parseQuickPayAmount() < 10) {
                AppUtilities.showMessageDialog(getActivity(),"Minimum pay amount is 10 Rs !");
            }else if (payAmt.doubleValue() != parseQuickPayAmount()) {
                payAmt = parseQuickPayAmount();
                payAfterFee = true;
                getConFeeFetch();
            }else {
                showpayDialog();
            }
        }
    }

    /**
     * Reads the amount field as a double and gives 0.0 for text that cannot be parsed, so callers
     * can compare it with the minimum without catching exceptions.
     */
    private double parseQuickPayAmount() {
        try {
            return Double.valueOf(bbpsd_quickpayamount_input.getText().toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container is not used for layout params here.
        Mroot = inflater.inflate(R.layout.fragment_billdetails, null);
        unbinder = ButterKnife.bind(this, Mroot);
        // Every key read below must be present. getString returns null for a missing key, and
        // calls such as equals on it would throw.
        bundle = getArguments();
        bbpsd_billctg_value.setText(bundle.getString("billerCategoryName"));
        bbpsd_billername_value.setText(bundle.getString("billerName") + " (" + bundle.getString("billerId") + ")");
        bbpsd_paramsa_tag.setText(bundle.getString("parama"));
        bbpsd_paramsa_value.setText(bundle.getString("paramvaluea"));
        // Optional parameters b to e use the literal "NA" to mean absent, and their rows are only
        // made visible when a real name is given.
        if (!bundle.getString("paramb").equals("NA")) {
            bbpsd_paramsb_tag.setText(bundle.getString("paramb"));
            bbpsd_paramsb_value.setText(bundle.getString("paramvalueb"));
            bbpsd_paramsb_lay.setVisibility(View.VISIBLE);
        }
        if (!bundle.getString("paramc").equals("NA")) {
            bbpsd_paramsc_tag.setText(bundle.getString("paramc"));
            bbpsd_paramsc_value.setText(bundle.getString("paramvaluec"));
            bbpsd_paramsc_lay.setVisibility(View.VISIBLE);
        }
        if (!bundle.getString("paramd").equals("NA")) {
            bbpsd_paramsd_tag.setText(bundle.getString("paramd"));
            bbpsd_paramsd_value.setText(bundle.getString("paramvalued"));
            bbpsd_paramsd_lay.setVisibility(View.VISIBLE);
        }
        if (!bundle.getString("parame").equals("NA")) {
            bbpsd_paramse_tag.setText(bundle.getString("parame"));
            bbpsd_paramse_value.setText(bundle.getString("paramvaluee"));
            bbpsd_paramse_lay.setVisibility(View.VISIBLE);
        }
        // In "M" mode the bill is already known, so the bill detail block is filled in and the
        // amount is taken from billAmt instead of being typed.
        if (bundle.getString("fetchRequirement").equals("M")) {
            bbpsd_billdate_value.setText(bundle.getString("billdate"));
            bbpsd_billno_value.setText(bundle.getString("billNo"));
            bbpsd_billperiod_value.setText(bundle.getString("billPeriod"));
            bbpsd_billduedate_value.setText(bundle.getString("duedate"));
            bbpsd_inichannel_value.setText(bundle.getString("initiatingChannel"));
            bbpsd_consname_value.setText(bundle.getString("consumerName"));
            payAmt = bundle.getDouble("billAmt");
            // Shows the raw double. For example, a billAmt of 500 is displayed as "500.0".
            bbpsd_totamt_value.setText(""+bundle.getDouble("billAmt"));
            billdet_lay.setVisibility(View.VISIBLE);
        }else {
            bbpsd_quickpayamount_input.setVisibility(View.VISIBLE);
            bbpsd_quickpayamount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The grouping is (event present and Enter key) or the IME Done action. So a
                    // Done action triggers the fee fetch even when no key event comes with it.
                    if(event!=null&&(event.getKeyCode()== KeyEvent.KEYCODE_ENTER)||(actionId==EditorInfo.IME_ACTION_DONE)){
                        if (bbpsd_quickpayamount_input.getText().toString().equals("")){
                            // For rejected amounts the fee and final amount are cleared, so no
                            // figure from an earlier amount stays on screen.
                            payAmt =0.0;
                            bbpsd_confee_value.setText("");
                            bbpsd_finamt_value.setText("");
                            AppUtilities.showMessageDialog(getActivity(),"Amount is mandatory !");
                        }else if (parseQuickPayAmount() < 10) {
                            payAmt = parseQuickPayAmount();
                            bbpsd_confee_value.setText("");
                            bbpsd_finamt_value.setText("");
                            AppUtilities.showMessageDialog(getActivity(),"Minimum pay amount is 10 Rs !");
                        }else {
                            try {
                                payAmt = Double.valueOf(bbpsd_quickpayamount_input.getText().toString());
                                // A fee fetched from the keyboard action only updates the
                                // displayed figures. Confirmation still needs the done button.
                                payAfterFee = false;
                                getConFeeFetch();
                            }catch (Exception e){
                                throw e;
                            }
                        }
                    }
                    // Returning false leaves the action unconsumed, so the default handling of the
                    // editor action still runs.
                    return false;
                }
            });
        }
        bbpsd_payermob_value.setText(bundle.getString("payerMob"));
        bbpsd_payername_value.setText(bundle.getString("payerName"));
        bbpsd_paymode_value.setText(bundle.getString("payMode"));
        // The fee is fetched last, after all views are filled, because its reply writes into the
        // fee and final amount views.
        if (bundle.getString("fetchRequirement").equals("M")) {
            getConFeeFetch();
        }
        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the unbinder marks the views as gone. getResponse checks this before touching
        // any bound view.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void getResponse(String response) {
        // A reply can arrive after the view is destroyed, and the bound views must not be used
        // then.
        if (unbinder == null) {
            return;
        }
        // Failures are reported as plain text containing "Error: " and are shown as they are. Any
        // other reply is expected to be a JSON array whose first object holds Status.
        if (response.contains("Error: ")) {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array hides the progress screen and shows a message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("convFee")) {
                        // The flag is read and cleared before the status check, so a failed fee
                        // reply does not leave a confirmation pending for a later fetch.
                        boolean confirm = payAfterFee;
                        payAfterFee = false;
                        if (main_obj.getString("Status").equals("S")) {
                            bbpsd_confee_value.setText(main_obj.getString("TxnFee") + " Rs");
                            if (bundle.getString("fetchRequirement").equals("M")) {
                                // The final amount is the bill amount plus the fee. For example, a
                                // billAmt of 500.0 and a TxnFee of "5" show "505.0".
                                bbpsd_finamt_value.setText("" + (bundle.getDouble("billAmt") + Double.valueOf(main_obj.getString("TxnFee"))));
                            }else {
                                // In typed-amount mode the base is re-read from the field, not
                                // from payAmt. Text that does not parse throws here, and the
                                // exception lands in the general catch below.
                                bbpsd_finamt_value.setText("" + (Double.valueOf(bbpsd_quickpayamount_input.getText().toString()) + Double.valueOf(main_obj.getString("TxnFee"))));
                            }
                            bbpsd_process_screen.setVisibility(View.GONE);
                            if (confirm) {
                                showpayDialog();
                            }
                        }else {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }else if (api_name.equals("BillPayment")){
                        if (main_obj.getString("Status").equals("S")) {
                            if (main_obj.getString("Status").equals("S")) {
                                JSONObject data = main_obj.getJSONObject("Data");
                                String TxnId = main_obj.getString("TxnId");
                                // responseMsg is a pipe-separated list of fields
                                String[] resMsgArray = data.getString("responseMsg").replace("|","&").split("&");
                                Bundle _bundle = new Bundle();
                                _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                                _bundle.putString("billerName", bundle.getString("billerName"));
                                _bundle.putString("billerId", bundle.getString("billerId"));
                                _bundle.putString("TxnStatus", main_obj.getString("TxnStatus"));
                                _bundle.putString("parama", bundle.getString("paramNamea"));
                                _bundle.putString("paramvaluea", bundle.getString("paramvaluea"));
                                // The reference number is the eighth field and the description the
                                // fourth. A message with fewer than eight fields throws
                                // ArrayIndexOutOfBoundsException, which the general catch turns
                                // into an error dialog.
                                _bundle.putString("ReferenceNo", resMsgArray[7]);
                                _bundle.putString("descr", resMsgArray[3]);
                                _bundle.putString("fetchRequirement", bundle.getString("fetchRequirement"));
                                _bundle.putString("payerMob", bundle.getString("payerMob"));
                                _bundle.putString("payerName", bundle.getString("payerName"));
                                // The receipt gets payAmt, the amount sent in the request, without
                                // the convenience fee.
                                _bundle.putDouble("billAmt", payAmt);
                                _bundle.putString("TxnId", TxnId);
                                Fragment frag = new BBPSReceiptFrag();
                                frag.setArguments(_bundle);
                                // The receipt replaces this fragment in the same container, which
                                // destroys this view and unbinds it in onDestroyView.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag);
                                transaction.commit();
                            }else {
                                bbpsd_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }
                        bbpsd_process_screen.setVisibility(View.GONE);
                        }else {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }else {
                        bbpsd_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                }else {
                    bbpsd_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }
            }catch (JSONException e) {
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }catch (Exception e){
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private void getConFeeFetch() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // Set before the request so that getResponse treats the reply as a fee reply. The
                // overlay is then shown until that reply hides it.
                api_name = "convFee";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                // The fee is requested for payAmt, so callers must update payAmt before calling
                // this.
                BBPSAPIMethod.GetTransactionFees(payAmt, this);
            }
        } catch (Exception e) {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
    private void showpayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.alert_title));
        builder.setMessage("Are you sure to pay ?");
        String negativeText = getActivity().getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.setPositiveButton("DONE",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface _dialog, int which) {
                        payBBPSBill();
                    }
                });

        AlertDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through its two buttons. Only DONE sends the
        // payment.
        dialog.setCancelable(false);
        // If the activity window is no longer valid, show throws BadTokenException, which is
        // caught, and the dialog is simply not shown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }
    private void payBBPSBill() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // Marks the reply as a payment reply before the request, in the same way the fee
                // fetch does.
                api_name = "BillPayment";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.BillPayment(bundle.getString("ReferenceNo"),bundle.getString("payerName"),bundle.getString("payerMob")
                        ,bundle.getString("payerEmail"),bundle.getString("paramvaluea"),bundle.getString("paramvalueb")
                        ,bundle.getString("paramvaluec"),bundle.getString("paramvalued"),bundle.getString("paramvaluee")
                        ,(bundle.getString("fetchRequirement").equals("N") ? "Y" : "N"),bundle.getString("billerId"),bundle.getString("billerName")
                        ,bundle.getString("billNo"),bundle.getString("billPeriod"),bundle.getString("duedate"),bundle.getString("billdate")
                        ,payAmt,this);
            }
        } catch (Exception e) {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
