/*
 * Shows a remitter's beneficiaries and handles actions on them. On creation, only if
 * AppUtilities.isUserSessionExpire returns true, it registers swipe-to-refresh and fetches the
 * list through SerachSender, using "remitter_number" from the arguments. Replies arrive through
 * replyAs wrappers, which set api_key to "getList" or "delete" and then call getResponse.
 * getResponse fills benef_array and builds a new BenefListAdapter, which reports row actions back
 * through getEvent. There, "sendmoney" copies the chosen beneficiary into the shared bundle and
 * opens MTTxnFrag, while "delete" sends benefDelete and reloads the list on success. The same
 * arguments bundle is passed to every fragment this one opens.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.BenefListAdapter;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.MoneyTransferAPIMethod;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.MTBenefData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BenefListFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {
    private View Mroot;
    @BindView(R.id.beneflist_process_screen)
    LinearLayout beneflist_process_screen;
    @BindView(R.id.beneflist_swipe_container)
    SwipeRefreshLayout beneflist_swipe_container;
    @BindView(R.id.beneflist_recycle)
    RecyclerView beneflist_recycle;
    @BindView(R.id.beneflist_ac_add_btn)
    RelativeLayout beneflist_ac_add_btn;
    private Bundle bundle;
    /**
     * Names the request a reply answers, either "getList" or "delete", and getResponse reads the
     * reply by it. Each request's own callback sets it before getResponse runs.
     */
    private String api_key = "";
    /**
     * Replaced with a new adapter on every successful list load rather than updated in place.
     */
    private BenefListAdapter benefListAdapter;
    /**
     * Records the id of the beneficiary most recently sent for deletion.
     */
    private String benefid = "";
    /**
     * The rows on screen, cleared and refilled on each load. getEvent indexes it by the adapter's
     * position, so pos must refer to the list as it was last loaded.
     */
    private ArrayList<MTBenefData> benef_array = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.fragment_beneflist, null);
        ButterKnife.bind(this, Mroot);
        bundle = getArguments();
        // All setup, including the first load, happens only when this call returns true. Otherwise
        // the view is returned with no refresh listener and no request.
        if (AppUtilities.isUserSessionExpire(getActivity())){
            beneflist_swipe_container.setOnRefreshListener(this);
            beneflist_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                    getActivity().getResources().getColor(android.R.color.holo_orange_light),
                    getActivity().getResources().getColor(R.color.colorAccent),
                    getActivity().getResources().getColor(R.color.red));
            /*
		 * Showing Swipe Refresh animation when the view is created
		 * As animation won't start here directly, post runnable is used
		 */
            beneflist_swipe_container.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The spinner turned on here is turned off by getResponse for any
                            // reply. The no-network and exception paths turn it off themselves.
                            beneflist_swipe_container.setRefreshing(true);
                            try{
                                if (!AppUtilities.isNetworkConnected(getActivity())){
                                    beneflist_swipe_container.setRefreshing(false);
                                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+
                                            " app needs network connection ! Kindly switch on device network.");
                                }else{
                                    beneflist_process_screen.setVisibility(View.VISIBLE);
                                    MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
                                }
                            }catch (Exception ex){
                                beneflist_swipe_container.setRefreshing(false);
                                beneflist_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), ex);
                            }
                        }
                    }
            );

        }
        return Mroot;
    }
    /**
     * Opens AddBenefFrag in the container with the same bundle, without sending a request.
     */
    @OnClick(R.id.beneflist_ac_add_btn)
    void addBenef(){
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment frag = new AddBenefFrag();
        frag.setArguments(bundle);
        transaction.replace(R.id.container, frag);
        transaction.commit();
    }
    /**
     * Sends the same request as the first load but leaves the refresh spinner alone. It is called
     * after a successful delete to reload the list.
     */
    private void listBenef(){
        try{
            if (!AppUtilities.isNetworkConnected(getActivity())){
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+
                        " app needs network connection ! Kindly switch on device network.");
            }else{
                beneflist_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
            }
        }catch (Exception ex){
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }
    /**
     * Reached through the replyAs wrappers, so api_key already names the request being answered.
     * Replies containing "Error: " are shown raw; otherwise only element 0 of the JSON array is
     * read.
     */
    @Override
    public void getResponse(String response) {
        // Logs each reply at error level, using the request key as the tag.
        Log.e(api_key, response);
        // The spinner stops for every reply, including errors, before the reply is examined.
        beneflist_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")){
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        }else{
            try{
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_key.equals("getList")) {
                        if (main_obj.get("Status").toString().equals("F")) {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        } else {
                            // "Data" is read before ErrorCode is checked, so a reply without
                            // "Data" throws JSONException even when ErrorCode is not "00".
                            JSONObject DATA_obj = main_obj.getJSONObject("Data");
                            if(main_obj.getString("ErrorCode").equals("00")){
                                // A top-level ErrorCode of "00" is required before the rows are
                                // read from Data.data.recipientList.
                                JSONArray benef_data = DATA_obj.getJSONObject("data").getJSONArray("recipientList");
                                // With no beneficiaries, the user is told to add one and
                                // AddBenefFrag opens automatically.
                                if(benef_data.length() == 0){
                                    beneflist_process_screen.setVisibility(View.GONE);
                                    AppUtilities.showMessageDialog(getActivity(), "Kindly add beneficiary first!!!");
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    Fragment frag = new AddBenefFrag();
                                    frag.setArguments(bundle);
                                    transaction.replace(R.id.container, frag);
                                    transaction.commit();
                                }else{
                                    // Cleared before refilling so that reloads after a refresh or
                                    // delete do not duplicate rows.
                                    benef_array.clear();
                                    for (int i = 0; i < benef_data.length(); i++) {
                                        JSONObject obj = benef_data.getJSONObject(i);
                                        // The constructor arguments are positional: recipientId,
                                        // recipientName, mobileNo, udf1, bankName, udf2, then two
                                        // empty strings. For mobileNo and bankName the text "null"
                                        // becomes "", which also covers JSON null, since getString
                                        // turns it into "null".
                                        benef_array.add(new MTBenefData(obj.getString("recipientId"),
                                                obj.getString("recipientName"),
                                                obj.getString("mobileNo").equals("null") ? "":obj.getString("mobileNo"),
                                                obj.getString("udf1"),
                                                obj.getString("bankName").equals("null") ? "":obj.getString("bankName"),
                                                obj.getString("udf2"),
                                                "", ""));
                                    }
                                    benefListAdapter = new BenefListAdapter(benef_array, getActivity(), this);
                                    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                    beneflist_recycle.setLayoutManager(verticalLayoutManager);
                                    beneflist_recycle.setAdapter(benefListAdapter);

                                    // Runs once before the next frame, because it removes itself
                                    // first, and fades in every child laid out at that moment.
                                    // Child i goes from alpha 0 to 1 over 700 ms after a delay of
                                    // i*50 ms, so the fourth row (i=3) starts at 150 ms. Returning
                                    // true lets that frame draw.
                                    beneflist_recycle.getViewTreeObserver().addOnPreDrawListener(
                                            new ViewTreeObserver.OnPreDrawListener() {

                                                @Override
                                                public boolean onPreDraw() {
                                                    beneflist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                                    for (int i = 0; i < beneflist_recycle.getChildCount(); i++) {
                                                        View v = beneflist_recycle.getChildAt(i);
                                                        v.setAlpha(0.0f);
                                                        v.animate().alpha(1.0f)
                                                                .setDuration(700)
                                                                .setStartDelay(i * 50)
                                                                .start();
                                                    }

                                                    return true;
                                                }
                                            });
                                    beneflist_process_screen.setVisibility(View.GONE);
                                }
                            }else{
                                beneflist_process_screen.setVisibility(View.GONE);
                                AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                            }
                        }
                    }else if (api_key.equals("delete")){
                        if (main_obj.get("Status").toString().equals("F")) {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                        }else {
                            beneflist_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("Description").toString());
                            listBenef();
                        }
                    }
                }else{
                    // An empty array only hides the overlay, with no message.
                    beneflist_process_screen.setVisibility(View.GONE);
                }
            }catch (JSONException jsonEx){
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), jsonEx);
            }catch (Exception ex){
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    /**
     * Sets api_key when the reply arrives rather than when the request is sent. If a list request
     * and a delete request overlap, each reply is still read by its own kind.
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
     * Called by the swipe gesture and sends the same request as the first load.
     */
    @Override
    public void onRefresh() {
        try{
            if (!AppUtilities.isNetworkConnected(getActivity())){
                beneflist_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+
                        " app needs network connection ! Kindly switch on device network.");
            }else{
                beneflist_process_screen.setVisibility(View.VISIBLE);
                MoneyTransferAPIMethod.SerachSender(bundle.getString("remitter_number"), replyAs("getList"));
            }
        }catch (Exception ex){
            beneflist_swipe_container.setRefreshing(false);
            beneflist_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * pos is an index into benef_array as last loaded; "sendmoney" and "delete" are the only tags
     * handled.
     */
    @Override
    public void getEvent(String tag, int pos) {
        if(tag.equals("sendmoney")){
            MTBenefData mtBenefData = benef_array.get(pos);
            // Writes into the arguments bundle itself, so these keys also go to any later fragment
            // given this bundle.
            bundle.putString("benef_id", mtBenefData.getBenef_id());
            bundle.putString("benef_ac", mtBenefData.getBenef_account());
            bundle.putString("benef_ifsc", mtBenefData.getBenef_ifsc());
            bundle.putString("benef_name", mtBenefData.getBenef_name());

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment frag = new MTTxnFrag();
            frag.setArguments(bundle);
            transaction.replace(R.id.container, frag);
            transaction.commit();
        }else if(tag.equals("delete")){
            try{
                if (!AppUtilities.isNetworkConnected(getActivity())){
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name)+
                            " app needs network connection ! Kindly switch on device network.");
                }else{
                    beneflist_process_screen.setVisibility(View.VISIBLE);
                    // The id is read from the row before the request is sent, so a reload that
                    // replaces benef_array afterwards cannot change which beneficiary is deleted.
                    benefid = benef_array.get(pos).getBenef_id();
                    MoneyTransferAPIMethod.benefDelete(benef_array.get(pos).getBenef_id(),bundle.getString("remitter_number"), replyAs("delete"));
                }
            }catch (Exception ex){
                beneflist_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }
}
