/*
 * Loads a page of complaints from the help-desk API and shows them in a vertical list that fades
 * in, inside a pull-to-refresh container, then opens a reply screen for the item the user taps.
 * onCreateView binds the views and posts a first load, but only when
 * AppUtilities.isUserSessionExpire returns true. onRefresh repeats the same load when the user
 * swipes. Both paths call getCompalintList, which passes this fragment as the ApiDataInterface
 * callback, so getResponse gets the server text, rebuilds the shared data list and installs a new
 * adapter. The adapter reports taps through getEvent, which reads the tapped row from that same
 * list, so the list and the adapter must stay in step.
 */
package com.nordalio.xpresso.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.ComplaintListRecycle;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.HelpDeskAPIMethods;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.CompaintListData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Holds this fragment. getCompalintList hands it to the API call so the reply comes back to
     * getResponse.
     */
    ApiDataInterface apiDataInterface;
    @BindView(R.id.complaintlist_process_screen)
    LinearLayout complaintlist_process_screen;
    @BindView(R.id.complist_swipe_container)
    SwipeRefreshLayout complist_swipe_container;
    @BindView(R.id.complist_recycle)
    RecyclerView complist_recycle;
    private ComplaintListRecycle complaintListRecycle_adapter;
    private View Mroot;
    /**
     * Shared with each adapter built in getResponse and read by getEvent, so a tap position
     * indexes the rows the adapter shows. It is cleared before each refill, so a refresh replaces
     * rows instead of appending them.
     */
    private ArrayList<CompaintListData> data = new ArrayList<>();
    /**
     * The arguments set by whoever opened this fragment. getCompalintList needs the "incidentid"
     * and "userid" entries as numeric strings, or parsing throws.
     */
    private Bundle bundle;
    TaskEventInteface taskEventInteface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means no layout parameters from a parent are applied to the
        // root view.
        Mroot = inflater.inflate(R.layout.fragment_complaint_list, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // Holds this fragment so the adapter can call getEvent when a row is tapped.
        taskEventInteface = this;
        bundle = getArguments();
        // When this check returns false, no refresh listener, colours or first load are set up, so
        // a swipe does nothing.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            complist_swipe_container.setOnRefreshListener(this);

            // The spinner cycles through these four colours while refreshing.
            complist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));
            // Posting defers the first load to the container's message queue, so it runs after
            // onCreateView has returned the bound view.
            complist_swipe_container.post(new Runnable() {
                                              @Override
                                              public void run() {
                                                  complist_swipe_container.setRefreshing(true);
                                                  try {
                                                      // Offline, the spinner started above is cleared
                                                      // and the dialog is shown.
                                                      if (!AppUtilities.isNetworkConnected(getActivity())) {
                                                          complist_swipe_container.setRefreshing(false);
                                                          AppUtilities.showMessageDialog(getActivity(), (getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network."));
                                                      } else {
                                                          // The overlay shown here is hidden again at the top
                                                          // of getResponse, or in the catch below if the call
                                                          // fails.
                                                          complaintlist_process_screen.setVisibility(View.VISIBLE);
                                                          getCompalintList();
                                                      }
                                                  } catch (Exception ex) {
                                                      // Any exception from starting the request, such as a
                                                      // NumberFormatException from a missing bundle entry,
                                                      // lands here and clears both busy indicators.
                                                      complaintlist_process_screen.setVisibility(View.GONE);
                                                      complist_swipe_container.setRefreshing(false);
                                                      AppUtilities.showErrorDialog(getActivity(), ex);
                                                  }
                                              }
                                          }
            );
        }
        return Mroot;
    }

    /**
     * Fills the request mostly from the bundle, with zeros and empty strings for the unused
     * filters. Bundle.getInt and getDouble give 0 for missing keys, but a missing "incidentid" or
     * "userid" makes parseInt or parseDouble throw to the caller. "assignid" goes through a string
     * to become a double, so 7 becomes "7" and then 7.0.
     */
    private void getCompalintList() throws Exception {
        HelpDeskAPIMethods.ComplaintList(Integer.parseInt(bundle.getString("incidentid")), 0, 0, "", "", 0, Double.parseDouble(bundle.getString("userid")), bundle.getString("usercode"), "", "", bundle.getDouble("transactionid"), Double.parseDouble("" + bundle.getInt("assignid")), bundle.getInt("status"), bundle.getString("fromdate"), bundle.getString("todate"), bundle.getInt("mgrid"), bundle.getInt("noofrecords"), apiDataInterface);
    }

    @Override
    public void getResponse(String response) {
        // Both busy indicators are cleared before any branch, so every outcome, including an empty
        // array, leaves the screen idle.
        complaintlist_process_screen.setVisibility(View.GONE);
        complist_swipe_container.setRefreshing(false);
        // Failure text from the API layer is recognised by this marker and shown as it is, without
        // JSON parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // Only the first element of the top-level array is used. A status of "0" means
                    // failure, and its "description" is shown instead of the list.
                    if (main_obj.get("status").toString().equals("0")) {
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                    } else {
                        data.clear();
                        // Each entry must carry all nine string fields, or getString throws a
                        // JSONException and the catch below shows the error.
                        JSONArray list = main_obj.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = list.getJSONObject(i);
                            data.add(new CompaintListData(obj.getString("incidentid"),
                                    obj.getString("incidentdate"),
                                    obj.getString("appname"),
                                    obj.getString("incidenttypedesc"),
                                    obj.getString("incidentdesc"),
                                    obj.getString("incidentcustname"),
                                    obj.getString("incidentcustmobile"),
                                    obj.getString("estimatedtat"),
                                    obj.getString("statusdesc")));
                        }
                        // A new adapter and layout manager are installed on each successful
                        // response, and the adapter shares the list just refilled.
                        complaintListRecycle_adapter = new ComplaintListRecycle(data, getActivity(), taskEventInteface);
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        complist_recycle.setLayoutManager(verticalLayoutManager);
                        complist_recycle.setAdapter(complaintListRecycle_adapter);
                        // Fades in the rows that are on screen once, on the first frame after the
                        // new adapter is set. The listener removes itself first, so later frames
                        // do not restart the animation.
                        complist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                complist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < complist_recycle.getChildCount(); i++) {
                                    View v = complist_recycle.getChildAt(i);
                                    // Each child starts clear and fades in over 700 ms, delayed by
                                    // its position times 50 ms. For example, the fourth visible
                                    // row (i = 3) starts at 150 ms and is fully opaque at 850 ms.
                                    v.setAlpha(0.0f);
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
                }
            } catch (JSONException e) {
                // Only JSONException is caught here. The overlay and spinner were already cleared
                // at the top of the method.
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * The manual refresh path, with the same offline check, load and error handling as the first
     * load posted in onCreateView.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                complist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), (getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network."));
            } else {
                complaintlist_process_screen.setVisibility(View.VISIBLE);
                getCompalintList();
            }
        } catch (Exception ex) {
            complaintlist_process_screen.setVisibility(View.GONE);
            complist_swipe_container.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * The tag is ignored. The position indexes data, and that row's incident ID is parsed into an
     * int under the key "incidentID", which ComplaintReplyFrag reads with getInt.
     */
    @Override
    public void getEvent(String tag, int position) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new ComplaintReplyFrag();
        Bundle _bundle = new Bundle();
        _bundle.putInt("incidentID", Integer.parseInt(data.get(position).getIncidentid()));
        frag.setArguments(_bundle);
        // User type 2 hosts fragments in a different container
        if (AppGlobal.userData.UserType == 2) {
            // Adding to the back stack under this class name lets Back return to this list.
            transaction.replace(R.id.csf_container, frag).addToBackStack(ComplaintListFrag.class.getName());
            transaction.commit();
        } else {
            transaction.replace(R.id.container, frag).addToBackStack(ComplaintListFrag.class.getName());
            transaction.commit();
        }
    }
}
