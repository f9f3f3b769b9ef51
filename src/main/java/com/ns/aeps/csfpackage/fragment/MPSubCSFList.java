/*
 * Shows a list of mapped entries fetched from the server in a swipe-to-refresh RecyclerView, with
 * a searchable spinner to filter by a sub-user and an edit action that opens a detail fragment.
 * Every server reply arrives through the single getResponse callback, and the shared api_tag field
 * tells it whether to parse the reply as the list ("getList") or as spinner users ("getUsers").
 * hitAPI posts the first load. After a list reply, the user list is fetched only while subUserData
 * is still empty. The spinner selection sets csfID, which the search button and swipe refresh pass
 * to the list request; where it goes in the argument list depends on the signed-in user's
 * UserType.
 */
package com.ns.aeps.csfpackage.fragment;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.AuditAPIMethods;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.csfpackage.adapter.MappedCSFList;
import com.ns.aeps.csfpackage.modeldata.MappedSubCSfData;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own API callback, its own swipe-refresh listener and the event target of the list
 * adapter, so all three paths end up in methods of this one instance.
 */
public class MPSubCSFList extends Fragment implements ApiDataInterface,SwipeRefreshLayout.OnRefreshListener
        ,TaskEventInteface{

    private View Mroot;
    /**
     * Set to "getList" or "getUsers" just before each request; getResponse branches on it, so it
     * must match the request whose reply comes in next.
     */
    private String api_tag = "";
    private String csfusername   = "";
    private int hitUserType = 0;
    private MappedCSFList adapter;
    /**
     * Holds this same fragment; passed to each list request as the reply callback.
     */
    private ApiDataInterface apiDataInterface;

    @BindView(R.id.mpcsflist_process_screen) LinearLayout mpcsflist_process_screen;
    @BindView(R.id.mpcsflist_spinnertag)   TextView mpcsflist_spinnertag;
    @BindView(R.id.mpcsflist_csf_selector) SearchableSpinner mpcsflist_csf_selector;
    @BindView(R.id.mpcsflist_searchbtn) RelativeLayout mpcsflist_searchbtn;
    @BindView(R.id.mpcsflist_searchlay) LinearLayout mpcsflist_searchlay;

    //Swipe to refresh and list

    @BindView(R.id.mpcsflist_swipe_container) SwipeRefreshLayout mpcsflist_swipe_container;
    @BindView(R.id.mpcsflist_recycle) RecyclerView mpcsflist_recycle;

    //SUB CSF users LIST
    private ArrayList<SubUserData> subUserData = new ArrayList<>();

    //ARRAY LIST FOR HOLDING DATA
    private ArrayList<MappedSubCSfData> listData = new ArrayList<>();

    /**
     * Chosen spinner entry's id; stays 0 until a selection is made, and the "----All----" entry
     * also sets it to 0.
     */
    private int csfID    = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from a container are not applied to the
        // root.
        Mroot = inflater.inflate(R.layout.fragment_subcfslist, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // The first load runs only when this check returns true; otherwise the view is returned
        // with no listeners or request set up.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception error) {
                AppUtilities.showErrorDialog(getActivity(), error);
            }
        }
        return Mroot;
    }

    /**
     * Shows the blocking process screen, unlike onRefresh, because no swipe indicator is visible
     * when the button is pressed.
     */
    @OnClick(R.id.mpcsflist_searchbtn)
    void dsearch(){
        api_tag = "getList";
        try {
            mpcsflist_process_screen.setVisibility(View.VISIBLE);
            // For UserType 2 the selection goes first and the user's own id second; for any other
            // type the selection goes second with 0 first.
            if (AppGlobal.userData.UserType == 2){
                AuditAPIMethods.mapSubCSFList(csfID,AppGlobal.userData.UserId,apiDataInterface);
            }else {
                AuditAPIMethods.mapSubCSFList(0,csfID,apiDataInterface);
            }
        } catch (Exception error) {
            mpcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), error);
        }
    }

    /**
     * Has to run before any reply is handled, because it installs the spinner listener and the
     * refresh listener that later code relies on.
     */
    private void hitAPI() throws Exception {

        mpcsflist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner position maps straight to subUserData, since the spinner labels come
                // from changeArray over this same list in the same order.
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Only user types 2 and 1 make the search row visible; for any other type it keeps its
        // layout visibility.
        if (AppGlobal.userData.UserType == 2) {
            mpcsflist_searchlay.setVisibility(View.VISIBLE);
            mpcsflist_spinnertag.setText(getActivity().getResources().getString(R.string.text_select_subcsf));
            hitUserType = 91;

        } else if (AppGlobal.userData.UserType == 1){
            mpcsflist_searchlay.setVisibility(View.VISIBLE);
            mpcsflist_spinnertag.setText(getActivity().getResources().getString(R.string.text_select_subcsf));
            hitUserType = 2;
        }

        mpcsflist_swipe_container.setOnRefreshListener(this);
        mpcsflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));


        // Posted so it runs after the container is laid out, which lets setRefreshing(true)
        // actually show the indicator for the initial load.
        mpcsflist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                mpcsflist_swipe_container.setRefreshing(true);
                api_tag = "getList";
                try {
                    // The initial load passes 0 as the selection, so for UserType 2 it asks with
                    // (0, own id) and for others with (0, 0).
                    if (AppGlobal.userData.UserType == 2) {
                        AuditAPIMethods.mapSubCSFList(0,AppGlobal.userData.UserId, apiDataInterface);
                    }else {
                        AuditAPIMethods.mapSubCSFList(0,0, apiDataInterface);
                    }
                } catch (Exception error) {
                    AppUtilities.showErrorDialog(getActivity(), error);
                }
            }
        });
    }

    @Override
    public void getResponse(String response) {

        // Any reply containing "Error: " is treated as a failure and shown as text, without trying
        // to parse it as JSON.
        if (response.contains("Error: ")) {
            mpcsflist_swipe_container.setRefreshing(false);
            mpcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        } else {
            try {

                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the top-level array is read; its "status" of "0" means
                // failure, and then "description" holds the message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getList")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            // Cleared and refilled on every list reply, so the rows shown are
                            // always exactly the latest reply's "list".
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0;i<skuList.length();i++){
                                JSONObject obj = skuList.getJSONObject(i);
                                // The ids arrive as strings and go through Integer.parseInt; a
                                // non-numeric value throws NumberFormatException, which the
                                // generic catch below turns into an error dialog.
                                listData.add(new MappedSubCSfData(Integer.parseInt(obj.getString("cspid")),
                                        Integer.parseInt(obj.getString("subcsfid")),
                                        obj.getString("cspname")+" [" + obj.getString("cspcode")+ " ]",
                                        obj.getString("cspmobile"),
                                        obj.getString("cspemail"),
                                        obj.getString("districtname"),
                                        obj.getString("statename"),
                                        obj.getString("companyaddress1")+" , "+obj.getString("companyaddress2") + " , " +obj.getString("companycity"),
                                        obj.getString("companypincode"),
                                        obj.getString("subcsfname")+" [" + obj.getString("subcsfcode")+ " ]"));
                            }
                            // A new adapter and layout manager are attached on every list reply
                            // instead of notifying the old adapter.
                            adapter = new MappedCSFList(listData,getActivity(),this);
                            RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            mpcsflist_recycle.setLayoutManager(verticalLayoutManager);
                            mpcsflist_recycle.setAdapter(adapter);

                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            mpcsflist_recycle.setItemAnimator(itemAnimator);

                            //ANIMATION
                            mpcsflist_recycle.getViewTreeObserver()
                                    .addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {

                                                    // Removed first so the fade-in runs only on the
                                                    // first draw after this reply, not on every later
                                                    // redraw.
                                                    mpcsflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    for (int i = 0; i < mpcsflist_recycle.getChildCount(); i++) {
                                                        View v = mpcsflist_recycle.getChildAt(i);
                                                        v.setAlpha(0.0f);
                                                        // Each visible child fades in over 700 ms, starting
                                                        // 50 ms after the one before it; for example, the
                                                        // fourth child (i = 3) starts at 150 ms.
                                                        v.animate().alpha(1.0f)
                                                                .setDuration(700)
                                                                .setStartDelay(i * 50)
                                                                .start();
                                                    }

                                                    return true;
                                                }
                                            });


                        }

                        // This branch also runs when the list reply had status "0", so the users
                        // are still fetched once even if the list itself failed.
                        if (subUserData.size() == 0) {
                            api_tag = "getUsers";
                            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId, "", new ApiDataInterface() {
                                @Override
                                public void getResponse(String response) {
                                    // Setting the tag here, right before delegating, makes the
                                    // shared handler take the users branch even if another request
                                    // changed api_tag in the meantime.
                                    api_tag = "getUsers";
                                    MPSubCSFList.this.getResponse(response);
                                    // Reset afterwards so the next reply that does not come
                                    // through this wrapper is parsed as a list again.
                                    api_tag = "getList";
                                }
                            });
                        }else {
                            // The refresh indicator and process screen are hidden here only when
                            // no user fetch follows; otherwise the users branch hides them.
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                        }

                    } else if (api_tag.equals("getUsers")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();

                            // Inserted at index 0 with id 0 so that picking it sends 0 as the
                            // selection, and so that spinner positions keep matching the indexes
                            // in this list.
                            subUserData.add(new SubUserData(0,0,"----All----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("subchannelid"), obj.getInt("usertype"), obj.getString("subcsfusernamewithcode")));
                            }

                            // This local adapter shadows the list adapter field; only the spinner
                            // uses it.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            mpcsflist_csf_selector.setAdapter(adapter);
                            // The spinner's picker dialog shows an "OK" button.
                            mpcsflist_csf_selector.setPositiveButton("OK");

                            //HIDING REFRESH PROCESS SCREEN
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // An empty top-level array stops the spinners and shows a fixed message; no
                    // list or user data is changed.
                    mpcsflist_swipe_container.setRefreshing(false);
                    mpcsflist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }

            } catch (JSONException error) {
                mpcsflist_swipe_container.setRefreshing(false);
                mpcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), error);
            }catch (Exception error){
                mpcsflist_swipe_container.setRefreshing(false);
                mpcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), error);
            }
        }
    }

    /**
     * Produces the spinner labels in the same order as the list, which is what lets onItemSelected
     * index subUserData by position.
     */
    private String []  changeArray(ArrayList<SubUserData> array){
        String [] string_array = new String[array.size()];
        for (int i   = 0 ; i < array.size() ; ++i)
            string_array[i] = array.get(i).getUsernamewithcode();
        return string_array;
    }

    /**
     * Sends the same request as the search button but leaves the process screen hidden, since the
     * swipe indicator is already showing.
     */
    @Override
    public void onRefresh() {
        api_tag = "getList";
        try {
            if (AppGlobal.userData.UserType == 2){
                AuditAPIMethods.mapSubCSFList(csfID,AppGlobal.userData.UserId,apiDataInterface);
            }else {
                AuditAPIMethods.mapSubCSFList(0,csfID,apiDataInterface);
            }
        } catch (Exception error) {
            AppUtilities.showErrorDialog(getActivity(), error);
        }
    }

    @Override
    public void getEvent(String tag, int position) {

        // Any tag other than "edit" is ignored.
        if (tag.equals("edit")){

            Fragment frag = new EditMapCSPFrag();
            // position indexes listData, which matches the rows because the list adapter was built
            // over this same list.
            MappedSubCSfData subCSfData =  listData.get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("cspid",subCSfData.getCspid());
            bundle.putInt("subcsfid",subCSfData.getSubcsfid());
            bundle.putString("cspname",subCSfData.getCspname());
            bundle.putString("cspmobile",subCSfData.getCspmobile());
            bundle.putString("cspemail",subCSfData.getCspemail());
            bundle.putString("cspdist",subCSfData.getCspdist());
            bundle.putString("cspstate",subCSfData.getCspstate());
            bundle.putString("cspadd",subCSfData.getCspadd());
            bundle.putString("csppincode",subCSfData.getCsppincode());
            bundle.putString("subcsfcode",subCSfData.getSubcsfcode());
            frag.setArguments(bundle);


            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Adding to the back stack lets the back button return to this list instead of leaving
            // the container.
            transaction.replace(R.id.csf_container, frag).addToBackStack(MPSubCSFList.class.getName());
            transaction.commit();

        }
    }
}
