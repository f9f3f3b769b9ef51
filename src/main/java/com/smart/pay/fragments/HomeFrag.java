/*
 * Drives the home screen: it shows the user's wallet, chooses which service tiles appear, and
 * routes taps to other fragments or activities. onCreateView binds the views and, only when
 * AppUtilities.isUserSessionExpire returns true, colours the titles, applies visibility from
 * AppGlobal.userData and fills the horizontal lists. Network calls pass this fragment as the
 * callback, and every reply arrives in getResponse, which picks a parser from the api_name field
 * set just before each request. A successful limit reply chains a service-list request. Tile taps
 * and adapter events replace the container fragment and add the transaction to the back stack.
 */
package com.smart.pay.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.pay.MainActivity;
import com.smart.pay.PayswiffPosCTGSelectionActivity;
import com.smart.pay.R;
import com.smart.pay.adapters.SolarPrdGridList;
import com.smart.pay.adapters.UtilBillGridList;
import com.smart.pay.applibrary.AepsApiMethod;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.ServicesAPIMethod;
import com.smart.pay.applibrary.TaskEventInteface;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.SolarPrdListData;
import com.smart.pay.models.UserData;
import com.smart.pay.models.UtilBillListData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrag extends Fragment implements ApiDataInterface, TaskEventInteface {
    private View Mroot;

    /**
     * The list instances are handed to the adapters once, and the load methods clear them before
     * refilling, so re-creating the view never duplicates entries.
     */
    private ArrayList<UtilBillListData> utilbill_array = new ArrayList<>();
    private ArrayList<SolarPrdListData> solarPrd_array = new ArrayList<SolarPrdListData>();
    /**
     * Tag of the most recently started request; getResponse interprets any reply according to
     * whichever request set it last.
     */
    private String api_name = "";
    /**
     * Holds "SALE" or "CASH" and is passed as the "selec" extra once the terminal lookup succeeds.
     */
    private String mposSelec = "";

    @BindView(R.id.solar_horizontal_recycler_view)
    RecyclerView solar_horizontal_recycler_view;
    private SolarPrdGridList solarPrdGridListAdapter;

    @BindView(R.id.utilbill_mainlayout)
    LinearLayout utilbill_mainlayout;
    @BindView(R.id.yesbank_mainlayout)
    LinearLayout yesbank_mainlayout;

    @BindView(R.id.indnepal_mainlayout)
    LinearLayout indnepal_mainlayout;

    @BindView(R.id.utilbill_horizontal_recycler_view)
    RecyclerView utilbill_horizontal_recycler_view;
    @BindView(R.id.home_usernamewithcode)
    TextView home_usernamewithcode;
    @BindView(R.id.home_userwallet_limit)
    TextView home_userwallet_limit;
    @BindView(R.id.home_process_screen)
    LinearLayout home_process_screen;

    @BindView(R.id.home_topin_layout)
    RelativeLayout home_topin_layout;
    @BindView(R.id.home_aeps_layout)
    RelativeLayout home_aeps_layout;
    @BindView(R.id.home_dmt_layout)
    RelativeLayout home_dmt_layout;
    @BindView(R.id.home_bbps_layout)
    RelativeLayout home_bbps_layout;
    @BindView(R.id.home_dmt_title)
    TextView home_dmt_title;
    @BindView(R.id.home_aeps_title)
    TextView home_aeps_title;
    @BindView(R.id.home_bbps_title)
    TextView home_bbps_title;
    @BindView(R.id.home_moneytransfer_layout)
    RelativeLayout home_moneytransfer_layout;

    @BindView(R.id.main_header_layout)
    LinearLayout main_header_layout;

    @BindView(R.id.home_txnlist_layout)
    RelativeLayout home_txnlist_layout;
    @BindView(R.id.home_withdrawreq_layout)
    RelativeLayout home_withdrawreq_layout;


    UtilBillGridList utilBillGridList_adap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.activity_home, null);
        // Binding must run before any helper below touches a @BindView field, otherwise those
        // fields are still null.
        ButterKnife.bind(this, Mroot);
        // The helpers declare throws Exception, so failures become an error dialog instead of a
        // crash, and the root view is still returned.
        try {
            if (AppUtilities.isUserSessionExpire(getActivity())) {
                setColouredText();
                setBlocksVisibility();
                loadSolar();
            }
        } catch (Exception e) {
            AppUtilities.showErrorDialog(getActivity(), e);
        }
        return Mroot;
    }

    private void loadSolar() {
        loadSolarPrdListData();
        // The adapter receives this fragment as its TaskEventInteface, so item taps come back
        // through getEvent.
        solarPrdGridListAdapter = new SolarPrdGridList(solarPrd_array, getActivity(), this);
        LinearLayoutManager horizontalLayoutManagera = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        solar_horizontal_recycler_view.setLayoutManager(horizontalLayoutManagera);
        solar_horizontal_recycler_view.setAdapter(solarPrdGridListAdapter);
    }

    @OnClick(R.id.indnepal_mainlayout)
    void indonepal() {
        AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
    }

    private void setBlocksVisibility() throws Exception {
        // Only UserType 3 gets the utility-bill row and its adapter; any other type hides the
        // whole block.
        if (AppGlobal.userData.UserType == 3) {
            loadUtilBillListData();
            utilBillGridList_adap = new UtilBillGridList(utilbill_array, getActivity(), this);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            utilbill_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
            utilbill_horizontal_recycler_view.setAdapter(utilBillGridList_adap);
        } else {
            utilbill_mainlayout.setVisibility(View.GONE);
        }

        Log.e("flags", "easypay -" + AppGlobal.userData.easypay + "   YMTGRP : " + AppGlobal.userData.YMTGRP);
        // easypay wins over YMTGRP. When easypay is true only the block is shown and the tile
        // visibilities stay as the layout sets them; when neither flag is set, nothing here
        // changes.
        if (AppGlobal.userData.easypay) {
            yesbank_mainlayout.setVisibility(View.VISIBLE);
        } else if (AppGlobal.userData.YMTGRP) {
            yesbank_mainlayout.setVisibility(View.VISIBLE);
            home_aeps_layout.setVisibility(View.VISIBLE);
            home_bbps_layout.setVisibility(View.VISIBLE);
            home_dmt_layout.setVisibility(View.GONE);
        }
        // The header weight sum is changed to 3 only when the money-transfer tile is left hidden.
        if(AppGlobal.userData.IsEkoGrp){
            home_moneytransfer_layout.setVisibility(View.VISIBLE);
        }else{
            main_header_layout.setWeightSum(3);
        }

    }

    @OnClick(R.id.home_sale_layout)
    void saleBTN() {

        try {
            mposSelec = "SALE";
            mposTerminalID();
        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * When offline, a dialog is shown and no request or spinner starts. Otherwise api_name is set
     * before the call so the reply reaches the terminal-id branch.
     */
    private void mposTerminalID() throws Exception {
        if (!AppUtilities.isNetworkConnected(getActivity())) {
            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            home_process_screen.setVisibility(View.VISIBLE);
            api_name = "getMposterminalID";
            UserAPIMethod.GetCSPTerminalID(this);
        }
    }

    @OnClick(R.id.home_cash_layout)
    void cashBTN() {
        try {
            mposSelec = "CASH";
            mposTerminalID();
        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    private void setColouredText() throws Exception {


        // Spans use [start, end) indices. For "AEPS": A gets colorPrimary [0,1), E red [1,2), P
        // yellow [2,3), and S colorPrimary [3,4). "DMT" has three letters, so its yellow span runs
        // from 2 to the end.
        SpannableString aepsTitle = new SpannableString("AEPS");
        aepsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        aepsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        aepsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        aepsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, aepsTitle.length(), 0);
        home_aeps_title.setText(aepsTitle, TextView.BufferType.SPANNABLE);

        SpannableString dmtTitle = new SpannableString("DMT");
        dmtTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        dmtTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        dmtTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, dmtTitle.length(), 0);
        home_dmt_title.setText(dmtTitle, TextView.BufferType.SPANNABLE);

        SpannableString bbpsTitle = new SpannableString("BBPS");
        bbpsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        bbpsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        bbpsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        bbpsTitle.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, bbpsTitle.length(), 0);
        home_bbps_title.setText(bbpsTitle, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onStart() {
        // Runs on every start, including a return through the back stack, so the limit and service
        // data are fetched again each time.
        super.onStart();
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "getLimit";
                home_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }

    private void loadUtilBillListData() {
        // Order matters: getEvent maps positions 0 to 3 to the mobile, DTH, landline and
        // electricity fragments in this same order.
        utilbill_array.clear();
        utilbill_array.add(new UtilBillListData("", "Mobile\nRecharge", R.drawable.icn_mobilerecharge_blue));
        utilbill_array.add(new UtilBillListData("", "DTH\nRecharge", R.drawable.icn_dthrecharge_blue));
        utilbill_array.add(new UtilBillListData("", "Landline\nBill Payment", R.drawable.icn_landlinerecharge_blue));
        utilbill_array.add(new UtilBillListData("", "Electricity/Gas\nBill Payment", R.drawable.icn_elecgas_blue));
    }

    private void loadSolarPrdListData() {
        solarPrd_array.clear();
        solarPrd_array.add(new SolarPrdListData("", "Jugnu Solar Lantern", "", R.drawable.picture1));
        solarPrd_array.add(new SolarPrdListData("", "Tuff solar charger", "", R.drawable.picture2));
        solarPrd_array.add(new SolarPrdListData("", "Home Lighting", "", R.drawable.picture3));
    }

    @OnClick(R.id.home_moneytransfer_layout)
    void money() {
        // Replaces the shared container and adds to the back stack, so Back returns to this home
        // fragment.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new MTSearchSenderFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_topin_layout)
    void topIn() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new TopInRequestFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_aeps_layout)
    void aepsYes() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new AepsTxnFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_bbps_layout)
    void bbpsYes() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_txnlist_layout)
    void txnlist() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @Override
    public void getResponse(String response) {
        JSONObject main_obj;
        // Error replies are detected by the "Error: " substring before any parsing. Anything else
        // must be a JSON array whose first object carries the payload, and an empty array shows a
        // not-found dialog.
        if (response.contains("Error: ")) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("getLimit")) {
                        // The status is compared as text via toString, so both 0 and "0" count as
                        // failure; a missing key makes get throw JSONException, which is caught
                        // below.
                        if (main_obj.get("status").toString().equals("0")) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            String text1 = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
                            home_usernamewithcode.setText(Html.fromHtml(text1));
                            // For example, an AvlLimit of 1500.0 renders as "Wallet 1500.0 ₹" in
                            // bold green. The same text also goes to MainActivity.wallet.
                            text1 = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " ₹</b></font>";
                            home_userwallet_limit.setText(Html.fromHtml(text1));
                            MainActivity.wallet.setText(Html.fromHtml(text1));
                            try {
                                // Chains the next request, and the spinner stays visible until the
                                // LoadServiceData reply is handled.
                                api_name = "LoadServiceData";
                                ServicesAPIMethod.ListService(0, this);
                            } catch (Exception e) {
                                home_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }
                        }
                    } else if (api_name.equals("CSPAccountDetails")) {
                        // "F" marks failure. Any other status opens the fund-transfer screen,
                        // passing the account fields and the ftoption array serialised as a JSON
                        // string in the bundle.
                        if (main_obj.getString("status").equals("F")) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("description"));
                        } else {
                            Bundle _bundle = new Bundle();
                            _bundle.putString("bankname", main_obj.getString("bankname"));
                            _bundle.putString("accountname", main_obj.getString("accountname"));
                            _bundle.putString("accountnumber", main_obj.getString("accountnumber"));
                            _bundle.putString("ifsccode", main_obj.getString("ifsccode"));
                            _bundle.putString("ftoption", main_obj.getJSONArray("ftoption").toString());
                            Fragment frag = new AepsFundTransferFrag();
                            frag.setArguments(_bundle);
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            ServicesAPIMethod.LoadService(main_obj);
                            home_process_screen.setVisibility(View.GONE);
                        } catch (Exception e) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    } else if (api_name.equals("getMposterminalID")) {
                        // This reply uses capitalised keys ("Status", "Description"). optString
                        // keeps the log line from throwing, while getString below throws
                        // JSONException if a key is absent.
                        Log.e("MposRes", main_obj.optString("Status"));
                        home_process_screen.setVisibility(View.GONE);
                        if (main_obj.getString("Status").equals("S")) {
                            // Terminal id, mid and API key are stored in AppGlobal before the
                            // activity starts, and only the sale/cash choice travels as an extra.
                            AppGlobal.serialNoMpos = main_obj.getString("terminalid");
                            AppGlobal.mid = main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");
                            startActivity(new Intent(getActivity(), PayswiffPosCTGSelectionActivity.class).putExtra("selec",mposSelec));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                } else {
                    home_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }

    }

    @Override
    public void getEvent(String tag, int position) {
        // Only "utilbill_event" positions 0 to 3 replace the fragment; any other position leaves
        // the transaction uncommitted, so nothing changes.
        if (tag.equals("utilbill_event")) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            switch (position) {
                case 0:
                    transaction.replace(R.id.container, new MobRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                    break;
                case 1:
                    transaction.replace(R.id.container, new DTHRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                    break;
                case 2:
                    transaction.replace(R.id.container, new LandLineRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                    break;
                case 3:
                    transaction.replace(R.id.container, new ElectricityRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    transaction.commit();
                    break;
            }
        }else if(tag.equals("solarpos")){
            AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
        }
    }

    @OnClick(R.id.home_withdrawreq_layout)
    void withdraw() {
        try {
            // Shows the spinner and sets api_name so the reply is parsed by the CSPAccountDetails
            // branch, which opens the fund-transfer screen.
            home_process_screen.setVisibility(View.VISIBLE);
            api_name = "CSPAccountDetails";
            AepsApiMethod.CSPAccountDetails(this);
        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }
    }
}
