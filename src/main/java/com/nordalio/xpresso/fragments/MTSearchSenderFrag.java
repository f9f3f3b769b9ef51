/*
 * Looks up a money-transfer sender by mobile number and sends the user on to the next screen. A
 * tap on the search button checks the number and calls MoneyTransferAPIMethod.SerachSender with
 * this fragment as the callback. The reply arrives in getResponse, which fills the profile card
 * and sets isEnroll along with one of two argument bundles. The enroll button then reads that
 * state: a known sender goes to the beneficiary list with bundle, and an unknown one goes to
 * enrollment with enrollbundle. The process overlay is shown before each request, and every path
 * through getResponse hides it again.
 */
package com.nordalio.xpresso.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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

public class MTSearchSenderFrag extends Fragment implements ApiDataInterface {
    @BindView(R.id.mt_searchsender_action_btn)
    Button mt_searchsender_action_btn;
    @BindView(R.id.mt_searchsender_mobile_input)
    EditText mt_searchsender_mobile_input;
    @BindView(R.id.mt_searchsender_process_screen)
    LinearLayout mt_searchsender_process_screen;
    @BindView(R.id.mt_searchsender_lay)
    CardView mt_searchsender_lay;
    @BindView(R.id.mt_searchsender_name)
    TextView mt_searchsender_name;
    @BindView(R.id.mt_searchsender_number)
    TextView mt_searchsender_number;
    @BindView(R.id.mt_searchsender_pin)
    TextView mt_searchsender_pin;
    @BindView(R.id.mt_searchsender_prftag)
    TextView mt_searchsender_prftag;
    @BindView(R.id.mt_searchsender_enroll_btn)
    Button mt_searchsender_enroll_btn;
    @BindView(R.id.mt_searchsender_hiddenlay)
    LinearLayout mt_searchsender_hiddenlay;
    private View Mroot;
    /**
     * bundle carries a found sender's name, number and recipient list for BenefListFrag, while
     * enrollbundle carries only the searched number for EnrollSenderFrag; each stays null until a
     * reply of its kind arrives.
     */
    private Bundle bundle, enrollbundle;
    /**
     * Set by the last reply whose errorCode was "00" (true) or "V0002" (false); a Status F reply
     * or any other errorCode leaves it unchanged, and it decides which screen enroll() opens.
     */
    private boolean isEnroll = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so root-level layout parameters from the container are not
        // applied.
        Mroot = inflater.inflate(R.layout.fragment_mt_sender_search, null);
        ButterKnife.bind(this, Mroot);
        AppUtilities.isUserSessionExpire(getActivity());
        return Mroot;

    }

    @OnClick(R.id.mt_searchsender_action_btn)
    void searchSender() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0); //to hide the keyboard
        // Only length is checked, on the trimmed text: "  98765 " trims to 6 characters and gets
        // the not-valid message, while any text of 10 or more characters goes to the API.
        if (mt_searchsender_mobile_input.getText().toString().trim().equals("") || mt_searchsender_mobile_input.getText().toString().trim().length() == 0) {
            mt_searchsender_mobile_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Sender Number cannot be blank!!!");
        } else if (mt_searchsender_mobile_input.getText().toString().trim().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Sender Number is not valid!!!");
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay goes up before the call, and getResponse hides it whatever the
                    // reply is.
                    mt_searchsender_process_screen.setVisibility(View.VISIBLE);
                    // Passing this fragment as the ApiDataInterface routes the reply back through
                    // getResponse below.
                    MoneyTransferAPIMethod.SerachSender(mt_searchsender_mobile_input.getText().toString().trim(), this);
                }
            } catch (Exception e) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    @OnClick(R.id.mt_searchsender_enroll_btn)
    void enroll() {
        // A false isEnroll covers both a "V0002" reply and the case where no reply has arrived
        // yet; in the second case enrollbundle is still null when it is passed as arguments.
        if (!isEnroll) {
            Fragment frag = new EnrollSenderFrag();
            frag.setArguments(enrollbundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Both branches push the transaction onto the back stack under HomeFrag's class name,
            // so Back returns to this search screen.
            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        } else {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment frag = new BenefListFrag();
            frag.setArguments(bundle);
            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }

    }

    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        // Any reply containing the substring "Error: " is treated as a failure and shown verbatim,
        // before any JSON parsing.
        if (response.contains("Error: ")) {
            mt_searchsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply is expected to be a JSON array whose first element holds Status,
                // Description, CustomerName, RemitterMobile, AvailLimit and a Data object; later
                // elements are ignored.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    final JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("Status").toString().equals("F")) {
                        mt_searchsender_lay.setVisibility(View.GONE);
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {
                        JSONObject DATA_obj = main_obj.getJSONObject("Data");
                        if (DATA_obj.getString("errorCode").equals("00")) { // Sender exist
                            isEnroll = true;
                            JSONObject data_obj = DATA_obj.getJSONObject("data");
                            bundle = new Bundle();
                            // For a JSON null, org.json's getString returns the text "null", so
                            // that literal is mapped to an empty string for both name and number.
                            bundle.putString("remitter_name", main_obj.getString("CustomerName").equals("null") ? "" : main_obj.getString("CustomerName"));
                            bundle.putString("remitter_number", main_obj.getString("RemitterMobile").equals("null") ? "" : main_obj.getString("RemitterMobile"));
                            // The recipient list is handed to BenefListFrag as its JSON text.
                            bundle.putString("remitter_benef", data_obj.getJSONArray("recipientList").toString());
                            mt_searchsender_prftag.setText("Sender Profile");
                            mt_searchsender_name.setText(bundle.getString("remitter_name"));
                            mt_searchsender_number.setText(bundle.getString("remitter_number"));
                            // AvailLimit is shown followed by the rupee sign, so 25000 displays as
                            // "25000 ₹".
                            mt_searchsender_pin.setText(main_obj.getString("AvailLimit") + " \u20B9");
                            mt_searchsender_lay.setVisibility(View.VISIBLE);
                            mt_searchsender_hiddenlay.setVisibility(View.VISIBLE);
                            mt_searchsender_enroll_btn.setText("Choose Beneficiary");
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE);
                        } else if (DATA_obj.getString("errorCode").equals("V0002")) { // Sender not exist
                            mt_searchsender_prftag.setText(main_obj.get("Description").toString());
                            isEnroll = false;
                            enrollbundle = new Bundle();
                            // The input is stored as typed and untrimmed, unlike the trimmed value
                            // sent to the search.
                            enrollbundle.putString("mob", mt_searchsender_mobile_input.getText().toString());
                            mt_searchsender_lay.setVisibility(View.VISIBLE);
                            // The profile details are hidden, leaving only the description line
                            // and the Enroll button.
                            mt_searchsender_hiddenlay.setVisibility(View.GONE);
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE);
                            mt_searchsender_enroll_btn.setText("Enroll");
                        } else {
                            // Any other errorCode hides the card and shows errorMsg; isEnroll and
                            // both bundles keep their earlier values.
                            mt_searchsender_lay.setVisibility(View.GONE);
                            mt_searchsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("errorMsg"));
                        }
                        // All three errorCode branches reach this line, so the overlay clears
                        // after any Data reply that parsed without an exception.
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    // An empty array clears the overlay without showing any message.
                    mt_searchsender_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
