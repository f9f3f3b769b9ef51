/*
 * Shows the SKU list either for the signed-in user or for a sub-user picked from a searchable
 * spinner, and opens request or edit screens from the rows. onCreateView binds the views and, when
 * the session check returns true, hitAPI installs the listeners and posts the first details
 * request. Requests go through SKUApiMethod or UserAPIMethod with this fragment as the callback.
 * getResponse picks a parser from the shared api_tag and rebuilds the adapter over the shared
 * skuListData. Row taps come back through getEvent, which reads the same list by position; csfID
 * and csfusername carry the spinner choice into searches and into the next screen.
 */
package com.nordalio.xpresso.cmfpackage.fragments;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.SKUApiMethod;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.cmfpackage.adapters.CMFSkuList;
import com.nordalio.xpresso.csfpackage.adapter.SKUListAdapter;
import com.nordalio.xpresso.csfpackage.fragment.SKURequestFrag;
import com.nordalio.xpresso.csfpackage.modeldata.SKUListData;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callbacks: ApiDataInterface delivers API replies to getResponse,
 * TaskEventInteface delivers row taps to getEvent, and OnRefreshListener delivers the pull gesture
 * to onRefresh.
 */
public class CMFSkuListFrag extends Fragment implements ApiDataInterface,TaskEventInteface,SwipeRefreshLayout.OnRefreshListener{

    /**
     * Both hold this fragment once onCreateView has run, before hitAPI can issue any request; they
     * are handed to API calls and adapters so that replies and row events come back here.
     */
    private ApiDataInterface apiDataInterface;
    private TaskEventInteface taskEventInteface;
    private View Mroot;
    /**
     * api_tag is set just before each request, and getResponse reads it to decide how to parse the
     * reply. Only one tag is held, so a reply is matched to whichever request was issued last. An
     * SKU reply that arrives under "getUsers" carries "Status" and is skipped.
     */
    String api_tag = "",cmf_tag = "",csfusername = "";
    /**
     * Used for the signed-in user's rows, while csf_adapter (a CMFSkuList) shows sub-user rows;
     * both are built over skuListData.
     */
    private SKUListAdapter cmf_adapter;
    private CMFSkuList csf_adapter;
    /**
     * Cached sub-user list, kept across radio switches so users are fetched only while it is
     * empty. Index 0 is the placeholder with user id 0, and the spinner entries follow the same
     * order, so a spinner position is also an index into this list.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Rows currently shown. Each successful details reply clears and refills it in place, and each
     * radio switch clears it. getEvent reads rows from it by the position a row reports.
     */
    private ArrayList<SKUListData> skuListData = new ArrayList<>();
    /**
     * These fields are assigned directly by the generated CMFSkuListFrag_ViewBinding, so they must
     * not be private.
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
     * Selected sub-user id. A value of 0 means the signed-in user's own list: either own mode is
     * checked or the placeholder entry is selected. It picks the request type in searchSKU and the
     * bundle content in getEvent.
     */
    private int csfID = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_cmf_skulist, null);
        ButterKnife.bind(this,Mroot);
        apiDataInterface = this;
        taskEventInteface = this;
        // The listeners, the spinner content and the first request are set up only when this check
        // returns true; otherwise the views are bound but nothing is wired to them.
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
     * Handles the search button. With csfID 0 in own mode it requests type 1 for the user's own
     * id, and with csfID 0 in sub-user mode it sends nothing. Any other case, such as csfID 57
     * after a sub-user is picked, requests type 2 for that id.
     */
    @OnClick(R.id.cmf_skulist_searchbtn)
    void searchSKU(){
        if(csfID == 0 && cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn) {
            // The indicator is stopped again in getResponse once the reply has been handled.
            cmf_skulist_swipe_container.setRefreshing(true);
            try {
                api_tag = "getdetails";
                SKUApiMethod.skuDetailsLIst(1, AppGlobal.userData.UserId,apiDataInterface);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }else if(csfID == 0 && cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn){
            // Shows the placeholder text as a prompt. Nothing is shown until the user list has
            // loaded.
            if(!subUserData.isEmpty())
                AppUtilities.showMessageDialog(getActivity(),subUserData.get(0).getUsernamewithcode());
        }else {
            cmf_skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {
                SKUApiMethod.skuDetailsLIst(2,csfID,apiDataInterface);
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }


    private void hitAPI() throws Exception {

        // Maps the spinner position back into subUserData. In own mode the single entry always
        // resets csfID to 0. In sub-user mode, position 0 is the placeholder with id 0, so picking
        // it makes searchSKU show the prompt instead of sending a request. Selections made before
        // the users have loaded are ignored.
        cmfskulist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn){
                    csfID = 0;
                    csfusername = AppGlobal.userData.UserName;
                }else if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn && !subUserData.isEmpty()){
                    csfID = subUserData.get(position).getUserid();
                    csfusername = subUserData.get(position).getUsernamewithcode();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Every switch clears the shown rows and installs an adapter over the empty list, so rows
        // from one mode never stay visible under the other.
        cmf_skufor_radiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Replies to requests made before the switch are ignored.
                api_tag = "";
                if (checkedId == R.id.cmf_skuforcmf_btn) {
                    // Own mode has one spinner entry: the user's name followed by the code in
                    // brackets, with no space between them.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                            new String[]{AppGlobal.userData.UserName +"["+ AppGlobal.userData.UserCode +"]"});
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmfskulist_user_selector.setAdapter(adapter);
                    cmfskulist_user_selector.setPositiveButton("OK");
                    skuListData.clear();
                    cmf_adapter = new SKUListAdapter(skuListData,getActivity(),taskEventInteface);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                } else if (checkedId == R.id.cmf_skuforcsf_btn) {
                    // Users are fetched only while the cache is empty. Later switches refill the
                    // spinner from the cached list without a request.
                    if(subUserData.size() == 0){
                        try {
                            // The reply is parsed by the getUsers branch of getResponse, which
                            // fills subUserData and rebuilds the spinner.
                            api_tag = "getUsers";
                            UserAPIMethod.ListUser(0.0,AppGlobal.userData.UserId,2,apiDataInterface);
                        } catch (Exception e) {
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    } else {
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                                changeArray(subUserData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmfskulist_user_selector.setAdapter(adapter);
                        cmfskulist_user_selector.setPositiveButton("OK");
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);
                    }
                    // This runs whether or not the user request was sent, so the list stays empty
                    // while the users load.
                    skuListData.clear();
                    cmf_adapter = new SKUListAdapter(skuListData,getActivity(),taskEventInteface);
                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                }
            }
        });


        // Initial spinner content, matching own mode, so the spinner has an entry before the radio
        // group is ever switched.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                new String[]{AppGlobal.userData.UserName +"["+ AppGlobal.userData.UserCode +"]"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cmfskulist_user_selector.setAdapter(adapter);
        cmfskulist_user_selector.setPositiveButton("OK");

        // A pull gesture only calls onRefresh, which hides the indicator again.
        cmf_skulist_swipe_container.setOnRefreshListener(this);
        cmf_skulist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),getActivity().getResources().getColor(android.R.color.holo_orange_light),getActivity().getResources().getColor(R.color.colorAccent),getActivity().getResources().getColor(R.color.red));
        // Posted to the view's queue, so the first request and the indicator start only after the
        // view is attached. getResponse turns the indicator off.
        cmf_skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                cmf_skulist_swipe_container.setRefreshing(true);
                api_tag = "getdetails";
                try {
                    // Own mode passes the stored UserType as the request type; otherwise the
                    // request uses type 2 with the current csfID.
                    if(cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn)
                        SKUApiMethod.skuDetailsLIst(AppGlobal.userData.UserType,AppGlobal.userData.UserId,apiDataInterface);
                    else
                        SKUApiMethod.skuDetailsLIst(2,csfID,apiDataInterface);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });
    }

    /**
     * Called with each API reply. A reply containing "Error: " is shown as text without any
     * parsing. Any other reply must be a JSON array, and only its first object is read, by the
     * branch that api_tag names. A tag that matches no branch leaves the reply unused.
     */
    @Override
    public void getResponse(String response) {
        if(response.contains("Error: ")){
            cmf_skulist_swipe_container.setRefreshing(false);
            cmf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        } else {
                try {
                    JSONArray parent_array = new JSONArray(response);
                    // An empty array stops the indicator and reports that no data was found.
                    if (parent_array.length() != 0) {
                        JSONObject main_obj = parent_array.getJSONObject(0);
                        if (api_tag.equals("getdetails")) {
                            // A "Status" of "F" shows the server's Description and leaves the
                            // current rows untouched.
                            if (main_obj.get("Status").toString().equals("F")) {
                                AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            } else {
                                skuListData.clear();
                                JSONArray skuList = main_obj.getJSONArray("Data");
                                for (int i = 0; i < skuList.length(); i++) {
                                    JSONObject obj = skuList.getJSONObject(i);
                                    // A row missing minfee or fidcost, or holding a non-numeric
                                    // value there, is read again with both set to 0.0. If any
                                    // other field is missing, the retry throws as well and the
                                    // outer catch ends the parse, keeping the rows added so far.
                                    try {
                                        skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"), obj.getDouble("topinamount"), obj.getDouble("minfee"), obj.getDouble("csfmargin"), obj.getDouble("fidcost"), obj.getString("skutype"), obj.getString("verify_yn")));
                                    } catch (JSONException e) {
                                        skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"), obj.getDouble("topinamount"), 0.0, obj.getDouble("csfmargin"), 0.0,  obj.getString("skutype"), obj.getString("verify_yn")));
                                    }
                                }
                                // The adapter type follows the radio button checked when the reply
                                // arrives, not when the request was sent. With neither button
                                // checked, the list is filled but no new adapter is set.
                                if (cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcmf_btn) {
                                    cmf_adapter = new SKUListAdapter(skuListData, getActivity(), this);
                                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                    cmf_skulist_recycle.setAdapter(cmf_adapter);
                                } else if (cmf_skufor_radiogrp.getCheckedRadioButtonId() == R.id.cmf_skuforcsf_btn) {
                                    csf_adapter = new CMFSkuList(skuListData, getActivity(), this);
                                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    cmf_skulist_recycle.setLayoutManager(verticalLayoutManager);
                                    cmf_skulist_recycle.setAdapter(csf_adapter);
                                }
                                // One-shot fade-in. The listener removes itself on its first call.
                                // Each child present at that draw then starts transparent and
                                // fades in over 700 ms, delayed 50 ms per index, so child i = 3
                                // starts at 150 ms and is fully shown at 850 ms. Returning true
                                // lets that frame draw.
                                cmf_skulist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {
                                        cmf_skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);

                                        for (int i = 0; i < cmf_skulist_recycle.getChildCount(); i++) {
                                            View v = cmf_skulist_recycle.getChildAt(i);
                                            v.setAlpha(0.0f);
                                            v.animate().alpha(1.0f).setDuration(700).setStartDelay(i * 50).start();
                                        }

                                        return true;
                                    }
                                });
                            }
                            // Reached for both "F" and successful details replies, so the
                            // indicator stops either way.
                            cmf_skulist_swipe_container.setRefreshing(false);
                            cmf_skulist_process_screen.setVisibility(View.GONE);
                        } else if (api_tag.equals("getUsers") && !main_obj.has("Status")) {
                            if (main_obj.get("status").toString().equals("0")) {
                                AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                            } else {
                                JSONArray listArray = main_obj.getJSONArray("list");
                                subUserData.clear();
                                // The placeholder goes first so that spinner positions match list
                                // indexes. With three users the spinner shows four entries, and
                                // position 2 selects the second user.
                                subUserData.add(new SubUserData(0,0,"----Select----"));

                                for (int i = 0; i < listArray.length(); i++) {
                                    JSONObject obj = listArray.getJSONObject(i);
                                    subUserData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                                }
                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                                        changeArray(subUserData));
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                cmfskulist_user_selector.setAdapter(adapter);
                                cmfskulist_user_selector.setPositiveButton("OK");
                                cmf_skulist_swipe_container.setRefreshing(false);
                                cmf_skulist_process_screen.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        cmf_skulist_swipe_container.setRefreshing(false);
                        cmf_skulist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                    }
                } catch (JSONException e) {
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                } catch (Exception e) {
                    cmf_skulist_swipe_container.setRefreshing(false);
                    cmf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
        }
    }

    /**
     * Returns the display texts in list order, which is what lets the spinner listener use a
     * position as a subUserData index. An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array = new String[array.size()];
        for(int i=0; i < array.size();i++ ){
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * Receives row taps from either adapter, with position indexing skuListData. "addSKU" opens
     * SKURequestFrag, "editSKU" opens CmfSkuEditFrag, and any other tag is ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if(tag.equals("addSKU")) {
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("skuTypeID",skuListData.get(position).getSkutypeid());
            bundle.putString("skuType",skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee",skuListData.get(position).getSkufee());
            // Units are held as an int but passed as a double under "availUnit".
            bundle.putDouble("availUnit",skuListData.get(position).getUnits());
            // With csfID 0 the request is for the signed-in user, whose name is written with a
            // space before the bracketed code, unlike the spinner entry.
            if(csfID == 0) {
                bundle.putString("SelfRequest", "Y");
                bundle.putString("csfusername",AppGlobal.userData.UserName+" ["+AppGlobal.userData.UserCode+"]");
            }else{
                bundle.putString("SelfRequest", "N");
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
            }
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the content of cmf_container and adding a back-stack entry lets Back
            // return to this list.
            transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFSkuListFrag.class.getName());
            transaction.commit();
        } else if(tag.equals("editSKU")){
            // Editing works only for a selected sub-user; in own mode the tap does nothing.
            if(csfID != 0){
                Fragment frag = new CmfSkuEditFrag();
                Bundle bundle = new Bundle();
                bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
                bundle.putString("skuType", skuListData.get(position).getSkutype());
                bundle.putDouble("skuFee",skuListData.get(position).getSkufee());
                // Minfee is 0.0 for rows that went through the fallback parse in getResponse.
                bundle.putDouble("Minfee",skuListData.get(position).getMinfee());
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
     * Pull-to-refresh only hides the indicator again and reloads nothing; new data comes only from
     * the search button or a radio switch.
     */
    @Override
    public void onRefresh() {
        cmf_skulist_swipe_container.setRefreshing(false);
    }
}
