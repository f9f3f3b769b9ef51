/*
 * OTP confirmation screen for deleting a beneficiary, driven by the benef_id and remitter_id
 * arguments. The action button is enabled once the Pinview reports entered data. otpverify sends
 * the OTP with benefDeleteVerify, and otpResend repeats benefDelete to get a new one. Each records
 * in api_tag which request is pending, so getResponse can read the matching reply shape. A
 * confirmed deletion replaces this screen with BenefListFrag, passing the same arguments on.
 */
package com.smart.pay.fragments;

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
import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BenefDelFrag extends Fragment implements ApiDataInterface {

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
     * Set to this in onCreateView and passed to both API calls, so both replies come back to
     * getResponse.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Holds "verifyotp" or "resend"; it is set just before each request, and getResponse branches
     * on it, so a reply is parsed for the request that was sent last.
     */
    private String api_tag = "";
    /**
     * Empty until the Pinview reports data; otpverify refuses to send while it is empty.
     */
    private String otp_value = "";
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_benef_delete_otp, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // The arguments bundle supplies both ids for each request and is forwarded to
        // BenefListFrag after deletion.
        bundle = getArguments();
        // Disabled until the first entry event, so the verify request cannot be sent before any
        // OTP exists.
        benefdelotp_action_btn.setEnabled(false);
        benefdelotp_input.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                otp_value = pinview.getValue();
                benefdelotp_action_btn.setEnabled(true);
            }
        });
        return Mroot;
    }

    @OnClick(R.id.benefdelotp_action_btn)
    void otpverify() {
        // Only emptiness is checked here; the OTP's length or format is left to the server.
        if (!otp_value.equals("")) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay is shown before the request; every branch of getResponse hides
                    // it again.
                    benefdel_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "verifyotp";
                    MoneyTransferAPIMethod.benefDeleteVerify(bundle.getString("benef_id"), otp_value, bundle.getString("remitter_id"), apiDataInterface);
                }
            } catch (Exception e) {
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        } else {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        }
    }

    @OnClick(R.id.benefdelotp_resendbtn)
    void otpResend() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                benefdel_process_screen.setVisibility(View.VISIBLE);
                api_tag = "resend";
                // The resend repeats the delete request with the same ids, and its reply is read
                // as a "resend" reply.
                MoneyTransferAPIMethod.benefDelete(bundle.getString("benef_id"), bundle.getString("remitter_id"), apiDataInterface);
            }
        } catch (Exception e) {
            benefdel_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }


    @Override
    public void getResponse(String response) {
        // Failure text containing "Error: " is shown as it is, without JSON parsing.
        if (response.contains("Error: ")) {
            benefdel_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("resend")) {
                        // On Status "F" the top-level message is shown; otherwise the Data
                        // object's data text is shown for any statuscode, and the screen stays
                        // open for OTP entry.
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefdel_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONObject DATA_obj =main_obj.getJSONObject("Data");
                            if (DATA_obj.getString("statuscode").equals("TXN")) {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("data"));
                            } else {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("data"));
                            }
                        }
                    }
                    else if (api_tag.equals("verifyotp")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefdel_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            main_obj.getJSONObject("Data");
                            JSONObject obj=main_obj.getJSONObject("Data");
                            // "TXN" means the deletion is confirmed: the message is shown and the
                            // screen is replaced by BenefListFrag without a back-stack entry, so
                            // Back does not return to this OTP screen.
                            if(obj.getString("statuscode").equals("TXN")){
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.get("data").toString());
                                    FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                                    Fragment frag=new BenefListFrag();
                                    frag.setArguments(bundle);
                                    transaction.replace(R.id.container, frag);
                                    transaction.commit();
                            }else{
                                benefdel_process_screen.setVisibility(View.GONE);
                                // Any other statuscode shows Data's status field and keeps the OTP
                                // screen open for another try.
                                AppUtilities.showMessageDialog(getActivity(), obj.get("status").toString());
                            }
                        }
                    }
                } else {
                    // An empty reply array hides the overlay and shows a fixed not-found message.
                    benefdel_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // A malformed or unexpected reply hides the overlay and shows the exception
                // through the shared error dialog.
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
