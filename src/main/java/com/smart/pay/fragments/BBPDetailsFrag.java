/*
 * Collects the customer reference values a chosen biller needs, plus the payer's details, then
 * either asks the server for the bill or goes straight to the payment screen. onCreateView reads
 * the caller's argument bundle, fills the biller labels, sets up to five reference inputs (a to
 * e), and counts the configured ones in paramsNum. The proceed click runs isValidate over that
 * many fields and then checks the payer. When fetchRequirement is "N" it opens BBPSPayentFrag at
 * once with placeholder bill data. Otherwise getBillFetch sets api_name, shows the progress
 * overlay and calls the bill-fetch API, and getResponse uses api_name to parse the reply before
 * forwarding the fetched bill to the same payment fragment.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.BBPSAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so that the BBPSAPIMethod calls made below can hand their server
 * reply back to getResponse on this fragment.
 */
public class BBPDetailsFrag extends Fragment implements ApiDataInterface{

    /**
     * ButterKnife fills these view fields inside onCreateView, so they must not be touched before
     * that bind call has run.
     */
    @BindView(R.id.bbp_billername_value)
    TextView bbp_billername_value;
    @BindView(R.id.bbp_billerctg_value)
    TextView bbp_billerctg_value;
    @BindView(R.id.bbp_billerid_value)
    TextView bbp_billerid_value;
    /**
     * The five reference inputs a to e each pair with bundle keys ending in the same letter:
     * paramName, dataType and regex (for example paramNamec, dataTypec and regexc for
     * bbp_cusrefc_input).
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
    /**
     * Payer name, mobile and email inputs. Name and mobile are checked in bbpSubmit; email is
     * optional and is sent as "NA" to the payment screen when left empty.
     */
    @BindView(R.id.bbp_payname_input)
    EditText bbp_payname_input;
    @BindView(R.id.bbp_paymob_input)
    EditText bbp_paymob_input;
    @BindView(R.id.bbp_emailid_input)
    EditText bbp_emailid_input;
    @BindView(R.id.bbp_proceed_btn)
    Button bbp_proceed_btn;
    /**
     * Progress overlay made visible only when a bill fetch starts. Every failure path in
     * getBillFetch's catch and in getResponse hides it again, so the form becomes usable after an
     * error.
     */
    @BindView(R.id.bbpdetails_process_screen)
    LinearLayout bbpdetails_process_screen;



    private View Mroot;

    /**
     * Tag for the request in flight, which getResponse reads to choose how to parse the reply. It
     * is set to "BillFetch" or "convFee" just before the matching API call, so it must be assigned
     * before the request is sent.
     */
    private String api_name = "";

    /**
     * Caller's arguments, kept for the fragment's whole life. The validators, the submit handler
     * and the response parser all read biller names, field names, regexes and fetchRequirement
     * from it.
     */
    private Bundle bundle;

    /**
     * Number of configured reference fields, from 1 to 5. It is set in onCreateView and decides
     * how many checkparams methods isValidate runs.
     */
    private int paramsNum = 0;

    public BBPDetailsFrag() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_billpay_details, null);
        // Binding has to happen before any of the bound views below are read or configured.
        ButterKnife.bind(this,Mroot);

        bundle = this.getArguments();

        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));
        bbp_billername_value.setText(bundle.getString("billerName"));
        bbp_billerid_value.setText(bundle.getString("billerId"));
        bbp_billerctg_value.setText(bundle.getString("billerCategoryName"));


        // Field a is always used. Its input type changes only for NUMERIC or ALPHANUMERIC; any
        // other dataTypea keeps the input type defined in the layout.
        bbp_cusrefa_input.setHint(bundle.getString("paramNamea"));
        if(bundle.getString("dataTypea").equals("NUMERIC")){
            bbp_cusrefa_input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if(bundle.getString("dataTypea").equals("ALPHANUMERIC")){
            bbp_cusrefa_input.setInputType(InputType.TYPE_CLASS_TEXT);

        }
        // The count restarts at 1 each time the view is created, so recreating the view does not
        // add to a previous count.
        paramsNum = 1;

        // A parameter name of "NA" marks an unused slot, and its input is left as the layout
        // defines it. If b and c have names and d and e are "NA", paramsNum ends at 3.
        if(!bundle.getString("paramNameb").equals("NA")) {
            bbp_cusrefb_input.setHint(bundle.getString("paramNameb"));

            if(bundle.getString("dataTypeb").equals("NUMERIC")){
                bbp_cusrefb_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(bundle.getString("dataTypeb").equals("ALPHANUMERIC")) {
                bbp_cusrefb_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefb_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }
        if(!bundle.getString("paramNamec").equals("NA")) {
            bbp_cusrefc_input.setHint(bundle.getString("paramNamec"));
            if(bundle.getString("dataTypec").equals("NUMERIC")){
                bbp_cusrefc_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(bundle.getString("dataTypec").equals("ALPHANUMERIC")) {
                bbp_cusrefc_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefc_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }
        if(!bundle.getString("paramNamed").equals("NA")) {
            bbp_cusrefd_input.setHint(bundle.getString("paramNamed"));
            if(bundle.getString("dataTyped").equals("NUMERIC")){
                bbp_cusrefd_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(bundle.getString("dataTyped").equals("ALPHANUMERIC")) {
                bbp_cusrefd_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefd_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }
        if(!bundle.getString("paramNamee").equals("NA")) {
            bbp_cusrefe_input.setHint(bundle.getString("paramNamee"));
            if(bundle.getString("dataTypee").equals("NUMERIC")){
                bbp_cusrefe_input.setInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(bundle.getString("dataTypee").equals("ALPHANUMERIC")) {
                bbp_cusrefe_input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            bbp_cusrefe_input.setVisibility(View.VISIBLE);
            paramsNum++;
        }


        return Mroot;
    }

    /**
     * Runs the checks for fields a up to the paramsNum-th field, in letter order. && stops at the
     * first failure, so the user sees only one dialog. With paramsNum 3, a valid and b empty,
     * checkparamsB shows "<name> is mandatory ." and c is never checked. A count outside 1 to 5
     * returns false without any dialog.
     */
    private boolean isValidate(int paramsNum){
        boolean validate;
        if (paramsNum == 1){
            if (checkparamsA() ){
                validate = true;
            }else {
                validate = false;
            }
        }
        else if (paramsNum == 2){
            if (checkparamsA() && checkparamsB() ){
                validate = true;
            }else {
                validate = false;
            }
        }
        else if (paramsNum == 3){
            if (checkparamsA() && checkparamsB() && checkparamsC()){
                validate = true;
            }else {
                validate = false;
            }
        }
        else if(paramsNum == 4) {
            if (checkparamsA() && checkparamsB() && checkparamsC() && checkparamsD() ){
                validate = true;
            }else {
                validate = false;
            }
        }
        else if (paramsNum == 5){
            if (checkparamsA() && checkparamsB() && checkparamsC() && checkparamsD() && checkparamsE()){
                validate = true;
            }else {
                validate = false;
            }
        }
        else {
            validate = false;
        }
        return validate;
    }

    /**
     * An empty field fails with a "mandatory" dialog. Otherwise, a non-empty regexa must match the
     * whole text, because String.matches anchors both ends. An empty regexa accepts any text.
     */
    private boolean  checkparamsA(){
        boolean present;
        if(bbp_cusrefa_input.getText().toString().equals("")){
            present = false;
            AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramNamea")+" is mandatory .");
        }else{
            if (!bundle.getString("regexa").equals("")){
                if (bbp_cusrefa_input.getText().toString().matches(bundle.getString("regexa"))){
                   present = true;
                }else {
                    present = false;
                    AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramNamea")+" is not valid.");
                }
            }else {
                present = true;
            }
        }
        return present;
    }

    /**
     * Unlike field a, the empty-text failure applies only while the input is shown (it and every
     * ancestor visible). An empty but hidden field falls through to the regex test instead.
     */
    private boolean checkparamsB(){
        boolean present;
        if(bbp_cusrefb_input.getText().toString().equals("") && bbp_cusrefb_input.isShown()){
            present = false;
            AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramNameb")+" is mandatory .");
        }else{
            if (!bundle.getString("regexb").equals("")){
                if (bbp_cusrefb_input.getText().toString().matches(bundle.getString("regexb"))){
                    present = true;
                }else {
                    present = false;
                    AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramNameb")+" is not valid.");
                }
            }else {
                present = true;
            }
        }
        return present;
    }

    /**
     * Same rules as checkparamsB, applied to field c with regexc and paramNamec.
     */
    private boolean checkparamsC(){
        boolean present;
        if (bbp_cusrefc_input.getText().toString().equals("") && bbp_cusrefc_input.isShown()){
            present = false;
            AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramNamec")+" is mandatory .");
        }else {
            if (!bundle.getString("regexc").equals("")) {
                if (bbp_cusrefc_input.getText().toString().matches(bundle.getString("regexc"))) {
                    present = true;
                } else {
                    present = false;
                    AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamec") + " is not valid.");
                }
            } else {
                present = true;
            }
        }
        return present;
    }

    /**
     * Same rules as checkparamsB, applied to field d with regexd and paramNamed.
     */
    private boolean checkparamsD(){
        boolean present;
        if(bbp_cusrefd_input.getText().toString().equals("") && bbp_cusrefd_input.isShown()){
            present = false;
            AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramNamed")+" is mandatory .");
        }else{
            if (!bundle.getString("regexd").equals("")) {
                if (bbp_cusrefd_input.getText().toString().matches(bundle.getString("regexd"))) {
                    present = true;
                } else {
                    present = false;
                    AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamed") + " is not valid.");
                }
            } else {
                present = true;
            }
        }
        return present;
    }

    /**
     * Same rules as checkparamsB, applied to field e with regexe and paramNamee.
     */
    private boolean checkparamsE(){
        boolean present;
        if (bbp_cusrefe_input.getText().toString().equals("") && bbp_cusrefe_input.isShown()){
            present = false;
            AppUtilities.showMessageDialog(getActivity(),bundle.getString("paramNamee")+" is mandatory .");
        }else {
            if (!bundle.getString("regexe").equals("")) {
                if (bbp_cusrefe_input.getText().toString().matches(bundle.getString("regexe"))) {
                    present = true;
                } else {
                    present = false;
                    AppUtilities.showMessageDialog(getActivity(), bundle.getString("paramNamee") + " is not valid.");
                }
            } else {
                present = true;
            }
        }
        return present;
    }

    /**
     * Bound to the proceed button. Both branches check the payer in the same order: mobile
     * present, mobile at least 10 characters, name present. Only the length is tested, so "98765"
     * is rejected and any text of 10 or more characters passes.
     */
    @OnClick(R.id.bbp_proceed_btn)
    void bbpSubmit(){
         if(isValidate(paramsNum)){
             // Any fetchRequirement other than exactly "N" sends the user through the server bill
             // fetch first.
             if(!bundle.getString("fetchRequirement").equals("N")){
                 if(bbp_paymob_input.getText().toString().equals("")) {
                     AppUtilities.showMessageDialog(getActivity(), "Payer number is mandatory.");
                 }else if(bbp_paymob_input.getText().toString().length()<10){
                     AppUtilities.showMessageDialog(getActivity(), "Payer number is not valid.");

                 }else if(bbp_payname_input.getText().toString().equals("")){
                     AppUtilities.showMessageDialog(getActivity(), "Payer name is mandatory.");

                 }else getBillFetch();
             }else {

                 if(bbp_paymob_input.getText().toString().equals("")) {
                     AppUtilities.showMessageDialog(getActivity(), "Payer number is mandatory.");
                 }else if(bbp_paymob_input.getText().toString().length()<10){
                     AppUtilities.showMessageDialog(getActivity(), "Payer number is not valid.");

                 }else if(bbp_payname_input.getText().toString().equals("")){
                     AppUtilities.showMessageDialog(getActivity(), "Payer name is mandatory.");

                 }else {
                     // No bill was fetched on this path, so the bill fields are "NA", the amount
                     // is 0 and ReferenceNo is "NA" for the payment screen.
                     Bundle _bundle = new Bundle();
                     _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                     _bundle.putString("billerName", bundle.getString("billerName"));
                     _bundle.putString("billerId", bundle.getString("billerId"));
                     _bundle.putString("parama", bundle.getString("paramNamea"));
                     // Each value is sent as "name=value", or "NA" when the input is empty. With
                     // paramNamea "Consumer No" and input 12345 it becomes "Consumer No=12345".
                     _bundle.putString("paramvaluea", bbp_cusrefa_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNamea") + "=" + bbp_cusrefa_input.getText().toString());
                     _bundle.putString("paramb", bundle.getString("paramNameb"));
                     _bundle.putString("paramvalueb", bbp_cusrefb_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNameb") + "=" + bbp_cusrefb_input.getText().toString());
                     _bundle.putString("paramc", bundle.getString("paramNamec"));
                     _bundle.putString("paramvaluec", bbp_cusrefc_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNamec") + "=" + bbp_cusrefc_input.getText().toString());
                     _bundle.putString("paramd", bundle.getString("paramNamed"));
                     _bundle.putString("paramvalued", bbp_cusrefd_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNamed") + "=" + bbp_cusrefd_input.getText().toString());
                     _bundle.putString("parame", bundle.getString("paramNamee"));
                     _bundle.putString("paramvaluee", bbp_cusrefe_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNamee") + "=" + bbp_cusrefe_input.getText().toString());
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
                     _bundle.putString("payerEmail", bbp_emailid_input.getText().toString().equals("") ? "NA" : bbp_emailid_input.getText().toString());
                     _bundle.putString("payMode", "CASH");
                     _bundle.putString("ReferenceNo", "NA");
                     Fragment frag = new BBPSPayentFrag();
                     frag.setArguments(_bundle);
                     FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                     // Added to the back stack under this class name, so Back returns to this
                     // form.
                     transaction.replace(R.id.container,frag).addToBackStack(BBPDetailsFrag.class.getName());
                     transaction.commit();
                 }
             }
         }

    }

    /**
     * Tags the request as "convFee" before calling the API. getResponse then takes its
     * non-BillFetch branch and shows the reply's Description.
     */
    private void getConFeeFetch() {
        try {
            if (AppUtilities.isNetworkConnected(getActivity())) {

                api_name = "convFee";

                BBPSAPIMethod.GetTransactionFees(100,this);

            } else {
                // When offline, only a message is shown and no request is sent.
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    private void getBillFetch() {


        try {
            if (AppUtilities.isNetworkConnected(getActivity())) {
                // The tag and the overlay are set before the call, because the reply comes back
                // through getResponse, which reads api_name and hides the overlay.
                api_name = "BillFetch";
                bbpdetails_process_screen.setVisibility(View.VISIBLE);
                // Field a is always sent as "name=value", since validation has already required
                // it. Fields b to e become "NA" when empty, the same way as on the direct-pay
                // path.
                BBPSAPIMethod.BillFetch(bbp_payname_input.getText().toString(),
                        bbp_paymob_input.getText().toString(),
                        bbp_emailid_input.getText().toString(),
                        bundle.getString("paramNamea")+"="+bbp_cusrefa_input.getText().toString(),
                        bbp_cusrefb_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNameb") + "=" + bbp_cusrefb_input.getText().toString(),
                        bbp_cusrefc_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNamec") + "=" + bbp_cusrefc_input.getText().toString(),
                        bbp_cusrefd_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNamed") + "=" + bbp_cusrefd_input.getText().toString(),
                        bbp_cusrefe_input.getText().toString().equals("") ? "NA" : bundle.getString("paramNamee") + "=" + bbp_cusrefe_input.getText().toString(),
                        bundle.getString("billerId"),
                        this);

            } else {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)
                        + " app needs network connection ! Kindly switch on device network.");
            }
        } catch (Exception e) {
            // A failure while sending hides the overlay that was just shown, so the form becomes
            // usable again.
            bbpdetails_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is shown to the user as it is, without JSON parsing.
        if (response.contains("Error: ")) {
           bbpdetails_process_screen.setVisibility(View.GONE);
           AppUtilities.showMessageDialog(getActivity(),response);
        } else {
            try {

                // The reply must be a JSON array, and only its first element is read. An empty
                // array hides the progress screen and shows a message.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_name.equals("BillFetch")) {

                        // A Status other than "S" shows the server's Description and hides the
                        // overlay.
                        if (main_obj.getString("Status").equals("S")) {
                            JSONObject data = main_obj.getJSONObject("Data");
                            String ReferenceNo = main_obj.getString("ReferenceNo");
                            String resMsg = data.getString("responseMsg");
                            // responseMsg is split on both '|' and '&' by first turning every '|'
                            // into '&'. "Y" at index 1 marks a payable bill. Otherwise the text at
                            // index 3 is shown.
                            String[] resMsgArray = resMsg.replace("|","&").split("&");
                            if (resMsgArray[1].equals("Y")){
                                Bundle _bundle = new Bundle();
                                _bundle.putString("billerCategoryName", bundle.getString("billerCategoryName"));
                                _bundle.putString("billerName", bundle.getString("billerName"));
                                _bundle.putString("billerId", bundle.getString("billerId"));
                                _bundle.putString("parama", bundle.getString("paramNamea"));
                                // Unlike the direct-pay bundle in bbpSubmit, these param values
                                // are the raw input text, without the "name=" prefix or the "NA"
                                // substitution.
                                _bundle.putString("paramvaluea", bbp_cusrefa_input.getText().toString());
                                _bundle.putString("paramb", bundle.getString("paramNameb"));
                                _bundle.putString("paramvalueb", bbp_cusrefb_input.getText().toString());
                                _bundle.putString("paramc", bundle.getString("paramNamec"));
                                _bundle.putString("paramvaluec", bbp_cusrefc_input.getText().toString());
                                _bundle.putString("paramd", bundle.getString("paramNamed"));
                                _bundle.putString("paramvalued", bbp_cusrefd_input.getText().toString());
                                _bundle.putString("parame", bundle.getString("paramNamee"));
                                _bundle.putString("paramvaluee", bbp_cusrefe_input.getText().toString());
                                _bundle.putString("billdate",resMsgArray[17]);
                                _bundle.putString("duedate", resMsgArray[18]);
                                _bundle.putString("billNo", resMsgArray[19]);
                                _bundle.putString("billPeriod", resMsgArray[20]);
                                _bundle.putString("consumerName",resMsgArray[9]);
                                _bundle.putString("initiatingChannel",resMsgArray[6]);
                                // The amount field at index 16 is divided by 100, so "15050"
                                // becomes 150.5.
                                double amount = Double.parseDouble(resMsgArray[16])/100;
                                _bundle.putDouble("billAmt", amount );
                                _bundle.putString("payerMob", bbp_paymob_input.getText().toString());
                                _bundle.putString("payerName", bbp_payname_input.getText().toString());
                                _bundle.putString("payerEmail",bbp_emailid_input.getText().toString().equals("") ? "NA" : bbp_emailid_input.getText().toString());
                                _bundle.putString("payMode", "CASH");
                                // The ReferenceNo comes from the top-level reply object, not from
                                // Data, and is passed on to the payment screen.
                                _bundle.putString("ReferenceNo", ReferenceNo);
                                _bundle.putString("fetchRequirement",bundle.getString("fetchRequirement"));
                                Fragment frag = new BBPSPayentFrag();
                                frag.setArguments(_bundle);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container,frag).addToBackStack(BBPDetailsFrag.class.getName());
                                transaction.commit();
                            }else {
                                bbpdetails_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(),resMsgArray[3]);
                            }

                        }else {
                            bbpdetails_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }

                    }else {
                        // Replies to any request other than a bill fetch, such as "convFee", only
                        // show the Description, whatever the Status.
                        bbpdetails_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.getString("Description"));

                    }

                }else {
                    bbpdetails_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "No data received.");
                }

            }catch (JSONException e){
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);

            }catch (Exception e){
                bbpdetails_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);

            }

        }
    }
}
