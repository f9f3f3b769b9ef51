/*
 * Shows a list of transactions fetched from the server, with a CSP picker for user type 2 and a
 * status filter for user type 3, and starts complaint or refund flows from a row. Requests go out
 * through the API helper classes with this fragment as the callback, and api_tag records which
 * request is pending so getResponse knows how to parse the reply. The first load runs in a posted
 * runnable once the view is built; for type 2 it fetches the CSP list, and transactions then come
 * through the search button or a swipe refresh. txnData holds the last full list and txnFilterData
 * the subset for the chosen status, and row actions in getEvent read whichever one the adapter is
 * showing.
 */
package com.smart.pay.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.smart.pay.adapters.TxnListRecycle;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.applibrary.TransactionAPIMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.TxnListData;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiDataInterface for server replies, its own swipe refresh listener, and the
 * TaskEventInteface passed to each TxnListRecycle adapter for row actions.
 */
public class TransactionListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    private View Mroot;
    /**
     * Name of the request whose reply is awaited: "getCSP", "list" or "resendOtp". It is set just
     * before each call and read in getResponse, so only one request is expected in flight at a
     * time.
     */
    private String api_tag;
    /**
     * Set to this in onCreateView and handed to the API helpers as the reply callback.
     */
    private ApiDataInterface apiDataInterface;
    private TxnListRecycle txnListRecycle_adap;
    /**
     * Filled by the "refund" action in getEvent and handed to AddBenefOTPFrag when the OTP resend
     * reply succeeds.
     */
    private Bundle refundbundle;
    /**
     * CSP id chosen in the user selector; 0 means nothing chosen, whether nothing was picked or
     * the placeholder row was picked, and search and onRefresh refuse to load for type 2 in that
     * case.
     */
    private int UserId;
    /**
     * txnData is cleared and refilled by each successful "list" reply; txnFilterData is rebuilt
     * from it by setTagData.
     */
    private ArrayList<TxnListData> txnData, txnFilterData;
    /**
     * Order matches the user selector positions; when the server returns CSPs, index 0 is the
     * "Select CSP" placeholder with id 0.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * "All" followed by the distinct statuses from the last list, index-aligned with the status
     * selector positions.
     */
    private String[] statusResult;

    @BindView(R.id.translist_status_lay)
    LinearLayout translist_status_lay;

    @BindView(R.id.translist_status_selector)
    SearchableSpinner translist_status_selector;

    @BindView(R.id.translist_serachlay)
    LinearLayout translist_serachlay;

    @BindView(R.id.translist_user_selector)
    SearchableSpinner translist_user_selector;

    @BindView(R.id.translist_searchbtn)
    RelativeLayout translist_searchbtn;

    @BindView(R.id.translist_process_screen)
    LinearLayout translist_process_screen;

    @BindView(R.id.translist_recycle)
    RecyclerView translist_recycle;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;

    /**
     * Lists start empty rather than null, so the filter and row handlers work before any data
     * arrives, and UserId 0 means no CSP is chosen yet.
     */
    public TransactionListFrag() {
        txnData = new ArrayList<TxnListData>();
        txnFilterData = new ArrayList<TxnListData>();
        api_tag = "";
        UserId = 0;
    }


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_transactionlist, null);
        // Binding must follow inflation because it looks up every annotated field's view inside
        // Mroot.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // All listener setup and the first load run only when isUserSessionExpire returns true;
        // otherwise the bare layout is returned with no data requested.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            translist_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes statusResult because the spinner adapter was built from
                    // that same array; "All" restores the unfiltered list and any other entry
                    // filters by that exact status.
                    if (statusResult[i].equals("All")) {
                        setAllData();
                    } else {
                        setTagData(statusResult[i]);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            translist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Positions line up with lstUser because changeArray keeps its order; picking
                    // the placeholder at 0 sets UserId back to 0.
                    ServicesProviderData obj = lstUser.get(i);
                    UserId = obj.getService_id();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                    getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent),
                    getActivity().getResources().getColor(R.color.red));
            // Posting runs the first load on the UI thread after the current layout pass, so the
            // refresh indicator is set on an attached view.
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);

                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            swipeLayout.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            translist_process_screen.setVisibility(View.VISIBLE);
                            // Type 2 needs a CSP to choose from first, so it shows the search bar
                            // and fetches CSPs; other types load transactions at once with
                            // ListTransaction(0, 0).
                            if (AppGlobal.userData.UserType == 2) {
                                translist_serachlay.setVisibility(View.VISIBLE);
                                api_tag = "getCSP";
                                UserAPIMethod.ListCsp(0, "", AppGlobal.userData.UserId,
                                        0, "", apiDataInterface);
                            } else {
                                api_tag = "list";
                                TransactionAPIMethod.ListTransaction(0, 0, apiDataInterface);
                            }
                        }
                    } catch (Exception ex) {
                        translist_process_screen.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        AppUtilities.showErrorDialog(getActivity(), ex);
                    }

                }
            });
        }
        return Mroot;
    }

    /**
     * Copies rows whose status equals the given one exactly into txnFilterData and shows them with
     * a fresh adapter and layout manager; statuses A, B, A filtered by A give two rows in their
     * original order. An empty result still replaces the list, then shows a message.
     */
    private void setTagData(final String status) {
        txnFilterData.clear();
        for (int i = 0; i < txnData.size(); i++) {
            if (txnData.get(i).getTxn_status().equals(status)) {
                txnFilterData.add(txnData.get(i));
            }
        }
        txnListRecycle_adap = new TxnListRecycle(txnFilterData, getActivity(), this);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        translist_recycle.setLayoutManager(verticalLayoutManager);
        translist_recycle.setAdapter(txnListRecycle_adap);
        // One-shot fade-in of the visible rows: each starts transparent and reaches full opacity
        // over 700 ms, delayed 50 ms per position, so the fourth child (i = 3) starts at 150 ms.
        translist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the fade runs only on the first draw after this adapter is set,
                // not on every frame.
                translist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                for (int i = 0; i < translist_recycle.getChildCount(); i++) {
                    View v = translist_recycle.getChildAt(i);
                    v.setAlpha(0.0f);
                    v.animate().alpha(1.0f)
                            .setDuration(700)
                            .setStartDelay(i * 50)
                            .start();
                }

                // Returning true lets the pending frame draw.
                return true;
            }
        });
        if (txnFilterData.size() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "No data found!");
        }
    }

    /**
     * Shows txnData unfiltered with the same adapter setup and fade-in as setTagData, but without
     * any empty-list message.
     */
    private void setAllData() {
        txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        translist_recycle.setLayoutManager(verticalLayoutManager);
        translist_recycle.setAdapter(txnListRecycle_adap);
        translist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                translist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                for (int i = 0; i < translist_recycle.getChildCount(); i++) {
                    View v = translist_recycle.getChildAt(i);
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


    /**
     * Bound to the search button; only type 2 users trigger a request here, using the CSP chosen
     * in the user selector.
     */
    @OnClick(R.id.translist_searchbtn)
    void search() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                translist_process_screen.setVisibility(View.VISIBLE);
                if (AppGlobal.userData.UserType == 2) {
                    // UserId 0 means the placeholder or nothing is selected, so the request is
                    // refused and the progress screen hidden again.
                    if (UserId == 0) {
                        translist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP!!!");
                    } else {
                        api_tag = "list";
                        TransactionAPIMethod.ListTransaction(UserId, 0, apiDataInterface);
                    }
                }
            }
        } catch (Exception ex) {
            translist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * Receives the raw reply of whichever request api_tag names, clearing both loading indicators
     * first. A reply containing "Error: " is shown as is; otherwise it is parsed as a JSON array
     * whose first object holds the status and payload, and an empty array leaves the screen
     * unchanged.
     */
    @Override
    public void getResponse(String response) {
        translist_process_screen.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONObject main_obj;
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP")) {
                        // Status "0" marks a failed request; its description is shown instead of
                        // data.
                        if (main_obj.get("status").toString().equals("0")) {
                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            lstUser = new ArrayList<>();
                            // Placeholder at position 0 with id 0, so no CSP counts as chosen
                            // until the user picks one.
                            lstUser.add(new ServicesProviderData("Select CSP", 0, ""));
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // userid arrives as a string and goes through
                                    // Integer.parseInt, whose NumberFormatException is not a
                                    // JSONException and so is not caught by this method.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"),
                                            Integer.parseInt(obj.getString("userid")),
                                            obj.getString("usertype")));
                                }
                            } else {
                                // An empty CSP list replaces the list holding the placeholder, so
                                // the selector shows no rows at all.
                                lstUser = new ArrayList<>();
                            }
                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            translist_user_selector.setAdapter(adptuser);
                            translist_user_selector.setPositiveButton("OK");
                            translist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("list")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Cleared before refilling so each reply replaces the rows instead of
                            // appending to them.
                            txnData.clear();
                            JSONObject obj;
                            JSONArray list = main_obj.getJSONArray("list");
                            ArrayList<String> listString = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                obj = list.getJSONObject(i);
                                Log.e("status", obj.getString("status"));
                                // The CSP column is the name followed by the code in brackets:
                                // name "X" and code "7" give "X[ 7 ]".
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
                                listString.add(obj.getString("status"));
                            }
                            // Distinct statuses in first-seen order, with "All" prepended for the
                            // filter.
                            statusResult = removeDuplicates(listString);
                            Log.e("status", "" + statusResult.length);
                            txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            translist_recycle.setLayoutManager(verticalLayoutManager);
                            translist_recycle.setAdapter(txnListRecycle_adap);
                            translist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    translist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                    for (int i = 0; i < translist_recycle.getChildCount(); i++) {
                                        View v = translist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }

                                    return true;
                                }
                            });
                            // Only type 3 users see the status filter, and its adapter is rebuilt
                            // from this reply's statuses on every load.
                            if (AppGlobal.userData.UserType == 3) {
                                translist_status_lay.setVisibility(View.VISIBLE);
                                ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, statusResult);
                                adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                translist_status_selector.setAdapter(adptuser);
                                translist_status_selector.setPositiveButton("OK");
                            } else {
                                translist_status_lay.setVisibility(View.GONE);
                            }
                            if (txnData.size() == 0) {
                                AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
                            }
                        }
                    } else if (api_tag.equals("resendOtp")) {
                        Log.e(api_tag, response);
                        // This reply uses capitalised keys "Status" and "Description", with "F"
                        // marking failure.
                        if (main_obj.get("Status").toString().equals("F")) {
                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Only type 3 goes on to the OTP screen, which receives the mobile
                            // number and transaction id saved in refundbundle by getEvent.
                            if (AppGlobal.userData.UserType == 3) {
                                Fragment frag = new AddBenefOTPFrag();
                                frag.setArguments(refundbundle);
                                translist_process_screen.setVisibility(View.GONE);
                                android.support.v4.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                // Added to the back stack so Back returns to this list.
                                transaction.replace(R.id.container, frag).addToBackStack(TransactionListFrag.class.getName());
                                transaction.commit();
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
     * The HashSet tracks values already seen while result keeps first-seen order, and the array
     * gets one extra leading slot for "All". Input A, B, A gives All, A, B; an empty list gives
     * just All.
     */
    private String[] removeDuplicates(ArrayList<String> list) {
        ArrayList<String> result = new ArrayList<String>();
        HashSet<String> set = new HashSet<String>();
        for (String item : list) {
            if (!set.contains(item)) {
                result.add(item);
                set.add(item);
            }
        }
        String[] statusArray = new String[result.size() + 1];
        statusArray[0] = "All";
        for (int i = 0; i < result.size(); i++)
            statusArray[i + 1] = result.get(i);
        return statusArray;
    }

    /**
     * Swipe handler that reloads transactions under api_tag "list"; type 2 needs a chosen CSP,
     * while other types request their own UserId from AppGlobal.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                swipeLayout.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                translist_process_screen.setVisibility(View.VISIBLE);
                // Tag is set before any branch, so it reads "list" even when the type 2 check
                // below refuses the request.
                api_tag = "list";
                if (AppGlobal.userData.UserType == 2) {
                    if (UserId == 0) {
                        translist_process_screen.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP!!!");
                    } else {
                        TransactionAPIMethod.ListTransaction(UserId, 0, apiDataInterface);
                    }
                } else {
                    TransactionAPIMethod.ListTransaction(AppGlobal.userData.UserId, 0, apiDataInterface);
                }
            }
        } catch (Exception ex) {
            translist_process_screen.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }


    /**
     * Copies the names in list order so spinner positions index straight back into the source
     * list.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];

        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    /**
     * Row action callback from the adapter: "addComp" opens the complaint screen for the row and
     * "refund" requests a refund OTP; any other tag is ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("addComp")) {
            android.support.v4.app.FragmentTransaction transaction;
            Bundle bundle = new Bundle();
            // The status filter has no items unless it was filled for this user type
            Object selectedStatus = translist_status_selector.getSelectedItem();
            // position refers to the list the adapter was built from, so it indexes txnData when
            // unfiltered and txnFilterData when a specific status is chosen.
            if (selectedStatus == null || selectedStatus.toString().equals("All")) {
                // The transaction id is stored as text and parsed here; a non-numeric id throws
                // NumberFormatException.
                bundle.putInt("transID", Integer.parseInt(txnData.get(position).getTrans_id()));
                bundle.putString("service", txnData.get(position).getTxn_serName());
                bundle.putString("mobile", txnData.get(position).getTxn_referance());
                bundle.putString("date", txnData.get(position).getTxn_date());
                bundle.putString("status", txnData.get(position).getTxn_status());
                bundle.putString("frm", "txn");
            } else {
                bundle.putInt("transID", Integer.parseInt(txnFilterData.get(position).getTrans_id()));
                bundle.putString("service", txnFilterData.get(position).getTxn_serName());
                bundle.putString("mobile", txnFilterData.get(position).getTxn_referance());
                bundle.putString("date", txnFilterData.get(position).getTxn_date());
                bundle.putString("status", txnFilterData.get(position).getTxn_status());
                bundle.putString("frm", "txn");
            }
            Fragment frag = new AddComplainFrag();
            frag.setArguments(bundle);
            // The host container depends on the user type; for any type other than 1, 2 or 3 the
            // fragment is built but never shown.
            if (AppGlobal.userData.UserType == 3) {
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            } else if (AppGlobal.userData.UserType == 2) {
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.csf_container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            } else if (AppGlobal.userData.UserType == 1) {
                transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.cmf_container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            }
        } else if (tag.equals("refund")) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Saved for the OTP screen, which getResponse opens later once the resend
                    // reply succeeds.
                    refundbundle = new Bundle();
                    Object selectedStatus = translist_status_selector.getSelectedItem();
                    if (selectedStatus == null || selectedStatus.toString().equals("All")) {
                        refundbundle.putString("RemiterMobile", txnData.get(position).getTxn_info1());
                        refundbundle.putString("transid", txnData.get(position).getTrans_id());
                        translist_process_screen.setVisibility(View.VISIBLE);
                        // Tag set before the call so the reply is parsed as an OTP response rather
                        // than a list.
                        api_tag = "resendOtp";
                        MoneyTransferAPIMethod.RemitterResendOtp(txnData.get(position).getTxn_info1(), "REFUNDOTP", this);
                    } else {
                        refundbundle.putString("RemiterMobile", txnFilterData.get(position).getTxn_info1());
                        refundbundle.putString("transid", txnFilterData.get(position).getTrans_id());
                        translist_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "resendOtp";
                        MoneyTransferAPIMethod.RemitterResendOtp(txnFilterData.get(position).getTxn_info1(), "REFUNDOTP", this);
                    }
                }
            } catch (Exception ex) {
                translist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }

        }
    }
}
