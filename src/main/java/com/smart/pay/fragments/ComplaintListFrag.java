/*
 * Shows help-desk complaints fetched through HelpDeskAPIMethods.ComplaintList, using filter values
 * read from the fragment arguments, both on first display and on pull-to-refresh. getResponse
 * parses the reply into data and shows it through ComplaintListRecycle. Row events come back to
 * getEvent, which opens ComplaintReplyFrag for the chosen incident and adds the change to the back
 * stack. getResponse hides the progress overlay and the spinner at the very start, so every reply
 * leaves the screen idle, including empty replies and parse errors.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.ComplaintListRecycle;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.HelpDeskAPIMethods;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.CompaintListData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    @BindView(R.id.complaintlist_process_screen)
    LinearLayout complaintlist_process_screen;
    @BindView(R.id.complist_swipe_container)
    SwipeRefreshLayout complist_swipe_container;
    @BindView(R.id.complist_recycle)
    RecyclerView complist_recycle;

    /**
     * Points at this fragment from onCreateView onward and is passed to each new adapter as its
     * event target.
     */
    TaskEventInteface taskEventInteface;

    /**
     * Passed as the reply listener in getCompalintList, so it must be set before the first
     * request.
     */
    ApiDataInterface apiDataInterface;

    private ComplaintListRecycle complaintListRecycle_adapter;
    private View Mroot;
    private Bundle bundle;
    private ArrayList<CompaintListData> data = new ArrayList<>();


    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @
            Nullable ViewGroup container, @Nullable
                              Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_complaint_list, null);
        ButterKnife.bind(this, Mroot);

        // Both fields are assigned before the posted runnable can run getCompalintList.
        apiDataInterface = this;
        taskEventInteface = this;
        bundle = getArguments();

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

                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            complist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            complaintlist_process_screen.setVisibility(View.VISIBLE);
                            getCompalintList();
                        }
                    } catch (Exception e) {
                        complist_swipe_container.setRefreshing(false);
                        complaintlist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            });
        }
        return Mroot;
    }

    /**
     * "incidentid" and "userid" must be numeric strings: a missing key gives a null string, and
     * parsing it throws, which the callers catch and show in an error dialog. Missing int keys
     * read as 0. "assignid" goes from int to text to double, so 7 becomes "7" and then 7.0.
     */
    private void getCompalintList() throws  Exception{
        // The literal zeros and empty strings are fixed values for the positional parameters this
        // screen does not set.
        HelpDeskAPIMethods.ComplaintList(Integer.parseInt(bundle.getString("incidentid")),
                0,
                0,
                "",
                "",
                0,
                Double.parseDouble(bundle.getString("userid")),
                bundle.getString("usercode"),
                "",
                "",
                bundle.getDouble("transactionid"),
                Double.parseDouble(""+bundle.getInt("assignid")),
                bundle.getInt("status"),
                bundle.getString("fromdate"),
                bundle.getString("todate"),
                bundle.getInt("mgrid"),
                bundle.getInt("noofrecords"),
                apiDataInterface);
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
                // An empty array ends quietly; no dialog is shown.
                if (parent_array.length() == 0)
                    return;
                JSONObject main_obj = parent_array.getJSONObject(0);
                // In this reply the failure marker is a lower-case "status" of "0", with the
                // message in "description".
                if (main_obj.get("status").toString().equals("0")) {
                    AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                } else {

                    // Clearing first keeps a refresh from adding duplicate rows.
                    data.clear();

                    JSONArray list = main_obj.getJSONArray("list");

                    // Each row needs all nine keys, because getString throws JSONException for a
                    // missing key and that exception is shown in the error dialog.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject  obj= list.getJSONObject(i);

                        data.add(
                                new CompaintListData(obj.getString("incidentid"),
                                        obj.getString("incidentdate"),
                                        obj.getString("appname"),
                                        obj.getString("incidenttypedesc"),
                                        obj.getString("incidentdesc"),
                                        obj.getString("incidentcustname"),
                                        obj.getString("incidentcustmobile"),
                                        obj.getString("estimatedtat"),
                                        obj.getString("statusdesc")));
                    }

                    // A new adapter is built for each successful reply, with taskEventInteface as
                    // the target for row events.
                    complaintListRecycle_adapter = new ComplaintListRecycle(data, getActivity(), taskEventInteface);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    complist_recycle.setLayoutManager(verticalLayoutManager);
                    complist_recycle.setAdapter(complaintListRecycle_adapter);

                    // Fade the list rows in one after another on first draw
                    complist_recycle.getViewTreeObserver()
                            .addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {

                                        @Override
                                        public boolean onPreDraw() {
                                            // Removing the listener limits the fade to the first
                                            // pre-draw after the adapter is set. With a 50 ms
                                            // stagger, row 4 starts at 200 ms and finishes at 900
                                            // ms.
                                            complist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < complist_recycle.getChildCount(); i++) {
                                                View v = complist_recycle.getChildAt(i);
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
            }
        }
    }


    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                complist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                complaintlist_process_screen.setVisibility(View.VISIBLE);
                getCompalintList();
            }
        } catch (Exception e) {
            complist_swipe_container.setRefreshing(false);
            complaintlist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        // The tag is not checked, so every row event opens the reply screen. The new Bundle holds
        // only "incidentID"; for example, an incidentid of "1024" is stored as the int 1024.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new ComplaintReplyFrag();
        Bundle _bundle = new Bundle();
        _bundle.putInt("incidentID", Integer.parseInt(data.get(position).getIncidentid()));
        frag.setArguments(_bundle);
        // Users with UserType 2 get the reply screen in csf_container; all other users get it in
        // container.
        if(AppGlobal.userData.UserType==2) {
            // Adding the change to the back stack lets back return to this list.
            transaction.replace(R.id.csf_container, frag).addToBackStack(ComplaintListFrag.class.getName());
            transaction.commit();
        }
        else {

            transaction.replace(R.id.container, frag).addToBackStack(ComplaintListFrag.class.getName());
            transaction.commit();
        }
    }

}
