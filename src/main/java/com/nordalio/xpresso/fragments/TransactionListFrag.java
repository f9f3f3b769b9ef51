/*
 * Shows the user's transactions fetched from the server, with pull-to-refresh, an optional CSP
 * picker and an optional status filter, and lets a row start a complaint or a refund. Every server
 * call reports to the same callback, getResponse, and the shared api_tag field records which
 * request is outstanding so the reply is parsed the right way; it must be set before each call. On
 * first load, type-2 users receive a CSP list to pick from, and search or refresh then lists that
 * CSP's transactions; other types get a transaction list at once. txnData holds the full list and
 * txnFilterData the status-filtered subset, and getEvent maps a row position back to one of them
 * by checking which status is selected.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.TxnListRecycle;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.applibrary.TransactionAPIMethod;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.models.ServicesProviderData;
import com.nordalio.xpresso.models.TxnListData;
import com.nordalio.xpresso.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own API callback, swipe-refresh listener and row-event listener, so the API methods
 * and the adapter all report back into this instance.
 */
public class  TransactionListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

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
     * Full transaction list from the last successful "list" reply; it is cleared and refilled on
     * each one and is the source for both the "All" view and filtering.
     */
    private ArrayList<TxnListData> txnData = new ArrayList<>();
    /**
     * Subset of txnData matching the chosen status, rebuilt by setTagData; row positions index
     * into it while a specific status is selected.
     */
    private ArrayList<TxnListData> txnFilterData = new ArrayList<>();
    private TxnListRecycle txnListRecycle_adap;
    private View Mroot;
    /**
     * Name of the request in flight; getResponse branches on it, so it is set before each API
     * call. The values used are "getCSP", "list" and "resendOtp".
     */
    private String api_tag = "";
    private ApiDataInterface apiDataInterface;
    /**
     * Status spinner entries: "All" followed by each distinct status from the last list, built by
     * removeDuplicates.
     */
    private String[] statusResult;
    /**
     * CSP picker records, index-aligned with the user spinner's entries; when the server list is
     * non-empty, entry 0 is the "Select CSP" placeholder with id 0.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * Id of the CSP picked in the user spinner; 0 means none is chosen, and then search and
     * refresh ask the user to pick one.
     */
    private int UserId = 0;
    /**
     * Arguments for the OTP screen, filled in when a refund is requested and handed over only once
     * the resend-OTP reply succeeds.
     */
    private Bundle refundbundle;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_transactionlist, null);
        // Fills the @BindView fields and wires the search click through the generated binding; the
        // view fields are null before this call.
        ButterKnife.bind(this, Mroot);
        // Kept in a field so the Runnable below can pass this fragment as the callback.
        apiDataInterface = this;

        // Listener setup and the first load run only when AppUtilities.isUserSessionExpire returns
        // true; otherwise the bare layout is returned.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            translist_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position indexes statusResult, which matches the adapter built in
                    // getResponse; "All" shows the full list, and any other entry filters by exact
                    // status string.
                    if(statusResult[position].equals("All")){
                        setAllData();
                    }else{
                        setTagData(statusResult[position]);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            translist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // lstUser is index-aligned with the adapter built from changeArray, so the
                    // position picks the matching record; choosing the placeholder sets UserId
                    // back to 0.
                    ServicesProviderData obj = lstUser.get(position);
                    UserId = obj.getService_id();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                    getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent),
                    getActivity().getResources().getColor(R.color.red));

            // Posted to the view's queue so the first load starts after this method has returned
            // the layout, with the refresh indicator shown while it runs.
            swipeLayout.post(new Runnable() {
                                 @Override
                                 public void run() {
                                     swipeLayout.setRefreshing(true);

                                     try {
                                         // Without a network the indicator is stopped and a dialog
                                         // is shown; no request is made.
                                         if (!AppUtilities.isNetworkConnected(getActivity())) {
                                             swipeLayout.setRefreshing(false);
                                             AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+
                                                     " app needs network connection ! Kindly switch on device network.");
                                         } else {
                                             translist_process_screen.setVisibility(View.VISIBLE);

                                             // Type-2 users must pick a CSP first, so they get the
                                             // picker row and a CSP list request; other types list
                                             // transactions right away with both ids 0.
                                             if(UserData.UserType == 2) {
                                                 translist_serachlay.setVisibility(View.VISIBLE);
                                                 api_tag = "getCSP";
                                                 UserAPIMethod.ListCsp(0.0, "", UserData.UserId,0.0,"",apiDataInterface);
                                             }else{
                                                 api_tag = "list";
                                                 TransactionAPIMethod.ListTransaction(0, 0, apiDataInterface);
                                             }
                                         }
                                     } catch (Exception e) {
                                          // A failure while starting the request hides the overlay
                                          // and stops the indicator, since no reply will arrive to
                                          // do it.
                                          translist_process_screen.setVisibility(View.GONE);
                                         swipeLayout.setRefreshing(false);
                                         AppUtilities.showErrorDialog(getActivity(), e);
                                     }

                                 }
                             }
            );
        }

        return Mroot;
    }
    /**
     * Copies the txnData rows whose status equals the given string into txnFilterData and shows
     * them with a fade-in; for example, statuses A, B, A filtered by A give the first and third
     * rows.
     */
    private void setTagData(String status) {
        // Cleared first so repeated selections do not pile up rows.
        txnFilterData.clear();
        for(int i = 0;i<txnData.size();i++){
            if(txnData.get(i).getTxn_status().equals(status)){
               txnFilterData.add(txnData.get(i));
            }
        }
        // A new adapter and layout manager are set on every call instead of updating the existing
        // adapter.
        txnListRecycle_adap = new TxnListRecycle(txnFilterData, getActivity(),this);
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        translist_recycle.setLayoutManager(verticalLayoutManager);
        translist_recycle.setAdapter(txnListRecycle_adap);
        // Runs once before the next frame: it removes itself, then fades in each visible row, each
        // starting 50 ms after the one before; the fourth row (i = 3) starts at 150 ms and is
        // fully shown at 850 ms.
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

                // Returning true lets this frame draw.
                return true;
            }
        });
        // An empty result still shows the empty list, plus a dialog.
        if(txnFilterData.size() == 0){
            AppUtilities.showMessageDialog(getActivity(),"No data found!");
        }
    }


    /**
     * Same display steps as setTagData but with the full txnData list, used when "All" is chosen;
     * it shows no empty-list dialog.
     */
    private void setAllData(){
        txnListRecycle_adap = new TxnListRecycle(txnData,getActivity(),this);
        LinearLayoutManager verticalLayoutManager
                = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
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
     * Called through the generated binding when the search button is tapped. For type-2 users it
     * lists the transactions of the CSP chosen in the user spinner, and it refuses while UserId is
     * still 0.
     */
    @OnClick(R.id.translist_searchbtn)
    void search() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+
                        " app needs network connection ! Kindly switch on device network.");
            } else {
                translist_process_screen.setVisibility(View.VISIBLE);
              if(UserData.UserType == 2){
                // 0 is the placeholder id, meaning no CSP has been picked yet.
                if(UserId == 0){
                    translist_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),"Kindly select CSP!!!");
                }else{
                    // api_tag is set before the call so getResponse parses the reply as a
                    // transaction list.
                    api_tag = "list";
                    TransactionAPIMethod.ListTransaction(UserId, 0, apiDataInterface);
                }
              }
            }
        } catch (Exception e) {
            translist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }




    /**
     * Single callback for every request: it hides the overlay and refresh indicator first, then
     * parses by api_tag. Replies are a JSON array whose first object has "status" ("0" means
     * failure, with text in "description") and a "list" array; the resend-OTP reply uses "Status"
     * and "Description" instead, where "F" means failure.
     */
    @Override
    public void getResponse(String result) {
        translist_process_screen.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        // Any result containing "Error: " is shown as-is and not parsed.
        if (result.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), result);
        } else {
            try {
                JSONArray parent_array = new JSONArray(result);
                // An empty array produces no dialog and no change.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if(api_tag.equals("getCSP")){
                        if (main_obj.get("status").toString().equals("0")) {
                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The placeholder goes first with id 0, so selecting it resets UserId.
                            lstUser = new ArrayList<>();
                            ServicesProviderData user = new ServicesProviderData("Select CSP", 0, "");
                            lstUser.add(user);
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // userid arrives as a string and is parsed to an int for the
                                    // record's id.
                                    user = new ServicesProviderData(obj.getString("usernamewithcode"),
                                            Integer.parseInt(obj.getString("userid")),
                                            obj.getString("usertype"));
                                    lstUser.add(user);
                                }
                            }else{
                                // With an empty list the placeholder is replaced as well, leaving
                                // the picker with no entries.
                                lstUser = new ArrayList<>();
                            }
                            // The spinner shows the names from changeArray, in the same order as
                            // lstUser, so the selection listener can index lstUser directly.
                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            translist_user_selector.setAdapter(adptuser);
                            translist_user_selector.setPositiveButton("OK");
                            translist_process_screen.setVisibility(View.GONE);
                        }
                    }
                    else if (api_tag.equals("list")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The previous list is replaced, not appended to.
                            txnData.clear();
                            JSONArray list = main_obj.getJSONArray("list");
                            ArrayList<String> listString = new ArrayList<String>();
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);

                                Log.e("status", obj.getString("status"));
                                // The row name is the CSP name followed by its code in brackets;
                                // for example "Shop" and "C12" become "Shop[ C12 ]".
                                txnData.add(new TxnListData(obj.getString("cspname") + "[ " + obj.getString("cspcode") + " ]",
                                        obj.getString("transactionid"),
                                        obj.getString("txnamount"),
                                        obj.getString("txnfee"),
                                        obj.getString("txndate"),
                                        obj.getString("servicename"),
                                        obj.getString("servicetypename"),
                                        obj.getString("status"),
                                        obj.getString("info1"),
                                        obj.getString("reference")
                                ));
                                // Statuses are collected in row order to build the filter choices.
                                listString.add(obj.getString("status"));
                            }

                            // For example, statuses A, B, A give {"All", "A", "B"}.
                            statusResult = removeDuplicates(listString);
                            Log.e("status", ""+statusResult.length);


                            // Same display and fade-in as setAllData, using the freshly filled
                            // txnData.
                            txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);
                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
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
                            // Only type-3 users see the status filter, and its choices are rebuilt
                            // from this reply's statuses.
                            if(UserData.UserType == 3){
                                translist_status_lay.setVisibility(View.VISIBLE);
                                ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, statusResult);
                                adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                translist_status_selector.setAdapter(adptuser);
                                translist_status_selector.setPositiveButton("OK");
                            }else{
                                translist_status_lay.setVisibility(View.GONE);
                            }
                            // The empty-list dialog comes after the adapter is set, so the list is
                            // cleared on screen either way.
                            if (txnData.size() == 0) {
                                AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
                            }
                        }
                    }
                  else if (api_tag.equals("resendOtp")) {
                      Log.e(api_tag,result);
                        if (main_obj.get("Status").toString().equals("F")) {

                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            if(UserData.UserType == 3) {
                               Fragment frag = new AddBenefOTPFrag();
                               frag.setArguments(refundbundle);
                               translist_process_screen.setVisibility(View.GONE);
                               FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                               // Added to the back stack under this class's name so Back returns
                               // to this list.
                               transaction.replace(R.id.container, frag)
                                            .addToBackStack(TransactionListFrag.class.getName());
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

    // Distinct statuses in first-seen order, preceded by "All".
    private String[] removeDuplicates(ArrayList<String> list) {
        ArrayList<String> result = new ArrayList<>();
        // The set gives quick membership checks while the result list keeps first-seen order.
        HashSet<String> set = new HashSet<>();
        for (String item : list) {
            if (!set.contains(item)) {
                result.add(item);
                set.add(item);
            }
        }
        // One slot longer than the distinct count to hold "All"; two distinct statuses give an
        // array of length 3.
        String[] statusArray = new String[result.size()+1];
        statusArray[0] = "All";
        for(int i = 0;i<result.size();i++){
            statusArray[i+1] = result.get(i);
        }
        return statusArray;
    }

    /**
     * Pull-to-refresh handler that always expects a "list" reply. Type-2 users need a CSP picked;
     * other types list with UserData.UserId, whereas the first load passes 0.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                swipeLayout.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(),getResources().getString(R.string.app_name)+
                        " app needs network connection ! Kindly switch on device network.");

            } else {
               translist_process_screen.setVisibility(View.VISIBLE);
               // Set before branching so any request made here is parsed as a list.
               api_tag = "list";
               if(UserData.UserType == 2) {
                   if (UserId == 0) {
                       translist_process_screen.setVisibility(View.GONE);
                       swipeLayout.setRefreshing(false);
                       AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP!!!");
                   } else {
                       TransactionAPIMethod.ListTransaction(UserId, 0, apiDataInterface);
                   }
               }else{
                   TransactionAPIMethod.ListTransaction(UserData.UserId, 0, apiDataInterface);
               }
            }
        } catch (Exception e) {
             translist_process_screen.setVisibility(View.GONE);
             swipeLayout.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
    /**
     * Maps each record to its service name in order, so spinner position i matches lstUser.get(i).
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {

        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();
        }
        return string_array;
    }

    // With no status filter set (spinner without adapter), the unfiltered list applies.
    private boolean isAllStatusSelected() {
        Object selected = translist_status_selector.getSelectedItem();
        // Any other item means the adapter is showing txnFilterData, so positions must be resolved
        // against it.
        return selected == null || selected.toString().equals("All");
    }

    /**
     * Handles row events from TxnListRecycle. The position is relative to the list on screen, so
     * it is read from txnData when "All" or nothing is selected and from txnFilterData otherwise.
     * "addComp" opens the complaint form and "refund" requests a refund OTP.
     */
    @Override
    public void getEvent(String result, int position) {
        if(result.equals("addComp")){
            Bundle bundle = new Bundle();
           if(isAllStatusSelected()){
               // transID is parsed from the string id, and "mobile" is filled from the row's
               // reference field.
               bundle.putInt("transID", Integer.parseInt(txnData.get(position).getTrans_id()));
               bundle.putString("service",txnData.get(position).getTxn_serName());
               bundle.putString("mobile",txnData.get(position).getTxn_referance());
               bundle.putString("date",txnData.get(position).getTxn_date());
               bundle.putString("status",txnData.get(position).getTxn_status());
               bundle.putString("frm","txn");
           }
           else{
               bundle.putInt("transID", Integer.parseInt(txnFilterData.get(position).getTrans_id()));
               bundle.putString("service",txnFilterData.get(position).getTxn_serName());
               bundle.putString("mobile",txnFilterData.get(position).getTxn_referance());
               bundle.putString("date",txnFilterData.get(position).getTxn_date());
               bundle.putString("status",txnFilterData.get(position).getTxn_status());
               bundle.putString("frm","txn");
           }
            Fragment frag = new AddComplainFrag();
            frag.setArguments(bundle);
            // The container id depends on the user type; for any other type the complaint fragment
            // is built but not shown.
            if(UserData.UserType == 3) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, frag)
                        .addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            }else if(UserData.UserType == 2) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.csf_container, frag)
                        .addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            }else if(UserData.UserType == 1) {
               FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
               transaction.replace(R.id.cmf_container, frag)
                        .addToBackStack(TransactionListFrag.class.getName());
               transaction.commit();
            }
        }
        else if(result.equals("refund")){
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    // Kept in a field because it is only used later, when the resend-OTP reply
                    // reaches getResponse.
                    refundbundle = new Bundle();
                    if(isAllStatusSelected()){
                        refundbundle.putString("RemiterMobile",txnData.get(position).getTxn_info1());
                        refundbundle.putString("transid",txnData.get(position).getTrans_id());
                        translist_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "resendOtp";
                        // The OTP goes to the number in info1 with the purpose "REFUNDOTP";
                        // api_tag is set first so the reply reaches the resendOtp branch.
                        MoneyTransferAPIMethod.RemitterResendOtp(txnData.get(position).getTxn_info1(),"REFUNDOTP", this);

                    }else{
                        refundbundle.putString("RemiterMobile",txnFilterData.get(position).getTxn_info1());
                        refundbundle.putString("transid",txnFilterData.get(position).getTrans_id());
                        translist_process_screen.setVisibility(View.VISIBLE);
                        api_tag = "resendOtp";
                        MoneyTransferAPIMethod.RemitterResendOtp(txnFilterData.get(position).getTxn_info1(),"REFUNDOTP", this);
                    }

                }
            } catch (Exception e) {
                translist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }
    }
}
