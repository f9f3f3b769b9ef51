/*
 * Shows a swipe-to-refresh list of top-in report rows for a chosen user, date range and filter
 * type. On view creation, bindEvents branches on the logged-in user's UserType. Type 3 loads the
 * report at once, while types 2 and 1 first request a user list (ListCsp or ListCSF). That list
 * fills the searchable spinner and then starts the report. Every reply arrives in getResponse,
 * which branches on the api_tag set just before each request, so only one request can be told
 * apart at a time. The date pickers update the from/to text fields that isValidate later sends to
 * TopInReport with UserId, UserType and FilterType.
 */
package com.smart.pay.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.pay.R;
import com.smart.pay.adapters.TopinListAdapter;
import com.smart.pay.applibrary.ApiDataInterface;
import com.smart.pay.applibrary.AppGlobal;
import com.smart.pay.applibrary.AppUtilities;
import com.smart.pay.applibrary.MoneyTransferAPIMethod;
import com.smart.pay.applibrary.UserAPIMethod;
import com.smart.pay.models.ServicesProviderData;
import com.smart.pay.models.TopinListData;
import com.smart.pay.models.UserData;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentTopInList extends Fragment implements ApiDataInterface, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Name of the last request sent; getResponse reads it to tell a user-list reply ("ListCsp" or
     * "ListCSF") from a report reply ("getList").
     */
    private String api_tag;
    /**
     * Set to this in onCreateView and passed as the callback to every API call, so all replies
     * land in getResponse.
     */
    private ApiDataInterface apiDataInterface;
    @BindView(R.id.topinlist_filter)
    ImageView topinlist_filter;
    @BindView(R.id.topin_process_screen)
    LinearLayout topin_process_screen;
    @BindView(R.id.topin_swipe_container)
    SwipeRefreshLayout topin_swipe_container;
    @BindView(R.id.topinlist_frmdate_btn)
    RelativeLayout topinlist_frmdate_btn;
    @BindView(R.id.topinlist_todate_btn)
    RelativeLayout topinlist_todate_btn;
    @BindView(R.id.topinlist_frmdate_value)
    TextView topinlist_frmdate_value;
    @BindView(R.id.topinlist_todate_value)
    TextView topinlist_todate_value;
    @BindView(R.id.topinlist_searchbtn)
    RelativeLayout topinlist_searchbtn;
    @BindView(R.id.topin_filter_layout)
    LinearLayout topin_filter_layout;
    @BindView(R.id.topinlist_topin_btn)
    RadioButton topinlist_topin_btn;
    @BindView(R.id.topinlist_transfer_btn)
    RadioButton topinlist_transfer_btn;
    @BindView(R.id.topinlist_type_radaiogrp)
    RadioGroup topinlist_type_radaiogrp;
    @BindView(R.id.topinlist_recycle)
    RecyclerView topinlist_recycle;
    @BindView(R.id.topin_userlay)
    LinearLayout topin_userlay;
    private TopinListAdapter adapter;
    /**
     * Backs the user spinner: spinner position i maps to lstUser.get(i). It starts empty, and
     * after a user-list reply index 0 is the "Self" entry.
     */
    private ArrayList<ServicesProviderData> lstUser = new ArrayList<ServicesProviderData>();
    @BindView(R.id.topinlist_user_selector)
    SearchableSpinner topinlist_user_selector;
    /**
     * UserId and UserType are what the next report request sends. FilterType is 1 for top-ins and
     * 2 for transfers, matching the radio buttons, and starts at 1.
     */
    private int UserId=0,FilterType=1;
    private  String UserType;
    /**
     * Rows shown by the list adapter; each report reply clears it before refilling.
     */
    private ArrayList<TopinListData> array = new ArrayList<>();
    /**
     * Last chosen date parts, with months 0-based as Calendar and DatePickerDialog count them;
     * they seed the pickers when reopened.
     */
    private int fromyear, frommonth, fromday;
    private int toyear, tomonth, today;
    private View Mroot;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before bindEvents, which reads and configures the bound views.
        Mroot = inflater.inflate(R.layout.fragment_topinlist, null);
        ButterKnife.bind(this, Mroot);
        apiDataInterface = this;
        bindEvents();
        return Mroot;
    }

    @OnClick(R.id.topinlist_filter)
    void filter() {
        // Tag 0 means the filter panel is hidden. setTag(0) boxes through Integer.valueOf, so the
        // identity check matches the same cached Integer instance.
        if (topinlist_filter.getTag() == Integer.valueOf(0)) {
            topin_filter_layout.setVisibility(View.VISIBLE);
            topinlist_filter.setTag(1);
        } else {
            topin_filter_layout.setVisibility(View.GONE);
            topinlist_filter.setTag(0);
        }
    }

    @OnClick(R.id.topinlist_searchbtn)
    void search() {
        isValidate();
    }

    /**
     * Runs once from onCreateView. It starts the first request for the user's type, wires the
     * spinner and radio listeners, and sets both dates to today. A UserType other than 1, 2 or 3
     * starts no request.
     */
    private void bindEvents() {
        topinlist_filter.setTag(0);

        // Type 3 has no user selector, so the report loads now. Types 2 and 1 must first load
        // selectable users, and getResponse calls getlist once that list arrives.
        if(AppGlobal.userData.UserType ==3){
            topin_userlay.setVisibility(View.GONE);
            getlist();
        }else if (AppGlobal.userData.UserType ==2){
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    topin_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "ListCsp";
                    UserAPIMethod.ListCsp(0, "", AppGlobal.userData.UserId, 0, "", apiDataInterface);
                }
            } catch (Exception e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
        else if(AppGlobal.userData.UserType ==1){
            try {
                if (!AppUtilities.isNetworkConnected(getActivity())) {
                    AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
                } else {
                    topin_process_screen.setVisibility(View.VISIBLE);
                    api_tag = "ListCSF";
                    UserAPIMethod.ListCSF(0, "", AppGlobal.userData.UserId, "", apiDataInterface);
                }
            } catch (Exception e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }



        topinlist_user_selector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Copies the picked entry's id and code into the request fields. For "Self" these
                // are 0 and "", which isValidate replaces with the logged-in user's own values.
                ServicesProviderData obj = lstUser.get(position);
                UserId=obj.getService_id();
                UserType=obj.getService_code();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Type 3 users only get the top-in filter; FilterType stays 1 unless the transfer button
        // is checked.
        if(AppGlobal.userData.UserType==3){
            topinlist_transfer_btn.setVisibility(View.GONE);
        }

        // Both dates start as today, so the first report covers a single day and the pickers open
        // on today.
        Calendar calendar = Calendar.getInstance();
        toyear = calendar.get(Calendar.YEAR);
        tomonth = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);

        fromyear = toyear;
        frommonth = tomonth;
        fromday = today;

        topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
        topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));

        topinlist_type_radaiogrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.topinlist_topin_btn:
                        FilterType = 1;
                        break;
                    case R.id.topinlist_transfer_btn:
                        FilterType = 2;
                        break;
                }
            }
        });

    }
    /**
     * Sets up swipe-to-refresh and posts the first load to the view's message queue, so the
     * spinner can show after layout. It runs again after each user-list reply and re-registers the
     * same listener.
     */
    private void getlist() {
        topin_swipe_container.setOnRefreshListener(this);
        topin_swipe_container.setColorSchemeColors(getActivity().getResources().getColor(R.color.colorPrimaryDark),
                getActivity().getResources().getColor(android.R.color.holo_orange_light),
                getActivity().getResources().getColor(R.color.colorAccent),
                getActivity().getResources().getColor(R.color.red));

        topin_swipe_container.post(new Runnable() {
            @Override
            public void run() {
                topin_swipe_container.setRefreshing(true);
                isValidate();
            }
        });
    }

    /**
     * Sends the report request. It is reached from the search button, from a swipe refresh, and
     * from getlist's first load.
     */
    private void isValidate(){

        // Position 0 is the "Self" entry added first to lstUser, so picking it (or having no entry,
        // or being UserType 3, which has no selector) sends the logged-in user's own id and type.
        if (topinlist_user_selector.getSelectedItemPosition() <= 0 || AppGlobal.userData.UserType==3) {
               UserId = AppGlobal.userData.UserId;
               UserType = ""+AppGlobal.userData.UserType;

            }
        try {
            // Each early exit stops the refresh spinner itself, because no reply will come back to
            // getResponse to stop it.
            if (!AppUtilities.isNetworkConnected(getActivity())) {
                topin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), getResources().getString(R.string.app_name) + " app needs network connection ! Kindly switch on device network.");
            } else if (topinlist_todate_value.getText().toString().equals("To Date")) {
                topin_swipe_container.setRefreshing(false);
                AppUtilities.showMessageDialog(getActivity(), " Kindly select date range first!!");
            }
            else{
                topin_process_screen.setVisibility(View.VISIBLE);
                api_tag = "getList";
                // The dates are sent as the text shown in the fields, trimmed, in whatever form
                // GetDateFormat wrote them.
                MoneyTransferAPIMethod.TopInReport(UserId, UserType, FilterType, topinlist_frmdate_value.getText().toString().trim(), topinlist_todate_value.getText().toString().trim(), apiDataInterface);

            }
        } catch (Exception ex) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showErrorDialog(getActivity(), ex);
        }
    }

    @Override
    public void getResponse(String response) {
        topin_swipe_container.setRefreshing(false);
        if (response.contains("Error: ")) {
            topin_process_screen.setVisibility(View.GONE);
            AppUtilities.showMessageDialog(getActivity(), response);
        } else {
            try{
                JSONArray parent_array = new JSONArray(response);
                // An empty top-level array hides the progress overlay, and an empty user list still
                // loads the user's own report.
                if(parent_array.length()!=0){
                    JSONObject main_obj = parent_array.getJSONObject(0);
                    // User-list reply: a "status" of "0" means failure, and its "description" is
                    // shown instead of filling the spinner.
                    if(api_tag.equals("ListCSF") || api_tag.equals("ListCsp")){
                        if (main_obj.get("status").toString().equals("0")) {
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),  main_obj.get("description").toString());
                        }
                        else{
                            // The list is rebuilt with "Self" at index 0 so spinner positions stay
                            // aligned with lstUser. For example, two users returned give three
                            // entries, with positions 1 and 2 mapping to them.
                            lstUser = new ArrayList<ServicesProviderData>();
                            lstUser.add(new ServicesProviderData("Self",0,""));
                            if(main_obj.getJSONArray("list").length()>0){
                                for(int i=0;i<main_obj.getJSONArray("list").length();i++){
                                    JSONObject obj = main_obj.getJSONArray("list").getJSONObject(i);

                                    // userid arrives as a string and is parsed to int; a
                                    // non-numeric value throws and is reported by the catch below.
                                    lstUser.add(new ServicesProviderData(obj.getString("usernamewithcode"),Integer.parseInt(obj.getString("userid")),obj.getString("usertype")));
                                }
                            }

                            ArrayAdapter<String> adptuser = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, changeArray(lstUser));
                            adptuser.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            topinlist_user_selector.setAdapter(adptuser);
                            topinlist_user_selector.setPositiveButton("OK");
                            topin_process_screen.setVisibility(View.GONE);
                            getlist();
                        }

                    }
                    else if(api_tag.equals("getList")){
                        // Report reply: only a "Status" of "S" fills rows. Any other status clears
                        // them, and the adapter below is still rebuilt, so the list shows empty
                        // beside the message.
                        if (!main_obj.get("Status").toString().equals("S")) {
                            array.clear();
                            topin_process_screen.setVisibility(View.GONE);
                            AppUtilities.showMessageDialog(getActivity(),  main_obj.get("Description").toString());

                        } else {
                            JSONArray arrUser = main_obj.getJSONArray("Data");
                            array.clear();
                            for (int i = 0; i < arrUser.length(); i++) {
                                JSONObject obj = arrUser.getJSONObject(i);
                                // Each row's first column combines name and code as "username
                                // [usercode]".
                                array.add(new TopinListData(obj.getString("username") + " [" + obj.getString("usercode") + "]", obj.getString("topindate"), obj.getString("topinamount"), obj.getString("instrumentref"),obj.getString("beneaccount"),obj.getString("remittername"), obj.getString("remarks")));
                            }
                            topin_process_screen.setVisibility(View.GONE);
                        }
                        // A fresh adapter and layout manager are attached on every report reply
                        // rather than notifying the old adapter.
                        adapter = new TopinListAdapter(array, getActivity());
                        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        topinlist_recycle.setLayoutManager(verticalLayoutManager);
                        topinlist_recycle.setAdapter(adapter);
                        // On the next pre-draw pass the listener removes itself, then fades in the
                        // rows currently laid out, each starting 50 ms after the previous. For
                        // example, the fourth row (i = 3) starts at 150 ms and ends at 850 ms.
                        topinlist_recycle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                topinlist_recycle.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < topinlist_recycle.getChildCount(); i++) {
                                    View v = topinlist_recycle.getChildAt(i);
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
                }else{
                    topin_process_screen.setVisibility(View.GONE);
                    if(api_tag.equals("ListCSF") || api_tag.equals("ListCsp")){
                        getlist();
                    }
                }
            }
            catch (JSONException e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            } catch (Exception e) {
                topin_process_screen.setVisibility(View.GONE);
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    }


    /**
     * Maps each entry to its service name in the same order, so the spinner's positions match
     * lstUser indices.
     */
    private  String[] changeArray(ArrayList<ServicesProviderData> array){
        String[] string_array = new String[array.size()];
        for(int i=0;i<array.size();i++){
            string_array[i]=array.get(i).getService_name();
        }
        return string_array;
    }

    @Override
    public void onRefresh() {
        isValidate();
    }
    /**
     * Opens the picker on the last chosen from date, which is today until one is picked.
     */
    @OnClick(R.id.topinlist_frmdate_btn)
    void frmDate() {
        new DatePickerDialog(getActivity(), fromdatePickerListener, fromyear, frommonth, fromday).show();
    }

    @OnClick(R.id.topinlist_todate_btn)
    void toDate() {
        new DatePickerDialog(getActivity(), todatePickerListener, toyear, tomonth, today).show();

    }
    private DatePickerDialog.OnDateSetListener fromdatePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                // These are stored before validation, so a rejected choice still becomes the date
                // the picker next opens on, while the text field keeps its old value.
                fromyear = selectedYear;
                frommonth = selectedMonth;
                fromday = selectedDay;
                // With no to date set there is nothing to compare against, so the from date is
                // taken as picked.
                if (topinlist_todate_value.getText().toString().equals("To Date")) {
                    topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                }
                else {

                    // Both dates are parsed with the dd/MM/yyyy pattern; text that does not parse
                    // throws ParseException, which the catch below shows.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                    Date strToDate = sdf.parse(topinlist_todate_value.getText().toString());

                    // The test holds when the new from date is on or before the to date. The text
                    // field is updated only if printDifference on the pair also returns at most
                    // 15.
                    if (!(strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate))) {
                        long difference = AppUtilities.printDifference(strFrmDate, strToDate);
                        if (difference <= 15) {
                            topinlist_frmdate_value.setText(AppUtilities.GetDateFormat(fromday, frommonth, fromyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    } else {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    }

                }

            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };
    private DatePickerDialog.OnDateSetListener todatePickerListener
            = new DatePickerDialog.OnDateSetListener() {

        // when dialog box is closed, below method will be called.
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            try {
                toyear = selectedYear;
                tomonth = selectedMonth;
                today = selectedDay;

                // With no from date set, the to date is taken as picked without a range check.
                if (topinlist_frmdate_value.getText().toString().equals("From Date")) {
                    topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                }
                else {

                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    Date strFrmDate = sdf.parse(topinlist_frmdate_value.getText().toString());
                    Date strToDate = sdf.parse(AppUtilities.GetDateFormat(today, tomonth, toyear));

                    // The combined test holds exactly when the from date is after the new to date.
                    // In that case the to field is left unchanged and a message is shown.
                    if ((strFrmDate.after(strToDate) && !strFrmDate.equals(strToDate)) && (strToDate.before(strFrmDate))) {
                        AppUtilities.showMessageDialog(getActivity(), "Please choose valid Date range!!!");
                    } else {
                        long difference = AppUtilities.printDifference(strFrmDate, strToDate);
                        if (difference <= 15) {
                            topinlist_todate_value.setText(AppUtilities.GetDateFormat(today, tomonth, toyear));
                        } else {
                            AppUtilities.showMessageDialog(getActivity(), "Please choose max 15 day Date range!!!");
                        }
                    }
                }

            } catch (Exception e) {
                AppUtilities.showErrorDialog(getActivity(), e);
            }
        }
    };


}
