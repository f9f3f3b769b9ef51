/*
 * Loads and shows a list of help desk complaints, using filters taken from the arguments bundle,
 * and opens a reply screen for a tapped complaint. onCreateView and onRefresh both call
 * getCompalintList, whose reply arrives in getResponse. getResponse rebuilds data and a new
 * adapter, and getEvent later reads data by the tapped position. The fragment serves as its own
 * API callback, refresh listener and row-tap handler, through the apiDataInterface and
 * taskEventInteface fields.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.adapters.ComplaintListRecycle;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.HelpDeskAPIMethods;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.CompaintListData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener,TaskEventInteface {

    private View Mroot;

    @BindView(R.id.complaintlist_process_screen)
    LinearLayout complaintlist_process_screen;

    @BindView(R.id.complist_swipe_container)
    SwipeRefreshLayout complist_swipe_container;

    @BindView(R.id.complist_recycle)
    RecyclerView complist_recycle;

    private Bundle bundle;

    /**
     * Both are set to this in onCreateView and handed to the request and the adapter; they are
     * null before that.
     */
    ApiDataInterface apiDataInterface;
    TaskEventInteface taskEventInteface;

    private ComplaintListRecycle complaintListRecycle_adapter;

    /**
     * Rows behind the adapter; getEvent looks up the incident id here by position.
     */
    private ArrayList<CompaintListData> data = new ArrayList<CompaintListData>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_complaint_list, null);
        ButterKnife.bind(this, Mroot);

        apiDataInterface = this;

        taskEventInteface = this;

        bundle = getArguments();

        // Listener setup and the first request run only when isUserSessionExpire returns true;
        // otherwise the layout is returned with no request sent.
        if (AppUtilities.isUserSessionExpire(getActivity())!=false) {

            complist_swipe_container.setOnRefreshListener(this);

            complist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light), getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));

            // Posted so the spinner turned on below shows once the view is attached. If building
            // or sending the request throws, the catch hides both indicators and shows the error.
            complist_swipe_container.post(new Runnable() {
                @Override
                public void run() {
                    complist_swipe_container.setRefreshing(true);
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
     * Builds the complaint query from the arguments. incidentid and userid are numeric strings
     * parsed here, and transactionid is a double. assignid is an int widened to double through
     * text, so 7 becomes "7" and then 7.0. status, mgrid and noofrecords are ints, and absent int
     * or double keys read as 0. The remaining slots are fixed zeros and empty strings. A missing
     * or non-numeric string throws, which both callers catch.
     */
    private void getCompalintList() throws Exception {
        HelpDeskAPIMethods.ComplaintList(Integer.parseInt(bundle.getString("incidentid")), 0, 0, "", "", 0 ,Double.parseDouble(bundle.getString("userid")), bundle.getString("usercode"), "", "", bundle.getDouble("transactionid"), Double.parseDouble(""+bundle.getInt("assignid")), bundle.getInt("status"), bundle.getString("fromdate"), bundle.getString("todate"), bundle.getInt("mgrid"), bundle.getInt("noofrecords"), apiDataInterface);
    }

    @Override
    public void getResponse(String response) {
        // Both indicators are cleared before parsing, so no branch below has to clear them.
        complaintlist_process_screen.setVisibility(View.GONE);
        complist_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {

                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // status "0" marks a failure and shows its description; any other value is
                    // read as success carrying a list.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        // Cleared before refilling, so a refresh replaces rows instead of
                        // appending. An empty list produces an empty adapter rather than a
                        // message.
                        data.clear();
                        JSONArray list = main_obj.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = list.getJSONObject(i);
                            // Every field is read with getString, so a reply missing any of these
                            // keys throws JSONException and ends in the error dialog.
                            data.add(new CompaintListData(obj.getString("incidentid"), obj.getString("incidentdate"), obj.getString("appname"), obj.getString("incidenttypedesc"), obj.getString("incidentdesc"), obj.getString("incidentcustname"), obj.getString("incidentcustmobile"), obj.getString("estimatedtat"), obj.getString("statusdesc")));
                        }

                        // A new adapter is built per reply and bound to this fragment's tap
                        // handler, so getEvent receives row positions.
                        complaintListRecycle_adapter = new ComplaintListRecycle(data, getActivity(),taskEventInteface);
                        RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        complist_recycle.setLayoutManager(verticalLayoutManager);
                        complist_recycle.setAdapter(complaintListRecycle_adapter);

                        // Register a listener that will check if your list item is about to be displayed
                        complist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        // Removed first, so only the first draw after this adapter
                                        // is set animates. Each child fades in over 700 ms,
                                        // started 50 ms later per index, so the third row (i = 2)
                                        // starts after 100 ms.
                                        complist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                        // iterate over all items in your RecyclerView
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
                }
            } catch (JSONException e) {
                // Malformed or incomplete JSON is reported through the error dialog.
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Pull-to-refresh repeats the same query, and stops the spinner here when no request goes out.
     */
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

    /**
     * Opens ComplaintReplyFrag for the tapped row, with a new bundle holding only incidentID, the
     * row's incident id parsed to an int. User type 2 places it in csf_container and every other
     * type in container. In both cases the transaction joins the back stack, so Back returns to
     * this list. The tag is not checked, so any adapter event opens the reply screen.
     */
    @Override
    public void getEvent(String tag, int position) {

        FragmentTransaction ft;
        Fragment frag;
        ft = getActivity().getSupportFragmentManager().beginTransaction();
        frag =new ComplaintReplyFrag();
        Bundle _bundle = new Bundle();
        _bundle.putInt("incidentID", Integer.parseInt(data.get(position).getIncidentid()));
        frag.setArguments(_bundle);
        if (AppGlobal.userData.UserType == 2) {
            ft.replace(R.id.csf_container, frag).addToBackStack(ComplaintListFrag.class.getName());
            ft.commit();
        } else {
            ft.replace(R.id.container, frag).addToBackStack(ComplaintListFrag.class.getName());
            ft.commit();
        }
    }
}
