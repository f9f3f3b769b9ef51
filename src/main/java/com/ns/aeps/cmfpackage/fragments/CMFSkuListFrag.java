/*
 * Shows a list of SKU rows either for the logged-in user or for a sub-user chosen in a searchable
 * spinner, and opens a request or edit screen for a tapped row. A radio group sets the mode. The
 * self option fills the spinner with the user's own entry. The other option loads a user list once
 * through UserAPIMethod.ListUser and caches it in subUserData. SKU lists come from
 * SKUApiMethod.skuDetailsLIst, and every reply reaches getResponse, which reads api_tag to decide
 * how to parse it. Row taps come back through getEvent, which reads skuListData by position and
 * passes csfID and csfusername on.
 */
package com.ns.aeps.cmfpackage.fragments;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.SKUApiMethod;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.cmfpackage.adapters.CMFSkuList;
import com.ns.aeps.csfpackage.adapter.SKUListAdapter;
import com.ns.aeps.csfpackage.fragment.SKURequestFrag;
import com.ns.aeps.csfpackage.modeldata.SKUListData;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFSkuListFrag extends Fragment implements ApiDataInterface , TaskEventInteface , SwipeRefreshLayout.OnRefreshListener {
    /**
     * The six view fields below are filled by ButterKnife.bind in onCreateView and are null before
     * that call.
     */
    @BindView(R.id.cmf_skulist_process_screen)
    LinearLayout cmf_skulist_process_screen;
    @BindView(R.id.cmf_skufor_radiogrp)
    RadioGroup cmf_skufor_radiogrp;
    @BindView(R.id.cmfskulist_user_selector)
    SearchableSpinner cmfskulist_user_selector;
    @BindView(R.id.cmf_skulist_searchbtn)
    RelativeLayout cmf_skulist_searchbtn;
    @BindView(R.id.cmf_skulist_swipe_container)
    SwipeRefreshLayout cmf_skulist_swipe_container;
    @BindView(R.id.cmf_skulist_recycle)
    RecyclerView cmf_skulist_recycle;

    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View Mroot;
    /**
     * Both callback fields hold this fragment itself, set in onCreateView and passed to the API
     * helpers and adapters so replies reach getResponse and row taps reach getEvent.
     */
    private ApiDataInterface apiDataInterface;
    private TaskEventInteface taskEventInteface;
    /**
     * api_tag names the pending request: "getdetails" for an SKU list, "getUsers" for the user
     * list, or "" so that no branch of getResponse matches; csfusername is the display name handed
     * to the next screens.
     */
    String api_tag = "", cmf_tag = "", csfusername = "";
    /**
     * Cached user list; index 0 is always the "----Select----" placeholder with userid 0, so a
     * spinner position maps straight to the same index here.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Shared by both adapters and by getEvent, so clearing it also empties whatever adapter
     * currently shows it.
     */
    private ArrayList<SKUListData> skuListData = new ArrayList<>();
    /**
     * csf_adapter (CMFSkuList) is attached in sub-user mode and cmf_adapter (SKUListAdapter) in
     * self mode, once an SKU reply arrives.
     */
    private CMFSkuList csf_adapter;
    private SKUListAdapter cmf_adapter;
    /**
     * 0 stands for the user's own SKUs or the placeholder entry; a nonzero value is a sub-user id
     * and decides SelfRequest in getEvent and whether editing is allowed.
     */
    private int csfID = 0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not resolved against
        // container.
        Mroot = inflater.inflate(R.layout.fragment_cmf_skulist , null);
        // Binding must come before hitAPI, which uses every bound view.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        taskEventInteface = this;
        // hitAPI runs only when isUserSessionExpire returns true; otherwise the view is returned
        // with no listeners, adapters or request.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity() , e);
            }
        }
        return Mroot;
    }

    /**
     * Wires the spinner and radio listeners, shows the user's own entry, then posts the first SKU
     * request; exceptions go back to onCreateView.
     */
    private void hitAPI() throws Exception {
        cmfskulist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing an entry only records the target; the search button loads its SKUs. In
                // sub-user mode, picking the placeholder at position 0 sets csfID to 0 and
                // csfusername to "----Select----".
                if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn){
                    csfID = 0;
                    csfusername = AppGlobal.userData.UserName;
                }else if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn && !subUserData.isEmpty()){
                    csfID = subUserData.get(i).getUserid();
                    csfusername = subUserData.get(i).getUsernamewithcode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cmf_skufor_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Replies to requests made before the switch are ignored.
                api_tag = "";
                // Self mode shows one spinner entry, empties the list and attaches a fresh
                // SKUListAdapter so rows from the other mode vanish; csfID is not changed here.
                if(i == R.id.cmf_skuforcmf_btn){
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{
                            AppGlobal.userData.UserName+"["+AppGlobal.userData.UserCode+"]"
                    });
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmfskulist_user_selector.setAdapter(adapter);
                    cmfskulist_user_selector.setPositiveButton("OK");
                    skuListData.clear();
                    cmf_adapter = new SKUListAdapter(skuListData , getActivity() , taskEventInteface);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                }else  if(i == R.id.cmf_skuforcsf_btn){
                    // The user list is fetched only on the first switch; later switches rebuild
                    // the spinner from the cached subUserData.
                    if(subUserData.size() == 0) {
                        try {
                            // api_tag must be set before the call because getResponse picks its
                            // parser from it. An SKU reply still pending from before the switch
                            // carries "Status" and is skipped under this tag.
                            api_tag = "getUsers";
                            UserAPIMethod.ListUser(0.0, AppGlobal.userData.UserId, 2, apiDataInterface);
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    }else{
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfskulist_user_selector.setAdapter(adapter);
                        cmfskulist_user_selector.setPositiveButton("OK");
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);
                    }
                    // Runs for both sub-branches: the list is cleared and a SKUListAdapter is
                    // attached until an SKU reply swaps in CMFSkuList in getResponse.
                    skuListData.clear();
                    cmf_adapter = new SKUListAdapter(skuListData , getActivity() , taskEventInteface);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                }
            }
        });

        // The initial spinner entry reads "Name[Code]", e.g. UserName "abc" and UserCode "12" give
        // "abc[12]"; getEvent builds the same text with a space before the bracket.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{
                AppGlobal.userData.UserName+"["+ AppGlobal.userData.UserCode+"]"
        });
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cmfskulist_user_selector.setAdapter(adapter);
        cmfskulist_user_selector.setPositiveButton("OK");
        // Registers onRefresh, which only stops the indicator.
        cmf_skulist_swipe_container.setOnRefreshListener(this);
        cmf_skulist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light), getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));
        // Posting defers the first request to a later pass of the UI thread, after onCreateView
        // has returned the view; the radio state at that moment picks the call.
        cmf_skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                cmf_skulist_swipe_container.setRefreshing(true);
                // Set before the call so getResponse parses the reply as an SKU list.
                api_tag = "getdetails";
                try {
                    if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn){
                        SKUApiMethod.skuDetailsLIst(AppGlobal.userData.UserType, AppGlobal.userData.UserId, apiDataInterface);
                    }else{
                        // Sub-user mode asks with type 2 and csfID, which is 0 here unless a
                        // selection has already set it.
                        SKUApiMethod.skuDetailsLIst(2, csfID, apiDataInterface);
                    }
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity() , e);
                }
            }
        });
    }

    /**
     * Three cases: with csfID 0 in self mode it loads the user's SKUs with type 1; with csfID 0 in
     * sub-user mode it shows a message instead, which is the placeholder text once the list has
     * loaded; any other case loads SKUs for csfID with type 2.
     */
    @OnClick(R.id.cmf_skulist_searchbtn)
    void searchSKU(){
        if(csfID == 0 && cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn) {
            cmf_skulist_swipe_container.setRefreshing(true);
            try{
                api_tag = "getdetails";
                SKUApiMethod.skuDetailsLIst(1, AppGlobal.userData.UserId, apiDataInterface);
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity() , e);
            }
        }else if(csfID == 0 && cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn){
            AppUtilities.showMessageDialog(getActivity() , subUserData.isEmpty() ? "----Select----" : subUserData.get(0).getUsernamewithcode());
        } else {
            cmf_skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {
                SKUApiMethod.skuDetailsLIst(2, csfID, apiDataInterface);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity() , e);
            }
        }
    }

    /**
     * A reply containing "Error: " is shown as is. Otherwise it must be a JSON array, and only its
     * first object is read.
     */
    @Override
    public void getResponse(String response) {
        if(response.contains("Error: ")){
            cmf_skulist_swipe_container.setRefreshing(false);
            cmf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity() , response);
        }else{
            try {
                JSONArray parent_array = new JSONArray(response);
                if(parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getdetails")) {
                        // Status "F" shows Description and leaves the earlier rows and adapter
                        // untouched.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity() , main_obj.get("Description").toString());
                        }else{
                            skuListData.clear();
                            JSONArray skuList = main_obj.getJSONArray("Data");
                            for(int i = 0 ; i < skuList.length() ; i++){
                                JSONObject obj = skuList.getJSONObject(i);
                                // If a field is missing, the row is rebuilt with minfee and
                                // fidcost at 0.0. For example, a row lacking only "fidcost" also
                                // loses a present minfee. A field missing from the fallback too
                                // falls to the outer catch and ends the loop.
                                try {
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"),
                                            obj.getDouble("skufee"), obj.getDouble("topinamount"), obj.getDouble("minfee"),
                                            obj.getDouble("csfmargin"), obj.getDouble("fidcost"), obj.getString("skutype"), obj.getString("verify_yn")));
                                }catch(JSONException e){
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"),
                                            obj.getDouble("skufee"), obj.getDouble("topinamount"), 0.0,
                                            obj.getDouble("csfmargin"), 0.0, obj.getString("skutype"), obj.getString("verify_yn")));
                                }
                            }

                            // The adapter is chosen by the radio state when the reply arrives.
                            // Both get this fragment as the event callback, so row taps reach
                            // getEvent.
                            if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn) {
                                cmf_adapter = new SKUListAdapter(skuListData, getActivity(), this);
                                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                cmf_skulist_recycle.setAdapter(cmf_adapter);
                            }else if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn){
                                csf_adapter = new CMFSkuList(skuListData, getActivity(), this);
                                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                cmf_skulist_recycle.setAdapter(csf_adapter);
                            }

                            // The listener removes itself on first call, so the fade runs once per
                            // reply. Only attached children fade in over 700 ms, each 50 ms later
                            // than the last: child 3 starts at 150 ms.
                            cmf_skulist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    cmf_skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < cmf_skulist_recycle.getChildCount(); i++) {
                                        View v = cmf_skulist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay((i * 50))
                                                .start();
                                    }
                                    return true;
                                }
                            });
                        }
                        // Reached for both Status outcomes, so the indicator stops either way.
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);
                    }else if(api_tag.equals("getUsers") && !main_obj.has("Status")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity() , main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();

                            // The placeholder keeps spinner positions equal to list indexes, e.g.
                            // two users returned give three entries, and spinner item 2 is the
                            // second user.
                            subUserData.add(new SubUserData(0, 0, "----Select----"));
                            for(int i = 0 ; i < listArray.length() ; i++){
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmfskulist_user_selector.setAdapter(adapter);
                            cmfskulist_user_selector.setPositiveButton("OK");
                            cmf_skulist_swipe_container.setRefreshing(false);
                            cmf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    }
                }else{
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity() , "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                cmf_skulist_swipe_container.setRefreshing(false);
                cmf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity() , e);
            }catch (Exception e){
                cmf_skulist_swipe_container.setRefreshing(false);
                cmf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity() , e);
            }
        }
    }

    /**
     * Keeps index order so spinner position i shows subUserData.get(i); an empty list gives an
     * empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array = new String[array.size()];
        for(int i = 0 ; i < array.size() ; i++){
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * A pull gesture does not reload anything; it only hides the indicator again.
     */
    @Override
    public void onRefresh() {
        cmf_skulist_swipe_container.setRefreshing(false);
    }

    /**
     * position indexes skuListData and must be valid for the list the adapter currently shows;
     * tags other than "addSKU" and "editSKU" are ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if(tag.equals("addSKU")){
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
            bundle.putString("skuType", skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee", skuListData.get(position).getSkufee());
            // The integer unit count is stored as a double under "availUnit".
            bundle.putDouble("availUnit", skuListData.get(position).getUnits());
            // csfID 0 marks a self request named "Name [Code]"; otherwise the request carries the
            // sub-user's id and name.
            if (csfID == 0) {
                bundle.putString("SelfRequest", "Y");
                bundle.putString("csfusername", AppGlobal.userData.UserName+" ["+ AppGlobal.userData.UserCode +"]");
            }else{
                bundle.putString("SelfRequest", "N");
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
            }
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The transaction is added to the back stack under this class name, so Back returns to
            // this list.
            transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFSkuListFrag.class.getName());
            transaction.commit();
        }else if(tag.equals("editSKU")){
            // Editing only acts for a chosen sub-user; in self mode or with the placeholder
            // selected, the tap does nothing. Minfee may be the 0.0 set by the fallback parse.
            if(csfID != 0) {
                Fragment frag = new CmfSkuEditFrag();
                Bundle bundle = new Bundle();
                bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
                bundle.putString("skuType", skuListData.get(position).getSkutype());
                bundle.putDouble("skuFee", skuListData.get(position).getSkufee());
                bundle.putDouble("Minfee", skuListData.get(position).getMinfee());
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
                frag.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFSkuListFrag.class.getName());
                transaction.commit();
            }
        }
    }
}
