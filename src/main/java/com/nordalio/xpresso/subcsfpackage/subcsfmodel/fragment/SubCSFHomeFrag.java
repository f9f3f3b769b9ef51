/*
 * Loads the current user's mapped entries from the server into a pull-to-refresh list. Tapping a
 * row with the "Audit" event fetches that entry's monthly transaction and payout summary and shows
 * it in a full-screen popup. Confirming the popup checks location permission and starts
 * LocationForegroundService. A later getEvent call with position -1 and a "lat/long" tag records
 * the start point and time in SubCSFMainActivity's static fields, stops the service and replaces
 * this fragment with AuditQuesFrag carrying the chosen cspid. Both server requests reply through
 * tagged(), which sets api_tag before the shared getResponse parses the reply.
 */
package com.nordalio.xpresso.subcsfpackage.subcsfmodel.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.AuditAPIMethods;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.csfpackage.modeldata.MappedSubCSfData;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.adapter.MappedCSPList;
import com.nordalio.xpresso.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCSFHomeFrag extends Fragment implements ApiDataInterface,SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Assigned by ButterKnife.bind in onCreateView; every method below that touches them assumes
     * that has already run.
     */
    @BindView(R.id.homesubcsf_swipe_container)
    SwipeRefreshLayout homesubcsf_swipe_container;
    @BindView(R.id.homesubcsf_recycle)
    RecyclerView homesubcsf_recycle;
    @BindView(R.id.homesubcsf_process_screen)
    LinearLayout homesubcsf_process_screen;

    /**
     * Rows behind the adapter, cleared and refilled on each successful "list" reply; getEvent
     * reads it by the row position it receives.
     */
    private ArrayList<MappedSubCSfData> listData = new ArrayList<>();
    /**
     * The "list"-tagged callback, built once and reused for the first load and for every
     * pull-to-refresh.
     */
    private ApiDataInterface apiDataInterface;
    private MappedCSPList adapter;
    private View Mroot;
    /**
     * Points at the live fragment from onCreateView until it hands over to the audit screen or its
     * view is destroyed, and is null otherwise.
     */
    public static TaskEventInteface subTaskEventInteface;
    /**
     * Becomes true once the location permission is found granted; getEvent ignores location events
     * while it is false.
     */
    private boolean locPermission=false;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Holds the tag of the reply being handled, so getResponse knows whether it got the list or
     * the monthly summary.
     */
    private String api_tag="";
    /**
     * postBundle holds the cspid of the last audited row and becomes the arguments of
     * AuditQuesFrag.
     */
    private Bundle bundle,postBundle;
    /**
     * Display name of the last audited row, such as "name [code ]", used as the popup header.
     */
    private String  cspwithcode="";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_subcsfhome, null);
        ButterKnife.bind(this, Mroot);

        apiDataInterface = tagged("list");
        subTaskEventInteface=this;
        // Loading starts only when isUserSessionExpire returns true. Otherwise the view is
        // returned with no request sent and no refresh listener attached, since hitAPI is what
        // sets that listener.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    private void hitAPI() throws Exception{
        homesubcsf_swipe_container.setOnRefreshListener(this);
        homesubcsf_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));


        // Posting defers the spinner and the request until the view is attached and laid out,
        // where setRefreshing(true) shows up.
        homesubcsf_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                homesubcsf_swipe_container.setRefreshing(true);
                try {
                    // The reply comes back through the "list" callback, so getResponse takes the
                    // list branch.
                    AuditAPIMethods.mapSubCSFList(AppGlobal.userData.UserId,0,apiDataInterface);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(),e);
                }
            }

        });
    }


    /**
     * A reply holding "Error: " anywhere is shown as is. Otherwise the reply must be a JSON array
     * whose first object carries "status"; a status of "0" shows its "description". Every path,
     * including parse failures, clears the spinner and hides the overlay.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            homesubcsf_swipe_container.setRefreshing(false);
            homesubcsf_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }
        else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array is handled like missing data and gets its own message.
                if (parent_array.length() != 0) {
                    // Only the first object of the array is read; any further ones are ignored.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Both requests answer through this one callback, so the branch is chosen by
                    // api_tag, which each request's tagged() callback sets as its reply arrives. Any
                    // other tag parses nothing but still clears the spinner and overlay.
                    if (api_tag.equals("list")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }
                        else {
                            // Cleared first so that a refresh replaces the rows rather than
                            // appending to them.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for(int i=0;i<skuList.length();i++) {
                                JSONObject obj=skuList.getJSONObject(i);
                                // Ids are parsed from strings, so a non-numeric id lands in the
                                // generic catch below. Names get the code appended: cspname "A"
                                // and cspcode "7" give "A [7 ]"; the address parts are joined with
                                // " , ".
                                listData.add(new MappedSubCSfData(Integer.parseInt(obj.getString("cspid")),
                                        Integer.parseInt(obj.getString("subcsfid")),
                                        obj.getString("cspname") + " [" +obj.getString("cspcode")+" ]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1")+" , "+ obj.getString("companyaddress2")+" , "+ obj.getString("companycity"),
                                        obj.getString("companypincode"),
                                        obj.getString("subcsfname") + " [" +obj.getString("subcsfcode")+" ]"));
                            }
                            // A new adapter is built on each reload with this fragment as its
                            // event listener, so row taps arrive in getEvent.
                            adapter = new MappedCSPList(listData,getActivity(),this);
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            homesubcsf_recycle.setLayoutManager(verticalLayoutManager);
                            homesubcsf_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            homesubcsf_recycle.setItemAnimator(itemAnimator);
                            // The pre-draw listener removes itself on its first call, so the fade
                            // runs once per reload. Each visible child fades from 0 to 1 over 700
                            // ms, starting 50 ms after the one before it; for example, the third
                            // child (i = 2) starts after 100 ms. Returning true lets that frame
                            // draw.
                            homesubcsf_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            homesubcsf_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < homesubcsf_recycle.getChildCount(); i++) {
                                                View v = homesubcsf_recycle.getChildAt(i);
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
                    else if (api_tag.equals("lastmonth")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                        }
                        else {
                            // Only the first entry of "list" is used, and its three strings go
                            // into the popup unformatted.
                            JSONArray list_array=main_obj.getJSONArray("list");
                            openCustomDialog(cspwithcode,list_array.getJSONObject(0).getString("currentmonthtxn"),
                                    list_array.getJSONObject(0).getString("lastmonthtxn"),
                                    list_array.getJSONObject(0).getString("currentmonthpayout"));
                        }
                    }
                    // Reached for either tag, and for an unknown tag, once a non-empty array has
                    // parsed.
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    homesubcsf_swipe_container.setRefreshing(false);
                }
                else {
                    homesubcsf_swipe_container.setRefreshing(false);
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                homesubcsf_swipe_container.setRefreshing(false);
                homesubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
            catch (Exception e) {
                homesubcsf_swipe_container.setRefreshing(false);
                homesubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    /**
     * The returned callback stamps api_tag when its reply arrives, not when the request is sent,
     * so the branch in getResponse always follows the reply actually being handled.
     */
    private ApiDataInterface tagged(final String tag) {
        return new ApiDataInterface() {
            @Override
            public void getResponse(String response) {
                api_tag = tag;
                SubCSFHomeFrag.this.getResponse(response);
            }
        };
    }

    @Override
    public void onRefresh() {
        // Reuses the "list" callback; SwipeRefreshLayout is already showing its spinner when it
        // calls this.
        try {
            AuditAPIMethods.mapSubCSFList(AppGlobal.userData.UserId,0,apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    /**
     * If the permission is already granted, the location service starts at once. Otherwise the
     * system request is made, and onRequestPermissionsResult calls this method again after a
     * grant.
     */
    protected void startLocationUpdates() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            locPermission=true;
            if (locPermission) {
                startLocService();
            }
            else {
                AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        } else {
            // Using the fragment's requestPermissions delivers the result to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CHECK_SETTINGS);
        }
    }

    /**
     * Handles two kinds of event: "Audit" with a row position from the adapter, and position -1
     * with a location tag of the form "lat/long".
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("Audit")) {
            // The position must be a valid index into listData; the name and cspid are kept for
            // the popup and for the audit screen.
            MappedSubCSfData subCSfData = listData.get(position);
            cspwithcode=subCSfData.getCspname();
            postBundle = new Bundle();
            postBundle.putInt("cspid", subCSfData.getCspid());
            try {
                // The reply goes through the "lastmonth" callback, so getResponse opens the popup
                // with it.
                AuditAPIMethods.LastMonthTxnPayout(subCSfData.getCspid(),tagged("lastmonth"));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
        else if (position==-1) {
            // The audit starts only if permission has been recorded and startLat is still "0.0",
            // which the popup's confirm button sets. So only the first location after confirming
            // is used, and any other case shows the permission message.
            if (locPermission && SubCSFMainActivity.startLat.equals("0.0")) {
                // For example, "12.5/77.2" stores "12.5" as startLat and "77.2" as startLong.
                String []location=tag.split("/");
                SubCSFMainActivity.startLat=location[0];
                SubCSFMainActivity.startLong=location[1];
                // Once the start point is taken, the service is not needed on this screen.
                stopLocService();
                // Start time is the current date and time joined by one space.
                SubCSFMainActivity.startTime=AppUtilities.getCurrentDateB()+" "+AppUtilities.getCurrentTime();
                homesubcsf_process_screen.setVisibility(View.GONE);
                Fragment frag = new AuditQuesFrag();
                frag.setArguments(postBundle);
                // Cleared before the swap so that no further events reach this fragment.
                subTaskEventInteface = null;
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Added to the back stack under this class's name, so Back returns to the list.
                transaction.replace(R.id.mainsubcsf_container, frag).addToBackStack(SubCSFHomeFrag.class.getName());
                transaction.commit();
            }
            else {
                AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        }
    }

    /**
     * Builds a full-screen PopupWindow showing the entry's current-month and last-month
     * transactions and its current-month payout. Confirm begins the location flow and Cancel only
     * dismisses it.
     */
    private void openCustomDialog(String csp_name, String csplast_curr_month, String csplast_last_month, String csplast_curr_month_payout) {
        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.csp_lastmonthdata_diaog_layout, null);
        final PopupWindow dialog = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        TextView cspname = (TextView) customView.findViewById(R.id.csplast_namewithcode);
        TextView csplast_currmonth= (TextView) customView.findViewById(R.id.csplast_currmonth);
        TextView csplast_lastmonth= (TextView) customView.findViewById(R.id.csplast_lastmonth);
        TextView csplast_currmonth_payout=(TextView) customView.findViewById(R.id.csplast_currmonth_payout);
        Button csplast_action_btn=(Button) customView.findViewById(R.id.csplast_action_btn);
        Button csplast_cancel_btn=(Button) customView.findViewById(R.id.csplast_cancel_btn);

        cspname.setText("CSP : "+csp_name);
        csplast_currmonth.setText("Current Month TXN : "+csplast_curr_month);
        csplast_lastmonth.setText("Last Month TXN : "+csplast_last_month);
        csplast_currmonth_payout.setText("Current Month Payout : "+csplast_curr_month_payout);

        csplast_action_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The overlay stays up until a location event, a denied permission or a reply
                // clears it.
                homesubcsf_process_screen.setVisibility(View.VISIBLE);
                // Resetting to "0.0" lets the next location event in getEvent start the audit.
                SubCSFMainActivity.startLat="0.0";
                try {
                    // Any running service is stopped first so the flow starts fresh. If stopping
                    // throws, the error is shown and the flow is still started.
                    stopLocService();
                    startLocationUpdates();
                }
                catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(),ex);
                    startLocationUpdates();
                }
            }
        });

        csplast_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown centred on the fragment's root view with no offset.
        dialog.showAtLocation(Mroot, Gravity.CENTER, 0, 0);
    }

    /**
     * Both helpers address LocationForegroundService with an action string; stopService stops the
     * service whatever action is set.
     */
    private void startLocService() {
        Intent service=new Intent(getActivity(),LocationForegroundService.class);
        service.setAction("com.nordalio.xpresso.locservices.action.startforeground");
        getActivity().startService(service);
    }
    private void stopLocService() {
        Intent service=new Intent(getActivity(),LocationForegroundService.class);
        service.setAction("com.nordalio.xpresso.locservices.action.stopforeground");
        getActivity().stopService(service);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still points here, so a newer fragment that has taken the static is
        // left alone.
        if (subTaskEventInteface == this) {
            subTaskEventInteface = null;
        }
    }
    /**
     * On a grant, the flag is set and startLocationUpdates runs again, which now finds the
     * permission and starts the service. A denial or an empty result array hides the overlay and
     * shows the message. Other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locPermission=true;
                    startLocationUpdates();
                } else {
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
                break;
        }
    }
}
