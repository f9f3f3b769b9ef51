/*
 * Lets the user look up a money-transfer sender by mobile number, then either open that sender's
 * beneficiary list or start enrolment for a new sender. searchSender validates the typed number,
 * shows the progress overlay and passes this fragment to MoneyTransferAPIMethod.SerachSender as
 * the callback, so the reply arrives in getResponse. getResponse parses the reply, fills the
 * profile card and sets isEnroll plus one of the two argument bundles. The enroll button then
 * reads isEnroll and the matching bundle, so it only makes sense after a successful search.
 */
package com.alvatra.vision.fragments;

import android.app.Activity;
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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTSearchSenderFrag extends Fragment implements ApiDataInterface {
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

    private View Mroot;
    /**
     * Chooses the enroll button's target. It is set true when the server's errorCode is "00"
     * (sender found) and false on "V0002" (sender not registered), and it starts false.
     */
    private boolean isEnroll=false;

    /**
     * Filled only by getResponse and read by enroll. bundle carries the found sender's name,
     * number and recipient list for the beneficiary screen. enrollbundle carries the typed mobile
     * under "mob" for the enrolment screen. Both stay null until the matching reply arrives.
     */
    private Bundle bundle,enrollbundle;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_mt_sender_search, null);
        // Binding has to follow inflation because the views are looked up by id inside Mroot.
        ButterKnife.bind(this, Mroot);
        AppUtilities.isUserSessionExpire(getActivity());
        return Mroot;
    }

    @OnClick(R.id.mt_searchsender_action_btn)
    void searchSender() {
        // The keyboard is hidden first so it does not cover any dialog shown below.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);
        // Input is trimmed before the blank check, so "   " counts as blank: the field gets focus
        // back and no request is sent.
        if (mt_searchsender_mobile_input.getText().toString().trim().equals("") || mt_searchsender_mobile_input.getText().toString().trim().length() == 0) {
            mt_searchsender_mobile_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Sender Number cannot be blank!!!");
        } else if (mt_searchsender_mobile_input.getText().toString().trim().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Sender Number is not valid!!!");
        } else {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay goes up before the call, and every branch of getResponse,
                    // including the error and exception paths, hides it again.
                    mt_searchsender_process_screen.setVisibility(View.VISIBLE);
                    // The trimmed number is sent, and this fragment is the callback that receives
                    // the reply in getResponse.
                    MoneyTransferAPIMethod.SerachSender(mt_searchsender_mobile_input.getText().toString().trim(),this);
                }
            } catch (Exception e) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }


        }
    }

    @OnClick(R.id.mt_searchsender_enroll_btn)
    void enroll() {
        if(!isEnroll)
        {
            // Not-registered path: opens the enrolment screen with enrollbundle, which holds the
            // number typed at search time.
            Fragment frag = new EnrollSenderFrag();
            frag.setArguments(enrollbundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The back-stack entry is named after HomeFrag's class, and pressing back pops this
            // replace and returns to the search screen.
            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }else {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Found-sender path: opens the beneficiary list with the profile bundle built in
            // getResponse.
            Fragment frag = new BenefListFrag();
            frag.setArguments(bundle);
            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }

    }




    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        // A reply containing "Error: " is shown verbatim and is not parsed as JSON.
        if (response.contains("Error: ")) {
            mt_searchsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);

        } else {
            try {
                // The reply must be a JSON array. Only its first object is read, for Status,
                // Description, Data, CustomerName, RemitterMobile and AvailLimit.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Status "F" marks a failed lookup: the profile card is hidden and the
                    // server's Description is shown.
                    if (main_obj.get("Status").toString().equals("F")) {
                        mt_searchsender_lay.setVisibility(View.GONE);
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {

                        // When Status is not "F", the nested Data object's errorCode decides which
                        // of the three outcomes below applies.
                        JSONObject DATA_obj=main_obj.getJSONObject("Data");

                        if(DATA_obj.getString("errorCode").equals("00")){
                            isEnroll=true;
                            JSONObject data_obj=DATA_obj.getJSONObject("data");
                            bundle=new Bundle();
                            // The literal text "null" is turned into an empty string so the labels
                            // stay blank. For example, a CustomerName of "null" gives "".
                            bundle.putString("remitter_name", main_obj.getString("CustomerName").equals("null")?"":main_obj.getString("CustomerName"));
                            bundle.putString("remitter_number", main_obj.getString("RemitterMobile").equals("null")?"":main_obj.getString("RemitterMobile"));
                            // The recipient list is passed on as raw JSON text for the beneficiary
                            // screen to parse.
                            bundle.putString("remitter_benef", data_obj.getJSONArray("recipientList").toString());

                            mt_searchsender_prftag.setText("Sender Profile");
                            mt_searchsender_name.setText(bundle.getString("remitter_name"));
                            mt_searchsender_number.setText(bundle.getString("remitter_number"));
                            // The limit string gets a rupee suffix, for example "25000" becomes
                            // "25000 ₹".
                            mt_searchsender_pin.setText(main_obj.getString("AvailLimit")+" ₹");


                            mt_searchsender_lay.setVisibility(View.VISIBLE);
                            mt_searchsender_hiddenlay.setVisibility(View.VISIBLE);
                            mt_searchsender_enroll_btn.setText("Choose Beneficiary");
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE);

                        }else if(DATA_obj.getString("errorCode").equals("V0002")){
                            mt_searchsender_prftag.setText(main_obj.get("Description").toString());
                            isEnroll=false;

                            enrollbundle=new Bundle();
                            // The field text is stored as typed, without the trim used for the
                            // search request.
                            enrollbundle.putString("mob", mt_searchsender_mobile_input.getText().toString());

                            mt_searchsender_lay.setVisibility(View.VISIBLE);
                            mt_searchsender_hiddenlay.setVisibility(View.GONE);
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE);
                            mt_searchsender_enroll_btn.setText("Enroll");

                        }else{
                            // Any other errorCode hides the card and shows the server's errorMsg.
                            mt_searchsender_lay.setVisibility(View.GONE);
                            mt_searchsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), DATA_obj.getString("errorMsg"));
                        }

                        // Runs after all three errorCode branches, so the overlay is hidden
                        // whichever outcome was taken.
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    // An empty array hides the overlay and reports that no data was found.
                    mt_searchsender_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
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
