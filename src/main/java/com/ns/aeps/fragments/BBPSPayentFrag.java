/*
 * Shows a bill's details, gets a convenience fee for the amount, asks the user to confirm, then
 * sends the payment and opens a receipt screen with the result. onCreateView fills the views from
 * the fragment arguments. When fetchRequirement is "M" it shows the fetched bill and asks for the
 * fee at once; otherwise the user types a quick-pay amount, and the keyboard action or the Done
 * button starts the fee lookup. Both network calls report back to getResponse, which reads the
 * reply according to api_name, set just before each request. payAmt and payAfterFee are shared by
 * the editor listener, the Done button and the fee reply.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound views come in tag/value pairs for each detail row. The optional parameter rows b to e also
 * have a layout field, which is shown only when that parameter is used.
 */
public class BBPSPayentFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.bbpsd_done_btn)
    Button bbpsd_done_btn; @BindView(R.id.billdet_lay)
    LinearLayout billdet_lay; @BindView(R.id.bbpsd_process_screen)
    LinearLayout bbpsd_process_screen;

    @BindView(R.id.bbpsd_paramse_lay)
    LinearLayout bbpsd_paramse_lay;
    @BindView(R.id.bbpsd_paramse_value)
    TextView bbpsd_paramse_value;
    @BindView(R.id.bbpsd_paramse_tag)
    TextView bbpsd_paramse_tag;

    @BindView(R.id.bbpsd_paramsd_lay)
    LinearLayout bbpsd_paramsd_lay;
    @BindView(R.id.bbpsd_paramsd_value)
    TextView bbpsd_paramsd_value;
    @BindView(R.id.bbpsd_paramsd_tag)
    TextView bbpsd_paramsd_tag;

    @BindView(R.id.bbpsd_paramsc_lay)
    LinearLayout bbpsd_paramsc_lay;
    @BindView(R.id.bbpsd_paramsc_value)
    TextView bbpsd_paramsc_value;
    @BindView(R.id.bbpsd_paramsc_tag)
    TextView bbpsd_paramsc_tag;

    @BindView(R.id.bbpsd_paramsb_lay)
    LinearLayout bbpsd_paramsb_lay;
    @BindView(R.id.bbpsd_paramsb_value)
    TextView bbpsd_paramsb_value;
    @BindView(R.id.bbpsd_paramsb_tag)
    TextView bbpsd_paramsb_tag;

    @BindView(R.id.bbpsd_paramsa_value)
    TextView bbpsd_paramsa_value;
    @BindView(R.id.bbpsd_paramsa_tag)
    TextView bbpsd_paramsa_tag;

    @BindView(R.id.bbpsd_paymode_value)
    TextView bbpsd_paymode_value;
    @BindView(R.id.bbpsd_paymode_tag)
    TextView bbpsd_paymode_tag;

    @BindView(R.id.bbpsd_payername_value)
    TextView bbpsd_payername_value;
    @BindView(R.id.bbpsd_payername_tag)
    TextView bbpsd_payername_tag;

    @BindView(R.id.bbpsd_payermob_value)
    TextView bbpsd_payermob_value;
    @BindView(R.id.bbpsd_payermob_tag)
    TextView bbpsd_payermob_tag;

    @BindView(R.id.bbpsd_confee_value)
    TextView bbpsd_confee_value;
    @BindView(R.id.bbpsd_confee_tag)
    TextView bbpsd_confee_tag;

    @BindView(R.id.bbpsd_totamt_value)
    TextView bbpsd_totamt_value;
    @BindView(R.id.bbpsd_totamt_tag)
    TextView bbpsd_totamt_tag;
    @BindView(R.id.bbpsd_finamt_value)
    TextView bbpsd_finamt_value;
    @BindView(R.id.bbpsd_finamt_tag)
    TextView bbpsd_finamt_tag;

    @BindView(R.id.bbpsd_inichannel_value)
    TextView bbpsd_inichannel_value;
    @BindView(R.id.bbpsd_inichannel_tag)
    TextView bbpsd_inichannel_tag;

    @BindView(R.id.bbpsd_consname_value)
    TextView bbpsd_consname_value;
    @BindView(R.id.bbpsd_consname_tag)
    TextView bbpsd_consname_tag;

    @BindView(R.id.bbpsd_billduedate_value)
    TextView bbpsd_billduedate_value;
    @BindView(R.id.bbpsd_billduedate_tag)
    TextView bbpsd_billduedate_tag;

    @BindView(R.id.bbpsd_billperiod_value)
    TextView bbpsd_billperiod_value;
    @BindView(R.id.bbpsd_billperiod_tag)
    TextView bbpsd_billperiod_tag;

    @BindView(R.id.bbpsd_billno_value)
    TextView bbpsd_billno_value;
    @BindView(R.id.bbpsd_billno_tag)
    TextView bbpsd_billno_tag;

    @BindView(R.id.bbpsd_billdate_value)
    TextView bbpsd_billdate_value;
    @BindView(R.id.bbpsd_billdate_tag)
    TextView bbpsd_billdate_tag;

    @BindView(R.id.bbpsd_billername_value)
    TextView bbpsd_billername_value;
    @BindView(R.id.bbpsd_billername_tag)
    TextView bbpsd_billername_tag;

    @BindView(R.id.bbpsd_billctg_value)
    TextView bbpsd_billctg_value;
    @BindView(R.id.bbpsd_billctg_tag)
    TextView bbpsd_billctg_tag;

    @BindView(R.id.bbpsd_quickpayamount_input) EditText bbpsd_quickpayamount_input;

    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View Mroot;
    /**
     * Fragment arguments, read again for every request and decision. Keys paramb to parame and
     * fetchRequirement must be present, because their values are compared with equals and a
     * missing key would throw.
     */
    private Bundle bundle;
    /**
     * Name of the last request started ("convFee" or "BillPayment"). getResponse branches on it,
     * so a reply is always read as belonging to the most recent request.
     */
    private String api_name = "";
    /**
     * Amount sent both for the fee lookup and for the payment. In "M" mode it comes from billAmt.
     * In quick-pay mode it changes when the keyboard action fires or Done finds a changed amount,
     * not on each keystroke.
     */
    private Double payAmt = 0.0;
    /**
     * Set when the Done button had to fetch the fee for a changed amount; the fee reply then asks
     * for confirmation.
     */
    private boolean payAfterFee = false;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_billdetails, null);
        // Views must be bound before any of the setText calls below. The unbinder also acts as a
        // liveness flag for getResponse.
        unbinder = ButterKnife.bind(this, Mroot);

        bundle = getArguments();

        bbpsd_billctg_value.setText(bundle.getString("billerCategoryName"));
        bbpsd_billername_value.setText(bundle.getString("billerName") + " (" +
                bundle.getString("billerId") + ")");
        bbpsd_paramsa_tag.setText(bundle.getString("parama"));
        bbpsd_paramsa_value.setText(bundle.getString("paramvaluea"));

        // "NA" marks an unused parameter slot. In that case the row keeps its layout visibility
        // and is only made VISIBLE when a real name is given.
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

        // "M" means the bill was already fetched, so its fields are shown and the amount is fixed
        // to billAmt. For example, billAmt 250.0 shows as "250.0".
        if (bundle.getString("fetchRequirement").equals("M")) {
            bbpsd_billdate_value.setText(bundle.getString("billdate"));
            bbpsd_billno_value.setText(bundle.getString("billNo"));
            bbpsd_billperiod_value.setText(bundle.getString("billPeriod"));
            bbpsd_billduedate_value.setText(bundle.getString("duedate"));
            bbpsd_inichannel_value.setText(bundle.getString("initiatingChannel"));
            bbpsd_consname_value.setText(bundle.getString("consumerName"));
            payAmt = bundle.getDouble("billAmt");
            bbpsd_totamt_value.setText(bundle.getDouble("billAmt")+"");
            billdet_lay.setVisibility(View.VISIBLE);
        } else {
            // Any other fetchRequirement value gets the quick-pay path, where the user enters the
            // amount.
            bbpsd_quickpayamount_input.setVisibility(View.VISIBLE);
            bbpsd_quickpayamount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // && binds tighter than ||, so this reads as (event present and key is Enter)
                    // or (IME action is Done).
                    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                        // An empty amount resets payAmt and clears the fee and final-amount
                        // fields, so no stale total stays on screen.
                        if (bbpsd_quickpayamount_input.getText().toString().equals(""))
                        {
                            payAmt = 0.0;
                            bbpsd_confee_value.setText("");
                            bbpsd_finamt_value.setText("");
                            AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory !");
                        }
                        else if (parseQuickPayAmount() < 10)
                        {
                            // The low amount is still stored, so Done later compares against it.
                            // Text such as "5" gives payAmt 5.0 and no fee request. Text that
                            // cannot be parsed, such as ".", returns 0.0 from parseQuickPayAmount
                            // and also lands here, so the valueOf below only runs on a parseable
                            // amount of at least 10.
                            payAmt = parseQuickPayAmount();
                            bbpsd_confee_value.setText("");
                            bbpsd_finamt_value.setText("");
                            AppUtilities.showMessageDialog(getActivity(), "Minimum pay amount is 10 Rs !");
                        }
                        else
                        {
                            try {
                            payAmt = Double.valueOf(bbpsd_quickpayamount_input.getText().toString());
                            // A fee lookup started from the keyboard only updates the fee display
                            // and does not open the confirmation dialog.
                            payAfterFee = false;
                            getConFeeFetch();
                            } catch (Exception e) {
                               throw e;
                            }
                        }
                    }
                    // Returning false leaves the editor's default handling of the action in place.
                    return false;
                }
            });
        }

        // Payer fields are shown in both modes.
        bbpsd_payermob_value.setText(bundle.getString("payerMob"));
        bbpsd_payername_value.setText(bundle.getString("payerName"));
        bbpsd_paymode_value.setText(bundle.getString("payMode"));

        // The fee is requested only after all views are filled. In "M" the amount is already
        // known, so no user action is needed.
        if (bundle.getString("fetchRequirement").equals("M")) {
            getConFeeFetch();
        }

        return Mroot;
    }

    @Override
    public void onDestroyView() {
        // Clearing unbinder makes getResponse ignore replies that arrive after the view is gone.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @OnClick(R.id.bbpsd_done_btn)
    void bbpsPay() {
        // Quick pay repeats the empty and under-10 checks on the current text before confirming,
        // and fetches the fee first when the amount has changed.
        if ((bundle.getString("fetchRequirement").equals("M")))
        {
            // In "M" mode the fee request from onCreateView is not awaited, so this dialog can
            // appear before the fee reply arrives.
            showpayDialog();
        }
        else
        {
            if (bbpsd_quickpayamount_input.getText().toString().equals(""))
            { AppUtilities.showMessageDialog(getActivity(), "Amount is mandatory !"); }
            else if (parseQuickPayAmount() < 10)
            {
                AppUtilities.showMessageDialog(getActivity(), "Minimum pay amount is 10 Rs !");
            }
            else if (payAmt.doubleValue() != parseQuickPayAmount())
            {
                payAmt = parseQuickPayAmount();
                payAfterFee = true;
                getConFeeFetch();
            }
            else
            {
                // The text matches the amount of the last fee lookup, so confirmation goes ahead
                // without another request.
                showpayDialog();
            }
        }
    }

    /**
     * Converts the quick-pay text to a number, returning 0.0 when it cannot be parsed, so callers'
     * "< 10" check rejects such text. Empty text is handled separately by the callers before this.
     */
    private double parseQuickPayAmount() {
        try {
            return Double.valueOf(bbpsd_quickpayamount_input.getText().toString());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    @Override
    public void getResponse(String response) {
        // The view has already been unbound, so touching bound views here must be avoided.
        if (unbinder == null) {
            return;
        }

        // A reply containing "Error: " is treated as a failure message and shown as it is.
        if (response.contains("Error: ")) {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply is expected to be a JSON array whose first object holds Status and the
                // other fields.
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_name.equals("convFee")) {
                        // The flag is read and cleared before branching, so a failed fee lookup
                        // also leaves it reset.
                        boolean confirm = payAfterFee;
                        payAfterFee = false;
                        if (main_obj.getString("Status").equals("S")) {
                            bbpsd_confee_value.setText(main_obj.getString("TxnFee") + " Rs");

                            if ((bundle.getString("fetchRequirement").equals("M"))) {
                                // Final amount equals bill amount plus fee. For example, 250.0
                                // plus TxnFee "12.5" shows "262.5".
                                bbpsd_finamt_value.setText((bundle.getDouble("billAmt") +
                                        Double.valueOf(main_obj.getString("TxnFee"))) + "");
                            } else {
                                // Quick pay re-reads the input text rather than payAmt. Text that
                                // cannot be parsed at this point throws NumberFormatException,
                                // which the generic catch below handles.
                                bbpsd_finamt_value.setText((Double.valueOf(bbpsd_quickpayamount_input.getText().toString()) + Double.valueOf(main_obj.getString("TxnFee"))) + "");
                            }
                            bbpsd_process_screen.setVisibility(View.GONE);
                            // A confirmation dialog opens only when the Done button triggered this
                            // lookup.
                            if (confirm) {
                                showpayDialog();
                            }
                        } else {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else if (api_name.equals("BillPayment")) {
                        if (main_obj.getString("Status").equals("S")) {

                            if (main_obj.getString("Status").equals("S")) {
                                JSONObject data = main_obj.getJSONObject("Data");
                                String TxnId = main_obj.getString("TxnId");
                                // Both '|' and '&' are treated as separators. Part 7 becomes the
                                // reference number and part 3 the description. A message with
                                // fewer than eight parts throws an index exception, which the
                                // generic catch below turns into an error dialog.
                                String[] resMsgArray = data.getString("responseMsg").replace("|", "&").split("&");

                                Bundle _bundle = new Bundle();
                                _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                                _bundle.putString("billerName", bundle.getString("billerName"));
                                _bundle.putString("billerId", bundle.getString("billerId"));
                                _bundle.putString("TxnStatus", main_obj.getString("TxnStatus"));
                                _bundle.putString("parama", bundle.getString("paramNamea"));
                                _bundle.putString("paramvaluea", bundle.getString("paramvaluea"));
                                _bundle.putString("ReferenceNo", resMsgArray[7]);
                                _bundle.putString("descr", resMsgArray[3]);
                                _bundle.putString("fetchRequirement", bundle.getString("fetchRequirement"));
                                _bundle.putString("payerMob", bundle.getString("payerMob"));
                                _bundle.putString("payerName", bundle.getString("payerName"));
                                // payAmt is passed rather than the argument billAmt, so the
                                // receipt shows the amount actually sent in either mode.
                                _bundle.putDouble("billAmt", payAmt);
                                _bundle.putString("TxnId",TxnId);

                                Fragment frag = new BBPSReceiptFrag();
                                frag.setArguments(_bundle);
                                // The receipt replaces this fragment in R.id.container without a
                                // back-stack entry.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag);
                                transaction.commit();

                            } else {
                                bbpsd_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }

                            bbpsd_process_screen.setVisibility(View.GONE);
                        } else {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    } else {
                        bbpsd_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                } else {
                    bbpsd_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }
            } catch (JSONException e) {
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Requests the fee for the current payAmt, so callers must set payAmt first. api_name is set
     * before the call so the reply is read as a fee. The progress screen stays visible until
     * getResponse hides it.
     */
    private void getConFeeFetch() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                // Without a network connection nothing is sent and api_name keeps its previous
                // value.
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "convFee";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.GetTransactionFees(payAmt, this);
            }
        } catch (Exception e) {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Builds a confirmation dialog that cannot be cancelled by tapping outside. Cancel only
     * dismisses it, and DONE starts the payment.
     */
    private void showpayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.alert_title));
        builder.setMessage("Are you sure to pay ?");

        String negativeText = getActivity().getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText,
                new DialogInterface.OnClickListener() {
                    @Override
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
        dialog.setCancelable(false);

        try {
            // show can throw BadTokenException when the activity window is no longer valid. That
            // case is ignored and no dialog appears.
            dialog.show();
        } catch (WindowManager.BadTokenException e) { }
    }

    /**
     * Sends the payment using values from the arguments plus payAmt, after the same network check
     * as the fee request. Its reply goes to the BillPayment branch of getResponse.
     */
    private void payBBPSBill() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "BillPayment";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                // In quick-pay mode the bill keys (billNo, billPeriod, duedate, billdate,
                // ReferenceNo) may be missing from the arguments, and Bundle.getString then passes
                // null.
                BBPSAPIMethod.BillPayment(bundle.getString("ReferenceNo"),
                        bundle.getString("payerName"),
                        bundle.getString("payerMob"),
                        bundle.getString("payerEmail"),
                        bundle.getString("paramvaluea"),
                        bundle.getString("paramvalueb"),
                        bundle.getString("paramvaluec"),
                        bundle.getString("paramvalued"),
                        bundle.getString("paramvaluee"),

                        bundle.getString("fetchRequirement").equals("N") ? "Y" : "N",
                        bundle.getString("billerId"),
                        bundle.getString("billerName"),
                        bundle.getString("billNo"),
                        bundle.getString("billPeriod"),
                        bundle.getString("duedate"),
                        bundle.getString("billdate"),
                        payAmt,
                        this);

            }
        } catch (Exception e) {
            // Any exception while starting the request hides the progress screen and shows an
            // error dialog.
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
