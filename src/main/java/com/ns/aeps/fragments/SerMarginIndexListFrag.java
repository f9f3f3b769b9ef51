/*
 * Shows a margin index list fetched from the server and grouped by service type. A horizontal list
 * of service-type tabs sits above a vertical list that holds only the entries whose type id equals
 * the static selected_id. hitAPI sends a request when the view is created and on each
 * swipe-to-refresh. The reply comes back in getResponse, which rebuilds both lists from the full
 * entry list and the deduplicated tab list. Tapping a tab calls getEvent, which changes
 * selected_id and filters the stored entries again without a new request.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.R;
import com.ns.aeps.adapters.MarginindexSerTypeAdap;
import com.ns.aeps.adapters.SerMarginIndexAdap;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.MarginIndexSetTypeData;
import com.ns.aeps.models.SerMarginIndexData;
import com.ns.aeps.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerMarginIndexListFrag extends Fragment implements ApiDataInterface,
        SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    private View Mroot;
    @BindView(R.id.sermarindex_process_screen)
    LinearLayout sermarindex_process_screen;
    @BindView(R.id.sermarindex_servicetyperecycle)
    RecyclerView sermarindex_servicetyperecycle;
    @BindView(R.id.sermarindex_swipe_container)
    SwipeRefreshLayout sermarindex_swipe_container;
    @BindView(R.id.sermarindex_recycle)
    RecyclerView sermarindex_recycle;
    SerMarginIndexAdap adapter;
    MarginindexSerTypeAdap sertypeAdap;
    /**
     * Every entry from the last successful reply, across all service types; the vertical list is
     * filtered from here.
     */
    ArrayList<SerMarginIndexData> array = new ArrayList<>();
    /**
     * One tab for each distinct servicetypeid, in the order in which the types first appear in the
     * reply.
     */
    ArrayList<MarginIndexSetTypeData> sertype_data = new ArrayList<>();
    /**
     * Static, so the chosen type is shared by all instances and outlives this fragment until a
     * reply with data resets it to the type of the first row.
     */
    public static int selected_id = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_servicemargin_index, null);
        ButterKnife.bind(this, Mroot);
        sermarindex_swipe_container.setOnRefreshListener(this);
        sermarindex_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // The runnable is queued to run on the UI thread after onCreateView returns; it turns on
        // the refresh spinner and calls hitAPI, which is also called directly below.
        sermarindex_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                try {
                    sermarindex_swipe_container.setRefreshing(true);
                    hitAPI();
                } catch (Exception e) {
                    sermarindex_swipe_container.setRefreshing(false);
                    sermarindex_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });
        hitAPI();
        return Mroot;
    }

    //Use to make Service Margin Index List API call
    private void hitAPI() {
        try {
            // Without a network, only a message is shown and the refresh spinner is stopped. No
            // request is made and the overlay is left as it is.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                sermarindex_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(),
                        getResources().getString(R.string.app_name) + " app needs " +
                                "network connection ! Kindly switch on device network.");
            } else {
                // Every branch of getResponse hides the overlay again.
                sermarindex_process_screen.setVisibility(View.VISIBLE);
                // The reply goes to getResponse because this fragment is passed as the
                // ApiDataInterface.
                UserAPIMethod.ListServiceMarginIndex(this);
            }
        } catch (Exception e) {
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    //Override function use to bind data in recycler view
    @Override
    public void getResponse(String response) {
        // The spinner is stopped first, so it ends whatever the reply contains.
        sermarindex_swipe_container.setRefreshing(false);
        // A reply containing "Error: " is shown as it is and never parsed.
        if (response.contains("Error: ")) {
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Any Status other than "S" empties the entry list and the tabs, which are
                    // then rebuilt empty below.
                    if (!main_obj.get("Status").toString().equals("S")) {
                        array.clear();
                        sertype_data.clear();
                        sermarindex_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),
                                main_obj.get("Description").toString());
                    } else {
                        // Each row carries servicetypeid, servicetypename, servicename and margin
                        // description keys, and a missing key throws JSONException.
                        JSONArray arrUser = main_obj.getJSONArray("Data");
                        array.clear();
                        sertype_data.clear();
                        // ids records the type ids already made into tabs, so each servicetypeid
                        // yields one tab. For example, rows typed 5, 5, 7, 5 give tabs 5 and 7,
                        // with 5 selected.
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < arrUser.length(); i++) {
                            JSONObject obj = arrUser.getJSONObject(i);
                            //Service Type
                            if (ids.size() != 0) {
                                boolean trigger = false;
                                for (int j = 0; j < ids.size(); j++) {
                                    // Comparing the Integer from ids with an int unboxes it, so
                                    // values are compared rather than references.
                                    if (ids.get(j) == Integer.parseInt(obj.getString("servicetypeid"))) {
                                        trigger = true;
                                        break;
                                    }
                                }
                                if (!trigger) {
                                    MarginIndexSetTypeData data = new MarginIndexSetTypeData
                                            (obj.getString("servicetypeid"),
                                                    obj.getString("servicetypename"), false);
                                    sertype_data.add(data);
                                    ids.add(Integer.parseInt(obj.getString("servicetypeid")));
                                }
                            } else {
                                // The type of the first row becomes selected_id and its tab is
                                // created selected; types found later are created unselected.
                                selected_id = Integer.parseInt(obj.getString("servicetypeid"));
                                MarginIndexSetTypeData data = new MarginIndexSetTypeData
                                        (obj.getString("servicetypeid"),
                                                obj.getString("servicetypename"), true);
                                sertype_data.add(data);
                                ids.add(selected_id);
                            }
                            // The static UserData.UserType picks which description is read: 3
                            // reads cspmargindesc, 2 reads csfmargindesc and 1 reads
                            // cmfmargindesc. Any other value still adds tabs but adds no entries.
                            if (UserData.UserType == 3) {
                                SerMarginIndexData itemObj = new SerMarginIndexData
                                        (obj.getString("servicetypeid"),
                                                obj.getString("servicetypename"),
                                                obj.getString("servicename"),
                                                obj.getString("cspmargindesc"));
                                array.add(itemObj);
                            } else if (UserData.UserType == 2) {
                                SerMarginIndexData itemObj = new SerMarginIndexData
                                        (obj.getString("servicetypeid"),
                                                obj.getString("servicetypename"),
                                                obj.getString("servicename"),
                                                obj.getString("csfmargindesc"));
                                array.add(itemObj);
                            } else if (UserData.UserType == 1) {
                                SerMarginIndexData itemObj = new SerMarginIndexData
                                        (obj.getString("servicetypeid"),
                                                obj.getString("servicetypename"),
                                                obj.getString("servicename"),
                                                obj.getString("cmfmargindesc"));
                                array.add(itemObj);
                            }
                        }
                        sermarindex_process_screen.setVisibility(View.GONE);
                    }
                    // The tabs are rebuilt on both the success path and the non-S path; after a
                    // non-S reply both lists are empty.
                    sertypeAdap = new MarginindexSerTypeAdap(sertype_data,
                            getActivity(), this);
                    LinearLayoutManager hrizontalLayoutManager = new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.HORIZONTAL, false);
                    sermarindex_servicetyperecycle.setLayoutManager(hrizontalLayoutManager);
                    sermarindex_servicetyperecycle.setAdapter(sertypeAdap);
                    // Only entries whose type equals selected_id are copied into new objects for
                    // the vertical list. The id strings are parsed here, so a non-numeric id
                    // throws NumberFormatException, which is caught below.
                    ArrayList<SerMarginIndexData> filterdata = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        if (selected_id == Integer.parseInt(array.get(i).getSertype_id())) {
                            filterdata.add(new SerMarginIndexData(array.get(i).getSertype_id(),
                                    array.get(i).getServicetypename(),
                                    array.get(i).getServicename(),
                                    array.get(i).getCspmargindesc()));
                        }
                    }
                    adapter = new SerMarginIndexAdap(filterdata, getActivity());
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL, false);
                    sermarindex_recycle.setLayoutManager(verticalLayoutManager);
                    sermarindex_recycle.setAdapter(adapter);
                    // The listener removes itself on the first pre-draw, so the fade plays once
                    // per adapter change. Each visible row starts transparent and fades in over
                    // 700 ms, delayed by 50 ms per position, so row 3 starts at 150 ms and is
                    // opaque at 850 ms. Returning true lets that frame draw.
                    sermarindex_recycle.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    sermarindex_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0, c = sermarindex_recycle.getChildCount(); i < c; i++) {
                                        final View v = sermarindex_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    return true;
                                }
                            });
                    sermarindex_process_screen.setVisibility(View.GONE);
                } else {
                    // An empty top-level array leaves both lists and selected_id as they were.
                    sermarindex_process_screen.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                sermarindex_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                sermarindex_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    //Refresh Listener
    @Override
    public void onRefresh() {
        // A swipe gesture calls hitAPI; the spinner stops in getResponse or in hitAPI's no-network
        // branch.
        hitAPI();
    }

    //Override event method to handle CallBack from recyclerview
    @Override
    public void getEvent(String tag, int position) {
        // Only the "sertypelist" tag is handled, and position indexes sertype_data, so it has to
        // refer to the current tab list.
        if (tag.equals("sertypelist")) {
            sermarindex_process_screen.setVisibility(View.VISIBLE);
            // selected_id changes with no new request. The stored entries are filtered and faded
            // in by the same rules as in getResponse, and the overlay is shown and hidden within
            // this one call.
            selected_id = Integer.parseInt(sertype_data.get(position).getSertype_id());
            ArrayList<SerMarginIndexData> filterdata = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                if (selected_id == Integer.parseInt(array.get(i).getSertype_id())) {
                    filterdata.add(new SerMarginIndexData(array.get(i).getSertype_id(),
                            array.get(i).getServicetypename(),
                            array.get(i).getServicename(),
                            array.get(i).getCspmargindesc()));
                }
            }
            adapter = new SerMarginIndexAdap(filterdata, getActivity());
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            sermarindex_recycle.setLayoutManager(verticalLayoutManager);
            sermarindex_recycle.setAdapter(adapter);
            sermarindex_recycle.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            sermarindex_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                            for (int i = 0, c = sermarindex_recycle.getChildCount(); i < c; i++) {
                                final View v = sermarindex_recycle.getChildAt(i);
                                v.setAlpha(0.0f);
                                v.animate().alpha(1.0f)
                                        .setDuration(700)
                                        .setStartDelay(i * 50)
                                        .start();
                            }
                            return true;
                        }
                    });
            sermarindex_process_screen.setVisibility(View.GONE);
        }
    }
}
