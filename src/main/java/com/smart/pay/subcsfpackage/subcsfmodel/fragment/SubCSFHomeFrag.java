/*
 * Shows the list of CSPs mapped to the signed-in user and starts an audit of one of them. The list
 * request, swipe refresh and the last-month summary request all answer through tagged wrappers
 * that funnel into getResponse. The tag each wrapper sets picks the parser. Tapping "Audit" on a
 * row fetches that CSP's figures and shows them in a popup; confirming the popup starts the
 * location service. Its first "lat/long" fix, delivered to getEvent with position -1, records the
 * start point and replaces this screen with AuditQuesFrag. The static subTaskEventInteface is the
 * shared handle for those events and is cleared when the fragment navigates away or its view is
 * destroyed.
 */
package com.smart.pay.subcsfpackage.subcsfmodel.fragment;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.csfpackage.modeldata.MappedSubCSfData;
import com.smart.pay.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.smart.pay.subcsfpackage.subcsfmodel.adapter.MappedCSPList;
import com.smart.pay.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCSFHomeFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener,TaskEventInteface {

    /**
     * Static handle to the live instance, set in onCreateView and nulled on navigation or view
     * destruction, so events reach only a fragment whose view still exists.
     */
    public static TaskEventInteface subTaskEventInteface;
    @BindView(R.id.homesubcsf_swipe_container)
    SwipeRefreshLayout homesubcsf_swipe_container;
    @BindView(R.id.homesubcsf_recycle)
    RecyclerView homesubcsf_recycle;
    @BindView(R.id.homesubcsf_process_screen)
    LinearLayout homesubcsf_process_screen;

    private View Mroot;
    private Bundle bundle;
    /**
     * Backs the adapter; positions passed to getEvent index straight into this list, so it must
     * match what the adapter shows.
     */
    private ArrayList<MappedSubCSfData> listData = new ArrayList<>();
    private MappedCSPList adapter;
    private ApiDataInterface apiDataInterface;
    /**
     * Set only once ACCESS_FINE_LOCATION is granted; getEvent ignores location fixes while it is
     * false.
     */
    private boolean locPermission = false;
    /**
     * Records which request a response belongs to. It is set as each response arrives, and
     * getResponse picks its parser by this tag.
     */
    private String api_tag = "";
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Holds the chosen CSP's cspid; it is built on "Audit" and later handed to AuditQuesFrag, so
     * an audit tap must come before the location fix.
     */
    private Bundle postBundle;
    /**
     * Display name with code of the CSP last tapped, used as the popup title.
     */
    private String cspwithcode = "";


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_subcsfhome, null);
        ButterKnife.bind(this, Mroot);
        // Every list request uses this wrapper, so its responses always parse as "list".
        apiDataInterface = tagged("list");
        subTaskEventInteface = this;

        // The first load runs only when this check returns true; otherwise the list stays empty
        // and the swipe listener is not yet attached.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
        return Mroot;
    }

    private void hitAPI() throws Exception {
        // The refresh listener and spinner colours are set here, so swipe refresh only works after
        // hitAPI has run.
        homesubcsf_swipe_container.setOnRefreshListener(this);
        homesubcsf_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posting defers the spinner and request to the view's message queue, after the current
        // layout pass, so setRefreshing has a laid-out view to draw on.
        homesubcsf_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                homesubcsf_swipe_container.setRefreshing(true);

                try {
                    AuditAPIMethods.mapSubCSFList(AppGlobal.userData.UserId,0, apiDataInterface);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });

    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is shown as is and parsed no further.
        if (response.contains("Error: ")) {
            homesubcsf_swipe_container.setRefreshing(false);
            homesubcsf_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);

                // An empty array hides the spinner and shows "Data Couldn't found!!!" instead of
                // parsing.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // Only the first object is read; its "status" of "0" means failure and its
                    // "description" is shown.
                    if(api_tag.equals("list")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Cleared before refilling, so each refresh replaces the rows rather
                            // than appending to them.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);

                                // Name and code are joined as name + " [" + code + " ]", so "Shop"
                                // and "A1" show as "Shop [A1 ]"; the address is three fields
                                // joined with " , ". A non-numeric id makes parseInt throw, which
                                // the generic catch reports.
                                listData.add(new MappedSubCSfData(
                                        Integer.parseInt(obj.getString("cspid")),
                                        Integer.parseInt(obj.getString("subcsfid")),
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") + " ]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2") + " , " + obj.getString("companycity"),
                                        obj.getString("companypincode"),
                                        obj.getString("subcsfname") + " [" + obj.getString("subcsfcode") + " ]"
                                ));
                            }

                            // The fragment is passed as the adapter's event target, so row taps
                            // come back through getEvent.
                            adapter = new MappedCSPList(listData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(),
                                    LinearLayoutManager.VERTICAL,
                                    false);
                            homesubcsf_recycle.setLayoutManager(verticalLayoutManager);
                            homesubcsf_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            homesubcsf_recycle.setItemAnimator(itemAnimator);

                            // Once the new rows are laid out, the listener fades in the visible
                            // children.
                            homesubcsf_recycle.getViewTreeObserver()
                                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // Removed at its first call, so the fade runs once per
                                            // list rebuild and not on every frame.
                                            homesubcsf_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < homesubcsf_recycle.getChildCount(); i++) {
                                                View v = homesubcsf_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                // Each child starts 50 ms after the one above it;
                                                // the third row (i = 2) starts after 100 ms and is
                                                // fully shown 700 ms later.
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }

                                            return true;
                                        }
                                    });
                        }

                    }else if(api_tag.equals("lastmonth")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }else{
                            // Only the first entry of "list" is read for the three figures shown
                            // in the popup.
                            JSONArray list_array=main_obj.getJSONArray("list");
                            openCustomDialog(cspwithcode,list_array.getJSONObject(0).getString("currentmonthtxn")
                                    ,list_array.getJSONObject(0).getString("lastmonthtxn")
                                    ,list_array.getJSONObject(0).getString("currentmonthpayout"));

                        }

                    }
                      // Reached after either tag, and also after a status "0" reply, so the
                      // overlay and spinner are always cleared once a non-empty array parses.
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
     * Returns a callback that writes the tag immediately before delegating, so getResponse reads
     * the tag of the response it is handling.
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
        // The swipe gesture already shows the spinner; this only re-sends the list request through
        // the same "list" callback.
        try {
            AuditAPIMethods.mapSubCSFList(AppGlobal.userData.UserId,0, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Starts the location service if the permission is already granted; otherwise it asks for it,
     * and onRequestPermissionsResult calls back in here once it is granted.
     */
    protected void startLocationUpdates() {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            locPermission = true;
            if (locPermission) {
                startLocService();
            } else {
                AppUtilities.showMessageDialog(getActivity(),
                        "Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        } else {
            // The answer arrives in onRequestPermissionsResult under REQUEST_CHECK_SETTINGS.
            requestPermissions(
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CHECK_SETTINGS);
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        // "Audit" comes from a row of the adapter; position is that row's index in listData.
        if (tag.equals("Audit")) {

            MappedSubCSfData subCSfData = listData.get(position);
            cspwithcode=subCSfData.getCspname();

            postBundle = new Bundle();
            postBundle.putInt("cspid", subCSfData.getCspid());
            try {
                // The reply comes back tagged "lastmonth", so getResponse opens the summary popup
                // with cspwithcode as its title.
                AuditAPIMethods.LastMonthTxnPayout(subCSfData.getCspid(), tagged("lastmonth"));
            }catch(Exception e){
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        } else if (position == -1) {

            // The location service reports "lat/long" with position -1
            if (locPermission && SubCSFMainActivity.startLat.equals("0.0")) {
                // A tag of "22.5/88.3" gives startLat "22.5" and startLong "88.3".
                String[] location = tag.split("/");
                SubCSFMainActivity.startLat = location[0];
                SubCSFMainActivity.startLong = location[1];
                // The service is stopped after the first accepted fix; startLat is no longer
                // "0.0", so later fixes do not open a second audit screen.
                stopLocService();
                SubCSFMainActivity.startTime = AppUtilities.getCurrentDateB() + " " + AppUtilities.getCurrentTime();
                homesubcsf_process_screen.setVisibility(View.GONE);
                Fragment frag = new AuditQuesFrag();
                frag.setArguments(postBundle);
                // Cleared before the replace so this fragment stops receiving events once the
                // audit screen takes over.
                subTaskEventInteface=null;
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Adding to the back stack lets Back return to this list.
                transaction.replace(R.id.mainsubcsf_container, frag).addToBackStack(SubCSFHomeFrag.class.getName());
                transaction.commit();

            } else {
                AppUtilities.showMessageDialog(getActivity(),
                        "Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        }

    }

    private void openCustomDialog( String csp_name,String csplast_curr_month,String csplast_last_month,
                                   String csplast_curr_month_payout) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.csp_lastmonthdata_diaog_layout, null);

        // The popup fills the screen and is dismissed only by its two buttons.
        final PopupWindow dialog = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView cspname = (TextView) customView.findViewById(R.id.csplast_namewithcode);
        TextView csplast_currmonth = (TextView) customView.findViewById(R.id.csplast_currmonth);
        TextView csplast_lastmonth = (TextView) customView.findViewById(R.id.csplast_lastmonth);
        TextView csplast_currmonth_payout = (TextView) customView.findViewById(R.id.csplast_currmonth_payout);
        Button  csplast_action_btn = (Button) customView.findViewById(R.id.csplast_action_btn);
        Button csplast_cancel_btn = (Button) customView.findViewById(R.id.csplast_cancel_btn);

        cspname.setText("CSP : " + csp_name);
        csplast_currmonth.setText("Current Month TXN : " + csplast_curr_month);
        csplast_lastmonth.setText("Last Month TXN : " + csplast_last_month);
        csplast_currmonth_payout.setText("Current Month Payout : " + csplast_curr_month_payout);

        csplast_action_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                homesubcsf_process_screen.setVisibility(View.VISIBLE);
                // Resetting to "0.0" lets getEvent accept the next fix as a new start point.
                SubCSFMainActivity.startLat = "0.0";
                try {
                    // A running service is stopped first so the new run reports a fresh fix; if
                    // stopping throws, location updates are still requested after the error is
                    // shown.
                    stopLocService();
                    startLocationUpdates();
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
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

        // Anchored to the root view, so it needs the fragment's view to be attached.
        dialog.showAtLocation(Mroot, Gravity.CENTER, 0, 0);
    }

    private void startLocService() {
        Intent service = new Intent(getActivity(), LocationForegroundService.class);
        // The action string tells the service to run in the foreground; stopLocService sends the
        // matching stop action.
        service.setAction("com.nordalio.xpresso.locservices.action.startforeground");
        getActivity().startService(service);
    }

    private void stopLocService() {
        Intent service = new Intent(getActivity(), LocationForegroundService.class);
        service.setAction("com.nordalio.xpresso.locservices.action.stopforeground");
        getActivity().stopService(service);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared only if it still points to this instance, so a newer fragment's registration is
        // not wiped.
        if (subTaskEventInteface == this) {
            subTaskEventInteface = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS: {
                // An empty result array, as on a cancelled request, counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locPermission = true;
                    // Re-entering startLocationUpdates now passes the permission check and starts
                    // the service.
                    startLocationUpdates();
                } else {
                    // The overlay shown by the popup's action button is hidden, since no fix will
                    // arrive.
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),
                            "Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
                return;
            }
        }
    }
}
