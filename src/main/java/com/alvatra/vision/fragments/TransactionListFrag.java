/*
 * Shows a list of transactions fetched from the server, with pull-to-refresh and optional
 * filtering by status. onCreateView wires the two spinners and posts a first load. For user type 2
 * that load fetches a CSP list to fill the user spinner, and search() or onRefresh then requests
 * transactions for the chosen id; other user types request transactions at once. Every request
 * records its kind in the shared api_tag field, and getResponse, the one callback for all
 * requests, branches on that tag to parse the JSON, so the tag must be set before each call.
 * getEvent receives row clicks from the adapter and opens complaint or refund screens from
 * whichever of txnData or txnFilterData is on screen.
 */
package com.alvatra.vision.fragments;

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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.TxnListRecycle;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.MoneyTransferAPIMethod;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.applibrary.TransactionAPIMethod;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.ServicesProviderData;
import com.alvatra.vision.models.TxnListData;
import com.alvatra.vision.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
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
    private View rootView;
    private ApiDataInterface apiDataInterface;
    /**
     * CSP entries in the same order as the user spinner's items, with the 'Select CSP' placeholder
     * (id 0) at index 0 whenever the server list is non-empty; null until a getCSP reply is
     * parsed.
     */
    private ArrayList<ServicesProviderData> lstUser;
    /**
     * 'All' followed by each distinct status from the last list reply; its index matches the
     * status spinner position, and it is null until a list reply is parsed.
     */
    private String[] statusResult;
    /**
     * Full result of the latest list reply; getResponse clears it and refills it in place.
     */
    private ArrayList<TxnListData> txnData = new ArrayList<>();
    private TxnListRecycle txnListRecycle_adap;
    /**
     * Kind of request last sent ('getCSP', 'list' or 'resendOtp'); getResponse reads it to decide
     * how to parse the reply.
     */
    private String api_tag = "";
    /**
     * Id picked in the user spinner; 0 means nothing picked, which search and onRefresh reject for
     * user type 2.
     */
    private int UserId = 0;
    /**
     * Filled by the refund event before the OTP request and handed to AddBenefOTPFrag when the
     * success reply arrives.
     */
    private Bundle refundbundle;
    /**
     * Rows of txnData that share a single status, rebuilt by setTagData; row positions index into
     * this list whenever a status other than 'All' is selected.
     */
    private ArrayList<TxnListData> txnFilterData = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transactionlist, null);
        ButterKnife.bind(this, rootView);
        // Kept as a field so the posted runnable and the click handlers can pass this fragment to
        // the API methods as their callback.
        apiDataInterface = this;
        // All listener set-up and the first load happen only when this check returns true;
        // otherwise the view is returned with no listeners and no request.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            translist_status_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int postion, long l) {
                    // The position indexes statusResult, which holds the same items as the
                    // spinner's adapter; position 0 is always 'All' because removeDuplicates puts
                    // it first.
                    if (statusResult[postion].equals("All")) {
                        setAllData();
                    } else {
                        setTagData(statusResult[postion]);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            translist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                    // Spinner positions match lstUser because changeArray builds the items in list
                    // order, so picking the placeholder at 0 sets UserId back to 0.
                    ServicesProviderData obj = lstUser.get(pos);
                    UserId = obj.getService_id();


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light), getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));
            // Posted to the view's queue so the refresh indicator and the first request start
            // after onCreateView has returned the view.
            swipeLayout.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            swipeLayout.setRefreshing(true);
                            try {
                                if (!AppUtilities.isNetworkConnected(getActivity())) {
                                    swipeLayout.setRefreshing(false);
                                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                                } else {
                                    translist_process_screen.setVisibility(View.VISIBLE);
                                    // User type 2 must pick a CSP first, so its first request
                                    // fetches the CSP list and reveals the search bar; every other
                                    // type lists transactions at once with id 0.
                                    if (AppGlobal.userData.UserType == 2) {
                                        translist_serachlay.setVisibility(View.VISIBLE);
                                        api_tag = "getCSP";
                                        UserAPIMethod.ListCsp(0, "", AppGlobal.userData.UserId, 0, "", apiDataInterface);
                                    } else {
                                        api_tag = "list";
                                        TransactionAPIMethod.ListTransaction(0, 0, apiDataInterface);
                                    }


                                }
                            } catch (Exception e) {
                                translist_process_screen.setVisibility(View.GONE);
                                swipeLayout.setRefreshing(false);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        }
                    }
            );
        }


        return rootView;
    }


    /**
     * Rebuilds txnFilterData from the rows of txnData whose status equals status exactly, then
     * shows it with a new adapter. For example, statuses A, B, A with status A give a two-row
     * list; an empty result still installs the empty adapter and then shows a message.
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

        // One-shot fade-in: the listener removes itself on the first pre-draw, then each visible
        // row starts at alpha 0 and fades in over 700 ms, with row i delayed by i*50 ms (the
        // fourth row starts at 150 ms). Returning true lets that frame draw.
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


        if (txnFilterData.size() == 0) {
            AppUtilities.showMessageDialog(getActivity(), "No data found!");
        }
    }

    /**
     * Shows the whole txnData list again when 'All' is picked; unlike setTagData, it shows no
     * message when the list is empty.
     */
    private void setAllData() {
        txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        translist_recycle.setLayoutManager(verticalLayoutManager);
        translist_recycle.setAdapter(txnListRecycle_adap);

        // Same one-shot staggered fade-in as in setTagData.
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
     * Click handler bound by the generated binding class. Only user type 2 sends a request, for
     * the CSP chosen in the user spinner, and the reply is parsed as a list.
     */
    @OnClick(R.id.translist_searchbtn)
    void search() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                translist_process_screen.setVisibility(View.VISIBLE);
                if (AppGlobal.userData.UserType == 2) {
                    if (UserId == 0) {
                        translist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), "Kindly select CSP!!!");
                    } else {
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
     * Single callback for every request in this fragment. It first clears both loading indicators,
     * shows any text containing 'Error: ' as a message, and otherwise expects a JSON array whose
     * first object carries the reply; an empty array does nothing.
     */
    @Override
    public void getResponse(String result) {
        translist_process_screen.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        if (result.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), result);
        } else {
            try {
                JSONArray parent_array = new JSONArray(result);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // The branch is chosen by the tag set when the request was sent, not by
                    // anything in the reply.
                    if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            lstUser = new ArrayList<>();
                            // The placeholder has id 0 and sits at position 0, so an untouched
                            // spinner leaves UserId at 0 and search asks the user to select a CSP.
                            ServicesProviderData servicesProviderData = new ServicesProviderData("Select CSP", 0, "");
                            lstUser.add(servicesProviderData);
                            if (main_obj.getJSONArray("list").length() > 0) {
                                for (int i = 0; i < main_obj.getJSONArray("list").length(); i++) {
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);
                                    // userid arrives as a string and goes through
                                    // Integer.parseInt, which throws NumberFormatException for
                                    // non-numeric text.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"), Integer.parseInt(obj.getString("userid")), obj.getString("usertype")));
                                }
                            } else {
                                // With an empty server list the placeholder is dropped too, so the
                                // spinner gets no items.
                                lstUser = new ArrayList<>();
                            }

                            ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            translist_user_selector.setAdapter(adptuser);
                            translist_user_selector.setPositiveButton("OK");
                            translist_process_screen.setVisibility(View.GONE);


                        }
                    } else if (api_tag.equals("list")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // Statuses are gathered in row order so that removeDuplicates keeps
                            // them in first-seen order.
                            txnData.clear();
                            JSONArray list = main_obj.getJSONArray("list");
                            ArrayList<String> listString = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                Log.e("status", obj.getString("status"));
                                // The display name joins cspname and cspcode in brackets; for
                                // example, cspname X and cspcode 12 give 'X[ 12 ]'.
                                txnData.add(new TxnListData(obj.getString("cspname") + "[ " + obj.getString("cspcode") + " ]", obj.getString("transactionid"), obj.getString("txnamount"), obj.getString("txnfee"), obj.getString("txndate"), obj.getString("servicename"), obj.getString("servicetypename"), obj.getString("status"), obj.getString("info1"), obj.getString("reference")));
                                listString.add(obj.getString("status"));
                            }

                            // For example, statuses A, B, A give {'All', 'A', 'B'}.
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
                            // Only user type 3 gets the status filter; for other types the status
                            // spinner never receives an adapter, which is why getEvent allows for
                            // no selection.
                            if (AppGlobal.userData.UserType == 3) {
                                translist_status_lay.setVisibility(View.VISIBLE);
                                ArrayAdapter<String> adptuser = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, statusResult);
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
                        Log.e(api_tag, result);
                        if (main_obj.get("Status").toString().equals("F")) {
                            translist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // Only user type 3 moves on. It opens the OTP screen with the
                            // refundbundle stored when the refund was requested; other types get
                            // no further action.
                            if (AppGlobal.userData.UserType == 3) {
                                Fragment frag = new AddBenefOTPFrag();
                                frag.setArguments(refundbundle);
                                translist_process_screen.setVisibility(View.GONE);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                // Added to the back stack so that Back returns to this list.
                                transaction.replace(R.id.container, frag).addToBackStack(TransactionListFrag.class.getName());
                                transaction.commit();
                            }
                        }
                    }
                }

            } catch (JSONException e1) {
                AppUtilities.showErrorDialog(getActivity(), e1);
            }
        }

    }

    /**
     * Returns 'All' followed by each distinct string in first-seen order: the set answers
     * membership checks while result keeps the order. An empty list gives just {'All'}.
     */
    private String[] removeDuplicates(ArrayList<String> list) {

        // Create a new ArrayList
        ArrayList<String> result = new ArrayList<>();

        // Create an empty HashSet to handle duplication.
        HashSet<String> set = new HashSet<>();

        for (String item : list) {
            if (!set.contains(item)) {
                result.add(item);
                set.add(item);
            }
        }
        // One extra slot so that 'All' sits at index 0 and every status shifts up by one.
        String[] statusArray = new String[result.size() + 1];
        statusArray[0] = "All";
        for (int i = 0; i < result.size(); i++) {
            statusArray[i + 1] = result.get(i);
        }
        return statusArray;
    }

    /**
     * Pull-to-refresh handler. The tag is set to 'list' before branching. Type 2 reloads for the
     * chosen CSP and must have one picked, while other types reload for their own user id, unlike
     * the first load, which passes 0.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                swipeLayout.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                translist_process_screen.setVisibility(View.VISIBLE);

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
        } catch (Exception e) {
            translist_process_screen.setVisibility(View.GONE);
            swipeLayout.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Builds the spinner labels from service names in list order, so each label index equals its
     * lstUser index.
     */
    private String[] changeArray(ArrayList<ServicesProviderData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getService_name();

        }

        return string_array;
    }

    /**
     * Row callback from TxnListRecycle, which receives this fragment when it is built. The
     * position counts rows in whichever list the adapter shows, so the code reads txnData when
     * 'All' or nothing is selected and txnFilterData otherwise.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("addComp")) {
            Bundle bundle = new Bundle();
            // The status filter only gets an adapter for user type 3; without a selection use the full list
            Object selectedStatus = translist_status_selector.getSelectedItem();
            if (selectedStatus == null || selectedStatus.toString().equals("All")) {
                // The transaction id is stored as an int, so Integer.parseInt throws
                // NumberFormatException if it is not numeric; the reference field travels under
                // the key 'mobile'.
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
            // Each user type hosts this screen in its own container id, so the complaint screen
            // replaces the one in use; a user type other than 1, 2 or 3 opens nothing.
            if (AppGlobal.userData.UserType == 3) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            } else if (AppGlobal.userData.UserType == 2) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.csf_container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();

            } else if (AppGlobal.userData.UserType == 1) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.cmf_container, frag).addToBackStack(TransactionListFrag.class.getName());
                transaction.commit();
            }
        } else if (tag.equals("refund")) {
            // Requests a refund OTP for the row's info1 value. The details go into refundbundle
            // because the next screen opens only from the 'resendOtp' branch of getResponse.
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    refundbundle = new Bundle();
                    if (translist_status_selector.getSelectedItem().toString().equals("All")) {
                        refundbundle.putString("RemiterMobile", txnData.get(position).getTxn_info1());
                        refundbundle.putString("transid", txnData.get(position).getTrans_id());
                        translist_process_screen.setVisibility(View.VISIBLE);
                        // The tag is set before the call so that the reply is routed to the
                        // 'resendOtp' branch.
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

            } catch (Exception e) {
                translist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }


        }
    }
}
