/*
 * Shows one complaint and its reply history, loaded by two chained requests through
 * HelpDeskAPIMethods with this fragment as the callback. A load starts from onCreateView (in a
 * posted runnable) or from swipe-to-refresh, and each sets api_name to "getComplaint" before the
 * first request. When the complaint response succeeds, getResponse fills the header views, adds
 * statusid, usertype and userid to the arguments Bundle, sets api_name to "getReply" and requests
 * the reply list, whose response rebuilds replyData and the RecyclerView. The call icon dials the
 * customer number saved from the complaint, asking for CALL_PHONE first where needed, and the
 * reply button opens ReplyBoxFrag with the same arguments Bundle.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.ComplaintReplyRecycle;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.HelpDeskAPIMethods;
import com.alvatra.vision.models.ComplaintResponseData;
import com.alvatra.vision.models.UserData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiDataInterface, so both requests report back to getResponse, and as the
 * refresh listener of the swipe container.
 */
public class ComplaintReplyFrag extends Fragment implements ApiDataInterface,
        SwipeRefreshLayout.OnRefreshListener
{

    private View Mroot;
    /**
     * Holds this fragment and is passed to HelpDeskAPIMethods as the callback for both requests;
     * it is set in onCreateView, before any request can start.
     */
    private ApiDataInterface apiDataInterface;
    // Which request the next getResponse call answers
    private String api_name = "";
    /**
     * Customer number from the last complaint response. It stays empty until a response arrives,
     * and call() dials only when it is neither empty nor the text "null".
     */
    private String mobile_number = "";
    /**
     * Backing list for reply_adapter; it is cleared and refilled on each reply response.
     */
    private ArrayList<ComplaintResponseData> replyData = new ArrayList<>();
    private ComplaintReplyRecycle reply_adapter;
    /**
     * The fragment's arguments, which must carry an int "incidentID" for both requests.
     * getResponse adds statusid, usertype and userid, and reply() hands this Bundle to
     * ReplyBoxFrag.
     */
    private Bundle bundle;
    /**
     * Overlay shown while a request is in flight; each end path of a load hides it again.
     */
    @BindView(R.id.compreply_process_screen)
    LinearLayout compreply_process_screen;
    @BindView(R.id.compreplylist_swipe_container)
    SwipeRefreshLayout compreplylist_swipe_container;
    @BindView(R.id.compreply_item_id)
    TextView compreply_item_id;
    @BindView(R.id.compreply_item_status)
    TextView compreply_item_status;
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
    @BindView(R.id.compreply_item_call)
    ImageView compreply_item_call;
    @BindView(R.id.compreply_toolbar)
    Toolbar compreply_toolbar;
    @BindView(R.id.replyapp_bar)
    AppBarLayout replyapp_bar;
    @BindView(R.id.compreplylist_recycle)
    RecyclerView compreplylist_recycle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {

        // Inflated with no parent, so the layout's root is not measured against a container's
        // layout params.
        Mroot = inflater.inflate(R.layout.fragment_complaint_reply, null);
        // Binding must happen before the swipe container is used below; the @BindView fields are
        // null until then.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bundle = getArguments();
        compreplylist_swipe_container.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colours.
        compreplylist_swipe_container.setColorSchemeColors(getActivity().getResources()
                .getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // The first load runs only when isUserSessionExpire returns true; otherwise the screen
        // stays empty until the user pulls to refresh.
        if (AppUtilities.isUserSessionExpire(getActivity()))
        {
            // Posted so that setRefreshing runs after the swipe layout is attached and laid out;
            // called directly inside onCreateView, the spinner may not appear.
            compreplylist_swipe_container.post(new Runnable()
            {
                @Override
                public void run()
                {
                    compreplylist_swipe_container.setRefreshing(true);
                    try
                    {
                        // With no network only the spinner is stopped, because on this path the
                        // overlay has not been shown yet.
                        if (!AppUtilities.isNetworkConnected(getActivity()))
                        {
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString
                                    (R.string.app_name) + " app needs network connection ! Kindly" +
                                    " switch on device network.");
                        }
                        else
                        {
                            compreply_process_screen.setVisibility(View.VISIBLE);
                            // Set before the request so that getResponse reads the answer as the
                            // complaint detail.
                            api_name = "getComplaint";
                            // Only the incident ID comes from the Bundle; every other argument is
                            // passed as zero or an empty string.
                            HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"),
                                    0, 0, "", "", 0, 0.0,
                                    "", "", "", 0.0, 0.0, 0,
                                    "", "", 0.0, 0, apiDataInterface);
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception from the network check or the request clears the overlay
                        // and the spinner, then shows the error.
                        compreply_process_screen.setVisibility(View.GONE);
                        compreplylist_swipe_container.setRefreshing(false);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            });
        }
        return Mroot;
    }

    /**
     * Receives each response to both requests and picks a branch by api_name, so a response must
     * arrive while api_name still names the request that produced it. Text containing "Error: " is
     * shown as it stands. Any other text must parse as a JSON array whose first object has a
     * "status" field, where "0" means the server declined and its "description" is shown.
     */
    @Override
    public void getResponse(String response)
    {
        if (response.contains("Error: "))
        {
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showMessageDialog(getActivity(), response);
        }
        else
        {
            try
            {
                JSONArray parent_array = new JSONArray(response);
                // An empty array matches no branch, and only clears the overlay and spinner.
                if (parent_array.length() != 0)
                {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("getComplaint"))
                    {
                        // A status of "0" stops the chain here, and the reply request is not made.
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("description").toString());
                        }
                        else
                        {
                            // Only the first complaint in "list" is shown, since the request asks
                            // for a single incident ID.
                            JSONObject obj = main_obj.getJSONArray("list").getJSONObject(0);
                            compreply_item_id.setText("Comp ID : " + obj.getInt("incidentid"));
                            // Maps status text to a colour: Open and Reopen are red, In Process
                            // and Assign To are yellow, and Closed uses colorAccent. Any other
                            // text leaves the status view and the indicator as the previous load
                            // left them.
                            if (obj.getString("statusdesc").equals("Open"))
                            {
                                compreply_item_status.setText("Status : " +
                                        obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources()
                                        .getColor(R.color.red));
                                compreply_item_status_indicator.setBackgroundColor(getActivity()
                                        .getResources().getColor(R.color.red));

                            }
                            else if (obj.getString("statusdesc").equals("In Process"))
                            {
                                compreply_item_status.setText("Status : " +
                                        obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources()
                                        .getColor(R.color.yellow));
                                compreply_item_status_indicator.setBackgroundColor(getActivity()
                                        .getResources().getColor(R.color.yellow));

                            }
                            else if (obj.getString("statusdesc").equals("Assign To"))
                            {
                                compreply_item_status.setText("Status : " +
                                        obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources()
                                        .getColor(R.color.yellow));
                                compreply_item_status_indicator.setBackgroundColor(getActivity()
                                        .getResources().getColor(R.color.yellow));

                            }
                            else if (obj.getString("statusdesc").equals("Closed"))
                            {
                                compreply_item_status.setText("Status : " +
                                        obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources()
                                        .getColor(R.color.colorAccent));
                                compreply_item_status_indicator.setBackgroundColor(getActivity()
                                        .getResources().getColor(R.color.colorAccent));

                            }
                            else if (obj.getString("statusdesc").equals("Reopen"))
                            {
                                compreply_item_status.setText("Status : " +
                                        obj.getString("statusdesc"));
                                compreply_item_status.setTextColor(getActivity().getResources()
                                        .getColor(R.color.red));
                                compreply_item_status_indicator.setBackgroundColor(getActivity()
                                        .getResources().getColor(R.color.red));

                            }
                            // Stored in the arguments Bundle that reply() later passes to
                            // ReplyBoxFrag; statusid arrives as a string and is parsed to an int.
                            bundle.putInt("statusid", Integer.parseInt(obj.getString("statusid")));
                            bundle.putString("usertype", obj.getString("usertype"));
                            bundle.putString("userid", obj.getString("userid"));
                            compreply_item_appname.setText("App : " + obj.getString
                                    ("appname"));
                            compreply_item_comptype_descr.setText("Type descr : " +
                                    obj.getString("incidenttypedesc"));
                            compreply_item_comp_descr.setText("Descr : " +
                                    obj.getString("incidentdesc"));
                            compreply_item_cus_name.setText("Customer : " +
                                    obj.getString("incidentcustname"));
                            // Kept for call() and not shown on screen.
                            mobile_number = obj.getString("incidentcustmobile");
                            compreply_item_compdate.setText("Date : " +
                                    obj.getString("incidentdate"));
                            // The title combines both values; for example, incident 42 with status
                            // Open gives "Comp ID : 42[ Open ]".
                            compreply_toolbar.setTitle("Comp ID : " +
                                    obj.getString("incidentid") + "[ " +
                                    obj.getString("statusdesc") + " ]");
                            // Chains the reply request. On this path the overlay and spinner stay
                            // up until the reply response arrives.
                            try
                            {
                                // Here the overlay is already visible from the first request, so
                                // both it and the spinner are cleared.
                                if (!AppUtilities.isNetworkConnected(getActivity()))
                                {
                                    AppUtilities.showMessageDialog(getActivity(), getResources()
                                            .getString(R.string.app_name) + " app needs network " +
                                            "connection !" +
                                            " Kindly switch on device network.");
                                    compreply_process_screen.setVisibility(View.GONE);
                                    compreplylist_swipe_container.setRefreshing(false);
                                }
                                else
                                {
                                    // Switched before the request so that the next getResponse
                                    // call takes the reply branch.
                                    api_name = "getReply";
                                    HelpDeskAPIMethods.ListResponse(bundle.getInt("incidentID")
                                            , apiDataInterface);
                                }
                            }
                            catch (Exception e)
                            {
                                compreply_process_screen.setVisibility(View.GONE);
                                compreplylist_swipe_container.setRefreshing(false);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        }
                    } else if (api_name.equals("getReply"))
                    {
                        // A declined reply request leaves the header filled and the previous reply
                        // list on screen.
                        if (main_obj.get("status").toString().equals("0"))
                        {
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("description").toString());
                        }
                        else
                        {
                            // Cleared before refilling so that a refresh replaces the list instead
                            // of appending to it.
                            replyData.clear();
                            JSONArray list = main_obj.getJSONArray("list");

                            for (int i = 0; i < list.length(); i++)
                            {
                                JSONObject obj = list.getJSONObject(i);
                                // Each reply object must carry all six keys. A missing key throws
                                // JSONException, which the outer catch reports, and replyData is
                                // left partly filled.
                                replyData.add(new ComplaintResponseData(obj.getString("userby"),
                                        obj.getString("incidentresponsedate"),
                                        obj.getString("statusdesc"),
                                        obj.getString("username"),
                                        obj.getString("incidentresponsedesc"),
                                        obj.getString("estimatedtat")));
                            }

                            // Every reply load sets a new adapter and a new layout manager instead
                            // of notifying the existing adapter.
                            reply_adapter = new ComplaintReplyRecycle
                                    (replyData, getActivity());
                            LinearLayoutManager verticalLayoutManager = new
                                    LinearLayoutManager(getActivity(),
                                    LinearLayoutManager.VERTICAL, false);
                            compreplylist_recycle.setLayoutManager(verticalLayoutManager);
                            compreplylist_recycle.setAdapter(reply_adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            // Add and remove animations run for 1000 ms each.
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            compreplylist_recycle.setItemAnimator(itemAnimator);
                            // Runs once, just before the next frame draws the new rows, to fade
                            // them in.
                            compreplylist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener()
                                    {

                                        @Override
                                        public boolean onPreDraw()
                                        {
                                            // Removed first so that the fade runs only on this
                                            // frame and not on every later draw.
                                            compreplylist_recycle.getViewTreeObserver()
                                                    .removeOnPreDrawListener(this);
                                            // Only rows currently laid out are children, so only
                                            // the visible rows fade in. Each row starts 50 ms
                                            // after the one above it; for example, the fourth row
                                            // (i = 3) starts at 150 ms and is fully shown at 850
                                            // ms.
                                            for (int i = 0; i < compreplylist_recycle.getChildCount
                                                    (); i++)
                                            {
                                                View v = compreplylist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }
                                            // Returning true lets this frame draw.
                                            return true;
                                        }
                                    });
                            compreply_process_screen.setVisibility(View.GONE);
                            compreplylist_swipe_container.setRefreshing(false);
                        }
                    }
                }
                else
                {
                    compreply_process_screen.setVisibility(View.GONE);
                    compreplylist_swipe_container.setRefreshing(false);
                }
            }
            catch (JSONException e)
            {
                // Malformed JSON, or a missing key in either branch, ends the load here.
                compreply_process_screen.setVisibility(View.GONE);
                compreplylist_swipe_container.setRefreshing(false);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Sends the same request as the first load in onCreateView but without the session check; the
     * swipe layout is already showing its spinner.
     */
    @Override
    public void onRefresh()
    {
        try
        {
            if (!AppUtilities.isNetworkConnected(getActivity()))
            {
                compreplylist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString
                        (R.string.app_name) + " app needs network connection ! Kindly" +
                        " switch on device network.");
            }
            else
            {
                compreply_process_screen.setVisibility(View.VISIBLE);
                api_name = "getComplaint";
                HelpDeskAPIMethods.ComplaintList(bundle.getInt("incidentID"),
                        0, 0, "", "", 0, 0.0,
                        "", "", "", 0.0, 0.0, 0,
                        "", "", 0.0, 0, apiDataInterface);
            }
        }
        catch (Exception e)
        {
            compreply_process_screen.setVisibility(View.GONE);
            compreplylist_swipe_container.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * On Android 6.0 and later without CALL_PHONE, asks for it with request code 1 and returns,
     * and onRequestPermissionsResult places the call if it is granted. Otherwise it dials
     * mobile_number directly, and does nothing while the number is empty or "null".
     */
    @OnClick(R.id.compreply_item_call)
    void call()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission
                .CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            // The fragment's own requestPermissions is used, so the result comes back to this
            // fragment's onRequestPermissionsResult.
            requestPermissions(new
                    String[]{Manifest.permission.CALL_PHONE}, 1);
        }
        else
        {
            if (!mobile_number.equals("") && !mobile_number.equals("null"))
            {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobile_number));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
                                           int[] grantResults)
    {
        // Code 1 matches the request in call(); any other code is ignored.
        if (requestCode == 1)
        {
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                if (!mobile_number.equals("") && !mobile_number.equals("null"))
                {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + mobile_number));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
            else
            {
                AppUtilities.showMessageDialog(getActivity(),
                        "User denied call Permission!!! kindly give permission from setting.");
            }
        }
    }

    /**
     * Opens the reply box for this complaint. It passes the arguments Bundle, which carries
     * incidentID and, once a complaint has loaded, statusid, usertype and userid.
     */
    @OnClick(R.id.compreply_item_reply)
    void reply()
    {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager()
                .beginTransaction();
        Fragment frag = new ReplyBoxFrag();
        frag.setArguments(bundle);
        // UserData.UserType 2 places the reply box in csf_container, 1 in cmf_container, and any
        // other value places it in container. Both add to the back stack under this class name so
        // Back returns here.
        if (UserData.UserType == 2)
        {
            transaction.replace(R.id.csf_container, frag)
                    .addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        }
        else
        {
            transaction.replace(UserData.UserType == 1 ? R.id.cmf_container : R.id.container, frag)
                    .addToBackStack(ComplaintReplyFrag.class.getName());
            transaction.commit();
        }
    }
}
