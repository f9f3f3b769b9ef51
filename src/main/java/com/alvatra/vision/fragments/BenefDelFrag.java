/*
 * Confirms the deletion of a beneficiary with a one-time password. The arguments bundle has to
 * carry benef_id and remitter_id. The resend button repeats MoneyTransferAPIMethod.benefDelete,
 * and the action button sends the entered code through benefDeleteVerify. api_tag records which of
 * the two was sent last, and getResponse uses it to pick how the reply is read. A verified
 * deletion replaces this screen with BenefListFrag and passes the same bundle on.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.goodiebag.pinview.Pinview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BenefDelFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.benefdel_process_screen)
    LinearLayout benefdel_process_screen;
    @BindView(R.id.benefdelotp_input)
    Pinview benefdelotp_input;
    @BindView(R.id.benefdelotp_resendbtn)
    Button benefdelotp_resendbtn;
    @BindView(R.id.benefdelotp_action_btn)
    Button benefdelotp_action_btn;
    private View Mroot;
    /**
     * Last value reported by the Pinview; otpverify refuses to send while it is empty.
     */
    private String otp_value = "";
    /**
     * Holds this fragment as the reply callback handed to each API call.
     */
    private ApiDataInterface apiDataInterface;
    // Identifies which request the next response belongs to
    private String api_tag = "";
    /**
     * Arguments from the caller, read on each request; if there are none, the getString calls
     * throw and the catch shows an error dialog.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_benef_delete_otp, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bundle = getArguments();
        // The verify button stays disabled until the Pinview reports entered data, so an untouched
        // code is not sent.
        benefdelotp_action_btn.setEnabled(false);
        benefdelotp_input.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                // Each report overwrites otp_value and enables the button; nothing here disables
                // it again.
                otp_value = pinview.getValue();
                benefdelotp_action_btn.setEnabled(true);
            }
        });
        return Mroot;
    }

    /**
     * Sends the delete request again, and the reply is handled as a resend. api_tag is set before
     * the call so that the reply is read in the matching branch.
     */
    @OnClick(R.id.benefdelotp_resendbtn)
    void otpResend() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                benefdel_process_screen.setVisibility(View.VISIBLE);
                api_tag = "resend";
                MoneyTransferAPIMethod.benefDelete(bundle.getString("benef_id"), bundle.getString("remitter_id"), apiDataInterface);
            }
        } catch (Exception e) {
            benefdel_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Checks otp_value first and the network second; the overlay shows while the request is
     * pending, and getResponse hides it.
     */
    @OnClick(R.id.benefdelotp_action_btn)
    void otpverify() {
        if (!otp_value.equals("")) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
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

    /**
     * Raw text containing "Error: " is shown as it is. Otherwise the first object of the JSON
     * array is read according to api_tag: a Status of "F" shows its description text, and any
     * other status lets the nested Data object's statuscode choose the message. An empty array
     * hides the overlay and shows a not-found message, and parse errors or other exceptions show
     * an error dialog.
     */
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
                    if (api_tag.equals("resend")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefdel_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            if (DATA_obj.getString("statuscode").equals("TXN")) {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("data"));
                            } else {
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
                            // Only a statuscode of "TXN" counts as a completed deletion. Any other
                            // value shows Data.status and leaves the user on this screen.
                            if (obj.getString("statuscode").equals("TXN")) {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.get("data").toString());
                                // The list screen replaces this one without a back-stack entry and
                                // receives the same bundle, including remitter_id.
                                FragmentTransaction transaction=getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag=new BenefListFrag();
                                frag.setArguments(bundle);
                                transaction.replace(R.id.container,frag);
                                transaction.commit();
                            } else {
                                benefdel_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), obj.get("status").toString());
                            }
                        }
                    }
                } else {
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
