/*
 * Shows one complaint's details and its reply history, and offers a call to the customer and a
 * button that opens a reply box. Loading is a two-step chain through the single getResponse
 * callback. The first request fetches the complaint and fills the header. On success, it starts
 * the request for the replies, which fills the list. The api_name field records which request is
 * in flight, so it must be set before each call. The first response also stores the customer's
 * number for the call button and adds status and user entries to the arguments bundle, which
 * reply() then passes on to ReplyBoxFrag.
 */
package com.nordalio.xpresso.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.ComplaintReplyRecycle;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.HelpDeskAPIMethods;
import com.nordalio.xpresso.models.ComplaintResponseData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintReplyFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Either "getComplaint" or "getReply" while a request is in flight. getResponse ignores a
     * successful reply when this holds any other value, including the initial empty string.
     */
    private String api_name = "";
    /**
     * Filled from the first complaint response. Until then, and whenever it is the literal "null"
     * that org.json's getString gives for a JSON null, the call actions do nothing.
     */
    private String mobile_number = "";
    private ApiDataInterface apiDataInterface;
    private ComplaintReplyRecycle reply_adapter;
    @BindView(R.id.compreply_toolbar)
    Toolbar compreply_toolbar;
    @BindView(R.id.compreplylist_swipe_container)
    SwipeRefreshLayout compreplylist_swipe_container;
    @BindView(R.id.compreply_process_screen)
    LinearLayout compreply_process_screen;
    @BindView(R.id.compreply_item_id)
    TextView compreply_item_id;
    @BindView(R.id.compreply_item_status)
    TextView compreply_item_status;
    @BindView(R.id.compreply_item_call)
    ImageView compreply_item_call;
    @BindView(R.id.compreply_item_status_indicator)
    ImageView compreply_item_status_indicator;
    @BindView(R.id.compreply_item_appname)
    TextView compreply_item_appname;
    @BindView(R.id.compreply_item_comptype_descr)
    TextView compreply_item_comptype_descr;
    @BindView(R.id.compreply_item_comp_descr)
    TextView compreply_item_comp_descr;
    @BindView(R.id.compreply_item_cus_name)
    TextView compreply_item_cus_name;
    @BindView(R.id.compreply_item_compdate)
    TextView compreply_item_compdate;
    @BindView(R.id.compreplylist_recycle)
    RecyclerView compreplylist_recycle;
    @BindView(R.id.replyapp_bar)
    AppBarLayout replyapp_bar;

    private View Mroot;
    /**
     * The arguments from ComplaintListFrag, read for "incidentID". getResponse adds entries to
     * this same object, so they stay in this fragment's arguments and reach ReplyBoxFrag.
     */
    private Bundle bundle;
    /**
     * Cleared and refilled on each reply-list response, and shared with the adapter built from it.
     */
    private ArrayList<ComplaintResponseData> replyData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_complaint_reply, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bundle = getArguments();
        // Unlike the list screen, the refresh listener and colours are set before the session
        // check, so a swipe can still load when the first load is skipped.
        compreplylist_swipe_container.setOnRefreshListener(this);
        compreplylist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));

        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // Posting defers the first request until after onCreateView has returned the bound
            // view.
            compreplylist_swipe_container.post(new Runnable() {
                @Override
                public void run() {
                    compreplylist_swipe_container.setRefreshing(true);
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), (getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network."));
                        } else {
                            compreply_process_screen.setVisibility(View.VISIBLE);
                            // Set before the call so getResponse reads the reply as complaint
                            // details.
                            api_name = "getComplaint";
                            // Only the incident ID is set, and every filter is zero or empty. For
                            // example, incidentID 42 requests ComplaintList(42, 0, ...). A missing
                            // key gives 0 through getInt.
                            HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"), 0, 0, "", "", 0, 0, "", "", "", 0, 0, 0, "", "", 0, 0, apiDataInterface);
                        }
                    } catch (Exception ex) {
                        compreply_process_screen.setVisibility(View.GONE);
                        compreplylist_swipe_container.setRefreshing(false);
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }
                }
            }
            );
        }
        return Mroot;
    }

    @Override
    public void getResponse(String response) {
        // On an error marker, only the busy indicators are reset. api_name keeps its value until
        // the next request sets it.
        if (response.contains("Error: ")) {
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty top-level array only resets the overlay and spinner.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The same callback serves both requests, so the branch is chosen by which
                    // request was last started.
                    if (api_name.equals("getComplaint")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray list = main_obj.getJSONArray("list");
                            // Only the first complaint in the list is shown. If the list is empty,
                            // getJSONObject throws a JSONException, which the outer catch handles.
                            JSONObject obj = list.getJSONObject(0);
                            compreply_item_id.setText("Comp ID : " + obj.getInt("incidentid"));
                            // Picks the text colour and indicator colour by status: red for Open
                            // and Reopen, yellow for In Process and Assign To, colorAccent for
                            // Closed. Any other status leaves the status text and colours as they
                            // were.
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

                            // These entries are written into the arguments bundle for
                            // ReplyBoxFrag. "statusid" must be numeric or parseInt throws, and
                            // that error falls outside the JSON catch.
                            bundle.putInt("statusid", Integer.parseInt(obj.getString("statusid")));
                            bundle.putString("usertype", obj.getString("usertype"));
                            bundle.putString("userid", obj.getString("userid"));

                            compreply_item_appname.setText("App : " + obj.getString("appname"));
                            compreply_item_comptype_descr.setText("Type descr : " + obj.getString("incidenttypedesc"));
                            compreply_item_comp_descr.setText("Descr : " + obj.getString("incidentdesc"));
                            compreply_item_cus_name.setText("Customer : " + obj.getString("incidentcustname"));
                            // Kept for call() and onRequestPermissionsResult, which dial this
                            // number.
                            mobile_number = obj.getString("incidentcustmobile");
                            compreply_item_compdate.setText("Date : " + obj.getString("incidentdate"));
                            // For example, incident 42 with status Open gives the title "Comp ID :
                            // 42[ Open ]".
                            compreply_toolbar.setTitle("Comp ID : " + obj.getString("incidentid") + "[ " + obj.getString("statusdesc") + " ]");
                            // The overlay and spinner stay up across the chain. They are cleared
                            // here only if the second request cannot start, and otherwise after
                            // the reply list is built.
                            try {
                                if (!AppUtilities.isNetworkConnected(getActivity())) {
                                    compreply_process_screen.setVisibility(View.GONE);
                                    compreplylist_swipe_container.setRefreshing(false);
                                    AppUtilities.showMessageDialog(getActivity(), (getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network."));
                                } else {
                                    // Set before the call so the next response is routed to the
                                    // reply-list branch.
                                    api_name = "getReply";
                                    HelpDeskAPIMethods.ListResponse(bundle.getInt("incidentID"), apiDataInterface);
                                }
                            } catch (Exception ex) {
                                compreply_process_screen.setVisibility(View.GONE);
                                compreplylist_swipe_container.setRefreshing(false);
                                AppUtilities.showErrorDialog(getActivity(), ex);
                            }
                        }
                    } else if (api_name.equals("getReply")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            replyData.clear();
                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                // Each reply must carry all six string fields, or getString throws
                                // and the outer catch shows the error.
                                replyData.add(new ComplaintResponseData(
                                        obj.getString("userby"),
                                        obj.getString("incidentresponsedate"),
                                        obj.getString("statusdesc"),
                                        obj.getString("username"),
                                        obj.getString("incidentresponsedesc"),
                                        obj.getString("estimatedtat")));
                            }
                            reply_adapter = new ComplaintReplyRecycle(replyData, getActivity());
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            compreplylist_recycle.setLayoutManager(verticalLayoutManager);
                            compreplylist_recycle.setAdapter(reply_adapter);
                            // These durations apply to later item additions and removals. The
                            // first appearance is handled by the pre-draw fade below.
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            compreplylist_recycle.setItemAnimator(itemAnimator);
                            // Fades in the visible replies once, on the first frame after the
                            // adapter is set, by removing the listener before animating. The
                            // fourth visible row (i = 3) starts 150 ms late and ends at 850 ms.
                            compreplylist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    compreplylist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < compreplylist_recycle.getChildCount(); i++) {
                                        View v = compreplylist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    return true;
                                }
                            });
                            // This is the normal end of the two-step chain, and the only success
                            // path that hides the overlay.
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                        }
                    }
                } else {
                    compreply_process_screen.setVisibility(View.GONE);
                    compreplylist_swipe_container.setRefreshing(false);
                }
            } catch (JSONException e) {
                // Clears both indicators, because the header may already be filled while the reply
                // list failed to parse.
                compreply_process_screen.setVisibility(View.GONE);
                compreplylist_swipe_container.setRefreshing(false);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Restarts the whole chain from the complaint request, so the header and the replies are both
     * reloaded.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                compreplylist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), (getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network."));
            } else {
                compreply_process_screen.setVisibility(View.VISIBLE);
                api_name = "getComplaint";
                HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"), 0, 0, "", "", 0, 0, "", "", "", 0, 0, 0, "", "", 0, 0, apiDataInterface);
            }
        } catch (Exception ex) {
            // The overlay and the spinner are both hidden.
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Dials the stored number directly. On API 23 and later, it first asks for CALL_PHONE if not
     * yet granted, and the dial then happens in onRequestPermissionsResult. Below API 23 the
     * permission is granted at install time, so it dials at once.
     */
    @OnClick(R.id.compreply_item_call)
    void call() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 must match the case handled in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                if (!mobile_number.equals("") && !mobile_number.equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + mobile_number));
                    // The flag starts the dialer as a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        } else {
            if (!mobile_number.equals("") && !mobile_number.equals("null")) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobile_number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before the first entry is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!mobile_number.equals("") && !mobile_number.equals("null")) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + mobile_number));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    AppUtilities.showMessageDialog(getActivity(), "User denied call Permission!!! kindly give permission from setting.");
                }
                break;
        }
    }

    /**
     * Opens the reply box with this fragment's arguments bundle, which includes "incidentID" and
     * the status and user entries added by the complaint response. If tapped before that response
     * arrives, those added entries are absent.
     */
    @OnClick(R.id.compreplylist_fab)
    void reply() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new ReplyBoxFrag();
        frag.setArguments(bundle);
        // User type 2 hosts fragments in a different container
        if (AppGlobal.userData.UserType == 2) {
            // Adding to the back stack under this class name lets Back return to this complaint.
            transaction.replace(R.id.csf_container, frag).addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        } else {
            transaction.replace(R.id.container, frag).addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        }
    }
}
