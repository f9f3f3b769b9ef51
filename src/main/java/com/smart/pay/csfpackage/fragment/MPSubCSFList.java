/*
 * Shows a refreshable list of mapped records for the signed-in user, plus a searchable spinner
 * that narrows the list by sub-user. Every request goes through AuditAPIMethods with this fragment
 * as the callback. The single getResponse method chooses how to parse each reply from the shared
 * api_tag field, so that field must be set just before each request. The first list load starts
 * from a posted runnable, but only when AppUtilities.isUserSessionExpire returns true in
 * onCreateView. Once a list reply is handled, the sub-user list is fetched if it is still empty.
 * Search and pull-to-refresh both send the spinner's chosen id into the same list request, and an
 * edit event opens an edit screen filled with the row's values.
 */
package com.smart.pay.csfpackage.fragment;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.AuditAPIMethods;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.csfpackage.adapter.MappedCSFList;
import com.smart.pay.csfpackage.modeldata.MappedSubCSfData;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPSubCSFList extends Fragment implements ApiDataInterface,SwipeRefreshLayout.OnRefreshListener,TaskEventInteface {
    private View Mroot;
    @BindView(R.id.mpcsflist_process_screen)LinearLayout mpcsflist_process_screen;
    @BindView(R.id.mpcsflist_searchlay)LinearLayout mpcsflist_searchlay;
    @BindView(R.id.mpcsflist_csf_selector)SearchableSpinner mpcsflist_csf_selector;
    @BindView(R.id.mpcsflist_searchbtn)RelativeLayout mpcsflist_searchbtn;
    @BindView(R.id.mpcsflist_swipe_container)SwipeRefreshLayout mpcsflist_swipe_container;
    @BindView(R.id.mpcsflist_recycle)RecyclerView mpcsflist_recycle;
    @BindView(R.id.mpcsflist_spinnertag)TextView mpcsflist_spinnertag;
    /**
     * Set to this fragment in onCreateView and handed to every request as its callback.
     */
    private ApiDataInterface apiDataInterface;
    private MappedCSFList adapter;
    /**
     * Names the pending request for getResponse. "getList" parses the mapped list and "getUsers"
     * parses the spinner entries; any other value leaves a non-error reply unhandled.
     */
    private String api_tag = "";
    private String csfusername = "";
    /**
     * Spinner entries in display order. Once filled, index 0 always holds the "----All----"
     * placeholder, and an empty list means the users still have to be fetched.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so the position in getEvent indexes the rows
     * the user sees.
     */
    private ArrayList<MappedSubCSfData> listData = new ArrayList<>();
    /**
     * Id sent with search and refresh requests; it stays 0 until the spinner reports a selection.
     */
    private int csfID = 0;
    private int hitUserType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_subcfslist, null);
        // Binding must happen before hitAPI, which touches the bound views.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // Start Setup
        if (AppUtilities.isUserSessionExpire(getActivity())){
            try {
                hitAPI();
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity() , e);
            }
        }
        return Mroot;
    }
    /**
     * Shows the blocking progress screen and requests the list filtered by the current csfID. For
     * UserType 2, csfID goes first and the user's own id second. For any other type, the first
     * argument is 0 and csfID goes second; for example, csfID 15 gives mapSubCSFList(0, 15, ...).
     */
    @OnClick(R.id.mpcsflist_searchbtn)void dsearch(){
        api_tag = "getList";
        try {
            mpcsflist_process_screen.setVisibility(View.VISIBLE);
            if (AppGlobal.userData.UserType == 2){
                AuditAPIMethods.mapSubCSFList(csfID,AppGlobal.userData.UserId,apiDataInterface);
            }else {
                AuditAPIMethods.mapSubCSFList(0,csfID,apiDataInterface);
            }
        }catch (Exception e){
            // No reply will arrive to hide the progress screen when the request fails to start, so
            // it is hidden here.
            mpcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity() , e);
        }
    }
    private void hitAPI() throws Exception {
        mpcsflist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into subUserData because the spinner adapter is built
                // from changeArray(subUserData) in the same order.
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Only user types 2 and 1 make the search area visible; for any other type its visibility
        // stays as the layout sets it. hitUserType becomes 91 or 2 respectively.
        if (AppGlobal.userData.UserType == 2){
            mpcsflist_searchlay.setVisibility(View.VISIBLE);
            mpcsflist_spinnertag.setText(getActivity().getResources().getString(R.string.text_select_subcsf));
            hitUserType = 91;
        }else if (AppGlobal.userData.UserType == 1){
            mpcsflist_searchlay.setVisibility(View.VISIBLE);
            mpcsflist_spinnertag.setText(getActivity().getResources().getString(R.string.text_select_subcsf));
            hitUserType = 2;
        }
        mpcsflist_swipe_container.setOnRefreshListener(this);
        // Configure the refreshing colors
        mpcsflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));
        // Posting defers setRefreshing until the swipe layout processes the runnable, at which
        // point the indicator can show.
        mpcsflist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                mpcsflist_swipe_container.setRefreshing(true);
                api_tag = "getList";
                try {
                    if (AppGlobal.userData.UserType == 2){
                        // The first load sends no spinner filter: UserType 2 passes its own id
                        // second, and every other type passes 0 for both arguments.
                        AuditAPIMethods.mapSubCSFList(0, AppGlobal.userData.UserId,apiDataInterface);
                    }else {
                        AuditAPIMethods.mapSubCSFList(0,0,apiDataInterface);
                    }
                }catch (Exception e){
                    AppUtilities.showErrorDialog(getActivity() , e);
                }
            }
        });
    }

    @Override
    public void getResponse(String response) {
        // Error replies are detected by this substring anywhere in the text, before any JSON
        // parsing.
        if (response.contains("Error: ")){
            mpcsflist_swipe_container.setRefreshing(false);
            mpcsflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity() , response);
        }else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the reply array is read, and an empty array counts as
                // no data.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getList")){
                        // A status of "0" shows the reply's description and leaves listData and
                        // the adapter untouched.
                        if (main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity() , main_obj.get("description").toString());
                        }else {
                            // Cleared in place rather than replaced, so the list that getEvent
                            // reads stays the same one.
                            listData.clear();
                            JSONArray skuList = main_obj.getJSONArray("list");
                            for (int i = 0; i < skuList.length(); i++){
                                JSONObject obj = skuList.getJSONObject(i);
                                listData.add(new MappedSubCSfData(Integer.parseInt(obj.getString("cspid")) ,
                                        Integer.parseInt(obj.getString("subcsfid")) ,
                                        obj.getString("cspname") + " [" + obj.getString("cspcode") +" ]" ,
                                        obj.getString("cspmobile") ,
                                        obj.getString("cspemail") ,
                                        obj.getString("districtname") ,
                                        obj.getString("statename") ,
                                        obj.getString("companyaddress1") + " , " + obj.getString("companyaddress2") + " , " + obj.getString("companycity") ,
                                        obj.getString("companypincode") ,
                                        obj.getString("subcsfname") + " [" + obj.getString("subcsfcode") + " ]" ));
                            }
                            // Each successful list load sets a fresh adapter, layout manager and
                            // animator.
                            adapter = new MappedCSFList(listData , getActivity() , this);

                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            mpcsflist_recycle.setLayoutManager(verticalLayoutManager);
                            mpcsflist_recycle.setAdapter(adapter);
                            RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setAddDuration(1000);
                            itemAnimator.setRemoveDuration(1000);
                            mpcsflist_recycle.setItemAnimator(itemAnimator);
                            // Fades in the rows on the next draw. The listener removes itself
                            // first, so it runs only once per load. It then delays each visible
                            // child by 50 ms more than the one before, so the fourth child (i = 3)
                            // starts 150 ms late, and each fade lasts 700 ms. Returning true lets
                            // that frame draw.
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
                        // Reached after both the status "0" branch and the success branch, so the
                        // first list reply triggers the user fetch. While the users load, the
                        // indicators stay on until the users reply turns them off.
                        if (subUserData.size() == 0){
                            api_tag = "getUsers";
                            // The wrapper sets api_tag to "getUsers" only for the nested
                            // getResponse call, so this reply is parsed as users whatever the tag
                            // holds when it arrives. It restores "getList" afterwards so later
                            // replies parse as lists again.
                            AuditAPIMethods.ListSubCsf(AppGlobal.userData.UserId , "" , new ApiDataInterface() {
                                @Override
                                public void getResponse(String response) {
                                    api_tag = "getUsers";
                                    MPSubCSFList.this.getResponse(response);
                                    api_tag = "getList";
                                }
                            });
                        }else {
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                        }
                    }else if (api_tag.equals("getUsers")){
                        // On this branch subUserData stays empty, so the next list reply retries
                        // the user fetch.
                        if (main_obj.get("status").toString().equals("0")){
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity() , main_obj.get("description").toString());
                        }else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // The "----All----" entry, built with zero arguments, takes position 0
                            // ahead of the server's entries.
                            subUserData.add(new SubUserData(0,0,"----All----"));
                            for (int i =0; i<listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("subchannelid"), obj.getInt("usertype"), obj.getString("subcsfusernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            // Specify the layout to use when the list of choices appears
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            mpcsflist_csf_selector.setAdapter(adapter);
                            mpcsflist_csf_selector.setPositiveButton("OK");
                            mpcsflist_swipe_container.setRefreshing(false);
                            mpcsflist_process_screen.setVisibility(View.GONE);
                        }
                    }

                } else {
                    // An empty reply array stops both indicators and shows a not-found message.
                    mpcsflist_swipe_container.setRefreshing(false);
                    mpcsflist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");

                }
            } catch (JSONException e) {
                mpcsflist_swipe_container.setRefreshing(false);
                mpcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity() , e);
            }catch (Exception e){
                mpcsflist_swipe_container.setRefreshing(false);
                mpcsflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity() , e);
            }
        }
    }
    /**
     * Copies each entry's display name, in order, into an array of the same length for the
     * ArrayAdapter; an empty list gives an empty array.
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
            if (AppGlobal.userData.UserType == 2){
                AuditAPIMethods.mapSubCSFList(csfID,AppGlobal.userData.UserId,apiDataInterface);
            }else {
                AuditAPIMethods.mapSubCSFList(0,csfID,apiDataInterface);
            }
        }catch (Exception e){
            AppUtilities.showErrorDialog(getActivity() , e);
        }
    }

    @Override
    public void getEvent(String tag, int position) {
           // Edit Click
        if (tag.equals("edit")){
            Fragment frag = new EditMapCSPFrag();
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
            // The row's fields travel to the new fragment as arguments under fixed string keys.
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the content of csf_container and adding a back-stack entry lets Back
            // return to this list.
            transaction.replace(R.id.csf_container , frag).addToBackStack(MPSubCSFList.class.getName());
            transaction.commit();
        }
    }
}
