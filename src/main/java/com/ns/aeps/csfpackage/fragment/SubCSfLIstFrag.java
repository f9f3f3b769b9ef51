/*
 * Shows a list of sub-CSF records fetched through AuditAPIMethods.ListSubCsf in a RecyclerView. A
 * searchable spinner picks whose records to fetch, and a web view enlarges a record's attached
 * document. Every request replies through getResponse, and the api_tag field, set just before each
 * request, tells it whether to parse a record list ("getList") or the spinner's user list
 * ("getUsers"). When UserType is 2 the list is always fetched for the logged-in UserId; otherwise
 * it is fetched for csfID, which the spinner selection sets. While subUserData is empty, each list
 * reply triggers a user-list request that fills the spinner.
 */
package com.ns.aeps.csfpackage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.AuditAPIMethods;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.csfpackage.adapter.SubCSFListAdap;
import com.ns.aeps.csfpackage.modeldata.SubCSfData;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own reply callback (ApiDataInterface), pull-to-refresh listener, and receiver of row
 * events from SubCSFListAdap (TaskEventInteface).
 */
public class SubCSfLIstFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Overlay shown while a request for a non-type-2 user is running; each branch of getResponse
     * hides it again.
     */
    @BindView(R.id.adcsflist_process_screen)
    LinearLayout adcsflist_process_screen;

    @BindView(R.id.adcsflist_searchlay)
    LinearLayout adcsflist_searchlay;

    /**
     * Its entries come from changeArray(subUserData), so a spinner position is also an index into
     * subUserData.
     */
    @BindView(R.id.adcsflist_csf_selector)
    SearchableSpinner adcsflist_csf_selector;

    @BindView(R.id.adcsflist_searchbtn)
    RelativeLayout adcsflist_searchbtn;

    @BindView(R.id.adcsflist_swipe_container)
    SwipeRefreshLayout adcsflist_swipe_container;

    @BindView(R.id.adcsflist_recycle)
    RecyclerView adcsflist_recycle;

    @BindView(R.id.adcsflist_spinnertag)
    TextView adcsflist_spinnertag;

    /**
     * Hidden until getEvent receives "showpic"; zoom hides it again.
     */
    @BindView(R.id.adcsflist_inlargepiclay)
    RelativeLayout adcsflist_inlargepiclay;

    @BindView(R.id.adcsflist_inlargepic)
    AdvancedWebView adcsflist_inlargepic;

    @BindView(R.id.adcsflist_closepic)
    ImageView adcsflist_closepic;

    //variale declerations
    private View Mroot;
    /**
     * Holds this fragment, assigned in onCreateView before the first request, and passed to every
     * list request as the reply target.
     */
    private ApiDataInterface apiDataInterface;
    private String api_tag = "";
    private String csfusername = "";
    /**
     * Index 0 is the "----All----" placeholder, followed by users in reply order; an empty list
     * means the users have not been loaded yet.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Cleared and refilled on each successful list reply; the adapter shows this same list, and
     * getEvent indexes it by row position.
     */
    private ArrayList<SubCSfData> listData = new ArrayList<>();
    private SubCSFListAdap adapter;
    /**
     * Stays 0 until the spinner reports a selection.
     */
    private int csfID = 0;
    private int hitUserType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addedsubcsflist, null);
        // Fills the @BindView fields and wires the click handlers; it must run before hitAPI,
        // which uses those views.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // The listeners and the first load are set up only when isUserSessionExpire returns true;
        // otherwise the bare view is returned.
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
     * Sends the same list request as onRefresh but does not start the swipe indicator, and hides
     * the overlay if the call throws.
     */
    @OnClick(R.id.adcsflist_searchbtn)
    void dsearch() {
        api_tag = "getList";
        try {
            // For UserType 2 the spinner choice is ignored and the overlay stays hidden; other
            // types request csfID's list behind the visible overlay.
            if (AppGlobal.userData.UserType == 2) {
                adcsflist_process_screen.setVisibility(View.GONE);
                AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", apiDataInterface);
            } else {
                adcsflist_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.ListSubCsf(csfID, "", apiDataInterface);
            }
        } catch (Exception e) {
            adcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Wires the spinner and swipe listeners, then queues the first list load.
     */
    private void hitAPI() throws Exception {
        adcsflist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions match subUserData because the spinner's labels were built from it in
                // the same order; position 0 is the placeholder built from zeros.
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adcsflist_swipe_container.setOnRefreshListener(this);
        adcsflist_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Runs the first load later on the view's message queue, after onCreateView has returned
        // the view; csfID is still 0 then unless a selection has already arrived.
        adcsflist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                adcsflist_swipe_container.setRefreshing(true);
                api_tag = "getList";
                try {
                    if (AppGlobal.userData.UserType == 2) {
                        adcsflist_process_screen.setVisibility(View.GONE);
                        AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", apiDataInterface);
                    } else {
                        adcsflist_process_screen.setVisibility(View.VISIBLE);
                        AuditAPIMethods.ListSubCsf(csfID, "", apiDataInterface);
                    }
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });
    }

    /**
     * Expects either text containing "Error: ", shown as-is, or a JSON array whose first object
     * carries "status", "description" and "list".
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            adcsflist_swipe_container.setRefreshing(false);
            adcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array ends the request with a "Data Couldn't found!!!" message.
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // api_tag decides how a response is read. It must be set before each
                    // AuditAPIMethods call, or the reply is parsed as the wrong kind.
                    if (api_tag.equals("getList")) {
                        // Status "0" shows the description, but control still falls through to the
                        // user-list step below, which is what stops the refresh indicator.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Clearing before the refill makes the list show only the latest
                            // reply; a new adapter is then built over the same list.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // userid is parsed with Integer.parseInt, so a non-numeric value
                                // throws and lands in the generic catch, which resets the UI.
                                listData.add(new SubCSfData(
                                        Integer.parseInt(obj.getString("userid")),
                                        obj.getString("subcsfusernamewithcode"),
                                        obj.getString("mobile"),
                                        obj.getString("emailid"),
                                        obj.getString("aadhar"),
                                        obj.getString("remarks"),
                                        obj.getString("docfullpath")));
                            }

                            //calling to method for the filling list
                            adapter = new SubCSFListAdap(listData, getActivity(), this);

                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity()
                                    , LinearLayoutManager.VERTICAL, false);
                            adcsflist_recycle.setLayoutManager(verticalLayoutManager);
                            adcsflist_recycle.setAdapter(adapter);

                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);

                            adcsflist_recycle.setItemAnimator(itemAnimator);

                            // The listener removes itself first, so the fade runs only on the
                            // first draw after the new adapter is set. Each visible row starts 50
                            // ms after the one above; the fourth row (i = 3) starts at 150 ms and
                            // is fully shown at 850 ms. Returning true lets that frame draw.
                            adcsflist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            adcsflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < adcsflist_recycle.getChildCount(); i++) {
                                                View v = adcsflist_recycle.getChildAt(i);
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

                        // Users are requested only while subUserData is empty: after the first
                        // list load, or again after a user request that returned status "0".
                        if (subUserData.size() == 0) {
                            api_tag = "getUsers";
                            // The user request always uses the logged-in UserId, never csfID. Its
                            // reply is parsed as "getUsers" whatever api_tag holds by then.
                            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", new ApiDataInterface() {
                                @Override
                                public void getResponse(String response) {
                                    // The previous tag is put back after the nested call, so a
                                    // list request that set api_tag in the meantime keeps its tag.
                                    String pendingTag = api_tag;
                                    api_tag = "getUsers";
                                    SubCSfLIstFrag.this.getResponse(response);
                                    api_tag = pendingTag;
                                }
                            });
                        } else {
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                        }

                    } else if (api_tag.equals("getUsers")) {
                        // A failed user request leaves subUserData empty, so the next list reply
                        // asks for users again.
                        if (main_obj.get("status").toString().equals("0")) {
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // Clearing first keeps the placeholder at index 0. For example, a
                            // reply with 3 users gives 4 spinner entries, and positions 1 to 3 map
                            // to reply items 0 to 2.
                            subUserData.clear();
                            subUserData.add(new SubUserData(0, 0, "----All----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("subchannelid"), obj.getInt("usertype"), obj.getString("subcsfusernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            adcsflist_csf_selector.setAdapter(adapter);
                            adcsflist_csf_selector.setPositiveButton("OK");
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                        }
                    }

                } else {
                    adcsflist_swipe_container.setRefreshing(false);
                    adcsflist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                adcsflist_swipe_container.setRefreshing(false);
                adcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                adcsflist_swipe_container.setRefreshing(false);
                adcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Only hides the enlarged-picture layout; what the web view has loaded stays in it.
     */
    @OnClick(R.id.adcsflist_closepic)
    void zoom() {
        adcsflist_inlargepiclay.setVisibility(View.GONE);
    }

    /**
     * Keeps the order and length of the input, so index i in the result is the label of
     * array.get(i).
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * The indicator started by the pull gesture is stopped in getResponse once the reply has been
     * handled.
     */
    @Override
    public void onRefresh() {
        api_tag = "getList";
        try {
            if (AppGlobal.userData.UserType == 2) {
                adcsflist_process_screen.setVisibility(View.GONE);
                AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", apiDataInterface);
            } else {
                adcsflist_process_screen.setVisibility(View.VISIBLE);
                AuditAPIMethods.ListSubCsf(csfID, "", apiDataInterface);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * The adapter passes a tag and a row position. The position indexes listData because the
     * adapter shows that same list; tags other than "showpic" are ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("showpic")){
            adcsflist_inlargepic.getSettings().setBuiltInZoomControls(true);
            // Loads the URL returned by getAttachememt for that row, with built-in zoom controls
            // enabled first.
            adcsflist_inlargepic.loadUrl(listData.get(position).getAttachememt());
            adcsflist_inlargepiclay.setVisibility(View.VISIBLE);
        }
    }
}
