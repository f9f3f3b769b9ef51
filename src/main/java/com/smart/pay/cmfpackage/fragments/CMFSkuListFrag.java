/*
 * Shows a list of SKU entries either for the signed-in user or for a sub-user chosen in a
 * searchable spinner, and opens request or edit screens when a row is tapped. A radio group picks
 * between the two modes. hitAPI connects the spinner and radio listeners, puts the signed-in
 * user's own entry in the spinner and posts a first SKU load. Every network reply, for the SKU
 * list and for the sub-user list alike, returns through getResponse, which reads the shared
 * api_tag to decide how to parse it. Spinner selection sets csfID and csfusername, which decide
 * who later searches and row events act for; 0 means the signed-in user.
 */
package com.smart.pay.cmfpackage.fragments;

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

import com.smart.pay.R;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.SKUApiMethod;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.cmfpackage.adapters.CMFSkuList;
import com.smart.pay.csfpackage.adapter.SKUListAdapter;
import com.smart.pay.csfpackage.fragment.SKURequestFrag;
import com.smart.pay.csfpackage.modeldata.SKUListData;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own API reply callback, its own adapter row-event callback and its own
 * pull-to-refresh listener.
 */
public class CMFSkuListFrag extends Fragment implements ApiDataInterface,
        TaskEventInteface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Root view inflated in onCreateView; ButterKnife binds the view fields below against it.
     */
    private View Mroot;

    @BindView(R.id.cmf_skulist_process_screen) LinearLayout cmf_skulist_process_screen;
    @BindView(R.id.cmf_skulist_swipe_container) SwipeRefreshLayout cmf_skulist_swipe_container;
    @BindView(R.id.cmf_skulist_recycle) RecyclerView cmf_skulist_recycle;
    @BindView(R.id.cmf_skufor_radiogrp) RadioGroup cmf_skufor_radiogrp;
    @BindView(R.id.cmfskulist_user_selector) SearchableSpinner cmfskulist_user_selector;

    /**
     * The own-user mode uses cmf_adapter and the sub-user mode uses csf_adapter (a CMFSkuList);
     * both wrap the same skuListData list.
     */
    private SKUListAdapter cmf_adapter;
    private CMFSkuList csf_adapter;

    /**
     * api_tag is "getdetails", "getUsers" or empty, and it selects the parsing branch in
     * getResponse; csfusername is the display name handed to follow-on screens.
     */
    String api_tag = "", cmf_tag = "", csfusername = "";
    private ApiDataInterface apiDataInterface;
    private TaskEventInteface taskEventInteface;

    /**
     * Empty until the first user-list reply; after that, index 0 is the "----Select----"
     * placeholder with userid 0, so picking it maps back to csfID 0.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<SubUserData>();
    /**
     * Shared list that is cleared and refilled in place, so the positions that getEvent receives
     * index into it whichever adapter is attached.
     */
    private ArrayList<SKUListData> skuListData = new ArrayList<SKUListData>();

    @BindView(R.id.cmf_skulist_searchbtn) RelativeLayout cmf_skulist_searchbtn;

    /**
     * 0 means the signed-in user; any other value is the userid of the sub-user picked in the
     * spinner.
     */
    private int csfID = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the layout root's params are not resolved against
        // container.
        Mroot = inflater.inflate(R.layout.fragment_cmf_skulist,null);
        ButterKnife.bind(this, Mroot);

        // Anonymous listeners in hitAPI pass these fields as the callback, because a bare this
        // inside them would be the inner object.
        apiDataInterface = this;
        taskEventInteface = this;

        // hitAPI, and with it every listener and the first load, runs only when
        // isUserSessionExpire returns true; a setup exception is shown in a dialog and the view is
        // still returned.
        if(AppUtilities.isUserSessionExpire(getActivity())){
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
        return Mroot;
    }

    /**
     * Runs from the search button through the generated binding. Own-user mode with csfID 0
     * requests type 1 for the signed-in UserId. Sub-user mode with csfID 0 (placeholder or nothing
     * picked) only shows a dialog with the first subUserData entry, or the placeholder text if the
     * list is empty. Any other state requests type 2 for csfID; for example, picking the third
     * spinner entry sets csfID to subUserData.get(2).getUserid() and lands here.
     */
    @OnClick(R.id.cmf_skulist_searchbtn) void searchSKU(){
        if (csfID == 0 && cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn) {
            cmf_skulist_swipe_container.setRefreshing(true);
            try {
                api_tag = "getdetails";
                SKUApiMethod.skuDetailsLIst(1, AppGlobal.userData.UserId, apiDataInterface);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        } else if (csfID == 0 && cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn) {
            AppUtilities.showMessageDialog(getActivity(), subUserData.isEmpty() ? "----Select----" : subUserData.get(0).getUsernamewithcode());
        } else {
            cmf_skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {
                SKUApiMethod.skuDetailsLIst(2, csfID, apiDataInterface);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Must run after ButterKnife.bind, since it touches the bound views; it also starts the first
     * load through a posted runnable.
     */
    private void hitAPI() throws Exception{

        cmfskulist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // In own-user mode, any selection resets the target to the signed-in user.
                if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn){
                    csfID = 0;
                    csfusername = AppGlobal.userData.UserName;
                }else if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn && !subUserData.isEmpty()){
                    // Spinner position i indexes subUserData directly. This holds because the
                    // adapter is built from changeArray(subUserData) in the same order. Until the
                    // user list loads, the own name still shows and picking it changes nothing.
                    csfID = subUserData.get(i).getUserid();
                    csfusername = subUserData.get(i).getUsernamewithcode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Switching modes rebuilds the spinner and empties the list. Own-user mode gets the single
        // own entry. Sub-user mode requests the user list the first time, and getResponse fills
        // the spinner when it arrives; later switches reuse the cached subUserData. csfID keeps
        // its value until the spinner reports a new selection.
        cmf_skufor_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Replies to requests made before the switch are ignored.
                api_tag = "";
                if (i == R.id.cmf_skuforcmf_btn) {
                    // Same one-entry "Name[Code]" list that hitAPI builds at startup.
                    String[] arr = new String[]{AppGlobal.userData.UserName + "[" + AppGlobal.userData.UserCode + "]"};
                    ArrayAdapter userListadp = new ArrayAdapter(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, arr);
                    userListadp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmfskulist_user_selector.setAdapter(userListadp);
                    cmfskulist_user_selector.setPositiveButton("OK");

                    // Cleared in place rather than replaced, because getEvent and the adapters
                    // share this same list object.
                    skuListData.clear();
                    cmf_adapter = new SKUListAdapter(skuListData, getActivity(), taskEventInteface);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);

                }else if(i == R.id.cmf_skuforcsf_btn){
                    // The user list is fetched once per fragment instance; later switches take the
                    // else branch.
                    if(subUserData.size() == 0){
                        try {
                            api_tag = "getUsers";
                            UserAPIMethod.ListUser(0.00, AppGlobal.userData.UserId, 2, apiDataInterface);
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(),e);
                        }
                    }else{
                        ArrayAdapter userListadp = new ArrayAdapter(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                        userListadp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfskulist_user_selector.setAdapter(userListadp);
                        cmfskulist_user_selector.setPositiveButton("OK");

                        // No request is pending in this branch, so the indicators stop here; in
                        // the fetch branch they stop when the user list arrives.
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);
                    }

                    // Runs after either branch, so switching to sub-user always shows an empty
                    // list until the next search, even while the user list is still loading.
                    skuListData.clear();
                    cmf_adapter = new SKUListAdapter(skuListData, getActivity(), taskEventInteface);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                            LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                }
            }
        });

        // The starting spinner content is the own entry, matching the own-user branch of the radio
        // listener.
        String[] arr = new String[]{AppGlobal.userData.UserName + "[" + AppGlobal.userData.UserCode + "]"};
        ArrayAdapter userListadp = new ArrayAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, arr);
        userListadp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cmfskulist_user_selector.setAdapter(userListadp);
        cmfskulist_user_selector.setPositiveButton("OK");

        // A pull gesture only hides the indicator (see onRefresh); reloading goes through the
        // search button.
        cmf_skulist_swipe_container.setOnRefreshListener(this);
        cmf_skulist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        // Posted to the view's message queue, so it runs after onCreateView returns instead of
        // inside view creation.
        cmf_skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                cmf_skulist_swipe_container.setRefreshing(true);
                api_tag = "getdetails";
                try {
                    // In own-user mode the signed-in UserType is passed as the type; otherwise
                    // type 2 with the current csfID.
                    if (cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn) {
                        SKUApiMethod.skuDetailsLIst(AppGlobal.userData.UserType, AppGlobal.userData.UserId, apiDataInterface);
                    }else{
                        SKUApiMethod.skuDetailsLIst(2, csfID, apiDataInterface);
                    }
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });
    }

    /**
     * Single callback for every request this fragment makes. A reply containing "Error: " stops
     * the indicators and shows the text. Otherwise the reply must be a JSON array whose first
     * object holds the payload. An empty array shows "Data Couldn't found!!!", and any parse
     * failure shows an error dialog; the indicators stop in both cases.
     */
    @Override
    public void getResponse(String result) {
        if(result.contains("Error: ")){
            cmf_skulist_swipe_container.setRefreshing(false);
            cmf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),result);
        }else{
            try {
                JSONArray parent_array = new JSONArray(result);
                if(parent_array.length() != 0){
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    // The same callback serves both requests, so api_tag must be set before each
                    // call. A response is parsed by the tag in force when it arrives, not the one
                    // set when it was sent. An SKU reply arriving under "getUsers" is skipped.
                    if(api_tag.equals("getdetails")){
                        // SKU replies use the capitalised keys "Status" and "Description", with
                        // "F" meaning failure; user-list replies use lowercase "status" and
                        // "description", with "0" meaning failure.
                        if(main_obj.get("Status").toString().equals("F")){
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("Description").toString());
                        }else{
                            // Refilled in place so the attached adapters and getEvent positions
                            // keep pointing at one list.
                            skuListData.clear();
                            JSONArray skuList = main_obj.getJSONArray("Data");
                            for(int i = 0; i < skuList.length(); i++){
                                JSONObject obj = skuList.getJSONObject(i);
                                try {
                                    // If a call inside the fallback itself throws, the
                                    // JSONException goes to the outer catch, and entries added
                                    // before it remain in the list.
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"),
                                            obj.getInt("units"), obj.getDouble("skufee"),
                                            obj.getDouble("topinamount"), obj.getDouble("minfee"),
                                            obj.getDouble("csfmargin"), obj.getDouble("fidcost"),
                                            obj.getString("skutype"), obj.getString("verify_yn")));
                                }catch(JSONException e){
                                    // minfee or fidcost missing: fall back to zero for both
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"),
                                            obj.getInt("units"), obj.getDouble("skufee"),
                                            obj.getDouble("topinamount"), Double.valueOf(0),
                                            obj.getDouble("csfmargin"), Double.valueOf(0),
                                            obj.getString("skutype"), obj.getString("verify_yn")));
                                }
                            }

                            // The adapter type follows the radio button that is checked when the
                            // reply arrives, not the one checked when the request was sent.
                            if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn){
                                cmf_adapter = new SKUListAdapter(skuListData, getActivity(), this);
                                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                                        LinearLayoutManager.VERTICAL, false);
                                cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                cmf_skulist_recycle.setAdapter(cmf_adapter);
                            }else if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn){
                                csf_adapter = new CMFSkuList(skuListData, getActivity(), this);
                                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),
                                        LinearLayoutManager.VERTICAL, false);
                                cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                cmf_skulist_recycle.setAdapter(csf_adapter);
                            }

                            // One-shot fade-in. The listener removes itself on the first pre-draw,
                            // then each visible child fades from 0 to 1 over 700 ms, with a delay
                            // of 50 ms per position; for example, the fourth row (i = 3) starts
                            // after 150 ms. Returning true lets that frame draw.
                            cmf_skulist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){
                                @Override
                                public boolean onPreDraw(){
                                    cmf_skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for ( int i = 0; i < cmf_skulist_recycle.getChildCount(); i++){
                                        View v = cmf_skulist_recycle.getChildAt(i);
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
                        // Reached after both a success and an "F" status, so the indicators stop
                        // in either case.
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);

                    }else if(api_tag.equals("getUsers") && !main_obj.has("Status")){
                        if(main_obj.get("status").toString().equals("0")){
                            AppUtilities.showMessageDialog(getActivity(),
                                    main_obj.get("description").toString());
                        }else{
                            // A missing "list" key throws, and the outer JSONException handler
                            // deals with it.
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // The placeholder takes index 0 with userid 0, so selecting it gives
                            // csfID 0, which searchSKU treats as no sub-user picked.
                            subUserData.add(new SubUserData(0, 0,"----Select----"));
                            for(int i = 0; i < listArray.length(); i++){
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"),
                                        obj.getInt("usertype"),
                                        obj.getString("usernamewithcode")));
                            }

                            // The spinner is replaced only on a successful reply.
                            ArrayAdapter userListadp = new ArrayAdapter(getActivity(),
                                    android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            userListadp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmfskulist_user_selector.setAdapter(userListadp);
                            cmfskulist_user_selector.setPositiveButton("OK");

                            cmf_skulist_swipe_container.setRefreshing(false);
                            cmf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    }

                }else{
                    // Empty JSON array: nothing to parse for either request type.
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }

            }catch (JSONException e) {
                // Both handlers stop the indicators and show the exception; the split only
                // separates JSON failures from any other runtime exception.
                cmf_skulist_swipe_container.setRefreshing(false);
                cmf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }catch (Exception e) {
                cmf_skulist_swipe_container.setRefreshing(false);
                cmf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Maps each SubUserData to its display string and keeps the order, so spinner positions match
     * list indices; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }


    /**
     * Row callbacks from the adapters. pos indexes skuListData as it stands when the event
     * arrives. "addSKU" opens SKURequestFrag with SelfRequest Y when csfID is 0, otherwise N with
     * CsfId. "editSKU" opens CmfSkuEditFrag only for a non-zero csfID; any other type is ignored.
     */
    @Override
    public void getEvent(String type, int pos) {
        if(type.equals("addSKU")){
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();

            bundle.putInt("skuTypeID", skuListData.get(pos).getSkutypeid());
            bundle.putString("skuType", skuListData.get(pos).getSkutype());
            bundle.putDouble("skuFee", skuListData.get(pos).getSkufee());
            bundle.putDouble("availUnit", skuListData.get(pos).getUnits());

            if(csfID == 0) {
                bundle.putString("SelfRequest", "Y");
                // Self-request name in "Name [Code]" form, built from the signed-in user's fields
                // rather than from csfusername.
                bundle.putString("csfusername", AppGlobal.userData.UserName + " " +
                        "[" + AppGlobal.userData.UserCode + "]");
            }else{
                bundle.putString("SelfRequest", "N");
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
            }
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replace plus back stack means Back returns here. The fragment instance is kept, so
            // csfID, subUserData and skuListData survive while onCreateView runs again.
            transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFSkuListFrag.class.getName());
            transaction.commit();
        }else if(type.equals("editSKU")){
            // Editing applies only to a picked sub-user; in own-user mode the event does nothing.
            if(csfID != 0){
                Fragment frag = new CmfSkuEditFrag();
                Bundle bundle = new Bundle();
                bundle.putInt("skuTypeID", skuListData.get(pos).getSkutypeid());
                bundle.putString("skuType", skuListData.get(pos).getSkutype());
                bundle.putDouble("skuFee", skuListData.get(pos).getSkufee());
                bundle.putDouble("Minfee", skuListData.get(pos).getMinfee());
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
                frag.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFSkuListFrag.class.getName());
                transaction.commit();
            }
        }
    }

    /**
     * Only stops the indicator; no request is made.
     */
    @Override
    public void onRefresh() {
        cmf_skulist_swipe_container.setRefreshing(false);
    }
}
