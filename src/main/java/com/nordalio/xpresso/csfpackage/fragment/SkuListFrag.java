/*
 * Shows a list of SKU entries in a RecyclerView. For UserType 1 it also fills a spinner with sub
 * users, so the list can be reloaded for the one picked. Every network reply comes back through
 * getResponse. It reads the shared api_tag field to tell a SKU-list reply from a user-list reply,
 * so each request sets the tag just before it is sent. After a SKU load, a UserType 1 user with no
 * sub users cached gets a user-list request chained on. Row taps arrive in getEvent, which opens
 * SKURequestFrag with values from the tapped row and the current selection held in csfID and
 * csfusername.
 */
package com.nordalio.xpresso.csfpackage.fragment;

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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.SKUApiMethod;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.csfpackage.adapter.SKUListAdapter;
import com.nordalio.xpresso.csfpackage.modeldata.SKUListData;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.nordalio.xpresso.fragments.HomeFrag;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkuListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    /**
     * Hidden on every path in getResponse that ends a request, whether it succeeds or fails.
     */
    @BindView(R.id.csf_skulist_process_screen)
    LinearLayout csf_skulist_process_screen;
    @BindView(R.id.skulist_searchlay)
    LinearLayout skulist_searchlay;
    @BindView(R.id.skulist_swipe_container)
    SwipeRefreshLayout skulist_swipe_container;
    @BindView(R.id.skulist_recycle)
    RecyclerView skulist_recycle;

    private View Mroot;
    /**
     * Holds "getdetails" or "getUsers" and tells getResponse how to parse the next reply; it stays
     * empty until the first request.
     */
    String api_tag = "";
    /**
     * Set to this fragment in onCreateView before any request, and passed to the API methods as
     * their reply callback.
     */
    private ApiDataInterface apiDataInterface;
    @BindView(R.id.skulist_searchbtn)
    RelativeLayout skulist_searchbtn;
    @BindView(R.id.skulist_csf_selector)
    SearchableSpinner skulist_csf_selector;
    /**
     * Label of the picked sub user, handed to SKURequestFrag only when csfID is not 0.
     */
    String csfusername = "";
    /**
     * Index 0 is the "----Self----" entry with userid 0, followed by one entry per listed user.
     * Spinner positions map straight onto this list because changeArray builds the labels in the
     * same order.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    /**
     * Row order matches the adapter, so getEvent can index this list by the tapped position.
     */
    private ArrayList<SKUListData> skuListData = new ArrayList<>();
    private SKUListAdapter adapter;
    /**
     * 0 means the logged-in user; any other value is the userid of the sub user picked in the
     * spinner.
     */
    private int csfID =0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_skulist, null);
        // Fields and the search click handler must be bound before hitAPI, because hitAPI uses the
        // bound views right away.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // hitAPI runs only when isUserSessionExpire returns true; otherwise the view is returned
        // with nothing loaded and no listeners set.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @OnClick(R.id.skulist_searchbtn)
    void searchSKU() {
        // Loads for the logged-in user while csfID is 0, otherwise for the picked sub user,
        // passing the user type first. For example, UserType 1 with userid 57 picked sends
        // skuDetailsLIst(1, 57, this). For any other UserType no request is sent.
        if(csfID == 0){
            skulist_swipe_container.setRefreshing(true);
            // The tag is set before the call so the reply is parsed as a SKU list.
            api_tag = "getdetails";
            try {
                if (AppGlobal.userData.UserType == 1) {
                    SKUApiMethod.skuDetailsLIst(1, AppGlobal.userData.UserId, apiDataInterface);
                } else if (AppGlobal.userData.UserType == 2) {
                    SKUApiMethod.skuDetailsLIst(2, AppGlobal.userData.UserId, apiDataInterface);
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }else {
            skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {
                if (AppGlobal.userData.UserType == 1) {
                    SKUApiMethod.skuDetailsLIst(1, csfID, apiDataInterface);
                } else if (AppGlobal.userData.UserType == 2) {
                    SKUApiMethod.skuDetailsLIst(2, csfID, apiDataInterface);
                }
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private void hitAPI() throws Exception{
        // A recreated view has an empty spinner, so the sub users are fetched again and the
        // selection starts from self.
        subUserData.clear();
        csfID = 0;
        csfusername = "";
        // The position indexes subUserData directly, which works because the spinner labels come
        // from changeArray in list order. Picking the Self entry sets csfID back to 0.
        skulist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                csfID = subUserData.get(position).getUserid();
                csfusername = subUserData.get(position).getUsernamewithcode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only UserType 1 sees the sub-user selector, so for UserType 2 csfID stays 0.
        if (AppGlobal.userData.UserType == 2) {
            skulist_searchlay.setVisibility(View.GONE);
        } else if (AppGlobal.userData.UserType == 1) {
            skulist_searchlay.setVisibility(View.VISIBLE);
        }

        skulist_swipe_container.setOnRefreshListener(this);
        skulist_swipe_container.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // The first load is posted to the view's queue, so the refresh indicator and the request
        // run once the container has been laid out.
        skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                skulist_swipe_container.setRefreshing(true);
                api_tag = "getdetails";
                try {
                    // Unlike searchSKU, this passes UserType through as it is and always loads for
                    // the logged-in user.
                    SKUApiMethod.skuDetailsLIst(AppGlobal.userData.UserType, AppGlobal.userData.UserId, apiDataInterface);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });
    }

    @Override
    public void getResponse(String response) {
        // Any reply that contains "Error: " anywhere counts as a failure and is shown to the user
        // as it is.
        if (response.contains("Error: ")) {
            skulist_swipe_container.setRefreshing(false);
            csf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // The reply must be a JSON array. Its first object carries Status, Description and
                // Data for the SKU list, or lower-case status, description and list for the user
                // list. An empty array shows the "not found" message.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getdetails")) {
                        // On "F" the description is shown and the rows already on screen stay. The
                        // check at 222 still runs afterwards, so the user-list request can still
                        // follow.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Cleared before refilling so that a reload replaces the rows rather
                            // than adding to them.
                            skuListData.clear();
                            JSONArray skuList = main_obj.getJSONArray("Data");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                try {
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"),
                                            obj.getInt("units"),
                                            obj.getDouble("skufee"),
                                            obj.getDouble("topinamount"),
                                            obj.getDouble("minfee"),
                                            obj.getDouble("csfmargin"),
                                            obj.getDouble("fidcost"),
                                            obj.getString("skutype"),
                                            obj.getString("verify_yn")));
                                }catch (JSONException e){
                                    // Reached when any of the nine fields fails to read. The retry
                                    // fills minfee and fidcost with 0.0. For example, a row with
                                    // no "fidcost" gets minfee 0.0 even if minfee was present. Any
                                    // other missing field throws again here, and the outer
                                    // JSONException handler catches it.
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"),
                                            obj.getInt("units"),
                                            obj.getDouble("skufee"),
                                            obj.getDouble("topinamount"),
                                            0.0,
                                            obj.getDouble("csfmargin"),
                                            0.0,
                                            obj.getString("skutype"),
                                            obj.getString("verify_yn")));
                                }
                            }

                            // A new adapter and layout manager are built on each load. Passing
                            // this lets row taps reach getEvent.
                            adapter = new SKUListAdapter(skuListData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            skulist_recycle.setLayoutManager(verticalLayoutManager);
                            skulist_recycle.setAdapter(adapter);

                            // Fades in the rows visible at the first draw. Each one starts
                            // transparent and fades in over 700 ms, starting 50 ms later per
                            // index, so the fourth row (i = 3) begins after 150 ms.
                            skulist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                    new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {

                                            // Remove after the first run so it doesn't fire forever
                                            skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                            for (int i = 0; i < skulist_recycle.getChildCount(); i++) {
                                                View v = skulist_recycle.getChildAt(i);
                                                v.setAlpha(0.0f);
                                                v.animate().alpha(1.0f).setDuration(700).setStartDelay(i * 50).start();
                                            }
                                            return true;
                                        }
                                    });
                        }

                        // hitAPI clears subUserData, so the user list is fetched once per view.
                        // Later refreshes skip it, because the list is no longer empty. The
                        // refresh indicator stays on until the user-list reply arrives.
                        if (AppGlobal.userData.UserType == 1 && subUserData.size()==0) {
                            api_tag = "getUsers";
                            UserAPIMethod.ListUser(0, AppGlobal.userData.UserId, 2, this);
                        } else {
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getUsers")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // The Self entry at index 0 carries userid 0, so picking it gives
                            // csfID 0, the same as the starting state.
                            subUserData.add(new SubUserData(0, 0, "----Self----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"),
                                        obj.getInt("usertype"),
                                        obj.getString("usernamewithcode")));
                            }

                            // This local adapter shadows the SKU adapter field, which is left
                            // unchanged.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                    getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            skulist_csf_selector.setAdapter(adapter);
                            skulist_csf_selector.setPositiveButton("OK");

                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    skulist_swipe_container.setRefreshing(false);
                    csf_skulist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException jsone) {
                // Each exit path turns off the refresh indicator and hides the process screen, so
                // the screen does not stay in its loading state after a failure.
                skulist_swipe_container.setRefreshing(false);
                csf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jsone);
            } catch (Exception e) {
                skulist_swipe_container.setRefreshing(false);
                csf_skulist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    private String[] changeArray(ArrayList<SubUserData> array) {
        // Labels keep list order, so spinner position i is subUserData.get(i).
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    @Override
    public void onRefresh() {
        // Reloads the list for the current selection: self, or the chosen sub user.
        searchSKU();
    }

    @Override
    public void getEvent(String tag, int position) {
        // position indexes skuListData; any tag other than "addSKU" or "editSKU" is ignored.
        if (tag.equals("addSKU")) {
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
            bundle.putString("skuType", skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee", skuListData.get(position).getSkufee());
            // The integer unit count is stored as a double under "availUnit".
            bundle.putDouble("availUnit",skuListData.get(position).getUnits());
            if(csfID == 0) {
                bundle.putString("SelfRequest", "Y");
                // For self, the label is built from the logged-in user's name and code; name N and
                // code C give "N [C]".
                bundle.putString("csfusername", AppGlobal.userData.UserName + " ["+AppGlobal.userData.UserCode+"]");
            }else {
                bundle.putString("SelfRequest", "N");
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername", csfusername);
            }
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces the content of csf_container and adds the change to the back stack under
            // HomeFrag's class name, so Back returns to this list.
            transaction.replace(R.id.csf_container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        }else if(tag.equals("editSKU")){
            // Editing works only with a sub user picked; with Self picked the tap does nothing.
            // This bundle carries Minfee and no SelfRequest or availUnit.
            if(csfID != 0) {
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
