/*
 * Shows the SKU list for the logged-in user and, for user type 1, for a sub-user chosen in a
 * spinner, and opens a request screen for a tapped row. Loading starts in hitAPI, which sends a
 * details request. getResponse parses the reply according to api_tag, fills the RecyclerView, and
 * for type 1 chains a second request whose reply fills the spinner. The spinner's listener sets
 * csfID and csfusername, which searchSKU, onRefresh and getEvent read to choose between self
 * (csfID 0) and the selected sub-user.
 */
package com.ns.aeps.csfpackage.fragment;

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

import com.ns.aeps.R;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.SKUApiMethod;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.csfpackage.adapter.SKUListAdapter;
import com.ns.aeps.csfpackage.modeldata.SKUListData;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.fragments.HomeFrag;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own API callback, refresh listener and row-event sink, so every reply and
 * tap comes back into the methods below.
 */
public class SkuListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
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

    private View Mroot;
    private ApiDataInterface apiDataInterface;
    /**
     * Names the request in flight so getResponse knows how to parse the next reply; it is set to
     * "getdetails" or "getUsers" just before each call.
     */
    String api_tag = "";
    private SKUListAdapter adapter;
    /**
     * Backs the spinner index for index; entry 0 is the self placeholder with userid 0, so a
     * spinner position can be used directly as a list index.
     */
    private ArrayList<SubUserData> subUserData = new ArrayList<>();
    private ArrayList<SKUListData> skuListData = new ArrayList<>();
    /**
     * 0 means the logged-in user; any other value is the userid of the sub-user picked in the
     * spinner.
     */
    private int csfID = 0;
    String csfusername = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_skulist, null);
        ButterKnife.bind(this, Mroot);
        // Kept in a field so the anonymous Runnable and click handlers can pass this fragment as
        // the callback for the API methods.
        apiDataInterface = this;
        // Loading happens only when isUserSessionExpire returns true; otherwise the view is
        // returned with no listeners set and no request sent.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            try {
                hitAPI();
            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        return Mroot;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.skulist_searchbtn)
    void searchSKU() {
        // With nothing selected the logged-in user's own id is sent; otherwise the selected
        // sub-user's id goes with the same user type.
        if (csfID == 0) {
            skulist_swipe_container.setRefreshing(true);
            api_tag = "getdetails";
            try {
                // The user type decides the first argument; a type other than 1 or 2 sends no
                // request from this method.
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

    private void hitAPI()throws Exception {
        // A recreated view has an empty spinner, so the sub users are fetched again and the
        // selection starts from self.
        subUserData.clear();
        csfID = 0;
        csfusername = "";
        // Positions index subUserData, which holds the entries in the same order as the labels
        // changeArray gave the spinner.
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
        // Only type 1 users see the sub-user search bar; type 2 always loads its own list.
        if (AppGlobal.userData.UserType == 2) {
            skulist_searchlay.setVisibility(View.GONE);
        } else if (AppGlobal.userData.UserType == 1) {
            skulist_searchlay.setVisibility(View.VISIBLE);
        }
        skulist_swipe_container.setOnRefreshListener(this);
        skulist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));
        // Posting defers the first load until the container is laid out, so the refresh indicator
        // can be shown.
        skulist_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                skulist_swipe_container.setRefreshing(true);
                api_tag = "getdetails";
                try {
                    SKUApiMethod.skuDetailsLIst(AppGlobal.userData.UserType, AppGlobal.userData.UserId, apiDataInterface);
                } catch (Exception e) {
                    AppUtilities.showErrorDialog(getActivity(), e);
                }
            }
        });
    }

    @Override
    public void getResponse(String response) {
        // Any reply containing this marker is treated as a failure and shown as is, without JSON
        // parsing.
        if (response.contains("Error: ")) {
            skulist_swipe_container.setRefreshing(false);
            csf_skulist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                // Both replies are expected as a JSON array whose first object carries the status
                // and the payload.
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getdetails")) {
                        // On "F" the old list stays on screen, and control still falls through to
                        // the sub-user check below.
                        if (main_obj.get("Status").toString().equals("F")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Cleared first so a new search replaces the rows instead of appending
                            // to them.
                            skuListData.clear();
                            JSONArray skuList = main_obj.getJSONArray("Data");
                            for (int i = 0; i < skuList.length(); i++) {
                                JSONObject obj = skuList.getJSONObject(i);
                                try {
                                    // If this read throws, the catch retries with 0.00 for those
                                    // two fees; if another field is missing the retry throws too,
                                    // leaving skuListData partly filled and the outer catch
                                    // reporting the error.
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"), obj.getDouble("topinamount"), obj.getDouble("minfee"), obj.getDouble("csfmargin")
                                            , obj.getDouble("fidcost"), obj.getString("skutype"), obj.getString("verify_yn")));
                                } catch (JSONException e) {
                                    // minfee or fidcost missing: fall back to zero for both
                                    skuListData.add(new SKUListData(obj.getInt("skutypeid"), obj.getInt("units"), obj.getDouble("skufee"), obj.getDouble("topinamount"), 0.00, obj.getDouble("csfmargin")
                                            , 0.00, obj.getString("skutype"), obj.getString("verify_yn")));
                                }
                            }
                            // A new adapter is built for each reply; passing this routes the rows'
                            // addSKU and editSKU events to getEvent.
                            adapter = new SKUListAdapter(skuListData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            skulist_recycle.setLayoutManager(verticalLayoutManager);
                            skulist_recycle.setAdapter(adapter);
                            // Fades the visible rows in once the new rows have been laid out.
                            skulist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                                @Override
                                public boolean onPreDraw() {
                                    // The listener removes itself so the fade runs once per load,
                                    // not on every later frame.
                                    skulist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < skulist_recycle.getChildCount(); i++) {
                                        View v = skulist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        // Each row starts 50 ms after the previous one; for
                                        // example the fifth child (i 4) starts at 200 ms and is
                                        // fully shown at 900 ms.
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    // Returning true lets the current frame draw.
                                    return true;
                                }
                            });
                        }
                        // The sub-user list is fetched only while subUserData is empty, which
                        // hitAPI ensures on each new view; later searches just stop the indicator.
                        if (AppGlobal.userData.UserType == 1 && subUserData.size() == 0) {
                            api_tag = "getUsers";
                            // The reply to this call comes back into getResponse under the
                            // "getUsers" tag.
                            UserAPIMethod.ListUser(0.00, AppGlobal.userData.UserId, 2,this);
                        } else {
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getUsers")) {
                        // This reply uses lowercase status and description keys, with "0" meaning
                        // failure.
                        if (main_obj.get("status").toString().equals("0")) {
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            subUserData.clear();
                            // The placeholder at index 0 makes the spinner's first entry map to
                            // csfID 0, so choosing it returns to self.
                            subUserData.add(new SubUserData(0, 0, "----Self----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                subUserData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"),
                                        obj.getString("usernamewithcode")));
                            }
                            // This local adapter shadows the RecyclerView adapter field; it only
                            // feeds the spinner.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(subUserData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            skulist_csf_selector.setAdapter(adapter);
                            skulist_csf_selector.setPositiveButton("OK");
                            skulist_swipe_container.setRefreshing(false);
                            csf_skulist_process_screen.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // An empty array means no data; the indicator is stopped and a message shown.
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
     * Builds the spinner labels in the same order as the list, so label i belongs to entry i.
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
        // A refresh reloads the list of the current selection, self or the chosen sub-user.
        searchSKU();
    }

    /**
     * Tags come from SKUListAdapter; position indexes skuListData, which must still hold the rows
     * the adapter shows.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("addSKU")) {
            Fragment frag = new SKURequestFrag();
            Bundle bundle = new Bundle();
            bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
            bundle.putString("skuType", skuListData.get(position).getSkutype());
            bundle.putDouble("skuFee", skuListData.get(position).getSkufee());
            // The unit count is an int but is passed as a double under availUnit.
            bundle.putDouble("availUnit", skuListData.get(position).getUnits());
            // A self request labels the user as "name [code]" built from the logged-in user's
            // data.
            if (csfID == 0) {
                bundle.putString("SelfRequest", "Y");
                bundle.putString("csfusername",AppGlobal.userData.UserName+" ["+AppGlobal.userData.UserCode+"]");
            }else {
                bundle.putString("SelfRequest", "N");
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername",csfusername);
            }
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces the content of csf_container and adds the change to the back stack, so Back
            // returns to this list.
            transaction.replace(R.id.csf_container, frag).addToBackStack(HomeFrag.class.getName());
            transaction.commit();
        } else if (tag.equals("editSKU")) {
            // Editing is ignored while self is selected; it needs a sub-user.
            if (csfID != 0) {
                Fragment frag = new SKURequestFrag();
                Bundle bundle = new Bundle();
                bundle.putInt("skuTypeID", skuListData.get(position).getSkutypeid());
                bundle.putString("skuType", skuListData.get(position).getSkutype());
                bundle.putDouble("skuFee", skuListData.get(position).getSkufee());
                bundle.putDouble("Minfee", skuListData.get(position).getMinfee());
                bundle.putInt("CsfId", csfID);
                bundle.putString("csfusername",csfusername);
                frag.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.csf_container, frag).addToBackStack(HomeFrag.class.getName());
                transaction.commit();
            }
        }
    }
}
