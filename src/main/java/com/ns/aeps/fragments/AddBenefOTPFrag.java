/*
 * Lets the user enter a four-digit one-time password sent to the remitter's mobile number, then
 * either ask for the password again or submit it to refund a rejected transaction; a successful
 * refund opens the transaction list. Both buttons start a request through MoneyTransferAPIMethod
 * with this fragment as the callback. api_tag records which request was started last, so
 * getResponse can tell the replies apart. The arguments bundle must carry "RemiterMobile", and
 * also "transid" for the refund.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.goodiebag.pinview.Pinview;
import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBenefOTPFrag extends Fragment implements ApiDataInterface {


    private Bundle bundle;

    private View Mroot;
    private Unbinder unbinder;
    @BindView(R.id.otp_tag)
    TextView otp_tag;
    @BindView(R.id.benefotp_process_screen)
    LinearLayout benefotp_process_screen;
    @BindView(R.id.benefotp_input)
    Pinview benefotp_input;
    @BindView(R.id.benefotp_resendbtn)
    Button benefotp_resendbtn;
    @BindView(R.id.benefotp_action_btn)
    Button benefotp_action_btn;


    public AddBenefOTPFrag() {
        // Required empty public constructor
    }

    /**
     * Set to "resendOtp" or "verifyotp" just before each request, and getResponse branches on it.
     * A reply is therefore handled as whichever request was started most recently, even if it
     * answers the earlier one.
     */
    private String api_tag = "";
    private ApiDataInterface apiDataInterface;
    /**
     * Stays empty until the Pinview listener fires; otpverify refuses the empty value. Later
     * listener calls overwrite it.
     */
    private String otp_value="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Mroot = inflater.inflate(R.layout.fragment_benef_otp_screen, null);
        // Binding must happen before the annotated views below are used. The returned Unbinder
        // also serves as the flag that getResponse checks to know the view still exists.
        unbinder = ButterKnife.bind(this, Mroot);




        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle or the setText below throws.
        bundle = getArguments();

        apiDataInterface=this;
        // The submit button starts disabled and only the Pinview listener enables it, so it cannot
        // be pressed before a value has been entered.
        benefotp_action_btn.setEnabled(false);

        otp_tag.setText("Please input the One Time Password which was sent to sender mobile number. "+bundle.getString("RemiterMobile"));

        benefotp_input.setPinViewEventListener(new Pinview.PinViewEventListener() {
            @Override
            public void onDataEntered(Pinview pinview, boolean fromUser) {
                otp_value=pinview.getValue();
                benefotp_action_btn.setEnabled(true);
                benefotp_action_btn.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
            }
        });

    return Mroot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null marks the view as gone. getResponse returns early on that, so a
        // reply that arrives after the view is destroyed does not touch the cleared fields.
        if (unbinder != null) {
            unbinder.unbind();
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

                // The progress screen shown here is hidden again by getResponse, or by the catch
                // block below if starting the request throws.
                benefotp_process_screen.setVisibility(View.VISIBLE);
                api_tag = "resendOtp";
                // Asks the service to resend the password for the remitter's number with the
                // "REFUNDOTP" type; the reply arrives in getResponse.
                MoneyTransferAPIMethod.RemitterResendOtp(bundle.getString("RemiterMobile"), "REFUNDOTP", this);

            }
        } catch (Exception e) {
            benefotp_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.benefotp_action_btn)
    void otpverify() {
        // Two checks guard the request: a value must have been entered, and the Pinview must
        // report a length of 4. If either check fails, the same "OTP is not valid" message is
        // shown and no request is sent.
        if (!otp_value.equals("")) {

            if(benefotp_input.getPinLength()==4) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    benefotp_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "verifyotp";
                    // Refunds the transaction named by the "transid" argument, using the entered
                    // password. apiDataInterface is this same fragment, so the reply comes back to
                    // getResponse.
                    MoneyTransferAPIMethod.RefundRejectedTxn(bundle.getString("RemiterMobile"),  bundle.getString("transid"), otp_value,apiDataInterface);

                }
            } catch (Exception e) {
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }else{
                AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
            }
        }    else{
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        }
    }



    /**
     * A response that contains "Error: " is shown unchanged. Otherwise it is parsed as a JSON
     * array, and only its first object's "Status" and "Description" are read. An empty array
     * only hides the progress screen.
     */
    @Override
    public void getResponse(String response) {
        // unbinder is null after onDestroyView, so a late reply is dropped rather than touching
        // views that have been cleared.
        if (unbinder == null) {
            return;
        }
        // A reply containing "Error: " anywhere is treated as error text and is never parsed as
        // JSON.
        if (response.contains("Error: ")) {
            benefotp_process_screen.setVisibility(View.GONE);

            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // For both requests, the first object's Description is shown whether Status is
                    // "F" or not. Only the verify branch acts differently, by navigating when the
                    // status is not "F".
                    if (api_tag.equals("resendOtp")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefotp_process_screen.setVisibility(View.GONE);

                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            benefotp_process_screen.setVisibility(View.GONE);

                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());

                        }
                    } else if (api_tag.equals("verifyotp")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            benefotp_process_screen.setVisibility(View.GONE);

                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            benefotp_process_screen.setVisibility(View.GONE);

                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());

                            // Any status other than "F" counts as success. The transaction list
                            // replaces the container's content, and the transaction is added to
                            // the back stack under HomeFrag's class name.
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    }
                } else {
                    benefotp_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Malformed JSON, or a first object missing "Status" or "Description", ends here:
                // the progress screen is hidden and the exception is shown.
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                benefotp_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

}
