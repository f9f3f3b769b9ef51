/*
 * Registers a new sender for money transfer. It shows the mobile number passed in the "mob"
 * argument, collects a name and a code, and sends them through MoneyTransferAPIMethod; a second
 * button asks for the OTP to be resent. Each button handler sets api_tag before its request, and
 * getResponse, called back on this fragment as ApiDataInterface, reads api_tag to decide how to
 * read the JSON reply. The progress overlay is shown before each request and hidden on every reply
 * path except a successful enrollment, which replaces this fragment with AddBenefFrag carrying the
 * remitter details.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollSenderFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.enrollsender_otp_input)
    EditText enrollsender_pincode_input;

    @BindView(R.id.enrollsender_sender_nolable)
    TextView enrollsender_sender_nolable;

    @BindView(R.id.enrollsender_process_screen)
    LinearLayout enrollsender_process_screen;

    @BindView(R.id.enrollsender_name_input)
    EditText enrollsender_name_input;
    private View Mroot;
    /**
     * Names the request in flight, "enroll" or "resendOtp"; it stays "" until a button is pressed,
     * and a reply then matches neither branch in getResponse.
     */
    private String api_tag = "";
    private Bundle bundle;
    private Bundle argBundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_enrollsender, null);
        ButterKnife.bind(this, Mroot);
        AppUtilities.isUserSessionExpire(getActivity());
        argBundle = getArguments();
        enrollsender_sender_nolable.setText(argBundle.getString("mob"));
        return Mroot;
    }

    @OnClick(R.id.enrollsender_resendotpbtn)
    void enrollResendOTP() {
        try {
            // Offline, only a dialog is shown; no request is sent and the overlay stays hidden.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                enrollsender_process_screen.setVisibility(View.VISIBLE);
                // Set before the call so the reply is handled by the resend branch of getResponse.
                api_tag = "resendOtp";
                MoneyTransferAPIMethod.RemitterResendOtp(argBundle.getString("mob"), "SENDEROTP", this);
            }
        } catch (Exception e) {
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.enrollsender_action_btn)
    void enrollSender() {
        // On a validation failure a dialog is shown and nothing is sent.
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    enrollsender_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "enroll";
                    // Sends the mobile number, then the trimmed name, then the trimmed code from
                    // enrollsender_pincode_input.
                    MoneyTransferAPIMethod.RemitterReg(argBundle.getString("mob"), enrollsender_name_input.getText().toString().trim(), enrollsender_pincode_input.getText().toString().trim(), this);
                }
            } catch (Exception e) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Checks run in order and only the first failure is reported; whitespace-only input counts as
     * blank after trim. For example, a name plus code "12345" trims to length 5 and fails the
     * third check, while "123456" passes.
     */
    private boolean isValidate() {
        boolean is_valid = false;
        if (enrollsender_name_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender name cannot blank!!!");
        } else if (enrollsender_pincode_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender pincode cannot blank!!!");
        } else if (enrollsender_pincode_input.getText().toString().trim().length() < 6) {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        } else {
            is_valid = true;
        }
        return is_valid;
    }

    @Override
    public void getResponse(String response) {
        Log.e(api_tag, response);
        // Any reply containing "Error: " is shown verbatim without JSON parsing.
        if (response.contains("Error: ")) {
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply must be a JSON array; only its first element is read.
                JSONArray parent_array = new JSONArray(response);
                // With an empty array neither branch runs; only the progress overlay is hidden.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("enroll")) {
                        // Status "F" marks a failure, and its Description is shown.
                        if (main_obj.get("Status").toString().equals("F")) {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            // Only ErrorCode "00" moves on; "V0028" and every other code show the
                            // Description the same way.
                            if (main_obj.getString("ErrorCode").equals("00")) {
                                JSONObject data_obj = DATA_obj.getJSONObject("data");
                                bundle = new Bundle();
                                // getString returns the text "null" for a JSON null, so that case
                                // is stored as "0".
                                bundle.putString("remitter_id", data_obj.getString("customerId").equals("null") ? "0" : data_obj.getString("customerId"));
                                // The name is read from the input field when the reply arrives,
                                // not captured at request time.
                                bundle.putString("remitter_name", enrollsender_name_input.getText().toString().trim());
                                bundle.putString("remitter_number", argBundle.getString("mob"));
                                // The overlay is not hidden on this path because the whole
                                // fragment is replaced in R.id.container.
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
                        // Both branches do the same thing: the Description is shown whether or not
                        // Status is "F".
                        if (main_obj.get("Status").toString().equals("F")) {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }
                    }
                } else {
                    enrollsender_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
