/*
 * Looks up the status of a transaction by one of two modes: a 12-character reference or a 10-digit
 * mobile number. A radio group sets the mode code nqType to "T" or "S" and resets the input's
 * length filter and hint to match. The action button and the swipe-to-refresh gesture run the same
 * checks and then call TransactionStatus. TransactionStatus shows the progress screen and sends
 * nqType and the input text to BBPSAPIMethod with this fragment as callback. getResponse parses
 * the reply, refills the shared bbpsTxnDataarray and shows it in the RecyclerView with a fade-in.
 * getEvent later reads that same list by row position to open the complaint registration screen.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.adapters.BBPSTxnListAdap;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.BBPSAPIMethod;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.BBPSTxnData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own API callback (getResponse), swipe listener (onRefresh) and row event sink
 * (getEvent) for the adapter.
 */
public class BBPSTxnEnqFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener , TaskEventInteface {
    private View Mroot;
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
     * Mode code sent with each enquiry: "T" for reference lookup, "S" for mobile lookup. It starts
     * as "T", matching the 12-character filter and hint set in onCreateView.
     */
    private String nqType="T";
    private BBPSTxnListAdap bbpsTxnListAdap;
    /**
     * Shared between getResponse, which refills it, and getEvent, which indexes it by the tapped
     * row. The adapter is built over this same list object.
     */
    private ArrayList<BBPSTxnData> bbpsTxnDataarray = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_* attributes are not resolved against
        // container.
        Mroot = inflater.inflate(R.layout.fragment_bbpstxnenquiry, null);
        // Binding must come before any use of the annotated fields below. It also wires the action
        // button click to bbpstxnList.
        ButterKnife.bind(this, Mroot);
        // LengthFilter caps typing at 12 characters but does not trim text typed before a mode
        // switch, so validation accepts only the exact length.
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(12);
        bbpstxnenq_searchref_input.setFilters(FilterArray);
        bbpstxnenq_searchref_input.setHint("Txn Reference Number");
        bbpstxnenq_swipe_container.setOnRefreshListener(this);
        // The mode listener is registered only after the initial filter and hint are in place.
        bind();
        return Mroot;
    }

    /**
     * Validates the input for the current mode before querying; empty text and wrong length each
     * show their own dialog and stop. Example: in "S" mode, "98765" has length 5, not 10, so
     * "Mobile Number is not valid." is shown and no request is sent. Any nqType other than "T" or
     * "S" does nothing.
     */
    @OnClick(R.id.bbpstxnenq_action_btn)
    void bbpstxnList() {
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

    /**
     * Each checked change replaces the input's filters with a single LengthFilter: 12 for the
     * reference button and 10 for the mobile button. Any other checked id leaves nqType, filters
     * and hint unchanged.
     */
    private void bind() {
        bbpstxnenq_mode_rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.bbpstxnenq_txnref_rbtn) {
                    nqType = "T";
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(12);
                    bbpstxnenq_searchref_input.setFilters(FilterArray);
                    bbpstxnenq_searchref_input.setHint("Txn Reference Number");
                } else if (checkedId == R.id.bbpstxnenq_mob_rbtn) {
                    nqType = "S";
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(10);
                    bbpstxnenq_searchref_input.setFilters(FilterArray);
                    bbpstxnenq_searchref_input.setHint("Mobile Number");

                } // Check which radio button has been clicked
            }
        });
    }

    /**
     * A reply containing "Error: " is shown as is. Anything else must be a JSON array, and only
     * its first element is read. An empty array only hides the progress screen.
     */
    @Override
    public void getResponse(String response) {
        // Logged before the error check, so every reply, including error text, reaches the log.
        Log.e("response", response);
        if (response.contains("Error: ")) {
            bbpstxnenq_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only Status "S" goes on to the payload; any other status shows the
                    // Description field.
                    if (main_obj.getString("Status").equals("S")) {
                        JSONObject data = main_obj.getJSONObject("Data");
                        // responseMsg holds a delimited header followed by a JSON object that
                        // begins at {"TxnStatusComplainResp":, and only the header before that
                        // marker is kept. If the marker is absent, indexOf returns -1, substring
                        // throws, and the outer generic catch shows an error dialog.
                        String res = data.getString("responseMsg").substring(0, data.getString("responseMsg").indexOf("{\"TxnStatusComplainResp\":"));
                        Log.e("responseMsg", res);
                        // Pipes become ampersands so one split on "&" separates fields joined by
                        // either delimiter. Example: "A|Y&B|msg" gives [A, Y, B, msg], so
                        // resMsg[1] is "Y" and resMsg[3] is "msg".
                        res = res.replace("|", "&");
                        String[] resMsg = res.split("&");
                        // Field one equal to "Y" means a transaction list follows; otherwise field
                        // three is shown. A header with too few fields throws an index exception,
                        // which the outer generic catch handles.
                        if (resMsg[1].equals("Y")) {
                            try {
                                // The list is cut from the raw text between [{"txnReferenceId" and
                                // },"customerDetails": and must parse as a JSON array. Any failure
                                // in this block shows "Data not found!" and builds the list below
                                // empty.
                                String ldata = data.getString("responseMsg").substring(data.getString("responseMsg").indexOf("[{\"txnReferenceId\""), data.getString("responseMsg").indexOf("},\"customerDetails\":"));
                                JSONArray ldataArray = new JSONArray(ldata);
                                Log.e("ldataarray", ldata);
                                // The list is cleared here once the slice parses; a failure
                                // before this point empties it in the catch below.
                                bbpsTxnDataarray.clear();
                                // Each element must carry all six keys; a missing one throws here,
                                // and the inner catch empties the list.
                                for (int i = 0; i < ldataArray.length(); i++) {
                                    JSONObject obj = ldataArray.getJSONObject(i);
                                    bbpsTxnDataarray.add(new BBPSTxnData(obj.getString("txnReferenceId"), obj.getString("amount"), obj.getString("txnDate"), obj.getString("agentId"), obj.getString("billerId"), obj.getString("txnStatus")));
                                }
                            } catch (Exception e) {
                                bbpsTxnDataarray.clear();
                                AppUtilities.showMessageDialog(getActivity(), "Data not found!");
                            }
                            // This runs after the inner try whatever its outcome, so a failed
                            // slice still installs an adapter over the empty list and hides the
                            // progress screen. Each such reply sets a new adapter and layout
                            // manager.
                            bbpsTxnListAdap = new BBPSTxnListAdap(bbpsTxnDataarray, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            bbpstxnenq_recycle.setLayoutManager(verticalLayoutManager);
                            bbpstxnenq_recycle.setAdapter(bbpsTxnListAdap);
                            bbpstxnenq_process_screen.setVisibility(View.GONE);
                            // The listener fires before the next draw, once the new rows are laid
                            // out, so their alpha is set before they first appear.
                            bbpstxnenq_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // Remove it here unless you want to get this callback for EVERY
                                    // layout pass, which can get you into infinite loops if you ever
                                    // modify the layout from within this method.
                                    bbpstxnenq_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    // Explicitly hide all the RecyclerView's children which we want to animate
                                    for (int i = 0; i < bbpstxnenq_recycle.getChildCount(); i++) {
                                        View v = bbpstxnenq_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        // Example: the third child (i = 2) starts fading in after
                                        // 100 ms and reaches full opacity at 800 ms.
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    // Return true so that the current pass does not get canceled.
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
                // JSONException covers malformed JSON and missing keys, while the generic catch
                // covers slicing and index failures. Both hide the progress screen so a failed
                // parse does not leave it showing.
                bbpstxnenq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                bbpstxnenq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    /**
     * Sends the raw input text; validation is left to the callers. Without a network only a dialog
     * is shown and the progress screen is not touched.
     */
    private void TransactionStatus() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                bbpstxnenq_process_screen.setVisibility(View.VISIBLE);
                // This fragment is passed as ApiDataInterface, so the reply arrives in
                // getResponse, which hides the progress screen again.
                BBPSAPIMethod.TransactionStatus(nqType, bbpstxnenq_searchref_input.getText().toString(), this);
            }
        } catch (Exception e) {
            bbpstxnenq_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * The swipe spinner is stopped at once because the process screen shows progress instead. The
     * checks that follow match bbpstxnList exactly.
     */
    @Override
    public void onRefresh() {
        bbpstxnenq_swipe_container.setRefreshing(false);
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

    /**
     * Called by the adapter with a tag and row position; only the "add" tag is handled. The row's
     * biller, date, amount and reference are copied from bbpsTxnDataarray into the arguments for
     * BBPSCompRegFrag. The position must fit the current list, which getResponse may have
     * refilled.
     */
    @Override
    public void getEvent(String tag, int position) {
        if(tag.equals("add"))
        {
            Bundle bundle = new Bundle();
            BBPSTxnData bbpsTxnData = bbpsTxnDataarray.get(position);
            bundle.putString("billerid",bbpsTxnData.getBillerId());
            bundle.putString("txndate",bbpsTxnData.getTxnDate());
            bundle.putString("txnamt",bbpsTxnData.getAmount());
            bundle.putString("txnref",bbpsTxnData.getTxnReferenceId());
            bundle.putString("txnref",bbpsTxnData.getTxnReferenceId());
            Fragment frag = new BBPSCompRegFrag();
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The replacement is added to the back stack, named with BBPSFrag's class name, so
            // Back pops it and returns to this screen.
            transaction.replace(R.id.container,frag).addToBackStack(BBPSFrag.class.getName());
            transaction.commit();
        }
    }
}
