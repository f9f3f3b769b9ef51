/*
 * Looks up bill-payment transactions in one of two modes, chosen with a radio group: a
 * 12-character transaction reference (mode "T") or a 10-character mobile number (mode "S"). The
 * radio group also swaps the input's length filter and hint. The action button and
 * swipe-to-refresh both run the same checks, then call TransactionStatus, which shows the progress
 * overlay and passes the mode and input to BBPSAPIMethod with this fragment as the
 * ApiDataInterface receiver. getResponse parses the reply, refills the shared bbpsTxnDataarray and
 * lists it through a fresh adapter, hiding the overlay on every path. Row events come back through
 * getEvent, which opens BBPSCompRegFrag with that row's details.
 */
package com.nordalio.xpresso.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordalio.xpresso.R;
import com.nordalio.xpresso.adapters.BBPSTxnListAdap;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.BBPSAPIMethod;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.models.BBPSTxnData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBPSTxnEnqFrag extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener, TaskEventInteface {

    @BindView(R.id.bbpstxnenq_process_screen)
    LinearLayout bbpstxnenq_process_screen;

    @BindView(R.id.bbpstxnenq_mode_rgrp)
    RadioGroup bbpstxnenq_mode_rgrp;

    @BindView(R.id.bbpstxnenq_searchref_input)
    EditText bbpstxnenq_searchref_input;

    @BindView(R.id.bbpstxnenq_action_btn)
    Button bbpstxnenq_action_btn;

    @BindView(R.id.bbpstxnenq_swipe_container)
    SwipeRefreshLayout bbpstxnenq_swipe_container;

    @BindView(R.id.bbpstxnenq_recycle)
    RecyclerView bbpstxnenq_recycle;

    /**
     * Root of the inflated layout, used as the binding source and returned to the framework.
     */
    private View Mroot;
    /**
     * Only "T" or "S" is ever assigned. The default "T" matches the 12-character filter and hint
     * set in onCreateView, so the two must change together.
     */
    private String nqType = "T";
    private BBPSTxnListAdap bbpsTxnListAdap;
    /**
     * One list instance is shared with every adapter built in getResponse and read by getEvent, so
     * adapter positions index straight into it. It is cleared and refilled, never replaced.
     */
    private ArrayList<BBPSTxnData> bbpsTxnDataarray = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout params are not resolved
        // against a container; the fragment framework attaches the returned view itself.
        Mroot = inflater.inflate(R.layout.fragment_bbpstxnenquiry, null);
        // Binding must come before any field access below, since the view fields are null until
        // then.
        ButterKnife.bind(this,Mroot);
        // Applies the 12-character limit for the default "T" mode here, because the radio listener
        // fires only on a change and so never sets it at start.
        InputFilter[] filterArray = {new InputFilter.LengthFilter(12)};
         bbpstxnenq_searchref_input.setFilters(filterArray);
         bbpstxnenq_searchref_input.setHint("Txn Reference Number");
        bbpstxnenq_swipe_container.setOnRefreshListener(this);
        bind();
        return Mroot;
    }

    /**
     * Checks run in order, empty first and then exact length, and stop at the first failure with
     * one dialog. For example, an 11-character reference in mode "T" gets "not valid" and no
     * request is sent.
     */
    @OnClick(R.id.bbpstxnenq_action_btn)
    void bbpstxnList(){
        // The LengthFilter does not trim text entered before a mode switch, so the exact-length
        // check ensures only 12 characters ("T") or 10 characters ("S") reach TransactionStatus.
        if(nqType.equals("T")){
            if(bbpstxnenq_searchref_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(getActivity(),"Txn Reference Number is mandatory.");
            }else if(bbpstxnenq_searchref_input.getText().toString().length()!=12){
                AppUtilities.showMessageDialog(getActivity(),"Txn Reference Number is not valid.");
            }else{
                TransactionStatus();
            }
        }else if(nqType.equals("S")){
            if(bbpstxnenq_searchref_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(getActivity(),"Mobile Number is mandatory.");
            }else if(bbpstxnenq_searchref_input.getText().toString().length()!=10){
                AppUtilities.showMessageDialog(getActivity(),"Mobile Number is not valid.");
            }else{
                TransactionStatus();
            }
        }
    }

    /**
     * Each branch replaces the whole filter array, which also drops any other filters on the
     * field.
     */
    private void bind(){
        bbpstxnenq_mode_rgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than the two radio buttons, including -1 when the group is cleared,
                // leaves mode, filter and hint unchanged.
                if(i == R.id.bbpstxnenq_txnref_rbtn){
                    nqType = "T";
                    InputFilter[] filterArray = {new InputFilter.LengthFilter(12)};
                    bbpstxnenq_searchref_input.setFilters(filterArray);
                    bbpstxnenq_searchref_input.setHint("Txn Reference Number");
                }else if(i == R.id.bbpstxnenq_mob_rbtn){
                    nqType = "S";
                    InputFilter[] filterArray = {new InputFilter.LengthFilter(10)};
                    bbpstxnenq_searchref_input.setFilters(filterArray);
                    bbpstxnenq_searchref_input.setHint("Mobile Number");
                }
            }
        });
    }

    @Override
    public void getResponse(String response) {
        Log.e("response",response);
        // A reply containing "Error: " anywhere is shown verbatim as the dialog text and not
        // parsed.
        if (response.contains("Error: ")) {
            bbpstxnenq_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
            return;
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                // An empty array only hides the overlay, leaving the rows already listed in place.
                if (parent_array.length()==0) {
                    bbpstxnenq_process_screen.setVisibility(View.GONE);
                    return;
                }
                JSONObject main_obj = parent_array.getJSONObject(0);
                // Only Status "S" goes on to parsing; any other status shows the server's
                // Description.
                if(main_obj.getString("Status").equals("S")) {
                    // If the "TxnStatusComplainResp" marker is missing, indexOf returns -1, the
                    // substring below throws, and the general catch hides the overlay and shows an
                    // error dialog.
                    JSONObject data = main_obj.getJSONObject("Data");
                    // responseMsg starts with a "|"-separated header, followed by the JSON part
                    String res = data.getString("responseMsg").substring(0,data.getString("responseMsg").indexOf("{\"TxnStatusComplainResp\":"));
                    Log.e("responseMsg",res);
                    // Each "|" becomes "&" and the split is on "&", so any "&" already in the
                    // header also splits. For a header "A|Y|B|Done" the parts are
                    // ["A","Y","B","Done"]: part 1 equal to "Y" leads to listing, otherwise part 3
                    // is shown. Too few parts throws an index error that the general catch
                    // reports.
                    res = res.replace("|","&");
                    String[] resMsg = res.split("&");
                    if(resMsg[1].equals("Y")){
                        try{
                            // Cuts the array text starting at "[{\"txnReferenceId\"" and ending
                            // just before "},\"customerDetails\":", so ldata ends with the array's
                            // closing "]". If either marker is absent, indexOf gives -1 and
                            // substring throws into the catch below. In that case the list is
                            // cleared so no earlier rows are shown.
                            String ldata= data.getString("responseMsg").substring(
                                    data.getString("responseMsg").indexOf("[{\"txnReferenceId\""),
                                    data.getString("responseMsg").indexOf("},\"customerDetails\":"));
                            JSONArray ldataArray = new JSONArray(ldata);
                            Log.e("ldataarray",ldata);
                            bbpsTxnDataarray.clear();
                            for(int i = 0;i<ldataArray.length();i++) {
                                JSONObject obj = ldataArray.getJSONObject(i);
                                // Each of the six keys is read with getString, so one missing key
                                // in any row throws into the catch and discards the whole list.
                                bbpsTxnDataarray.add(new BBPSTxnData(obj.getString("txnReferenceId"), obj.getString("amount"), obj.getString("txnDate"), obj.getString("agentId"),
                                        obj.getString("billerId"), obj.getString("txnStatus")));
                            }
                        }catch (Exception ex){
                            bbpsTxnDataarray.clear();
                            AppUtilities.showMessageDialog(getActivity(),"Data not found!");
                        }
                        // A new adapter is built on each "Y" reply, over the same list, with this
                        // fragment as the event receiver so row actions reach getEvent.
                        bbpsTxnListAdap = new BBPSTxnListAdap(bbpsTxnDataarray,getActivity(),this);
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
                        bbpstxnenq_recycle.setLayoutManager(verticalLayoutManager);
                        bbpstxnenq_recycle.setAdapter(bbpsTxnListAdap);
                        bbpstxnenq_process_screen.setVisibility(View.GONE);
                        // The fade runs from a one-shot pre-draw listener because the
                        // RecyclerView's children exist only once the new adapter has been laid
                        // out.
                        bbpstxnenq_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Removed first so the fade plays once for this layout and not on
                                // every redraw.
                                bbpstxnenq_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < bbpstxnenq_recycle.getChildCount(); i++) {
                                    View v = bbpstxnenq_recycle.getChildAt(i);
                                    v.setAlpha(0.0f);
                                    // Each visible row fades in over 700 ms, delayed by 50 ms per
                                    // position; for example, the fourth child (i = 3) starts after
                                    // 150 ms.
                                    v.animate().alpha(1.0f)
                                            .setDuration(700)
                                            .setStartDelay(i * 50)
                                            .start();
                                }

                                // Returning true lets the current frame go ahead and draw.
                                return true;
                            }
                        });
                    }else{
                        bbpstxnenq_process_screen.setVisibility(View.GONE);
                        AppUtilities.showMessageDialog(getActivity(),resMsg[3]);
                    }
                    return;
                }else{
                    bbpstxnenq_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(),main_obj.getString("Description"));
                    return;
                }
            } catch (JSONException e) {
                bbpstxnenq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            } catch (Exception e) {
                bbpstxnenq_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
                return;
            }
        }
    }

    private void TransactionStatus(){
        try{
            // With no network no request is made and the overlay is left as it was.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // The overlay is shown before the call and hidden again only in getResponse or the
                // catch, so every request must end in one of those paths to clear it.
                bbpstxnenq_process_screen.setVisibility(View.VISIBLE);
                BBPSAPIMethod.TransactionStatus(nqType,bbpstxnenq_searchref_input.getText().toString(),this);
            }
        }catch (Exception ex){
            bbpstxnenq_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because the overlay shows progress instead. The
        // checks that follow mirror bbpstxnList, so a refresh is validated the same way.
        bbpstxnenq_swipe_container.setRefreshing(false);
        if(nqType.equals("T")){
            if(bbpstxnenq_searchref_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(getActivity(),"Txn Reference Number is mandatory.");
            }else if(bbpstxnenq_searchref_input.getText().toString().length()!=12){
                AppUtilities.showMessageDialog(getActivity(),"Txn Reference Number is not valid.");
            }else{
                TransactionStatus();
            }
        }else if(nqType.equals("S")){
            if(bbpstxnenq_searchref_input.getText().toString().equals("")){
                AppUtilities.showMessageDialog(getActivity(),"Mobile Number is mandatory.");
            }else if(bbpstxnenq_searchref_input.getText().toString().length()!=10){
                AppUtilities.showMessageDialog(getActivity(),"Mobile Number is not valid.");
            }else{
                TransactionStatus();
            }
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        // Only the "add" tag is handled. position indexes bbpsTxnDataarray directly, so it must
        // refer to a row of the list the adapter was built on.
        if(tag.equals("add")){
            Bundle bundle = new Bundle();
            BBPSTxnData bbpsTxnData = bbpsTxnDataarray.get(position);
            bundle.putString("billerid", bbpsTxnData.getBillerId());
            bundle.putString("txndate",bbpsTxnData.getTxnDate());
            bundle.putString("txnamt",bbpsTxnData.getAmount());
            bundle.putString("txnref",bbpsTxnData.getTxnReferenceId());
            bundle.putString("txnref", bbpsTxnData.getTxnReferenceId());
            Fragment frag = new BBPSCompRegFrag();
            frag.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Replacing the shared container and adding to the back stack lets Back return to this
            // screen; the entry is named after BBPSFrag.
            transaction.replace(R.id.container, frag).addToBackStack(BBPSFrag.class.getName());
            transaction.commit();
        }
    }
}
