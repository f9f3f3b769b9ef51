/*
 * Shows help-desk complaints filtered by values in the fragment arguments, supports
 * pull-to-refresh, and opens a reply screen for a tapped row. The first load and every refresh
 * call getCompalintList, whose reply returns to getResponse through apiDataInterface. getResponse
 * rebuilds data and builds a new adapter. The adapter reports taps to getEvent with positions into
 * data. getEvent opens ComplaintReplyFrag for that row's incident id, in a container chosen by
 * UserData.UserType.
 */
package com.alvatra.vision.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.alvatra.vision.adapters.ComplaintListRecycle;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.HelpDeskAPIMethods;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.models.CompaintListData;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    private View Mroot;
    private Bundle bundle;
    private ComplaintListRecycle complaintListRecycle_adapter;
    private ArrayList<CompaintListData> data = new ArrayList<CompaintListData>();
    /**
     * Both hold this fragment, assigned in onCreateView. They stay null until then, so
     * getCompalintList and getResponse depend on onCreateView having run.
     */
    ApiDataInterface apiDataInterface;
    TaskEventInteface taskEventInteface;
    @BindView(R.id.complaintlist_process_screen)
    LinearLayout complaintlist_process_screen;
    @BindView(R.id.complist_swipe_container)
    SwipeRefreshLayout complist_swipe_container;
    @BindView(R.id.complist_recycle)
    RecyclerView complist_recycle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_complaint_list, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        taskEventInteface = this;
        bundle = getArguments();
        // Setup and the first load run only when isUserSessionExpire returns true, as in the other
        // list screens.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            complist_swipe_container.setOnRefreshListener(this);
            complist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                    getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent),
                    getActivity().getResources().getColor(R.color.red));
            complist_swipe_container.post(new Runnable() {
                @Override
                public void run() {
                    complist_swipe_container.setRefreshing(true);
                    // Fetching data from server
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                            complist_swipe_container.setRefreshing(false);
                        } else {
                            complaintlist_process_screen.setVisibility(View.VISIBLE);
                            getCompalintList();
                        }
                    } catch (Exception e) {
                        complaintlist_process_screen.setVisibility(View.GONE);
                        complist_swipe_container.setRefreshing(false);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            });
        }
        return Mroot;
    }

    /**
     * "incidentid" and "userid" are stored as strings and parsed here. A missing or non-numeric
     * value throws before any request, and the callers catch that and show an error dialog. Keys
     * read with getInt or getDouble give 0 when absent. "assignid" becomes a double through its
     * text, for example 7 becomes "7" and then 7.0.
     */
    private void getCompalintList() throws Exception {
        HelpDeskAPIMethods.ComplaintList(Integer.parseInt(bundle.getString("incidentid")),
                0, 0, "", "", 0, Double.parseDouble(bundle.getString("userid")),
                bundle.getString("usercode"), "", "", bundle.getDouble("transactionid"),
                Double.parseDouble("" + bundle.getInt("assignid")), bundle.getInt("status"),
                bundle.getString("fromdate"), bundle.getString("todate"), bundle.getInt("mgrid"),
                bundle.getInt("noofrecords"), apiDataInterface);
    }

    @Override
    public void getResponse(String response) {
        complaintlist_process_screen.setVisibility(View.GONE);
        complist_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array changes nothing, so data and the adapter keep their previous
                // rows.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Unlike the beneficiary screen, failure here is a lowercase "status" of "0",
                    // with the text under "description".
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // Clearing before refilling keeps a refresh from duplicating rows.
                        data.clear();
                        JSONArray list = main_obj.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = list.getJSONObject(i);
                            data.add(new CompaintListData(obj.getString("incidentid"),
                                    obj.getString("incidentdate"), obj.getString("appname"),
                                    obj.getString("incidenttypedesc"), obj.getString("incidentdesc"),
                                    obj.getString("incidentcustname"), obj.getString("incidentcustmobile"),
                                    obj.getString("estimatedtat"),
                                    obj.getString("statusdesc")));
                        }
                        complaintListRecycle_adapter = new ComplaintListRecycle(data, getActivity(),taskEventInteface);
                        LinearLayoutManager verticalLayoutManager
                                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        complist_recycle.setLayoutManager(verticalLayoutManager);
                        complist_recycle.setAdapter(complaintListRecycle_adapter);
                        // Fades the first visible rows in once, 700 ms each, starting 50 ms later
                        // per position. The hook removes itself before animating so it fires for a
                        // single frame.
                        complist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        complist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                        for (int i = 0; i < complist_recycle.getChildCount(); i++) {
                                            View v = complist_recycle.getChildAt(i);
                                            v.setAlpha(0.0f);
                                            v.animate().alpha(1.0f)
                                                    .setDuration(700)
                                                    .setStartDelay(i * 50).start();
                                        }
                                        return true;
                                    }
                                });
                    }
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                complist_swipe_container.setRefreshing(false);
            } else {
                complaintlist_process_screen.setVisibility(View.VISIBLE);
                getCompalintList();
            }
        } catch (Exception e) {
            complaintlist_process_screen.setVisibility(View.GONE);
            complist_swipe_container.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = new ComplaintReplyFrag();
        Bundle _bundle = new Bundle();
        _bundle.putInt("incidentID", Integer.parseInt(data.get(position).getIncidentid()));
        fragment.setArguments(_bundle);
        // UserType 2 uses csf_container, 1 uses cmf_container and everyone else uses container.
        // Both push onto the back stack so Back returns to this list.
        if (UserData.UserType == 2) {
            fragmentTransaction.replace(R.id.csf_container, fragment).addToBackStack(ComplaintListFrag.class.getName());
            fragmentTransaction.commit();
        } else {
            fragmentTransaction.replace(UserData.UserType == 1 ? R.id.cmf_container : R.id.container, fragment).addToBackStack(ComplaintListFrag.class.getName());
            fragmentTransaction.commit();
        }
    }
}
