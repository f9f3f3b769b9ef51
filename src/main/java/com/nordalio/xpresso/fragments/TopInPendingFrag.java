/*
 * Shows a list of top-in requests for one status code: the pending button selects "P" and the
 * rejected button selects "X". onCreateView binds the views and calls hitApi, which wires the
 * radio group and the pull-to-refresh, then posts a first load. Every request goes through
 * UserAPIMethod.ListTopinforPendingRejected with this fragment as the callback, so each reply
 * arrives in getResponse. getResponse rebuilds the shared data list and a new adapter, then fades
 * the rows in. The status field is shared state: the radio buttons change it, and onRefresh and
 * the first load reuse whatever it holds at that moment.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.TopInPendingAdap;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.TopInPendingData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopInPendingFrag extends Fragment implements ApiDataInterface,SwipeRefreshLayout.OnRefreshListener
{
    private View Mroot;
    private TopInPendingAdap adapter;
    /**
     * A single list is reused for every response. It is cleared before each refill and handed to
     * each new adapter, so rows from an earlier status never mix with new ones.
     */
    private ArrayList<TopInPendingData> data = new ArrayList<>();
    /**
     * Holds this fragment as the callback so the anonymous listener and Runnable below can pass it
     * on. Inside those classes, "this" would refer to the listener itself.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Status code sent with every list request. It starts as "P", so the first load asks for the
     * same status the pending button sets.
     */
    private String status="P";
    @BindView(R.id.topinpendinglist_type_radaiogrp) RadioGroup topinpendinglist_type_radaiogrp;
    @BindView(R.id.topinlist_rejected_btn) RadioButton topinlist_rejected_btn;
    @BindView(R.id.topinpendinglist_pending_btn) RadioButton topinpendinglist_pending_btn;
    @BindView(R.id.topinpendingswipe_container) SwipeRefreshLayout topinpendingswipe_container;
    @BindView(R.id.topinpendinglist_recycle) RecyclerView topinpendinglist_recycle;

    public TopInPendingFrag() {
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Mroot = inflater.inflate(R.layout.frgament_topinpending, null);
        // Must run before hitApi, because hitApi uses every bound view.
        ButterKnife.bind(this, Mroot);
        // Must be assigned before hitApi, since the listeners and the posted load hand this value
        // to the request.
        apiDataInterface = this;
        hitApi();
        return Mroot;
    }

    private void hitApi()
    {
        // Changing the selection sets the status, shows the spinner and requests the list at once.
        // The reply is handled in getResponse, and a thrown exception is shown in an error dialog.
        topinpendinglist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Checked ids other than these two buttons do nothing.
                switch (checkedId)
                {
                    case R.id.topinlist_rejected_btn:
                        status="X";
                        try {
                            topinpendingswipe_container.setRefreshing(true);
                            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
                        }
                        catch (Exception e)
                        {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                        break;
                    case R.id.topinpendinglist_pending_btn:
                        status="P";
                        try {
                            topinpendingswipe_container.setRefreshing(true);
                            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
                        }
                        catch (Exception e)
                        {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                        break;
                }
            }
        });
        // A swipe gesture calls onRefresh, which reloads using the current status.
        topinpendingswipe_container.setOnRefreshListener(this);
        // Configure the refreshing colors
        topinpendingswipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        // The first load is queued on the container's message queue, so it runs after onCreateView
        // has returned the view.
        topinpendingswipe_container.post(new Runnable() {
            @Override
            public void run() {
                try {
                    topinpendingswipe_container.setRefreshing(true);
                    UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
                }
                catch (Exception e)
                {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }


        });
    }

    @Override
    public void getResponse(String response) {
        // The spinner is stopped before any branch, so it ends on every outcome, including error
        // text and parse failures.
        topinpendingswipe_container.setRefreshing(false);
        // Any reply containing "Error: " is shown as is, and the list and adapter are left
        // untouched.
        if (response.contains("Error: "))
        {
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else
        {
            try {
                JSONArray parent_array=new JSONArray(response);
                // An empty array empties the list, so no rows from the previous status remain.
                if (parent_array.length()==0) {
                    data.clear();
                    adapter = new TopInPendingAdap(data, getActivity());
                    topinpendinglist_recycle.setAdapter(adapter);
                } else {
                    // Only the first element of the array is read. A Status of "F" means failure,
                    // and its Description is shown to the user.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (main_obj.get("Status").toString().equals("F"))
                    {
                        // Clearing here, together with the adapter rebuild further down, leaves an
                        // empty list behind the failure message.
                        data.clear();
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    }
                    else
                    {
                        // Each object in Data becomes one row. A missing key makes getString throw
                        // JSONException, which is caught below and shown as an error.
                        JSONArray arrUser = main_obj.getJSONArray("Data");
                        data.clear();
                        for (int i = 0; i < arrUser.length(); i++) {
                            JSONObject obj = arrUser.getJSONObject(i);
                            data.add(new TopInPendingData(obj.getString("usernamewithcode"),
                                    obj.getString("paymodedesc"),
                                    obj.getString("createddate"),
                                    obj.getString("reason"),
                                    obj.getString("approveddate"),
                                    obj.getString("status"),
                                    obj.getString("topinamount")
                            ));
                        }
                    }

                    // A new adapter and layout manager are set on every successful reply rather
                    // than updating the old adapter.
                    adapter = new TopInPendingAdap(data, getActivity());
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    topinpendinglist_recycle.setLayoutManager(verticalLayoutManager);
                    topinpendinglist_recycle.setAdapter(adapter);

                    // This one-shot pre-draw listener fades in the rows that are currently
                    // attached. Each row goes from alpha 0 to 1 over 700 ms, starting 50 ms after
                    // the one before it; for example, the fourth row (i = 3) starts at 150 ms.
                    topinpendinglist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {

                            // Remove after the first run so it doesn't fire forever
                            topinpendinglist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                            for (int i = 0; i < topinpendinglist_recycle
                                    .getChildCount(); i++) {
                                View v = topinpendinglist_recycle.getChildAt(i);
                                v.setAlpha(0.0f);
                                v.animate().alpha(1.0f).setDuration(700)
                                        .setStartDelay((i * 50)).start();
                            }

                            // Returning true lets the pending draw go ahead with the rows starting
                            // at alpha 0.
                            return true;
                        }
                    });

                }
            }
            catch (JSONException js)
            {
                AppUtilities.showErrorDialog(getActivity(), js);
            }
            catch (Exception e)
            {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void onRefresh()
    {
        try {
            // The spinner is not set here because the swipe gesture has already shown it.
            // getResponse turns it off again.
            UserAPIMethod.ListTopinforPendingRejected(status, apiDataInterface);
        }
        catch (Exception ex)
        {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }

    }
}
