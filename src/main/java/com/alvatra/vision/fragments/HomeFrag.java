/*
 * Builds the home screen. On view creation it binds widgets, colours the service titles, shows or
 * hides service blocks according to flags in AppGlobal.userData, and fills two horizontal lists of
 * utility bills and solar products. On each start it requests the wallet limit. Every server reply
 * arrives in getResponse, which reads the api_name field to decide how to parse it, and a
 * successful limit reply chains into a service-list request. Card and cash taps fetch a terminal
 * id before opening the terminal activity, and the withdraw tap fetches account details before
 * opening the fund transfer fragment. Most other taps replace the container fragment and add this
 * one to the back stack.
 */
package com.alvatra.vision.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import android.widget.TextView.BufferType;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvatra.vision.MainActivity;
import com.alvatra.vision.PayswiffPosCTGSelectionActivity;
import com.alvatra.vision.R;
import com.alvatra.vision.adapters.SolarPrdGridList;
import com.alvatra.vision.adapters.UtilBillGridList;
import com.alvatra.vision.applibrary.AepsApiMethod;
import com.alvatra.vision.applibrary.ApiDataInterface;
import com.alvatra.vision.applibrary.AppGlobal;
import com.alvatra.vision.applibrary.AppUtilities;
import com.alvatra.vision.applibrary.ServicesAPIMethod;
import com.alvatra.vision.applibrary.TaskEventInteface;
import com.alvatra.vision.applibrary.UserAPIMethod;
import com.alvatra.vision.models.SolarPrdListData;
import com.alvatra.vision.models.UserData;
import com.alvatra.vision.models.UtilBillListData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFrag extends Fragment implements ApiDataInterface, TaskEventInteface {
    @BindView(R.id.main_header_layout)
    LinearLayout main_header_layout;
    @BindView(R.id.home_moneytransfer_layout)
    RelativeLayout home_moneytransfer_layout;
    @BindView(R.id.home_topin_layout)
    RelativeLayout home_topin_layout;
    @BindView(R.id.home_aeps_layout)
    RelativeLayout home_aeps_layout;
    @BindView(R.id.home_aeps_title)
    TextView home_aeps_title;
    @BindView(R.id.home_dmt_layout)
    RelativeLayout home_dmt_layout;
    @BindView(R.id.home_dmt_title)
    TextView home_dmt_title;
    @BindView(R.id.home_bbps_layout)
    RelativeLayout home_bbps_layout;
    @BindView(R.id.home_bbps_title)
    TextView home_bbps_title;
    @BindView(R.id.home_txnlist_layout)
    RelativeLayout home_txnlist_layout;
    @BindView(R.id.home_withdrawreq_layout)
    RelativeLayout home_withdrawreq_layout;
    @BindView(R.id.home_userwallet_limit)
    TextView home_userwallet_limit;
    @BindView(R.id.home_process_screen)
    LinearLayout home_process_screen;
    @BindView(R.id.home_usernamewithcode)
    TextView home_usernamewithcode;
    @BindView(R.id.yesbank_mainlayout)
    LinearLayout yesbank_mainlayout;
    @BindView(R.id.indnepal_mainlayout)
    LinearLayout indnepal_mainlayout;
    @BindView(R.id.utilbill_mainlayout)
    LinearLayout utilbill_mainlayout;
    @BindView(R.id.utilbill_horizontal_recycler_view)
    RecyclerView utilbill_horizontal_recycler_view;
    @BindView(R.id.solar_horizontal_recycler_view)
    RecyclerView solar_horizontal_recycler_view;
    /**
     * Root view from onCreateView; it is both the binding source and the view returned to the
     * framework.
     */
    private View Mroot;
    UtilBillGridList utilBillGridList_adap;
    private SolarPrdGridList solarPrdGridListAdapter;
    private ArrayList<UtilBillListData> utilbill_array = new ArrayList<>();
    private ArrayList<SolarPrdListData> solarPrd_array = new ArrayList<>();
    /**
     * Name of the request in flight. getResponse branches on it, so each request sets it just
     * before the call. Because there is only one field, a reply is read according to the value set
     * most recently.
     */
    private String api_name = "";
    /**
     * Holds SALE or CASH, set by the card and cash handlers and passed as the selec extra when the
     * terminal activity opens.
     */
    private String mposSelec = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout params are applied to the root.
        Mroot = inflater.inflate(R.layout.activity_home, null);
        ButterKnife.bind(this, Mroot);
        try {
            // Setup runs only when this check returns true; otherwise the bound view is returned
            // with its layout defaults. Any exception during setup shows an error dialog, and the
            // view is still returned.
            if (AppUtilities.isUserSessionExpire(getActivity())) {
                setColouredText();
                setBlocksVisibility();
                loadSolar();
            }
        } catch (Exception ex) {
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
        return Mroot;
    }

    private void loadSolar() {
        // The list is filled before the adapter is built. The clear() inside it means recreating
        // the view does not duplicate the three items.
        loadSolarPrdListData();
        solarPrdGridListAdapter = new SolarPrdGridList(solarPrd_array, getActivity(), this);
        RecyclerView.LayoutManager horizontalLayoutManagera = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        solar_horizontal_recycler_view.setLayoutManager(horizontalLayoutManagera);
        solar_horizontal_recycler_view.setAdapter(solarPrdGridListAdapter);
    }

    @OnClick(R.id.indonepal_nationality)
    void indonepal() {
        AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
    }

    private void setBlocksVisibility() throws Exception {
        // Only UserType 3 gets the utility bill row; for any other type the whole block is hidden
        // and its list never gets an adapter.
        if (AppGlobal.userData.UserType == 3) {
            loadUtilBillListData();
            utilBillGridList_adap = new UtilBillGridList(utilbill_array, getActivity(), this);
            RecyclerView.LayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            utilbill_horizontal_recycler_view.setLayoutManager(horizontalLayoutManager);
            utilbill_horizontal_recycler_view.setAdapter(utilBillGridList_adap);
        } else {
            utilbill_mainlayout.setVisibility(View.GONE);
        }

        Log.e("flags", "easypay -" + AppGlobal.userData.easypay + "   YMTGRP : " + AppGlobal.userData.YMTGRP);

        // easypay takes priority: when it is true only the yesbank block is shown and YMTGRP is
        // not checked. When easypay is false and YMTGRP is true, the AEPS and BBPS tiles are shown
        // and DMT is hidden. When both are false the layout defaults stay.
        if (AppGlobal.userData.easypay) {
            yesbank_mainlayout.setVisibility(View.VISIBLE);
        } else if (AppGlobal.userData.YMTGRP) {
            yesbank_mainlayout.setVisibility(View.VISIBLE);
            home_aeps_layout.setVisibility(View.VISIBLE);
            home_bbps_layout.setVisibility(View.VISIBLE);
            home_dmt_layout.setVisibility(View.GONE);
        }

        // Without IsEkoGrp, the money transfer tile keeps its layout visibility and the header's
        // weight sum becomes 3, so the remaining tiles share the row by weight.
        if (AppGlobal.userData.IsEkoGrp) {
            home_moneytransfer_layout.setVisibility(View.VISIBLE);
        } else {
            main_header_layout.setWeightSum(3);
        }

    }

    @OnClick(R.id.card)
    void saleBTN() {
        try {
            // mposSelec is set before the request so getResponse can pass the mode on when the
            // terminal id arrives.
            mposSelec = "SALE";
            mposTerminalID();

        } catch (Exception ex) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    private void mposTerminalID() throws Exception {
        // Offline, only a message is shown and the progress overlay is not raised. Online, the
        // overlay stays up until getResponse hides it.
        if (!AppUtilities.isNetworkConnected(getActivity())) {
            AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
        } else {
            home_process_screen.setVisibility(View.VISIBLE);
            api_name = "getMposterminalID";
            UserAPIMethod.GetCSPTerminalID(this);
        }

    }

    @OnClick(R.id.cash)
    void cashBTN() {
        try {
            mposSelec = "CASH";
            mposTerminalID();

        } catch (Exception ex) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    private void setColouredText() throws Exception {
        Spannable spannableWordtv = new SpannableString("AEPS");
        // Span ends are exclusive and the flag passed is 0. For AEPS this colours A primary, E
        // red, P yellow and S primary, with the last span running to length(), which is 4.
        spannableWordtv.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        spannableWordtv.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        spannableWordtv.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        spannableWordtv.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, spannableWordtv.length(), 0);
        home_aeps_title.setText(spannableWordtv, BufferType.SPANNABLE);

        Spannable dmt = new SpannableString("DMT");
        dmt.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        dmt.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        // DMT has three letters, so the yellow span from 2 to length() covers only T.
        dmt.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, dmt.length(), 0);
        home_dmt_title.setText(dmt, BufferType.SPANNABLE);

        Spannable bbps = new SpannableString("BBPS");
        bbps.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 0, 1, 0);
        bbps.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.red)), 1, 2, 0);
        bbps.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.yellow)), 2, 3, 0);
        bbps.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.colorPrimary)), 3, bbps.length(), 0);
        home_bbps_title.setText(bbps, BufferType.SPANNABLE);

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else {
                // This runs on every start, so returning to this fragment from the back stack
                // refreshes the wallet figure.
                api_name = "getLimit";
                home_process_screen.setVisibility(View.VISIBLE);
                UserAPIMethod.GetAvailableLimit(this);
            }
        } catch (Exception ex) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    /**
     * The order here fixes the positions getEvent maps: 0 mobile, 1 DTH, 2 landline, 3
     * electricity/gas.
     */
    private void loadUtilBillListData() {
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
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adding to the back stack under this class name lets back navigation return to the home
        // screen; the other tile handlers follow the same pattern.
        transaction.replace(R.id.container, new MTSearchSenderFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_topin_layout)
    void topIn() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new TopInRequestFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_aeps_layout)
    void aepsYes() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new AepsTxnFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_bbps_layout)
    void bbpsYes() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new BBPSFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @OnClick(R.id.home_txnlist_layout)
    void txnlist() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, new TransactionListFrag()).addToBackStack(HomeFrag.class.getName());
        transaction.commit();
    }

    @Override
    public void getResponse(String response) {
        // A reply containing "Error: " is shown as it is and not parsed. Otherwise the reply must
        // be a JSON array whose first object is read, and an empty array gives a not-found
        // message.
        if (response.contains("Error: ")) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try {
                JSONArray parent_array = new JSONArray(response);

                if (parent_array.length() != 0) {
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    if (api_name.equals("getLimit")) {

                        // Status 0 means the limit call failed, and its description is shown; any
                        // other status is treated as success.
                        if (main_obj.get("status").toString().equals("0")) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(), main_obj.get("description").toString());
                        } else {
                            // The amount is parsed as a double and then concatenated, so an
                            // avlamount of "1250.5" shows as Wallet 1250.5 ₹ in bold green, and
                            // "1250" shows as 1250.0.
                            AppGlobal.userData.AvlLimit = Double.parseDouble(main_obj.get("avlamount").toString());
                            String text1 = AppGlobal.userData.UserName + " - " + AppGlobal.userData.UserCode;
                            home_usernamewithcode.setText(Html.fromHtml(text1));
                            text1 = "Wallet<font COLOR='#379432'><b> " + AppGlobal.userData.AvlLimit + " ₹</b></font>";
                            home_userwallet_limit.setText(Html.fromHtml(text1));
                            // The same text goes to MainActivity's static wallet view, so that
                            // view must be set when this reply arrives.
                            MainActivity.wallet.setText(Html.fromHtml(text1));

                            try {
                                // The overlay stays visible here; the LoadServiceData branch hides
                                // it once the service list is stored.
                                api_name = "LoadServiceData";
                                ServicesAPIMethod.ListService(0, this);
                            } catch (Exception ex) {
                                home_process_screen.setVisibility(View.GONE);
                                AppUtilities.showErrorDialog(getActivity(), ex);
                            }
                        }
                    } else if (api_name.equals("CSPAccountDetails")) {
                        // For account details, F marks failure. Any other status opens the fund
                        // transfer screen, passing the bank fields and the ftoption array as a
                        // JSON string.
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
                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.container, frag).addToBackStack(HomeFrag.class.getName());
                            transaction.commit();
                        }
                    } else if (api_name.equals("LoadServiceData")) {
                        try {
                            ServicesAPIMethod.LoadService(main_obj);
                            home_process_screen.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            home_process_screen.setVisibility(View.GONE);
                            AppUtilities.showErrorDialog(getActivity(), ex);
                        }
                    } else if (api_name.equals("getMposterminalID")) {
                        // The response carries the user's API key, so only the status is logged
                        Log.e("MposRes", main_obj.optString("Status"));
                        home_process_screen.setVisibility(View.GONE);
                        // Only S counts as success. The terminal id, mid and key are stored in
                        // AppGlobal before the activity starts with the selec extra.
                        if (main_obj.getString("Status").equals("S")) {
                            AppGlobal.serialNoMpos = main_obj.getString("terminalid");
                            AppGlobal.mid = main_obj.getString("mid");
                            AppGlobal.usermposApiKey = main_obj.getString("UserApiKey");

                            startActivity(new Intent(getActivity(), PayswiffPosCTGSelectionActivity.class).putExtra("selec", mposSelec));

                        } else {
                            AppUtilities.showMessageDialog(getActivity(), main_obj.getString("Description"));
                        }
                    }
                } else {
                    home_process_screen.setVisibility(View.GONE);
                    AppUtilities.showMessageDialog(getActivity(), "Data Couldn't found!!!");
                }
            } catch (JSONException ex) {
                home_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), ex);
            }
        }
    }

    @Override
    public void getEvent(String tag, int position) {
        if (tag.equals("utilbill_event")) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Positions follow the loadUtilBillListData order. Any other position leaves the begun
            // transaction uncommitted, so nothing changes.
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
        } else if (tag.equals("solarpos")) {
            AppUtilities.showMessageDialog(getActivity(), "Coming Soon!!!");
        }
    }

    @OnClick(R.id.home_withdrawreq_layout)
    void withdraw() {
        try {
            // No network check precedes this request; the overlay stays up until getResponse
            // handles the CSPAccountDetails reply, or until the call throws.
            home_process_screen.setVisibility(View.VISIBLE);
            api_name = "CSPAccountDetails";
            AepsApiMethod.CSPAccountDetails(this);
        } catch (Exception ex) {
            home_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }
}
