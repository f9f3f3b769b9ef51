/*
 * Shows a pull-to-refresh list of CSPs mapped to the logged-in user and starts an audit for the
 * one the user picks. Responses from AuditAPIMethods arrive through wrappers made by tagged(),
 * which set api_tag so the shared getResponse can tell the list response ("list") from the monthly
 * figures response ("lastmonth"). Tapping Audit on a row fetches those figures and shows them in a
 * popup. Confirming the popup resets SubCSFMainActivity.startLat, checks location permission and
 * starts LocationForegroundService. A later getEvent call with position -1 and a "lat/long" tag,
 * which can arrive through the static subTaskEventInteface, records the start position and time
 * and replaces this fragment with AuditQuesFrag, passing the CSP id in postBundle.
 */
package com.ns.aeps.subcsfpackage.subcsfmodel.fragment;

import android.Manifest;
import android.content.Context;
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.AuditAPIMethods;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.csfpackage.modeldata.MappedSubCSfData;
import com.ns.aeps.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.ns.aeps.subcsfpackage.subcsfmodel.adapter.MappedCSPList;
import com.ns.aeps.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCSFHomeFrag extends Fragment implements
        ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    /**
     * Request code for the location permission request; onRequestPermissionsResult reacts only to
     * this code.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Set to the current instance in onCreateView. It is cleared just before navigating to
     * AuditQuesFrag, and in onDestroyView if it still points here, so code outside the fragment
     * can reach getEvent only while this screen is active.
     */
    public static TaskEventInteface subTaskEventInteface;
    @BindView(R.id.homesubcsf_swipe_container)
    SwipeRefreshLayout homesubcsf_swipe_container;
    @BindView(R.id.homesubcsf_recycle)
    RecyclerView homesubcsf_recycle;
    @BindView(R.id.homesubcsf_process_screen)
    LinearLayout homesubcsf_process_screen;
    /**
     * Root view of the fragment, also used as the anchor for the CSP popup.
     */
    private View Mroot;
    private Bundle bundle;
    private ApiDataInterface apiDataInterface;
    /**
     * Rows from the last list response, cleared and refilled on each one; getEvent indexes it by
     * adapter position, so it must stay in step with the adapter built over it.
     */
    private ArrayList<MappedSubCSfData> listData = new ArrayList<>();
    private MappedCSPList adapter;
    /**
     * Created on each Audit tap with only "cspid", then handed to AuditQuesFrag as its arguments;
     * it is null until the first tap.
     */
    private Bundle postBundle;
    /**
     * Becomes true once the permission is granted and is not set back to false anywhere in this
     * class.
     */
    private boolean locPermission = false;
    /**
     * Request name of the response now being handled; the tagged wrapper writes it just before
     * delegating to getResponse.
     */
    private String api_tag = "";
    /**
     * Display label of the CSP last tapped, in the form "name [code ]", shown at the top of the
     * popup.
     */
    private String cspwithcode = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not resolved against the
        // container.
        Mroot = inflater.inflate(R.layout.fragment_subcsfhome, null);
        ButterKnife.bind(this, Mroot);
        // Both the first load and onRefresh send their list responses through this wrapper tagged
        // "list".
        apiDataInterface = tagged("list");
        subTaskEventInteface = this;
        // Loading and wiring swipe-to-refresh happen only when isUserSessionExpire returns true;
        // otherwise the view is returned empty, with no refresh listener.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    /**
     * Wires the refresh listener and spinner colours, then queues the first list request.
     */
    private void hitAPI() throws Exception {
        //*******************  Refresh   *****************
        homesubcsf_swipe_container.setOnRefreshListener(this);
        homesubcsf_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posted so the spinner is switched on after the layout is attached rather than during
        // onCreateView.
        homesubcsf_swipe_container.post(new Runnable() {
                                           @Override
                                           public void run() {
                                               homesubcsf_swipe_container.setRefreshing(true);
                                               try {
                                                   // Sends the session user id with 0 as the second
                                                   // argument; the result comes back through
                                                   // apiDataInterface tagged "list".
                                                   AuditAPIMethods.mapSubCSFList(
                                                           AppGlobal.userData.UserId, 0,
                                                           apiDataInterface);
                                               } catch (Exception e) {
                                                   AppUtilities.showErrorDialog(
                                                           getActivity(), e);
                                               }
                                           }
                                       }
        );
    }

    /**
     * Handles responses to both requests: the text is parsed as a JSON array and only its first
     * object is read. Every branch, including the catch blocks, ends by stopping the spinner and
     * hiding the progress overlay.
     */
    @Override
    public void getResponse(String response) {
        // A plain substring check, so any response containing "Error: " anywhere, even inside
        // valid JSON, is shown as a message here.
        if (response.contains("Error: ")) {
            homesubcsf_swipe_container.setRefreshing(false);
            homesubcsf_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array falls through to the "Data Couldn't found!!!" message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("list")) {
                        // Status is compared as text, so both numeric 0 and string "0" count as
                        // failure and show the server's description.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("description").toString());
                        } else {
                            // Cleared first so that a refresh replaces the rows instead of
                            // appending to them.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // Name and code are joined as, for example, cspname "Shop" and
                                // cspcode "C12" giving "Shop [C12 ]". A missing key
                                // (JSONException) or a non-numeric id (NumberFormatException)
                                // jumps to the catch blocks, leaving listData already cleared.
                                listData.add(new MappedSubCSfData(
                                        Integer.parseInt(obj.getString("cspid")),
                                        Integer.parseInt(obj.getString("subcsfid")),
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") + " ]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1") + " , " +
                                                obj.getString("companyaddress2") + " , " +
                                                obj.getString("companycity"),
                                        obj.getString("companypincode"),
                                        obj.getString("subcsfname") + " [" +
                                                obj.getString("subcsfcode") + " ]"
                                ));
                            }
                            // A new adapter and layout manager are set on every successful list
                            // response instead of notifying the old adapter. The fragment is
                            // passed in as the callback whose getEvent receives row actions.
                            adapter = new MappedCSPList(listData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(),
                                    LinearLayoutManager.VERTICAL, false);
                            homesubcsf_recycle.setLayoutManager(
                                    verticalLayoutManager);
                            homesubcsf_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator =
                                    new DefaultItemAnimator();
                            // New and removed rows animate over one second each.
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            homesubcsf_recycle.setItemAnimator(itemAnimator);
                            //***************   Animation  ************
                            homesubcsf_recycle.getViewTreeObserver().
                                    addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // Removed on the first pre-draw so the fade-in runs
                                            // once per new adapter, not on every frame.
                                            homesubcsf_recycle.getViewTreeObserver().
                                                    removeOnPreDrawListener(this);
                                            for (int i = 0; i < homesubcsf_recycle.getChildCount(); i++) {
                                                View v = homesubcsf_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                // Staggered fade: child i starts after i × 50 ms, so
                                                // the fifth visible row (i = 4) starts at 200 ms and
                                                // each row fades in over 700 ms.
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }
                                            // Returning true lets the current frame draw.
                                            return true;
                                        }
                                    });
                        }
                    } else if (api_tag.equals("lastmonth")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("description").toString());
                        } else {
                            // Only the first entry is used; its three figures go to the popup
                            // together with the label stored when the row was tapped.
                            JSONArray list_array = main_obj.getJSONArray("list");
                            openCustomDialog(cspwithcode,
                                    list_array.getJSONObject(0).getString("currentmonthtxn"),
                                    list_array.getJSONObject(0).getString("lastmonthtxn"),
                                    list_array.getJSONObject(0).getString("currentmonthpayout"));
                        }
                    }
                    // Shared cleanup for both request kinds.
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    homesubcsf_swipe_container.setRefreshing(false);
                } else {
                    homesubcsf_swipe_container.setRefreshing(false);
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                homesubcsf_swipe_container.setRefreshing(false);
                homesubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                homesubcsf_swipe_container.setRefreshing(false);
                homesubcsf_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Wraps a callback so that api_tag is set right before delegating. api_tag is a single field,
     * so it holds the tag of the response most recently delivered, not of the request most
     * recently sent.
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

    /**
     * Repeats the initial list request; it does not call setRefreshing(true) because the swipe
     * gesture already shows the spinner.
     */
    @Override
    public void onRefresh() {
        try {
            AuditAPIMethods.mapSubCSFList(AppGlobal.userData.UserId, 0, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * If fine location is granted, starts the location service. Otherwise it asks for the
     * permission, and onRequestPermissionsResult calls this method again once the permission is
     * granted.
     */
    protected void startLocationUpdates() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            locPermission = true;
            if (locPermission) {
                startLocService();
            } else {
                AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by " +
                        "user!!! Kindly give permission to go ahead. ");
            }
        } else {
            // The fragment's own requestPermissions is used so the result is delivered to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CHECK_SETTINGS);
        }
    }

    /**
     * Receives two kinds of events: "Audit" with a row position, and location events with position
     * -1 whose tag is "lat/long".
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("Audit")) {
            // The position must be a valid index into the current listData.
            MappedSubCSfData subCSfData = listData.get(position);
            cspwithcode = subCSfData.getCspname();
            // A fresh bundle per tap, so AuditQuesFrag receives the id of the most recently tapped
            // CSP.
            postBundle = new Bundle();
            postBundle.putInt("cspid", subCSfData.getCspid());
            try {
                // The response comes back tagged "lastmonth", which opens the popup.
                AuditAPIMethods.LastMonthTxnPayout(subCSfData.getCspid(), tagged("lastmonth"));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        } else if (position == -1) {
            // Location update delivered as "lat/long"
            if (locPermission && SubCSFMainActivity.startLat.equals("0.0")) {
                // Requires a "/" in the tag. For example, "12.34/56.78" gives startLat "12.34" and
                // startLong "56.78". Once startLat is set, later position -1 events go to the else
                // branch until the popup resets it to "0.0".
                String[] location = tag.split("/");
                SubCSFMainActivity.startLat = location[0];
                SubCSFMainActivity.startLong = location[1];
                // Only one starting fix is needed, so the service is stopped as soon as it
                // arrives.
                stopLocService();
                SubCSFMainActivity.startTime = AppUtilities.getCurrentDateB() +
                        " " + AppUtilities.getCurrentTime();
                homesubcsf_process_screen.setVisibility(View.GONE);
                Fragment frag = new AuditQuesFrag();
                frag.setArguments(postBundle);
                // Cleared before the replace so calls through the static handle no longer reach
                // this fragment once it is off screen.
                subTaskEventInteface = null;
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The back-stack entry lets Back return to this list.
                transaction.replace(R.id.mainsubcsf_container, frag).addToBackStack(
                        SubCSFHomeFrag.class.getName());
                transaction.commit();
            } else {
                AppUtilities.showMessageDialog(getActivity(), "Required permission has denied by " +
                        "user!!! Kindly give permission to go ahead. ");
            }
        }
    }

    /**
     * Shows a full-screen popup with the chosen CSP's monthly transaction counts and payout;
     * confirming it starts the location step of the audit.
     */
    private void openCustomDialog(String csp_name, String csplast_curr_month,
                                  String csplast_last_month,
                                  String csplast_curr_month_payout) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // No parent is given because the view becomes the PopupWindow's content.
        View customView = inflater.inflate(R.layout.csp_lastmonthdata_diaog_layout, null);
        //instantiate popup window
        final PopupWindow dialog = new PopupWindow(customView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView cspname = (TextView) customView.findViewById(R.id.csplast_namewithcode);
        TextView csplast_currmonth = (TextView) customView.findViewById(R.id.csplast_currmonth);
        TextView csplast_lastmonth = (TextView) customView.findViewById(R.id.csplast_lastmonth);
        TextView csplast_currmonth_payout =
                (TextView) customView.findViewById(R.id.csplast_currmonth_payout);
        Button csplast_action_btn =
                (Button) customView.findViewById(R.id.csplast_action_btn);
        Button csplast_cancel_btn =
                (Button) customView.findViewById(R.id.csplast_cancel_btn);
        //************Add Text*********
        cspname.setText("CSP : " + csp_name);
        csplast_currmonth.setText("Current Month TXN : " + csplast_curr_month);
        csplast_lastmonth.setText("Last Month TXN : " + csplast_last_month);
        csplast_currmonth_payout.setText("Current Month Payout : " + csplast_curr_month_payout);
        // Confirm shows the progress overlay until a location event or a denial hides it. It
        // resets startLat to "0.0", the value getEvent checks, and stops any running service
        // before starting location updates again.
        csplast_action_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                homesubcsf_process_screen.setVisibility(View.VISIBLE);
                SubCSFMainActivity.startLat = "0.0";
                try {
                    stopLocService();
                    startLocationUpdates();
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                    // Location updates are still started if stopping the service throws.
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
        //****************Dialog Show***************
        dialog.showAtLocation(Mroot, Gravity.CENTER, 0, 0);
    }

    //*************Location Services**************
    private void startLocService() {
        Intent service = new Intent(getActivity(), LocationForegroundService.class);
        // The action string tells the service to start in foreground mode; stopLocService uses the
        // matching stop action.
        service.setAction("com.nordalio.xpresso.locservices.action.startforeground");
        getActivity().startService(service);
    }

    private void stopLocService() {
        Intent service = new Intent(getActivity(), LocationForegroundService.class);
        service.setAction("com.nordalio.xpresso.locservices.action.stopforeground");
        // stopService stops the service whatever action the Intent carries.
        getActivity().stopService(service);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still points here, so a newer instance that has already registered
        // itself keeps its handle.
        if (subTaskEventInteface == this) {
            subTaskEventInteface = null;
        }
    }

    //*********** Results Received**************

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only the request made by startLocationUpdates is handled.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS: {
                // An empty result array, as from an interrupted request, is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locPermission = true;
                    // startLocationUpdates checks the permission again, and with it now granted it
                    // starts the service.
                    startLocationUpdates();
                } else {
                    // Hides the overlay shown by the popup's confirm button, since no location
                    // event will come.
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Required permission has denied " +
                            "by user!!! Kindly give permission to go ahead. ");
                }
                return;
            }
        }
    }
}
