/*
 * Shows the transactions of a user who is picked through two chained searchable spinners, and lets
 * a row open a complaint form. After binding, and only if AppUtilities.isUserSessionExpire returns
 * true, it requests the CSF list. Choosing a CSF requests that CSF's CSPs, and choosing a CSP
 * requests that CSP's transactions. Each request reports through tagged, which records its tag in
 * api_tag and passes the raw reply to getResponse. getResponse then parses the reply into csfData,
 * cspData or txnData and rebuilds the matching adapter. The row adapter calls getEvent, which
 * reads txnData by position.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smart.pay.R;
import com.smart.pay.adapters.TxnListRecycle;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.applibrary.TransactionAPIMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.csfpackage.modeldata.SubUserData;
import com.smart.pay.fragments.AddComplainFrag;
import com.smart.pay.models.TxnListData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFTransactionListFrag extends Fragment implements ApiDataInterface,SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    /**
     * The inflated root view, returned from onCreateView and used as the target for ButterKnife
     * binding.
     */
    private View Mroot;
    @BindView(R.id.cmftranslist_process_screen)
    LinearLayout cmftranslist_process_screen;
    @BindView(R.id.cmfswipe_container)
    SwipeRefreshLayout cmfswipeLayout;
    @BindView(R.id.cmftranslist_recycle)
    RecyclerView cmftranslist_recycle;
    @BindView(R.id.cmftranslist_csf_selector)
    SearchableSpinner cmftranslist_csf_selector;
    @BindView(R.id.cmftranslist_csp_selector)
    SearchableSpinner cmftranslist_csp_selector;
    @BindView(R.id.cmftranslist_searchbtn)
    RelativeLayout cmftranslist_searchbtn;
    /**
     * A new adapter is built for every successful transaction-list reply. The previous adapter is
     * dropped at that point.
     */
    private TxnListRecycle txnListRecycle_adap;

    /**
     * Rows of the current transaction list. The adapter shows them in this order, and getEvent
     * indexes into the list with the adapter's row position.
     */
    private ArrayList<TxnListData> txnData = new ArrayList<>();

    /**
     * Names the request in flight. getResponse parses by the current value; each request's
     * callback sets it to that request's tag just before its reply is parsed.
     */
    private String api_tag = "";
    /**
     * The userid of the chosen CSP. It is 0 when no CSP is chosen, which is after the placeholder
     * is picked or the CSF selection is reset. onRefresh skips the request while it is 0.
     */
    private int UserId = 0;
    /**
     * Index 0 is always the "----Select----" placeholder. Later indexes match the spinner
     * positions, because changeArray keeps the list order.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    private ArrayList<SubUserData> csfData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before any bound field is used. The refresh listener below
        // depends on cmfswipeLayout being set by it.
        Mroot = inflater.inflate(R.layout.fragment_cmf_txnlist,null );
        ButterKnife.bind(this, Mroot);
        cmfswipeLayout.setOnRefreshListener(this);
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            bindEvent();
        }
        return Mroot;
    }


    /**
     * Both selection listeners are attached before the first request is sent. When the CSF reply
     * fills the spinner, selections are then handled.
     */
    private void bindEvent() {
        cmftranslist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Position 0 is the placeholder, so only a real CSP triggers a request. For
                // example, with two CSPs returned, position 2 selects cspData.get(2), the second
                // CSP.
                if (position != 0) {
                    SubUserData obj = cspData.get(position);
                    UserId = obj.getUserid();
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            cmftranslist_process_screen.setVisibility(View.VISIBLE);
                            // The progress screen stays visible until getResponse hides it when
                            // the reply arrives.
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
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        cmftranslist_csf_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position != 0) {
                    try {
                        cmftranslist_process_screen.setVisibility(View.VISIBLE);
                        // Positions in this spinner line up with csfData indexes. The chosen CSF's
                        // userid is sent with 3 as the third argument, while the initial CSF
                        // request used 2.
                        UserAPIMethod.ListUser(0,csfData.get(position).getUserid(),3,tagged("getCSP"));
                    } catch (Exception e) {
                        cmftranslist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Picking the placeholder clears the CSP list and installs an empty adapter. A
                    // CSP from the previous CSF can then no longer be chosen or refreshed.
                    UserId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,changeArray(cspData));
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cmftranslist_csp_selector.setAdapter(adapter);
                    cmftranslist_csp_selector.setPositiveButton("OK");
                    cmftranslist_process_screen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                cmftranslist_process_screen.setVisibility(View.VISIBLE);
                // This first request lists the users under the logged-in user taken from
                // AppGlobal.userData. Its reply is parsed under the "getCSF" tag.
                UserAPIMethod.ListUser(0,AppGlobal.userData.UserId,2,tagged("getCSF"));
            }
        } catch (Exception e) {
            cmftranslist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @Override
    public void getResponse(String response) {
        // The progress screen and the refresh spinner are stopped before parsing, so they stop for
        // every outcome, including errors and an empty array.
        cmftranslist_process_screen.setVisibility(View.GONE);
        cmfswipeLayout.setRefreshing(false);
        // A reply that contains "Error: " anywhere is treated as a failure and shown as it is,
        // without any JSON parsing.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            JSONArray parent_array;
            try {
                parent_array = new JSONArray(response);
                // Only the first object of the top-level array is used. An empty array changes
                // nothing beyond the UI reset above.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_tag.equals("getCSF")){
                        // A status of "0" means the server refused the request. Its description is
                        // shown, and csfData and the spinner keep their previous contents.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmftranslist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            // The list is rebuilt from scratch, with the placeholder first. For
                            // example, a reply with three users gives csfData a size of 4, and
                            // spinner position 1 maps to the first user.
                            csfData.clear();
                            csfData.add(new SubUserData(0,0,"----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"),obj.getInt("usertype"),obj.getString("usernamewithcode")));
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmftranslist_csf_selector.setAdapter(adapter);
                            cmftranslist_csf_selector.setPositiveButton("OK");
                            cmftranslist_process_screen.setVisibility(View.GONE);
                        }
                    }else if(api_tag.equals("getCSP")){
                        if (main_obj.get("status").toString().equals("0")) {
                            cspData.clear();
                            cmftranslist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            cspData.clear();
                            cspData.add(new SubUserData(0,0,"----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                cspData.add(new SubUserData(obj.getInt("userid"),obj.getInt("usertype"),obj.getString("usernamewithcode")));
                            }
                        }
                        // This adapter rebuild runs for both status outcomes. After a "0" status,
                        // cspData was just cleared, so the CSP spinner is left empty.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmftranslist_csp_selector.setAdapter(adapter);
                        cmftranslist_csp_selector.setPositiveButton("OK");
                        cmftranslist_process_screen.setVisibility(View.GONE);
                    }else if(api_tag.equals("list")){
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Old rows are cleared first, so an empty "list" array gives an empty
                            // adapter and triggers the "Data not found" message below.
                            txnData.clear();
                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                // The first TxnListData argument combines the name and the code as
                                // "name[ code ]", for example "Shop A[ C12 ]".
                                txnData.add(new TxnListData(obj.getString("cspname") + "[ " + obj.getString("cspcode") + " ]",
                                        obj.getString("transactionid"),
                                        obj.getString("txnamount"),
                                        obj.getString("txnfee"),
                                        obj.getString("txndate"),
                                        obj.getString("servicename"),
                                        obj.getString("servicetypename"),
                                        obj.getString("status"),
                                        obj.getString("info1"),
                                        obj.getString("reference")));
                            }

                            // Passing this fragment as the TaskEventInteface lets the adapter
                            // report row actions back to getEvent.
                            txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmftranslist_recycle.setLayoutManager(verticalLayoutManager);
                            cmftranslist_recycle.setAdapter(txnListRecycle_adap);

                            cmftranslist_recycle.getViewTreeObserver()
                                    .addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {
                                                    // The listener removes itself on its first call, so
                                                    // the fade-in runs once per adapter.
                                                    cmftranslist_recycle.getViewTreeObserver()
                                                            .removeOnPreDrawListener(this);
                                                    for (int i = 0; i < cmftranslist_recycle.getChildCount(); i++) {
                                                        View v = cmftranslist_recycle.getChildAt(i);
                                                        // Each visible child starts transparent and fades in
                                                        // over 700 ms, delayed by 50 ms per index. For
                                                        // example, the fifth child (i = 4) starts at 200 ms
                                                        // and is fully shown at 900 ms.
                                                        v.setAlpha(0.0f);
                                                        v.animate().alpha(1.0f)
                                                                .setDuration(700)
                                                                .setStartDelay(i * 50)
                                                                .start();
                                                    }
                                                    // Returning true lets this frame draw, with the
                                                    // children already at alpha 0.
                                                    return true;
                                                }
                                            });

                            if (txnData.size() == 0) {
                                AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
                            }
                        }
                    }

                }
            } catch (JSONException e) {
                // A missing key or a malformed reply stops parsing here. Any lists that were
                // already rebuilt before the failure stay as they are.
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }

    /**
     * Turns the user list into spinner labels in the same order, so label index i belongs to
     * array.get(i). An empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }

    /**
     * Wraps the fragment so that each reply first stores its request's tag in api_tag. getResponse
     * then always parses a reply under the tag of the request that produced it.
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
            // A UserId of 0 means there is nothing to reload, so the spinner is only stopped. When
            // a request is sent, getResponse stops the spinner on the reply.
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

    @Override
    public void getEvent(String tag, int position) {
        // Only the "addComp" tag is handled. Any other tag is ignored.
        if(tag.equals("addComp")){
            Bundle bundle = new Bundle();
            // position must be a valid txnData index. The transaction id string must be a decimal
            // integer, because Integer.parseInt throws otherwise.
            bundle.putInt("transID",Integer.parseInt(txnData.get(position).getTrans_id()));
            bundle.putString("service",txnData.get(position).getTxn_serName());
            bundle.putString("mobile",txnData.get(position).getTxn_referance());
            bundle.putString("date",txnData.get(position).getTxn_date());
            bundle.putString("status",txnData.get(position).getTxn_status());
            bundle.putString("frm","txn");
            Fragment frag = new AddComplainFrag();
            frag.setArguments(bundle);
            FragmentTransaction transaction =  getActivity().getSupportFragmentManager().beginTransaction();
            // Adding this to the back stack lets the back key return to this list from the
            // complaint form.
            transaction.replace(R.id.cmf_container,frag).addToBackStack(CMFTransactionListFrag.class.getName());
            transaction.commit();
        }
    }
}
