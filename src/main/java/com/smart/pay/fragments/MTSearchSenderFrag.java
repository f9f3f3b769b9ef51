/*
 * Lets the user look up a money-transfer sender by mobile number and then go on either to
 * enrollment or to the beneficiary list. searchSender checks the input and the network, shows a
 * progress overlay and passes the number, with this fragment as the ApiDataInterface, to
 * MoneyTransferAPIMethod. getResponse parses the reply, fills the sender card and sets isEnroll
 * plus one of two Bundles. enroll() reads that shared state, so the button only makes sense after
 * a response has been handled.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTSearchSenderFrag extends Fragment implements ApiDataInterface{

    /**
     * Root view from onCreateView; searchSender uses its window token to hide the soft keyboard.
     */
    private View Mroot;
    /**
     * Set only by getResponse: true after an "00" result and false after "V0002". enroll() uses it
     * to choose the next screen, and it starts false.
     */
    private boolean isEnroll=false;
    /**
     * bundle holds the found sender's name, number and recipient list for BenefListFrag, and
     * enrollbundle holds the entered number for EnrollSenderFrag. getResponse creates each one
     * fresh, and each is null until its case has been seen.
     */
    private Bundle bundle,enrollbundle;

    @BindView(R.id.mt_searchsender_process_screen)
    LinearLayout mt_searchsender_process_screen;

    @BindView(R.id.mt_searchsender_mobile_input)
    EditText mt_searchsender_mobile_input;

    @BindView(R.id.mt_searchsender_action_btn)
    Button mt_searchsender_action_btn;

    @BindView(R.id.mt_searchsender_lay)
    CardView mt_searchsender_lay;

    @BindView(R.id.mt_searchsender_prftag)
    TextView mt_searchsender_prftag;

    @BindView(R.id.mt_searchsender_hiddenlay)
    LinearLayout mt_searchsender_hiddenlay;

    @BindView(R.id.mt_searchsender_number)
    TextView mt_searchsender_number;
    @BindView(R.id.mt_searchsender_name)
    TextView mt_searchsender_name;
    @BindView(R.id.mt_searchsender_pin)
    TextView mt_searchsender_pin;

    @BindView(R.id.mt_searchsender_enroll_btn)
    Button mt_searchsender_enroll_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_mt_sender_search, null);
        ButterKnife.bind(this, Mroot);
        // The session check runs on every view creation, and the view is returned whatever it
        // yields.
        AppUtilities.isUserSessionExpire(getActivity());
        return Mroot;
    }

    @OnClick(R.id.mt_searchsender_action_btn)
    void searchSender() {
        // The keyboard is hidden on every tap, before the input is checked, whichever branch
        // follows.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);
        // Only the trimmed length is checked: "98765" (5 chars) is rejected, while any text of 10
        // or more chars is sent as is, with no digit or upper-bound check here.
        if (mt_searchsender_mobile_input.getText().toString().trim().equals("")
                || mt_searchsender_mobile_input.getText().toString().trim().length() == 0) {
            mt_searchsender_mobile_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Sender Number cannot be blank!!!");
        }else if (mt_searchsender_mobile_input.getText().toString().trim().length()<10){
            AppUtilities.showMessageDialog(getActivity(), "Sender Number is not valid!!!");
        }
        else {
            try {
                // The network is checked before the overlay is shown, so a missing connection
                // never leaves the overlay visible.
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay stays up until getResponse hides it, and each handled response
                    // path hides it.
                    mt_searchsender_process_screen.setVisibility(View.VISIBLE);
                    MoneyTransferAPIMethod.SerachSender(mt_searchsender_mobile_input.getText().toString().trim(), this);
                }
            } catch (Exception e) {
                // Any exception while starting the request hides the overlay again so the screen
                // is not left blocked.
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.mt_searchsender_enroll_btn)
    void enroll(){
        // isEnroll false opens enrollment with enrollbundle, true opens the beneficiary list with
        // bundle, both taken from the last parsed response.
        if (!isEnroll) {
            Fragment frag = new EnrollSenderFrag();
            frag.setArguments(enrollbundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Both branches replace the container and add a back-stack entry named after HomeFrag,
            // so Back returns to this search screen.
            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());;
            transaction.commit();
        }else {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment frag = new BenefListFrag();
            frag.setArguments(bundle);
            transaction.replace(R.id.container,frag ).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        // Any reply containing "Error: " anywhere is shown to the user exactly as received, with
        // no JSON parsing.
        if (response.contains("Error: ")) {
            mt_searchsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first element is read. An empty array hides the overlay and shows a
                // message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A top-level Status of "F" hides the sender card and shows the server's
                    // Description.
                    if (main_obj.get("Status").toString().equals("F")) {
                        mt_searchsender_lay.setVisibility(View.GONE);
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {
                        // Otherwise the nested Data object's errorCode decides between a found
                        // sender, an unregistered sender and any other error.
                        JSONObject DATA_obj=main_obj.getJSONObject("Data");
                        if (DATA_obj.getString("errorCode").equals("00")){
                            isEnroll=true;
                            JSONObject data_obj=DATA_obj.getJSONObject("data");
                            bundle=new Bundle();
                            // The server may send the literal text "null". That becomes an empty
                            // string, so a CustomerName of "null" shows a blank name instead of
                            // the word.
                            bundle.putString("remitter_name", main_obj.getString("CustomerName").equals("null")?"":main_obj.getString("CustomerName"));
                            bundle.putString("remitter_number", main_obj.getString("RemitterMobile").equals("null")?"":main_obj.getString("RemitterMobile"));
                            // The recipientList array is passed on as one JSON string, which the
                            // next screen has to parse.
                            bundle.putString("remitter_benef", data_obj.getJSONArray("recipientList").toString());
                            mt_searchsender_prftag.setText("Sender Profile");
                            mt_searchsender_name.setText(bundle.getString("remitter_name"));
                            mt_searchsender_number.setText(bundle.getString("remitter_number"));
                            // AvailLimit is shown in the pin view with a rupee sign, e.g. "25000"
                            // becomes "25000 ₹".
                            mt_searchsender_pin.setText(main_obj.getString("AvailLimit")+" ₹");
                            mt_searchsender_lay.setVisibility(View.VISIBLE);
                            mt_searchsender_hiddenlay.setVisibility(View.VISIBLE);
                            mt_searchsender_enroll_btn.setText("Choose Beneficiary");
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE);
                        }else if (DATA_obj.getString("errorCode").equals("V0002")){
                            // Sender not registered yet: offer enrollment
                            mt_searchsender_prftag.setText(main_obj.get("Description").toString());
                            // Clearing the flag makes the same button open enrollment instead of
                            // the beneficiary list.
                            isEnroll=false;
                            enrollbundle = new Bundle();
                            // The raw, untrimmed input is stored here, while the search itself
                            // used the trimmed number.
                            enrollbundle.putString("mob", mt_searchsender_mobile_input.getText().toString());
                            mt_searchsender_lay.setVisibility(View.VISIBLE);
                            mt_searchsender_hiddenlay.setVisibility(View.GONE);
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE);
                            mt_searchsender_enroll_btn.setText("Enroll");
                        }else {
                            // For any other errorCode the card is hidden and the server's errorMsg
                            // is shown.
                            mt_searchsender_lay.setVisibility(View.GONE);
                            mt_searchsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("errorMsg"));
                        }
                        // Hides the overlay after the "00" and "V0002" branches, which do not hide
                        // it themselves.
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    mt_searchsender_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key, such as no "Data" or "errorCode", ends here
                // with the overlay hidden and an error dialog.
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
