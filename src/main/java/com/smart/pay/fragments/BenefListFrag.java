/*
 * Shows the beneficiaries of the remitter whose number is stored under "remitter_number" in the
 * fragment arguments. The list is loaded through MoneyTransferAPIMethod.SerachSender when the
 * fragment first appears and again on each pull-to-refresh. Every request is sent with a listener
 * from replyAs, which records in api_key which request the reply answers and then hands the reply
 * to getResponse. getResponse parses the reply into benef_array and shows it through
 * BenefListAdapter. The adapter reports row actions to getEvent: "sendmoney" opens MTTxnFrag, and
 * "delete" calls benefDelete and reloads the list if the delete succeeds. The same argument Bundle
 * is passed on to AddBenefFrag and MTTxnFrag, so any keys written into it here go with it.
 */
package com.smart.pay.fragments;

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

import com.smart.pay.R;
import com.smart.pay.adapters.BenefListAdapter;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.models.MTBenefData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three interfaces give the three entry points: getResponse receives server replies, onRefresh
 * handles the swipe gesture, and getEvent receives row actions from the adapter.
 */
public class BenefListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    /**
     * Progress overlay that is shown while a request is outstanding; each path that finishes a
     * request, whether it succeeds or fails, sets it back to GONE.
     */
    @BindView(R.id.beneflist_process_screen)
    LinearLayout beneflist_process_screen;
    @BindView(R.id.beneflist_swipe_container)
    SwipeRefreshLayout beneflist_swipe_container;
    @BindView(R.id.beneflist_recycle)
    RecyclerView beneflist_recycle;

    private BenefListAdapter benefListAdapter;
    private View Mroot;
    private Bundle bundle;
    /**
     * Set to "getList" or "delete" by each request's own callback before its reply is read, so a
     * reply is parsed as the request it answers.
     */
    private String api_key = "";
    /**
     * Holds the rows in the order of the reply. getEvent indexes this list with adapter positions,
     * so it must stay the same list the adapter was built from.
     */
    private ArrayList<MTBenefData> benef_array = new ArrayList<>();
    @BindView(R.id.beneflist_ac_add_btn)
    RelativeLayout beneflist_ac_add_btn;
    /**
     * Id of the beneficiary that the most recent delete request was sent for.
     */
    private String benefid = "";

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.fragment_beneflist, null);
        ButterKnife.bind(this, Mroot);

        // Kept as a field and passed on to the next fragments. If there are no arguments,
        // bundle.getString throws inside the try blocks below, and the error is shown in a dialog
        // instead of sending a request.
        bundle = getArguments();

        // The refresh listener and the first load are set up only when this check returns true;
        // otherwise the layout is returned with no request sent.
        if (AppUtilities.isUserSessionExpire(getActivity())) {

            beneflist_swipe_container.setOnRefreshListener(this);
            beneflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                    getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent),
                    getActivity().getResources().getColor(R.color.red));

            // Posting defers the spinner and the request until the view has been attached and laid
            // out, so setRefreshing(true) takes effect on a visible layout.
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
                            // The "getList" tag is applied when the reply arrives, which sends the
                            // reply down the list branch of getResponse.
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

    @OnClick(R.id.beneflist_ac_add_btn)
    void addBenef() {
        // The transaction replaces the fragment without adding to the back stack, so pressing back
        // does not return to this list.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new AddBenefFrag();
        // Passing the same bundle gives AddBenefFrag the "remitter_number" key as well.
        frag.setArguments(bundle);
        transaction.replace(R.id.container, frag);
        transaction.commit();
    }

    /**
     * Reloads the list after a delete succeeds.
     */
    private void listBenef() {
        // Unlike onRefresh, this method does not touch the swipe spinner; getResponse turns the
        // spinner off when the reply arrives.
        try {
            if (!AppUtilities.isNetworkConnected(getActivity()))
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            else {
                beneflist_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
            }
        } catch (Exception e) {
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    /**
     * A reply is either text containing "Error: " or a JSON array whose first element holds the
     * result. An empty array only hides the progress screen.
     */
    @Override
    public void getResponse(String response) {
        // Logs the raw reply using the current request tag as the log tag.
        Log.e(api_key, response);
        // The spinner is stopped for every reply before any parsing, so it stops even when parsing
        // later fails.
        beneflist_swipe_container.setRefreshing(false);
        // This is a substring test done before JSON parsing, so any reply containing "Error: " is
        // shown to the user unchanged.
        if (response.contains("Error: ")) {
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() == 0) {
                    beneflist_process_screen.setVisibility(View.GONE);
                    return;
                }
                JSONObject main_obj = parent_array.getJSONObject(0);

                if (api_key.equals("getList")) {
                    // A "Status" value of "F" marks failure, and the message to show comes from
                    // "Description". get().toString() lets the comparison work even if the field
                    // is not a JSON string.
                    if (main_obj.get("Status").toString().equals("F")) {
                        beneflist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {
                        JSONObject DATA_obj = main_obj.getJSONObject("Data");
                        // Only an ErrorCode of "00" leads to the recipient list, which is read
                        // from Data → data → recipientList; any other code shows Description.
                        if (main_obj.getString("ErrorCode").equals("00")) {

                            JSONArray benef_data = DATA_obj.getJSONObject("data").getJSONArray("recipientList");
                            // An empty recipient list shows a prompt and then replaces this screen
                            // with AddBenefFrag.
                            if (benef_data.length() == 0) {
                                beneflist_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), "Kindly add beneficiary first!!!");
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                Fragment frag = new AddBenefFrag();
                                frag.setArguments(bundle);
                                transaction.replace(R.id.container, frag);
                                transaction.commit();

                            } else {
                                // Clearing first means that a reload after a delete shows the new
                                // list rather than the old rows followed by the new ones.
                                benef_array.clear();
                                for (int i = 0; i < benef_data.length(); i++) {

                                    JSONObject obj = benef_data.getJSONObject(i);
                                    // A JSON null read with getString becomes the text "null". For
                                    // mobileNo and bankName that text is mapped to "", so
                                    // {"mobileNo": null} gives "". udf1 and udf2 are passed on as
                                    // they are.
                                    benef_array.add(new MTBenefData(obj.getString("recipientId"), obj.getString("recipientName"),
                                            obj.getString("mobileNo").equals("null") ? "" : obj.getString("mobileNo"), obj.getString("udf1"),
                                            obj.getString("bankName").equals("null") ? "" : obj.getString("bankName"),
                                            obj.getString("udf2"), "", ""));

                                }

                                // A new adapter is built for each list reply, with this fragment
                                // as its event target so that row actions reach getEvent.
                                benefListAdapter = new BenefListAdapter(benef_array, getActivity(), this);
                                LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                beneflist_recycle.setLayoutManager(verticalLayoutManager);
                                beneflist_recycle.setAdapter(benefListAdapter);

                                // Fade the list rows in one after another on first draw
                                beneflist_recycle.getViewTreeObserver()
                                        .addOnPreDrawListener(
                                                new ViewTreeObserver.OnPreDrawListener() {

                                                    @Override
                                                    public boolean onPreDraw() {
                                                        // The listener removes itself first, so the fade
                                                        // runs only on the first pre-draw after the adapter
                                                        // is set. Returning true lets that frame draw.
                                                        beneflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                                        for (int i = 0; i < beneflist_recycle.getChildCount(); i++) {
                                                            View v = beneflist_recycle.getChildAt(i);
                                                            v.setAlpha(0.0f);
                                                            // Rows start with a stagger of 50 ms: row 0 starts
                                                            // at once, row 3 starts at 150 ms, and with 10
                                                            // visible rows the last fade ends at 450 + 700 =
                                                            // 1150 ms.
                                                            v.animate().alpha(1.0f)
                                                                    .setDuration(700)
                                                                    .setStartDelay(i * 50)
                                                                    .start();
                                                        }
                                                        return true;
                                                    }
                                                });
                                // The overlay is hidden after the listener is registered; the fade
                                // itself runs on the next draw pass.
                                beneflist_process_screen.setVisibility(View.GONE);
                            }

                        } else {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                } else if (api_key.equals("delete")) {

                    if (main_obj.get("Status").toString().equals("F")) {
                        beneflist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                    } else {
                        // Success shows the same Description dialog as failure, but only success
                        // then reloads the list; listBenef marks its reply as "getList" through
                        // replyAs.
                        beneflist_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());

                        listBenef();
                    }
                }

            } catch (JSONException e) {
                // JSON errors and all other exceptions are handled the same way: the overlay is
                // hidden and an error dialog is shown.
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    /**
     * The key is captured as a final value and written to api_key only when this listener's reply
     * arrives. It overwrites whatever tag the previous reply left, just before that tag is read.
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

    @Override
    public void onRefresh() {
        // Same request as the first load. The swipe gesture has already shown the spinner, so only
        // the failure paths turn it off here.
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
        // "sendmoney" writes benef_id, benef_ac, benef_ifsc and benef_name into the shared bundle,
        // and MTTxnFrag receives that bundle. An invalid position would throw here, because this
        // branch has no try.
        if (tag.equals("sendmoney")) {
            MTBenefData mtBenefData = benef_array.get(position);
            bundle.putString("benef_id", mtBenefData.getBenef_id());
            bundle.putString("benef_ac", mtBenefData.getBenef_account());
            bundle.putString("benef_ifsc", mtBenefData.getBenef_ifsc());
            bundle.putString("benef_name", mtBenefData.getBenef_name());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment frag = new MTTxnFrag();
            frag.setArguments(bundle);
            transaction.replace(R.id.container, frag);
            transaction.commit();
        } else if (tag.equals("delete")) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity()))
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                else {

                    beneflist_process_screen.setVisibility(View.VISIBLE);
                    // In the delete branch the lookup is inside the try, so an invalid position
                    // ends in the error dialog and the overlay is hidden.
                    benefid = benef_array.get(position).getBenef_id();
                    MoneyTransferAPIMethod.benefDelete(benef_array.get(position).getBenef_id(), bundle.getString("remitter_number"), replyAs("delete"));
                }
            } catch (Exception e) {
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }
}
