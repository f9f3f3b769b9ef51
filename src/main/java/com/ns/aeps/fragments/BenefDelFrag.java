/*
 * Confirms deletion of a beneficiary with an OTP, reading benef_id and remitter_id from the
 * fragment's arguments. Resend calls MoneyTransferAPIMethod.benefDelete, and verify calls
 * benefDeleteVerify with the entered pin. Both requests share the single callback getResponse, and
 * api_tag, set just before each request, tells it which reply shape to read. A successful verify
 * replaces this screen with BenefListFrag and passes on the same arguments.
 */
package com.ns.aeps.fragments;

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
import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;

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
     * Set to "resend" or "verifyotp" before each request, and getResponse branches on it. With any
     * other value, a non-empty reply is not acted on.
     */
    private String api_tag = "";
    /**
     * Filled only by the pin view callback; otpverify refuses to send while it is empty.
     */
    private String otp_value = "";
    private Bundle bundle;
    /**
     * Holds this fragment so the click handlers can pass it to the API methods as the callback.
     */
    private ApiDataInterface apiDataInterface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_benef_delete_otp, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // The arguments must hold benef_id and remitter_id; they are read on each request and
        // forwarded to BenefListFrag on success.
        bundle = getArguments();
        // Verify stays disabled until the pin view reports entered data, and nothing here disables
        // it again.
        benefdelotp_action_btn.setEnabled(false);
        benefdelotp_input.setPinViewEventListener(new Pinview.PinViewEventListener() {
            // Pinview calls this when entry completes; the value is stored and verify is enabled.
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                otp_value = pinview.getValue();
                benefdelotp_action_btn.setEnabled(true);
            }
        });
       return Mroot;
    }

    /**
     * Sends the delete request that the reply handler reads as an OTP resend. The tag is set
     * before the call so the reply takes the resend branch.
     */
    @OnClick(R.id.benefdelotp_resendbtn)
    void otpResend() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                benefdel_process_screen.setVisibility(View.VISIBLE);
                api_tag = "resend";
                MoneyTransferAPIMethod.benefDelete(bundle.getString("benef_id"),bundle.getString("remitter_id") , apiDataInterface);
            }
        } catch (Exception e) {
            benefdel_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.benefdelotp_action_btn)
    void otpverify() {
        // Guards against sending before any pin has been captured.
        if (!otp_value.equals("")) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    benefdel_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "verifyotp";
                    MoneyTransferAPIMethod.benefDeleteVerify(bundle.getString("benef_id"),otp_value,bundle.getString("remitter_id"), apiDataInterface);
                }
            } catch (Exception e) {
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        } else {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        }
    }

    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            benefdel_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // On failure, resend replies read a lowercase "description" key while verify
                    // replies read "Description", so each branch depends on the server using that
                    // exact case.
                    if (api_tag.equals("resend")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefdel_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            // Both statuscode outcomes show Data.data, so the dialog text is the
                            // only visible result of a resend.
                            if(DATA_obj.getString("statuscode").equals("TXN")){
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("data"));
                            }
                            else {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("data"));
                            }
                        }
                    } else if (api_tag.equals("verifyotp")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefdel_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            main_obj.getJSONObject("Data");
                            JSONObject obj = main_obj.getJSONObject("Data");
                            // Only statuscode "TXN" counts as deleted and navigates away.
                            // Otherwise Data.status is shown and the user stays on this screen.
                            if(obj.getString("statuscode").equals("TXN"))
                            {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.get("data").toString());
                                // The replacement is not added to the back stack, so Back cannot
                                // undo it. The same arguments Bundle is reused, so the list screen
                                // receives the remitter id.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag = new BenefListFrag();
                                frag.setArguments(bundle);
                                transaction.replace(R.id.container,frag);
                                transaction.commit();
                            }
                            else {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.get("status").toString());
                            }
                        }
                    }
                } else {
                    // An empty array shows a not-found dialog.
                    benefdel_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                benefdel_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
