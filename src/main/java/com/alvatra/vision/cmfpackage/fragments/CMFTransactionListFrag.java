/*
 * Shows the transactions of one CSP, chosen through two dependent spinners. When
 * AppUtilities.isUserSessionExpire returns true, bindEvent requests the CSF list. Choosing a CSF
 * requests its CSPs, and choosing a CSP requests that user's transactions. Every request goes
 * through tagged, whose callback stores the tag in api_tag and then calls getResponse; that method
 * parses the JSON and fills csfData, cspData or txnData according to the tag. Both spinner lists
 * put a placeholder at index 0, so position 0 means no choice. Pull-to-refresh repeats the
 * transaction request for UserId, and getEvent with tag 'addComp' opens AddComplainFrag for the
 * row at the given position.
 */
package com.alvatra.vision.cmfpackage.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.alvatra.vision.R;
import com.alvatra.vision.adapters.TxnListRecycle;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.applibrary.TransactionAPIMethod;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.csfpackage.modeldata.SubUserData;
import com.alvatra.vision.fragments.AddComplainFrag;
import com.alvatra.vision.models.TxnListData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMFTransactionListFrag extends android.support.v4.app.Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {


    @BindView(R.id.cmftranslist_process_screen)
    LinearLayout cmftranslist_process_screen;
    @BindView(R.id.cmftranslist_recycle)
    RecyclerView cmftranslist_recycle;
    @BindView(R.id.cmfswipe_container)
    SwipeRefreshLayout cmfswipeLayout;
    @BindView(R.id.cmftranslist_csf_selector)
    SearchableSpinner cmftranslist_csf_selector;
    @BindView(R.id.cmftranslist_csp_selector)
    SearchableSpinner cmftranslist_csp_selector;
    @BindView(R.id.cmftranslist_searchbtn)
    RelativeLayout cmftranslist_searchbtn;
    private View Mroot;
    private TxnListRecycle txnListRecycle_adap;
    /**
     * Rows of the current transaction list, refilled in place on each successful list response.
     * getEvent reads it by position, so positions must match the rows last shown.
     */
    private ArrayList<TxnListData> txnData = new ArrayList<TxnListData>();
    /**
     * Only one tag is held at a time. Each request's callback sets it to that request's tag just
     * before its response is parsed.
     */
    private String api_tag = "";
    /**
     * User id of the chosen CSP, taken from cspData on a non-placeholder pick. 0 means none is
     * chosen, and then onRefresh sends nothing. A placeholder pick on either spinner resets it to
     * 0.
     */
    private int UserId = 0;
    /**
     * Once filled, index 0 holds the '----Select----' placeholder, so spinner position i maps
     * straight to cspData.get(i). After a failed CSP response the list is empty.
     */
    private ArrayList<SubUserData> cspData = new ArrayList<SubUserData>();
    /**
     * Filled the same way as cspData, with the placeholder at index 0.
     */
    private ArrayList<SubUserData> csfData = new ArrayList<SubUserData>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so layout parameters on the root element are not resolved
        // against the container.
        Mroot = inflater.inflate(R.layout.fragment_cmf_txnlist, null);
        // Must run before any bound field is used below; it fills the @BindView fields.
        ButterKnife.bind(this, Mroot);
        // Registered even when bindEvent is skipped; in that case UserId stays 0, so a pull only
        // stops the spinner.
        cmfswipeLayout.setOnRefreshListener(this);

        // Spinner listeners and the first request are set up only when this returns true;
        // otherwise the view comes back with empty spinners.
        if (AppUtilities.isUserSessionExpire(getActivity())) {
            bindEvent();
        }
        return Mroot;
    }

    /**
     * Installs both spinner listeners, then sends the first request: the CSF list for the
     * signed-in user, with 2 as the third argument. Its reply is handled under tag 'getCSF'.
     */
    private void bindEvent() {

        cmftranslist_csp_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder, so it only clears UserId. For a pick at position
                // 3, cspData.get(3) supplies the id that becomes UserId.
                if (i != 0) {
                    SubUserData obj = cspData.get(i);
                    UserId = obj.getUserid();
                    try {
                        // UserId is already set at this point, so without a network only a dialog
                        // appears, and a later pull-to-refresh retries this user once the
                        // connection is back.
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            cmftranslist_process_screen.setVisibility(View.VISIBLE);
                            // The reply is routed to the 'list' branch of getResponse.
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
                if (i != 0) {
                    try {
                        cmftranslist_process_screen.setVisibility(View.VISIBLE);
                        SubUserData obj = csfData.get(i);
                        // Asks for the users under the chosen CSF, with 3 as the third argument;
                        // the reply refills cspData under tag 'getCSP'.
                        UserAPIMethod.ListUser(0.0d, obj.getUserid(), 3, tagged("getCSP"));
                    } catch (Exception e) {
                        cmftranslist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                } else {
                    // Going back to the CSF placeholder empties the CSP spinner and forgets the
                    // chosen CSP, so refresh does nothing until a new CSP is picked.
                    UserId = 0;
                    cspData.clear();
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout
                            .simple_spinner_dropdown_item, changeArray(cspData));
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
                UserAPIMethod.ListUser(0.0d, AppGlobal.userData.UserId, 2, tagged("getCSF"));
            }
        } catch (Exception e) {
            cmftranslist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Shared handler for every request. The overlay and refresh spinner are stopped first so they
     * clear on every outcome, including error strings and parse failures. The branch taken depends
     * on api_tag, which the tagged wrapper sets just before this call. A direct call would
     * therefore reuse the previous request's tag.
     */
    @Override
    public void getResponse(String response) {
        cmftranslist_process_screen.setVisibility(View.GONE);
        cmfswipeLayout.setRefreshing(false);
        // A reply containing 'Error: ' is shown as it is and never parsed as JSON.
        if (response.contains("Error: ")) {
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // Only the first object is read; an empty array changes nothing and shows no
                // message.
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (this.api_tag.equals("getCSF")) {
                        // status is compared as text, so a numeric 0 and the string "0" both take
                        // the failure path.
                        if (main_obj.get("status").toString().equals("0")) {
                            cmftranslist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            JSONArray listArray = main_obj.getJSONArray("list");

                            // The placeholder goes in before the server entries, so entry i of
                            // listArray lands at position i+1. For example, a reply with two users
                            // yields three spinner items.
                            csfData.clear();
                            csfData.add(new SubUserData(0, 0, "----Select----"));
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                csfData.add(new SubUserData(obj.getInt("userid"), obj.getInt("usertype"), obj.getString("usernamewithcode")));
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout
                                    .simple_spinner_dropdown_item, changeArray(csfData));
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            cmftranslist_csf_selector.setAdapter(adapter);
                            cmftranslist_csf_selector.setPositiveButton("OK");
                            cmftranslist_process_screen.setVisibility(View.GONE);
                        }
                    } else if (api_tag.equals("getCSP")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            // On failure the list is emptied rather than reset to the placeholder.
                            // The adapter code below runs for both outcomes, so the CSP spinner
                            // then shows no entries.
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
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout
                                .simple_spinner_dropdown_item, changeArray(cspData));
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        cmftranslist_csp_selector.setAdapter(adapter);
                        cmftranslist_csp_selector.setPositiveButton("OK");
                        cmftranslist_process_screen.setVisibility(View.GONE);
                    } else if (api_tag.equals("list")) {
                        if (main_obj.get("status").toString().equals("0")) {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            // Cleared in place, so the adapter built below and getEvent work on
                            // the same list object.
                            txnData.clear();
                            JSONArray list = main_obj.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);

                                // The first value joins name and code; name X and code 7 become
                                // "X[ 7 ]". A missing key makes getString throw, which leaves
                                // txnData partly filled and shows the error dialog.
                                txnData.add(new TxnListData(
                                        obj.getString("cspname") + "[ " + obj.getString("cspcode") + " ]",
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
                            }

                            // A new adapter is built on every successful list response, so stale
                            // rows never survive a reload.
                            txnListRecycle_adap = new TxnListRecycle(txnData, getActivity(), this);

                            LinearLayoutManager verticalLayoutManager
                                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            cmftranslist_recycle.setLayoutManager(verticalLayoutManager);
                            cmftranslist_recycle.setAdapter(txnListRecycle_adap);
                            // The fade-in runs once: the listener removes itself on the first
                            // pre-draw after the new rows are laid out. It then delays each
                            // visible child by a further 50 ms, so child i = 4 starts after 200
                            // ms, and each child fades over 700 ms.
                            cmftranslist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    cmftranslist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);

                                    for (int i = 0; i < cmftranslist_recycle.getChildCount(); i++) {
                                        View v = cmftranslist_recycle.getChildAt(i);
                                        v.setAlpha(0.0f);
                                        v.animate().alpha(1.0f)
                                                .setDuration(700)
                                                .setStartDelay(i * 50)
                                                .start();
                                    }

                                    // Returning true lets the current frame go on drawing.
                                    return true;
                                }
                            });

                            // This check comes after the adapter swap, so an empty reply still
                            // clears the previous rows before the message appears.
                            if (txnData.size() == 0) {
                                AppUtilities.showMessageDialog(getActivity(), "Data not found!!!");
                            }
                        }
                    }


                }
            } catch (JSONException e) {
                // A malformed reply or missing key shows the exception instead of updating the
                // lists; the overlay was already hidden at the top.
                AppUtilities.showErrorDialog(getActivity(), e);
            }

        }

    }

    /**
     * Maps each entry to its display label in the same order, so spinner position i shows the
     * entry at index i; an empty list gives an empty array.
     */
    private String[] changeArray(ArrayList<SubUserData> array) {
        String[] string_array = new String[array.size()];
        for (int i = 0; i < array.size(); i++) {
            string_array[i] = array.get(i).getUsernamewithcode();
        }
        return string_array;
    }


    /**
     * The returned callback holds only the tag, and this fragment's getResponse does all the
     * parsing. A new request type therefore needs its own tag and a matching api_tag branch there.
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
            // With UserId 0 nothing is requested, so the spinner is stopped here; no getResponse
            // will follow to stop it.
            if (UserId == 0 || !AppUtilities.isNetworkConnected(getActivity())) {
                cmfswipeLayout.setRefreshing(false);
            } else {
                // getResponse stops the refresh spinner when the reply arrives.
                TransactionAPIMethod.ListTransaction(UserId, 0, tagged("list"));
            }
        } catch (Exception e) {
            cmfswipeLayout.setRefreshing(false);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * Acts only on the tag 'addComp'; any other tag is ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("addComp")) {
            Bundle bundle = new Bundle();
            // The transaction id must parse as an int or NumberFormatException is thrown. position
            // indexes txnData, so it must refer to the rows built by the last list response.
            bundle.putInt("transID", Integer.parseInt(txnData.get(position).getTrans_id()));
            bundle.putString("service", txnData.get(position).getTxn_serName());
            bundle.putString("mobile", txnData.get(position).getTxn_referance());
            bundle.putString("date", txnData.get(position).getTxn_date());
            bundle.putString("status", txnData.get(position).getTxn_status());
            bundle.putString("frm", "txn");
            android.support.v4.app.Fragment frag = new AddComplainFrag();
            frag.setArguments(bundle);
            android.support.v4.app.FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replaces the content of cmf_container and records the step on the back stack under
            // this class name, so Back returns to this list.
            transaction.replace(R.id.cmf_container, frag).addToBackStack(CMFTransactionListFrag.class.getName());
            transaction.commit();
        }
    }
}
