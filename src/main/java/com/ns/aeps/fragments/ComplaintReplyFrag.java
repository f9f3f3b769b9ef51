/*
 * Shows one help-desk complaint and its reply thread, loaded by two chained requests that both
 * answer through the ApiDataInterface callback getResponse. A load starts in onCreateView (only
 * when AppUtilities.isUserSessionExpire returns true) or on swipe-to-refresh. It sets api_name to
 * "getComplaint" and calls HelpDeskAPIMethods.ComplaintList. getResponse then fills the header
 * views, copies statusid, usertype and userid into the arguments bundle, sets api_name to
 * "getReply" and calls ListResponse, whose answer fills the RecyclerView. The call icon dials the
 * customer number saved from the complaint, and the reply button opens ReplyBoxFrag with the same
 * bundle.
 */
package com.ns.aeps.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.adapters.ComplaintReplyRecycle;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.HelpDeskAPIMethods;
import com.ns.aeps.models.ComplaintResponseData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes itself as the ApiDataInterface, so both requests come back to the one getResponse method,
 * and api_name tells the two apart.
 */
public class ComplaintReplyFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Busy overlay shown while a load runs; every failure path and the end of a successful reply
     * load hide it again.
     */
    @BindView(R.id.compreply_process_screen) LinearLayout compreply_process_screen;
    @BindView(R.id.compreplylist_swipe_container) SwipeRefreshLayout compreplylist_swipe_container;
    @BindView(R.id.compreply_item_id) TextView compreply_item_id;
    @BindView(R.id.compreply_item_status) TextView compreply_item_status;
    @BindView(R.id.compreply_item_status_indicator) ImageView compreply_item_status_indicator;
    @BindView(R.id.compreply_item_appname) TextView compreply_item_appname;
    @BindView(R.id.compreply_item_comptype_descr) TextView compreply_item_comptype_descr;
    @BindView(R.id.compreply_item_comp_descr) TextView compreply_item_comp_descr;
    @BindView(R.id.compreply_item_cus_name) TextView compreply_item_cus_name;
    @BindView(R.id.compreply_item_compdate) TextView compreply_item_compdate;
    @BindView(R.id.compreply_item_call) ImageView compreply_item_call;
    @BindView(R.id.compreply_toolbar) Toolbar compreply_toolbar;
    @BindView(R.id.replyapp_bar) AppBarLayout replyapp_bar;
    @BindView(R.id.compreplylist_recycle) RecyclerView compreplylist_recycle;

    /**
     * Rebuilt on every successful reply load rather than notified of changes.
     */
    private ComplaintReplyRecycle reply_adapter;
    /**
     * api_name must be set before each request because getResponse branches on it. mobile_number
     * stays empty until a complaint loads, and may hold the text "null".
     */
    private String api_name = "", mobile_number="";
    /**
     * Always this fragment; kept in a field so the anonymous Runnable can pass it to
     * HelpDeskAPIMethods.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * Reused across refreshes; getResponse clears it before refilling it.
     */
    private ArrayList<ComplaintResponseData> replyData = new ArrayList<>();
    /**
     * The Bundle returned by getArguments(); getResponse writes into it, and reply() hands the
     * same object to ReplyBoxFrag.
     */
    private Bundle bundle;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; ButterKnife then resolves every @BindView id against this root.
        rootView = inflater.inflate(R.layout.fragment_complaint_reply, null);
        ButterKnife.bind(this, rootView);

        apiDataInterface = this;

        // Expected to carry the int "incidentID" that both requests send; Bundle.getInt yields 0
        // when the key is absent.
        bundle = getArguments();

        compreplylist_swipe_container.setOnRefreshListener(this);

        // The refresh spinner cycles through these four colours in this order.
        compreplylist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        // The first load runs only when this check returns true; otherwise the views stay empty
        // until the user swipes to refresh.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // Posted to the view's queue so the spinner is switched on after the view is attached
            // and laid out, not during inflation.
            compreplylist_swipe_container.post(new Runnable() {
                @Override
                public void run() {
                    compreplylist_swipe_container.setRefreshing(true);
                    try {
                        // Offline: the spinner stops and a dialog shows, and no request is sent,
                        // so the overlay is never shown.
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(),
                                    getResources().getString(R.string.app_name) + " app needs network connection ! " +
                                            "Kindly switch on device network.");
                        } else {
                            compreply_process_screen.setVisibility(View.VISIBLE);
                            // Routes the coming response to the complaint branch of getResponse.
                            api_name = "getComplaint";
                            // Only the incident id from the arguments is meaningful here; every
                            // other argument is 0 or an empty string.
                            HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"), 0, 0, "", "", 0, 0,
                                    "", "", "", 0, 0, 0, "", "",
                                    0, 0, apiDataInterface);
                        }

                    } catch (Exception e) {
                        // Any exception, including a missing bundle, resets the busy state and
                        // shows the error dialog instead of leaving the spinner running.
                        compreply_process_screen.setVisibility(View.GONE);
                        compreplylist_swipe_container.setRefreshing(false);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            });
        }

        return rootView;
    }

    /**
     * A response containing "Error: " anywhere is shown as a message. Anything else must parse as
     * a JSON array whose first object carries "status", "description" and "list". JSON failures
     * and empty arrays both clear the busy state.
     */
    @Override
    public void getResponse(String response) {

        if (response.contains("Error: ")) {
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);

                // An empty array skips both branches and only stops the spinner and overlay.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("getComplaint")) {

                        // get(...).toString() makes a numeric 0 and a string "0" compare alike.
                        // Status 0 shows the server's description and stops the chain.
                        if (main_obj.get("status").toString().equals("0")) {
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Only the first complaint in "list" is shown, even if the server
                            // returns more.
                            JSONObject obj = main_obj.getJSONArray("list").getJSONObject(0);

                            compreply_item_id.setText("Comp ID : " + obj.getInt("incidentid"));
                            // Open and Reopen are red, In Process and Assign To are yellow, and
                            // Closed uses colorAccent. Any other statusdesc leaves the status text
                            // and colours as they were, which is unset on a first load.
                            if (obj.getString("statusdesc").equals("Open")) {
                                compreply_item_status.setText("Status : " + obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources().getColor(R.color.red));
                                compreply_item_status_indicator.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                            } else if (obj.getString("statusdesc").equals("In Process")) {
                                compreply_item_status.setText("Status : " + obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources().getColor(R.color.yellow));
                                compreply_item_status_indicator.setBackgroundColor(getActivity().getResources().getColor(R.color.yellow));
                            } else if (obj.getString("statusdesc").equals("Assign To")) {
                                compreply_item_status.setText("Status : " + obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources().getColor(R.color.yellow));
                                compreply_item_status_indicator.setBackgroundColor(getActivity().getResources().getColor(R.color.yellow));
                            } else if (obj.getString("statusdesc").equals("Closed")) {
                                compreply_item_status.setText("Status : " + obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                                compreply_item_status_indicator.setBackgroundColor(getActivity().getResources().getColor(R.color.colorAccent));
                            } else if (obj.getString("statusdesc").equals("Reopen")) {
                                compreply_item_status.setText("Status : " + obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources().getColor(R.color.red));
                                compreply_item_status_indicator.setBackgroundColor(getActivity().getResources().getColor(R.color.red));
                            }
                            // These three values reach ReplyBoxFrag only through the shared
                            // bundle. Before the first successful complaint load they are absent
                            // there. statusid arrives as a string and is parsed to int.
                            bundle.putInt("statusid", Integer.parseInt(obj.getString("statusid")));
                            bundle.putString("usertype", obj.getString("usertype"));
                            bundle.putString("userid", obj.getString("userid"));

                            compreply_item_appname.setText("App : " + obj.getString("appname"));
                            compreply_item_comptype_descr.setText("Type descr : " + obj.getString("incidenttypedesc"));
                            compreply_item_comp_descr.setText("Descr : " + obj.getString("incidentdesc"));
                            compreply_item_cus_name.setText("Customer : " + obj.getString("incidentcustname"));
                            // Saved for call(). A JSON null comes back from org.json getString as
                            // the text "null", which call() and onRequestPermissionsResult both
                            // reject.
                            mobile_number = obj.getString("incidentcustmobile");
                            compreply_item_compdate.setText("Date : " + obj.getString("incidentdate"));

                            // For incident 12 with status Open the title reads "Comp ID : 12[ Open
                            // ]".
                            compreply_toolbar.setTitle("Comp ID : " + obj.getString("incidentid") + "[ " + obj.getString("statusdesc") + " ]");

                            // The reply request is chained only after the header is filled. The
                            // overlay stays visible until its response arrives or this step fails.
                            try {
                                if (!AppUtilities.isNetworkConnected(getActivity())) {
                                    compreply_process_screen.setVisibility(View.GONE);
                                    compreplylist_swipe_container.setRefreshing(false);
                                    AppUtilities.showMessageDialog(getActivity(),
                                            getResources().getString(R.string.app_name) + " app needs network connection ! " +
                                                    "Kindly switch on device network.");
                                } else {
                                    // Set before the call so the reply response is not parsed
                                    // again as a complaint.
                                    api_name = "getReply";
                                    HelpDeskAPIMethods.ListResponse(bundle.getInt("incidentID"), apiDataInterface);
                                }

                            } catch (Exception e) {
                                compreply_process_screen.setVisibility(View.GONE);
                                compreplylist_swipe_container.setRefreshing(false);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        }

                    } else if (api_name.equals("getReply")) {
                        // With status 0 the existing reply list, if any, is left on screen and
                        // only the description is shown.
                        if (main_obj.get("status").toString().equals("0")) {
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            // Cleared so a refresh replaces the thread instead of appending a
                            // duplicate copy.
                            replyData.clear();

                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                // Any missing key throws JSONException. That sends the whole load
                                // to the catch below with replyData only partly filled and the
                                // adapter not replaced.
                                replyData.add(new ComplaintResponseData(obj.getString("userby"), obj.getString("incidentresponsedate"),
                                        obj.getString("statusdesc"), obj.getString("username"),
                                        obj.getString("incidentresponsedesc"), obj.getString("estimatedtat")));
                            }

                            // A new adapter and a new vertical layout manager are attached on
                            // every successful reply load.
                            reply_adapter = new ComplaintReplyRecycle(replyData, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            compreplylist_recycle.setLayoutManager(verticalLayoutManager);
                            compreplylist_recycle.setAdapter(reply_adapter);

                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            // Adds and removals animate over 1000 ms; the fade-in below is
                            // separate.
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            compreplylist_recycle.setItemAnimator(itemAnimator);


                            //Pre-draw a view to begin an animation as soon as its displayed
                            compreplylist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    //Remove the listener before proceeding
                                    compreplylist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);

                                    //Loop through every visible item
                                    for (int i = 0; i < compreplylist_recycle.getChildCount(); i++) {
                                        //Get the view and hide it
                                        View v = compreplylist_recycle.getChildAt(i);

                                        // Only children already on screen at this pre-draw fade
                                        // in. Each takes 700 ms, delayed by i*50 ms, so the fifth
                                        // row (i = 4) starts at 200 ms and is fully visible at 900
                                        // ms.
                                        v.setAlpha(0.0f);

                                        //Animate the item to appear and offset the start of the animation to cause a trickle effect
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    //Return true to continue the drawing pass or false to cancel it
                                    return true;
                                }
                            });

                            // The only place a successful load clears the busy state.
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                        }
                    }
                } else {
                    // Reached for an empty array from either request.
                    compreply_process_screen.setVisibility(View.GONE);
                    compreplylist_swipe_container.setRefreshing(false);
                }

            } catch (JSONException e) {
                // Covers malformed JSON and any missing key in either branch.
                compreply_process_screen.setVisibility(View.GONE);
                compreplylist_swipe_container.setRefreshing(false);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    /**
     * Restarts the whole two-step chain from the complaint request. Unlike the first load it runs
     * directly, since the user's swipe has already started the spinner.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                compreplylist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(),
                        getResources().getString(R.string.app_name) + " app needs network connection ! " +
                                "Kindly switch on device network.");
            } else {
                compreply_process_screen.setVisibility(View.VISIBLE);
                api_name = "getComplaint";
                HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"), 0, 0, "", "", 0, 0,
                        "", "", "", 0, 0, 0, "", "",
                        0, 0, apiDataInterface);
            }
        } catch (Exception e) {
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @OnClick(R.id.compreply_item_call)
    void call() {
        // From Android M on, a missing CALL_PHONE grant triggers a request with code 1 and
        // returns. The call is then placed from onRequestPermissionsResult. Below M no runtime
        // check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //Ask for the permission
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        } else {
            // With the permission held, an empty or "null" number means no complaint data yet, so
            // nothing is dialled.
            if (mobile_number.equals("") || mobile_number.equals("null")){
                return;
            }
        }

        // ACTION_CALL dials at once instead of opening the dialer, which is why CALL_PHONE is
        // required.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobile_number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1 matches the request made in call(); only the first grant result is examined.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats call()'s number check, since the number may still be empty or "null"
                // when the grant arrives.
                if (!mobile_number.equals("") && !mobile_number.equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + mobile_number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);
                }


            } else {
                // Shown whenever the grant is refused or the result array is empty.
                AppUtilities.showMessageDialog(getActivity(), "User denied call Permission!!! " +
                        "kindly give permission from setting.");
            }
        }
    }

    /**
     * The container depends on AppGlobal.userData.UserType: 2 uses csf_container, and any other
     * value uses container. The transaction is added to the back stack under this class's name, so
     * Back returns here.
     */
    @OnClick(R.id.compreply_item_reply)
    void reply() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new ReplyBoxFrag();
        frag.setArguments(bundle);
        if (AppGlobal.userData.UserType == 2) {
            transaction.replace(R.id.csf_container, frag).addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        } else {
            transaction.replace(R.id.container, frag).addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        }
    }
}
