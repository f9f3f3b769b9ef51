/*
 * Drives the home screen: it binds views with ButterKnife, colours the service titles, shows or
 * hides service blocks from flags on AppGlobal.userData, and fills two horizontal lists whose taps
 * return through getEvent. Every server call made here, through UserAPIMethod, ServicesAPIMethod
 * or AepsApiMethod, answers through the single getResponse callback, so each request first stores
 * a tag in api_name and getResponse branches on that tag. onStart fetches the wallet limit, and a
 * successful reply chains straight into the service list request. Tile clicks either replace the
 * container with another fragment, keeping this one on the back stack, or request a terminal id
 * before starting a separate activity.
 */
package com.ns.aeps.fragments;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ns.aeps.MainActivity;
import com.ns.aeps.PayswiffPosCTGSelectionActivity;
import com.ns.aeps.R;
import com.ns.aeps.adapters.SolarPrdGridList;
import com.ns.aeps.adapters.UtilBillGridList;
import com.ns.aeps.applibrary.AepsApiMethod;
import com.ns.aeps.applibrary.ApiDataInterface;
import com.ns.aeps.applibrary.AppGlobal;
import com.ns.aeps.applibrary.AppUtilities;
import com.ns.aeps.applibrary.ServicesAPIMethod;
import com.ns.aeps.applibrary.TaskEventInteface;
import com.ns.aeps.applibrary.UserAPIMethod;
import com.ns.aeps.models.SolarPrdListData;
import com.ns.aeps.models.UserData;
import com.ns.aeps.models.UtilBillListData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrag extends Fragment implements ApiDataInterface, TaskEventInteface {
    private View Mroot;
    UtilBillGridList utilBillGridList_adap;
    @BindView(R.id.home_bbps_layout)
    RelativeLayout home_bbps_layout;
    @BindView(R.id.home_moneytransfer_layout)
    RelativeLayout home_moneytransfer_layout;
    @BindView(R.id.home_topin_layout)
    RelativeLayout home_topin_layout;
    @BindView(R.id.home_aeps_layout)
    RelativeLayout home_aeps_layout;
    @BindView(R.id.home_dmt_layout)
    RelativeLayout home_dmt_layout;
    @BindView(R.id.home_aeps_title)
    TextView home_aeps_title;
    @BindView(R.id.home_dmt_title)
    TextView home_dmt_title;
    @BindView(R.id.home_bbps_title)
    TextView home_bbps_title;
    @BindView(R.id.utilbill_horizontal_recycler_view)
    RecyclerView utilbill_horizontal_recycler_view;
    @BindView(R.id.solar_horizontal_recycler_view)
    RecyclerView solar_horizontal_recycler_view;
    @BindView(R.id.home_txnlist_layout)
    RelativeLayout home_txnlist_layout;
    @BindView(R.id.home_usernamewithcode)
    TextView home_usernamewithcode;
    @BindView(R.id.home_userwallet_limit)
    TextView home_userwallet_limit;
    @BindView(R.id.home_process_screen)
    LinearLayout home_process_screen;
    @BindView(R.id.utilbill_mainlayout)
    LinearLayout utilbill_mainlayout;
    @BindView(R.id.yesbank_mainlayout)
    LinearLayout yesbank_mainlayout;
    @BindView(R.id.main_header_layout)
    LinearLayout main_header_layout;
    @BindView(R.id.home_withdrawreq_layout)
    RelativeLayout home_withdrawreq_layout;
    @BindView(R.id.indnepal_mainlayout)
    LinearLayout indnepal_mainlayout;
    /**
     * Backing lists handed to the adapters; the load methods clear them first, so building the
     * view again does not duplicate items.
     */
    private ArrayList<UtilBillListData> utilbill_array = new ArrayList<>();
    private ArrayList<SolarPrdListData> solarPrd_array = new ArrayList<>();
    private SolarPrdGridList solarPrdGridListAdapter;
    /**
     * Tag of the request in flight; it must be set before each API call because a later request
     * overwrites it and getResponse parses the reply by this value alone.
     */
    private String api_name = "";
    /**
     * Either "SALE" or "CASH", set by the two button handlers and forwarded as the "selec" extra
     * once the terminal id reply succeeds.
     */
    private String mposSelec="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Mroot = inflater.inflate(R.layout.activity_home, null);
        // Must run before any @BindView field is touched below, since those fields are null until
        // bound.
        ButterKnife.bind(this, Mroot);
        try {
            // All setup below runs only when isUserSessionExpire returns true; otherwise the
            // inflated layout is returned with its default visibility and empty lists.
            if (AppUtilities.isUserSessionExpire(getActivity())) {
                setColouredText();
                setBlocksVisibility();
                loadSolar();
            }
        } catch (Exception ex) {
            // Any failure during setup is shown as a dialog, and the view is still returned so the
            // fragment can attach.
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
        return Mroot;
    }
    /**
     * The list is filled before the adapter is built so it starts with three items; this fragment
     * is passed as the adapter's third argument, the same object that implements
     * TaskEventInteface.
     */
    private void loadSolar() {
        loadSolarPrdListData();
        solarPrdGridListAdapter = new SolarPrdGridList(solarPrd_array, getActivity(), this);
        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        solar_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager1);
        solar_horizontal_recycler_view.setAdapter(solarPrdGridListAdapter);
    }
    @OnClick(R.id.indnepal_mainlayout)
    void indonepal() {
        AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
    }

    /**
     * For example, a user with UserType 2, easypay false, YMTGRP true and IsEkoGrp false gets the
     * bill list hidden, the second block, AEPS and BBPS shown, DMT hidden, and the header weight
     * sum set to 3. easypay is checked first, so when both flags are true only the second block
     * changes; when neither is true, no visibility here changes.
     */
    private void setBlocksVisibility() throws Exception {
        // Only UserType 3 gets the utility bill list; its four entries line up with positions 0–3
        // handled in getEvent.
        if (AppGlobal.userData.UserType == 3) {
            loadUtilBillListData();
            utilBillGridList_adap = new UtilBillGridList(utilbill_array, getActivity(), this);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            utilbill_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
            utilbill_horizontal_recycler_view.setAdapter(utilBillGridList_adap);
        } else {
            utilbill_mainlayout.setVisibility(View.GONE);
        }
        if (AppGlobal.userData.easypay) {
            yesbank_mainlayout.setVisibility(View.VISIBLE);
        } else if (AppGlobal.userData.YMTGRP) {
            yesbank_mainlayout.setVisibility(View.VISIBLE);
            home_aeps_layout.setVisibility(View.VISIBLE);
            home_bbps_layout.setVisibility(View.VISIBLE);
            home_dmt_layout.setVisibility(View.GONE);
        }
        if (AppGlobal.userData.IsEkoGrp) {
            home_moneytransfer_layout.setVisibility(View.VISIBLE);
        } else {
            // Only the header's weight sum changes in this branch; the money transfer tile keeps
            // whatever visibility the layout gives it.
            main_header_layout.setWeightSum(3);
        }
    }
    @OnClick(R.id.saleBTN)
    void saleBTN(){
        try {
            // The choice is stored before the request, because the reply arrives later in
            // getResponse and reads it from this field.
            this.mposSelec = "SALE";
            mposTerminalID();
        }catch (Exception ex){
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    /**
     * Without a network only a message is shown: no request is sent and the progress overlay stays
     * hidden, so nothing needs undoing.
     */
    private void mposTerminalID() throws Exception {
        if (!AppUtilities.isNetworkConnected(getActivity())) {
            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            home_process_screen.setVisibility(View.VISIBLE);
            // Set before the call so getResponse reads the reply as a terminal id result.
            api_name = "getMposterminalID";
            UserAPIMethod.GetCSPTerminalID(this);
        }
    }

    @OnClick(R.id.cashBTN)
    void cashBTN(){
        try {
            this.mposSelec = "CASH";
            mposTerminalID();
        }catch (Exception ex){
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(),ex);
        }
    }

    /**
     * Each title gets one colour per letter for its first three letters, primary, red and yellow,
     * and any remaining letters in primary. For "AEPS": A primary, E red, P yellow, S primary.
     * "DMT" has only three letters, so its last span runs from 2 to its length of 3 and colours
     * just T.
     */
    private void setColouredText()throws Exception {
        SpannableString wordtoSpan = new SpannableString("AEPS");
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, wordtoSpan.length(), 0);
        home_aeps_title.setText(wordtoSpan, TextView.BufferType.SPANNABLE);

        wordtoSpan = new SpannableString("DMT");
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, wordtoSpan.length(), 0);
        home_dmt_title.setText(wordtoSpan, TextView.BufferType.SPANNABLE);

        wordtoSpan = new SpannableString("BBPS");
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        wordtoSpan.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, wordtoSpan.length(), 0);
        home_bbps_title.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                api_name = "getLimit";
                home_process_screen.setVisibility(View.VISIBLE);
                // The reply to this request, when successful, sets api_name to "LoadServiceData"
                // and issues the service list request from getResponse.
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception ex) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    private void loadUtilBillListData() {
        // Entry order matters: getEvent maps positions 0 to 3 to mobile, DTH, landline and
        // electricity screens in this order.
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
        // Replacing the container and adding to the back stack under HomeFrag's class name lets
        // Back return to this screen; the same pattern is used by the other tile handlers.
        FragmentTransaction SECfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        SECfragmentTransaction.replace(R.id.container, new MTSearchSenderFrag()).addToBackStack(HomeFrag.class.getName());
        SECfragmentTransaction.commit();
    }

    @OnClick(R.id.home_topin_layout)
    void topIn() {
        FragmentTransaction SECfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        SECfragmentTransaction.replace(R.id.container, new TopInRequestFrag()).addToBackStack(HomeFrag.class.getName());
        SECfragmentTransaction.commit();
    }

    @OnClick(R.id.home_aeps_layout)
    void aepsYes() {
        FragmentTransaction SECfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        SECfragmentTransaction.replace(R.id.container, new AepsTxnFrag()).addToBackStack(HomeFrag.class.getName());
        SECfragmentTransaction.commit();
    }

    @OnClick(R.id.home_bbps_layout)
    void bbpsYes() {
        FragmentTransaction SECfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        SECfragmentTransaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
        SECfragmentTransaction.commit();
    }

    @OnClick(R.id.home_txnlist_layout)
    void txnlist() {
        FragmentTransaction SECfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        SECfragmentTransaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
        SECfragmentTransaction.commit();
    }

    @Override
    public void getResponse(String data) {
        // Replies carrying "Error: " anywhere in the text are treated as transport failures and
        // shown as-is, without JSON parsing.
        if (data.contains("Error: ")) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), data);
        } else {
            try {
                JSONArray parent_array = new JSONArray(data);
                if (parent_array.length() != 0) {
                    // Only the first object of the returned array is read; any further elements
                    // are ignored.
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("getLimit")) {
                        // The status is compared through toString, so either a numeric 0 or the
                        // string "0" counts as failure.
                        if (main_obj.get("status").toString().equals("0")) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // For avlamount "1500.5", AvlLimit becomes 1500.5 and the wallet line
                            // renders as "Wallet 1500.5 ₹" in bold green, on this screen and on
                            // MainActivity.wallet.
                            AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            String txt01 = AppGlobal.userData.UserName+" - "+AppGlobal.userData.UserCode;
                            home_usernamewithcode.setText(Html.fromHtml(txt01));
                            txt01 = "Wallet<font COLOR='#379432'><b> "+AppGlobal.userData.AvlLimit+" ₹</b></font>";
                            home_userwallet_limit.setText(Html.fromHtml(txt01));
                            MainActivity.wallet.setText(Html.fromHtml(txt01));
                            try {
                                api_name = "LoadServiceData";
                                // Chained here so the service list is requested only after the
                                // limit succeeds; the overlay stays visible until that reply
                                // arrives.
                                ServicesAPIMethod.ListService(0, this);
                            } catch (Exception exx) {
                                home_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), exx);
                            }
                        }
                    } else if(api_name.equals("CSPAccountDetails")){
                        // For this request, "F" marks failure; any other status opens the fund
                        // transfer screen with the account details.
                        if (main_obj.getString("status").equals("F")) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("description"));
                        } else {
                            Bundle _bundle = new Bundle();
                            _bundle.putString("bankname", main_obj.getString("bankname"));
                            _bundle.putString("accountname", main_obj.getString("accountname"));
                            _bundle.putString("accountnumber", main_obj.getString("accountnumber"));
                            _bundle.putString("ifsccode", main_obj.getString("ifsccode"));
                            // The ftoption array is stored as its JSON text, since it is put into
                            // the Bundle as a plain string.
                            _bundle.putString("ftoption", main_obj.getJSONArray("ftoption").toString());
                            Fragment frag = new AepsFundTransferFrag();
                            frag.setArguments(_bundle);
                            FragmentTransaction SECfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            SECfragmentTransaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                            SECfragmentTransaction.commit();
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            // The service object is handed to ServicesAPIMethod.LoadService, and
                            // the progress overlay closes once it returns.
                            ServicesAPIMethod.LoadService(main_obj);
                            home_process_screen.setVisibility(View.GONE);
                        } catch (Exception exx) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), exx);
                        }
                    } else if(api_name.equals("getMposterminalID")){
                        // The overlay closes first, before either outcome; this reply uses
                        // capitalised keys Status and Description, unlike the other branches.
                        home_process_screen.setVisibility(View.GONE);
                        if (main_obj.getString("Status").equals("S")) {
                            // Terminal id, mid and API key go into AppGlobal statics before the
                            // activity starts, and only the SALE/CASH choice travels as an intent
                            // extra.
                            AppGlobal.serialNoMpos = main_obj.getString("terminalid");
                            AppGlobal.mid = main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");
                            startActivity(new Intent(getActivity(),PayswiffPosCTGSelectionActivity.class).putExtra("selec",mposSelec));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                } else {
                    // An empty array is treated as no data rather than as an error.
                    home_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException e) {
                // Covers replies that are not a JSON array and any expected key missing from the
                // first object.
                home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        // Only "utilbill_event" and "solarpos" are handled; any other tag does nothing.
        if (tag.equals("utilbill_event")) {
            FragmentTransaction SECfragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            switch (position) {
                // Positions follow utilbill_array order; a position outside 0–3 begins a
                // transaction that is never committed, so the screen stays as it is.
                case 0: {
                    SECfragmentTransaction.replace(R.id.container, new MobRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    SECfragmentTransaction.commit();
                }
                break;
                case 1: {
                    SECfragmentTransaction.replace(R.id.container, new DTHRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    SECfragmentTransaction.commit();
                }
                break;
                case 2: {
                    SECfragmentTransaction.replace(R.id.container, new LandLineRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    SECfragmentTransaction.commit();
                }
                break;
                case 3: {
                    SECfragmentTransaction.replace(R.id.container, new ElectricityRechargeFrag()).addToBackStack(HomeFrag.class.getName());
                    SECfragmentTransaction.commit();
                }
                break;
            }
        } else if (tag.equals("solarpos")) {
            AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
        }
    }

    @OnClick(R.id.home_withdrawreq_layout)
    void withdraw(){
        try {
        home_process_screen.setVisibility(View.VISIBLE);
        api_name = "CSPAccountDetails";
        AepsApiMethod.CSPAccountDetails(this);
        } catch (Exception ex) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }
}
