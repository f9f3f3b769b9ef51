/*
 * Shows a swipe-refreshable list of top-in requests filtered by a status code: "P" for the pending
 * radio button and "X" for the rejected one. onCreateView binds the views and calls hitApi, which
 * installs the radio and refresh listeners and posts the first request with the default "P". Each
 * request goes through UserAPIMethod.ListTopinforPendingRejected with this fragment as the
 * callback. getResponse turns the JSON reply into TopInPendingData rows, rebuilds the adapter and
 * fades the rows in. The status field is the shared state: whichever radio was chosen last is what
 * a pull-to-refresh asks for again.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.TopInPendingAdap;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.TopInPendingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopInPendingFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root of the inflated layout; ButterKnife binds the annotated fields below from it.
     */
    private View Mroot;
    /**
     * One list instance for the fragment's life: each reply clears and refills it, and each new
     * adapter is handed this same list.
     */
    private ArrayList<TopInPendingData> data = new ArrayList<>();
    private TopInPendingAdap adapter;
    /**
     * Status code sent with every request; it starts as "P" so the first load lists pending
     * entries, and only the radio listener changes it.
     */
    private String status = "P";
    /**
     * Set to this in onCreateView and passed to each request as the object whose getResponse
     * receives the reply.
     */
    private ApiDataInterface apiDataInterface;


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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.frgament_topinpending, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // hitApi uses the bound views, so it must run after ButterKnife.bind.
        hitApi();
        return Mroot;
    }

    private void hitApi() {
        topinpendinglist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Checking either button stores its code in status before requesting, so later
                // refreshes repeat that filter; any other id falls through and does nothing.
                switch (i) {
                    case R.id.topinpendinglist_pending_btn:
                        status = "P";
                        // The indicator is turned on by hand because a radio change, unlike a
                        // swipe, does not start it; getResponse turns it off.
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
        topinpendingswipe_container.setOnRefreshListener(this);
        topinpendingswipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red)
        );
        // The first load is posted to the view's queue instead of run directly, so it starts after
        // onCreateView has returned; it uses whatever status holds, which is "P" on a fresh
        // fragment.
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
        // The indicator is stopped first so it ends on every path, including error replies and
        // parse failures.
        topinpendingswipe_container.setRefreshing(false);
        // A reply containing "Error: " anywhere is shown as plain text, and the current list is
        // left as it is.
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
                    // Only the first object of the array is read; its Status, Description and Data
                    // fields carry the result.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // A Status of "F" empties the list and shows the Description text; control
                    // still reaches the adapter rebuild below, so the screen ends up with no rows.
                    if (main_obj.get("Status").toString().equals("F")) {
                        data.clear();
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {
                        JSONArray arrUser = main_obj.getJSONArray("Data");
                        data.clear();
                        // Each Data entry must hold all seven keys read here; a missing key makes
                        // getString throw a JSONException, which ends the loop and shows an error
                        // dialog.
                        for (int i = 0; i < arrUser.length(); i++) {
                            JSONObject obj = arrUser.getJSONObject(i);
                            data.add(new TopInPendingData(obj.getString("usernamewithcode"), obj.getString("paymodedesc")
                                    , obj.getString("createddate"), obj.getString("reason")
                                    , obj.getString("approveddate"), obj.getString("status"), obj.getString("topinamount")));
                        }
                    }
                    // A fresh adapter and layout manager are installed on every non-empty reply
                    // rather than notifying the old adapter.
                    adapter = new TopInPendingAdap(data, getActivity());
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    topinpendinglist_recycle.setLayoutManager(verticalLayoutManager);
                    topinpendinglist_recycle.setAdapter(adapter);
                    // The listener removes itself on its first call, so the fade runs once per
                    // reply, on the rows laid out for that frame. Each visible row starts
                    // transparent and fades in over 700 ms, delayed 50 ms per position: row 0
                    // starts at once, row 4 after 200 ms. Returning true lets that frame draw.
                    topinpendinglist_recycle.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    topinpendinglist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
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
        try {
            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
