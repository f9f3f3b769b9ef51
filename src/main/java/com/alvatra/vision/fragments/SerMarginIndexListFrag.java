/*
 * Shows service margin rows grouped by service type: a horizontal tab list of the distinct service
 * types and a vertical list of the rows for the selected type. hitAPI starts
 * UserAPIMethod.ListServiceMarginIndex with this fragment as the callback, both on creation and on
 * swipe refresh. getResponse then rebuilds the rows, the tabs and the filtered list from the
 * reply. getEvent re-filters the rows already loaded when a tab reports a tap, without a new
 * request. The static selected_id is the state these paths share, and it decides which rows are
 * listed.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.MarginindexSerTypeAdap;
import com.alvatra.vision.adapters.SerMarginIndexAdap;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.MarginIndexSetTypeData;
import com.alvatra.vision.models.SerMarginIndexData;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerMarginIndexListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    private View root;
    /**
     * Holds every row of the last successful reply, across all service types; the visible list is
     * always a filtered copy built from it.
     */
    ArrayList<SerMarginIndexData> array = new ArrayList<>();
    /**
     * Holds the distinct service types in first-seen order and backs the tab list; positions
     * passed to getEvent index into this list.
     */
    ArrayList<MarginIndexSetTypeData> sertype_data = new ArrayList<>();
    SerMarginIndexAdap adapter;
    MarginindexSerTypeAdap sertypeAdap;
    /**
     * Static, so it is shared by all instances and outlives the fragment. getResponse resets it to
     * the first row's service type on each successful load, and getEvent sets it from the tapped
     * tab.
     */
    public static int selected_id = 0;

    @BindView(R.id.sermarindex_recycle)
    RecyclerView sermarindex_recycle;

    @BindView(R.id.sermarindex_servicetyperecycle)
    RecyclerView sermarindex_servicetyperecycle;

    @BindView(R.id.sermarindex_swipe_container)
    SwipeRefreshLayout sermarindex_swipe_container;

    @BindView(R.id.sermarindex_process_screen)
    LinearLayout sermarindex_process_screen;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_servicemargin_index, null);
        ButterKnife.bind(this, root);

        sermarindex_swipe_container.setOnRefreshListener(this);
        sermarindex_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));

        // The runnable runs after the view is attached. It turns the swipe spinner on and starts a
        // request; an exception there turns the spinner and the overlay back off.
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

        return root;
    }

    /**
     * Without a network it stops the spinner and shows a dialog, and no request is made. Otherwise
     * it shows the overlay, and the reply arrives in getResponse.
     */
    private void hitAPI() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                sermarindex_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " " + "app needs network connection ! Kindly switch on device network.");
            } else {
                sermarindex_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.ListServiceMarginIndex(SerMarginIndexListFrag.this);
            }
        } catch (Exception e) {
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {
        // The swipe spinner is stopped before any branch, so every reply ends the refresh.
        sermarindex_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            sermarindex_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only "S" counts as success. On any other status the rows and tabs are
                    // cleared, and the tabs and list below are rebuilt empty.
                    if (!main_obj.get("Status").toString().equals("S")) {
                        array.clear();
                        sertype_data.clear();
                        sermarindex_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {
                        // Rows are rebuilt from scratch: both lists are cleared before the loop,
                        // so a refresh never keeps rows from the previous reply.
                        JSONArray arrUser = main_obj.getJSONArray("Data");
                        array.clear();
                        sertype_data.clear();
                        // Holds the service type ids already turned into tabs. The first row's
                        // type becomes the selected tab and selected_id, and later rows add a tab
                        // only for an unseen id. Example: rows with types 4, 4, 7, 4, 9 give tabs
                        // 4 (selected), 7 and 9 with selected_id 4, while all five rows go into
                        // array.
                        ArrayList<Integer> ids = new ArrayList<>();
                        for (int i = 0; i < arrUser.length(); i++) {
                            JSONObject obj = arrUser.getJSONObject(i);
                            if (ids.size() != 0) {
                                boolean trigger = false;
                                for (int j = 0; j < ids.size(); j++) {
                                    // ids.get(j) is unboxed because the other side is an int, so
                                    // this compares values, not Integer references. A
                                    // servicetypeid that is not an integer throws
                                    // NumberFormatException, which the general catch below
                                    // handles.
                                    if (ids.get(j) == Integer.parseInt(obj.getString("servicetypeid"))) {
                                        trigger = true;
                                        break;
                                    }
                                }
                                if (!trigger) {
                                    sertype_data.add(new MarginIndexSetTypeData(obj.getString("servicetypeid"), obj.getString("servicetypename"), false));
                                    ids.add(Integer.parseInt(obj.getString("servicetypeid")));
                                }
                            } else {
                                selected_id = Integer.parseInt(obj.getString("servicetypeid"));
                                sertype_data.add(new MarginIndexSetTypeData(obj.getString("servicetypeid"), obj.getString("servicetypename"), true));
                                ids.add(selected_id);
                            }
                            // The margin text column depends on the signed-in user type: 3 reads
                            // cspmargindesc, 2 reads csfmargindesc and 1 reads cmfmargindesc. Any
                            // other type adds no rows, which leaves tabs with an empty list.
                            if (UserData.UserType == 3) {
                                array.add(new SerMarginIndexData(obj.getString("servicetypeid"), obj.getString("servicetypename"), obj.getString("servicename"), obj.getString("cspmargindesc")));
                            } else if (UserData.UserType == 2) {
                                array.add(new SerMarginIndexData(obj.getString("servicetypeid"), obj.getString("servicetypename"), obj.getString("servicename"), obj.getString("csfmargindesc")));
                            } else if (UserData.UserType == 1) {
                                array.add(new SerMarginIndexData(obj.getString("servicetypeid"), obj.getString("servicetypename"), obj.getString("servicename"), obj.getString("cmfmargindesc")));
                            }
                        }
                        sermarindex_process_screen.setVisibility(View.GONE);
                    }

                    // Tabs are rebuilt on every non-empty reply, including a failed one where
                    // sertype_data is empty. The adapter gets this fragment as its
                    // TaskEventInteface.
                    sertypeAdap = new MarginindexSerTypeAdap(sertype_data, getActivity(),this);
                    LinearLayoutManager hrizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    sermarindex_servicetyperecycle.setLayoutManager(hrizontalLayoutManager);
                    sermarindex_servicetyperecycle.setAdapter(sertypeAdap);

                    // Keeps only the rows of the selected service type. After a failed status,
                    // array is empty, so the list shows nothing even though selected_id keeps its
                    // previous value.
                    ArrayList<SerMarginIndexData> filterdata = new ArrayList<>();
                    for (int i = 0; i < array.size(); i++) {
                        if (selected_id == Integer.parseInt(array.get(i).getSertype_id())) {
                            filterdata.add(new SerMarginIndexData(array.get(i).getSertype_id(), array.get(i).getServicetypename(), array.get(i).getServicename(), array.get(i).getCspmargindesc()));
                        }
                    }

                    adapter = new SerMarginIndexAdap(filterdata, getActivity());
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    sermarindex_recycle.setLayoutManager(verticalLayoutManager);
                    sermarindex_recycle.setAdapter(adapter);
                    // A one-shot fade-in. The listener removes itself on the first pre-draw, then
                    // fades each laid-out child from transparent to opaque over 700 ms, staggered
                    // 50 ms per position: child 0 starts at once and child 3 starts after 150 ms.
                    // Returning true lets that frame draw.
                    sermarindex_recycle.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    sermarindex_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < sermarindex_recycle.getChildCount(); i++) {
                                        View v = sermarindex_recycle.getChildAt(i);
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

    @Override
    public void onRefresh() {
        hitAPI();
    }

    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("sertypelist")) {
            sermarindex_process_screen.setVisibility(View.VISIBLE);
            selected_id = Integer.parseInt(sertype_data.get(position).getSertype_id());
            ArrayList<SerMarginIndexData> filterdata = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                if (selected_id == Integer.parseInt(array.get(i).getSertype_id())) {
                    filterdata.add(new SerMarginIndexData(array.get(i).getSertype_id(), array.get(i).getServicetypename(), array.get(i).getServicename(), array.get(i).getCspmargindesc()));
                }
            }
            adapter = new SerMarginIndexAdap(filterdata, getActivity());
            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            sermarindex_recycle.setLayoutManager(verticalLayoutManager);
            sermarindex_recycle.setAdapter(adapter);
            sermarindex_recycle.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            sermarindex_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                            for (int i = 0; i < sermarindex_recycle.getChildCount(); i++) {
                                View v = sermarindex_recycle.getChildAt(i);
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
