/*
 * Runs a sender enrollment screen. It shows the mobile number passed in its arguments and collects
 * a name and a code of at least six characters. It then sends either a registration or a resend
 * request through MoneyTransferAPIMethod, passing itself as the callback. Before each request it
 * stores the request kind in api_tag and shows the progress overlay, and getResponse reads that
 * tag to decide how to parse the reply. A successful registration replaces the container with
 * AddBenefFrag, carrying the remitter id, name and number; every other reply ends with the overlay
 * hidden and a dialog.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollSenderFrag extends Fragment implements ApiDataInterface {

    @BindView(R.id.enrollsender_process_screen)
    LinearLayout enrollsender_process_screen;
    @BindView(R.id.enrollsender_sender_nolable)
    TextView enrollsender_sender_nolable;
    @BindView(R.id.enrollsender_name_input)
    EditText enrollsender_name_input;
    @BindView(R.id.enrollsender_otp_input)
    EditText enrollsender_pincode_input;

    /**
     * Root view from onCreateView; ButterKnife binds the annotated fields against it.
     */
    private View Mroot;
    /**
     * Fragment arguments; a "mob" string is expected and is read for the label, for each request
     * and for the next fragment's arguments.
     */
    private Bundle argBundle;
    /**
     * Holds "enroll" or "resendOtp" for the most recent request, so a reply is always read as
     * belonging to the last request sent; it also serves as the log tag.
     */
    private String api_tag = "";
    /**
     * Filled only after a successful enrollment and handed to AddBenefFrag as its arguments.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_enrollsender, null);
        // Binding must happen before the label is set below, or the bound fields are still null.
        ButterKnife.bind(this, Mroot);
        AppUtilities.isUserSessionExpire(getActivity());
        {
            // The stored arguments are reused later by both requests and by getResponse, not only
            // for the label.
            argBundle = getArguments();
            enrollsender_sender_nolable.setText(argBundle.getString("mob"));
        }

        return Mroot;
    }

    /**
     * The resend button asks for the code again for the stored number with the type "SENDEROTP";
     * the overlay stays visible until getResponse hides it.
     */
    @OnClick(R.id.enrollsender_resendotpbtn)
    void enrollResendOTP() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(),
                        getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                enrollsender_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the call so getResponse knows which reply it is parsing.
                api_tag = "resendOtp";
                MoneyTransferAPIMethod.RemitterResendOtp(argBundle.getString("mob"), "SENDEROTP", this);
            }
        } catch (Exception ex) {
            // If the request throws, the overlay shown above is hidden again so the screen is not
            // left blocked.
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * The action button sends the stored number with the trimmed name and code, but only after
     * isValidate passes; a failed check shows its own dialog and sends nothing.
     */
    @OnClick(R.id.enrollsender_action_btn)
    void enrollSender() {
        if (isValidate()) {

            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(),
                            getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    enrollsender_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "enroll";
                    MoneyTransferAPIMethod.RemitterReg(argBundle.getString("mob"), enrollsender_name_input.getText().toString().trim(), enrollsender_pincode_input.getText().toString().trim(), this);
                }
            } catch (Exception ex) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing one dialog; for example,
     * name "Ann" with code "12345" passes the first two checks, has a trimmed length of 5 < 6, and
     * returns false.
     */
    private boolean isValidate() {
        boolean valid = true;
        // Trimming makes an all-whitespace name count as blank.
        if (enrollsender_name_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender name cannot blank!!!");
            valid = false;
        } else if (enrollsender_pincode_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender pincode cannot blank!!!");
            valid = false;
        } else if (enrollsender_pincode_input.getText().toString().trim().length() < 6) {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
            valid = false;
        }
        return valid;
    }

    /**
     * Any reply containing "Error: " is treated as a failure and shown as-is without JSON parsing.
     */
    @Override
    public void getResponse(String value) {
        Log.e(api_tag, value);
        if (value.contains("Error: ")) {
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), value);

        } else {
            try {
                // The reply is a JSON array and only its first element is read. An empty array only
                // hides the progress overlay.
                JSONArray parent_array = new JSONArray(value);
                if (!(parent_array.length() == 0)) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The enrollment reply is a failure when Status is "F"; otherwise ErrorCode
                    // decides the outcome.
                    if (api_tag.equals("enroll")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("Description").toString());
                        } else {
                            // Data is read before ErrorCode is checked, so a reply without Data
                            // throws JSONException and ends in the error dialog whatever its code.
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            if (main_obj.getString("ErrorCode").equals("00")) {
                                JSONObject data_obj = DATA_obj.getJSONObject("data");
                                bundle = new Bundle();
                                // A customerId that reads as the text "null" is passed on as "0";
                                // for example, {"customerId":null} gives remitter_id "0".
                                bundle.putString("remitter_id", data_obj.getString("customerId").equals("null") ? "0" : data_obj.getString("customerId"));
                                bundle.putString("remitter_name", enrollsender_name_input.getText().toString().trim());
                                bundle.putString("remitter_number", argBundle.getString("mob"));
                                // The overlay is not hidden on this path because the whole
                                // fragment is replaced by AddBenefFrag.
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
                        if (main_obj.get("Status").toString().equals("F")) {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("Description").toString());
                        } else {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("Description").toString());
                        }
                    }
                } else {
                    enrollsender_process_screen.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception ex) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);

            }
        }
    }
}
