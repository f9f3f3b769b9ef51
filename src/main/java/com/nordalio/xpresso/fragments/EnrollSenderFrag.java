/*
 * Registers a sender for the mobile number passed in the fragment arguments under "mob". It shows
 * that number, takes a name and a code, and either asks for the code to be resent or submits the
 * registration through MoneyTransferAPIMethod, passing itself as the ApiDataInterface callback.
 * Before each request it shows a progress overlay and stores in api_tag which request was sent,
 * and getResponse reads that tag to decide how to handle the reply. A registration reply with
 * ErrorCode "00" replaces the container with AddBenefFrag; every other handled reply hides the
 * overlay and shows a dialog.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollSenderFrag extends Fragment implements ApiDataInterface {
    private View Mroot;
    /**
     * Holds "enroll" or "resendOtp" and is set just before each request. Only the latest tag is
     * kept, and the initial empty value matches neither branch in getResponse.
     */
    private String api_tag = "";
    /**
     * bundle is built only to become AddBenefFrag's arguments. argBundle holds this fragment's own
     * arguments and supplies "mob" to both requests and to the success path.
     */
    private Bundle bundle, argBundle;
    @BindView(R.id.enrollsender_process_screen)
    LinearLayout enrollsender_process_screen;
    @BindView(R.id.enrollsender_sender_nolable)
    TextView enrollsender_sender_nolable;
    @BindView(R.id.enrollsender_name_input)
    EditText enrollsender_name_input;
    @BindView(R.id.enrollsender_otp_input)
    EditText enrollsender_pincode_input;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, and ButterKnife then fills the @BindView fields,
        // so no bound field may be used before bind runs.
        Mroot = inflater.inflate(R.layout.fragment_enrollsender, null);
        ButterKnife.bind(this, Mroot);


        AppUtilities.isUserSessionExpire(getActivity());

        argBundle = getArguments();

        // The fragment must be created with arguments, because argBundle is read here and in later
        // handlers with no null check.
        enrollsender_sender_nolable.setText(argBundle.getString("mob"));

        return Mroot;
    }

    @OnClick(R.id.enrollsender_resendotpbtn)
    void enrollResendOTP() {
        // When offline, only a dialog is shown, so no overlay appears and api_tag keeps its
        // previous value.
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                enrollsender_process_screen.setVisibility(View.VISIBLE);
                // The tag is set before the call, so it is already in place whenever the reply
                // reaches getResponse.
                api_tag = "resendOtp";
                MoneyTransferAPIMethod.RemitterResendOtp(argBundle.getString("mob"), "SENDEROTP", this);
            }
        } catch (Exception error) {
            // This hides the overlay shown at the start of the try block if the request call
            // throws.
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), error);
        }
    }

    @OnClick(R.id.enrollsender_action_btn)
    void enrollSender() {

        // isValidate shows its own dialog on failure, so a false result needs no further handling
        // here.
        if (isValidate()) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    enrollsender_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "enroll";
                    // The request sends the same trimmed text that isValidate checked, together
                    // with the number from the arguments.
                    MoneyTransferAPIMethod.RemitterReg(argBundle.getString("mob"), enrollsender_name_input.getText().toString().trim(), enrollsender_pincode_input.getText().toString().trim(), this);
                }
            } catch (Exception error) {
                enrollsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), error);
            }}
    }

    /**
     * The checks run in order, and the first one that fails shows its dialog and returns false.
     * For example, the name " Ann " with a code of "12345" passes the first two checks but fails
     * the length check, since 5 < 6. Only a minimum length is enforced, not the content of the
     * code.
     */
    private boolean isValidate() {
        boolean flag = false;
        if (enrollsender_name_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender name cannot blank!!!");
        } else if (enrollsender_pincode_input.getText().toString().trim().equals("")) {
            AppUtilities.showMessageDialog(getActivity(), "Sender pincode cannot blank!!!");
        } else if (enrollsender_pincode_input.getText().toString().trim().length() < 6) {
            AppUtilities.showMessageDialog(getActivity(), "OTP is not valid!!!");
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void getResponse(String mainMsg) {
        // Every reply is logged at error level, with the current api_tag as the log tag.
        Log.e(api_tag,mainMsg);
        // Any reply that contains "Error: " anywhere is shown as it is, without being parsed.
        if (mainMsg.contains("Error: ")) {
            enrollsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), mainMsg);
        } else {
            try {
                // The reply must be a JSON array, and only its first element is read. An empty
                // array only hides the progress overlay.
                JSONArray parent_array = new JSONArray(mainMsg);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("enroll")) {
                        // A Status of "F" shows Description, and any other Status moves on to
                        // checking ErrorCode.
                        if (main_obj.get("Status").toString().equals("F")) {
                            enrollsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Any reply whose Status is not "F" must contain "Data", because it is
                            // read before ErrorCode. If it is missing, the JSONException handler
                            // runs.
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            if (main_obj.getString("ErrorCode").equals("00")) {
                                JSONObject data_obj=DATA_obj.getJSONObject("data");
                                bundle = new Bundle();
                                // A customerId whose text is "null" is stored as "0".
                                bundle.putString("remitter_id", data_obj.getString("customerId").equals("null") ? "0" : data_obj.getString("customerId"));
                                bundle.putString("remitter_name", enrollsender_name_input.getText().toString().trim());
                                bundle.putString("remitter_number",argBundle.getString("mob"));
                                // The overlay is not hidden here, because the whole fragment is
                                // replaced in the container.
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                                        .beginTransaction();
                                Fragment frag = new AddBenefFrag();
                                frag.setArguments(bundle);
                                transaction.replace(R.id.container, frag);
                                transaction.commit();
                            } else if (main_obj.getString("ErrorCode").equals("V0028")) {
                                enrollsender_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            } else {
                                enrollsender_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));}

                        }
                    } else if (api_tag.equals("resendOtp")) {
                        // A resend reply is handled the same way whatever its Status: the overlay
                        // is hidden and Description is shown.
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
