/*
 * Looks up a money-transfer sender by mobile number and, depending on the server's reply, shows
 * either the sender's profile with a way on to beneficiary selection or a prompt to enrol.
 * searchSender checks the typed number, shows the progress overlay and passes the number to
 * MoneyTransferAPIMethod.SerachSender, with this fragment as the callback. getResponse then parses
 * the reply, fills the profile card, and sets isEnroll together with one of two Bundles. enroll
 * reads that shared state when the second button is tapped, so it depends on getResponse having
 * handled the current search first. Every path through getResponse hides the progress overlay
 * again.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the API helper can deliver the raw reply text back through
 * getResponse.
 */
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
    /**
     * Kept so searchSender can take its window token to close the keyboard.
     */
    private View Mroot;
    /**
     * bundle carries the profile and recipient list to BenefListFrag, and enrollbundle carries the
     * typed number to EnrollSenderFrag; getResponse builds each one afresh when its kind of reply
     * arrives.
     */
    private Bundle bundle,enrollbundle;
    /**
     * True after an errorCode "00" reply and false after "V0002"; enroll uses it to pick which
     * screen to open.
     */
    private boolean isEnroll=false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        Mroot =  inflater.inflate(R.layout.fragment_mt_sender_search,null);
        // Binding must happen before any click handler or getResponse touches the view fields.
        ButterKnife.bind(this,Mroot);
        AppUtilities.isUserSessionExpire(getActivity());
        return Mroot;
    }

    @OnClick(R.id.mt_searchsender_action_btn)
    void searchSender(){
        // Closes the soft keyboard before validation, so it closes whether the number passes or
        // fails.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Mroot.getWindowToken(), 0);

        if (mt_searchsender_mobile_input.getText().toString().trim().equals("") ||
                mt_searchsender_mobile_input.getText().toString().trim().length() == 0)
        {
            mt_searchsender_mobile_input.requestFocus();
            AppUtilities.showMessageDialog(getActivity(), "Sender Number cannot be blank!!!");
        }
        else if (mt_searchsender_mobile_input.getText().toString().trim().length() < 10) {
            AppUtilities.showMessageDialog(getActivity(), "Sender Number is not valid!!!");
        }
        else {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+" app needs network connection ! Kindly switch on device network.");
                } else {
                    // The overlay is shown before the request, and getResponse hides it once the
                    // reply has been handled.
                    mt_searchsender_process_screen.setVisibility(View.VISIBLE );
                    MoneyTransferAPIMethod.SerachSender(mt_searchsender_mobile_input.getText().toString().trim(),this);
                }
            }catch (Exception e) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @OnClick(R.id.mt_searchsender_enroll_btn)
    void enroll(){
        // A sender who is not registered goes to enrolment with enrollbundle's "mob" value. The
        // transaction is added to the back stack, labelled with HomeFrag's class name, so Back
        // returns to this search screen.
        if(!isEnroll)
        {
            Fragment frag = new EnrollSenderFrag();
            frag.setArguments(enrollbundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }
        else {
            // A registered sender goes to BenefListFrag with the profile bundle from the last "00"
            // reply.
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment frag=new BenefListFrag();
            frag.setArguments(bundle);
            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        // Error strings from the helper are recognised by the "Error: " substring and shown as
        // they are, before any JSON parsing is tried.
        if (response.contains("Error: ")) {
            mt_searchsender_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                //get response from server
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first element of the reply array is read.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // With Status "F" the card and the button are hidden, so no stale profile or
                    // enrol action stays on screen.
                    if (main_obj.get("Status").toString().equals("F")) {
                        mt_searchsender_lay.setVisibility(View.GONE );
                        mt_searchsender_enroll_btn.setVisibility(View.GONE );
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                    }
                    else {

                        JSONObject DATA_obj=main_obj.getJSONObject("Data");
                        // The nested "Data" object's errorCode picks the outcome: "00" is a
                        // registered sender, "V0002" is an unregistered one, and anything else is
                        // shown as an error.
                        if (DATA_obj.getString("errorCode").equals("00"))
                        {
                            isEnroll=true;
                            JSONObject data_obj=DATA_obj.getJSONObject("data");
                            bundle = new Bundle();
                            // A name or mobile that reads as the text "null" is stored as an empty
                            // string. For example, CustomerName "null" becomes "".
                            bundle.putString("remitter_name",main_obj.getString("CustomerName").equals("null") ? "" : main_obj.getString("CustomerName"));
                            bundle.putString("remitter_number",main_obj.getString("RemitterMobile").equals("null") ? "" : main_obj.getString("RemitterMobile"));
                            // The recipient list is passed on as JSON text for BenefListFrag to
                            // parse.
                            bundle.putString("remitter_benef",data_obj.getJSONArray("recipientList").toString());

                            mt_searchsender_prftag.setText("Sender Profile");
                            mt_searchsender_name.setText(bundle.getString("remitter_name"));
                            mt_searchsender_number.setText(bundle.getString("remitter_number"));
                            // The pin field shows the sender's AvailLimit followed by a rupee
                            // sign.
                            mt_searchsender_pin.setText(main_obj.getString("AvailLimit")+" ₹");
                            mt_searchsender_lay.setVisibility(View.VISIBLE );
                            mt_searchsender_hiddenlay.setVisibility(View.VISIBLE );


                            // The relabelled button now leads to beneficiary selection, because
                            // isEnroll is true.
                            mt_searchsender_enroll_btn.setText("Choose Beneficiary");
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE );

                        }
                        else if (DATA_obj.getString("errorCode").equals("V0002"))
                        {
                            // For an unregistered sender the header shows the server's
                            // Description, and the details row is hidden because there is no
                            // profile to show.
                            mt_searchsender_prftag.setText(main_obj.get("Description").toString());
                            isEnroll=false;
                            enrollbundle = new Bundle();
                            // The number is taken from the input field as it reads when the reply
                            // arrives.
                            enrollbundle.putString("mob", mt_searchsender_mobile_input.getText().toString());

                            mt_searchsender_lay.setVisibility(View.VISIBLE );
                            mt_searchsender_hiddenlay.setVisibility(View.GONE);
                            mt_searchsender_enroll_btn.setVisibility(View.VISIBLE );

                            mt_searchsender_enroll_btn.setText("Enroll");
                        }
                        else {
                            mt_searchsender_lay.setVisibility(View.GONE );
                            mt_searchsender_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),DATA_obj.getString("errorMsg"));
                        }

                        // Shared by all three errorCode branches, so the overlay is cleared
                        // however Data was classified.
                        mt_searchsender_process_screen.setVisibility(View.GONE);
                    }
                } else {
                    mt_searchsender_process_screen.setVisibility(View.GONE);
                    // An empty reply array is reported as no data found.
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e1) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e1);
            } catch (Exception e) {
                mt_searchsender_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
