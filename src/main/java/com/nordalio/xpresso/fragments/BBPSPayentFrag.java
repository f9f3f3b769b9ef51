/*
 * Shows a bill's details from the fragment arguments, fetches the convenience fee for the bill
 * amount as soon as the view is created, and submits the payment when the done button is tapped.
 * Both requests go through BBPSAPIMethod with this fragment as the callback, and api_name is set
 * just before each one so getResponse knows which reply it is parsing. A progress layout is shown
 * while a request is pending and hidden on each reply path. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Load BBPS Payment process screen with required resource
 * Implemented ButterKnife for easy view binding
 **/

public class BBPSPayentFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    private Unbinder unbinder;
    private Bundle bundle;
    /**
     * Name of the request being awaited, "convFee" or "BillPayment". Only one name is held, so a
     * reply is read according to whichever request was started last.
     */
    private String api_name="";
    /**
     * Bill amount from the arguments, sent unchanged to both the fee request and the payment; the
     * fee is never added to it.
     */
    private Double payAmt=0.0;
    @BindView(R.id.bbpsd_params_value)
    TextView bbpsd_params_value;
    @BindView(R.id.bbpsd_billdate_value)
    TextView bbpsd_billdate_value;
    @BindView(R.id.bbpsd_billno_value)
    TextView bbpsd_billno_value;
    @BindView(R.id.bbpsd_billperiod_value)
    TextView bbpsd_billperiod_value;
    @BindView(R.id.bbpsd_billduedate_value)
    TextView bbpsd_billduedate_value;
    @BindView(R.id.bbpsd_consname_value)
    TextView bbpsd_consname_value;
    @BindView(R.id.bbpsd_confee_value)
    TextView bbpsd_confee_value;
    @BindView(R.id.bbpsd_payermob_value)
    TextView bbpsd_payermob_value;
    @BindView(R.id.bbpsd_payername_value)
    TextView bbpsd_payername_value;
    @BindView(R.id.bbpsd_paymode_value)
    TextView bbpsd_paymode_value;
    @BindView(R.id.bbpsd_inichannel_value)
    TextView bbpsd_inichannel_value;
    @BindView(R.id.bbpsd_totamt_value)
    TextView bbpsd_totamt_value;

    /**
     * Label and value pairs. Only the params label gets its text from the arguments; the other
     * labels keep their layout text.
     */
    @BindView(R.id.bbpsd_billctg_tag)
    TextView bbpsd_billctg_tag;
    @BindView(R.id.bbpsd_billctg_value)
    TextView bbpsd_billctg_value;
    @BindView(R.id.bbpsd_billername_tag)
    TextView bbpsd_billername_tag;
    @BindView(R.id.bbpsd_billername_value)
    TextView bbpsd_billername_value;
    @BindView(R.id.bbpsd_params_tag)
    TextView bbpsd_params_tag;

    @BindView(R.id.bbpsd_billdate_tag)
    TextView bbpsd_billdate_tag;
    @BindView(R.id.bbpsd_billno_tag)
    TextView bbpsd_billno_tag;
    @BindView(R.id.bbpsd_billperiod_tag)
    TextView bbpsd_billperiod_tag;
    @BindView(R.id.bbpsd_billduedate_tag)
    TextView bbpsd_billduedate_tag;
    @BindView(R.id.bbpsd_consname_tag)
    TextView bbpsd_consname_tag;
    @BindView(R.id.bbpsd_confee_tag)
    TextView bbpsd_confee_tag;
    @BindView(R.id.bbpsd_payername_tag)
    TextView bbpsd_payername_tag;
    @BindView(R.id.bbpsd_payermob_tag)
    TextView bbpsd_payermob_tag;
    @BindView(R.id.bbpsd_paymode_tag)
    TextView bbpsd_paymode_tag;
    @BindView(R.id.bbpsd_inichannel_tag)
    TextView bbpsd_inichannel_tag;
    @BindView(R.id.bbpsd_totamt_tag)
    TextView bbpsd_totamt_tag;

    @BindView(R.id.bbpsd_done_btn)
    Button bbpsd_done_btn;
    @BindView(R.id.bbpsd_process_screen)
    LinearLayout bbpsd_process_screen;
    @BindView(R.id.bbpsd_finamt_tag)
    TextView bbpsd_finamt_tag;
    @BindView(R.id.bbpsd_finamt_value)
    TextView bbpsd_finamt_value;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot=inflater.inflate(R.layout.fragment_billdetails,null);
        unbinder = ButterKnife.bind(this,Mroot);
        // Every displayed value comes from these arguments. A missing string key yields null,
        // which setText shows as empty text.
        bundle=getArguments();
        bbpsd_billctg_value.setText(bundle.getString("billerCategoryName"));
        bbpsd_billername_value.setText(bundle.getString("billerName"));
        bbpsd_params_tag.setText(bundle.getString("param"));
        bbpsd_params_value.setText(bundle.getString("paramvalue"));
        bbpsd_billdate_value.setText(bundle.getString("billdate"));
        bbpsd_billno_value.setText(bundle.getString("billNo"));
        bbpsd_billperiod_value.setText(bundle.getString("billPeriod"));
        bbpsd_billduedate_value.setText(bundle.getString("duedate"));
        bbpsd_consname_value.setText(bundle.getString("consumerName"));
        bbpsd_payermob_value.setText(bundle.getString("payerMob"));
        bbpsd_payername_value.setText(bundle.getString("payerName"));
        bbpsd_paymode_value.setText(bundle.getString("payMode"));
        bbpsd_inichannel_value.setText(bundle.getString("initiatingChannel"));
        // Concatenation uses Java's default double formatting, so 450 shows as "450.0". getDouble
        // returns 0.0 when the key is absent.
        bbpsd_totamt_value.setText(""+bundle.getDouble("billAmt"));
        payAmt=bundle.getDouble("billAmt");
        // The fee request starts as soon as the views are filled. Its reply, handled in
        // getResponse, fills in the fee and the final amount.
        getConFeeFetch();
        return Mroot;
    }

    /**
     * The fragment can outlive its view, so unbinding here clears the bound fields while a request
     * may still be pending.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.bbpsd_done_btn)
    void bbpsPay(){
        payBBPSBill();
    }

    @Override
    public void getResponse(String s) {
        Log.e(api_name,s);
        // A reply can arrive after the view is destroyed. At that point the bound fields are null,
        // so the method returns before touching them.
        if (getView() == null) {
            return;
        }
        // Any reply containing "Error: " is treated as a failure message and shown as it is,
        // without JSON parsing.
        if(s.contains("Error: ")){
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),s);
        }else {
            try
            {
                // Only the first object of a JSON array is read. With an empty array the progress
                // layout is hidden and a message is shown.
                JSONArray parent_array = new JSONArray(s);
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_name.equals("convFee")) {
                        // "S" shows TxnFee and the bill amount plus the fee, then hides the
                        // progress layout. Any other status shows Description. A missing Status,
                        // TxnFee or Description key throws JSONException, which ends in the error
                        // dialog.
                        if (main_obj.getString("Status").equals("S")) {
                            bbpsd_confee_value.setText(main_obj.getString("TxnFee") + " Rs");
                            // TxnFee arrives as a string and is parsed before the addition: a bill
                            // amount of 450.0 with TxnFee "12.50" gives "462.5".
                            bbpsd_finamt_value.setText((bundle.getDouble("billAmt") + Double.valueOf(main_obj.getString("TxnFee"))) + "");
                            bbpsd_process_screen.setVisibility(View.GONE);
                        } else {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }else if(api_name.equals("BillPayment")){
                        // A successful payment only hides the progress layout; no confirmation is
                        // shown and the screen stays as it is.
                        if (main_obj.getString("Status").equals("S")) {
                            bbpsd_process_screen.setVisibility(View.GONE);
                        } else {
                            bbpsd_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }else {
                        // Reached only if api_name matches neither request name; the reply's
                        // Description is shown.
                        bbpsd_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                }else {
                    bbpsd_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }

            } catch (JSONException e) {
                // A reply that is not a JSON array, or whose first element is not an object, ends
                // here.
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }catch (Exception ex){
                // Catches the remaining failures, such as a TxnFee value that Double.valueOf
                // cannot parse.
                bbpsd_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }
    }

    private void getConFeeFetch() {
        try {
            // Without a network, the request is never sent and the progress layout stays hidden,
            // so the fee and final amount are not filled in.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // api_name must be set before the call, so the reply, whenever it comes, is routed
                // to the fee branch.
                api_name="convFee";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.GetTransactionFees(payAmt, this);
            }
        } catch (Exception e) {
            // Covers failures thrown while starting the request, whether from the network check or
            // from BBPSAPIMethod.
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }
    private void payBBPSBill() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // Sending the payment replaces api_name, so a fee reply still pending would then
                // be read by the BillPayment branch.
                api_name="BillPayment";
                bbpsd_process_screen.setVisibility(View.VISIBLE);
                // Sends the argument values, including ReferenceNo, payerEmail and billerId, which
                // are not displayed. payAmt is passed as the amount, which is the bill amount
                // without the fee.
                BBPSAPIMethod.BillPayment(bundle.getString("ReferenceNo"),bundle.getString("payerName"),
                        bundle.getString("payerMob"),bundle.getString("payerEmail"),bundle.getString("paramvalue"),
                        bundle.getString("consumerName"),bundle.getString("billerId"),bundle.getString("billerName"),
                        bundle.getString("billNo"),bundle.getString("billPeriod"),bundle.getString("duedate"),
                        bundle.getString("billdate"),payAmt,this);
            }
        } catch (Exception e) {
            bbpsd_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

}
