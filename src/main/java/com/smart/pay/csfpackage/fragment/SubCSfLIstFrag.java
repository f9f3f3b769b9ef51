/*
 * Shows the sub-CSF users returned by AuditAPIMethods.ListSubCsf in a RecyclerView. A searchable
 * spinner picks whose list to load, and a web view overlay enlarges a row's attachment. Every
 * request uses this fragment as its callback, and getResponse picks how to parse each reply from
 * the shared api_tag field, so the tag must be set before each call. A list reply fills listData
 * and, while subUserData is still empty, chains a second request whose reply fills the spinner.
 * The search button, swipe refresh and the first posted load all send csfID, which the spinner
 * selection sets.
 */
package com.smart.pay.csfpackage.fragment;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.csfpackage.adapter.SubCSFListAdap;
import com.smart.pay.csfpackage.modeldata.SubCSfData;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callbacks: ApiDataInterface for server replies, OnRefreshListener for the pull
 * gesture and TaskEventInteface for row events raised by SubCSFListAdap.
 */
public class SubCSfLIstFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Root view inflated in onCreateView and the source that ButterKnife binds the fields below
     * against.
     */
    private View Mroot;

    /**
     * Set to this fragment in onCreateView and passed as the reply callback for list requests, so
     * it is null until then.
     */
    private ApiDataInterface apiDataInterface;

    /**
     * Progress overlay, shown while a user whose type is not 2 waits for a list and hidden by the
     * reply and failure branches in getResponse.
     */
    @BindView(R.id.adcsflist_process_screen)
    LinearLayout adcsflist_process_screen;
    @BindView(R.id.adcsflist_searchlay)
    LinearLayout adcsflist_searchlay;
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
     * Overlay holding the enlarged attachment; getEvent shows it and zoom hides it.
     */
    @BindView(R.id.adcsflist_inlargepiclay)
    RelativeLayout adcsflist_inlargepiclay;
    @BindView(R.id.adcsflist_inlargepic)
    AdvancedWebView adcsflist_inlargepic;
    @BindView(R.id.adcsflist_closepic)
    ImageView adcsflist_closepic;

    /**
     * Rebuilt from listData on every successful list reply.
     */
    private SubCSFListAdap adapter;

    /**
     * Either "getList" or "getUsers", choosing the parsing branch in getResponse; the empty
     * initial value matches neither branch.
     */
    private String api_tag = "";
    private String csfusername = "";
    /**
     * Spinner source: index 0 is the "----All----" placeholder with id 0, so spinner positions
     * equal list indexes; it stays empty until a user-list reply succeeds, and that emptiness is
     * what triggers the chained request.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * The same instance is handed to the adapter, so row positions from getEvent index it
     * directly.
     */
    private ArrayList<SubCSfData> listData = new ArrayList<>();

    /**
     * User id sent by users whose type is not 2; it is 0 both before any selection and for the All
     * placeholder.
     */
    private int csfID = 0;
    private int hitUserType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addedsubcsflist, null);
        // Binding must happen before hitAPI, which touches the bound views.
        ButterKnife.bind(this, Mroot);

        // Assigned before hitAPI because the posted first load passes it to ListSubCsf.
        apiDataInterface = this;

        // Listener setup and the first load happen only when isUserSessionExpire returns true;
        // otherwise the view is returned with nothing requested.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

        return Mroot;
    }

    //*CSF Search Button Event*//
    @OnClick(R.id.adcsflist_searchbtn)
    void dsearch() {
        // The tag is set before the request so the reply is parsed as a list.
        api_tag = "getList";
        try {
            // Type 2 users always list by their own UserId without the overlay; others list by the
            // spinner's csfID, 0 when All or nothing is chosen.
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

    //*Sets up the selector and swipe refresh, then requests the list*//
    private void hitAPI() throws Exception {
        adcsflist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes subUserData directly, which relies on the spinner adapter being
                // built from it in the same order.
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adcsflist_swipe_container.setOnRefreshListener(this);
        adcsflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor
                        (R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posting to the view queues the first load on the UI thread after the current pass, then
        // starts the refresh indicator and sends the same request as dsearch.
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

    @Override
    public void getResponse(String response) {
        // A reply containing "Error: " is shown as-is, without any JSON parsing.
        if (response.contains("Error: ")) {
            adcsflist_swipe_container.setRefreshing(false);
            adcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first object of the reply array is read.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getList")) {
                        // Status "0" shows the description but does not stop the indicators here;
                        // flow goes on to the user-list check below.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("description").toString());
                        } else {
                            // Cleared before refilling so a refresh replaces rows instead of
                            // adding to them.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // A non-numeric userid makes parseInt throw, which lands in the
                                // generic catch below.
                                listData.add(new SubCSfData(Integer.parseInt(obj.getString("userid")),
                                        obj.getString("subcsfusernamewithcode"),
                                        obj.getString("mobile"),
                                        obj.getString("emailid"),
                                        obj.getString("aadhar"),
                                        obj.getString("remarks"),
                                        obj.getString("docfullpath")));
                            }
                            // Passing this lets row taps in the adapter reach getEvent.
                            adapter = new SubCSFListAdap(listData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager
                                    (getActivity(), LinearLayoutManager.VERTICAL, false);
                            adcsflist_recycle.setLayoutManager(verticalLayoutManager);
                            adcsflist_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            adcsflist_recycle.setItemAnimator(itemAnimator);
                            // Fade in the visible rows one after another
                            adcsflist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            // Removing the listener first makes the fade run only
                                            // once, on the first draw after the new adapter is
                                            // set.
                                            adcsflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < adcsflist_recycle.getChildCount(); i++) {
                                                View v = adcsflist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                // Each row starts 50 ms after the one above; for
                                                // example, the row at i = 3 waits 150 ms, then fades
                                                // in over 700 ms and is fully shown at 850 ms.
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }
                                            // Returning true lets this frame draw, with the rows
                                            // starting transparent.
                                            return true;
                                        }
                                    });
                        }
                        // A successful user fetch always adds the placeholder, so later list
                        // replies skip this request; a failed fetch leaves the list empty and it
                        // is retried on the next list reply.
                        if (subUserData.size() == 0) {
                            api_tag = "getUsers";
                            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", new ApiDataInterface() {
                                @Override
                                public void getResponse(String response) {
                                    // Forces "getUsers" while parsing, so this reply takes the
                                    // user branch even if a newer list request changed the shared
                                    // tag, then puts back the tag that was current.
                                    String pendingTag = api_tag;
                                    api_tag = "getUsers";
                                    SubCSfLIstFrag.this.getResponse(response);
                                    api_tag = pendingTag;
                                }
                            });
                        } else {
                            // The indicators stop here only when no user request follows;
                            // otherwise that reply stops them.
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getUsers")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // The placeholder goes first so position 0 means All with id 0.
                            subUserData.add(new SubUserData(0, 0, "----All----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("subchannelid"),
                                        obj.getInt("usertype"),
                                        obj.getString("subcsfusernamewithcode")));
                            }
                            // This local adapter hides the field of the same name; changeArray
                            // keeps the order of subUserData.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                    (getActivity(), android.R.layout.simple_spinner_dropdown_item,
                                            changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            adcsflist_csf_selector.setAdapter(adapter);
                            adcsflist_csf_selector.setPositiveButton("OK");
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty reply array is treated as no data.
                    adcsflist_swipe_container.setRefreshing(false);
                    adcsflist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Both catch blocks do the same cleanup.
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

    //*Close the enlarged attachment*//
    @OnClick(R.id.adcsflist_closepic)
    void zoom() {
        // Only hides the overlay; the web view keeps its loaded page.
        adcsflist_inlargepiclay.setVisibility(View.GONE);
    }

    //*Use in Search Spinner*//
    private String[] changeArray(ArrayList<SubUserData> array) {
        // Names are kept in subUserData order so spinner positions map back to the same entries.
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /*
    * Swipe Refresh Event
    * */
    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the current spinner choice, using the same branches as
        // dsearch.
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

    //*Event of calling from Adapter*//
    @Override
    public void getEvent(String tag, int position) {
        // Other tags are ignored.
        if (tag.equals("showpic")) {
            adcsflist_inlargepic.getSettings().setBuiltInZoomControls(true);
            // Position indexes listData, the list the current adapter was built from.
            adcsflist_inlargepic.loadUrl(listData.get(position).getAttachememt());
            adcsflist_inlargepiclay.setVisibility(View.VISIBLE);
        }
    }
}
