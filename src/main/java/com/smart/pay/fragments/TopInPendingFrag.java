/*
 * Shows a swipe-refreshable list of top-in requests, filtered by a status code that a radio group
 * switches between pending ("P") and rejected ("X"). onCreateView inflates and binds the layout,
 * then hitApi installs the listeners and posts the first request. The radio group, the swipe
 * gesture and that first post each call UserAPIMethod.ListTopinforPendingRejected with this
 * fragment as the callback. getResponse stops the spinner, parses the reply into TopInPendingData
 * rows and rebuilds the adapter with a fade-in. The status field is the shared state: the radio
 * group writes it and every later request, refreshes included, reads it.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.TopInPendingAdap;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.TopInPendingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiDataInterface so the fragment can pass itself as the reply callback, and
 * OnRefreshListener so the swipe container can call onRefresh.
 */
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

    /**
     * The same list instance is cleared and refilled on each reply and handed to a new adapter
     * each time.
     */
    private ArrayList<TopInPendingData> data = new ArrayList<>();
    private TopInPendingAdap adapter;
    @BindView(R.id.topinpendinglist_recycle)
    RecyclerView topinpendinglist_recycle;
    /**
     * Set to this in onCreateView, because inside the anonymous listeners below "this" would mean
     * the listener rather than the fragment.
     */
    private ApiDataInterface apiDataInterface;
    // "P" lists pending top-ins, "X" lists rejected ones
    private String status = "P";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the inflated root is not given layout parameters from container.
        Mroot = inflater.inflate(R.layout.frgament_topinpending, null);
        ButterKnife.bind(this, Mroot);
        // Assigned before hitApi, because every request made from the listeners and the posted
        // runnable passes this reference.
        apiDataInterface = this;
        hitApi();
        return Mroot;
    }


    /**
     * Listeners are installed first and the initial request is posted, so the first call runs on
     * the UI thread once the swipe container is attached.
     */
    private void hitApi() {
        topinpendinglist_type_radaiogrp
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Only the two known radio ids change status and reload; any other
                        // checkedId leaves the list as it is.
                        switch (checkedId) {
                            case R.id.topinpendinglist_pending_btn:
                                status = "P";
                                try {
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
        // A swipe calls onRefresh, which reuses the current status.
        topinpendingswipe_container.setOnRefreshListener(this);
        // These four colours are the ones the refresh spinner cycles through.
        topinpendingswipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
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
    public void getResponse(String Response) {
        // The spinner is stopped before anything else, so it stops on every reply, including error
        // replies and unparsable ones.
        topinpendingswipe_container.setRefreshing(false);
        // Any reply containing "Error: " is shown as-is and never parsed. Otherwise the reply must
        // be a JSON array whose first object carries Status, Description and Data. An empty array
        // empties the list, so no rows from the previous status remain.
        if (Response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), Response);
        } else {
            try {
                JSONArray arr = new JSONArray(Response);
                if (arr.length() == 0) {
                    data.clear();
                    adapter = new TopInPendingAdap(data, getActivity());
                    topinpendinglist_recycle.setAdapter(adapter);
                } else {
                    JSONObject mainobj = arr.getJSONObject(0);
                    // For a reply such as [{"Status":"F","Description":"No record"}], the rows are
                    // cleared and the description is shown. Control then falls through to the
                    // adapter rebuild below, so the list appears empty.
                    if (mainobj.get("Status").toString().equals("F")) {
                        data.clear();
                        AppUtilities.showMessageDialog(getActivity(), mainobj.get("Description").toString());
                    } else {
                        // Every element must carry all seven keys as strings; a missing key makes
                        // getString throw a JSONException. The catch below then shows an error,
                        // and the adapter rebuild is skipped.
                        JSONArray arrUser = mainobj.getJSONArray("Data");
                        data.clear();
                        for (int i = 0; i < arrUser.length(); i++) {
                            JSONObject obj = arrUser.getJSONObject(i);
                            TopInPendingData tdata = new TopInPendingData(obj.getString("usernamewithcode")
                                    , obj.getString("paymodedesc")
                                    , obj.getString("createddate")
                                    , obj.getString("reason")
                                    , obj.getString("approveddate")
                                    , obj.getString("status")
                                    , obj.getString("topinamount"));
                            data.add(tdata);
                        }
                    }
                    adapter = new TopInPendingAdap(data, getActivity());
                    // A fresh vertical LinearLayoutManager is set on every non-empty reply; the
                    // empty-array branch keeps whichever manager is already attached.
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    topinpendinglist_recycle.setLayoutManager(verticalLayoutManager);
                    topinpendinglist_recycle.setAdapter(adapter);
                    // The listener removes itself on the first pre-draw, so the fade runs once per
                    // reply. Returning true lets that frame draw.
                    topinpendinglist_recycle.getViewTreeObserver().
                            addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    topinpendinglist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    // Only children currently laid out, which are the visible
                                    // rows, are animated. Each fades from 0 to 1 over 700 ms,
                                    // starting 50 ms later per position; the fourth row (i = 3)
                                    // starts after 150 ms.
                                    for (int i = 0; i < topinpendinglist_recycle.getChildCount(); i++) {
                                        View v = topinpendinglist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    return true;
                                }
                            });
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void onRefresh() {
        // There is no setRefreshing(true) here because the swipe gesture already shows the
        // spinner, and getResponse hides it.
        try {
            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
