/*
 * Lets the user look up bill-payment transactions either by a 12-character reference (nqType "T")
 * or by a 10-character mobile number (nqType "S"), chosen with a radio group. A button click or a
 * swipe-refresh checks the input. It then calls TransactionStatus, which shows the progress
 * overlay and calls BBPSAPIMethod.TransactionStatus with this fragment as the callback.
 * getResponse parses the reply, hides the overlay, refills bbpsTxnDataarray and rebuilds the
 * RecyclerView adapter over it. An "add" event from a row reaches getEvent, which opens
 * BBPSCompRegFrag with that row's details.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.BBPSTxnListAdap;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.BBPSAPIMethod;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.BBPSTxnData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the API callback, the swipe-refresh listener and the adapter's
 * event listener, so network replies, pull gestures and row taps all arrive in this one object on
 * its own state.
 */
public class BBPSTxnEnqFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    /**
     * Overlay shown while a request is in flight; every path through getResponse and the catch in
     * TransactionStatus sets it back to GONE.
     */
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

    /**
     * Sent as the first argument of BBPSAPIMethod.TransactionStatus and selects the validation
     * branch; it starts at "T" to match the 12-character filter set in onCreateView.
     */
    private String nqType = "T";

    private BBPSTxnListAdap bbpsTxnListAdap;

    /**
     * The same list instance is handed to each new adapter and is indexed by position in getEvent,
     * so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<BBPSTxnData> bbpsTxnDataarray = new ArrayList<>();

    private View Mroot;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view to the
        // container.
        Mroot = inflater.inflate(R.layout.fragment_bbpstxnenquiry, null);
        ButterKnife.bind(this, Mroot);

        // The initial cap and hint repeat the "T" branch of bind, because the radio listener only
        // runs when the checked button changes.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(12);
        bbpstxnenq_searchref_input.setFilters(filterArray);
        bbpstxnenq_searchref_input.setHint("Txn Reference Number");
        // A pull on the list reruns the lookup through onRefresh instead of reloading cached data.
        bbpstxnenq_swipe_container.setOnRefreshListener(this);

        bind();
        return Mroot;
    }

    private void bind() {
        bbpstxnenq_mode_rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each mode sets its length cap and hint together. The caps, 12 and 10, equal the
                // lengths checked in bbpstxnList and onRefresh.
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

    @OnClick(R.id.bbpstxnenq_action_btn)
    void bbpstxnList() {
        // Empty text and text not of the mode's length are rejected before any network call. The
        // length filter does not trim text typed before a mode switch, so the exact-length check
        // ensures only 12 or 10 characters reach TransactionStatus.
        if (nqType.equals("T")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is mandatory.");
            } else if (bbpstxnenq_searchref_input.getText().toString().length() != 12) {
                AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is not valid.");
            } else {
                TransactionStatus();
            }
        } else if (nqType.equals("S")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile Number is mandatory.");
            } else if (bbpstxnenq_searchref_input.getText().toString().length() != 10) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile Number is not valid.");
            } else {
                TransactionStatus();
            }
        }
    }

    @Override
    public void getResponse(String response) {
        Log.e("response",response);
        // Replies carrying "Error: " are treated as a failure text and shown to the user as they
        // are, without JSON parsing.
        if (response.contains("Error: ")) {
            bbpstxnenq_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply is expected to be a JSON array whose first object carries Status, Data
                // and Description.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.getString("Status").equals("S")) {
                        JSONObject data=main_obj.getJSONObject("Data");
                        // responseMsg holds a delimited text head followed by embedded JSON; the
                        // head is everything before {"TxnStatusComplainResp":. If that marker is
                        // absent, indexOf gives -1, substring throws, and the outer catch shows an
                        // error dialog.
                        String res=data.getString("responseMsg").substring(0,data.getString("responseMsg").indexOf("{\"TxnStatusComplainResp\":"));
                        Log.e("responseMsg", res);
                        // Turning pipes into ampersands lets one split handle both separators,
                        // e.g. "A|Y&B|Found" becomes [A, Y, B, Found], so resMsg[1] is "Y" and
                        // resMsg[3] is "Found".
                        res=res.replace("|","&");
                        String[] resMsg=res.split("&");
                        /*[1] flag (Y/N), [3] status message*/
                        if (resMsg[1].equals("Y")) {
                            try {
                                // The slice starts at the transaction array's opening
                                // [{"txnReferenceId" and ends just before },"customerDetails":, so
                                // it closes with the array's ] and parses as a standalone
                                // JSONArray.
                                String ldata=data.getString("responseMsg").substring(
                                        data.getString("responseMsg").indexOf("[{\"txnReferenceId\""),
                                        data.getString("responseMsg").indexOf("},\"customerDetails\":"));
                                JSONArray ldataArray =new JSONArray(ldata);
                                Log.e("ldataarray",ldata);
                                // Runs only after the slice parses. If locating or parsing fails,
                                // the catch shows "Data not found!" and empties the list before
                                // the adapter below is rebuilt.
                                bbpsTxnDataarray.clear();
                                for (int i=0;i<ldataArray.length();i++){
                                    JSONObject obj=ldataArray.getJSONObject(i);
                                    // Each of the six fields is read with getString, so a row
                                    // missing any key throws and lands in the inner catch.
                                    bbpsTxnDataarray.add(new BBPSTxnData(
                                            obj.getString("txnReferenceId"),
                                            obj.getString("amount"),
                                            obj.getString("txnDate"),
                                            obj.getString("agentId"),
                                            obj.getString("billerId"),
                                            obj.getString("txnStatus")));
                                }
                            }
                            catch (Exception ex){
                                bbpsTxnDataarray.clear();
                                AppUtilities.showMessageDialog(getActivity(),"Data not found!");
                            }
                            // A new adapter and layout manager are built on every "Y" reply,
                            // including when the list was emptied by the inner catch, so the
                            // screen shows zero rows instead of stale ones.
                            bbpsTxnListAdap = new BBPSTxnListAdap(bbpsTxnDataarray, getActivity(),this);
                            LinearLayoutManager verticalLayoutManager =
                                    new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            bbpstxnenq_recycle.setLayoutManager(verticalLayoutManager);
                            bbpstxnenq_recycle.setAdapter(bbpsTxnListAdap);
                            bbpstxnenq_process_screen.setVisibility(View.GONE);
                            // The pre-draw listener removes itself on its first call so the fade
                            // runs once per load; child i starts i*50 ms late, e.g. the fourth row
                            // (i = 3) starts at 150 ms and is opaque at 850 ms. Only children laid
                            // out at that moment are animated.
                            bbpstxnenq_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            bbpstxnenq_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < bbpstxnenq_recycle.getChildCount(); i++) {
                                                View v = bbpstxnenq_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }

                                            return true;
                                        }
                                    });
                        } else {
                            // Any flag other than "Y" shows the status text from the head instead
                            // of a list, leaving the previous rows on screen.
                            bbpstxnenq_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), resMsg[3]);
                        }

                    } else {
                        bbpstxnenq_process_screen.setVisibility(View.GONE);
                        // A Status other than "S" shows the server's Description field.
                        AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                    }
                } else {
                    // An empty array only hides the overlay; no message is shown and the list is
                    // unchanged.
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
     * Uses the current text and nqType as they are, so callers must validate first; the overlay
     * stays visible until getResponse runs or the call throws.
     */
    private void TransactionStatus() {
        try {
            // Without a network the overlay is never shown and no request is made.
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
        // The pull indicator is stopped at once; progress is shown by the overlay instead.
        bbpstxnenq_swipe_container.setRefreshing(false);
        // Applies the same checks and messages as bbpstxnList, so a pull with invalid input only
        // shows a dialog.
        if (nqType.equals("T")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is mandatory.");
            } else if (bbpstxnenq_searchref_input.getText().toString().length() != 12) {
                AppUtilities.showMessageDialog(getActivity(), "Txn Reference Number is not valid.");
            } else {
                TransactionStatus();
            }
        } else if (nqType.equals("S")) {
            if (bbpstxnenq_searchref_input.getText().toString().equals("")) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile Number is mandatory.");
            } else if (bbpstxnenq_searchref_input.getText().toString().length() != 10) {
                AppUtilities.showMessageDialog(getActivity(), "Mobile Number is not valid.");
            } else {
                TransactionStatus();
            }
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        // Only the "add" tag acts; position must index bbpsTxnDataarray, which is the list the
        // adapter was built over.
        if(tag.equals("add")) {
            Bundle bundle = new Bundle();
            BBPSTxnData bbpsTxnData=bbpsTxnDataarray.get(position);
            bundle.putString("billerid",bbpsTxnData.getBillerId());
            bundle.putString("txndate",bbpsTxnData.getTxnDate());
            bundle.putString("txnamt",bbpsTxnData.getAmount());
            bundle.putString("txnref",bbpsTxnData.getTxnReferenceId());
            bundle.putString("txnref",bbpsTxnData.getTxnReferenceId());
            // Only the transaction reference, date, amount and biller id are passed on; agentId
            // and txnStatus stay here.
            Fragment frag = new BBPSCompRegFrag();
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The replacement is put on the back stack, so Back returns to this enquiry screen.
            transaction.replace(R.id.container, frag).addToBackStack(BBPSFrag.class.getName());
            transaction.commit();
        }
    }
}
