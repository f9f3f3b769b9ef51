/*
 * Lets the user enter a one-time password or ask for it again, then submits it with a transaction
 * id through MoneyTransferAPIMethod.RefundRejectedTxn. onCreateView reads the arguments bundle and
 * keeps the submit button disabled until the Pinview reports entered digits. The resend and submit
 * click handlers each set api_tag before starting a request. getResponse receives both replies
 * through ApiDataInterface and uses that tag to decide whether a successful reply also swaps in
 * TransactionListFrag. getResponse returns early once onDestroyView has cleared unbinder, because
 * the bound views are gone by then.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.goodiebag.pinview.Pinview;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBenefOTPFrag extends Fragment implements ApiDataInterface {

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
    private View Mroot;
    private Unbinder unbinder;
    /**
     * Set to this fragment in onCreateView; otpverify passes it as the callback while otpResend
     * passes this directly, so both replies reach the same getResponse.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * api_tag holds only the latest request ("resendOtp" or "verifyotp"), and getResponse routes
     * each reply by its current value; otp_value stays empty until the Pinview reports entered
     * digits.
     */
    private String api_tag = "", otp_value = "";
    /**
     * The fragment arguments must carry "RemiterMobile" and "transid" before onCreateView runs,
     * because onCreateView reads the bundle at once.
     */
    private Bundle bundle;
    public AddBenefOTPFrag() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout params are not resolved
        // against container.
        Mroot = inflater.inflate(R.layout.fragment_benef_otp_screen, null);
        // Binding must come before any use of the annotated view fields; the returned Unbinder
        // also serves as the flag getResponse checks for a live view.
        unbinder = ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        apiDataInterface = this;
        // Submit starts disabled and only onDataEntered enables it, so otpverify cannot be reached
        // by a tap before a value exists.
        benefotp_action_btn.setEnabled(false);
        otp_tag.setText("Please input the One Time Password which was sent to sender mobile number. " + bundle.getString("RemiterMobile"));
        benefotp_input.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                // Each call stores the whole pin value and enables the button; nothing disables it
                // again, so later edits rely on the checks in otpverify.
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
            unbinder.unbind();
            // Clearing the field prevents a second unbind, which would throw, and makes
            // getResponse drop replies that arrive after the view is gone.
            unbinder = null;
        }
        Mroot = null;
    }

    @OnClick(R.id.benefotp_resendbtn)
    void otpResend() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                benefotp_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the request so getResponse can route the reply; the
                // progress overlay stays visible until getResponse hides it.
                api_tag = "resendOtp";
                MoneyTransferAPIMethod.RemitterResendOtp(bundle.getString("RemiterMobile"), "REFUNDOTP", this);
            }
        } catch (Exception e) {
            // Only a failure thrown while starting the request lands here; hiding the overlay
            // makes the screen usable again.
            benefotp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.benefotp_action_btn)
    void otpverify() {
        // An empty value and a pin length other than 4 both show the same message; for example,
        // "1234" in a 4-digit Pinview passes both checks.
        if (!otp_value.equals("")) {
            if (benefotp_input.getPinLength() == 4) {
                try {
                    if (!AppUtilities.isNetworkConnected(getActivity())) {
                        AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                    } else {
                        benefotp_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "verifyotp";
                        MoneyTransferAPIMethod.RefundRejectedTxn(bundle.getString("RemiterMobile"),bundle.getString("transid"), otp_value, apiDataInterface);
                    }
                } catch (Exception e) {
                    benefotp_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            } else {
                AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
            }
        } else {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        }
    }


    /**
     * A reply containing "Error: " is shown as it is. Any other reply must parse as a JSON array,
     * and only its first object is read. An empty array only hides the progress screen.
     */
    @Override
    public void getResponse(String response) {
        // A reply that arrives after onDestroyView finds unbinder null and is dropped, because the
        // bound views are null by then.
        if (unbinder == null) {
            return;
        }
        if (response.contains("Error: ")) {
            benefotp_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // For a resend, status "F" and any other status are handled alike: the overlay
                    // is hidden and Description is shown.
                    if (api_tag.equals("resendOtp")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                    } else if (api_tag.equals("verifyotp")) {
                        // Status "F" shows Description and stays on this screen; any other value,
                        // for example "S", also shows Description and then moves on.
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            benefotp_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            // The replace is recorded in the back stack under HomeFrag's class
                            // name, so Back undoes it and restores this fragment in
                            // R.id.container.
                            transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    }
                } else {
                    benefotp_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Parse failures and a missing "Status" or "Description" key both end here,
                // because JSONObject.get throws JSONException for an absent key.
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                // Any other exception raised while handling the reply also hides the overlay and
                // shows an error dialog.
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
