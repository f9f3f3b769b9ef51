/*
 * Loads the CSPs mapped to the logged-in user, shows them in a pull-to-refresh RecyclerView, and
 * starts an audit for the row the user picks. Replies to two requests come into the same
 * getResponse method, and the tagged wrapper sets api_tag first so the method knows whether it
 * holds the "list" payload or a single CSP's "lastmonth" summary. Tapping Audit fetches that
 * summary and shows it in a popup. The popup's action button checks the fine-location permission
 * and starts the location service. A later getEvent with position -1 and a "lat/long" tag records
 * the start point and time, then replaces this screen with AuditQuesFrag, passing the cspid stored
 * in postBundle.
 */
package com.alvatra.vision.subcsfpackage.subcsfmodel.fragment;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.csfpackage.modeldata.MappedSubCSfData;
import com.alvatra.vision.models.UserData;
import com.alvatra.vision.subcsfpackage.subcsfmodel.activity.SubCSFMainActivity;
import com.alvatra.vision.subcsfpackage.subcsfmodel.adapter.MappedCSPList;
import com.alvatra.vision.subcsfpackage.subcsfmodel.locservices.LocationForegroundService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCSFHomeFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Request code for the fine-location permission; onRequestPermissionsResult matches on it.
     */
    protected static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Static event receiver, pointed at this fragment in onCreateView; cleared before moving to
     * the audit screen, and in onDestroyView only if it still refers to this instance.
     */
    public static TaskEventInteface subTaskEventInteface;
    @BindView(R.id.homesubcsf_swipe_container)
    SwipeRefreshLayout homesubcsf_swipe_container;
    @BindView(R.id.homesubcsf_recycle)
    RecyclerView homesubcsf_recycle;
    @BindView(R.id.homesubcsf_process_screen)
    LinearLayout homesubcsf_process_screen;
    /**
     * Root view, kept so the popup can be anchored to it.
     */
    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Rows backing the adapter; getEvent looks rows up by adapter position, so this list must
     * match what is on screen.
     */
    private ArrayList<MappedSubCSfData> listData = new ArrayList<>();
    private MappedCSPList adapter;
    /**
     * Carries the chosen cspid from the Audit tap to the AuditQuesFrag arguments; null until a row
     * has been audited.
     */
    private Bundle postBundle;
    private Bundle bundle;
    /**
     * Set only once the permission is granted; getEvent needs it before it will accept a location.
     */
    private boolean locPermission = false;
    /**
     * Stamped by the tagged wrapper before each reply is handled; "" matches neither branch in
     * getResponse.
     */
    private String api_tag = "";
    /**
     * Name-with-code of the CSP picked for audit, shown at the top of the popup.
     */
    private String cspwithcode = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_subcsfhome, null);
        ButterKnife.bind(this, Mroot);
        // The list request and refresh both reply through this wrapper, so their replies are
        // parsed as "list".
        apiDataInterface = tagged("list");
        subTaskEventInteface = this;
        // The list is requested only when this returns true; otherwise the view comes back empty
        // and no refresh listener is set.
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
        homesubcsf_swipe_container.setOnRefreshListener(this);
        homesubcsf_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        // Posted so the spinner is turned on after the view is attached and laid out, not during
        // inflation.
        homesubcsf_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                homesubcsf_swipe_container.setRefreshing(true);
                try {
                    AuditAPIMethods.mapSubCSFList(UserData.UserId, 0, apiDataInterface);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }

            }
        });
    }


    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " counts as a failure and is never parsed as JSON.
        if (response.contains("Error: ")) {
            homesubcsf_swipe_container.setRefreshing(false);
            homesubcsf_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // The expected shape is an array whose first object holds status, description and
                // list.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("list")) {
                        // Only status "0" is a failure and shows the description; any other value
                        // is treated as success. Comparing via toString matches both a number and
                        // a string 0.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Cleared before refilling so a refresh replaces the rows rather than
                            // appending duplicates.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // Labels are built by concatenation, e.g. name Alpha with code A12
                                // gives "Alpha [A12 ]". A non-numeric cspid or subcsfid makes
                                // parseInt throw, which lands in the generic catch below.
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

                            // A new adapter is built on each load with this fragment as its
                            // listener, so Audit taps arrive at getEvent.
                            adapter = new MappedCSPList(listData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            homesubcsf_recycle.setLayoutManager(verticalLayoutManager);
                            homesubcsf_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            homesubcsf_recycle.setItemAnimator(itemAnimator);
                            // One-shot listener: it removes itself first, so the fade runs only on
                            // the first draw after a load. Each visible child fades in over 700
                            // ms, delayed 50 ms per index; the third row (i = 2) starts at 100 ms.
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
                    } else if (api_tag.equals("lastmonth")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray list_array = main_obj.getJSONArray("list");
                            // Only the first entry is read; an empty list throws JSONException and
                            // is handled by the catch below.
                            openCustomDialog(cspwithcode, list_array.getJSONObject(0).getString("currentmonthtxn"),
                                    list_array.getJSONObject(0).getString("lastmonthtxn"),
                                    list_array.getJSONObject(0).getString("currentmonthpayout"));
                        }
                    }
                    // Reached for both tags, so the overlay and spinner are cleared after either
                    // reply.
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    homesubcsf_swipe_container.setRefreshing(false);
                } else {
                    homesubcsf_swipe_container.setRefreshing(false);
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    // An empty top-level array is reported as no data.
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
     * Wraps this fragment so each reply first sets api_tag to the given tag. Because api_tag is
     * one shared field, it reflects the reply currently being handled, not the request that was
     * sent.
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
        // Refetches through the same "list" wrapper; getResponse stops the spinner.
        try {
            AuditAPIMethods.mapSubCSFList(UserData.UserId, 0, apiDataInterface);
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * With the permission already held, this starts the service straight away. Otherwise it asks
     * for it, and onRequestPermissionsResult re-enters here after a grant.
     */
    protected void startLocationUpdates() {
        int permissionCheck = ContextCompat.checkSelfPermission(
                getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            locPermission = true;
            if (locPermission) {
                startLocService();
            } else {
                AppUtilities.showMessageDialog(getActivity(),
                        "Required permission has denied by user!!! Kindly give permission to go ahead. ");
            }
        } else {
            requestPermissions(
                    new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CHECK_SETTINGS);
        }
    }

    /**
     * An "Audit" tag carries a list row's position. Any other tag is accepted only with position
     * -1 and is read as a location "lat/long"; other positions are ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("Audit")) {
            MappedSubCSfData subCSfData = listData.get(position);
            // The name is kept for the popup, and the cspid for the next screen.
            cspwithcode = subCSfData.getCspname();
            postBundle = new Bundle();
            postBundle.putInt("cspid", subCSfData.getCspid());
            try {
                AuditAPIMethods.LastMonthTxnPayout(subCSfData.getCspid(), tagged("lastmonth"));
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        } else {
            if (position == -1) {
                // A fix is taken only while startLat is still "0.0", the value the popup's action
                // button resets it to, so only the first fix after confirming is used. For
                // example, "12.97/77.59" sets startLat to "12.97" and startLong to "77.59".
                if (locPermission && SubCSFMainActivity.startLat.equals("0.0")) {
                    String[] location = tag.split("/");
                    SubCSFMainActivity.startLat = location[0];
                    SubCSFMainActivity.startLong = location[1];
                    // Once a start point is recorded, the service is no longer needed.
                    stopLocService();
                    SubCSFMainActivity.startTime = AppUtilities.getCurrentDateB() + " " + AppUtilities.getCurrentTime();
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    AuditQuesFrag frag = new AuditQuesFrag();
                    frag.setArguments(postBundle);
                    // Cleared before the screen is replaced so later events no longer reach this
                    // fragment.
                    subTaskEventInteface = null;

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    // Added to the back stack so Back returns to the CSP list.
                    transaction.replace(R.id.mainsubcsf_container, frag).addToBackStack(SubCSFHomeFrag.class.getName());
                    transaction.commit();
                } else {
                    AppUtilities.showMessageDialog(getActivity(),
                            "Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
            }
        }
    }

    /**
     * Full-screen popup showing the CSP and its three figures. The action button starts the
     * location-gated audit flow; cancel only dismisses.
     */
    private void openCustomDialog(String csp_name, String csplast_curr_month, String csplast_last_month, String csplast_curr_month_payout) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.csp_lastmonthdata_diaog_layout, null);
        final PopupWindow dialog = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView cspname = (TextView) customView.findViewById(R.id.csplast_namewithcode);
        TextView csplast_currmonth = (TextView) customView.findViewById(R.id.csplast_currmonth);
        TextView csplast_lastmonth = (TextView) customView.findViewById(R.id.csplast_lastmonth);
        TextView csplast_currmonth_payout = (TextView) customView.findViewById(R.id.csplast_currmonth_payout);
        Button csplast_action_btn = (Button) customView.findViewById(R.id.csplast_action_btn);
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
                // Reset so getEvent accepts the next location fix as the new start point.
                SubCSFMainActivity.startLat = "0.0";
                try {
                    // Stops any running service before starting again; if that throws, the start
                    // is still attempted after the error dialog.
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
        dialog.showAtLocation(Mroot, Gravity.CENTER, 0, 0);

    }

    /**
     * Call Location Services
     */
    private void startLocService() {
        Intent service = new Intent(getActivity(), LocationForegroundService.class);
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
        if (subTaskEventInteface == this) {
            subTaskEventInteface = null;
        }
    }

    /**
     * A grant sets the flag and re-enters startLocationUpdates. A denial, or empty results from an
     * interrupted request, hides the overlay the popup showed and explains why.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    locPermission = true;
                    startLocationUpdates();

                } else {
                    homesubcsf_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),
                            "Required permission has denied by user!!! Kindly give permission to go ahead. ");
                }
            }

            default:
                break;
        }
    }
}
