/*
 * Shows a chosen CSP's transactions, picked through two linked spinners: the CSF spinner is filled
 * first, choosing a CSF loads its CSPs into the CSP spinner, and choosing a CSP loads its
 * transactions into a RecyclerView. Each request gets a callback from tagged, which records the
 * request's tag in api_tag before handing the reply to getResponse, and getResponse picks how to
 * parse the reply by that tag. UserId holds the chosen CSP and is read again by pull-to-refresh.
 * Tapping a row's complaint action swaps in AddComplainFrag, filled with that row's details.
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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.TxnListRecycle;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.applibrary.TransactionAPIMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.csfpackage.modeldata.SubUserData;
import com.nordalio.xpresso.fragments.AddComplainFrag;
import com.nordalio.xpresso.models.TxnListData;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class CMFTransactionListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View Mroot;
    @BindView(R.id.cmftranslist_csf_selector)
    SearchableSpinner cmftranslist_csf_selector;
    @BindView(R.id.cmftranslist_csp_selector)
    SearchableSpinner cmftranslist_csp_selector;
    @BindView(R.id.cmftranslist_searchbtn)
    RelativeLayout cmftranslist_searchbtn;
    @BindView(R.id.cmftranslist_process_screen)
    LinearLayout cmftranslist_process_screen;
    @BindView(R.id.cmfswipe_container)
    SwipeRefreshLayout cmfswipeLayout;
    @BindView(R.id.cmftranslist_recycle)
    RecyclerView cmftranslist_recycle;

    private ArrayList<TxnListData> txnData = new ArrayList<>();
    private TxnListRecycle txnListRecycle_adap;
    /**
     * Names the request in flight, and getResponse picks how to parse by it. Each request's
     * callback sets it to that request's tag just before its reply is parsed.
     */
    private String api_tag = "";
    /**
     * Id of the CSP whose transactions are shown; 0 means no CSP is chosen, and onRefresh then
     * does not reload.
     */
    private int UserId = 0;
    /**
     * Both lists keep a "----Select----" row at index 0 once filled, so a spinner position i
     * matches list index i, and position 0 means nothing chosen.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<>();
    private ArrayList<SubUserData> csfData = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Mroot = inflater.inflate(R.layout.fragment_cmf_txnlist, null);
        // Binding must come before any use of the annotated fields, since they are null until
        // ButterKnife fills them from Mroot.
        ButterKnife.bind(this, Mroot);
        cmfswipeLayout.setOnRefreshListener(this);
        // Listeners and the first CSF request are set up only when isUserSessionExpire returns
        // true; otherwise the empty layout is returned and no data is loaded.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            bindEvent();
        }
        return Mroot;
    }

    /**
     * Attaches both spinner listeners, then sends the first request for the CSF list, user type 2
     * under UserData.UserId. Its reply fills the CSF spinner, whose choice drives the CSP request,
     * whose choice drives the transaction request.
     */
    private void bindEvent() {
        cmftranslist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder row, so it only clears the chosen CSP; any other
                // position reads that CSP's id from cspData at the same index.
                if (i != 0) {
                    SubUserData obj = cspData.get(i);
                    UserId = obj.getUserid();
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            // Without a network only a dialog is shown and no overlay appears, so
                            // nothing is left waiting on a reply.
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            cmftranslist_process_screen.setVisibility(View.VISIBLE);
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing a CSF asks for its users of type 3, the CSP list. Unlike the CSP
                // spinner, no network check is made before this request.
                if (i != 0) {
                    try {
                        cmftranslist_process_screen.setVisibility(View.VISIBLE);
                        UserAPIMethod.ListUser(0.0, csfData.get(i).getUserid(), 3, tagged("getCSP"));
                    } catch (Exception e) {
                        cmftranslist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Going back to the placeholder drops the old CSP choice and shows an empty
                    // CSP spinner, without even a placeholder row, until another CSF is picked.
                    UserId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(cspData));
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
                UserAPIMethod.ListUser(0.0, UserData.UserId, 2, tagged("getCSF"));
            }
        } catch (Exception e) {
            cmftranslist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Handles every reply. It always hides the overlay and stops the refresh spinner first. Text
     * containing "Error: " is shown as is; anything else is parsed as a JSON array whose first
     * object carries status, description and list. An empty array does nothing. A status of "0"
     * shows the description instead of data. A JSONException shows an error dialog and leaves the
     * lists as they were.
     */
    @Override
    public void getResponse(String response) {
        cmftranslist_process_screen.setVisibility(View.GONE);
        cmfswipeLayout.setRefreshing(false);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);

        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The tag was set by the callback from tagged just before this call, so it
                    // names the request whose reply this is.
                    if (api_tag.equals("getCSF")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            cmftranslist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");
                            csfData.clear();
                            // The placeholder goes in at index 0 before the server rows, keeping
                            // spinner positions aligned with csfData; with an empty server list
                            // the spinner holds only the placeholder.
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
                        // A failed CSP lookup still clears cspData, and the adapter rebuild below
                        // runs either way, so the spinner never keeps CSPs from an earlier CSF.
                        if (main_obj.get("status").toString().equals("0")) {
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
                                // The first column joins name and code, so cspname "ABC" and
                                // cspcode "C01" give "ABC[ C01 ]". The whole list is rebuilt from
                                // txnData, which was cleared above.
                                txnData.add(new TxnListData(obj.getString("cspname") + "[ " + obj.getString("cspcode") + " ]",
                                        obj.getString("transactionid"),
                                        obj.getString("txnamount"), obj.getString("txnfee"), obj.getString("txndate"),
                                        obj.getString("servicename"), obj.getString("servicetypename"),
                                        obj.getString("status"), obj.getString("info1"), obj.getString("reference")));
                            }
                            // A fresh adapter is made on each load and gets this fragment as its
                            // TaskEventInteface, so row actions come back through getEvent with
                            // positions into txnData.
                            txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmftranslist_recycle.setLayoutManager(verticalLayoutManager);
                            cmftranslist_recycle.setAdapter(txnListRecycle_adap);
                            // Fade the list rows in one after another on first draw
                            cmftranslist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // The listener removes itself on the first pass, so the fade
                                    // runs once per load and not on every later redraw; returning
                                    // true lets that frame draw.
                                    cmftranslist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < cmftranslist_recycle.getChildCount(); i++) {
                                        View v = cmftranslist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        // Only rows already laid out are faded; each starts 50 ms
                                        // after the one above it, so the fifth row, i = 4, starts
                                        // at 200 ms and is fully shown at 900 ms.
                                        v.animate().alpha(1.0f).setDuration(700).setStartDelay(i * 50).start();

                                    }
                                    return true;
                                }
                            });
                            // This check comes after the adapter is set, so an empty result also
                            // clears any rows still shown from an earlier CSP.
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
     * Maps each entry to its display text in the same order, so spinner positions match list
     * indexes; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String string_array[] = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }


    /**
     * The tag is captured in the callback, so whichever request made this callback, its tag is the
     * one set into api_tag before the reply is parsed.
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
            // With no CSP chosen or no network, only the spinner is stopped; otherwise getResponse
            // stops it when the reply arrives.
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
        if (tag.equals("addComp")) {
            Bundle bundle = new Bundle();
            // The transaction id is parsed as an int, so an id that is not numeric throws
            // NumberFormatException here, which this method does not catch.
            bundle.putInt("transID", Integer.parseInt(txnData.get(position).getTrans_id()));
            bundle.putString("service", txnData.get(position).getTxn_serName());
            bundle.putString("mobile", txnData.get(position).getTxn_referance());
            bundle.putString("date", txnData.get(position).getTxn_date());
            bundle.putString("status", txnData.get(position).getTxn_status());
            bundle.putString("frm", "txn");
            Fragment frag = new AddComplainFrag();
            frag.setArguments(bundle);
            final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the container and adding to the back stack lets Back return to this list
            // after the complaint form.
            transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFTransactionListFrag.class.getName());
            transaction.commit();
        }
    }
}
