/*
 * Shows a refreshable list of top-in requests, either pending (status "P") or rejected (status
 * "X"), chosen with a radio group. Every load, whether first load, radio change or swipe, calls
 * UserAPIMethod.ListTopinforPendingRejected with the current status and this fragment as callback.
 * The reply comes back through getResponse(String), which stops the spinner, parses the JSON into
 * TopInPendingData rows and installs a new adapter. The shared status field decides what a later
 * swipe reloads.
 */
package com.ns.aeps.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.R;
import com.ns.aeps.adapters.TopInPendingAdap;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.TopInPendingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopInPendingFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    private View Mroot;
    @BindView(R.id.topinpendinglist_type_radaiogrp)
    RadioGroup topinpendinglist_type_radaiogrp;
    @BindView(R.id.topinpendinglist_pending_btn)
    RadioButton topinpendinglist_pending_btn;
    @BindView(R.id.topinlist_rejected_btn)
    RadioButton topinlist_rejected_btn;
    @BindView(R.id.topinpendingswipe_container)
    SwipeRefreshLayout topinpendingswipe_container;
    @BindView(R.id.topinpendinglist_recycle)
    RecyclerView topinpendinglist_recycle;

    /**
     * Set to this fragment in onCreateView and passed to every request, so replies arrive in
     * getResponse.
     */
    private ApiDataInterface apiDataInterface;
/**
 * Reused across responses. It is cleared before each refill, so rows never accumulate between
 * loads.
 */
private ArrayList<TopInPendingData> data = new ArrayList<>();
    /**
     * Starts as "P" so the first load fetches pending items. The radio listener switches it, and
     * onRefresh reuses whatever was last chosen.
     */
    private String status = "P";
    private TopInPendingAdap adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.frgament_topinpending, null);
        // Binding must happen before hitApi(), which dereferences the bound views straight away.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        hitApi();
        return Mroot;
    }

    private void hitApi() {
        topinpendinglist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two buttons are ignored, leaving status and the list
                // unchanged.
                switch (checkedId) {
                    case R.id.topinpendinglist_pending_btn:
                        status = "P";
                        try {
                            // The spinner is turned on manually because no swipe gesture started
                            // it. getResponse turns it off.
                            topinpendingswipe_container.setRefreshing(true);
                            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                        break;
                    case R.id.topinlist_rejected_btn:
                        status = "X";
                        try {
                            topinpendingswipe_container.setRefreshing(true);
                            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                        break;
                }
            }
        });
        // A swipe shows the spinner by itself and then calls onRefresh, which is why onRefresh
        // does not call setRefreshing(true).
        topinpendingswipe_container.setOnRefreshListener(this);
        topinpendingswipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red)
        );
        // Queued on the view's message queue, so the first request and spinner start after
        // onCreateView has returned the view.
        topinpendingswipe_container.post(new Runnable() {
            @Override
            public void run() {
                try {
                    topinpendingswipe_container.setRefreshing(true);
                    UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });
    }

    @Override
    public void getResponse(String response) {
        // The spinner is stopped before any branch, so it also stops on error replies and parse
        // failures.
        topinpendingswipe_container.setRefreshing(false);
        // Any reply containing "Error: " anywhere is treated as a failure, and the whole raw text
        // is shown.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array empties the list, so no rows from the previous status remain.
                if (parent_array.length() == 0) {
                    data.clear();
                    adapter = new TopInPendingAdap(data, getActivity());
                    topinpendinglist_recycle.setAdapter(adapter);
                } else {
                    // Only the first element is read. It is an envelope whose Status, Description
                    // and Data keys drive the branches below.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // On "F" the list is cleared and Description is shown. The adapter below is
                    // still rebuilt, so the screen shows an empty list.
                    if (main_obj.get("Status").toString().equals("F")) {
                        data.clear();
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {
                        JSONArray arrUser = main_obj.getJSONArray("Data");
                        data.clear();
                        for (int i = 0; i < arrUser.length(); i++) {
                            JSONObject obj = arrUser.getJSONObject(i);
                            // Each of the seven keys is required. A missing one throws
                            // JSONException, skips the adapter rebuild and lands in the dialog
                            // below.
                            data.add(new TopInPendingData(obj.getString("usernamewithcode"), obj.getString("paymodedesc"), obj.getString("createddate")
                                    , obj.getString("reason"), obj.getString("approveddate"), obj.getString("status"), obj.getString("topinamount")));
                        }
                    }
                    // A new adapter is created for every reply instead of notifying the existing
                    // one.
                    adapter = new TopInPendingAdap(data, getActivity());
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    topinpendinglist_recycle.setLayoutManager(verticalLayoutManager);
                    topinpendinglist_recycle.setAdapter(adapter);
                    // The listener removes itself on first use, so the fade-in runs once per reply
                    // rather than on every redraw.
                    topinpendinglist_recycle.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    topinpendinglist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    // Only children already laid out are animated, each delayed by
                                    // its index times 50 ms. For example, child 3 starts at 150 ms
                                    // and is fully opaque at 850 ms.
                                    for (int i = 0; i < topinpendinglist_recycle.getChildCount(); i++) {
                                        View v = topinpendinglist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    // Returning true lets the pending frame draw with the rows
                                    // starting at zero alpha.
                                    return true;
                                }
                            });
                }

            } catch (JSONException e) {
                // Malformed JSON and any other failure both end in the same error dialog.
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Reloads the list for the current status, so a swipe keeps the pending or rejected
            // view the user chose.
            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
