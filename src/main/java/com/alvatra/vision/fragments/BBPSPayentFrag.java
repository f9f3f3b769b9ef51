/*
 * Shows a bill-payment detail screen built from the argument Bundle, fetches a transaction fee,
 * asks the user to confirm, submits the payment and, on success, replaces itself with
 * BBPSReceiptFrag. Both network calls pass this fragment as the callback, and their replies arrive
 * in getResponse, which decides how to read each reply from api_name, set just before the request.
 * When fetchRequirement is "M", the amount is billAmt and the fee is fetched as the view is
 * created. Otherwise the user types an amount of at least 10, and the fee is fetched from the
 * keyboard's done action, or from the Done button when the amount has changed. payAfterFee links a
 * Done-triggered fee request to its reply, so the confirmation dialog follows a successful fee.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that BBPSAPIMethod requests can hand their replies back through
 * getResponse.
 */
public class BBPSPayentFrag extends Fragment implements ApiDataInterface{

    /**
     * ButterKnife binds these views in onCreateView and releases them in onDestroyView. Each
     * tag/value pair is a label and its text.
     */
    @BindView(R.id.bbpsd_billctg_tag)
    TextView bbpsd_billctg_tag;
    @BindView(R.id.bbpsd_billctg_value)
    TextView bbpsd_billctg_value;
    @BindView(R.id.bbpsd_billername_tag)
    TextView bbpsd_billername_tag;
    @BindView(R.id.bbpsd_billername_value)
    TextView bbpsd_billername_value;
    @BindView(R.id.bbpsd_paramsa_tag)
    TextView bbpsd_paramsa_tag;
    @BindView(R.id.bbpsd_paramsa_value)
    TextView bbpsd_paramsa_value;
    @BindView(R.id.bbpsd_paramsb_tag)
    TextView bbpsd_paramsb_tag;
    @BindView(R.id.bbpsd_paramsb_value)
    TextView bbpsd_paramsb_value;
    @BindView(R.id.bbpsd_paramsc_tag)
    TextView bbpsd_paramsc_tag;
    @BindView(R.id.bbpsd_paramsc_value)
    TextView bbpsd_paramsc_value;
    @BindView(R.id.bbpsd_paramsd_tag)
    TextView bbpsd_paramsd_tag;
    @BindView(R.id.bbpsd_paramsd_value)
    TextView bbpsd_paramsd_value;
    @BindView(R.id.bbpsd_paramse_tag)
    TextView bbpsd_paramse_tag;
    @BindView(R.id.bbpsd_paramse_value)
    TextView bbpsd_paramse_value;
    /**
     * Rows b to e are made visible only when the argument for that parameter name is not "NA".
     * Otherwise their visibility stays as the layout sets it.
     */
    @BindView(R.id.bbpsd_paramsb_lay)
    LinearLayout bbpsd_paramsb_lay;
    @BindView(R.id.bbpsd_paramsc_lay)
    LinearLayout bbpsd_paramsc_lay;
    @BindView(R.id.bbpsd_paramsd_lay)
    LinearLayout bbpsd_paramsd_lay;
    @BindView(R.id.bbpsd_paramse_lay)
    LinearLayout bbpsd_paramse_lay;
    /**
     * Shown only when fetchRequirement is not "M". It is the source of the amount in that mode.
     */
    @BindView(R.id.bbpsd_quickpayamount_input)
    EditText bbpsd_quickpayamount_input;
    @BindView(R.id.billdet_lay)
    LinearLayout billdet_lay;
    /**
     * Made visible before each API call. Every getResponse path that gets past the view check
     * hides it again.
     */
    @BindView(R.id.bbpsd_process_screen)
    LinearLayout bbpsd_process_screen;
    @BindView(R.id.bbpsd_billdate_tag)
    TextView bbpsd_billdate_tag;
    @BindView(R.id.bbpsd_billdate_value)
    TextView bbpsd_billdate_value;
    @BindView(R.id.bbpsd_billno_tag)
    TextView bbpsd_billno_tag;
    @BindView(R.id.bbpsd_billno_value)
    TextView bbpsd_billno_value;
    @BindView(R.id.bbpsd_billperiod_tag)
    TextView bbpsd_billperiod_tag;
    @BindView(R.id.bbpsd_billperiod_value)
    TextView bbpsd_billperiod_value;
    @BindView(R.id.bbpsd_billduedate_tag)
    TextView bbpsd_billduedate_tag;
    @BindView(R.id.bbpsd_billduedate_value)
    TextView bbpsd_billduedate_value;
    @BindView(R.id.bbpsd_inichannel_tag)
    TextView bbpsd_inichannel_tag;
    @BindView(R.id.bbpsd_inichannel_value)
    TextView bbpsd_inichannel_value;
    @BindView(R.id.bbpsd_consname_tag)
    TextView bbpsd_consname_tag;
    @BindView(R.id.bbpsd_consname_value)
    TextView bbpsd_consname_value;
    @BindView(R.id.bbpsd_finamt_tag)
    TextView bbpsd_finamt_tag;
    @BindView(R.id.bbpsd_finamt_value)
    TextView bbpsd_finamt_value;
    @BindView(R.id.bbpsd_payermob_tag)
    TextView bbpsd_payermob_tag;
    @BindView(R.id.bbpsd_payermob_value)
    TextView bbpsd_payermob_value;
    @BindView(R.id.bbpsd_payername_tag)
    TextView bbpsd_payername_tag;
    @BindView(R.id.bbpsd_payername_value)
    TextView bbpsd_payername_value;
    @BindView(R.id.bbpsd_paymode_tag)
    TextView bbpsd_paymode_tag;
    @BindView(R.id.bbpsd_paymode_value)
    TextView bbpsd_paymode_value;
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

    /**
     * Arguments from the caller, read here and again by the Done button, the fee reply and the
     * payment call. getString returns null for a missing key, and the .equals calls on
     * fetchRequirement and the param names would then throw.
     */
    private Bundle bundle;
    private View Mroot;
    private Unbinder unbinder;
    /**
     * Holds "convFee" or "BillPayment", set just before the matching request. Only the latest
     * value is kept, and getResponse reads every reply by it.
     */
    private String api_name = "";
    /**
     * Amount sent to both the fee and payment calls, and passed to the receipt as billAmt. It
     * starts at 0.0, so the first Done with a valid amount always differs from it and triggers a
     * fee fetch.
     */
    private Double payAmt = 0.0;
    /**
     * Set when the Done button had to fetch the fee for a changed amount; the fee reply then asks
     * for confirmation.
     */
    private boolean payAfterFee = false;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_billdetails,null);

        // Binding must come before any bound field is used below.
        unbinder = ButterKnife.bind(this,Mroot);

        bundle = getArguments();
        bbpsd_billctg_value.setText(bundle.getString("billerCategoryName"));
        // Shown as "name (id)", built from two argument keys.
        bbpsd_billername_value.setText(bundle.getString("billerName") + " (" + bundle.getString("billerId") + ")");
        bbpsd_paramsa_tag.setText(bundle.getString("parama"));
        bbpsd_paramsa_value.setText(bundle.getString("paramvaluea"));

        // "NA" marks an unused parameter slot, which keeps its row in the layout's default
        // visibility.
        if(!bundle.getString("paramb").equals("NA"))
        {
            bbpsd_paramsb_tag.setText(bundle.getString("paramb"));
            bbpsd_paramsb_value.setText(bundle.getString("paramvalueb"));
            bbpsd_paramsb_lay.setVisibility(View.VISIBLE);
        }

        if(!bundle.getString("paramc").equals("NA"))
        {
            bbpsd_paramsc_tag.setText(bundle.getString("paramc"));
            bbpsd_paramsc_value.setText(bundle.getString("paramvaluec"));
            bbpsd_paramsc_lay.setVisibility(View.VISIBLE);
        }

        if(!bundle.getString("paramd").equals("NA"))
        {
            bbpsd_paramsd_tag.setText(bundle.getString("paramd"));
            bbpsd_paramsd_value.setText(bundle.getString("paramvalued"));
            bbpsd_paramsd_lay.setVisibility(View.VISIBLE);
        }

        if(!bundle.getString("parame").equals("NA"))
        {
            bbpsd_paramse_tag.setText(bundle.getString("parame"));
            bbpsd_paramse_value.setText(bundle.getString("paramvaluee"));
            bbpsd_paramse_lay.setVisibility(View.VISIBLE);
        }
        // "M": the bill details come from the arguments and the amount is fixed to billAmt. Any
        // other value shows the amount input instead.
        if(bundle.getString("fetchRequirement").equals("M"))
        {
            bbpsd_billdate_value.setText(bundle.getString("billdate"));
            bbpsd_billno_value.setText(bundle.getString("billNo"));
            bbpsd_billperiod_value.setText(bundle.getString("billPeriod"));
            bbpsd_billduedate_value.setText(bundle.getString("duedate"));
            bbpsd_inichannel_value.setText(bundle.getString("initiatingChannel"));
            bbpsd_consname_value.setText(bundle.getString("consumerName"));
            payAmt = bundle.getDouble("billAmt");
            // The plain Double string is displayed, e.g. 250 shows as "250.0".
            bbpsd_totamt_value.setText("" + bundle.getDouble("billAmt"));
            billdet_lay.setVisibility(View.VISIBLE);
        }
        else
        {
            bbpsd_quickpayamount_input.setVisibility(View.VISIBLE);
            bbpsd_quickpayamount_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    // The event is null for IME actions, so the Enter-key test checks for null
                    // before reading the key code.
                    if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))
                    {
                        // An empty amount clears the fee and final-amount text so that no stale
                        // total stays on screen.
                        if(bbpsd_quickpayamount_input.getText().toString().equals(""))
                        {
                            payAmt = 0.0;
                            bbpsd_confee_value.setText("");
                            bbpsd_finamt_value.setText("");
                            AppUtilities.showMessageDialog(getActivity(),"Amount is mandatory !");
                        }
                        else if(parseQuickPayAmount() < 10)
                        {
                            payAmt = parseQuickPayAmount();
                            bbpsd_confee_value.setText("");
                            bbpsd_finamt_value.setText("");
                            AppUtilities.showMessageDialog(getActivity(),"Minimum pay amount is 10 Rs !");
                        }
                        else
                        {
                            try
                            {
                                payAmt = Double.valueOf(bbpsd_quickpayamount_input.getText().toString());
                                // A fee request started from the keyboard only fills in the fee
                                // and total, so the reply must not open the confirmation dialog.
                                payAfterFee = false;
                                getConFeeFetch();
                            }
                            catch (Exception e)
                            {
                                throw  e;
                            }
                        }
                    }
                    // Returning false leaves the action unconsumed, so the default IME handling
                    // still runs.
                    return false;
                }
            });
        }

        bbpsd_payermob_value.setText(bundle.getString("payerMob"));
        bbpsd_payername_value.setText(bundle.getString("payerName"));
        bbpsd_paymode_value.setText(bundle.getString("payMode"));

        // Done after all fields are filled, so the fee reply only has to write the fee and total
        // for billAmt.
        if(bundle.getString("fetchRequirement").equals("M"))
        {
            getConFeeFetch();
        }

        return Mroot;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbinder is null only if onCreateView never reached the bind call.
        if (unbinder != null)
        {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.bbpsd_done_btn)
    void bbpsPay()
    {
        // In "M" mode the fee was requested when the view was created, so Done goes straight to
        // confirmation.
        if(bundle.getString("fetchRequirement").equals("M"))
        {
            showpayDialog();
        }
        else
        {
            if(bbpsd_quickpayamount_input.getText().toString().equals(""))
            {
                AppUtilities.showMessageDialog(getActivity(),"Amount is mandatory !");
            }
            else if(parseQuickPayAmount() < 10)
            {
                AppUtilities.showMessageDialog(getActivity(),"Minimum pay amount is 10 Rs !");
            }
            else if(payAmt.doubleValue() != parseQuickPayAmount())
            {
                payAmt = parseQuickPayAmount();
                payAfterFee = true;
                getConFeeFetch();
            }
            else
            {
                showpayDialog();
            }
        }

    }

    /**
     * Parses the typed amount, returning 0.0 for text Double.valueOf rejects. Forms it accepts,
     * such as "1e2" (100), pass the minimum check.
     */
    private double parseQuickPayAmount()
    {
        try
        {
            return Double.valueOf(bbpsd_quickpayamount_input.getText().toString());
        }
        catch (NumberFormatException e)
        {
            return 0.0;
        }
    }

    @Override
    public void getResponse(String response)
    {
        // A reply that arrives after the view is destroyed is dropped, since the bound views are
        // no longer usable.
        if (getView() == null)
        {
            return;
        }
        // Replies containing "Error: " are treated as failures and shown verbatim.
        if(response.contains("Error: ")) //Api error occured
        {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else  //Parse actual api data
        {
            JSONArray parent_array;
            JSONObject main_obj;

            try
            {
                // The reply must be a JSON array, and only its first object is read.
                parent_array = new JSONArray(response);
                String[] resMsgArray;
                // An empty array hides the progress layout and shows a message.
                if (parent_array.length() != 0)
                {
                    main_obj = parent_array.getJSONObject(0);

                    if(api_name.equals("convFee")) //get charge fee
                    {
                        // The flag is copied and cleared before any field is read, so a failed or
                        // unparsable fee reply does not leave a pending confirmation for a later
                        // reply.
                        boolean confirm = payAfterFee;
                        payAfterFee = false;
                        if (main_obj.getString("Status").equals("S"))
                        {
                            bbpsd_confee_value.setText(main_obj.getString("TxnFee") + " Rs");
                            if(bundle.getString("fetchRequirement").equals("M"))
                            {
                                // Final amount = base amount + TxnFee, which is parsed from a
                                // string. For example, billAmt 200 with TxnFee "5" shows 205.0.
                                bbpsd_finamt_value.setText((bundle.getDouble("billAmt") + Double.valueOf(main_obj.getString("TxnFee"))) + "");
                            }
                            else
                            {
                                // Re-parses the typed text rather than using payAmt. If that text
                                // no longer parses, the generic catch below hides the progress and
                                // shows an error.
                                bbpsd_finamt_value.setText((Double.valueOf(bbpsd_quickpayamount_input.getText().toString()) + Double.valueOf(main_obj.getString("TxnFee"))) + "");
                            }
                            bbpsd_process_screen.setVisibility(View.GONE);
                            // Only a fee request started by the Done button continues to the
                            // confirmation dialog.
                            if(confirm)
                            {
                                showpayDialog();
                            }
                        }
                        else
                        {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                    else if(api_name.equals("BillPayment")) //bill payment process
                    {
                        if (main_obj.getString("Status").equals("S"))
                        {
                            if (main_obj.getString("Status").equals("S"))
                            {
                                JSONObject data = main_obj.getJSONObject("Data");

                                String TxnId = main_obj.getString("TxnId");

                                // responseMsg is split on both "|" and "&" by turning every "|"
                                // into "&" first. Indexes 7 and 3 are read, so fewer than 8 pieces
                                // throws, and the generic catch handles it.
                                resMsgArray = data.getString("responseMsg").replace("|", "&").split("&");

                                // Receipt arguments are copied from this fragment's arguments plus
                                // reply fields. billAmt here is payAmt, the amount actually sent.
                                Bundle _bundle = new Bundle();
                                _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                                _bundle.putString("billerName", bundle.getString("billerName"));
                                _bundle.putString("billerId", bundle.getString("billerId"));
                                _bundle.putString("TxnStatus", main_obj.getString("TxnStatus"));
                                _bundle.putString("paramNamea", bundle.getString("parama"));
                                _bundle.putString("paramvaluea", bundle.getString("paramvaluea"));

                                _bundle.putString("ReferenceNo", resMsgArray[7]);
                                _bundle.putString("descr", resMsgArray[3]);

                                _bundle.putString("fetchRequirement", bundle.getString("fetchRequirement"));
                                _bundle.putString("payerMob", bundle.getString("payerMob"));
                                _bundle.putString("payerName", bundle.getString("payerName"));
                                _bundle.putDouble("billAmt", payAmt);
                                _bundle.putString("TxnId", TxnId);

                                Fragment frag = new BBPSReceiptFrag();
                                frag.setArguments(_bundle);

                                // Replaces whatever is in R.id.container with the receipt. commit
                                // is asynchronous, so the progress layout below is still hidden on
                                // this fragment's view.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, frag);
                                transaction.commit();
                            }
                            else
                            {
                                bbpsd_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }

                            bbpsd_process_screen.setVisibility(View.GONE);
                        }
                        else
                        {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                    else
                    {
                        // Any other api_name value just shows the reply's Description.
                        bbpsd_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }

                }
                else
                {
                    // An empty array hides the progress layout and shows a message.
                    bbpsd_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }
            }
            catch (JSONException e) //catch json parse error
            {
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
            catch (Exception e)   //catch other errors
            {
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Requests the fee for the current payAmt, whose reply is read by the "convFee" branch of
     * getResponse. Callers set payAmt, and the Done path sets payAfterFee, before calling. If the
     * device is offline, those values stay set even though no request is made.
     */
    private void getConFeeFetch()
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // api_name must be set before the request so that the reply is read as a fee
                // reply.
                this.api_name = "convFee";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.GetTransactionFees(payAmt, this);
            }
        }
        catch (Exception e)
        {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }

    }

    /**
     * Confirmation step before payment. The dialog cannot be cancelled by back or outside touches,
     * so only its two buttons close it, and only "DONE" starts payBBPSBill.
     */
    private void showpayDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.alert_title));
        builder.setMessage("Are you sure to pay ?");

        String negativeText = getActivity().getResources().getString(R.string.cancel_tag);
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("DONE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface _dialog, int which) {
                payBBPSBill();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        try
        {
            dialog.show();
        } catch (WindowManager.BadTokenException e) //suppress error
        {
        }
    }

    /**
     * Sends the payment for payAmt with the argument values, and its reply is read by the
     * "BillPayment" branch of getResponse. Keys absent from the arguments are passed as null.
     */
    private void payBBPSBill()
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else
            {
                this.api_name = "BillPayment";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                // fetchRequirement "N" sends "Y" for the flag argument, and any other value,
                // including "M", sends "N".
                BBPSAPIMethod.BillPayment(bundle.getString("ReferenceNo"),bundle.getString("payerName"),bundle.getString("payerMob"),bundle.getString("payerEmail"),bundle.getString("paramvaluea"),bundle.getString("paramvalueb"),bundle.getString("paramvaluec"),bundle.getString("paramvalued"),bundle.getString("paramvaluee"),bundle.getString("fetchRequirement").equals("N") ? "Y" : "N",bundle.getString("billerId"),bundle.getString("billerName"),bundle.getString("billNo"),bundle.getString("billPeriod"),bundle.getString("duedate"),bundle.getString("billdate"),payAmt,this);
            }
        }
        catch (Exception e)
        {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }



}
