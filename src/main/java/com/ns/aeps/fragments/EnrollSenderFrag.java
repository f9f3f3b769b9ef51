/*
 * Collects a sender's name and a code for the mobile number passed in the arguments, then either
 * asks the money transfer API to resend the code or submits the enrollment. Both button handlers
 * check the network, show the progress overlay, record which request is pending in api_tag and
 * pass this fragment as the callback. getResponse reads api_tag to decide how to treat the reply.
 * A successful enrollment replaces this screen with AddBenefFrag, carrying the remitter id, name
 * and number in a bundle. Most other outcomes hide the overlay and show a dialog.
 */
package com.ns.aeps.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollSenderFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    @BindView(R.id.enrollsender_process_screen)
    LinearLayout enrollsender_process_screen;
    @BindView(R.id.enrollsender_sender_nolable)
    TextView enrollsender_sender_nolable;
    @BindView(R.id.enrollsender_name_input)
    EditText enrollsender_name_input;
    @BindView(R.id.enrollsender_otp_input)
    EditText enrollsender_pincode_input;
    /**
     * argBundle holds the caller's arguments and must carry the "mob" key; bundle is built only
     * after a successful enrollment, to pass to the next fragment.
     */
    private Bundle argBundle, bundle;
    /**
     * Names the request last sent, "resendOtp" or "enroll". While it is still empty, getResponse
     * matches neither branch. If a second request starts before the first reply arrives, the tag
     * reflects the later one.
     */
    private String api_tag = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied; binding must
        // follow inflation because it looks the views up in Mroot.
        Mroot = inflater.inflate(R.layout.fragment_enrollsender, null);
        ButterKnife.bind(this, Mroot);
        AppUtilities.isUserSessionExpire(getActivity());
        // Arguments are read without a null check, so the fragment must be created with a bundle
        // holding "mob", or the next line throws.
        argBundle = getArguments();
        enrollsender_sender_nolable.setText(argBundle.getString("mob"));
        return Mroot;
    }

    @OnClick(R.id.enrollsender_resendotpbtn)
    void enrollResendOTP() {
        try {
            // Without a network only a dialog is shown: the overlay stays hidden and no request is
            // made.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                enrollsender_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the call so that getResponse can tell this reply apart
                // from an enrollment reply.
                api_tag = "resendOtp";
                // The result comes back through getResponse on this fragment.
                MoneyTransferAPIMethod.RemitterResendOtp(argBundle.getString("mob"), "SENDEROTP", EnrollSenderFrag.this);
            }
        } catch (Exception exe) {
            // An exception while starting the request hides the overlay again and reports the
            // error.
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), exe);
        }
    }

    @OnClick(R.id.enrollsender_action_btn)
    void enrollSender() {
        // Nothing is sent when validation fails; isValidate has already shown the reason.
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    enrollsender_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "enroll";
                    // Name and code are trimmed before sending, matching the trimmed values that
                    // were validated.
                    MoneyTransferAPIMethod.RemitterReg(argBundle.getString("mob"), enrollsender_name_input.getText().toString().trim(), enrollsender_pincode_input.getText().toString().trim(), EnrollSenderFrag.this);
                }
            } catch (Exception exe) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), exe);
            }
        }
    }

    /**
     * Checks run in order: name not empty, code not empty, code at least 6 characters. Only the
     * first failure is shown, and true is returned only when all pass. For example, name "A" with
     * code "12345" fails the length check and returns false, while "123456" returns true. Longer
     * codes are also accepted.
     */
    private boolean isValidate() {
        boolean cancel = false;
        if (enrollsender_name_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender name cannot blank!!!");
        } else if (enrollsender_pincode_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender pincode cannot blank!!!");
        } else if (!(enrollsender_pincode_input.getText().toString().trim().length() >= 6)) {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        } else {
            cancel = true;
        }
        return cancel;
    }

    @Override
    public void getResponse(String response) {
        Log.e(api_tag, response);
        // A reply containing "Error: " is shown verbatim and never parsed.
        if (response.contains("Error: ")) {
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply must be a JSON array, and only its first object is read; a JSON object
                // or malformed text ends in the JSONException handler.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("enroll")) {
                        // Status "F" shows the server's Description whatever the ErrorCode is.
                        if (main_obj.get("Status").toString().equals("F")) {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            // Only ErrorCode "00" counts as success; every other code hides the
                            // overlay and shows Description.
                            if (main_obj.getString("ErrorCode").equals("00")) {
                                JSONObject data_obj = DATA_obj.getJSONObject("data");
                                bundle = new Bundle();
                                // The literal text "null" is stored as "0". For example,
                                // customerId "null" gives "0", while "12345" stays "12345".
                                bundle.putString("remitter_id", data_obj.getString("customerId").equals("null") ? "0" : data_obj.getString("customerId"));
                                bundle.putString("remitter_name", enrollsender_name_input.getText().toString().trim());
                                bundle.putString("remitter_number", argBundle.getString("mob"));

                                // The overlay is not hidden on this path because this fragment is
                                // replaced in R.id.container; getActivity must still be non-null
                                // here.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag = new AddBenefFrag();
                                frag.setArguments(bundle);
                                transaction.replace(R.id.container, frag);
                                transaction.commit();
                            } else if (main_obj.getString("ErrorCode").equals("V0028")) {
                                enrollsender_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            } else {
                                enrollsender_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }
                        }
                    } else if (api_tag.equals("resendOtp")) {
                        // Both outcomes of a resend hide the overlay and show the server's
                        // Description.
                        if (main_obj.get("Status").toString().equals("F")) {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                    }
                } else {
                    // An empty array hides the overlay without any message.
                    enrollsender_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException jexe) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jexe);
            } catch (Exception exe) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), exe);
            }
        }
    }
}
