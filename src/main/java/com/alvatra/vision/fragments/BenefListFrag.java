/*
 * Shows the beneficiary list for the remitter number in the fragment arguments and lets the user
 * send money to a row, delete it, or add a new one. Every list fetch goes through
 * MoneyTransferAPIMethod.SerachSender: the first display, pull-to-refresh and the reload after a
 * delete. Deletes go through benefDelete. Each request passes a replyAs wrapper, so the shared
 * getResponse knows which kind of request it is answering. getResponse reads the first object of a
 * JSON array and either rebuilds benef_array with a fresh adapter or moves to AddBenefFrag when
 * the list is empty. Row events come back to getEvent as positions into benef_array, so that list
 * and the adapter must stay in step.
 */
package com.alvatra.vision.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.BenefListAdapter;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.MTBenefData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BenefListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    private View Mroot;
    /**
     * Fragment arguments. Every request reads "remitter_number" from it, and the add screen and
     * MTTxnFrag receive this same object as their arguments.
     */
    private Bundle bundle;
    /**
     * Set to "getList" or "delete" by each request's own callback before getResponse branches on
     * it, so every reply is read as the kind of request it answers.
     */
    private String api_key = "";
    /**
     * Rows of the latest successful list reply. It is cleared and refilled in place, and getEvent
     * indexes it with adapter positions.
     */
    private ArrayList<MTBenefData> benef_array = new ArrayList<>();
    private BenefListAdapter benefListAdapter;
    private String benefid = "";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null before that.
     */
    @BindView(R.id.beneflist_process_screen)
    LinearLayout beneflist_process_screen;
    @BindView(R.id.beneflist_swipe_container)
    SwipeRefreshLayout beneflist_swipe_container;
    @BindView(R.id.beneflist_recycle)
    RecyclerView beneflist_recycle;
    @BindView(R.id.beneflist_ac_add_btn)
    RelativeLayout beneflist_ac_add_btn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot=inflater.inflate(R.layout.fragment_beneflist,null);
        ButterKnife.bind(this,Mroot);
        bundle=getArguments();
        // Setup and the first load run only when isUserSessionExpire returns true. Otherwise the
        // layout is returned with no refresh listener and no request.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            beneflist_swipe_container.setOnRefreshListener(this);
            beneflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                    getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent),
                    getActivity().getResources().getColor(R.color.red));
            // Posting defers the first load until after the current layout pass, so the refresh
            // indicator set inside is shown on an attached view.
            beneflist_swipe_container.post(new Runnable() {
                @Override
                public void run() {
                    beneflist_swipe_container.setRefreshing(true);
                    // Fetching data from server
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            beneflist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            beneflist_process_screen.setVisibility(View.VISIBLE);
                            MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
                        }
                    } catch (Exception e) {
                        // Any failure hides both indicators, including a null arguments bundle,
                        // which throws at bundle.getString.
                        beneflist_swipe_container.setRefreshing(false);
                        beneflist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            });
        }
        return Mroot;
    }
    @OnClick(R.id.beneflist_ac_add_btn)
    void addBenef(){
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment  = new AddBenefFrag();
        fragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }
    /**
     * Reloads the list after a successful delete. Unlike onRefresh it leaves the swipe indicator
     * alone, because getResponse has already stopped it.
     */
    private void listBenef(){
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                beneflist_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
            }
        } catch (Exception e) {
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
    @Override
    public void getResponse(String response) {
        Log.e(api_key, response);
        // The swipe spinner stops on every reply, while the progress screen is hidden separately
        // in each branch.
        beneflist_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array only hides the progress screen.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_key.equals("getList")) {
                        // A Status of "F" is read as failure and only its Description is shown.
                        // The rows already on screen are left as they were.
                        if (main_obj.get("Status").toString().equals("F")) {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Data is read before ErrorCode is checked. A reply without a Data
                            // object therefore ends in the JSONException handler, even when
                            // ErrorCode isn't "00".
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            if (main_obj.getString("ErrorCode").equals("00")) {
                                JSONArray benef_data = DATA_obj.getJSONObject("data").getJSONArray("recipientList");
                                // With no recipients, the user is told to add one and the screen
                                // is replaced by AddBenefFrag, without a back stack entry.
                                if (benef_data.length() == 0) {
                                    beneflist_process_screen.setVisibility(View.GONE);
                                    AppUtilities.showMessageDialog(getActivity(), "Kindly add beneficiary first!!!");
                                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    Fragment fragment  = new AddBenefFrag();
                                    fragment.setArguments(bundle);
                                    fragmentTransaction.replace(R.id.container, fragment);
                                    fragmentTransaction.commit();
                                } else {
                                    // Clearing first keeps a refresh from stacking rows. For
                                    // example, three rows on screen plus a reply of three rows
                                    // leaves three, not six.
                                    benef_array.clear();
                                    for (int i = 0; i < benef_data.length(); i++) {
                                        JSONObject obj = benef_data.getJSONObject(i);
                                        // org.json getString turns a JSON null into the text
                                        // "null", so mobileNo and bankName map that text to an
                                        // empty string. The other fields are passed through as
                                        // read.
                                        benef_array.add(new MTBenefData(obj.getString("recipientId"),
                                                obj.getString("recipientName"), obj.getString("mobileNo").equals("null")?"": obj.getString("mobileNo"),
                                                obj.getString("udf1"), obj.getString("bankName").equals("null")?"":obj.getString("bankName"),
                                                obj.getString("udf2"), "", ""));
                                    }
                                    // A new adapter and layout manager are built on every reply.
                                    // The adapter gets this fragment as its TaskEventInteface, so
                                    // row taps reach getEvent.
                                    benefListAdapter = new BenefListAdapter(benef_array, getActivity(),this);
                                    LinearLayoutManager verticalLayoutManager
                                            = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    beneflist_recycle.setLayoutManager(verticalLayoutManager);
                                    beneflist_recycle.setAdapter(benefListAdapter);
                                    // One-shot pre-draw hook that removes itself first, so it runs
                                    // for only one frame. It fades each visible row in over 700
                                    // ms, starting 50 ms later per position: row 0 at 0 ms, row 3
                                    // at 150 ms. Returning true lets that frame draw.
                                    beneflist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {
                                                    beneflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    for (int i = 0; i < beneflist_recycle.getChildCount(); i++) {
                                                        View v = beneflist_recycle.getChildAt(i);
                                                        v.setAlpha(0.0f);
                                                        v.animate().alpha(1.0f)
                                                                .setDuration(700)
                                                                .setStartDelay(i * 50).start();
                                                    }
                                                    return true;
                                                }
                                            });
                                    beneflist_process_screen.setVisibility(View.GONE);
                                }
                            } else {
                                beneflist_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }
                        }
                    } else if (api_key.equals("delete")) {
                        // Both outcomes hide the progress screen and show Description. Only a
                        // non-"F" Status reloads the list through listBenef.
                        if (main_obj.get("Status").toString().equals("F")) {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            listBenef();
                        }
                    }
                } else {
                    beneflist_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
            catch (Exception e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * The key is stamped when a reply arrives, not when its request is sent. So the list reload
     * started after a delete can't relabel the delete's own reply, whatever order the replies come
     * in.
     */
    private ApiDataInterface replyAs(final String key) {
        return new ApiDataInterface() {
            @Override
            public void getResponse(String response) {
                api_key = key;
                BenefListFrag.this.getResponse(response);
            }
        };
    }

    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                beneflist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                beneflist_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
            }
        } catch (Exception e) {
            beneflist_swipe_container.setRefreshing(false);
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @Override
    public void getEvent(String tag, int position) {
        // The adapter sends "sendmoney" or "delete" with a row position. Any other tag is ignored.
        if(tag.equals("sendmoney")){
            MTBenefData mtBenefData = benef_array.get(position);
            // These keys are written into the shared arguments bundle itself, so they stay in this
            // fragment's arguments too. MTTxnFrag then replaces this fragment without a back stack
            // entry.
            bundle.putString("benef_id", mtBenefData.getBenef_id());
            bundle.putString("benef_ac", mtBenefData.getBenef_account());
            bundle.putString("benef_ifsc", mtBenefData.getBenef_ifsc());
            bundle.putString("benef_name", mtBenefData.getBenef_name());
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment  = new MTTxnFrag();
            fragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }else if(tag.equals("delete")){
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    beneflist_process_screen.setVisibility(View.VISIBLE);
                    // The position indexes benef_array, which matches the adapter built from it in
                    // getResponse.
                    benefid = benef_array.get(position).getBenef_id();
                    MoneyTransferAPIMethod.benefDelete(benef_array.get(position).getBenef_id(),
                            bundle.getString("remitter_number"), replyAs("delete"));
                }
            } catch (Exception e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
