/*
 * Shows a refreshable list of sub-CSF records fetched through AuditAPIMethods.ListSubCsf, with a
 * searchable spinner for choosing whose records to list. onCreateView binds the views and, when
 * the session check passes, calls hitAPI, which wires the spinner and swipe listeners and posts
 * the first list request; dsearch and onRefresh repeat that request. Every reply comes back
 * through getResponse, which reads the shared api_tag field to decide whether the JSON is the
 * record list or the spinner's user list. After a list reply, it chains one user-list request
 * while subUserData is still empty. Tapping a row's picture reaches getEvent, which opens the
 * record's document in an overlay web view that zoom closes.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.AuditAPIMethods;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.csfpackage.adapter.SubCSFListAdap;
import com.nordalio.xpresso.csfpackage.modeldata.SubCSfData;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own API callback, swipe-refresh listener and row event listener, so all three kinds
 * of callback read and write the same fields below.
 */
public class SubCSfLIstFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Root of the inflated layout; the ButterKnife-bound fields below are looked up inside it.
     */
    private View Mroot;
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
    @BindView(R.id.adcsflist_inlargepiclay)
    RelativeLayout adcsflist_inlargepiclay;
    @BindView(R.id.adcsflist_inlargepic)
    AdvancedWebView adcsflist_inlargepic;
    @BindView(R.id.adcsflist_closepic)
    ImageView adcsflist_closepic;

    private ApiDataInterface apiDataInterface;
    /**
     * api_tag tells getResponse which request a reply belongs to, so it must be set before each
     * request is sent; csfusername only records the spinner's current label.
     */
    private String api_tag = "", csfusername = "";
    /**
     * Spinner backing list: once filled, index 0 is the ----All---- entry with id 0, so a spinner
     * position maps straight to an index here.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Records shown in the RecyclerView; the adapter and getEvent both index into this same list,
     * which is cleared and refilled in place on each successful list reply.
     */
    private ArrayList<SubCSfData> listData = new ArrayList<>();
    /**
     * csfID is the id passed to ListSubCsf for users whose type is not 2; it stays 0 until the
     * spinner reports a selection, and choosing ----All---- sets it back to 0.
     */
    private int csfID = 0, hitUserType = 0;

    private SubCSFListAdap adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_addedsubcsflist, null);
        ButterKnife.bind(this, Mroot);
        // Stored so the posted Runnable in hitAPI and the click handlers can pass this fragment as
        // the reply callback.
        apiDataInterface = this;
        // hitAPI runs only when this check returns true; otherwise no spinner or swipe listener is
        // set and nothing is requested until the search button is tapped.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @OnClick(R.id.adcsflist_searchbtn)
    void dsearch() {
        // Set before the request so that the reply is parsed as the record list.
        api_tag = "getList";
        try {
            // Type-2 users always list records under their own id and the selector is ignored;
            // everyone else lists under the spinner's csfID, with the process screen shown while
            // waiting.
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

    private void hitAPI() throws Exception {
        // The selected position lines up with subUserData because changeArray builds the spinner
        // labels in the same order.
        adcsflist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        adcsflist_swipe_container.setOnRefreshListener(this);
        adcsflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posted so it runs on the main thread once the container is attached; the body repeats
        // dsearch's request logic and also turns on the refresh indicator.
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
        // A reply containing the text Error: anywhere is shown to the user as it is and is not
        // parsed as JSON.
        if (response.contains("Error: ")) {
            adcsflist_swipe_container.setRefreshing(false);
            adcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {

            try {
                // A reply is expected to be a JSON array whose first object holds status,
                // description and list; an empty array is reported as missing data.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getList")) {
                        // A status of 0 means the request was rejected: its description is shown,
                        // the current rows stay as they were, and control still falls through to
                        // the user-list check below.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Clearing first makes listData hold only this reply, so positions
                            // passed to getEvent match the new rows.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // userid arrives as a string and is parsed, so a non-numeric value
                                // throws NumberFormatException, which the generic handler below
                                // reports as an error.
                                listData.add(new SubCSfData(Integer.parseInt(obj.getString("userid")), obj.getString("subcsfusernamewithcode"),
                                        obj.getString("mobile"), obj.getString("emailid"), obj.getString("aadhar"),
                                        obj.getString("remarks"), obj.getString("docfullpath")));
                            }
                            // A fresh adapter and layout manager are set on every list reply
                            // rather than the old adapter being notified.
                            adapter = new SubCSFListAdap(listData, getActivity(),this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            adcsflist_recycle.setLayoutManager(verticalLayoutManager);
                            adcsflist_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            adcsflist_recycle.setItemAnimator(itemAnimator);
                            // Fades in the visible rows once, just before the next draw. The
                            // listener removes itself first so later redraws don't replay the
                            // fade, and row i starts after i*50 ms; for example, the third row
                            // (i=2) starts at 100 ms and is fully opaque at 800 ms.
                            adcsflist_recycle.getViewTreeObserver()
                                    .addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {
                                                    adcsflist_recycle.getViewTreeObserver()
                                                            .removeOnPreDrawListener(this);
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
                        // Users are fetched only while subUserData is empty, so after one
                        // successful user reply, later list replies just stop the indicators.
                        if (subUserData.size() == 0) {
                            api_tag = "getUsers";
                            // Requested with the signed-in user's own id, through a wrapper that
                            // forces api_tag to getUsers for the nested getResponse call and then
                            // restores the value it found, so a list request started in the
                            // meantime keeps its tag.
                            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", new ApiDataInterface() {
                                @Override
                                public void getResponse(String response) {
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
                        // A rejected user reply leaves subUserData empty, so the next list reply
                        // asks for users again.
                        if (main_obj.get("status").toString().equals("0")) {
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // Placeholder with id 0 at index 0, so the spinner's first choice
                            // sends csfID 0.
                            subUserData.add(new SubUserData(0, 0, "----All----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                // Each entry stores subchannelid, usertype and the label shown in
                                // the spinner, in reply order after the placeholder.
                                subUserData.add(new SubUserData(obj.getInt("subchannelid"), obj.getInt("usertype"), obj.getString("subcsfusernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            adcsflist_csf_selector.setAdapter(adapter);
                            adcsflist_csf_selector.setPositiveButton("OK");
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty top-level array stops both indicators and tells the user that no
                    // data came back.
                    adcsflist_swipe_container.setRefreshing(false);
                    adcsflist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            }
            catch (JSONException e) {
                // Both a JSON parse failure and any other failure reset the indicators before the
                // exception is shown, so the loading state does not stay on screen.
                adcsflist_swipe_container.setRefreshing(false);
                adcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
            catch (Exception e) {
                adcsflist_swipe_container.setRefreshing(false);
                adcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }



    @OnClick(R.id.adcsflist_closepic)
    void zoom() {
        adcsflist_inlargepiclay.setVisibility(View.GONE);
    }

    /**
     * Turns spinner entries into their labels in the same order; for example, [----All----, A, B]
     * becomes three strings with A at index 1, which keeps spinner positions equal to subUserData
     * indexes.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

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

    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("showpic")) {
            adcsflist_inlargepic.getSettings().setBuiltInZoomControls(true);
            // Loads the row's attachment URL into the overlay web view, whose built-in zoom
            // controls were just enabled.
            adcsflist_inlargepic.loadUrl(listData.get(position).getAttachememt());
            adcsflist_inlargepiclay.setVisibility(View.VISIBLE);
        }
    }
}
