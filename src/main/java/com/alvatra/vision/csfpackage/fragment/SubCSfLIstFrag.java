/*
 * Shows a refreshable list of sub-CSF records fetched through AuditAPIMethods.ListSubCsf, and
 * fills a searchable spinner from a second call to the same method while the spinner has no
 * entries. The search button, swipe refresh and the initial posted refresh all set api_tag to
 * "getList" before calling. getResponse then uses api_tag to decide whether a JSON reply is list
 * data or spinner data, so the tag must be set before each request. The spinner selection stores
 * csfID, which later list requests send when the logged-in user type is not 2. A row's picture
 * event arrives through getEvent and opens its attachment URL in an overlay web view that the
 * close icon hides.
 */
package com.alvatra.vision.csfpackage.fragment;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.AuditAPIMethods;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.csfpackage.adapter.SubCSFListAdap;
import com.alvatra.vision.csfpackage.modeldata.SubCSfData;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.alvatra.vision.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives API replies as an ApiDataInterface, swipe gestures as an OnRefreshListener, and row
 * events from SubCSFListAdap as a TaskEventInteface.
 */
public class SubCSfLIstFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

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
    private View Mroot;
    private SubCSFListAdap adapter;
    private ApiDataInterface apiDataInterface;
    private String api_tag = "";
    /**
     * Position i here matches spinner position i, because changeArray builds the labels in the
     * same order. Entry 0 is the "----All----" placeholder with id 0.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Starts at 0, the same id as the "----All----" entry, so a request sent before any selection
     * uses 0.
     */
    private int csfID = 0;
    private String csfusername = "";
    private int hitUserType = 0;
    /**
     * Shared with the adapter built in getResponse; getEvent indexes it by the row position the
     * adapter reports.
     */
    private ArrayList<SubCSfData> listData = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        Mroot = inflater.inflate(R.layout.fragment_addedsubcsflist, null);
        // Binding must run before hitAPI, which touches the bound views.
        ButterKnife.bind(this, Mroot);
        // Kept in a field so the anonymous runnable and other handlers route replies back to this
        // fragment's getResponse.
        apiDataInterface = this;
        // Listeners and the initial load are set up only when isUserSessionExpire returns true;
        // otherwise the view is returned without them.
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
     * User type 2 requests with its own UserId and hides the progress overlay; other types request
     * for the spinner's csfID and show the overlay. For example, with "----All----" selected,
     * csfID 0 is sent.
     */
    @OnClick(R.id.adcsflist_searchbtn)
    void dsearch() {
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
            // Hides the overlay again so a failed call does not leave it on screen.
            adcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Wires the spinner and swipe listeners, then posts an initial list request.
     */
    private void hitAPI() throws Exception {
        // Spinner Drop down

        adcsflist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The index i is used directly on subUserData, which relies on the spinner adapter
                // having been built from it in the same order.
                csfID = subUserData.get(i).getUserid();
                csfusername = subUserData.get(i).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Swipe

        adcsflist_swipe_container.setOnRefreshListener(this);
        // The refresh indicator cycles through these four colors.
        adcsflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark)
                , getActivity().getResources().getColor(android.R.color.holo_orange_light)
                , getActivity().getResources().getColor(R.color.colorAccent)
                , getActivity().getResources().getColor(R.color.red));

        // Posting defers the call until the layout is attached, so setRefreshing(true) can show
        // the indicator for the first load.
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

        // Any reply containing "Error: " is treated as a failure and shown as-is, without JSON
        // parsing.
        if (response.contains("Error: ")) {
            adcsflist_swipe_container.setRefreshing(false);
            adcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {

                // JSON Parsing of data
                JSONArray parent_array = new JSONArray(response);
                // An empty array ends the refresh and shows the not-found message. Otherwise only
                // the first object of the array is read.
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getList")) {
                        // A status of "0" shows the server's description, and the existing list is
                        // kept.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Clearing first makes a refresh replace the rows rather than append
                            // to them.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // userid arrives as a string and is parsed. A non-numeric value
                                // throws NumberFormatException, which the generic catch handles.
                                listData.add(new SubCSfData(
                                        Integer.parseInt(obj.getString("userid")),
                                        obj.getString("subcsfusernamewithcode"),
                                        obj.getString("mobile"),
                                        obj.getString("emailid"),
                                        obj.getString("aadhar"),
                                        obj.getString("remarks"),
                                        obj.getString("docfullpath")

                                ));
                            }

                            // A new adapter is built on every successful load and given this
                            // fragment for row events.
                            adapter = new SubCSFListAdap(listData, getActivity(), SubCSfLIstFrag.this);
                            final LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                                    LinearLayoutManager.VERTICAL, false);
                            adcsflist_recycle.setLayoutManager(verticalLayoutManager);
                            adcsflist_recycle.setAdapter(adapter);

                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            adcsflist_recycle.setItemAnimator(itemAnimator);

                            // Fades in the visible rows once. The listener removes itself first so
                            // later redraws do not repeat the effect. Row i starts 50*i ms later;
                            // for example, the fifth row (i=4) starts at 200 ms and fades over 700
                            // ms.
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
                        // Spinner users are fetched only while subUserData is empty. Once it holds
                        // at least the placeholder, list loads stop the indicators here instead.
                        if (subUserData.size() == 0) {
                            api_tag = "getUsers";
                            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", new ApiDataInterface() {
                                @Override
                                public void getResponse(String response) {
                                    // Forces api_tag to "getUsers" so the nested getResponse takes
                                    // the user branch. It then restores the tag that was current
                                    // when the reply arrived, so a "getList" request made
                                    // meanwhile keeps its tag.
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
                        // On status "0" the user list stays empty, so the next list load asks for
                        // users again.
                        if (main_obj.get("status").toString().equals("0")) {
                            adcsflist_swipe_container.setRefreshing(false);
                            adcsflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // The placeholder goes at position 0, so picking it sets csfID to 0.
                            subUserData.add(new SubUserData(0, 0, "----All----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);

                                subUserData.add(new SubUserData(
                                        obj.getInt("subchannelid"),
                                        obj.getInt("usertype"),
                                        obj.getString("subcsfusernamewithcode")));
                            }
                            // This local adapter is separate from the list adapter field of the
                            // same name.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            adcsflist_csf_selector.setAdapter(adapter);
                            // Sets the label of the confirm button in the searchable spinner's
                            // dialog.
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
     * Only hides the overlay; the web view keeps its loaded page until the next showpic event.
     */
    @OnClick(R.id.adcsflist_closepic)
    void zoom() {
        adcsflist_inlargepiclay.setVisibility(View.GONE);
    }


    /**
     * Returns the display labels in the same order and length as the input, keeping spinner
     * positions aligned with subUserData.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * Sends the same request as dsearch for a swipe. On a thrown exception this path shows only
     * the error dialog.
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
     * Only the "showpic" tag is handled; others are ignored. pos indexes listData, the list the
     * current adapter was built from.
     */
    @Override
    public void getEvent(String tag, int pos) {
        if (tag.equals("showpic")) {
            adcsflist_inlargepic.getSettings().setBuiltInZoomControls(true);
            adcsflist_inlargepic.loadUrl(listData.get(pos).getAttachememt());
            adcsflist_inlargepiclay.setVisibility(View.VISIBLE);
        }
    }
}
