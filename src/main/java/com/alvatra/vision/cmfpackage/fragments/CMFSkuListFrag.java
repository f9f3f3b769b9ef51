/*
 * Shows SKU listings either for the signed-in account or for a chosen sub-user, and opens request
 * or edit screens from a tapped row. onCreateView binds the views and, through hitAPI, installs
 * the radio, spinner and refresh listeners and posts a first SKU load. Requests go through
 * SKUApiMethod or UserAPIMethod with the fragment as callback. getResponse reads each reply
 * according to api_tag, fills skuListData or subUserData, and rebuilds the RecyclerView or spinner
 * adapter. Row taps come back through getEvent, which reads skuListData by position and uses csfID
 * to build the next fragment's arguments.
 */
package com.alvatra.vision.cmfpackage.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.SKUApiMethod;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.cmfpackage.adapters.CMFSkuList;
import com.alvatra.vision.csfpackage.adapter.SKUListAdapter;
import com.alvatra.vision.csfpackage.fragment.SKURequestFrag;
import com.alvatra.vision.csfpackage.modeldata.SKUListData;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own API callback, row event handler and refresh listener, so every reply and row tap
 * lands on the fields below.
 */
public class CMFSkuListFrag extends Fragment implements ApiDataInterface,TaskEventInteface, SwipeRefreshLayout.OnRefreshListener{
    private View rootView;
    @BindView(R.id.cmf_skulist_process_screen)
    LinearLayout cmf_skulist_process_screen;
    @BindView(R.id.cmf_skufor_radiogrp)
    RadioGroup cmf_skufor_radiogrp;
    @BindView(R.id.cmfskulist_user_selector)     SearchableSpinner cmfskulist_user_selector;
    @BindView(R.id.cmf_skulist_searchbtn)     RelativeLayout cmf_skulist_searchbtn;
    @BindView(R.id.cmf_skulist_swipe_container)         SwipeRefreshLayout cmf_skulist_swipe_container;
    @BindView(R.id.cmf_skulist_recycle)        RecyclerView cmf_skulist_recycle;
    /**
     * Adapter for own-account mode; a new one is made each time the list is reset or reloaded in
     * that mode.
     */
    private SKUListAdapter cmf_adapter;
    /**
     * Adapter for sub-user listings, attached only after an SKU reply arrives while sub-user mode
     * is checked.
     */
    private CMFSkuList csf_adapter;
    /**
     * Self-references set in onCreateView so the anonymous listeners can pass this fragment as the
     * callback.
     */
    private ApiDataInterface apiDataInterface;
    private TaskEventInteface taskEventInteface;
    /**
     * api_tag names the one pending request. getResponse parses by the tag set when the response
     * arrives, so a second request sent before the first returns changes how the first is parsed.
     * An SKU reply that arrives under "getUsers" carries "Status" and is skipped.
     */
    String api_tag="",cmf_tag="",csfusername="";
    /**
     * Cached sub-user list, kept across radio switches so a later switch to sub-user mode reuses
     * it without a request; once loaded, index 0 is a placeholder with user id 0.
     */
    private ArrayList<SubUserData> subUserData=new ArrayList<>();
    /**
     * The same list instance is handed to every adapter, and getEvent indexes it by row position,
     * so it is cleared and refilled rather than replaced.
     */
    private ArrayList<SKUListData> skuListData=new ArrayList<>();
    /**
     * 0 means the signed-in account or the placeholder; any other value is the selected sub-user's
     * id, sent with type 2 requests and passed on to the next screens.
     */
    private int csfID=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against a container.
        rootView = inflater.inflate(R.layout.fragment_cmf_skulist, null);

        ButterKnife.bind(this,rootView);

        apiDataInterface=this;
        taskEventInteface=this;

        // Listener setup and the first load run only when isUserSessionExpire returns true;
        // otherwise the views are bound but no listeners are installed and no request is sent.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }

        return rootView;
    }

    @OnClick(R.id.cmf_skulist_searchbtn)
    void searchSKU(){
        // csfID 0 in own mode lists SKUs with type 1 for the signed-in user id.
        if(csfID==0 && cmf_skufor_radiogrp.getCheckedRadioButtonId()==R.id.cmf_skuforcmf_btn){
            cmf_skulist_swipe_container.setRefreshing(true);
            try {
                api_tag="getdetails";
                SKUApiMethod.skuDetailsLIst(1, AppGlobal.userData.UserId,apiDataInterface );
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        } else if(csfID==0 && cmf_skufor_radiogrp.getCheckedRadioButtonId()==R.id.cmf_skuforcsf_btn){
            // In sub-user mode with nothing chosen, no request is sent; the dialog shows the first
            // label, which is the placeholder once users have loaded.
            AppUtilities.showMessageDialog(getActivity(),subUserData.isEmpty() ? "----Select----" : subUserData.get(0).getUsernamewithcode());
        }else{
            // Any nonzero csfID requests type 2 for that sub-user, whichever radio button is
            // checked.
            cmf_skulist_swipe_container.setRefreshing(true);
            api_tag="getdetails";
            try {
                SKUApiMethod.skuDetailsLIst(2,csfID,apiDataInterface );
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }

    private void hitAPI() throws Exception{

        cmfskulist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Radio state decides how position is read. In sub-user mode, position indexes
                // subUserData because the spinner labels come from changeArray in the same order.
                // Until the user list loads, the own name still shows and picking it changes nothing.
                if(cmf_skufor_radiogrp.getCheckedRadioButtonId()==R.id.cmf_skuforcmf_btn){
                    csfID=0;
                    csfusername=AppGlobal.userData.UserName;
                }else if(cmf_skufor_radiogrp.getCheckedRadioButtonId()==R.id.cmf_skuforcsf_btn && !subUserData.isEmpty()){
                    csfID=subUserData.get(position).getUserid();
                    csfusername=subUserData.get(position).getUsernamewithcode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cmf_skufor_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Replies to requests made before the switch are ignored.
                api_tag="";
                // Own mode resets the spinner to the single own label and shows an empty list
                // through a fresh adapter.
                if(checkedId==R.id.cmf_skuforcmf_btn){
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{AppGlobal.userData.UserName+"["+AppGlobal.userData.UserCode+"]"});
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmfskulist_user_selector.setAdapter(adapter);
                    cmfskulist_user_selector.setPositiveButton("OK");
                    skuListData.clear();
                    cmf_adapter=new SKUListAdapter(skuListData,getActivity(),taskEventInteface);
                    LinearLayoutManager verticalLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                }else if(checkedId==R.id.cmf_skuforcsf_btn){
                    // Users are fetched only while the cache is empty; getResponse then fills
                    // subUserData and the spinner.
                    if(subUserData.size()==0){
                        try{
                            api_tag="getUsers";
                            UserAPIMethod.ListUser(0.0,AppGlobal.userData.UserId,2,apiDataInterface);
                        }catch (Exception e){
                            AppUtilities.showErrorDialog(getActivity(),e);
                        }
                    }else{
                        // Cached users give labels in subUserData order, keeping spinner positions
                        // aligned with the list.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfskulist_user_selector.setAdapter(adapter);
                        cmfskulist_user_selector.setPositiveButton("OK");
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);
                    }
                    // Both cases clear the old listing; the sub-user adapter is attached only when
                    // getResponse handles the next SKU reply.
                    skuListData.clear();
                    cmf_adapter=new SKUListAdapter(skuListData,getActivity(),taskEventInteface);
                    LinearLayoutManager verticalLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                }

            }});


        // The initial spinner holds only the signed-in user's label, written as Name[Code] with no
        // space.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, new String[]{AppGlobal.userData.UserName+"["+AppGlobal.userData.UserCode+"]"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cmfskulist_user_selector.setAdapter(adapter);
        cmfskulist_user_selector.setPositiveButton("OK");
        // Pull-to-refresh calls onRefresh, which only hides the indicator.
        cmf_skulist_swipe_container.setOnRefreshListener(this);
        cmf_skulist_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor( R.color.red));
        // Posted to the container's message queue so the first load runs after the view has been
        // attached rather than inside onCreateView.
        cmf_skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                cmf_skulist_swipe_container.setRefreshing(true);
                api_tag="getdetails";
                try {
                    // The first load in own mode sends the account's UserType, not the fixed 1
                    // that searchSKU sends.
                    if(cmf_skufor_radiogrp.getCheckedRadioButtonId()==R.id.cmf_skuforcmf_btn){
                        SKUApiMethod.skuDetailsLIst(AppGlobal.userData.UserType, AppGlobal.userData.UserId, apiDataInterface);
                    }else{
                        SKUApiMethod.skuDetailsLIst(2,csfID,apiDataInterface);
                    }
                }catch (Exception e){
                    AppUtilities.showErrorDialog(getActivity(),e);
                }
            }
        });
    }


    @Override
    public void getResponse(String response) {
        // Any reply containing the text "Error: " is shown as it is and never parsed.
        if (response.contains("Error: ")) {
            cmf_skulist_swipe_container.setRefreshing(false);
            cmf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply must be a JSON array and only its first object is read; a parse
                // failure lands in the catch blocks, which stop the indicator and show the error.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getdetails")) {
                        // Status "F" shows the server's Description and leaves the current list as
                        // it was.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            skuListData.clear();
                            JSONArray skuList = main_obj.getJSONArray("Data");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // If any field in the full read throws, the row is read again with
                                // minfee and fidcost set to 0.0; for example a row without
                                // "minfee" but with fidcost 5.0 is stored with both at 0.0. If the
                                // retry also throws, the whole reply falls to the outer catch,
                                // keeping the rows already added.
                                try {
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"),
                                            obj.getDouble("topinamount"), obj.getDouble("minfee"), obj.getDouble("csfmargin"), obj.getDouble("fidcost"),
                                            obj.getString("skutype"), obj.getString("verify_yn")));
                                }catch (JSONException e1){
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"),
                                            obj.getDouble("topinamount"), 0.0, obj.getDouble("csfmargin"), 0.0,
                                            obj.getString("skutype"), obj.getString("verify_yn")));
                                }
                            }

                            // Adapter type follows the radio state when the reply arrives, not
                            // when the request was sent.
                            if(cmf_skufor_radiogrp.getCheckedRadioButtonId()==R.id.cmf_skuforcmf_btn){
                                cmf_adapter=new SKUListAdapter(skuListData,getActivity(),this);
                                LinearLayoutManager verticalLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                cmf_skulist_recycle.setAdapter(cmf_adapter);
                            }else if(cmf_skufor_radiogrp.getCheckedRadioButtonId()==R.id.cmf_skuforcsf_btn){
                                csf_adapter=new CMFSkuList(skuListData,getActivity(),this);
                                LinearLayoutManager verticalLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                cmf_skulist_recycle.setAdapter(csf_adapter);
                            }

                            // One-shot pre-draw listener that removes itself first, so the fade
                            // runs once per reply before the new rows are drawn. Each visible
                            // child fades in over 700 ms, delayed 50 ms per index, so the fourth
                            // row (i = 3) starts at 150 ms. Returning true lets the frame draw.
                            cmf_skulist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            cmf_skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < cmf_skulist_recycle.getChildCount(); i++) {
                                                View v = cmf_skulist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        // start effect when view load
                                                        .start();
                                            }
                                            return true;
                                        }
                                    });
                        }
                        // Runs after both Status outcomes, so the indicator stops even on an "F"
                        // reply.
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);
                    }else if (api_tag.equals("getUsers") && !main_obj.has("Status")) {
                        // User replies use lower-case keys; status "0" shows the description and
                        // keeps the existing list.
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // Placeholder at index 0 with user id 0, so picking it sets csfID back
                            // to 0. With two users returned, the spinner shows three labels and
                            // position 2 maps to the second user.
                            subUserData.add(new SubUserData(0, 0,"----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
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
                }else {
                    // An empty array ends loading with a not-found message.
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            }catch (JSONException e1) {
                cmf_skulist_swipe_container.setRefreshing(false);
                cmf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e1);
            }catch (Exception e1) {
                cmf_skulist_swipe_container.setRefreshing(false);
                cmf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e1);
            }
        }}


    /**
     * Builds labels in list order so spinner position i matches subUserData index i; an empty list
     * gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
       String[] string_array=new String[array.size()];
        for (int i=0;i<array.size();i++){
            string_array[i]=array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    @Override
    public void getEvent(String tag, int position) {
        // position indexes skuListData, the list handed to the row adapters.
        if(tag.equals("addSKU")){
            Fragment frag=new SKURequestFrag();
            Bundle bundle=new Bundle();
            bundle.putInt("skuTypeID",skuListData.get(position).getSkutypeid());
            bundle.putString("skuType",skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee",skuListData.get(position).getSkufee());
            bundle.putDouble("availUnit",skuListData.get(position).getUnits());
            // csfID 0 marks a self request labelled with the own name as Name [Code]; otherwise
            // the sub-user id and its spinner label are passed on.
            if(csfID==0){
                bundle.putString("SelfRequest","Y");
                bundle.putString("csfusername",AppGlobal.userData.UserName+" ["+AppGlobal.userData.UserCode+"]");
            }else{
                bundle.putString("SelfRequest","N");
                bundle.putInt("CsfId",csfID);
                bundle.putString("csfusername",csfusername);
            }
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces cmf_container and adds to the back stack under this class name, so Back
            // returns to this list.
            transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFSkuListFrag.class.getName());
            transaction.commit();
        }else if(tag.equals("editSKU")){
            // Editing works only for a chosen sub-user; with csfID 0 the tap does nothing. Minfee
            // comes from the row and is 0.0 if it was missing from the reply.
            if(csfID!=0){
                Fragment frag=new CmfSkuEditFrag();
                Bundle bundle=new Bundle();
                bundle.putInt("skuTypeID",skuListData.get(position).getSkutypeid());
                bundle.putString("skuType",skuListData.get(position).getSkutype());
                bundle.putDouble("skuFee",skuListData.get(position).getSkufee());
                bundle.putDouble("Minfee",skuListData.get(position).getMinfee());
                bundle.putDouble("availUnit",skuListData.get(position).getUnits());
                bundle.putInt("CsfId",csfID);
                bundle.putString("csfusername",csfusername);
                frag.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFSkuListFrag.class.getName());
                transaction.commit();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe gesture only hides the indicator; no request is sent.
        cmf_skulist_swipe_container.setRefreshing(false);
    }
}
