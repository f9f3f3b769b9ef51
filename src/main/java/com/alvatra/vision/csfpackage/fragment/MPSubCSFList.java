/*
 * Shows a list of mapped entries fetched from the server, with a searchable selector for narrowing
 * it by sub-user. onCreateView binds the views and, when AppUtilities.isUserSessionExpire returns
 * true, runs hitAPI, which wires the selector and swipe-to-refresh and posts the first list
 * request. Every request reports back through getResponse, and the api_tag field decides whether a
 * reply fills the list or the selector. The first list reply also requests the selector entries
 * while the selector is still empty. Tapping a row's edit action calls getEvent, which opens
 * EditMapCSPFrag with that row's data.
 */
package com.alvatra.vision.csfpackage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
import com.alvatra.vision.csfpackage.adapter.MappedCSFList;
import com.alvatra.vision.csfpackage.modeldata.MappedSubCSfData;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.alvatra.vision.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPSubCSFList extends Fragment implements ApiDataInterface , SwipeRefreshLayout.OnRefreshListener , TaskEventInteface {
    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Routes the next reply in getResponse: "getList" fills the list and "getUsers" fills the
     * selector. It must be set before each request is sent.
     */
    private String api_tag = "";
    @BindView(R.id.mpcsflist_process_screen)
    LinearLayout mpcsflist_process_screen;
    @BindView(R.id.mpcsflist_searchlay)
    LinearLayout mpcsflist_searchlay;
    @BindView(R.id.mpcsflist_csf_selector)
    SearchableSpinner mpcsflist_csf_selector;
    @BindView(R.id.mpcsflist_searchbtn)
    RelativeLayout mpcsflist_searchbtn;
    @BindView(R.id.mpcsflist_swipe_container)
    SwipeRefreshLayout mpcsflist_swipe_container;
    @BindView(R.id.mpcsflist_recycle)
    RecyclerView mpcsflist_recycle;
    @BindView(R.id.mpcsflist_spinnertag)
    TextView mpcsflist_spinnertag;
    private String csfusername = "";
    /**
     * Selector entries in the same order as the spinner's items, so a spinner position indexes
     * this list directly. Index 0 is the All entry once loaded, and while the list is empty each
     * list reply starts a user fetch.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Rows shown by the adapter and read by getEvent by position; it is cleared and refilled on
     * each successful list reply.
     */
    private ArrayList<MappedSubCSfData> listData = new ArrayList<>();
    /**
     * Id taken from the selected entry; it is 0 until something is picked, and again when the All
     * entry (id 0) is picked.
     */
    private int csfID = 0;
    private int hitUserType = 0;
    private MappedCSFList adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_subcfslist, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // hitAPI runs only when this check returns true; otherwise the selector and refresh
        // listeners are never set and no list is loaded.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @OnClick(R.id.mpcsflist_searchbtn)
    void dsearch() {
        api_tag = "getList";
        try {
            mpcsflist_process_screen.setVisibility(View.VISIBLE);
            // User type 2 sends the selected id first and its own user id second; any other type
            // sends 0 first and the selected id second. With All selected (id 0), both forms
            // reduce to the same call as the initial load in hitAPI.
            if (AppGlobal.userData.UserType == 2) {
                AuditAPIMethods.mapSubCSFList(csfID, AppGlobal.userData.UserId, apiDataInterface);
            } else {
                AuditAPIMethods.mapSubCSFList(0, csfID, apiDataInterface);
            }
        } catch (Exception e) {
            // Hides the overlay again because no reply will come to hide it.
            mpcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    private void hitAPI() throws Exception {
        // The listener copies the picked entry's id and label into csfID and csfusername. It
        // relies on subUserData being in spinner order, with the All entry at position 0.
        mpcsflist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // User types 2 and 1 show the search bar with the same label and set hitUserType to 91 and
        // 2 respectively; other types leave the search bar as the layout sets it.
        if (AppGlobal.userData.UserType == 2) {
            mpcsflist_searchlay.setVisibility(View.VISIBLE);
            mpcsflist_spinnertag.setText(getActivity().getResources().getString(R.string.text_select_subcsf));
            hitUserType = 91;
        } else if (AppGlobal.userData.UserType == 1) {
            mpcsflist_searchlay.setVisibility(View.VISIBLE);
            mpcsflist_spinnertag.setText(getActivity().getResources().getString(R.string.text_select_subcsf));
            hitUserType = 2;
        }
        mpcsflist_swipe_container.setOnRefreshListener(MPSubCSFList.this);
        mpcsflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posting runs the first request on a later pass of the UI thread's queue, after the view
        // is attached, so the refresh indicator can be shown.
        mpcsflist_swipe_container.post(new Runnable() {
                                           @Override
                                           public void run() {
                                               mpcsflist_swipe_container.setRefreshing(true);
                                               api_tag = "getList";
                                               try {
                                                   if (AppGlobal.userData.UserType == 2) {
                                                       AuditAPIMethods.mapSubCSFList(0, AppGlobal.userData.UserId, apiDataInterface);
                                                   } else {
                                                       AuditAPIMethods.mapSubCSFList(0, 0, apiDataInterface);
                                                   }
                                               } catch (Exception e) {
                                                   AppUtilities.showErrorDialog(getActivity(), e);
                                               }
                                           }
                                       }
        );
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing "Error: " is treated as a failure message and shown as it is,
        // whichever request it answers.
        if (response.contains("Error: ")) {
            mpcsflist_swipe_container.setRefreshing(false);
            mpcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    // Only the first object of the array is read; a "status" of "0" marks a
                    // failure, and its "description" is shown.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getList")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            // The failure message is shown, but the code then falls through to the
                            // selector check below, which either fetches users or hides the
                            // indicators.
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // cspid and subcsfid are parsed from strings, so a non-numeric
                                // value throws NumberFormatException, which is caught by the
                                // general handler below. Names and codes are joined with a space
                                // before the closing bracket: name "A" and code "C1" give "A [C1
                                // ]".
                                listData.add(new MappedSubCSfData(Integer.parseInt(obj.getString("cspid")), Integer.parseInt(obj.getString("subcsfid")),
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") + " ]",
                                        obj.getString("cspmobile"), obj.getString("cspemail"),
                                        obj.getString("districtname"), obj.getString("statename"),
                                        obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2") + " , " + obj.getString("companycity"),
                                        obj.getString("companypincode"), obj.getString("subcsfname") + " [" + obj.getString("subcsfcode") + " ]"));

                            }
                            // A new adapter and layout manager are set on every list reply, so the
                            // refilled listData is shown from scratch.
                            adapter = new MappedCSFList(listData, getActivity(), MPSubCSFList.this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            mpcsflist_recycle.setLayoutManager(verticalLayoutManager);
                            mpcsflist_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            mpcsflist_recycle.setItemAnimator(itemAnimator);
                            // Fades in the rows visible in the first frame after the adapter is
                            // set. The listener removes itself so it runs once, and returning true
                            // lets that frame draw. Row i starts after i*50 ms, so the fourth row
                            // (i=3) starts at 150 ms and is fully shown at 850 ms.
                            mpcsflist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            mpcsflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < mpcsflist_recycle.getChildCount(); i++) {
                                                View v = mpcsflist_recycle.getChildAt(i);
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
                        // The selector is loaded only while it is empty, after a list reply. The
                        // indicators stay up until the user reply arrives and hides them.
                        if (subUserData.size() == 0) {
                            api_tag = "getUsers";
                            // The wrapper sets api_tag to "getUsers" before re-entering
                            // getResponse and back to "getList" afterwards. The reply therefore
                            // reaches the selector branch, and later refresh replies go back to
                            // the list branch.
                            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", new ApiDataInterface() {
                                @Override
                                public void getResponse(String response) {
                                    api_tag = "getUsers";
                                    MPSubCSFList.this.getResponse(response);
                                    api_tag = "getList";
                                }
                            });
                        } else {
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getUsers")) {
                        // On failure subUserData is left untouched, so if it is still empty the
                        // next list reply asks for users again.
                        if (main_obj.get("status").toString().equals("0")) {
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // The All entry with ids 0 always comes first, so picking it resets
                            // csfID to 0.
                            subUserData.add(new SubUserData(0, 0, "----All----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("subchannelid"),obj.getInt("usertype"), obj.getString("subcsfusernamewithcode")));
                            }
                            // changeArray keeps subUserData's order, which keeps spinner positions
                            // and list indices aligned.
                            ArrayAdapter<String> adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mpcsflist_csf_selector.setAdapter(adapter);
                            mpcsflist_csf_selector.setPositiveButton("OK");
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty top-level array means no data: the indicators are hidden and a
                    // message is shown.
                    mpcsflist_swipe_container.setRefreshing(false);
                    mpcsflist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                mpcsflist_swipe_container.setRefreshing(false);
                mpcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                mpcsflist_swipe_container.setRefreshing(false);
                mpcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Returns the selector labels in list order, one per entry; an empty list gives an empty
     * array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * Swipe-to-refresh repeats dsearch's request with the current selection. It leaves the overlay
     * hidden, since the swipe layout already shows its own indicator.
     */
    @Override
    public void onRefresh() {
        api_tag = "getList";
        try {
            if (AppGlobal.userData.UserType == 2) {
                AuditAPIMethods.mapSubCSFList(csfID, AppGlobal.userData.UserId, apiDataInterface);
            } else {
                AuditAPIMethods.mapSubCSFList(0, csfID, apiDataInterface);
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("edit")) {
            Fragment frag = new EditMapCSPFrag();
            // position indexes listData, the same list the adapter displays.
            MappedSubCSfData subCSfData = listData.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("cspid", subCSfData.getCspid());
            bundle.putInt("subcsfid", subCSfData.getSubcsfid());
            bundle.putString("cspname", subCSfData.getCspname());
            bundle.putString("cspmobile", subCSfData.getCspmobile());
            bundle.putString("cspemail", subCSfData.getCspemail());
            bundle.putString("cspdist", subCSfData.getCspdist());
            bundle.putString("cspstate", subCSfData.getCspstate());
            bundle.putString("cspadd", subCSfData.getCspadd());
            bundle.putString("csppincode", subCSfData.getCsppincode());
            bundle.putString("subcsfcode", subCSfData.getSubcsfcode());
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the content of csf_container and adding the transaction to the back stack
            // lets Back return to this list.
            transaction.replace(R.id.csf_container, frag).addToBackStack(MPSubCSFList.class.getName());
            transaction.commit();
        }
    }
}
