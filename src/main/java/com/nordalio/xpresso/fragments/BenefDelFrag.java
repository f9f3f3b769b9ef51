/*
 * Runs the one-time-password step for removing a beneficiary. The user types a code into the pin
 * view, which enables the verify button. The verify and resend buttons each send a request through
 * MoneyTransferAPIMethod, with this fragment as the callback. Before each request, api_tag is set
 * to "verifyotp" or "resend" so getResponse knows how to read the reply. Beneficiary and remitter
 * ids come from the arguments bundle, which is handed on to BenefListFrag once verification
 * succeeds. Every path that finishes a request hides the progress overlay benefdel_process_screen.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.goodiebag.pinview.Pinview;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BenefDelFrag extends Fragment implements ApiDataInterface{
    private View Mroot;
    @BindView(R.id.benefdel_process_screen)
    LinearLayout benefdel_process_screen;
    @BindView(R.id.benefdelotp_input)
    Pinview benefdelotp_input;
    @BindView(R.id.benefdelotp_resendbtn)
    Button benefdelotp_resendbtn;
    @BindView(R.id.benefdelotp_action_btn)
    Button benefdelotp_action_btn;
    /**
     * Set just before each request and read by getResponse to choose a parse branch. A reply that
     * arrives while it is still empty matches neither branch.
     */
    private String api_tag="";
    /**
     * Holds the last complete code from the pin view. It stays empty until onDataEntered fires,
     * which is what otpverify checks before sending.
     */
    private String otp_value="";
    /**
     * Points at this fragment so that both API calls deliver their replies to getResponse.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * The fragment's arguments, read for "benef_id" and "remitter_id". Bundle.getString returns
     * null for a missing key, and that null is passed on to the API call.
     */
    private Bundle bundle;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_benef_delete_otp, null);
        // Must run before any bound field is touched, because it fills the @BindView fields and
        // wires the two @OnClick handlers.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bundle = getArguments();
        // The verify button starts disabled and is only enabled once the pin view reports a
        // completed entry.
        benefdelotp_action_btn.setEnabled(false);

        benefdelotp_input.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean b) {
                // Takes the pin view's whole current value. The boolean argument is not used.
                otp_value = pinview.getValue();
                benefdelotp_action_btn.setEnabled(true);
            }
        });

        return Mroot;
    }
    /**
     * Sends benefDelete again with the same ids and tags the reply "resend". Its reply only shows
     * a message and never navigates.
     */
    @OnClick(R.id.benefdelotp_resendbtn)
    void otpResend(){
        try{
            if (!AppUtilities.isNetworkConnected(getActivity())){
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+
                        " app needs network connection ! Kindly switch on device network.");
            }else{
                benefdel_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the call so it is already in place whenever getResponse
                // runs, even if the callback fires synchronously.
                api_tag = "resend";
                MoneyTransferAPIMethod.benefDelete(bundle.getString("benef_id"), bundle.getString("remitter_id"), apiDataInterface);
            }
        }catch (Exception ex){
            // The overlay is hidden on failure so the screen is not left blocked behind it.
            benefdel_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }
    /**
     * Rejects an empty code with a dialog. Otherwise, when the network is up, it shows the
     * overlay, tags the reply "verifyotp" and sends the beneficiary id, code and remitter id.
     */
    @OnClick(R.id.benefdelotp_action_btn)
    void otpverify(){
        if (!otp_value.equals("")){
            try{
                if (!AppUtilities.isNetworkConnected(getActivity())){
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+
                            " app needs network connection ! Kindly switch on device network.");
                }else{
                    benefdel_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "verifyotp";
                    MoneyTransferAPIMethod.benefDeleteVerify(bundle.getString("benef_id"), otp_value,bundle.getString("remitter_id"), apiDataInterface);
                }
            }catch (Exception ex){
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }else{
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        }
    }
    /**
     * Any reply containing "Error: " is shown as raw text. Otherwise the reply is parsed as a JSON
     * array and only element 0 is read.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")){
            benefdel_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        }else{
            try{
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("resend")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefdel_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            // Both the "TXN" outcome and any other statuscode show Data.data;
                            // neither one navigates.
                            if(DATA_obj.getString("statuscode").equals("TXN")){
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("data"));
                            }else{
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("data"));
                            }

                        }
                    }else if(api_tag.equals("verifyotp")){
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefdel_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONObject obj = main_obj.getJSONObject("Data");
                            // Only statuscode "TXN" counts as a completed deletion. It shows the
                            // message, then replaces the container with BenefListFrag, reusing the
                            // same bundle so the list reloads for the same remitter.
                            if(obj.getString("statuscode").equals("TXN")){
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.get("data").toString());
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag = new BenefListFrag();
                                frag.setArguments(bundle);
                                transaction.replace(R.id.container, frag);
                                transaction.commit();
                            }else{
                                benefdel_process_screen.setVisibility(View.GONE);
                                // For any other status code the message shown is taken from
                                // Data.status rather than Data.data.
                                AppUtilities.showMessageDialog(getActivity(), obj.get("status").toString());
                            }
                        }
                    }
                }else{
                    // An empty array gets a fixed message and no further handling.
                    benefdel_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }catch (JSONException jsonEx){
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jsonEx);
            }catch (Exception ex){
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

    }
}
