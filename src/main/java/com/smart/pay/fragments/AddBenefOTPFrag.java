/*
 * Shows a one-time-password screen for the sender's mobile number, lets the user resend the code
 * or submit it, and handles the server's reply. onCreateView inflates and binds the view and reads
 * the arguments bundle, whose "RemiterMobile" and "transid" values both button handlers use. Each
 * handler shows a progress overlay, records the request in flight in api_tag, and calls a
 * MoneyTransferAPIMethod routine that answers through getResponse. getResponse branches on
 * api_tag, hides the overlay and shows the reply's Description; a successful verify also switches
 * to TransactionListFrag. onDestroyView clears the binder, and getResponse drops any reply that
 * arrives after that.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.goodiebag.pinview.Pinview;
import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiDataInterface, so the replies to both requests arrive in the one getResponse
 * method.
 */
public class AddBenefOTPFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    private Unbinder unbinder;
    private Bundle bundle;
    /**
     * api_tag holds "resendOtp" or "verifyotp" for the last request sent, so getResponse can tell
     * the replies apart. otp_value starts empty, and otpverify treats an empty value as no code
     * entered.
     */
    private String api_tag = "", otp_value = "";
    /**
     * Set to this same fragment in onCreateView and passed to the verify call; the resend call
     * passes this directly.
     */
    private ApiDataInterface apiDataInterface;

    @BindView(R.id.benefotp_process_screen)
    LinearLayout benefotp_process_screen;
    @BindView(R.id.benefotp_input)
    Pinview benefotp_input;
    @BindView(R.id.benefotp_resendbtn)
    Button benefotp_resendbtn;
    @BindView(R.id.benefotp_action_btn)
    Button benefotp_action_btn;
    @BindView(R.id.otp_tag)
    TextView otp_tag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent. Mroot is released in onDestroyView.
        Mroot = inflater.inflate(R.layout.fragment_benef_otp_screen, null);
        // Fills the @BindView fields. getResponse also reads the returned unbinder, where null
        // means the view is already gone.
        unbinder = ButterKnife.bind(this, Mroot);
        // The getString call below reads bundle directly, so the fragment needs arguments holding
        // "RemiterMobile", and "transid" for verify.
        bundle = getArguments();
        apiDataInterface = this;
        // Submit stays disabled until the Pinview listener below reports entered data.
        benefotp_action_btn.setEnabled(false);

        otp_tag.setText("Please input the One Time Password which was sent to sender mobile number. " + bundle.getString("RemiterMobile"));

        benefotp_input.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean b) {
                // Keeps the entered code for otpverify and enables and tints the submit button.
                // The button is never disabled again after this.
                otp_value = pinview.getValue();
                benefotp_action_btn.setEnabled(true);
                benefotp_action_btn.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            }
        });

        return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears every bound field. Setting unbinder to null afterwards makes getResponse
            // ignore a late network reply instead of touching views that no longer exist.
            unbinder.unbind();
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.benefotp_resendbtn)
    void otpResend() {
        try {
            // When offline, only a dialog is shown: no overlay and no request.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                benefotp_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the call, so the reply is read as a resend result.
                // "REFUNDOTP" is passed as the OTP type.
                api_tag = "resendOtp";
                MoneyTransferAPIMethod.RemitterResendOtp(bundle.getString("RemiterMobile"), "REFUNDOTP", this);
            }
        } catch (Exception e) {
            // If sending throws, the overlay is hidden again so the screen is not left blocked.
            benefotp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.benefotp_action_btn)
    void otpverify() {
        // Both checks must pass: a code was entered and getPinLength() is 4. Either failure shows
        // the same "OTP is not valid" dialog.
        if (!otp_value.equals(""))
            if (benefotp_input.getPinLength() == 4) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        benefotp_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "verifyotp";
                        // Sends the mobile number, the transaction id from the arguments and the
                        // entered code.
                        MoneyTransferAPIMethod.RefundRejectedTxn(bundle.getString("RemiterMobile")
                                , bundle.getString("transid")
                                , otp_value
                                , apiDataInterface);
                    }
                } catch (Exception e) {
                    benefotp_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else {
                AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
            }
        else {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        }
    }

    @Override
    public void getResponse(String strJson) {
        // The view was destroyed, so the reply is dropped without touching views whose fields
        // unbind set to null.
        if (unbinder == null) {
            return;
        }
        // Error replies are plain text containing "Error: " rather than JSON, and they are shown
        // as they are.
        if (strJson.contains("Error: ")) {
            benefotp_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), strJson);
        } else {
            try {
                // Any other reply must be a JSON array whose first object has Status and
                // Description, for example [{"Status":"F","Description":"Invalid OTP"}].
                JSONArray parent_array = new JSONArray(strJson);
                // With an empty array nothing is shown and only the overlay is hidden.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("resendOtp")) {
                        // For a resend, status "F" and any other status are handled the same way:
                        // hide the overlay and show Description.
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                    } else if (api_tag.equals("verifyotp")) {
                        // Only for verify does a status other than "F" go on to leave this screen.
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            // The transaction is added to the back stack under HomeFrag's class
                            // name, so Back returns to this screen.
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
                            fragmentTransaction.commit();
                        }
                    }
                } else {
                    benefotp_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
