/*
 * Shows one help-desk complaint and the replies to it, loading both through two chained
 * HelpDeskAPIMethods requests that answer back into getResponse. A load starts from onCreateView,
 * only when AppUtilities.isUserSessionExpire returns true, or from a swipe refresh. Both set
 * api_name to "getComplaint"; the details branch then sets it to "getReply" before asking for
 * replies, so api_name tells getResponse which answer it is parsing. The arguments Bundle supplies
 * incidentID, gains statusid, usertype and userid from the details, and is then handed to
 * ReplyBoxFrag by reply(). The customer mobile number parsed from the details feeds both the call
 * button and the permission callback.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.ComplaintReplyRecycle;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.HelpDeskAPIMethods;
import com.smart.pay.models.ComplaintResponseData;
import com.smart.pay.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own ApiDataInterface, so every server answer for this screen arrives in
 * getResponse, and as the swipe container's refresh listener.
 */
public class ComplaintReplyFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {

    private View Mroot;
    /**
     * Holds this fragment as the callback, because inside the anonymous Runnable below, "this"
     * would refer to the Runnable and not the fragment.
     */
    private ApiDataInterface apiDataInterface;
    /**
     * mobile_number starts as "", so the call button does nothing until complaint details have
     * been parsed.
     */
    private String api_name="",mobile_number="";
    /**
     * The same object returned by getArguments(), so the putInt and putString calls in getResponse
     * write into this fragment's arguments, which ReplyBoxFrag later receives.
     */
    private Bundle bundle;
    /**
     * Reused across loads and cleared before each replies parse, so a refresh replaces the list
     * instead of appending to it.
     */
    private ArrayList<ComplaintResponseData> replyData = new ArrayList<>();
    private ComplaintReplyRecycle reply_adapter;

    @BindView(R.id.replyapp_bar)AppBarLayout replyapp_bar;
    @BindView(R.id.compreply_toolbar)Toolbar compreply_toolbar;
    @BindView(R.id.compreplylist_swipe_container)SwipeRefreshLayout compreplylist_swipe_container;
    @BindView(R.id.compreplylist_recycle)RecyclerView compreplylist_recycle;
    @BindView(R.id.compreply_item_id)TextView compreply_item_id;
    @BindView(R.id.compreply_item_status)TextView compreply_item_status;
    @BindView(R.id.compreply_item_status_indicator)ImageView compreply_item_status_indicator;
    @BindView(R.id.compreply_item_appname)TextView compreply_item_appname;
    @BindView(R.id.compreply_item_comptype_descr)TextView compreply_item_comptype_descr;
    @BindView(R.id.compreply_item_comp_descr)TextView compreply_item_comp_descr;
    @BindView(R.id.compreply_item_cus_name)TextView compreply_item_cus_name;
    @BindView(R.id.compreply_item_call)ImageView compreply_item_call;
    @BindView(R.id.compreply_process_screen)
    LinearLayout compreply_process_screen;
    @BindView(R.id.compreply_item_compdate)
    TextView compreply_item_compdate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment host attaches the returned root.
        Mroot = inflater.inflate(R.layout.fragment_complaint_reply, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;

        bundle = getArguments();

        compreplylist_swipe_container.setOnRefreshListener(this);
        compreplylist_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red)
        );
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            // Posting defers the load until the view's message queue runs, after the current
            // layout pass, so the spinner switched on by setRefreshing(true) actually shows.
            compreplylist_swipe_container.post(new Runnable() {
                @Override
                public void run() {
                    compreplylist_swipe_container.setRefreshing(true);
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            compreply_process_screen.setVisibility(View.VISIBLE);
                            api_name = "getComplaint";
                            // Only incidentID is taken from the arguments, and Bundle.getInt
                            // yields 0 when that key is absent; every other argument is passed as
                            // zero or an empty string.
                            HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"),0,0,"","",0,0.00,"","","",0.00,0.00,0,"","",0.00,0,apiDataInterface);
                        }
                    } catch (Exception e) {
                        compreply_process_screen.setVisibility(View.GONE);
                        compreplylist_swipe_container.setRefreshing(false);
                        AppUtilities.showErrorDialog(getActivity(),e);
                    }
                }
            });
        }
        return Mroot;
    }

    @Override
    public void getResponse(String response) {

     // A plain-text failure is recognised only by the substring "Error: "; any other text is
     // parsed as a JSON array, and a parse failure lands in the JSONException handler.
     if (response.contains("Error: ")) {
         compreply_process_screen.setVisibility(View.GONE);
         compreplylist_swipe_container.setRefreshing(false);
         AppUtilities.showMessageDialog(getActivity(), response);
     }else{
         try{
            // Element 0 of the array carries status, description and list for both request types.
            JSONArray parent_array=new JSONArray(response);
            // An empty top-level array only clears both loading indicators.
            if (parent_array.length()!=0){
                JSONObject main_obj=parent_array.getJSONObject(0);

                if (api_name.equals("getComplaint")){
                    // A status of "0" ends the chain and shows the server's description, so the
                    // replies request is never sent.
                    if (main_obj.get("status").toString().equals("0")) {
                        compreply_process_screen.setVisibility(View.GONE);
                        compreplylist_swipe_container.setRefreshing(false);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    } else {
                        // Only the first entry of list is shown, since the request asks for a
                        // single incident.
                        JSONObject obj = main_obj.getJSONArray("list").getJSONObject(0);

                        compreply_item_id.setText("Comp ID : " + obj.getInt("incidentid"));

                        // Each recognised status gets red for Open and Reopen, yellow for In
                        // Process and Assign To, and colorAccent for Closed. Any other statusdesc
                        // leaves the status line and indicator as they were.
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

                        // These keys are stored for ReplyBoxFrag. statusid arrives as a string and
                        // is parsed to an int.
                        bundle.putInt("statusid", Integer.parseInt(obj.getString("statusid")));
                        bundle.putString("usertype", obj.getString("usertype"));
                        bundle.putString("userid", obj.getString("userid"));
                        compreply_item_appname.setText("App : " + obj.getString("appname"));
                        compreply_item_comptype_descr.setText("Type descr : " + obj.getString("incidenttypedesc"));
                        compreply_item_comp_descr.setText("Descr : " + obj.getString("incidentdesc"));
                        compreply_item_cus_name.setText("Customer : " + obj.getString("incidentcustname"));
                        // Kept for call() and onRequestPermissionsResult.
                        mobile_number = obj.getString("incidentcustmobile");
                        compreply_item_compdate.setText("Date : " + obj.getString("incidentdate"));
                        compreply_toolbar.setTitle("Comp ID : " + obj.getString("incidentid") + "[ " + obj.getString("statusdesc") + " ]");

                        // The process screen stays visible between the two requests. It is hidden
                        // only when replies arrive or when a step fails.
                        try {
                            if (!AppUtilities.isNetworkConnected(getActivity())) {
                                compreply_process_screen.setVisibility(View.GONE);
                                compreplylist_swipe_container.setRefreshing(false);
                                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                            } else {
                                // Set before the request so that its answer is routed to the
                                // getReply branch below.
                                api_name = "getReply";
                                HelpDeskAPIMethods.ListResponse(bundle.getInt("incidentID"),apiDataInterface);
                            }
                        } catch (Exception e) {
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showErrorDialog(getActivity(),e);
                        }
                    }
                }

                else if (api_name.equals("getReply")){
                    if (main_obj.get("status").toString().equals("0")) {
                        compreply_process_screen.setVisibility(View.GONE);
                        compreplylist_swipe_container.setRefreshing(false);
                        AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());
                    } else {
                        // Every entry in list becomes one ComplaintResponseData, built from six
                        // string fields.
                        replyData.clear();
                        JSONArray list = main_obj.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = list.getJSONObject(i);
                            replyData.add(new ComplaintResponseData(obj.getString("userby"), obj.getString("incidentresponsedate"), obj.getString("statusdesc"), obj.getString("username"), obj.getString("incidentresponsedesc"), obj.getString("estimatedtat")));
                        }
                        // A new adapter and layout manager are installed on every load instead of
                        // notifying the old adapter.
                        reply_adapter = new ComplaintReplyRecycle(replyData, getActivity());
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        compreplylist_recycle.setLayoutManager(verticalLayoutManager);
                        compreplylist_recycle.setAdapter(reply_adapter);

                        // Adds and removes animate over 1000 ms.
                        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                        itemAnimator.setAddDuration(1000);
                        itemAnimator.setRemoveDuration(1000);
                        compreplylist_recycle.setItemAnimator(itemAnimator);

                        // A one-shot pre-draw listener fades in the rows visible on the first
                        // frame, staggering their starts by 50 ms each: row 0 starts at once, row
                        // 3 at 150 ms, and each fades over 700 ms.
                        compreplylist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // The listener is removed first, so later frames do not reset the
                                // rows to transparent.
                                compreplylist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < compreplylist_recycle.getChildCount(); i++) {
                                    View v = compreplylist_recycle.getChildAt(i);
                                    v.setAlpha(0.0f);
                                    v.animate().alpha(1.0f)
                                            .setDuration(700)
                                            .setStartDelay(i * 50)
                                            .start();
                                }

                                // Returning true lets this first frame draw.
                                return true;
                            }
                        });
                        // Both loading indicators clear only here, once the reply list is in
                        // place.
                        compreply_process_screen.setVisibility(View.GONE);
                        compreplylist_swipe_container.setRefreshing(false);
                    }
                }
            }else{
                // An empty top-level array only clears both loading indicators, with no message.
                compreply_process_screen.setVisibility(View.GONE);
                compreplylist_swipe_container.setRefreshing(false);
            }

        }catch (JSONException e){
            // Malformed JSON in either response clears the indicators and shows the exception.
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
     }

    }

    /**
     * Re-runs the same two-step load as the initial load, but without the isUserSessionExpire
     * check; the swipe layout has already turned its own spinner on.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                compreplylist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {

                compreply_process_screen.setVisibility(View.VISIBLE);
                api_name = "getComplaint";
                HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"),0,0,"","",0,0.00,"","","",0.00,0.00,0,"","",0.00,0,apiDataInterface);
            }
        } catch (Exception e) {
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(),e);
        }
    }

    /**
     * On API 23 and above, a missing CALL_PHONE grant only triggers a permission request with code
     * 1, and the call is placed later from onRequestPermissionsResult. Below API 23, the call
     * starts directly. In both paths, nothing happens while the number is "" or the literal string
     * "null".
     */
    @OnClick(R.id.compreply_item_call)
    void call(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.CALL_PHONE}, 1);
            }else {
                if (!mobile_number.equals("") && !mobile_number.equals("null")){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" +mobile_number));
                    // Starts the dialler in a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }

        }else {
            if (!mobile_number.equals("") && !mobile_number.equals("null")){
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" +mobile_number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Request code 1 matches the one used in call(); this repeats the number check and starts the
     * call once permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array, as well as a denial, falls through to the message
                // below.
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
            }
        }
    }

    /**
     * Opens ReplyBoxFrag in place of this screen and records the transaction on the back stack
     * under this class's name, so Back returns here.
     */
    @OnClick(R.id.compreply_item_reply)
    void reply(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new ReplyBoxFrag();

        // Passes the shared arguments Bundle. statusid, usertype and userid are present only if
        // complaint details loaded before the tap.
        frag.setArguments(bundle);

        // The host container depends on UserData.UserType: 2 uses csf_container, and any other
        // value uses container.
        if (UserData.UserType == 2){
            transaction.replace(R.id.csf_container, frag).addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        }else{
            transaction.replace(R.id.container, frag).addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        }
    }
}
