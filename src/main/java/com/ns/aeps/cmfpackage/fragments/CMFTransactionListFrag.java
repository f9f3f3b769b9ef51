/*
 * Shows a transaction list for a user picked through two dependent searchable spinners, and lets a
 * row open a complaint form. On start it requests the first spinner's users for the logged-in
 * UserData.UserId. Choosing one of them requests the second spinner's users, and choosing one of
 * those stores its id in UserId and requests that user's transactions. Every request goes out with
 * a callback from tagged, which records its tag in api_tag before getResponse parses the JSON
 * reply into csfData, cspData or txnData. Pull to refresh repeats the transaction request for
 * UserId, and getEvent, fed by the row adapter, replaces this fragment with AddComplainFrag for
 * the chosen row.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ns.aeps.R;
import com.ns.aeps.adapters.TxnListRecycle;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.applibrary.TransactionAPIMethod;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.csfpackage.modeldata.SubUserData;
import com.ns.aeps.fragments.AddComplainFrag;
import com.ns.aeps.models.TxnListData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own reply handler, its own pull-to-refresh listener and the row-event listener
 * passed to TxnListRecycle.
 */
public class CMFTransactionListFrag extends Fragment
        implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * The view fields are not private, so the binding class in this package can assign them during
     * ButterKnife.bind.
     */
    @BindView(R.id.cmftranslist_csf_selector)
    SearchableSpinner cmftranslist_csf_selector;
    @BindView(R.id.cmftranslist_csp_selector)
    SearchableSpinner cmftranslist_csp_selector;
    @BindView(R.id.cmftranslist_searchbtn)
    RelativeLayout cmftranslist_searchbtn;
    @BindView(R.id.cmftranslist_process_screen)
    LinearLayout cmftranslist_process_screen;
    @BindView(R.id.cmftranslist_recycle)
    RecyclerView cmftranslist_recycle;
    @BindView(R.id.cmfswipe_container)
    SwipeRefreshLayout cmfswipeLayout;

    private View Mroot;
    private TxnListRecycle txnListRecycle_adap;
    /**
     * The same list object is handed to the adapter, so the position getEvent receives indexes the
     * tapped row. It is cleared and refilled in place on each list reply.
     */
    private ArrayList<TxnListData> txnData = new ArrayList<>();
    /**
     * Names the request in flight, and getResponse chooses how to parse a reply by it. Each
     * request's callback sets it to that request's tag just before its reply is parsed.
     */
    private String api_tag = "";
    /**
     * Id of the chosen second-spinner user. 0 means none is chosen, and onRefresh then skips the
     * request.
     */
    private int UserId = 0;
    /**
     * After a successful load, index 0 of either list is a "----Select----" placeholder, so
     * spinner position n maps to list index n.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<SubUserData>();
    private ArrayList<SubUserData> csfData = new ArrayList<SubUserData>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_cmf_txnlist, null);
        // Fills the @BindView fields through CMFTransactionListFrag_ViewBinding. They are null
        // before this call.
        ButterKnife.bind(this, Mroot);

        cmfswipeLayout.setOnRefreshListener(this);

        // bindEvent wires the spinners and starts the first request. It runs only when
        // isUserSessionExpire returns true; otherwise the screen shows with nothing loaded.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            bindEvent();
        }

        return Mroot;
    }

    private void bindEvent() {

        cmftranslist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                // Position 0 is the placeholder row, so choosing it clears the selection instead
                // of loading.
                if (position != 0) {

                    // This lookup is valid because the spinner's adapter was built from cspData by
                    // changeArray in the same order.
                    SubUserData obj = cspData.get(position);
                    UserId = obj.getUserid();
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            cmftranslist_process_screen.setVisibility(View.VISIBLE);
                            // The reply returns through the "list" branch of getResponse, which
                            // hides the overlay shown above.
                            TransactionAPIMethod.ListTransaction(UserId, 0, tagged("list"));
                        }
                    } catch (Exception e) {
                        cmftranslist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    UserId = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        cmftranslist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                if (position != 0) {

                    try {
                        cmftranslist_process_screen.setVisibility(View.VISIBLE);
                        // Requests the users under the chosen first-spinner row. The reply fills
                        // cspData in the "getCSP" branch.
                        UserAPIMethod.ListUser(0.0, csfData.get(position).getUserid(),
                                3, tagged("getCSP"));
                    } catch (Exception e) {
                        cmftranslist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Choosing the placeholder empties the second spinner and resets UserId, so a
                    // later refresh does nothing until a new user is chosen.
                    UserId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                            android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmftranslist_csp_selector.setAdapter(adapter);
                    cmftranslist_csp_selector.setPositiveButton("OK");
                    cmftranslist_process_screen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                cmftranslist_process_screen.setVisibility(View.VISIBLE);
                // The starting request asks for the users under the logged-in UserData.UserId. Its
                // reply is handled by the "getCSF" branch.
                UserAPIMethod.ListUser(0.0, UserData.UserId, 2, tagged("getCSF"));
            }
        } catch (Exception e) {
            cmftranslist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getResponse(String response) {

        // The overlay and the refresh indicator are stopped for every reply, error or not, since
        // each request shows one of them.
        cmftranslist_process_screen.setVisibility(View.GONE);
        cmfswipeLayout.setRefreshing(false);

        // Any reply text containing "Error: " is shown as a message as it is, without JSON
        // parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {

            try {
                JSONArray parent_array = new JSONArray(response);

                // Only the first object of the array is read. An empty array leaves the lists and
                // views unchanged.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_tag.equals("getCSF")) {

                        // Status is compared as text, so a 0 sent either as a number or as a
                        // string counts as a failure, and its description is shown.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmftranslist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // Putting the placeholder first keeps spinner positions equal to list
                            // indexes, and position 0 means no choice.
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmftranslist_csf_selector.setAdapter(adapter);
                            cmftranslist_csf_selector.setPositiveButton("OK");
                            cmftranslist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            // On failure cspData is emptied and the adapter below is still
                            // rebuilt, so the second spinner shows no rows, not even the
                            // placeholder.
                            cspData.clear();
                            cmftranslist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmftranslist_csp_selector.setAdapter(adapter);
                        cmftranslist_csp_selector.setPositiveButton("OK");
                        cmftranslist_process_screen.setVisibility(View.GONE);

                    } else if (api_tag.equals("list")) {

                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            txnData.clear();
                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);

                                // Name and code are joined as name + "[ " + code + " ]", so name
                                // "Shop" and code "A1" give "Shop[ A1 ]". getString throws
                                // JSONException if any of these keys is missing, and the catch
                                // below turns that into an error dialog.
                                txnData.add(new TxnListData(obj.getString("cspname") + "[ " + obj.getString("cspcode") + " ]",
                                        obj.getString("transactionid"),
                                        obj.getString("txnamount"), obj.getString("txnfee"),
                                        obj.getString("txndate"), obj.getString("servicename"),
                                        obj.getString("servicetypename"), obj.getString("status"),
                                        obj.getString("info1"), obj.getString("reference")));
                            }
                            // A fresh adapter and layout manager are set on each list reply, with
                            // this fragment as the event target so row actions reach getEvent.
                            txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmftranslist_recycle.setLayoutManager(verticalLayoutManager);
                            cmftranslist_recycle.setAdapter(txnListRecycle_adap);

                            // Runs just before the next draw, after the new rows are laid out, so
                            // the child views exist to animate.
                            cmftranslist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // The listener is removed first so later redraws, such as
                                    // scrolling, do not restart the fade.
                                    cmftranslist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);

                                    for (int i = 0; i < cmftranslist_recycle.getChildCount(); i++) {
                                        View v = cmftranslist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        // Each visible row fades in over 700 ms and starts 50 ms
                                        // after the row above it. For example, the fifth row (i =
                                        // 4) starts 200 ms late.
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }
                                    // Returning true lets this frame draw.
                                    return true;
                                }
                            });

                            // A successful reply with an empty list still reaches here, so the
                            // user sees a message rather than a blank list.
                            if (txnData.size() == 0) {
                                AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Maps each entry to its usernamewithcode in order. For example, [placeholder, user A, user B]
     * gives a three-item array whose positions match the list indexes.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {

        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * Each request gets its own wrapper holding its tag. api_tag is a single shared field, so it
     * holds the tag of whichever reply getResponse is handling at that moment.
     */
    private ApiDataInterface tagged(final String tag) {
        return new ApiDataInterface() {
            @Override
            public void getResponse(String response) {
                api_tag = tag;
                CMFTransactionListFrag.this.getResponse(response);
            }
        };
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads the chosen CSP's transactions, or only stops the spinner.
        try {
            // No reply will come from this path, so the refresh spinner is stopped here. On the
            // other path, getResponse stops it.
            if (UserId == 0 || !AppUtilities.isNetworkConnected(getActivity())) {
                cmfswipeLayout.setRefreshing(false);
            } else {
                TransactionAPIMethod.ListTransaction(UserId, 0, tagged("list"));
            }
        } catch (Exception e) {
            cmfswipeLayout.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Only the "addComp" tag is handled; any other tag is ignored.
     */
    @Override
    public void getEvent(String tag, int position) {

        if (tag.equals("addComp")) {

            Bundle bundle = new Bundle();
            // parseInt throws NumberFormatException if the row's transaction id is not a whole
            // number. The row's reference value is passed under the "mobile" key.
            bundle.putInt("transID", Integer.parseInt(txnData.get(position).getTrans_id()));
            bundle.putString("service", txnData.get(position).getTxn_serName());
            bundle.putString("mobile", txnData.get(position).getTxn_referance());
            bundle.putString("date", txnData.get(position).getTxn_date());
            bundle.putString("status", txnData.get(position).getTxn_status());
            bundle.putString("frm", "txn");

            AddComplainFrag frag = new AddComplainFrag();
            frag.setArguments(bundle);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // addToBackStack lets Back return to this list. The commit fails if the hosting
            // activity has no cmf_container view.
            transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFTransactionListFrag.class.getName());
            transaction.commit();
        }
    }
}
