/*
 * Looks up transactions either by a 12-character transaction reference or by a 10-digit mobile
 * number, then lists the matching records in a RecyclerView. The radio group sets nqType and the
 * input's length cap. The action button and the pull-to-refresh gesture run the same checks and
 * then call TransactionStatus. TransactionStatus shows a progress overlay and passes nqType and
 * the input to BBPSAPIMethod, with this fragment as the callback. getResponse parses the reply,
 * refills bbpsTxnDataarray and rebuilds the adapter, and getEvent reads that same list by position
 * when a row asks to open the complaint registration screen.
 */
package com.alvatra.vision.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.BBPSTxnListAdap;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.BBPSAPIMethod;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.BBPSTxnData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface to receive API replies, OnRefreshListener for the swipe gesture, and
 * TaskEventInteface so list rows can call back through getEvent.
 */
public class BBPSTxnEnqFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    @BindView(R.id.bbpstxnenq_process_screen)
    LinearLayout bbpstxnenq_process_screen;
    @BindView(R.id.bbpstxnenq_mode_rgrp)
    RadioGroup bbpstxnenq_mode_rgrp;
    @BindView(R.id.bbpstxnenq_searchref_input)
    EditText bbpstxnenq_searchref_input;
    @BindView(R.id.bbpstxnenq_action_btn)
    Button bbpstxnenq_action_btn;
    @BindView(R.id.bbpstxnenq_swipe_container)
    SwipeRefreshLayout bbpstxnenq_swipe_container;
    @BindView(R.id.bbpstxnenq_recycle)
    RecyclerView bbpstxnenq_recycle;
    private BBPSTxnListAdap bbpsTxnListAdap;
    private View Mroot;
    // "T" = search by transaction reference, "S" = search by mobile number
    private String nqType = "T";
    /**
     * Rows shown by the current adapter; getEvent indexes it by adapter position, so it has to
     * stay in step with what the adapter displays.
     */
    private ArrayList<BBPSTxnData> bbpsTxnDataarray = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params from container are applied;
        // ButterKnife.bind has to run before any @BindView field is used.
        Mroot = inflater.inflate(R.layout.fragment_bbpstxnenquiry, null);
        ButterKnife.bind(this, Mroot);
        // The starting cap of 12 and the hint match the default nqType of "T"; bind() replaces
        // both when the radio selection changes.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(12);
        bbpstxnenq_searchref_input.setFilters(filterArray);
        bbpstxnenq_searchref_input.setHint("Txn Reference Number");
        bbpstxnenq_swipe_container.setOnRefreshListener(this);
        bind();
        return Mroot;
    }

    /**
     * Runs when the action button is clicked. It rejects an empty input, then any length other
     * than 12 for a reference or 10 for a mobile number, and only then starts the request; for
     * example, a 9-digit mobile entry fails the != 10 check and shows "Mobile Number is not
     * valid."
     */
    @OnClick(R.id.bbpstxnenq_action_btn)
    void bbpstxnList() {
        if (nqType.equals("T")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is mandatory.");
            } else {
                // The LengthFilter only caps the length, so a shorter entry still reaches this
                // point; an exact length is required.
                if (bbpstxnenq_searchref_input.getText().toString().length() != 12) {
                    AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is not valid.");
                } else {
                    TransactionStatus();
                }
            }
        } else if (nqType.equals("S")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile Number is mandatory.");
            } else {
                if (bbpstxnenq_searchref_input.getText().toString().length() != 10) {
                    AppUtilities.showMessageDialog(getActivity(), "Mobile Number is not valid.");
                } else {
                    TransactionStatus();
                }
            }
        }
    }

    /**
     * Registers the radio listener once from onCreateView. Each switch installs a new filter array
     * with a different length cap and changes the hint, and nqType then decides which validation
     * branch and API mode are used next.
     */
    private void bind() {
        bbpstxnenq_mode_rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bbpstxnenq_txnref_rbtn) {
                    nqType = "T";
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(12);
                    bbpstxnenq_searchref_input.setFilters(filterArray);
                    bbpstxnenq_searchref_input.setHint("Txn Reference Number");
                } else if (checkedId == R.id.bbpstxnenq_mob_rbtn) {
                    nqType = "S";
                    InputFilter[] filterArray = new InputFilter[1];
                    filterArray[0] = new InputFilter.LengthFilter(10);
                    bbpstxnenq_searchref_input.setFilters(filterArray);
                    bbpstxnenq_searchref_input.setHint("Mobile Number");
                }
            }
        });
    }

    /**
     * Receives the raw API reply. Any text containing "Error: " is shown as it is; otherwise a
     * JSON array is expected whose first object has a Status, and only "S" counts as success.
     * Every failure path hides the progress overlay itself, while the success path hides it once
     * the adapter is set.
     */
    @Override
    public void getResponse(String response) {
        Log.e("response", response);
        if (response.contains("Error: ")) {
            bbpstxnenq_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // An empty array only hides the overlay, with no message.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.getString("Status").equals("S")) {
                        JSONObject data = main_obj.getJSONObject("Data");
                        // responseMsg holds a pipe-separated header followed by the JSON payload
                        String res = data.getString("responseMsg").substring(0, data.getString("responseMsg").indexOf("{\"TxnStatusComplainResp\":"));
                        Log.e("responseMsg", res);
                        // Pipes become '&' and the header is then split on '&', so an '&' already
                        // in the header also starts a new field; for example, "R1|Y|00|OK" gives
                        // ["R1","Y","00","OK"], making resMsg[1] "Y".
                        res = res.replace("|", "&");
                        String[] resMsg = res.split("&");
                        // Field 1 of the header says whether records follow. For any other value,
                        // field 3 is shown as the message, and a header with fewer than four
                        // fields throws ArrayIndexOutOfBoundsException into the outer catch.
                        if (resMsg[1].equals("Y")) {
                            try {
                                // Cuts the transaction array out of the raw text, from the first
                                // txnReferenceId object up to just before customerDetails. A
                                // failure here shows "Data not found!" and empties
                                // bbpsTxnDataarray before the list below is rebuilt.
                                String ldata = data.getString("responseMsg").substring(data.getString("responseMsg").indexOf("[{\"txnReferenceId\""), data.getString("responseMsg").indexOf("},\"customerDetails\":"));
                                JSONArray ldataArray = new JSONArray(ldata);
                                Log.e("ldataarray", ldata);
                                // The list is cleared here once the cut text parses as an array;
                                // a bad payload empties it in the catch below.
                                bbpsTxnDataarray.clear();
                                for (int i = 0; i < ldataArray.length(); i++) {
                                    JSONObject obj = ldataArray.getJSONObject(i);
                                    // getString throws JSONException when any of the six keys is
                                    // missing, so a single incomplete element sends control to the
                                    // catch.
                                    bbpsTxnDataarray.add(new BBPSTxnData(obj.getString("txnReferenceId"), obj.getString("amount"), obj.getString("txnDate"), obj.getString("agentId"), obj.getString("billerId"), obj.getString("txnStatus")));
                                }
                            } catch (Exception e) {
                                bbpsTxnDataarray.clear();
                                AppUtilities.showMessageDialog(getActivity(), "Data not found!");
                            }
                            // The adapter and layout manager are rebuilt on every reply that
                            // reaches this point, including after the catch emptied the list, so
                            // the screen then shows an empty list behind the dialog. Passing this
                            // lets rows report taps through getEvent.
                            bbpsTxnListAdap = new BBPSTxnListAdap(bbpsTxnDataarray, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            bbpstxnenq_recycle.setLayoutManager(verticalLayoutManager);
                            bbpstxnenq_recycle.setAdapter(bbpsTxnListAdap);
                            bbpstxnenq_process_screen.setVisibility(View.GONE);
                            // The listener fires once just before the next draw, when the new rows
                            // exist as children, and fades them in one after another.
                            bbpstxnenq_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // Removing itself first stops the fade from rerunning
                                            // on later frames, and returning true lets that draw
                                            // go ahead.
                                            bbpstxnenq_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < bbpstxnenq_recycle.getChildCount(); i++) {
                                                View v = bbpstxnenq_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                // Each child waits i*50 ms and then fades over 700
                                                // ms; the fourth row (i=3) starts at 150 ms and is
                                                // fully opaque at 850 ms. Only children laid out at
                                                // that moment are animated.
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }
                                            return true;
                                        }
                                    });
                        } else {
                            bbpstxnenq_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), resMsg[3]);
                        }
                    } else {
                        bbpstxnenq_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                } else {
                    bbpstxnenq_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                bbpstxnenq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbpstxnenq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Checks connectivity first, and when offline shows only a dialog while the overlay stays
     * hidden. Otherwise the overlay is shown before the call, and getResponse, reached through
     * this fragment as ApiDataInterface, hides it again. An exception while starting the call
     * hides the overlay and shows the error.
     */
    private void TransactionStatus() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                bbpstxnenq_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.TransactionStatus(nqType, bbpstxnenq_searchref_input.getText().toString(), this);
            }
        } catch (Exception e) {
            bbpstxnenq_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once and the overlay shows progress instead. The checks below
        // repeat those in bbpstxnList, so a change to one set needs the same change in the other.
        bbpstxnenq_swipe_container.setRefreshing(false);
        if (nqType.equals("T")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is mandatory.");
            } else {
                if (bbpstxnenq_searchref_input.getText().toString().length() != 12) {
                    AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is not valid.");
                } else {
                    TransactionStatus();
                }
            }
        } else if (nqType.equals("S")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile Number is mandatory.");
            } else {
                if (bbpstxnenq_searchref_input.getText().toString().length() != 10) {
                    AppUtilities.showMessageDialog(getActivity(), "Mobile Number is not valid.");
                } else {
                    TransactionStatus();
                }
            }
        }
    }

    /**
     * Called by the adapter, and only the "add" tag is handled. position indexes bbpsTxnDataarray,
     * which assumes the list has not been refilled since the row was bound. The chosen row's
     * biller, date, amount and reference become the arguments of BBPSCompRegFrag, which replaces
     * the content of R.id.container.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("add")) {
            Bundle bundle = new Bundle();
            BBPSTxnData bbpsTxnData = bbpsTxnDataarray.get(position);
            bundle.putString("billerid", bbpsTxnData.getBillerId());
            bundle.putString("txndate", bbpsTxnData.getTxnDate());
            bundle.putString("txnamt", bbpsTxnData.getAmount());
            bundle.putString("txnref", bbpsTxnData.getTxnReferenceId());
            bundle.putString("txnref", bbpsTxnData.getTxnReferenceId());
            Fragment frag = new BBPSCompRegFrag();
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The transaction is added to the back stack under BBPSFrag's class name, so Back
            // returns to this enquiry screen.
            transaction.replace(R.id.container, frag).addToBackStack(BBPSFrag.class.getName());
            transaction.commit();
        }
    }
}
