/*
 * Shows the transactions fetched from the server, with pull-to-refresh, an optional status filter
 * and complaint and refund actions on each row. Requests go out through TransactionAPIMethod,
 * UserAPIMethod and MoneyTransferAPIMethod with this fragment as the callback. Each caller sets
 * api_tag first, and getResponse reads that tag to decide whether the JSON reply is a CSP list, a
 * transaction list or an OTP resend result. For UserType 2 the CSP list loads first, and
 * transactions are fetched only after a CSP is chosen and search or refresh runs; other user types
 * fetch transactions at once. txnData holds every fetched row and txnFilterData the rows matching
 * the chosen status, and row events index whichever of the two the adapter was built from.
 */
package com.ns.aeps.fragments;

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

import com.ns.aeps.R;
import com.ns.aeps.adapters.TxnListRecycle;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.applibrary.TransactionAPIMethod;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.ServicesProviderData;
import com.ns.aeps.models.TxnListData;
import com.ns.aeps.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own ApiDataInterface for server replies and as the swipe refresh listener. It is
 * also the TaskEventInteface handed to TxnListRecycle, so row taps come back through getEvent.
 */
public class TransactionListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {


    /**
     * Root view inflated in onCreateView; ButterKnife binds the fields below from it, and it is
     * returned to the framework.
     */
    private View Mroot;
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

    /**
     * Set to this in onCreateView and passed to every API call, so each reply reaches getResponse.
     */
    private ApiDataInterface apiDataInterface;
    private TxnListRecycle txnListRecycle_adap;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeLayout;
    /**
     * Every row from the latest "list" reply. It is cleared and refilled on each such reply, so
     * setTagData always filters the newest fetch.
     */
    private ArrayList<TxnListData> txnData = new ArrayList<>();
    /**
     * Rebuilt by setTagData on each status choice other than "All". It holds the same TxnListData
     * objects as txnData, not copies.
     */
    private ArrayList<TxnListData> txnFilterData = new ArrayList<>();
    /**
     * Set just before each request and read in getResponse to pick the parser. A reply is parsed
     * under whatever tag is current when it arrives.
     */
    private String api_tag ="";
    /**
     * Service id of the CSP chosen in translist_user_selector. The value 0 means no CSP is chosen,
     * because the "Select CSP" placeholder carries 0; while it is 0, search and refresh send
     * nothing for UserType 2.
     */
    private int UserId=0;
    /**
     * CSP entries, in the same order as the user spinner's labels from changeArray, so a spinner
     * position can index this list directly.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * "All" followed by each distinct status; it is indexed by the status spinner position and is
     * assigned only after a successful "list" reply.
     */
    private String[] statusResult;
    /**
     * Built in getEvent for a refund and kept until the resendOtp reply arrives, when it becomes
     * AddBenefOTPFrag's arguments.
     */
    private Bundle refundbundle;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_transactionlist, null);
        // Must run before any listener setup below, because it fills every @BindView field and
        // wires search() to the search button.
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        // Listeners and the first load are set up only when isUserSessionExpire returns true;
        // otherwise the bound view is returned and no request is sent.
        if (AppUtilities.isUserSessionExpire(getActivity())) {

            /*...........................Events Section.........................*/
            translist_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is always "All" and restores the full list; any other position
                    // filters on that exact status text.
                    if (statusResult[position].equals("All")) {
                        setAllData();
                    } else {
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
                    // Position 0 is the "Select CSP" placeholder with id 0, which resets UserId to
                    // 0 and so blocks search and refresh.
                    ServicesProviderData obj = lstUser.get(position);
                    UserId = obj.getService_id();

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Pull gestures go to onRefresh.
            swipeLayout.setOnRefreshListener(this);
            // Scheme colors for animation
            swipeLayout.setColorSchemeColors(
                    getActivity().getResources().getColor(R.color.colorPrimaryDark),
                    getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent),
                    getActivity().getResources().getColor(R.color.red));

            // Posted so it runs on the UI thread once the view is attached. The refresh indicator
            // appears at once and stays until getResponse, or a path that sends no request, turns it off.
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


                            // UserType 2 first fetches its own CSPs. The "getCSP" tag makes
                            // getResponse fill the user selector rather than the list, and no
                            // transactions are loaded yet.
                            if (AppGlobal.userData.UserType ==2)
                            {
                                translist_serachlay.setVisibility(View.VISIBLE);
                                api_tag ="getCSP";
                                UserAPIMethod.ListCsp(0,"", AppGlobal.userData.UserId,0,"", apiDataInterface);
                            }
                            else {
                                // Every other user type fetches transactions at once, passing 0 as
                                // the user id. onRefresh passes the logged-in UserId instead.
                                api_tag ="list";
                                TransactionAPIMethod.ListTransaction(0,0,apiDataInterface);
                            }

                        }
                    } catch (Exception e) {
                        // Any exception while starting a request clears both loading indicators,
                        // so the screen is not left busy.
                        translist_process_screen.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            });

        }
        return Mroot;
    }


    /**
     * Copies the rows whose status exactly equals the given text into txnFilterData and shows them
     * with a fresh adapter. For example, statuses [S, F, S] filtered by "S" give two rows. Because
     * the adapter is replaced, later row positions index txnFilterData.
     */
    private void setTagData(String status) {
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
        // One-shot pre-draw listener that fades in the rows laid out so far. Each row starts 50 ms
        // after the previous one, so the fourth row (i = 3) begins at 150 ms and is fully shown at
        // 850 ms.
        translist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed on its first call, so the fade runs once per adapter swap and not on
                // every redraw.
                translist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                for (int i = 0; i < translist_recycle.getChildCount(); i++) {
                    View v = translist_recycle.getChildAt(i);
                    v.setAlpha(0.0f);
                    v.animate()
                            .alpha(1.0f)
                            .setDuration(700)
                            .setStartDelay(i * 50)
                            .start();
                }

                // Returning true lets this frame draw, with alpha already at 0, so the rows do not
                // flash at full opacity before fading in.
                return true;
            }
        });

        // An empty filter result still replaces the list and then shows a dialog.
        if (txnFilterData.size()==0)
        AppUtilities.showMessageDialog(getActivity(),"No data found!");
    }

    /**
     * Shows the unfiltered txnData with the same fade-in. Unlike setTagData, it shows no dialog
     * when the list is empty.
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
                    v.animate()
                            .alpha(1.0f)
                            .setDuration(700)
                            .setStartDelay(i * 50)
                            .start();
                }

                return true;
            }
        });
    }

    @OnClick(R.id.translist_searchbtn)
    void search() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {

                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {

                translist_process_screen.setVisibility(View.VISIBLE);
                if (AppGlobal.userData.UserType ==2)
                {
                   // A UserId of 0 means the placeholder is selected or no selection has been
                   // made, so no request is sent and the busy screen is hidden again.
                   if (UserId == 0)
                   {
                       translist_process_screen.setVisibility(View.GONE);
                       AppUtilities.showMessageDialog(getActivity(),"Kindly select CSP!!!");
                   }
                   else {
                       api_tag ="list";

                       TransactionAPIMethod.ListTransaction(UserId,0,apiDataInterface);
                   }
                }
            }
        } catch (Exception e) {
            translist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
    @Override
    public void getResponse(String response) {
        // Indicators are cleared first, on every reply, so the branches below do not each need to.
        translist_process_screen.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {

            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_tag.equals("getCSP"))
                    {

                        // A status of "0" means the request failed, and description carries the
                        // text to show.
                        if (main_obj.get("status").toString().equals("0")){

                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }else {

                            lstUser =new ArrayList<>();
                            // The placeholder sits at index 0 with id 0, so the spinner's initial
                            // selection leaves UserId at 0.
                            lstUser.add(new ServicesProviderData("Select CSP", 0, ""));
                            if (main_obj.getJSONArray("list").length()>0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // userid arrives as a string and goes through
                                    // Integer.parseInt, which throws NumberFormatException on
                                    // non-numeric text; the catch below handles only
                                    // JSONException.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")),obj.getString("usertype")));
                                }
                            }else
                            {
                                // An empty CSP list replaces lstUser without the placeholder,
                                // leaving the spinner with no entries.
                                lstUser =new ArrayList<>();
                            }

                            // changeArray yields the display names in lstUser order, keeping
                            // spinner positions aligned with lstUser.
                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            translist_user_selector.setAdapter(adptuser);
                            translist_user_selector.setPositiveButton("OK");
                            translist_process_screen.setVisibility(View.GONE);

                        }
                    } else  if (api_tag.equals("list"))
                    {
                        if (main_obj.get("status").toString().equals("0")){

                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        }else {

                            // Cleared before refilling, so a refresh replaces the rows instead of
                            // appending to them.
                            txnData.clear();
                            JSONArray list = main_obj.getJSONArray("list");
                            ArrayList<String> listString = new ArrayList<String>();
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);


                                Log.e("status", obj.getString("status"));
                                // The CSP name and code are joined as "name[ code ]", so name
                                // "Shop" and code "C01" give "Shop[ C01 ]". The remaining fields
                                // are passed in the order TxnListData's constructor takes them.
                                txnData.add(new TxnListData(obj.getString("cspname")+"[ "+obj.getString("cspcode")+" ]", obj.getString("transactionid"), obj.getString("txnamount"), obj.getString("txnfee"), obj.getString("txndate"), obj.getString("servicename"), obj.getString("servicetypename"), obj.getString("status"), obj.getString("info1"), obj.getString("reference")));
                                // Statuses are gathered in row order; removeDuplicates keeps their
                                // first-seen order for the selector.
                                listString.add(obj.getString("status"));
                            }

                            statusResult = removeDuplicates(listString);

                            Log.e("status", ""+statusResult.length);
                            // After every fetch the full list is shown with a new adapter,
                            // whatever the status selector showed before.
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
                                        v.animate()
                                                .alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }

                                    return true;
                                }
                            });

                            // Only UserType 3 gets the status filter. For other types the selector
                            // never receives an adapter, which is why getEvent's complaint branch
                            // treats a null selection like "All".
                            if (AppGlobal.userData.UserType == 3) {

                                translist_status_lay.setVisibility(View.VISIBLE);
                                ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, statusResult);
                                adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                translist_status_selector.setAdapter(adptuser);
                                translist_status_selector.setPositiveButton("OK");
                            } else {
                                translist_status_lay.setVisibility(View.GONE);

                            }

                            if (txnData.size()==0)
                                AppUtilities.showMessageDialog(getActivity(),"Data not found!!!");


                        }
                    }
                    else if (api_tag.equals("resendOtp"))
                    {
                        Log.e(api_tag,response );
                        // OTP replies use the capitalised keys "Status" and "Description", and "F"
                        // marks failure, unlike the other replies.
                        if (main_obj.get("Status").toString().equals("F")){
                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }else {

                            // On success only UserType 3 moves on to AddBenefOTPFrag, which
                            // receives refundbundle; for other types the reply is logged and
                            // nothing else happens.
                            if (AppGlobal.userData.UserType == 3) {
                                Fragment frag = new AddBenefOTPFrag();
                                frag.setArguments(refundbundle);
                                translist_process_screen.setVisibility(View.GONE);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                // Added to the back stack, so back returns to this list.
                                transaction.replace(R.id.container, frag).addToBackStack(TransactionListFrag.class.getName());
                                transaction.commit();


                            }
                        }
                    }

                }
            } catch (JSONException e) {
                // Malformed JSON, or a missing key in any branch, ends parsing here with an error
                // dialog; whatever was already shown stays.
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Keeps the first occurrence of each status in its original order, using the HashSet only for
     * membership checks, and then puts "All" in front. For example, [S, F, S, P] gives [All, S, F,
     * P], and an empty list gives [All].
     */
    private String[] removeDuplicates(ArrayList<String> list) {

        // Create a new ArrayList
        ArrayList<String> result = new ArrayList<String>();

        // Create an Iterator
        Iterator<String> it = list.iterator();

        // Create Another HashSet
        HashSet<String> lhs = new HashSet<String>();

        // While Remaining In Iterator
        while (it.hasNext()) {

            String str = it.next();

            // if exists in Hash Set don't add in ArrayList
            if (!lhs.contains(str)) {
                result.add(str);
                lhs.add(str);
            }
        }

        // "All" comes first, followed by the distinct statuses
         String[] statusArray= new String[result.size()+1];
        statusArray[0]="All";
        for (int i=0;i<result.size();i++)
        {
            statusArray[i+1] = result.get(i);

        }

        return statusArray;
    }


    @Override
    public void onRefresh() {

        try{
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                swipeLayout.setRefreshing(false);

                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                translist_process_screen.setVisibility(View.VISIBLE);
                // Set before the branch, so any reply is parsed as a transaction list.
                api_tag ="list";

                if (AppGlobal.userData.UserType ==2)
                {
                    if (UserId == 0)
                    {
                        translist_process_screen.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                        AppUtilities.showMessageDialog(getActivity(),"Kindly select CSP!!!");
                    }
                    else {

                        TransactionAPIMethod.ListTransaction(UserId,0,apiDataInterface);
                    }



                }
                else {

                    TransactionAPIMethod.ListTransaction(AppGlobal.userData.UserId,0,apiDataInterface);
                }

            }
        }catch (Exception e){


            translist_process_screen.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }


    }

    /**
     * Returns one display name per entry, in the same order; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String [] string_array =new String[array.size()];

        for (int i=0;i<array.size();i++)
        {
            string_array[i] =array.get(i).getService_name();
        }

        return string_array;
    }

    /**
     * Row events from TxnListRecycle. position indexes the list the adapter was built from:
     * txnData while the status selector shows "All" or nothing, txnFilterData otherwise. Both
     * branches below must read from that same list.
     */
    @Override
    public void getEvent(String tag, int position) {

        // Collects the tapped row's details for AddComplainFrag; transID is parsed from the row's
        // string id with Integer.parseInt.
        if (tag.equals("addComp"))
        {
            Bundle bundle = new Bundle();
            if (translist_status_selector.getSelectedItem() == null || translist_status_selector.getSelectedItem().toString().equals("All")) {
                bundle.putInt("transID", Integer.parseInt(txnData.get(position).getTrans_id()));
                bundle.putString("service", txnData.get(position).getTxn_serName());
                bundle.putString("mobile", txnData.get(position).getTxn_referance());
                bundle.putString("date", txnData.get(position).getTxn_date());
                bundle.putString("status", txnData.get(position).getTxn_status());
                bundle.putString("frm", "txn");
            }else {

                bundle.putInt("transID", Integer.parseInt(txnFilterData.get(position).getTrans_id()));
                bundle.putString("service", txnFilterData.get(position).getTxn_serName());
                bundle.putString("mobile", txnFilterData.get(position).getTxn_referance());
                bundle.putString("date", txnFilterData.get(position).getTxn_date());
                bundle.putString("status", txnFilterData.get(position).getTxn_status());
                bundle.putString("frm", "txn");
            }
            Fragment frag = new AddComplainFrag();
            frag.setArguments(bundle);
            // Each of UserType 3, 2 and 1 hosts the complaint screen in its own container id; for
            // any other type the fragment is created but never shown.
            if (AppGlobal.userData.UserType == 3) {


                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            }
            else if (AppGlobal.userData.UserType == 2)
            {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.csf_container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();

            }
            else   if (AppGlobal.userData.UserType == 1)
            {

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.cmf_container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();

            }
        }else  if (tag.equals("refund"))
        {
            try {

                if (!AppUtilities.isNetworkConnected(getActivity())) {

                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {

                    // The remitter mobile comes from the row's info1 field. The OTP request
                    // carries "REFUNDOTP", and its reply is handled under the "resendOtp" tag.
                    refundbundle = new Bundle();
                    if (translist_status_selector.getSelectedItem().toString().equals("All")) {

                        refundbundle.putString("RemiterMobile", txnData.get(position).getTxn_info1());
                        refundbundle.putString("transid", txnData.get(position).getTrans_id());
                        translist_process_screen.setVisibility(View.VISIBLE);
                        api_tag ="resendOtp";
                        MoneyTransferAPIMethod.RemitterResendOtp(txnData.get(position).getTxn_info1(),"REFUNDOTP", this);
                    }else {

                        refundbundle.putString("RemiterMobile", txnFilterData.get(position).getTxn_info1());
                        refundbundle.putString("transid", txnFilterData.get(position).getTrans_id());
                        translist_process_screen.setVisibility(View.VISIBLE);
                        api_tag ="resendOtp";
                        MoneyTransferAPIMethod.RemitterResendOtp(txnFilterData.get(position).getTxn_info1(),"REFUNDOTP", this);

                    }


                }
            } catch (Exception e) {
                // Clears the busy screen if the refund request could not be started.
                translist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
