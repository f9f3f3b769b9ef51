/*
 * Shows a list of SKU rows fetched from the server and lets the user open a request screen for one
 * row. onCreateView binds the views and, when isUserSessionExpire returns true, hitAPI wires the
 * user spinner and the refresh control and posts the first list request; searchSKU and
 * pull-to-refresh repeat that request for the user held in csfID. Every reply arrives in
 * getResponse, which uses api_tag to tell a list reply from a user-list reply. For UserType 1, a
 * list reply that comes while no users are loaded yet chains the user-list request that fills the
 * spinner. Row events reach getEvent, which packs the chosen row into a Bundle for SKURequestFrag.
 */
package com.alvatra.vision.csfpackage.fragment;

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

import com.alvatra.vision.R;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.SKUApiMethod;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.csfpackage.adapter.SKUListAdapter;
import com.alvatra.vision.csfpackage.modeldata.SKUListData;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.alvatra.vision.fragments.HomeFrag;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.alvatra.vision.applibrary.AppGlobal.userData;
import static com.alvatra.vision.applibrary.AppUtilities.isUserSessionExpire;

/**
 * Acts as its own API callback (getResponse), refresh listener (onRefresh) and row-event handler
 * for the adapter (getEvent).
 */
public class SkuListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    private View Mroot;

    @BindView(R.id.csf_skulist_process_screen)
    LinearLayout csf_skulist_process_screen;

    @BindView(R.id.skulist_searchlay)
    LinearLayout skulist_searchlay;
    @BindView(R.id.skulist_csf_selector)
    SearchableSpinner skulist_csf_selector;
    @BindView(R.id.skulist_searchbtn)
    RelativeLayout skulist_searchbtn;
    @BindView(R.id.skulist_swipe_container)
    SwipeRefreshLayout skulist_swipe_container;
    @BindView(R.id.skulist_recycle)
    RecyclerView skulist_recycle;

    /**
     * Names the request in flight so getResponse knows how to parse the reply; it must be set to
     * "getdetails" or "getUsers" before each request is sent.
     */
    String api_tag = "";
    /**
     * Display name of the user picked in the spinner, passed on as "csfusername" whenever csfID is
     * not 0.
     */
    String csfusername = "";

    private SKUListAdapter adapter;
    private ApiDataInterface apiDataInterface;

    /**
     * Spinner entries in spinner order: index 0 is the "----Self----" entry with user id 0, so a
     * spinner position is also an index here.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Rows shown in the RecyclerView; getEvent reads the row at the adapter position, so this list
     * must match what the adapter holds.
     */
    private ArrayList<SKUListData> skuListData = new ArrayList<>();

    /**
     * User id picked in the spinner; 0, the default before any pick, means the signed-in user's
     * own list.
     */
    private int csfID = 0;

    /**
     * Inflates with a null parent, binds the annotated fields, then returns the root view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_skulist, null);
        ButterKnife.bind(this, Mroot);

        // Stored so request calls made inside anonymous classes, such as the posted Runnable, can
        // pass this fragment as the callback.
        apiDataInterface = this;

        // Loading only starts when isUserSessionExpire(getActivity()) returns true; otherwise the
        // bound view is returned with an empty list.
        if (isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }

        return Mroot;
    }


    /**
     * Picks whose list to fetch: with csfID 0 the signed-in user's UserId, else the picked id,
     * while the first argument follows UserType; e.g. a UserType 1 user who picked id 57 sends
     * skuDetailsLIst(1, 57, ...). A request is only sent for UserType 1 or 2.
     */
    @OnClick({R.id.skulist_searchbtn})
    void searchSKU() {
        if (csfID == 0) {
            skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {
                if (userData.UserType == 1) {
                    SKUApiMethod.skuDetailsLIst(1, userData.UserId,
                            apiDataInterface);
                } else if (userData.UserType == 2) {
                    SKUApiMethod.skuDetailsLIst(2, userData.UserId,
                            apiDataInterface);
                }
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }else {
            skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {
                if (userData.UserType == 1) {
                    SKUApiMethod.skuDetailsLIst(1, csfID,
                            apiDataInterface);
                } else if (userData.UserType == 2) {
                    SKUApiMethod.skuDetailsLIst(2, csfID,
                            apiDataInterface);
                }
            }catch (Exception e){
                AppUtilities.showErrorDialog(getActivity(),e);
            }
        }
    }


    /**
     * Must run after binding since it touches the bound views; it only sets listeners and colors
     * and queues the first load.
     */
    private void hitAPI() throws Exception {
        skulist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position maps straight into subUserData because changeArray built the spinner
                // entries from it in the same order.
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Only UserType 1 sees the user picker; UserType 2 always loads its own list.
        if (userData.UserType == 2) {
            skulist_searchlay.setVisibility(View.GONE);
        } else if (userData.UserType == 1) {
            skulist_searchlay.setVisibility(View.VISIBLE);
        }

        skulist_swipe_container.setOnRefreshListener(this);
        skulist_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posted to the view's queue so the refresh indicator is turned on once the view is
        // attached; the first load always uses the signed-in user's UserType and UserId.
        skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                skulist_swipe_container.setRefreshing(true);
                api_tag = "getdetails";
                try {
                    SKUApiMethod.skuDetailsLIst(userData.UserType, userData.UserId,
                            apiDataInterface);
                }catch (Exception e){
                    AppUtilities.showErrorDialog(getActivity(),e);
                }
            }
        });
    }


    /**
     * A reply containing "Error: " is shown as a message; any other reply must be a JSON array
     * whose first object holds the result, read according to api_tag. Any exception while parsing
     * hides the progress views and shows an error dialog.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            skulist_swipe_container.setRefreshing(false);
            csf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getdetails")) {
                        // A status of "F" shows the Description but still falls through to the
                        // user-list step below.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Cleared before the refill so a repeated search replaces rows instead
                            // of adding to them.
                            skuListData.clear();
                            JSONArray skuList = main_obj.getJSONArray("Data");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                // If "minfee" or "fidcost" is missing, getDouble throws and the
                                // row is added again with 0.00 for both; a missing field of
                                // another kind throws again and reaches the outer catch.
                                try {
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"), obj.getDouble("topinamount"), obj.getDouble("minfee"), obj.getDouble("csfmargin"), obj.getDouble("fidcost"), obj.getString("skutype"), obj.getString("verify_yn")));
                                }catch (JSONException je){
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"), obj.getDouble("topinamount"), 0.00, obj.getDouble("csfmargin"), 0.00, obj.getString("skutype"), obj.getString("verify_yn")));
                                }
                            }

                            // A new adapter is made on each reply, with this fragment as its event
                            // handler.
                            adapter = new SKUListAdapter(skuListData, getActivity(), this);

                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            skulist_recycle.setLayoutManager(verticalLayoutManager);
                            skulist_recycle.setAdapter(adapter);

                            // Runs once, just before the first draw with the new adapter, when the
                            // rows exist as children; the listener removes itself so later redraws
                            // don't replay the fade.
                            skulist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < skulist_recycle.getChildCount(); i++) {
                                                View v = skulist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                // Rows fade in one after another: child 2 waits 100
                                                // ms, then takes 700 ms, so it is fully shown at 800
                                                // ms.
                                                v.animate().alpha(1.0f)
                                                        .setDuration(700)
                                                        .setStartDelay(i * 50)
                                                        .start();
                                            }

                                            return true;
                                        }
                                    });
                        }

                        // For UserType 1 the user list is fetched right after a list reply while
                        // subUserData is still empty, and the refresh indicator stays on until
                        // that reply arrives; once it is filled, later searches stop here.
                        if (userData.UserType == 1 && subUserData.size() == 0) {
                            api_tag = "getUsers";
                            UserAPIMethod.ListUser(0.0, userData.UserId, 2, this);
                        } else {
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getUsers")) {
                        // This reply uses a lowercase "status" field, where "0" means failure.
                        if (main_obj.get("status").toString().equals("0")) {
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // Index 0 is the self entry with id 0, so choosing it sets csfID back
                            // to 0 in onItemSelected.
                            subUserData.add(new SubUserData(0, 0, "----Self----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }

                            // Uses the names from changeArray, so spinner positions line up with
                            // subUserData.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            skulist_csf_selector.setAdapter(adapter);
                            skulist_csf_selector.setPositiveButton("OK");

                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty array shows the not-found message and leaves the current rows as
                    // they are.
                    skulist_swipe_container.setRefreshing(false);
                    csf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                skulist_swipe_container.setRefreshing(false);
                csf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                skulist_swipe_container.setRefreshing(false);
                csf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Copies each entry's usernamewithcode in list order; an empty list gives an empty array.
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
        // Pull-to-refresh sends the same request as the search, for the selected user.
        searchSKU();
    }

    /**
     * tag comes from the row adapter and position indexes skuListData, so it must be a position in
     * the list the adapter was built from.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("addSKU")) {
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
            bundle.putString("skuType", skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee", skuListData.get(position).getSkufee());
            // units is read as an int but put as a double under "availUnit".
            bundle.putDouble("availUnit", skuListData.get(position).getUnits());
            // With csfID 0 the request is for the signed-in user, labelled "UserName [UserCode]";
            // otherwise the picked user's id and name go along.
            if (csfID == 0){
                bundle.putString("SelfRequest","Y");
                bundle.putString("csfusername", userData.UserName + " [" + userData.UserCode + "]");
            }else {
                bundle.putString("SelfRequest","N");
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
            }

            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces whatever is in csf_container and adds the change to the back stack, so Back
            // returns to this list.
            transaction.replace(R.id.csf_container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        } else if (tag.equals("editSKU")) {
            // Editing needs another user picked; with the self entry (csfID 0) the event is
            // ignored.
            if (csfID != 0){
                Fragment frag = new SKURequestFrag();
                Bundle bundle = new Bundle();
                bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
                bundle.putString("skuType", skuListData.get(position).getSkutype());
                bundle.putDouble("skuFee", skuListData.get(position).getSkufee());
                bundle.putDouble("Minfee", skuListData.get(position).getMinfee());
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
                frag.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.csf_container, frag).addToBackStack(HomeFrag.class.getName());
                transaction.commit();
            }
        }
    }
}
