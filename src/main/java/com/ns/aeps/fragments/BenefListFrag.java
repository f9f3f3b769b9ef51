/*
 * Shows the beneficiaries of the remitter whose number is in the arguments bundle, and routes row
 * taps to a transfer or a delete. The first load, pull-to-refresh and the reload after a delete
 * all send the same SerachSender request. Each request's callback comes from replyAs, which tags
 * api_key just before the shared getResponse parses the JSON. A successful list reply rebuilds
 * benef_array and a new adapter, and getEvent later reads benef_array by the adapter's row
 * position. The arguments bundle is kept, added to, and passed on to AddBenefFrag and MTTxnFrag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.R;
import com.ns.aeps.adapters.BenefListAdapter;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.MoneyTransferAPIMethod;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.models.MTBenefData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the remitter's beneficiaries for the number in the arguments bundle. This fragment is its
 * own API callback, refresh listener and adapter event sink. Replies are told apart by api_key,
 * which each request's callback sets to that request's name before parsing.
 */
public class BenefListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Root view inflated in onCreateView and returned to the framework; the bound fields below are
     * looked up in it.
     */
    private View Mroot;

    @BindView(R.id.beneflist_process_screen)
    LinearLayout beneflist_process_screen;

    @BindView(R.id.beneflist_ac_add_btn)
    RelativeLayout beneflist_ac_add_btn;

    @BindView(R.id.beneflist_swipe_container)
    SwipeRefreshLayout beneflist_swipe_container;

    @BindView(R.id.beneflist_recycle)
    RecyclerView beneflist_recycle;

    /**
     * Name of the request whose reply getResponse is handling, either "getList" or "delete".
     * replyAs writes it when the reply arrives, not when the request is sent, so the parsing
     * branch matches the reply being read even if a list and a delete request overlap.
     */
    private String api_key = "";
    private String benefid = "";

    private BenefListAdapter benefListAdapter;

    /**
     * Arguments bundle. It must hold "remitter_number" for every list and delete request, and this
     * same object is handed on as arguments to AddBenefFrag and MTTxnFrag.
     */
    private Bundle bundle;

    /**
     * Rows shown by the adapter, indexed by the positions getEvent receives; it is cleared and
     * refilled on each non-empty list reply.
     */
    private ArrayList<MTBenefData> benef_array = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_beneflist, null);

        ButterKnife.bind(this, Mroot);

        bundle = getArguments();

        // Refresh setup and the first load run only when isUserSessionExpire returns true;
        // otherwise the layout is returned with no refresh listener and no request sent.
        if (AppUtilities.isUserSessionExpire(getActivity())!=false) {

            beneflist_swipe_container.setOnRefreshListener(this);

            beneflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark), getActivity().getResources().getColor(android.R.color.holo_orange_light), getActivity().getResources().getColor(R.color.colorAccent), getActivity().getResources().getColor(R.color.red));

            // Posting defers the first load until the view is attached, so the refresh spinner
            // turned on inside can display. If sending throws, the catch clears both the spinner
            // and the progress screen.
            beneflist_swipe_container.post(new Runnable() {
                @Override
                public void run() {
                    beneflist_swipe_container.setRefreshing(true);
                    try {
                        if (!AppUtilities.isNetworkConnected(getActivity())) {
                            beneflist_swipe_container.setRefreshing(false);
                            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                        } else {
                            beneflist_process_screen.setVisibility(View.VISIBLE);
                            // The reply reaches getResponse with api_key set to "getList".
                            MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
                        }
                    } catch (Exception e) {
                        beneflist_swipe_container.setRefreshing(false);
                        beneflist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showErrorDialog(getActivity(), e);
                    }
                }
            });

        }
        return Mroot;
    }

    /**
     * Opens AddBenefFrag in place of this fragment with the same arguments; no back stack entry is
     * added.
     */
    @OnClick(R.id.beneflist_ac_add_btn)
    void addBenef() {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new AddBenefFrag();
        frag.setArguments(bundle);
        ft.replace(R.id.container, frag);
        ft.commit();

    }

    /**
     * Same request as the first load and onRefresh; called after a delete succeeds, and its reply
     * is read as getList.
     */
    private void listBenef() {
        // Unlike onRefresh, this leaves the swipe spinner alone, because getResponse has already
        // stopped it before calling here.
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                beneflist_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
            }
        } catch (Exception e) {
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * A reply containing "Error: " is shown as is. Any other reply must be a JSON array whose
     * first object holds Status and Description. An empty array only hides the progress screen.
     */
    @Override
    public void getResponse(String response) {
        // Logged under the tag of the request being answered.
        Log.e(api_key, response);
        // The spinner stops for every reply. The progress screen is hidden separately in each
        // branch below, including the empty-array branch.
        beneflist_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {

                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {

                    JSONObject main_obj = parent_array.getJSONObject(0);

                    if (api_key.equals("getList")) {
                        // Status "F" is a failure whose Description is shown; any other Status
                        // goes on to the ErrorCode check.
                        if (main_obj.get("Status").toString().equals("F")) {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {

                            JSONObject DATA_obj = main_obj.getJSONObject("Data");

                            // Only ErrorCode "00" carries a recipient list; any other code shows
                            // Description instead.
                            if (main_obj.getString("ErrorCode").equals("00")) {

                                JSONArray benef_data = DATA_obj.getJSONObject("data").getJSONArray("recipientList");

                                // An empty recipientList means no beneficiary exists yet, so the
                                // user is told and moved straight to AddBenefFrag with the same
                                // arguments.
                                if (benef_data.length() == 0) {

                                    beneflist_process_screen.setVisibility(View.GONE);

                                    AppUtilities.showMessageDialog(getActivity(), "Kindly add beneficiary first!!!");

                                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                    Fragment frag = new AddBenefFrag();
                                    frag.setArguments(bundle);
                                    ft.replace(R.id.container, frag);
                                    ft.commit();

                                } else {
                                    // Clearing first keeps a refresh from appending copies of rows
                                    // already shown.
                                    benef_array.clear();
                                    for (int i = 0; i < benef_data.length(); i++) {
                                        JSONObject obj = benef_data.getJSONObject(i);
                                        // mobileNo and bankName are blanked when they arrive as
                                        // the text "null", so a reply with "mobileNo":"null"
                                        // stores "". The other fields are passed as received, and
                                        // the last two constructor slots are left empty.
                                        benef_array.add(new MTBenefData(obj.getString("recipientId"), obj.getString("recipientName"), obj.getString("mobileNo").equals("null") ? "" : obj.getString("mobileNo"), obj.getString("udf1"), obj.getString("bankName").equals("null") ? "" : obj.getString("bankName"), obj.getString("udf2"), "", ""));
                                    }

                                    // A new adapter is built for every list and bound to this
                                    // fragment, so row taps come back through getEvent.
                                    benefListAdapter = new BenefListAdapter(benef_array, getActivity(), this);
                                    RecyclerView.LayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    beneflist_recycle.setLayoutManager(verticalLayoutManager);
                                    beneflist_recycle.setAdapter(benefListAdapter);

                                    // Register a listener that will check if your list item is about to be displayed
                                    beneflist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {
                                                @Override
                                                public boolean onPreDraw() {
                                                    // Removing the listener first limits the fade to the
                                                    // first draw after this adapter is set; later
                                                    // scrolls and redraws are not animated.
                                                    beneflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    // iterate over all items in your RecyclerView
                                                    for (int i = 0; i < beneflist_recycle.getChildCount(); i++) {
                                                        // Only children already laid out are animated. Each
                                                        // starts transparent and fades in over 700 ms,
                                                        // delayed 50 ms per index, so the fourth row (i = 3)
                                                        // begins 150 ms after the first.
                                                        View v = beneflist_recycle.getChildAt(i);
                                                        v.setAlpha(0.0f);
                                                        v.animate().alpha(1.0f)
                                                                .setDuration(700)
                                                                .setStartDelay(i * 50)
                                                                .start();
                                                    }
                                                    // Returning true lets this draw go ahead.
                                                    return true;
                                                }
                                            });
                                    beneflist_process_screen.setVisibility(View.GONE);
                                }
                            } else {
                                beneflist_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }
                        }
                    } else if (api_key.equals("delete")) {
                        // A delete reply shows its Description whether it passed or failed; only a
                        // non-"F" Status calls listBenef, so the list is fetched again and the
                        // removed row disappears.
                        if (main_obj.get("Status").toString().equals("F")) {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            listBenef();
                        }
                    }
                } else {
                    // An empty top-level array carries no status, so the only action is hiding the
                    // progress screen.
                    beneflist_process_screen.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * Wraps this fragment as a per-request callback. The key is stored in api_key when the reply
     * arrives, so getResponse sees the tag of the request that is actually answering.
     */
    private ApiDataInterface replyAs(final String key) {
        return new ApiDataInterface() {
            @Override
            public void getResponse(String response) {
                api_key = key;
                BenefListFrag.this.getResponse(response);
            }
        };
    }

    /**
     * Pull-to-refresh sends the same request as the first load, and turns the spinner off here
     * when no request goes out.
     */
    @Override
    public void onRefresh() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                beneflist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                beneflist_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
            }
        } catch (Exception e) {
            beneflist_swipe_container.setRefreshing(false);
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("sendmoney")) {
            MTBenefData mtBenefData = benef_array.get(position);
            // These keys go into the kept arguments bundle, so they stay in it for any later
            // fragment this one opens with that bundle.
            bundle.putString("benef_id", mtBenefData.getBenef_id());
            bundle.putString("benef_ac", mtBenefData.getBenef_account());
            bundle.putString("benef_ifsc", mtBenefData.getBenef_ifsc());
            bundle.putString("benef_name", mtBenefData.getBenef_name());

            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment frag = new MTTxnFrag();
            frag.setArguments(bundle);
            ft.replace(R.id.container, frag);
            ft.commit();
        } else if (tag.equals("delete")) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    beneflist_process_screen.setVisibility(View.VISIBLE);
                    benefid = benef_array.get(position).getBenef_id();
                    // position indexes benef_array, which matches the adapter's rows because
                    // getResponse replaces both together.
                    MoneyTransferAPIMethod.benefDelete(benef_array.get(position).getBenef_id(), bundle.getString("remitter_number"), replyAs("delete"));
                }
            } catch (Exception e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
