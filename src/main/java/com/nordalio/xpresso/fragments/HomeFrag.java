/*
 * Home screen fragment: it shows the user's name, code and wallet limit, shows or hides service
 * tiles from flags on AppGlobal.userData, and sends taps to other fragments in R.id.container, to
 * a Yes Bank web page or to the mPOS activity. Network calls go through helper API classes with
 * this fragment as the callback. Every result comes back to getResponse, which picks how to parse
 * it from the api_name field set just before the call. Starting the fragment fetches the limit
 * first, and the limit response then starts a service-list load. Adapter taps come back through
 * getEvent, whose tag and position pick the next screen.
 */
package com.nordalio.xpresso.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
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

import com.nordalio.xpresso.MainActivity;
import com.nordalio.xpresso.PayswiffPosCTGSelectionActivity;
import com.nordalio.xpresso.R;
import com.nordalio.xpresso.WebActivity;
import com.nordalio.xpresso.adapters.SolarPrdGridList;
import com.nordalio.xpresso.adapters.UtilBillGridList;
import com.nordalio.xpresso.applibrary.ApiDataInterface;
import com.nordalio.xpresso.applibrary.AppGlobal;
import com.nordalio.xpresso.applibrary.AppUtilities;
import com.nordalio.xpresso.applibrary.ServicesAPIMethod;
import com.nordalio.xpresso.applibrary.TaskEventInteface;
import com.nordalio.xpresso.applibrary.UserAPIMethod;
import com.nordalio.xpresso.applibrary.YesBankAPIMethods;
import com.nordalio.xpresso.models.SolarPrdListData;
import com.nordalio.xpresso.models.UserData;
import com.nordalio.xpresso.models.UtilBillListData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network callback (getResponse) for its own requests and as the list-item callback
 * (getEvent) for its own adapters.
 */
public class HomeFrag extends Fragment implements ApiDataInterface, TaskEventInteface {
    @BindView(R.id.indnepal_mainlayout)
    LinearLayout indnepal_mainlayout;
    @BindView(R.id.utilbill_mainlayout)
    LinearLayout utilbill_mainlayout;
    @BindView(R.id.yesbank_mainlayout)
    LinearLayout yesbank_mainlayout;
    @BindView(R.id.main_header_layout)
    LinearLayout main_header_layout;
    @BindView(R.id.home_aeps_layout)
    RelativeLayout home_aeps_layout;
    @BindView(R.id.home_dmt_layout)
    RelativeLayout home_dmt_layout;
    @BindView(R.id.home_txnlist_layout)
    RelativeLayout home_txnlist_layout;
    @BindView(R.id.home_withdrawreq_layout)
    RelativeLayout home_withdrawreq_layout;
    @BindView(R.id.home_aeps_title)
    TextView home_aeps_title;
    @BindView(R.id.home_dmt_title)
    TextView home_dmt_title;
    @BindView(R.id.home_bbps_title)
    TextView home_bbps_title;
    @BindView(R.id.home_topin_layout)
    RelativeLayout home_topin_layout;
    @BindView(R.id.home_bbps_layout)
    RelativeLayout home_bbps_layout;
    @BindView(R.id.home_moneytransfer_layout)
    RelativeLayout home_moneytransfer_layout;
    /**
     * Built only for user type 3; for other users it stays null.
     */
    UtilBillGridList utilBillGridList_adap;
    @BindView(R.id.solar_horizontal_recycler_view)
    RecyclerView solar_horizontal_recycler_view;
    @BindView(R.id.home_usernamewithcode)
    TextView home_usernamewithcode;
    @BindView(R.id.home_userwallet_limit)
    TextView home_userwallet_limit;
    @BindView(R.id.home_process_screen)
    LinearLayout home_process_screen;
    @BindView(R.id.utilbill_horizontal_recycler_view)
    RecyclerView utilbill_horizontal_recycler_view;
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    private View Mroot;
    /**
     * Filled in place by loadUtilBillListData. The order of this list must match the switch in
     * getEvent, where index 0 opens mobile recharge and index 3 opens electricity.
     */
    private ArrayList<UtilBillListData> utilbill_array = new ArrayList<>();
    private ArrayList<SolarPrdListData> solarPrd_array = new ArrayList<>();
    /**
     * getResponse switches on api_name, so it must be set before each request starts. mposSelec
     * holds "SALE" or "CASH" from the last mPOS button and is passed to the POS activity once the
     * terminal ID arrives.
     */
    private String api_name = "", mposSelec = "";
    private SolarPrdGridList solarPrdGridListAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Mroot = inflater.inflate(R.layout.activity_home, null);
        // Binding must come before any helper below touches a bound view; until then the @BindView
        // fields are null.
        ButterKnife.bind(this, Mroot);
        try {
            // Screen setup runs only when this check returns true; otherwise the bare inflated
            // layout is returned. Any exception from the setup helpers, which declare throws
            // Exception, is shown as an error dialog so view creation still returns the root.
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

    /**
     * Refills the solar product list and attaches it to a horizontal RecyclerView. The fragment is
     * passed as the adapter's event callback, and getEvent answers the "solarpos" tag with a
     * coming-soon message.
     */
    private void loadSolar() {

        loadSolarPrdListData();
        solarPrdGridListAdapter = new SolarPrdGridList(solarPrd_array, getActivity(),this);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        solar_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
        solar_horizontal_recycler_view.setAdapter(solarPrdGridListAdapter);

    }

    /**
     * Placeholder tile: tapping it only shows a coming-soon dialog.
     */
    @OnClick(R.id.indnepal_mainlayout)
    void indonepal() {
        AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
    }

    /**
     * Applies the user's flags to the tiles. User type 3 gets the utility-bill carousel, and any
     * other type has that section hidden. With easypay set, the Yes Bank block is shown as laid
     * out. Without it but with YMTGRP set, the block is shown with only the AEPS tile of its
     * three, and DMT and BBPS are hidden. With neither flag the block keeps the visibility the
     * layout gives it.
     */
    private void setBlocksVisibility() throws Exception {

        if (AppGlobal.userData.UserType == 3) {
            loadUtilBillListData();
            utilBillGridList_adap = new UtilBillGridList(utilbill_array, getActivity(),this);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            utilbill_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
            utilbill_horizontal_recycler_view.setAdapter(utilBillGridList_adap);
        } else {
            utilbill_mainlayout.setVisibility(View.GONE);
        }

        Log.e("flags","easypay -"+AppGlobal.userData.easypay+"   YMTGRP : "+AppGlobal.userData.YMTGRP);
        if (AppGlobal.userData.easypay) {
            yesbank_mainlayout.setVisibility(View.VISIBLE);
        } else {
            if (AppGlobal.userData.YMTGRP) {
                yesbank_mainlayout.setVisibility(View.VISIBLE);
                home_aeps_layout.setVisibility(View.VISIBLE);
                home_dmt_layout.setVisibility(View.GONE);
                home_bbps_layout.setVisibility(View.GONE);
            }

        }

        // The money-transfer tile is made visible only for the Eko group. Otherwise the header's
        // weight sum is set to 3, so its children divide its space against a total weight of 3.
        if (AppGlobal.userData.IsEkoGrp) {
            home_moneytransfer_layout.setVisibility(View.VISIBLE);
        } else {
            main_header_layout.setWeightSum(3);
        }
    }



    /**
     * The sale and cash buttons share one flow. Each records its mode and then requests the
     * terminal ID, and getResponse reads the mode back.
     */
    @OnClick(R.id.sale_btn)
    void saleBTN(){
        try {
            mposSelec = "SALE";
            mposTerminalID();

        } catch (Exception e) {
            // Hides the progress overlay in case the request setup failed after the overlay was
            // shown.
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Shows a dialog and stops when offline. Otherwise it shows the progress overlay, tags the
     * request as getMposterminalID and asks for the terminal ID, whose answer lands in
     * getResponse.
     */
    private void mposTerminalID() throws Exception{
        if (!AppUtilities.isNetworkConnected(getActivity())) {
            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            home_process_screen.setVisibility(View.VISIBLE);
            api_name = "getMposterminalID";
            UserAPIMethod.GetCSPTerminalID(HomeFrag.this);
        }
    }
    @OnClick(R.id.cash_btn)
    void cashBTN(){
        try {
            mposSelec = "CASH";
            mposTerminalID();

        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Colours each service title letter by letter with spans over [start, end) character ranges.
     * For "AEPS", A gets colorPrimary, E red, P yellow and S colorPrimary again. "DMT" gets D
     * primary, M red and T yellow, and "BBPS" follows the AEPS pattern. The last span of each
     * title runs to the string length, so it covers every remaining character.
     */
    private void setColouredText() throws Exception {
        Spannable spannable1 = new SpannableString("AEPS");
        spannable1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        spannable1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        spannable1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        spannable1.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, spannable1.length(), 0);
        home_aeps_title.setText(spannable1, TextView.BufferType.SPANNABLE);

        Spannable spannable3 = new SpannableString("DMT");
        spannable3.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        spannable3.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        spannable3.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, spannable3.length(), 0);
        home_dmt_title.setText(spannable3, TextView.BufferType.SPANNABLE);

        Spannable spannable4 = new SpannableString("BBPS");
        spannable4.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        spannable4.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        spannable4.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        spannable4.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, spannable4.length(), 0);
        home_bbps_title.setText(spannable4, TextView.BufferType.SPANNABLE);


    }

    /**
     * Runs each time the fragment starts, so the wallet limit is refreshed on every return to the
     * home screen, not only on first creation. The overlay stays visible through the service-list
     * request started from the limit response, and it is hidden when that request ends or fails.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "getLimit";
                home_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAvailableLimit(HomeFrag.this);
            }
        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    /**
     * Clearing first keeps the entries from doubling when the view is created again on the same
     * fragment instance, because the list is a field that outlives the view.
     */
    private void loadUtilBillListData() {
        utilbill_array.clear();

        utilbill_array.add(new UtilBillListData("", "Mobile\nRecharge", R.drawable.icn_mobilerecharge_blue));
        utilbill_array.add(new UtilBillListData("", "DTH\nRecharge", R.drawable.icn_dthrecharge_blue));
        utilbill_array.add(new UtilBillListData("", "Landline\nBill Payment", R.drawable.icn_landlinerecharge_blue));
        utilbill_array.add(new UtilBillListData("", "Electricity/Gas\nBill Payment", R.drawable.icn_elecgas_blue));
    }

    /**
     * Same clear-then-fill pattern as the bill list, with three fixed products.
     */
    private void loadSolarPrdListData() {
        solarPrd_array.clear();

        solarPrd_array.add(new SolarPrdListData("", "Jugnu Solar Lantern","",R.drawable.picture1));
        solarPrd_array.add(new SolarPrdListData("", "Tuff solar charger","",R.drawable.picture2));
        solarPrd_array.add(new SolarPrdListData("", "Home Lighting","",R.drawable.picture3));
    }

    /**
     * Each navigation tile replaces the content of R.id.container and adds the transaction to the
     * back stack under this class name, so Back returns to the home screen.
     */
    @OnClick(R.id.home_moneytransfer_layout)
    void money() {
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

    /**
     * AEPS has two routes. Easypay users get the Yes Bank portal URL from the server, and users
     * with only YMTGRP open the in-app AEPS transaction screen. Users with neither flag get no
     * action.
     */
    @OnClick(R.id.home_aeps_layout)
    void aepsYes() {

        if (AppGlobal.userData.easypay) {
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    api_name = "yes_bank";
                    home_process_screen.setVisibility(View.VISIBLE);
                    YesBankAPIMethods.yesBnakRedirectURL(HomeFrag.this);
                }
            } catch (Exception e) {
                home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        } else {
            if (AppGlobal.userData.YMTGRP) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, new AepsTxnFrag()).addToBackStack(HomeFrag.class.getName());
                transaction.commit();
            }
        }
    }

    /**
     * DMT and BBPS both request the same Yes Bank redirect as the easypay AEPS route, and the
     * response opens the returned URL in WebActivity.
     */
    @OnClick(R.id.home_dmt_layout)
    void dmtYes() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "yes_bank";
                home_process_screen.setVisibility(View.VISIBLE);
                YesBankAPIMethods.yesBnakRedirectURL(HomeFrag.this);
            }
        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @OnClick(R.id.home_bbps_layout)
    void bbpsYes() {
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "yes_bank";
                home_process_screen.setVisibility(View.VISIBLE);
                YesBankAPIMethods.yesBnakRedirectURL(HomeFrag.this);
            }
        } catch (Exception e) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), e);
        }

    }

    @OnClick(R.id.home_txnlist_layout)
    void txnlist() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    /**
     * Dispatches every API result on api_name. A response containing "Error: " is shown as it is
     * in a message. Otherwise it must be a JSON array whose first object holds the result. An
     * empty array gives a "Data Couldn't found" dialog and a JSONException gives an error dialog,
     * and both hide the overlay.
     */
    @Override
    public void getResponse(String response) {
        if (response.contains("Error: ")) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);
                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("getLimit")) {
                        // A status of "0" means the limit request was refused, and its description
                        // is shown to the user.
                        if (main_obj.get("status").toString().equals("0")) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {

                            // Stores the limit globally and writes it into both the home header
                            // and the activity's static wallet view. For example, an avlamount of
                            // "1500" is parsed to 1500.0 and shows as "Wallet 1500.0 ₹" in bold
                            // with the given font colour.
                            AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            String userwithcode = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
                            home_usernamewithcode.setText(Html.fromHtml(userwithcode));
                            userwithcode = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " ₹</b></font>";
                            home_userwallet_limit.setText(Html.fromHtml(userwithcode));
                            MainActivity.wallet.setText(Html.fromHtml(userwithcode));
                            try {
                                // Starts the next request. api_name is switched before the call so
                                // its response goes to the LoadServiceData branch, and the overlay
                                // stays on until that branch runs.
                                api_name = "LoadServiceData";
                                ServicesAPIMethod.ListService(0, HomeFrag.this);
                            } catch (Exception e) {
                                home_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), e);
                            }


                        }
                    } else if (api_name.equals("yes_bank")) {
                        home_process_screen.setVisibility(View.GONE);
                        String yes_bank_url = main_obj.getString("url");
                        // An empty url field means the server had no portal link. Otherwise the
                        // URL goes to WebActivity under the "yes_bank_url" extra.
                        if (yes_bank_url.equals("")) {
                            AppUtilities.showMessageDialog(getActivity(), "URL data couldn't found for Yes bank Portal!!!");
                        } else {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("yes_bank_url", yes_bank_url);
                            getActivity().startActivity(intent);
                        }

                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // Passes the first response object to ServicesAPIMethod.LoadService.
                            // The overlay is hidden whether the call succeeds or fails.
                            ServicesAPIMethod.LoadService(main_obj);
                            home_process_screen.setVisibility(View.GONE);
                        } catch (Exception e) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), e);
                        }
                    } else if (api_name.equals("getMposterminalID")) {
                        Log.e("MposRes",main_obj.toString());
                        home_process_screen.setVisibility(View.GONE);
                        // "S" marks success. The terminal ID, mid and user API key are kept in
                        // AppGlobal for the POS activity, which also gets the SALE or CASH choice
                        // as the "selec" extra. Any other status shows the server's Description.
                        if(main_obj.getString("Status").equals("S")){
                            AppGlobal.serialNoMpos=main_obj.getString("terminalid");
                            AppGlobal.mid=main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");
                            startActivity(new Intent(getActivity(), PayswiffPosCTGSelectionActivity.class).putExtra("selec",mposSelec));
                        }else{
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

    /**
     * Receives taps from the list adapters. For "utilbill_event" the position indexes the bill
     * list built in loadUtilBillListData, so position 2 opens the landline screen. Positions
     * outside 0 to 3 fall to default, and the transaction already begun is never committed.
     * "solarpos" only shows a coming-soon message, and other tags are ignored.
     */
    @Override
    public void getEvent(String tag, int position) {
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
                default:
                    break;

            }
        }else if(tag.equals("solarpos")){
            AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
        }
    }

    /**
     * Placeholder tile: the withdraw request only shows a coming-soon dialog.
     */
    @OnClick(R.id.home_withdrawreq_layout)
    void withdraw() {
        AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
    }



}
