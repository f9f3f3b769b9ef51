/*
 * Shows a refreshable list of SKU entries for the signed-in user and lets them add or edit an
 * entry through SKURequestFrag; user type 1 can also pick a sub user from a searchable spinner.
 * hitAPI wires the spinner, search bar and swipe colours, then posts the first SKU request, and
 * searchSKU and pull-to-refresh repeat that request for csfID, or for the user's own id when csfID
 * is 0. Both server calls answer through getResponse, which reads api_tag to tell the SKU reply
 * from the sub-user reply, so api_tag has to be set before each request. For user type 1, the
 * first SKU reply chains the sub-user request while subUserData is still empty. Taps on rows
 * arrive at getEvent with a position that indexes skuListData.
 */
package com.smart.pay.csfpackage.fragment;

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
import com.smart.pay.csfpackage.adapter.SKUListAdapter;
import com.smart.pay.csfpackage.modeldata.SKUListData;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.fragments.HomeFrag;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkuListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener,TaskEventInteface{
    @BindView(R.id.csf_skulist_process_screen)LinearLayout csf_skulist_process_screen;
    @BindView(R.id.skulist_searchlay)LinearLayout skulist_searchlay;
    @BindView(R.id.skulist_csf_selector)SearchableSpinner skulist_csf_selector;
    @BindView(R.id.skulist_searchbtn)RelativeLayout skulist_searchbtn;
    @BindView(R.id.skulist_swipe_container)SwipeRefreshLayout skulist_swipe_container;
    @BindView(R.id.skulist_recycle)RecyclerView skulist_recycle;
    private View Mroot;
    private SKUListAdapter adapter;
    /**
     * Names the reply getResponse should parse, "getdetails" or "getUsers"; since one field is
     * shared, a reply is always parsed by the tag of the most recent request.
     */
    String api_tag = "";
    private ApiDataInterface apiDataInterface;
    /**
     * Display name of the selected sub user, passed to SKURequestFrag when csfID is not 0.
     */
    String csfusername = "";
    /**
     * Spinner entries in display order; index 0 is the "----Self----" entry with user id 0, so a
     * spinner position maps straight to an element. It stays empty until the sub-user reply
     * arrives, and that emptiness is what triggers the request.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Rows shown by the adapter; getEvent reads the row at the position it receives.
     */
    private ArrayList<SKUListData> skuListData = new ArrayList<>();
    /**
     * 0 means the user's own records; any other value is the id of the selected sub user.
     */
    private int csfID = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not taken from container.
        Mroot = inflater.inflate(R.layout.fragment_skulist, null);

        ButterKnife.bind(this, Mroot);

        // Kept as a field so the posted runnable and searchSKU can pass this fragment as the reply
        // callback.
        apiDataInterface = this;
        // Data is loaded only when isUserSessionExpire returns true; otherwise the view is
        // returned with no listeners set and no request sent.
        if (AppUtilities.isUserSessionExpire(getActivity())){
            try {

                hitAPI();
            }catch (Exception ex){
                AppUtilities.showErrorDialog(getActivity(),ex);
            }
        }

        return Mroot;
    }

    @OnClick(R.id.skulist_searchbtn)
    void searchSKU(){
        // csfID 0 (nothing picked, or the Self entry at index 0) queries the user's own id; any
        // other value queries the selected sub user. Only user types 1 and 2 send a request.
        if (csfID == 0) {
            skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {

                if (AppGlobal.userData.UserType == 1) {
                    SKUApiMethod.skuDetailsLIst(1, AppGlobal.userData.UserId, apiDataInterface);
                }  else if (AppGlobal.userData.UserType == 2) {
                    SKUApiMethod.skuDetailsLIst(2, AppGlobal.userData.UserId, apiDataInterface);
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }else {
            skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {

                if (AppGlobal.userData.UserType == 1) {
                    SKUApiMethod.skuDetailsLIst(1, csfID, apiDataInterface);
                }  else if (AppGlobal.userData.UserType == 2) {
                    SKUApiMethod.skuDetailsLIst(2, csfID, apiDataInterface);
                }
            } catch (Exception ex) {
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }

    }

    private void hitAPI() throws Exception {
        // A recreated view has an empty spinner, so the sub users are fetched again and the
        // selection starts from self.
        subUserData.clear();
        csfID = 0;
        csfusername = "";
        // Position i indexes subUserData because changeArray built the spinner items from it in
        // order; picking position 0 puts csfID back to 0, meaning self.
        skulist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                csfID = subUserData.get(i).getUserid();
                csfusername = subUserData.get(i).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only user type 1 gets the sub-user search bar; type 2 always lists its own SKUs.
        if (AppGlobal.userData.UserType == 2) {
            skulist_searchlay.setVisibility(View.GONE);
        }else if (AppGlobal.userData.UserType == 1)
            skulist_searchlay.setVisibility(View.VISIBLE);

        //SwipeRefreshLayout
        skulist_swipe_container.setOnRefreshListener(this);
        skulist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        //Fetching data from server
        skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {


                // Runs from the view's message queue, so the refresh indicator and first request
                // come after the view is attached rather than inside onCreateView.
                skulist_swipe_container.setRefreshing(true);
                api_tag = "getdetails";
                try {
                    // Unlike searchSKU, this passes UserType through unchanged and uses the user's
                    // own id, since csfID was just reset.
                    SKUApiMethod.skuDetailsLIst(AppGlobal.userData.UserType, AppGlobal.userData.UserId, apiDataInterface);

                } catch (Exception ex) {
                    AppUtilities.showErrorDialog(getActivity(), ex);
                }

            }
        });
    }

    @Override
    public void getResponse(String response) {
        // Replies containing "Error: " are shown as a message without any JSON parsing.
        if (response.contains("Error: ")){
            skulist_swipe_container.setRefreshing(false);
            csf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(),response);
        }else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object of the reply array is read; an empty array goes to the
                // "Data Couldn't found!!!" branch.
                if(parent_array.length() != 0 ){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getdetails")) {
                        // Status "F" shows the server description and keeps the current list, but
                        // still reaches the sub-user check below.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("Description").toString());
                        }else {
                            // Cleared before refilling so a refresh replaces the rows rather than
                            // appending to them.
                            skuListData.clear();
                            JSONArray skuList = main_obj.getJSONArray("Data");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                try {
                                skuListData.add(new SKUListData(obj.getInt("skutypeid"),obj.getInt("units"),obj.getDouble("skufee"),obj.getDouble("topinamount"),obj.getDouble("minfee"),obj.getDouble("csfmargin"),obj.getDouble("fidcost"),obj.getString("skutype"),obj.getString("verify_yn")));

                                }catch (org.json.JSONException je){
                                    // A row the first attempt could not read, for example one
                                    // lacking minfee or fidcost, is retried with 0.00 for those
                                    // two. If another field is also missing, the exception reaches
                                    // the outer catch, which stops the spinner and shows the
                                    // error.
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"),obj.getInt("units"),obj.getDouble("skufee"),obj.getDouble("topinamount"),0.00,obj.getDouble("csfmargin"),0.00,obj.getString("skutype"),obj.getString("verify_yn")));
                                }
                            }

                            // A new adapter is built on each reply, with this fragment as the
                            // listener that receives addSKU and editSKU events.
                            adapter = new SKUListAdapter(skuListData, getActivity(),this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            skulist_recycle.setLayoutManager(verticalLayoutManager);
                            skulist_recycle.setAdapter(adapter);

                            //Animation of recycle
                            skulist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // Removed first so the fade runs only on the first draw after
                                    // this reply, not on every frame.
                                    skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    // Each visible child fades in over 700 ms, starting 50 ms
                                    // after the previous one; for example the fourth child (i = 3)
                                    // starts at 150 ms.
                                    for (int i = 0; i < skulist_recycle.getChildCount(); i++) {
                                        View v = skulist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }

                                    // Returning true lets this draw proceed.
                                    return true;
                                }
                            });

                        }
                        // For user type 1, sub users are fetched once, chained after this SKU
                        // reply, and the spinner stays on until that reply ends it. Once
                        // subUserData holds entries, later refreshes end here instead.
                        if (AppGlobal.userData.UserType == 1 && subUserData.size()==0){
                            api_tag = "getUsers";
                            UserAPIMethod.ListUser(0.00,AppGlobal.userData.UserId,2,this);
                        }else {
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    } else if(api_tag.equals("getUsers")){

                        // This reply uses lowercase "status" and "description" keys, and "0" marks
                        // failure.
                        if (main_obj.get("status").toString().equals("0")){
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),main_obj.get("description").toString());

                        }else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // Self entry at index 0 with user id 0, so choosing it sends requests
                            // for the user's own id.
                            subUserData.add(new SubUserData(0,0,"----Self----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"),obj.getInt("usertype"),obj.getString("usernamewithcode")));
                            }

                            // Labels come from changeArray in the same order as subUserData, which
                            // keeps spinner positions and list indices aligned.
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                    getActivity(), android.R.layout.simple_spinner_dropdown_item,changeArray(subUserData));
                            adapter
                                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            skulist_csf_selector.setAdapter(adapter);
                            // Sets the label of the confirm button in the SearchableSpinner
                            // dialog.
                            skulist_csf_selector.setPositiveButton("OK");
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    }
                }else {
                    skulist_swipe_container.setRefreshing(false);
                    csf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Both catch branches end the same way: the spinner and processing screen are
                // hidden and the error is shown.
                skulist_swipe_container.setRefreshing(false);
                csf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            } catch (Exception e) {
                skulist_swipe_container.setRefreshing(false);
                csf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }
    /**
     * Maps each sub user to its usernamewithcode label in the same order; an empty list gives an
     * empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array){
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size();i++){
            string_array[i] = array.get(i).getUsernamewithcode();
        }

        return string_array;
    }

    /**
     * Pull-to-refresh repeats searchSKU for the selected sub-user, or for self. The reply goes
     * through the "getdetails" branch.
     */
    @Override
    public void onRefresh() {
        searchSKU();
    }

    @Override
    public void getEvent(String tag,int position) {
        // addSKU works for self or a sub user. With csfID 0 the request is marked SelfRequest "Y"
        // and labelled "UserName [UserCode]" from the user's own data; otherwise it is marked "N"
        // and carries the sub user's id and name.
        if (tag.equals("addSKU")){
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("skuTypeID",skuListData.get(position).getSkutypeid());
            bundle.putString("skuType",skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee",skuListData.get(position).getSkufee());
            bundle.putDouble("availUnit",skuListData.get(position).getUnits());
            if (csfID == 0){
                bundle.putString("SelfRequest","Y");
                bundle.putString("csfusername",AppGlobal.userData.UserName+" ["+AppGlobal.userData.UserCode+"]");
            }else {
                bundle.putString("SelfRequest","N");
                bundle.putInt("CsfId",csfID);
                bundle.putString("csfusername",csfusername);
            }
            frag.setArguments(bundle);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces the content of csf_container and adds the transaction to the back stack
            // under HomeFrag's class name, so Back returns to this list.
            transaction.replace(R.id.csf_container,frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }else if (tag.equals("editSKU")&&csfID != 0){
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("skuTypeID",skuListData.get(position).getSkutypeid());
            bundle.putString("skuType",skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee",skuListData.get(position).getSkufee());
            bundle.putDouble("Minfee",skuListData.get(position).getMinfee());
            bundle.putInt("CsfId",csfID);
            bundle.putString("csfusername",csfusername);
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.csf_container,frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }
    }
}
